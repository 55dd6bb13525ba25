/*
 * Loads images into ImageViews with Glide and turns vector drawables into Maps SDK bitmap
 * descriptors. Glide shows a user or generic placeholder while loading, and the same drawable is
 * the error image. URL loads for profiles and other images go through one private helper that
 * differs only in the fallback drawable.
 */
package com.fenlenia.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlenia.FenleNia;
import com.fenlenia.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class ImageUtils {
    /**
     * Profile pictures fall back to the user placeholder rather than the generic image one.
     */
    public static void setImageProfile(final ImageView view, final String url) {
        setImage(view, url, R.drawable.ic_placeholder_user);
    }

    public static void setImage(final ImageView view, final String url) {
        setImage(view, url, R.drawable.ic_placeholder_image);
    }

    /**
     * The same drawable is shown while loading and when the load fails, including for a null url.
     * Requests are made through FenleNia.INSTANCE rather than the view's own context.
     */
    private static void setImage(ImageView view, String url, int defaultImage) {
        Glide.with(FenleNia.INSTANCE)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(defaultImage)
                        .error(defaultImage)
                )
                .into(view);
    }

    /**
     * Loads a local drawable resource through Glide, with the generic placeholder shown while
     * loading and on failure.
     */
    public static void setImage(final ImageView view, final int resource) {
        Glide.with(FenleNia.INSTANCE)
                .load(resource)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder_image)
                        .error(R.drawable.ic_placeholder_image)
                )
                .into(view);
    }

    /**
     * Converts a vector resource into a BitmapDescriptor, because the Maps SDK takes bitmaps
     * rather than drawables.
     */
    public static BitmapDescriptor vectorToBitmap(Context context, @DrawableRes int vectorResourceId) {
        Resources resources = context.getResources();
        Drawable vectorDrawable = ResourcesCompat.getDrawable(resources, vectorResourceId, null);

        // The bitmap takes the drawable's intrinsic size in pixels, and ARGB_8888 keeps its
        // transparency.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, since with its default empty bounds the drawable would
        // draw nothing visible; spanning the whole canvas makes it fill the bitmap.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
