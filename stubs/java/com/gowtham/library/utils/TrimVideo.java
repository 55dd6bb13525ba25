// Stand-in for the video trimmer's TrimVideo (com.gowtham.library, not served here): trims nothing
// and hands back the picked video. start() turns the input uri into a file path (a file uri or path
// as it is; other uris, e.g. content://, copied whole into a new "trimmed<number>.<ext>" file in the
// cache dir) and launches an Intent (action ACTION_TRIM) whose extras already hold that path as the
// result; whoever answers it returns it as the result data (RESULT_OK), and getTrimmedVideoPath
// reads the path back.
package com.gowtham.library.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class TrimVideo {
    public static final String ACTION_TRIM = "com.gowtham.library.TRIM_VIDEO";
    public static final String TRIMMED_VIDEO_PATH = "trimmed_video_path";

    private TrimVideo() {
    }

    public static ActivityBuilder activity(String uri) {
        return new ActivityBuilder(uri);
    }

    public static String getTrimmedVideoPath(Intent intent) {
        return intent.getStringExtra(TRIMMED_VIDEO_PATH);
    }

    public static final class ActivityBuilder {
        private final String mUri;

        ActivityBuilder(String uri) {
            mUri = uri;
        }

        public void start(Fragment fragment, ActivityResultLauncher<Intent> launcher) {
            try {
                String path = toFilePath(fragment.requireContext(), Uri.parse(mUri));
                launcher.launch(new Intent(ACTION_TRIM).putExtra(TRIMMED_VIDEO_PATH, path));
            } catch (IOException e) {
                LogMessage.v("cannot read " + mUri + ": " + e);
            }
        }

        private static String toFilePath(Context context, Uri uri) throws IOException {
            if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath();
            }
            ContentResolver resolver = context.getContentResolver();
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            File file = File.createTempFile("trimmed", "." + (ext == null ? "mp4" : ext), context.getCacheDir());
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        }
    }
}
