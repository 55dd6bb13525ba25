// Stand-in for the canhub cropper's CropImageOptions (not served here in a version with the
// setters the app calls): the output settings the app sets, through CropImageContractOptions.
// Defaults: no requested size (the picked image's own size), JPEG, quality 90.
package com.canhub.cropper;

import android.graphics.Bitmap;

public class CropImageOptions {
    public int outputRequestWidth;
    public int outputRequestHeight;
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;
}
