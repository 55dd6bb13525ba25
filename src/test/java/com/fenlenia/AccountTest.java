/*
 * End-to-end tests of the account flows: e-mail sign-up from an invite link, sign-in, password
 * reset, sign-up and sign-in through a social provider, and profile edits with a photo upload.
 * Each test drives MainActivity under Robolectric through the helpers below, which act on the
 * views of whichever screen current() returns. Results are checked in three places: what the UI
 * shows (screens, toasts, fields), what LocalStorage holds, and what the local backend answers on
 * users/me or keeps in its own records, read by reflection.
 */
package com.fenlenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.fenlenia.ui.MainActivity;
import com.fenlenia.ui.authentication.AuthenticationFragment;
import com.fenlenia.ui.authentication.ForgotFragment;
import com.fenlenia.ui.authentication.SigninFragment;
import com.fenlenia.ui.authentication.SignupFragment;
import com.fenlenia.ui.dashboard.DashboardFragment;
import com.fenlenia.ui.profile.ProfileFragment;
import com.fenlenia.ui.view.ViewEditText;
import com.fenlenia.utils.LocalStorage;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import javax.imageio.ImageIO;

import localbackend.LocalBackend;

public class AccountTest extends AppTestCase {

    // ---- helpers: the current screen's views ----

    private View view(int id) {
        // The lookup follows the current screen, so the same id resolves on the new fragment after
        // navigation; requireView throws if that fragment has no view yet, which is why every test
        // waits for a screen before touching it.
        return current().requireView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
    }

    private void startAt(Intent intent) {
        // The activity is built with the caller's intent, so a deep link is present from the first
        // start, as opposed to newIntent on a running activity.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(Duration.ofMillis(1600));
        waitForScreen(AuthenticationFragment.class);
    }

