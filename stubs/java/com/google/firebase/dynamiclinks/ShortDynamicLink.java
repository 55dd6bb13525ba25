// Stand-in for Firebase Dynamic Links (a link service, not served here): a built short link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
