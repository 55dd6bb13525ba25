/*
 * Loads bitmaps from content URIs or HTTP URLs and scales them down, or up, to a maximum side
 * length. getBitmap picks ImageDecoder on Android P and later and the MediaStore call below that,
 * and both return null on an IO error. generateThumb chains getBitmap with resizeBitmap using the
 * app-wide content resolver and MAX_THUMB_SIZE.
 */
package com.fenlenia.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.fenlenia.FenleNia;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Used below Android P only; an IOException is printed and null is returned.
     */
    private static Bitmap getBitmapLegacy(ContentResolver contentResolver, Uri uri) {
        Bitmap bmp = null;
        try {
            bmp = MediaStore.Images.Media.getBitmap(contentResolver, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmp;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private static Bitmap getBitmapImageDecoder(ContentResolver contentResolver, Uri uri) {
        Bitmap bmp = null;
        try {
            ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, uri);
            bmp = ImageDecoder.decodeBitmap(source);
            // ImageDecoder may return a hardware bitmap whose pixels cannot be read directly, so
            // it is copied into a software ARGB_8888 bitmap before it reaches callers.
            bmp = bmp.copy(Bitmap.Config.ARGB_8888, false);
        } catch (IOException e){
            e.printStackTrace();
        }

        return bmp;
    }

    /**
     * Returns a bitmap from an uri
     * @param contentResolver The Content Resolver
     * @param uri The image Uri
     * @return bitmap
     */
    public static Bitmap getBitmap(ContentResolver contentResolver, Uri uri) {
        Bitmap bmp;

        if (uri == null) {
            Log.i(TAG, "returning null because URI was null");
            return null;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            bmp = getBitmapImageDecoder(contentResolver, uri);
        else
            bmp = getBitmapLegacy(contentResolver, uri);

        return bmp;
    }

    /**
     * Opens a blocking HTTP connection, so it must not run on the main thread. Any IOException
     * yields null, and decodeStream also gives null when the data is not a decodable image.
     */
    static Bitmap getBitmap(String url) {
        Bitmap bmp;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                bmp = BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
        return bmp;
    }

    /**
     * Generate a thumbnail bitmap
     * @param uri The image Uri
     * @return Thumb bitmap
     */
    public static Bitmap generateThumb(Uri uri) {
        Bitmap bmp = getBitmap(FenleNia.INSTANCE.getContentResolver(), uri);
        if (bmp == null) {
            return null;
        }

        return resizeBitmap(bmp, Constants.MAX_THUMB_SIZE);
    }

    /**
     * Resize a bitmap
     * @param source The source bitmap to resize
     * @param maxResolution Result bitmap max resolution
     * @return Resized bitmap
     */
    public static Bitmap resizeBitmap(Bitmap source, int maxResolution) {
        // Example: 1920x1080 with maxResolution 480 gives rate min(0.25, 0.444) = 0.25, so the
        // result is 480x270. A 240x120 source gives rate 2 and is enlarged to 480x240, so smaller
        // images are scaled up.
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();

        // Same scale on both axes so the longer side fits maxResolution
        float rate = Math.min(maxResolution / (float) width, maxResolution / (float) height);

        Matrix matrix = new Matrix();
        matrix.postScale(rate, rate);

        // The final true turns on bilinear filtering while scaling.
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }
}
