// Stand-in for Facebook Login (a sign-in service, not served here): the access token the login
// screen handed back.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