    private void waitForToast(String text) {
        // Only the latest toast is compared, so an older toast with the same text already
        // satisfies the wait; tests reset ShadowToast before waiting again for a repeated message.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A field of the backend's record of the account with this e-mail. */
    private static Object stored(String email, String field) throws Exception {
        // Private members are reached by reflection, so renaming the store field, userByEmail or a
        // record field turns into a reflective exception that fails the test.
        Field storeField = LocalBackend.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(backend);
        Method byEmail = store.getClass().getDeclaredMethod("userByEmail", String.class);
        byEmail.setAccessible(true);
        Object user = byEmail.invoke(store, email);
        Field f = user.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(user);
    }

    private static JsonObject me(String token) {
        // The user object sits under data.user in the response; if either level is missing, the
        // chained call throws instead of failing an assertion.
        return call("users/me", token).getAsJsonObject("data").getAsJsonObject("user");
    }

    private static Intent inviteLink(String code) {
        // The app must read the invite_code query parameter, as the assertions on txt_invite_code
        // show.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.invite.example/invites-friends-1/?invite_code=" + code));
    }

    // ---- e-mail ----

    @Test
    public void signUpByEmailFromInviteLinkLandsOnDashboardAndATakenEmailIsRefused() throws Exception {
        // Two accounts give two different codes, so the later checks prove the second link
        // replaced the first rather than the cold-start code staying.
        Account first = signUp("first_inviter"), inviter = signUp("inviter");
        startAt(inviteLink(first.user.inviteCode));
        assertEquals(getString(R.string.invite_code, first.user.inviteCode), ((TextView) view(R.id.txt_invite_code)).getText().toString());

        // A link opened while the app runs reaches the running activity.
        String code = inviter.user.inviteCode;
        // Delivered to the already running activity, not through a fresh start.
        controller.newIntent(inviteLink(code));
        click(R.id.btn_signup_email);
        waitForScreen(SignupFragment.class);
        assertEquals(getString(R.string.invite_code, code), ((TextView) view(R.id.txt_invite_code)).getText().toString());
        // The password field shows on e-mail sign-up; the social sign-up below expects it GONE.
        assertEquals(View.VISIBLE, view(R.id.til_password).getVisibility());
        type(R.id.et_username, "newbie");
        // The inviter's e-mail is already taken, which provokes the server's refusal.
        type(R.id.et_email, inviter.user.email);
        type(R.id.et_password, "secret2");
        type(R.id.et_repeat_password, "secret2");
        // Clicked once only; the retry below changes just the e-mail and relies on the box staying
        // checked.
        click(R.id.cb_privacy_terms);
        click(R.id.btn_signup);
        waitForToast(getString(R.string.error_code_email_already_exists));
        assertTrue(current() instanceof SignupFragment);

        type(R.id.et_email, "newbie@mail.example");
        click(R.id.btn_signup);
        waitForScreen(DashboardFragment.class);
        assertEquals("newbie@mail.example", LocalStorage.getUser().email);
        assertEquals("newbie", me(LocalStorage.getToken()).get("username").getAsString());
        // The backend must have kept the second link's code and linked the new user to that
        // inviter's userID.
        assertEquals(code, stored("newbie@mail.example", "signupInviteCode"));
        assertEquals(inviter.user.userID, stored("newbie@mail.example", "invitedBy"));
    }

    @Test
    public void signInByEmailShowsTheServersMessageOnAWrongPasswordAndStays() {
        Account account = signUp("signin1");
        launch();
        waitForScreen(AuthenticationFragment.class);
        click(R.id.btn_signin_email);
        waitForScreen(SigninFragment.class);
        type(R.id.et_email, account.user.email);
        type(R.id.et_password, "wrong1");
        click(R.id.btn_signin);
        // A literal server message, not a string resource, so a change in the backend's wording
        // breaks this wait.
        waitForToast("Wrong e-mail or password");
        assertTrue(current() instanceof SigninFragment);
        // A failed sign-in must leave no token stored.
        assertEquals(null, LocalStorage.getToken());

        // The test relies on signUp having given the account the password secret1.
        type(R.id.et_password, "secret1");
        click(R.id.btn_signin);
        waitForScreen(DashboardFragment.class);
        assertEquals(account.user.userID, LocalStorage.getUser().userID);
        assertEquals("signin1", me(LocalStorage.getToken()).get("username").getAsString());
    }

    @Test
    public void forgotPasswordRefusesAnUnknownEmailAndSendsForAKnownOne() {
        Account account = signUp("forgot1");
        launch();
        waitForScreen(AuthenticationFragment.class);
        click(R.id.btn_signin_email);
        waitForScreen(SigninFragment.class);
        click(R.id.txt_forgot_password);
        waitForScreen(ForgotFragment.class);

        type(R.id.et_email, "nobody@mail.example");
        click(R.id.btn_send);
        // Again the server's own wording, shown as is.
        waitForToast("No account with this e-mail");
        assertTrue(current() instanceof ForgotFragment);

        type(R.id.et_email, account.user.email);
        click(R.id.btn_send);
        waitForToast(getString(R.string.success_email_send));
        // After a successful send the app goes back to the sign-in screen.
        waitForScreen(SigninFragment.class);
    }

    // ---- Google and Facebook ----

    /** Clicks the provider's button and hands back what its picker or login screen would. */
    private void socialLogin(int button, String extra, String token) {
        click(button);
        // The click must have started an activity for result; receiveResult then returns RESULT_OK
        // with the token under the provider's extra key to that same intent.
        ShadowActivity activity = shadowOf(controller.get());
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertNotNull(started);
        activity.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(extra, token));
    }

