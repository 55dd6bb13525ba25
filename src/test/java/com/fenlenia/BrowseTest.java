/*
 * Drives the app's browsing screens end to end under Robolectric. Each test creates businesses and
 * a user, logs in, launches the activity and clicks real views. Before each assertion it waits on
 * list contents, a screen change or a toast, because the screens answer asynchronously. Every
 * lookup starts from the currently shown fragment: view finds an id in its root, texts reads one
 * text view from each attached RecyclerView row, and row maps a text back to that row. Data is
 * always set up before launch, and server state is read back through API calls with the account's
 * token.
 */
package com.fenlenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlenia.ui.category.CategoriesFragment;
import com.fenlenia.ui.dashboard.DashboardFragment;
import com.fenlenia.ui.faq.FaqFragment;
import com.fenlenia.ui.general.GalleryFullscreenFragment;
import com.fenlenia.ui.invite.InviteFragment;
import com.fenlenia.ui.invite.InvitePaymentDetailFragment;
import com.fenlenia.ui.service.ServiceDetailFragment;
import com.fenlenia.ui.service.ServicesFragment;
import com.fenlenia.ui.share_app.ShareAppFragment;
import com.fenlenia.ui.support.SupportFragment;
import com.fenlenia.utils.LocalStorage;
import com.fenlenia.ui.view.ViewEditText;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import im.ene.toro.ToroPlayer;
import im.ene.toro.widget.Container;

/** Browse: home, categories, service detail, gallery, FAQ, support, share, invite. */
public class BrowseTest extends AppTestCase {
    /** The toast of a request that reached no backend. */
    private static final String NETWORK_FAILURE = "Qualcosa \u00e8 andato storto, riprova!";

    @Test
    public void homeShowsNearAndNewServicesAndCategoriesAndSearchNarrowsThem() {
        // Two businesses in different categories; only the second sits exactly at the position
        // handed to the device below.
        business("homefar", "Far massage", 2, 46.0, 11.0, false);
        business("homenear", "Near haircut", 1, 45.0, 9.0, false);
        logIn(signUp("homeuser"));
        // Permission and a last known GPS fix are set before launch, so a position is already
        // available when the home screen first asks for one.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.0);
        here.setLongitude(9.0);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        launch();
        // The latest list fills asynchronously; waiting for more than one row ensures both
        // services are there before their order is checked.
        waitFor("home feed", () -> texts(R.id.rv_latest, R.id.txt_service).size() > 1);
        assertEquals("Near haircut", texts(R.id.rv_spotlight, R.id.txt_service).get(0));
        // The near service leads, although it was created second.
        assertEquals(List.of("Near haircut", "Far massage"), texts(R.id.rv_latest, R.id.txt_service).subList(0, 2));
        assertEquals("Parrucchiere", texts(R.id.rv_categories, R.id.txt_name).get(0));

        // Back on home from a service's detail, a keystroke still sends one search, not one more per return.
        int watchers = shadowOf(this.<ViewEditText>view(R.id.et_search).getEditText()).getWatchers().size();
        // The watcher count taken just above is compared after this round trip through a service's
        // detail.
        row(R.id.rv_latest, R.id.txt_service, "Far massage").performClick();
        waitForScreen(ServiceDetailFragment.class);
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(DashboardFragment.class);
        // Waiting for the feed again lets the home screen finish reloading before its watchers are
        // counted.
        waitFor("home feed again", () -> texts(R.id.rv_latest, R.id.txt_service).size() > 1);
        assertEquals(watchers, shadowOf(this.<ViewEditText>view(R.id.et_search).getEditText()).getWatchers().size());

        // Typing goes into the field wrapped by the custom view; the wait compares the whole list,
        // so it passes only once the far service has dropped out.
        this.<ViewEditText>view(R.id.et_search).getEditText().setText("haircut");
        waitFor("search", () -> texts(R.id.rv_latest, R.id.txt_service).equals(List.of("Near haircut")));
        assertEquals(List.of("Near haircut"), texts(R.id.rv_spotlight, R.id.txt_service));
        // While a search is active the categories block is hidden.
        assertEquals(View.GONE, view(R.id.layout_categories).getVisibility());
    }

