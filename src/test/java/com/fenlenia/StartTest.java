/*
 * Checks that a logged-out user's splash screen leads to authentication, including when the
 * activity is backgrounded while the splash is still waiting.
 */
package com.fenlenia;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.fenlenia.ui.MainActivity;
import com.fenlenia.ui.authentication.AuthenticationFragment;
import com.fenlenia.ui.splash.SplashFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTestCase {

    @Test
    public void loggedOutSplashLeadsToAuthentication() {
        launch();
        waitForScreen(AuthenticationFragment.class);
    }

    @Test
    public void splashBackgroundedDuringItsDelayWaitsThereAndLeadsToAuthenticationOnceBack() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(Duration.ofMillis(1000));
        // Pausing, stopping and saving state sends the activity to the background, where another
        // second leaves the splash in place.
        controller.pause().stop().saveInstanceState(new Bundle());
        idle(Duration.ofMillis(1000));
        assertTrue(current() instanceof SplashFragment);

        controller.restart().resume();
        idle(Duration.ofMillis(1000));
        // The splash still shows a second after resuming, two seconds of foreground time in all.
        assertTrue(current() instanceof SplashFragment);
        idle(Duration.ofMillis(500));
        waitForScreen(AuthenticationFragment.class);
    }
}
