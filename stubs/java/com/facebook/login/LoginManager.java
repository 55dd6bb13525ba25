// Stand-in for Facebook Login (a sign-in service, not served here); it decides nothing.
// logInWithReadPermissions starts the login screen's intent (action ACTION_LOGIN, the permissions
// in EXTRA_PERMISSIONS) for a result through the fragment's activity; nothing on this machine
// answers it, a test hands the result back. The result reaches the callback manager with request
// code LOGIN_REQUEST_CODE and goes to the registered callback: RESULT_OK with the String extra
// EXTRA_ACCESS_TOKEN -> onSuccess; RESULT_CANCELED -> onCancel; anything else -> onError. Like the
// Google stand-in's id token, the access token is shaped like a JWT whose claims email and name
// carry the account's e-mail and name; the backend hands them back for the sign-up's prefill.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    /** Login intent extra (ArrayList of String): the requested permissions. */
    public static final String EXTRA_PERMISSIONS = "com.facebook.login.PERMISSIONS";
    /** Result extra (String): the access token (a JWT with claims email and name), what the app sends to its backend. */
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.ACCESS_TOKEN";
    public static final int LOGIN_REQUEST_CODE = 0xface;

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String token = data != null ? data.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
            if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(token)) {
                callback.onSuccess(new LoginResult(new AccessToken(token)));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Login failed"));
            }
            return true;
        });
    }

    @SuppressWarnings("unchecked")
    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = fragment.requireActivity().getActivityResultRegistry().register("facebook-login",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    callbackManager.onActivityResult(LOGIN_REQUEST_CODE, result.getResultCode(), result.getData());
                });
        launcher[0].launch(new Intent(ACTION_LOGIN).putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions)));
    }
}