    @Test
    public void categoryListsItsServicesAndDetailShowsContactsAndBookingOnlyForPremium() {
        // Two services in category 4, only the first premium, and one in category 5 that must stay
        // out of the category's list.
        business("catpremium", "Wedding shoot", 4, 30.1, 20.0, true);
        business("catplain", "Passport photo", 4, 30.2, 20.0, false);
        business("catother", "Math lessons", 5, 30.3, 20.0, false);
        logIn(signUp("catuser"));
        launch();
        waitForScreen(DashboardFragment.class);
        view(R.id.txt_categories).performClick();
        waitForScreen(CategoriesFragment.class);
        // The categories load asynchronously; the row is clicked only once its name is attached.
        waitFor("categories", () -> texts(R.id.list, R.id.txt_name).contains("Fotografo"));
        row(R.id.list, R.id.txt_name, "Fotografo").performClick();
        waitForScreen(ServicesFragment.class);
        waitFor("services", () -> texts(R.id.list, R.id.txt_service).contains("Wedding shoot"));
        assertEquals("Fotografo", this.<TextView>view(R.id.txt_category_name).getText().toString());
        // Only the category's two services are listed, and the other category's service is absent.
        assertEquals(List.of("Wedding shoot", "Passport photo"), texts(R.id.list, R.id.txt_service));

        row(R.id.list, R.id.txt_service, "Wedding shoot").performClick();
        waitForScreen(ServiceDetailFragment.class);
        // Waiting on the booking button covers the detail's asynchronous load; booking and
        // contacts show only for the premium business.
        waitFor("premium detail", () -> view(R.id.btn_booking).getVisibility() == View.VISIBLE);
        assertEquals("Wedding shoot", this.<TextView>view(R.id.txt_service_name).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.layout_contacts).getVisibility());

        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(ServicesFragment.class);
        waitFor("services again", () -> row(R.id.list, R.id.txt_service, "Passport photo") != null);
        row(R.id.list, R.id.txt_service, "Passport photo").performClick();
        waitForScreen(ServiceDetailFragment.class);
        // Waiting on the name, not on visibility, because the hidden button alone would not prove
        // the new detail has loaded.
        waitFor("plain detail", () -> "Passport photo".equals(this.<TextView>view(R.id.txt_service_name).getText().toString()));
        assertEquals(View.GONE, view(R.id.btn_booking).getVisibility());
        assertEquals(View.GONE, view(R.id.layout_contacts).getVisibility());

        // Without network a detail ends its progress, and its navigation button does nothing until it loads.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(ServicesFragment.class);
        waitFor("services again", () -> row(R.id.list, R.id.txt_service, "Wedding shoot") != null);
        // The toast history is cleared after going offline, so the latest toast can only come from
        // the request this click starts.
        offline();
        ShadowToast.reset();
        row(R.id.list, R.id.txt_service, "Wedding shoot").performClick();
        waitForScreen(ServiceDetailFragment.class);
        waitFor("the detail's failure", () -> NETWORK_FAILURE.equals(ShadowToast.getTextOfLatestToast()));
        view(R.id.rr_start_gps).performClick();
        // Checked after the failure toast, so the failure path itself must have hidden the
        // progress.
        assertEquals(View.GONE, view(R.id.progress).getVisibility());

