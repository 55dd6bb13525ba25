package com.fenlenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlenia.network.utils.ProvidersClient;
import com.fenlenia.ui.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.fenlenia.data.UserModel;
import com.fenlenia.data.dto.GenericDataDTO;
import com.fenlenia.data.viewmodel.NotificationViewModel;
import com.fenlenia.utils.LocalStorage;
import com.google.firebase.auth.FirebaseAuth;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import localbackend.LocalBackend;

/**
 * Runs the app as it starts on a device: MainActivity under Robolectric, talking to the local
 * backend from stubs/ on a free port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {
    protected static LocalBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = LocalBackend.start(0);
        online();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    protected ActivityController<MainActivity> controller;

    /** Process-wide state of the app and the stand-ins goes back to a fresh install's. */
    @After
    public void resetProcessState() throws ReflectiveOperationException {
        online();
        GenericDataDTO.getInstance().destroy();
        LocalStorage.removeToken();
        LocalStorage.removeUser();
        FirebaseAuth.getInstance().signOut();
        PaymentSheet.outcome = clientSecret -> new PaymentSheetResult.Canceled();
        BillingClient.ownedPurchases.clear();
        // The badges: a new singleton (its LiveData has no reset, and a value posted late is lost).
        Field badges = NotificationViewModel.class.getDeclaredField("instance");
        badges.setAccessible(true);
        badges.set(null, null);
    }

    /** Screens opened from now on reach no backend (a closed port of this machine), as with no network. */
    protected static void offline() {
        try (ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            System.setProperty(ProvidersClient.API_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/v1/");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Screens opened from now on reach the local backend again. */
    protected static void online() {
        System.setProperty(ProvidersClient.API_URL_PROPERTY, backend.url());
    }

    /** An account made on the backend, as another device would sign up: {token, user}. */
    protected static Account signUp(String username) {
        JsonObject data = call("auth/signup/email", null, "username", username,
                "email", username + "@mail.example", "password", "secret1").getAsJsonObject("data");
        return new Account(data.getAsJsonObject("auth").get("token").getAsString(),
                new Gson().fromJson(data.get("user"), UserModel.class));
    }

    /** Stores the account as a sign-in on this device would. */
    protected static Account logIn(Account account) {
        LocalStorage.saveToken(account.token);
        LocalStorage.saveUser(account.user);
        return account;
    }

    protected static class Account {
        public final String token;
        public final UserModel user;

        Account(String token, UserModel user) {
            this.token = token;
            this.user = user;
        }
    }

    /** Starts MainActivity and lets the splash route on. */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(Duration.ofMillis(1600));
        return controller.get();
    }

    /** Runs the main looper for the given time of the app's clock. */
    protected static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Lets the main looper and the network threads run until the condition holds (10 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The fragment the navigation graph shows now. */
    protected Fragment current() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected void waitForScreen(Class<? extends Fragment> screen) {
        waitFor(screen.getSimpleName(), () -> screen.isInstance(current()));
    }

    /** Calls an endpoint of the local backend directly, as another device would (a form post). */
    protected static JsonObject call(String path, String token, String... params) {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        return post(path, token, "application/x-www-form-urlencoded", body.toString());
    }

    protected static JsonObject postJson(String path, String token, String json) {
        return post(path, token, "application/json", json);
    }

    /** A multipart form as the app sends it: text fields (name, value, ...), then a part "file" of each media type. */
    protected static JsonObject multipart(String path, String token, String[] fields, String... mediaTypes) {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append("--b\r\nContent-Disposition: form-data; name=\"").append(fields[i]).append("\"\r\n\r\n")
                    .append(fields[i + 1]).append("\r\n");
        }
        for (int i = 0; i < mediaTypes.length; i++) {
            body.append("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"media").append(i)
                    .append("\"\r\nContent-Type: ").append(mediaTypes[i]).append("\r\n\r\nmedia bytes\r\n");
        }
        return post(path, token, "multipart/form-data; boundary=b", body + "--b--\r\n");
    }

    /** Posts a body of any type to the backend as another device would; answers its envelope, of an error too. */
    protected static JsonObject post(String path, String token, String contentType, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            boolean ok = connection.getResponseCode() < 400;
            try (Scanner in = new Scanner(ok ? connection.getInputStream() : connection.getErrorStream(), "UTF-8")) {
                return new Gson().fromJson(in.useDelimiter("\\A").next(), JsonObject.class);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Fails unless the backend answered code 200 (it answers HTTP 200 then); answers the envelope. */
    protected static JsonObject assertOk(JsonObject answer) {
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer;
    }

    /** Stripe tells the backend that the payment intent of this client secret succeeded. */
    protected static void paid(String clientSecret) {
        assertOk(postJson("stripe/webhook", null, "{\"type\":\"payment_intent.succeeded\","
                + "\"data\":{\"object\":{\"client_secret\":\"" + clientSecret + "\"}}}"));
    }

    /**
     * A business set up from its owner's device: its profile (business/edit's JSON), one service of
     * these shops/services/add fields with a file of each media type (none if null), premium by a share.
     */
    protected static Account business(String username, String profile, boolean premium, String[] service, String... mediaTypes) {
        Account owner = signUp(username);
        assertOk(postJson("business/edit", owner.token, profile));
        if (service != null) assertOk(multipart("shops/services/add", owner.token, service, mediaTypes));
        if (premium) call("subscriptions/share", owner.token);
        return owner;
    }
}
