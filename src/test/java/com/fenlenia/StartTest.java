package com.fenlenia;

import com.fenlenia.ui.authentication.AuthenticationFragment;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void loggedOutSplashLeadsToAuthentication() {
        launch();
        waitForScreen(AuthenticationFragment.class);
    }
}
