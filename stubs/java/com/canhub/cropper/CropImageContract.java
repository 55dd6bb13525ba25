// Stand-in for the canhub cropper's CropImageContract (not served here in a version with the
// setters the app calls). createIntent opens an image picker (ACTION_GET_CONTENT, image/*);
// parseResult takes the picked image's uri from the result intent's data, decodes it, crops it
// around its centre to the aspect of the requested size and scales it to that size (without a
// requested size the whole image is kept), and writes it in the requested format and quality to
// a new "cropped<number>.<ext>" file in the cache dir. A cancelled pick, no uri, or an image that
// cannot be read gives an unsuccessful result.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageContract extends ActivityResultContract<CropImageContractOptions, CropImageView.CropResult> {
    private Context mContext;
    private CropImageOptions mOptions;

    @Override
    public Intent createIntent(Context context, CropImageContractOptions input) {
        mContext = context.getApplicationContext();
        mOptions = input.getCropImageOptions();
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    @Override
    public CropImageView.CropResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null || intent.getData() == null) {
            return new CropImageView.CropResult(null);
        }
        try (InputStream in = mContext.getContentResolver().openInputStream(intent.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("cannot decode " + intent.getData());
            }
            int width = mOptions.outputRequestWidth;
            int height = mOptions.outputRequestHeight;
            if (width > 0 && height > 0) {
                // Centre crop to the requested aspect, then scale to the requested size.
                int cropWidth = Math.min(bitmap.getWidth(), bitmap.getHeight() * width / height);
                int cropHeight = Math.min(bitmap.getHeight(), bitmap.getWidth() * height / width);
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2, (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            Bitmap.CompressFormat format = mOptions.outputCompressFormat;
            String ext = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
            File file = File.createTempFile("cropped", ext, mContext.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, mOptions.outputCompressQuality, out);
            }
            return new CropImageView.CropResult(file);
        } catch (IOException | RuntimeException e) {
            return new CropImageView.CropResult(null);
        }
    }
}
