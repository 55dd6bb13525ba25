// Stand-in for the canhub cropper's CropImageContractOptions (not served here in a version with
// the setters the app calls): the options, with the builder setters the app calls. A source uri is
// ignored: the contract always opens the image picker.
package com.canhub.cropper;

import android.graphics.Bitmap;
import android.net.Uri;

public class CropImageContractOptions {
    private final CropImageOptions mOptions;

    public CropImageContractOptions(Uri uri, CropImageOptions cropImageOptions) {
        mOptions = cropImageOptions;
    }

    public CropImageOptions getCropImageOptions() {
        return mOptions;
    }

    public CropImageContractOptions setRequestedSize(int width, int height) {
        mOptions.outputRequestWidth = width;
        mOptions.outputRequestHeight = height;
        return this;
    }

    public CropImageContractOptions setOutputCompressFormat(Bitmap.CompressFormat format) {
        mOptions.outputCompressFormat = format;
        return this;
    }

    public CropImageContractOptions setOutputCompressQuality(int quality) {
        mOptions.outputCompressQuality = quality;
        return this;
    }
}
