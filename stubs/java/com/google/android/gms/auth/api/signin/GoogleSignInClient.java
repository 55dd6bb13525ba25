// Stand-in for Google Sign-In (a sign-in service, not served here): the client. getSignInIntent
// is the intent for the account picker (action GoogleSignIn.ACTION_SIGN_IN); nothing on this
// machine answers it, a test hands the picker's result back (see GoogleSignIn for its extras).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
