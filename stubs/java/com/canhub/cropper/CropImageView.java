// Stand-in for the canhub cropper's CropImageView (not served here in a version with the setters
// the app calls): only its nested CropResult is used, the result of CropImageContract. The result
// is successful when a cropped file was written; getUriContent() is that file's file:// uri and
// getUriFilePath() its path.
package com.canhub.cropper;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class CropImageView {
    private CropImageView() {
    }

    public static class CropResult {
        private final File mFile;

        CropResult(File file) {
            mFile = file;
        }

        public boolean isSuccessful() {
            return mFile != null;
        }

        public Uri getUriContent() {
            return mFile == null ? null : Uri.fromFile(mFile);
        }

        public String getUriFilePath(Context context, boolean uniqueName) {
            return mFile == null ? null : mFile.getAbsolutePath();
        }
    }
}
