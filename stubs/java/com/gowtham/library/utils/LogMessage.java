// Stand-in for the video trimmer's LogMessage (com.gowtham.library, not served here): a verbose log line.
package com.gowtham.library.utils;

import android.util.Log;

public final class LogMessage {
    private LogMessage() {
    }

    public static void v(String message) {
        Log.v("VideoTrimmer", message);
    }
}
