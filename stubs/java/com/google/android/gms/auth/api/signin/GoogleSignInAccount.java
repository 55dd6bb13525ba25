// Stand-in for Google Sign-In (a sign-in service, not served here): the signed-in account, as
// the account picker's result carried it.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
