/*
 * Ties the app's session to Firebase. login signs in anonymously, fetches the Cloud Messaging
 * token and registers it with the backend through UserNetwork.addInstance, reporting back through
 * FirebaseListener. logout deletes the messaging token and signs out of Firebase Auth.
 * getChatMessages points at the per-book chat node in the Realtime Database.
 */
package com.fenlenia.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.R;
import com.fenlenia.network.UserNetwork;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseUtils {
    /**
     * True when Firebase Auth holds a user, anonymous ones included; this does not check the local
     * token that UserUtils.isLogged checks.
     */
    public static boolean isLogged() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    /**
     * Fetches the current messaging token and passes it to the registering overload. An empty
     * token ends the chain without calling the listener, while a fetch failure sends the exception
     * message to onError.
     */
    public static void sendInstance(LifecycleOwner lifecycleOwner, FirebaseListener listener) {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    if (!TextUtils.isEmpty(token)) {
                        sendInstance(token, lifecycleOwner, listener);
                    }
                })
                .addOnFailureListener(e -> {
                    if (listener != null) {
                        listener.onError(e.getMessage());
                    }
                });
    }

    /**
     * If a listener is given, it receives the token itself on success or the server message on
     * failure; with a null listener the result is ignored.
     */
    public static void sendInstance(String token, LifecycleOwner lifecycleOwner, FirebaseListener listener) {
        UserNetwork network = new UserNetwork(lifecycleOwner);
        network.addInstance(token, (success, data, message) -> {
           if (listener != null) {
               if (success)
                   listener.onCompleted(token);
               else
                   listener.onError(message);
           }
        });
    }

    public static void logout(UserUtils.IUserLogout iUserLogout) {
        // Sign-out runs in the complete listener, so it happens whether or not token deletion
        // succeeded, and the callback fires only after both.
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(task -> {
            FirebaseAuth.getInstance().signOut();
            if (iUserLogout != null) {
                iUserLogout.onLogoutSuccess();
            }
        });
    }

    /**
     * Only a successful anonymous sign-in goes on to token registration; a failure reports a
     * generic localized error instead of the Firebase message.
     */
    public static void login(LifecycleOwner lifecycleOwner, Context ctx, FirebaseListener listener) {
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                sendInstance(lifecycleOwner, listener);
            } else {
                if (listener != null)
                    listener.onError(ctx.getString(R.string.error_code_generic));
            }
        });
    }

    /**
     * Returns the reference at chat_messages/<bookId>, e.g. bookId 42 gives chat_messages/42;
     * nothing is read until a listener is attached.
     */
    public static DatabaseReference getChatMessages(int bookId) {
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://YOUR_PROJECT_ID-default-rtdb.europe-west1.firebasedatabase.app/");
        return database.getReference().child("chat_messages").child(String.valueOf(bookId));
    }

    public interface FirebaseListener {
        void onCompleted(String instanceId);
        void onError(String message);
    }
}
