/*
 * Robolectric tests of the dashboard's start-up states and of logout. Logged in, the dashboard
 * opens on the home tab, signs in to Firebase Auth and shows the logout and invite buttons.
 * Entered through "explore" with no account, it shows only the sign-in button, and the profile tab
 * leads back to authentication. Logout after confirmation clears the stored session and signs out
 * of Firebase. It also finishes the activity and starts a new MainActivity.
 */
package com.fenlenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenlenia.ui.MainActivity;
import com.fenlenia.ui.authentication.AuthenticationFragment;
import com.fenlenia.ui.dashboard.DashboardFragment;
import com.fenlenia.ui.home.HomeFragment;
import com.fenlenia.utils.LocalStorage;
import com.fenlenia.utils.UserUtils;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DashboardTest extends AppTestCase {

    private DashboardFragment dashboard() {
        // Waits for the dashboard before casting, so the cast never sees another screen.
        waitForScreen(DashboardFragment.class);
        return (DashboardFragment) current();
    }

    @Test
    public void loggedInStartOpensDashboardOnHomeAndSignsInToChat() {
        logIn(signUp("dashboard1"));
        launch();
        DashboardFragment dashboard = dashboard();
        waitFor("home tab", () -> dashboard.getChildFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // A Firebase user appears only once the app has signed in to the chat backend, which
        // happens after start-up, so it is polled.
        waitFor("chat sign-in", () -> FirebaseAuth.getInstance().getCurrentUser() != null);
        assertEquals(View.VISIBLE, dashboard.mView.btnLogout.getVisibility());
        assertEquals(View.VISIBLE, dashboard.mView.btnInviteFriend.getVisibility());
        assertEquals(View.GONE, dashboard.mView.btnSignin.getVisibility());
    }

    @Test
    public void exploreShowsDashboardLoggedOutAndProfileNeedsAnAccount() {
        // Without logIn, launch lands on the authentication screen.
        launch();
        waitForScreen(AuthenticationFragment.class);
        current().requireView().findViewById(R.id.txt_explore).performClick();
        DashboardFragment dashboard = dashboard();
        assertEquals(View.VISIBLE, dashboard.mView.btnSignin.getVisibility());
        assertEquals(View.GONE, dashboard.mView.btnLogout.getVisibility());
        assertEquals(View.GONE, dashboard.mView.btnInviteFriend.getVisibility());
        assertEquals(View.GONE, dashboard.mView.btnSubscription.getVisibility());

        // Selecting the profile tab while logged out navigates to authentication instead of a
        // profile.
        dashboard.mView.bottomNav.setSelectedItemId(R.id.nav_profile);
        waitForScreen(AuthenticationFragment.class);
    }

    @Test
    public void logoutClearsTheSessionAndRestartsMainActivity() {
        logIn(signUp("dashboard2"));
        MainActivity activity = launch();
        DashboardFragment dashboard = dashboard();
        dashboard.mView.btnLogout.performClick();
        // The logout button first shows a confirmation dialog; the positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Logout ends by finishing this activity, so isFinishing() marks the point where the
        // session state can be checked.
        waitFor("restart", () -> activity.isFinishing());
        assertFalse(UserUtils.isLogged());
        assertEquals(null, LocalStorage.getToken());
        // The restart is a fresh MainActivity, read back from the activity's shadow.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() == null);
    }
}
