/*
 * Robolectric tests of the search screens. They cover the map search with its category and online
 * filters, list mode, search by name, a business's profile, feedbacks, and reports of a user or a
 * category. Businesses, bookings and feedbacks from other accounts are created through backend
 * calls; only the client runs through the app. Many steps depend on network threads, so idle()
 * waits in real time before running the main looper. Reports have no listing endpoint, so
 * reported() reads the local backend's store by reflection.
 */
package com.fenlenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.CategoryModel;
import com.fenlenia.ui.business.profile_detail.UserProDetailFragment;
import com.fenlenia.ui.dashboard.DashboardFragment;
import com.fenlenia.ui.feedback.FeedbacksFragment;
import com.fenlenia.ui.search.SearchProFragment;
import com.fenlenia.ui.search.SearchProListModeFragment;
import com.fenlenia.ui.search.SearchUsersFragment;
import com.fenlenia.ui.view.InstantAutoComplete;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import localbackend.LocalBackend;

/** Search: map search and list mode, search by name, a business's profile, feedbacks, reports. */
public class SearchTest extends AppTestCase {
    private static final int HAIRDRESSER = 1, TRAINER = 3, PHOTOGRAPHER = 4; // seeded categories

    @Test
    public void mapShowsTheRegionsBusinessesFiltersNarrowThemAndListModeShowsThem() {
        // Three businesses lie near each other and one in Berlin; the map's region excludes the
        // far one. Online flags: Cut off, Trim and Fit on, Far on.
        business("mapcut", "Cut Roma", 42.50, 12.60, false, HAIRDRESSER);
        business("maptrim", "Trim Terni", 42.56, 12.64, true, HAIRDRESSER);
        business("mapfit", "Fit Rieti", 42.40, 12.86, true, TRAINER);
        business("mapfar", "Far Berlin", 52.52, 13.40, true, TRAINER);
        // The location permission is not granted: the map still searches the region it shows.
        logIn(signUp("mapclient"));
        SearchProFragment search = openSearch();
        GoogleMap map = map(search.requireView().findViewById(R.id.map));
        // The location permission is not granted, so the markers come from the region the map
        // shows.
        waitFor("markers of the region", () -> titles(map).equals(Set.of("Cut Roma", "Trim Terni", "Fit Rieti")));
        // get() throws if no marker has that title.
        Marker marker = map.getMarkers().stream().filter(m -> m.getTitle().equals("Fit Rieti")).findFirst().get();
        View window = map.getInfoWindowAdapter().getInfoContents(marker);
        assertEquals("Personal trainer", ((TextView) window.findViewById(R.id.txt_category)).getText().toString());
        // The business() helper builds the address as "Via " + username + " 1".
        assertEquals("Via mapfit 1", ((TextView) window.findViewById(R.id.txt_address)).getText().toString());

        InstantAutoComplete category = search.requireView().findViewById(R.id.et_category);
        waitFor("categories", () -> category.getAdapter() != null && category.getAdapter().getCount() > 0);
        category.showDropDown();
        ListView choices = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        int index = 0;
        while (((CategoryModel) choices.getItemAtPosition(index)).categoryID != HAIRDRESSER) index++;
        choices.performItemClick(choices.getAdapter().getView(index, null, choices), index, index);
        // Filtering is checked right away, with no wait: the hairdressers Cut and Trim remain.
        assertEquals(Set.of("Cut Roma", "Trim Terni"), titles(map));
        search.requireView().findViewById(R.id.sw_online).performClick();
        // The online switch removes Cut Roma, which is offline.
        assertEquals(Set.of("Trim Terni"), titles(map));
        category.setText("");
        // Clearing the category keeps the online filter: Trim and Fit are online and in the
        // region, while Far Berlin stays out.
        assertEquals(Set.of("Trim Terni", "Fit Rieti"), titles(map));

        search.requireView().findViewById(R.id.btn_list_mode).performClick();
        waitForScreen(SearchProListModeFragment.class);
        idle();
        // A TreeSet compares the list rows without regard to their order.
        assertEquals(Set.of("Trim Terni", "Fit Rieti"), new TreeSet<>(rows(R.id.list, R.id.txt_company_name)));
    }