    /** A token shaped like a JWT whose claims hold the account's e-mail and name, as the provider's
     * login screen hands it back. */
    private static String token(String email, String name) {
        // Only this middle segment carries data; the header and signature segments are fixed text.
        String claims = "{\"sub\":\"1093\",\"email\":\"" + email + "\",\"name\":\"" + name + "\"}";
        // JWT segments are base64url without padding, hence withoutPadding on the URL encoder.
        return "eyJhbGciOiJSUzI1NiJ9." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    /** An unknown account opens the social sign-up, prefilled as the provider knows it, that
     * completes; after a fresh start the same login signs in to that account. */
    private void unknownSignsUpThenKnownSignsIn(int button, String extra, String email, String name) {
        String token = token(email, name);
        launch();
        waitForScreen(AuthenticationFragment.class);
        socialLogin(button, extra, token);
        waitForScreen(SignupFragment.class);
        // No password is asked for when the provider vouches for the account.
        assertEquals(View.GONE, view(R.id.til_password).getVisibility());
        EditText etEmail = (EditText) view(R.id.et_email), etUsername = (EditText) view(R.id.et_username);
        assertEquals(email, etEmail.getText().toString());
        assertEquals(name, etUsername.getText().toString());
        click(R.id.cb_privacy_terms);
        click(R.id.btn_signup);
        waitForScreen(DashboardFragment.class);
        // Kept to prove that the second login reaches this same account instead of making a new
        // one.
        int id = LocalStorage.getUser().userID;
        assertEquals(email, me(LocalStorage.getToken()).get("email").getAsString());

        // The activity is torn down and the stored token and user are removed, so the relaunch has
        // to show the authentication screen, which the next wait needs.
        controller.pause().stop().destroy();
        LocalStorage.removeToken();
        LocalStorage.removeUser();
        launch();
        waitForScreen(AuthenticationFragment.class);
        socialLogin(button, extra, token);
        waitForScreen(DashboardFragment.class);
        assertEquals(id, LocalStorage.getUser().userID);
    }

    @Test
    public void googleUnknownAccountSignsUpPrefilledAndThenSignsIn() {
        unknownSignsUpThenKnownSignsIn(R.id.btn_auth_google, GoogleSignIn.EXTRA_ID_TOKEN, "gina@gmail.example", "Gina");
    }

    @Test
    public void facebookUnknownAccountSignsUpPrefilledAndThenSignsIn() {
        unknownSignsUpThenKnownSignsIn(R.id.btn_auth_facebook, LoginManager.EXTRA_ACCESS_TOKEN, "fred@fb.example", "fred");
    }

    // ---- profile ----

    @Test
    public void profileEditsUsernameAndEmailAndChangesThePhotoThroughTheCrop() throws Exception {
        Account account = logIn(signUp("profile1"));
        MainActivity activity = launch();
        waitForScreen(DashboardFragment.class);
        DashboardFragment dashboard = (DashboardFragment) current();
        // The tab switch swaps the child fragment in the container later, hence the wait before
        // reading it.
        dashboard.mView.bottomNav.setSelectedItemId(R.id.nav_profile);
        waitFor("profile tab", () -> dashboard.getChildFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);
        Fragment profile = dashboard.getChildFragmentManager().findFragmentById(R.id.container);
        ViewEditText username = profile.requireView().findViewById(R.id.et_username);
        ViewEditText email = profile.requireView().findViewById(R.id.et_email);
        // Waiting for the fetched username keeps a late fetch from overwriting the edits made
        // below.
        waitFor("profile loaded", () -> "profile1".equals(username.getText()));
        assertEquals(account.user.email, email.getText());

        username.setText("profile2");
        email.setText("profile2@mail.example");
        profile.requireView().findViewById(R.id.btn_save).performClick();
        waitForToast(getString(R.string.success_user_profile_update));
        JsonObject me = me(account.token);
        assertEquals("profile2", me.get("username").getAsString());
        assertEquals("profile2@mail.example", me.get("email").getAsString());
        // The saved change must reach the locally stored user as well as the server.
        assertEquals("profile2", LocalStorage.getUser().username);

        // The photo: allow the camera when asked, pick a real image, let the crop upload it.
        ShadowToast.reset();
        profile.requireView().findViewById(R.id.btn_edit_profile).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The edit button asks for CAMERA through the activity; the test grants it and answers
        // with the same request code by calling onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File image = new File(activity.getCacheDir(), "picked.png");
        // A real 64×48 PNG, so decoding and cropping work on actual pixels.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", image);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitForToast(getString(R.string.success_user_profile_update));

        String url = me(account.token).get("profile_url").getAsString();
        assertFalse(url.isEmpty());
        // The image is fetched from the URL the backend now reports.
        try (InputStream in = new URL(url).openStream()) {
            BufferedImage served = ImageIO.read(in);
            // A 64×48 input comes back 500×500, so the crop and upload path produces a square of
            // that size whatever the picked size.
            assertEquals(500, served.getWidth());
            assertEquals(500, served.getHeight());
        }

        // Back on the tab, the fields filled and saved before the profile's fetch has answered.
        ShadowToast.reset();
        dashboard.mView.bottomNav.setSelectedItemId(R.id.nav_home);
        dashboard.mView.bottomNav.setSelectedItemId(R.id.nav_profile);
        // Running the pending transactions at once lets the save below happen before the reopened
        // profile's fetch has answered.
        dashboard.getChildFragmentManager().executePendingTransactions();
        Fragment reopened = dashboard.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(reopened instanceof ProfileFragment);
        ((ViewEditText) reopened.requireView().findViewById(R.id.et_username)).setText("profile3");
        ((ViewEditText) reopened.requireView().findViewById(R.id.et_email)).setText("profile3@mail.example");
        reopened.requireView().findViewById(R.id.btn_save).performClick();
        waitForToast(getString(R.string.success_user_profile_update));
        me = me(account.token);
        assertEquals("profile3", me.get("username").getAsString());
        assertEquals("profile3@mail.example", me.get("email").getAsString());
    }

    private static String getString(int id, Object... args) {
        // Resolves with the app's resources and format arguments, e.g. invite_code with a user's
        // code, to match what the screens show.
        return FenleNia.INSTANCE.getString(id, args);
    }
}
