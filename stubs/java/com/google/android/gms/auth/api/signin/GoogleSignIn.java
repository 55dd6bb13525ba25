// Stand-in for Google Sign-In (a sign-in service, not served here). The account picker's result
// intent carries the account in the extra EXTRA_ID_TOKEN; getSignedInAccountFromIntent reads it,
// and a result without it (or no intent) gives a failed task with ApiException
// (status GoogleSignInStatusCodes' SIGN_IN_FAILED, 12500).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Action of the account picker intent from GoogleSignInClient.getSignInIntent(). */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Result extra (String): the account's id token, what the app sends to its backend. */
    public static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.ID_TOKEN";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data != null ? data.getStringExtra(EXTRA_ID_TOKEN) : null;
        if (TextUtils.isEmpty(idToken)) {
            return Tasks.forException(new ApiException(new Status(12500, "Sign-in failed")));
        }
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }
}