    @Test
    public void searchByNameNeedsThreeLettersAndFindsByCompanyOrUsername() {
        // The username "zedsmith" does not contain "aur", so the match at "aur" must come from the
        // company name.
        business("zedsmith", "Salone Aurora", 0, 0, false, HAIRDRESSER);
        business("kimbo", "Kim Nails", 0, 0, false, HAIRDRESSER);
        logIn(signUp("nameclient"));
        openSearchUsers();
        search("");
        assertEquals(string(R.string.require_username), ShadowToast.getTextOfLatestToast());
        search("au");
        // Two letters trigger no search, so the list never gets an adapter.
        assertNull(((RecyclerView) current().requireView().findViewById(R.id.list)).getAdapter());
        search("aur");
        waitFor("found by company", () -> rows(R.id.list, R.id.txt_fullname).equals(List.of("zedsmith")));
        // "Kim Nails" does not contain "kimb", so this match comes from the username.
        search("kimb");
        waitFor("found by username", () -> rows(R.id.list, R.id.txt_fullname).equals(List.of("kimbo")));
    }

    @Test
    public void profileShowsServicesGalleryClosingDaysAndRatingAndReportsTheUser() {
        Account shop = business("profshop", "Studio Profilo", 0, 0, false, TRAINER);
        // Two uploaded media make the gallery counter read "1/2".
        assertOk(multipart("business/medias/add", shop.token, new String[0], "image/png"));
        assertOk(multipart("business/medias/add", shop.token, new String[0], "image/png"));
        rate(shop, signUp("profrater"), 4, "Good");
        Account me = logIn(signUp("profclient"));
        openProfile("Studio Profilo");

        View view = current().requireView();
        assertEquals(List.of("Service profshop"), rows(R.id.rv_services, R.id.txt_service));
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_slider).getVisibility());
        assertEquals("1/2", ((TextView) view.findViewById(R.id.txt_gallery_counter)).getText().toString());
        String info = texts(view.findViewById(R.id.ll_info));
        // business() closes every shop on weekday 1, so the info block names the weekday at index
        // 1.
        assertTrue(info, info.contains(string(R.string.close_weekdays)) && info.contains(app().getResources().getStringArray(R.array.weekdays)[1]));
        RatingBar rate = view.findViewById(R.id.rb_rate);
        assertEquals(View.VISIBLE, rate.getVisibility());
        // With a single rating of 4, the bar shows 4.
        assertEquals(4f, rate.getRating(), 0.01);

        menu(view.findViewById(R.id.toolbar), R.id.nav_report_user);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The report is only visible in the backend's private store, so it is polled there.
        waitFor("user report stored", () -> reported("user", shop.user.userID, me.user.userID));
    }

    @Test
    public void feedbacksListTheBusinesssFeedbacksNewestFirst() {
        Account shop = business("fbshop", "Feedback Bar", 0, 0, false, HAIRDRESSER);
        // fbfirst rates before fbsecond, so newest first puts fbsecond on top.
        rate(shop, signUp("fbfirst"), 5, "Perfect");
        rate(shop, signUp("fbsecond"), 3, "So so");
        logIn(signUp("fbclient"));
        openProfile("Feedback Bar");
        String info = texts(current().requireView().findViewById(R.id.ll_info));
        current().requireView().findViewById(R.id.btn_feedbacks).performClick();
        waitForScreen(FeedbacksFragment.class);
        waitFor("feedbacks", () -> rows(R.id.list, R.id.txt_user).equals(List.of("fbsecond", "fbfirst")));
        assertEquals(List.of("So so", "Perfect"), rows(R.id.list, R.id.txt_message));

        // Back on the profile, fetched again, its info block shows once.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(UserProDetailFragment.class);
        idle();
        // After going back, the profile is fetched again. Its info text must equal the earlier
        // one, so the rows are not added twice.
        assertEquals(info, texts(current().requireView().findViewById(R.id.ll_info)));
    }

    @Test
    public void reportACategoryFromTheSearchMenu() {
        Account me = logIn(signUp("catclient"));
        SearchProFragment search = openSearch();
        InstantAutoComplete category = search.requireView().findViewById(R.id.et_category);
        waitFor("categories", () -> category.getAdapter() != null && category.getAdapter().getCount() > 0);
        // The report item is on the dashboard's toolbar, not on the search fragment's.
        menu(((DashboardFragment) current()).mView.toolbar, R.id.nav_report);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        android.app.AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        int index = 0;
        while (!choices.getListView().getAdapter().getItem(index).toString().equals("Fotografo")) index++; // PHOTOGRAPHER
        shadowOf(choices).clickOnItem(index);
        waitFor("category report stored", () -> reported("category", PHOTOGRAPHER, me.user.userID));
        waitFor("its confirmation", () -> string(R.string.success_report_category).equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------------------------------------
    // Through the app
    // ---------------------------------------------------------------------------------------------

    private SearchProFragment openSearch() {
        launch();
        waitForScreen(DashboardFragment.class);
        DashboardFragment dashboard = (DashboardFragment) current();
        // The click goes to the bottom navigation's item view, so it takes the same path as a tap.
        dashboard.mView.bottomNav.findViewById(R.id.nav_search).performClick();
        waitFor("search tab", () -> dashboard.getChildFragmentManager().findFragmentById(R.id.container) instanceof SearchProFragment);
        idle();
        // Returns the fragment inside the dashboard's child container; the search screen is a tab,
        // not a top-level screen.
        return (SearchProFragment) dashboard.getChildFragmentManager().findFragmentById(R.id.container);
    }

    private void openSearchUsers() {
        openSearch().requireView().findViewById(R.id.btn_search_user).performClick();
        waitForScreen(SearchUsersFragment.class);
    }

    private void search(String text) {
        ((TextView) current().requireView().findViewById(R.id.et_text)).setText(text);
        current().requireView().findViewById(R.id.btn_search).performClick();
        idle();
    }

    private void openProfile(String company) {
        openSearchUsers();
        search(company);
        RecyclerView list = current().requireView().findViewById(R.id.list);
        // Exactly one result is expected, so the first child is the searched company.
        waitFor("search result", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitForScreen(UserProDetailFragment.class);
        waitFor("profile", () -> company.equals(((TextView) current().requireView().findViewById(R.id.txt_company_name)).getText().toString()));
        idle();
    }

    /** Lets the network threads answer (300 ms), then runs what they posted to the main looper. */
    private static void idle() {
        try {
            // Network threads run outside the main looper, so only real time lets them answer. An
            // interrupt is turned into AssertionError, which keeps callers free of checked
            // exceptions.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle(java.time.Duration.ofMillis(100));
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String string(int id) {
        return app().getString(id);
    }

    private static GoogleMap map(MapView view) {
        GoogleMap[] map = new GoogleMap[1];
        // The callback runs on the main looper, so idle() lets it fill the one-slot array a lambda
        // can write to; the result is null if it never ran.
        view.getMapAsync(googleMap -> map[0] = googleMap);
        idle();
        return map[0];
    }

    private static Set<String> titles(GoogleMap map) {
        // A set, so both order and repeated titles are ignored.
        return map.getMarkers().stream().map(Marker::getTitle).collect(Collectors.toSet());
    }

    private List<String> rows(int listId, int textId) {
        RecyclerView list = current().requireView().findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Unlike texts(), this casts every row's view, so every row must contain textId. It
            // reads only laid-out children and does not idle first.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static String texts(LinearLayout layout) {
        StringBuilder all = new StringBuilder();
        // Every child of the layout must be a TextView; the texts are joined with newlines, so
        // whole blocks can be compared.
        for (int i = 0; i < layout.getChildCount(); i++) all.append(((TextView) layout.getChildAt(i)).getText()).append('\n');
        return all.toString();
    }

    private static void menu(com.fenlenia.ui.view.FlexiToolbar toolbar, int itemId) {
        toolbar.getToolbar().getMenu().performIdentifierAction(itemId, 0);
        // Menu actions often open a dialog or start a request, so the looper is idled before the
        // caller looks for the result.
        idle();
    }

    // ---------------------------------------------------------------------------------------------
    // Other devices, through the backend
    // ---------------------------------------------------------------------------------------------

    /** A visible business (profile info and an enabled service), closed on Mondays. */
    private static Account business(String username, String company, double lat, double lon, boolean online, int category) {
        // The profile is written as lenient JSON, with unquoted keys and single-quoted strings.
        // For example, ("mapfit", "Fit Rieti", 42.40, 12.86, true, TRAINER) yields address "Via
        // mapfit 1" and category [3]. It also yields a service titled "Service mapfit" with online
        // "1", and a closing on weekday 1.
        return business(username, "{company_name:'" + company + "',address:'Via " + username + " 1',lat:" + lat + ",lon:" + lon
                + ",categories:[" + category + "],close_weekdays:[{weekday:1}]}", false,
                new String[]{"title", "Service " + username, "price", "2000", "duration", "1", "online", online ? "1" : "0"});
    }

    /** The client books the shop's service, the shop confirms, the client pays and rates it. */
    private static void rate(Account shop, Account client, int rating, String message) {
        // The shop's first service, listed without a token.
        int serviceId = call("services/list", null, "user_id", "" + shop.user.userID).getAsJsonObject("data")
                .getAsJsonArray("services").get(0).getAsJsonObject().get("service_id").getAsInt();
        // Start time in epoch seconds, one day (86400 s) ahead.
        long start = System.currentTimeMillis() / 1000 + 86400;
        assertOk(postJson("bookings/add", client.token, "{service_id:" + serviceId + ",start_date:" + start
                + ",client_name:'" + client.user.username + "'}"));
        JsonArray bookings = call("bookings/date/list", client.token, "start_date", "" + start, "end_date", "" + start)
                .getAsJsonObject("data").getAsJsonArray("bookings");
        // Takes the last booking listed for that moment, which the test expects to be the one just
        // added.
        String booking = bookings.get(bookings.size() - 1).getAsJsonObject().get("booking_id").getAsString();
        // Status "1" is the shop's confirmation, which comes before payment.
        call("shops/bookings/status/edit", shop.token, "booking_id", booking, "status", "1");
        // Payment goes through the payment intent that bookings/pay returns, completed by paid().
        paid(call("bookings/pay", client.token, "booking_id", booking).getAsJsonObject("data")
                .getAsJsonObject("stripe").get("paymentIntent").getAsString());
        assertOk(call("feedbacks/add", client.token, "booking_id", booking, "rating", "" + rating, "message", message));
    }

    /** Whether the backend keeps a report of that kind, target and reporter (it has no endpoint that lists them). */
    private static boolean reported(String kind, int target, int reporter) {
        try {
            Field storeField = LocalBackend.class.getDeclaredField("store");
            storeField.setAccessible(true);
            // Reads the private "store" of the shared backend instance, then its "reports" list.
            Object store = storeField.get(backend);
            Field reportsField = store.getClass().getDeclaredField("reports");
            reportsField.setAccessible(true);
            // Holds the store's monitor while scanning the list. Each report is a JsonObject with
            // kind, target_id and reporter_id.
            synchronized (store) {
                return ((List<?>) reportsField.get(store)).stream().map(r -> (JsonObject) r).anyMatch(r -> kind.equals(r.get("kind").getAsString())
                        && r.get("target_id").getAsInt() == target && r.get("reporter_id").getAsInt() == reporter);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