        // So does a category's list of services.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(ServicesFragment.class);
        // Two back presses: the services list, then the categories.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(CategoriesFragment.class);
        waitFor("categories again", () -> row(R.id.list, R.id.txt_name, "Fotografo") != null);
        // Reset again so the awaited toast belongs to the services request, not the earlier
        // detail.
        ShadowToast.reset();
        row(R.id.list, R.id.txt_name, "Fotografo").performClick();
        waitForScreen(ServicesFragment.class);
        waitFor("the services' failure", () -> NETWORK_FAILURE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, view(R.id.progress).getVisibility());
    }

    @Test
    public void fullScreenGalleryOpensOnTheTappedItemAndPages() {
        // Three media in order: image, video, image; the video at index 1 is the one opened.
        business("galpro", "Yoga class", 3, 30.4, 20.0, false, "image/png", "video/mp4", "image/png");
        logIn(signUp("galuser"));
        launch();
        waitForScreen(DashboardFragment.class);
        waitFor("home", () -> row(R.id.rv_latest, R.id.txt_service, "Yoga class") != null);
        row(R.id.rv_latest, R.id.txt_service, "Yoga class").performClick();
        waitForScreen(ServiceDetailFragment.class);
        // The image_slider view wraps a ViewPager as its first child.
        ViewPager slider = (ViewPager) this.<ViewGroup>view(R.id.image_slider).getChildAt(0);
        // The adapter is set once the detail's media arrive, one page per media item.
        waitFor("slider", () -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);
        slider.setCurrentItem(1, false); // the user swipes to the second item and taps it
        // A short idle lets the pager lay out the page at its new position.
        idle(Duration.ofMillis(100));
        View page = null;
        // The page on screen is the child whose left edge equals the pager's scroll offset,
        // because child order need not match item order.
        for (int i = 0; i < slider.getChildCount(); i++) {
            if (slider.getChildAt(i).getLeft() == slider.getScrollX()) page = slider.getChildAt(i);
        }
        assertNotNull(page);
        page.performClick();
        waitForScreen(GalleryFullscreenFragment.class);
        Container pager = view(R.id.player_container);
        // Half a second for the fullscreen list to scroll to the tapped item and start its player.
        idle(Duration.ofMillis(500));
        LinearLayoutManager layout = (LinearLayoutManager) pager.getLayoutManager();
        // Position 1 shows the fullscreen view opened on the tapped item, not on the first.
        assertEquals(1, layout.findFirstCompletelyVisibleItemPosition());
        // The holder at position 1 is the video's player.
        ToroPlayer video = (ToroPlayer) pager.findViewHolderForAdapterPosition(1);
        assertTrue("the video on screen plays", video.isPlaying());

        pager.scrollBy(80, 0); // a swipe to the next item: the drag, then the fling
        pager.fling(4000, 0);
        // Thirty idles of 16 ms advance the clock frame by frame, 480 ms in all, so the fling
        // settles on the next item.
        for (int frame = 0; frame < 30; frame++) idle(Duration.ofMillis(16));
        assertEquals(2, layout.findFirstCompletelyVisibleItemPosition());
        // Scrolling the video off screen must pause it.
        assertTrue("the video off screen stops", !video.isPlaying());
    }

    /**
     * Runs with Italian resources, so the titles below are the Italian ones.
     */
    @Test
    @Config(qualifiers = "it")
    public void faqsListInTheDeviceLanguage() {
        logIn(signUp("faquser"));
        openFromDrawer(R.id.btn_faq, FaqFragment.class);
        // Three entries are expected, all attached at once.
        waitFor("faqs", () -> texts(R.id.recycler_view, R.id.txt_title).size() == 3);
        assertEquals("Come prenoto un servizio?", texts(R.id.recycler_view, R.id.txt_title).get(0));
        row(R.id.recycler_view, R.id.txt_title, "Quando pago?").performClick();
        // Tapping a title expands its row, showing the description.
        assertEquals(View.VISIBLE, row(R.id.recycler_view, R.id.txt_title, "Quando pago?").findViewById(R.id.layout_description).getVisibility());
    }

    @Test
    public void supportRefusesAnEmptyFieldAndSendsAFullMessage() {
        logIn(signUp("supportuser"));
        openFromDrawer(R.id.btn_support, SupportFragment.class);
        // Only the email is filled, so the send is refused with the require_fields toast and the
        // screen stays.
        this.<ViewEditText>view(R.id.et_email).setText("supportuser@mail.example");
        view(R.id.btn_send).performClick();
        assertEquals(app().getString(R.string.require_fields), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof SupportFragment);

        this.<ViewEditText>view(R.id.et_message).setText("The calendar does not open");
        // With both fields filled, the send succeeds and returns to the dashboard.
        view(R.id.btn_send).performClick();
        waitForScreen(DashboardFragment.class);
        assertEquals(app().getString(R.string.success_email_send), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingTheAppGrantsPremiumOnce() {
        Account account = logIn(signUp("shareuser"));
        openFromDrawer(R.id.btn_share_app, ShareAppFragment.class);
        view(R.id.btn_share).performClick();
        // The share button starts an activity for a result; the test takes that intent and answers
        // it as cancelled.
        Intent cancelled = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        shadowOf(controller.get()).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        idle(Duration.ofMillis(200));
        // A cancelled share leaves premium at 0; the idle gives any request time to land before
        // the server is asked.
        assertEquals(0, me(account).get("premium").getAsInt());

        view(R.id.btn_share).performClick();
        Intent shared = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // Only an OK result grants premium; the wait polls the server's user record.
        shadowOf(controller.get()).receiveResult(shared, Activity.RESULT_OK, null);
        waitFor("premium", () -> me(account).get("premium").getAsInt() == 1);
        assertEquals(1, me(account).get("premium_has_shared").getAsInt());
        // A second share request with the same token is answered 409, so premium is granted once.
        assertEquals(409, call("subscriptions/share", account.token).get("code").getAsInt());
    }

    @Test
    public void inviteShowsTheCodeSharesALinkWithItAndSavesThePaypalAddress() {
        Account account = signUp("inviteuser");
        String code = account.user.inviteCode;
        account.user.inviteCode = null; // not stored yet: the screen fetches it
        logIn(account);
        openFromDrawer(R.id.btn_invite_friend, InviteFragment.class);
        // The code appears only once the screen has fetched it from the server.
        waitFor("invite code", () -> code.equals(this.<TextView>view(R.id.txt_invite_code).getText().toString()));
        view(R.id.btn_share).performClick();
        idle(Duration.ofMillis(200));
        // Sharing goes through a chooser started on the application; its wrapped EXTRA_INTENT
        // carries the text with the invite link.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("invite_code=" + code));

        view(R.id.btn_paypal_settings).performClick();
        waitForScreen(InvitePaymentDetailFragment.class);
        // The address is typed into a plain EditText on the payment detail screen.
        this.<EditText>view(R.id.et_email).setText("payout@mail.example");
        view(R.id.btn_save).performClick();
        waitForScreen(InviteFragment.class);
        // The saved address must reach both the server and the locally stored user.
        assertEquals("payout@mail.example", me(account).get("paypal_email").getAsString());
        assertEquals("payout@mail.example", LocalStorage.getUser().paypalEmail);
    }

    // ---------------------------------------------------------------------------------------------

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Launches, waits for the dashboard, taps the given button there and waits for the target
     * screen; the button must be found in the dashboard's own view.
     */
    private void openFromDrawer(int button, Class<? extends androidx.fragment.app.Fragment> screen) {
        launch();
        waitForScreen(DashboardFragment.class);
        view(button).performClick();
        waitForScreen(screen);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // Looks the id up in the current fragment's root view; the unchecked cast lets the caller
        // choose the type, and a wrong type fails where the result is assigned.
        return (T) current().requireView().findViewById(id);
    }

    /** The text each row of a list shows in its view textId. */
    private List<String> texts(int list, int textId) {
        // Reads only attached children, so rows scrolled out or not yet laid out are missing; a
        // row without textId throws.
        List<String> texts = new ArrayList<>();
        RecyclerView rv = view(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The row of a list whose view textId shows the text, or null. */
    private View row(int list, int textId, String text) {
        RecyclerView rv = view(list);
        // The index from texts is a child index, since both walk getChildAt in the same order;
        // with duplicate texts the first match wins.
        int i = texts(list, textId).indexOf(text);
        return i < 0 ? null : rv.getChildAt(i);
    }

    private static JsonObject me(Account account) {
        // The server's user record, read with the account's token, so assertions see what was
        // stored rather than what the screen shows.
        return call("users/me", account.token).getAsJsonObject("data").getAsJsonObject("user");
    }

    /** A business set up from its owner's device: profile in a category, one service with media. */
    private static Account business(String name, String service, int category, double lat, double lon,
                                    boolean premium, String... mediaTypes) {
        // For name homefar the profile gets company_name homefar, address Via homefar 1, a fixed
        // phone, the coordinates and one category; the service goes as form pairs with price 2500
        // and duration 60.
        return business(name, "{\"company_name\":\"" + name + "\",\"address\":\"Via " + name + " 1\",\"phone\":\"+39 02 555 0101\",\"lat\":"
                + lat + ",\"lon\":" + lon + ",\"categories\":[" + category + "]}", premium,
                new String[]{"title", service, "price", "2500", "duration", "60", "duration_type", "0"}, mediaTypes);
    }
}
