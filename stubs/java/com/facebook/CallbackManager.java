// Stand-in for Facebook Login (a sign-in service, not served here): routes an activity result to
// the callback registered for its request code (LoginManager registers the login's).
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
