/*
 * Manages the app-side session. Login state comes from the token and user saved by LocalStorage.
 * logout clears both, then chains Google sign-out into FirebaseUtils.logout. getGoogleClient
 * builds the Google Sign-In client that requests an ID token and email.
 */
package com.fenlenia.utils;

import com.fenlenia.FenleNia;
import com.fenlenia.R;
import com.fenlenia.data.UserModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class UserUtils {
    /**
     * Both the token and the user must be stored, so a saved user without a token still counts as
     * logged out. This ignores Firebase Auth state, unlike FirebaseUtils.isLogged.
     */
    public static boolean isLogged() {
        return LocalStorage.getToken() != null && LocalStorage.getUser() != null;
    }

    public static void logout(IUserLogout iUserLogout) {
        // Local data is removed before the asynchronous sign-outs, so isLogged turns false at
        // once, even while the callback is still pending.
        LocalStorage.removeToken();
        LocalStorage.removeUser();
        // The Firebase step runs on completion whether or not the Google sign-out succeeded, and
        // iUserLogout fires only at the end of that chain.
        UserUtils.getGoogleClient().signOut().addOnCompleteListener(task -> FirebaseUtils.logout(iUserLogout));
    }

    public static GoogleSignInClient getGoogleClient() {
        // The ID token is requested for the web client ID taken from string resources.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(FenleNia.INSTANCE.getApplicationContext().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        return GoogleSignIn.getClient(FenleNia.INSTANCE.getApplicationContext(), googleSignInOptions);
    }

    public static void updateUser(UserModel data) {
        LocalStorage.saveUser(data);
    }

    /**
     * Returns 0 when no user is stored, so callers must treat 0 as no user.
     */
    public static int getUserId() {
        UserModel user = LocalStorage.getUser();
        if (user != null) {
            return user.userID;
        }
        return 0;
    }

    public interface IUserLogout {
        void onLogoutSuccess();
    }
}
