/*
 * Exercises the business owner's screens under Robolectric: business dashboard, profile editing,
 * media gallery, service management and subscription. Each test signs up and logs in an account,
 * then reaches the business dashboard through the home dashboard's services button. It clicks real
 * views and answers the dialogs and activity-for-result intents the screens start, as a picker,
 * trimmer or date picker would. Results are checked on screen and against the server through API
 * calls with the account's token. The click and answer helpers idle the main looper, so each
 * step's callbacks run before the next step begins.
 */
package com.fenlenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.fenlenia.ui.business.DashboardBusinessFragment;
import com.fenlenia.ui.business.gallery.GalleryFragment;
import com.fenlenia.ui.business.profile.ProfileBusinessFragment;
import com.fenlenia.ui.business.services.ServiceDetailManagerFragment;
import com.fenlenia.ui.business.services.ServicesManagerFragment;
import com.fenlenia.ui.dashboard.DashboardFragment;
import com.fenlenia.ui.general.GalleryFullscreenFragment;
import com.fenlenia.ui.subscription.SubscriptionFragment;
import com.fenlenia.ui.view.InstantAutoComplete;
import com.fenlenia.ui.view.ViewEditText;
import com.fenlenia.utils.DateUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

public class BusinessTest extends AppTestCase {

    @Test
    public void dashboardListsMissingSectionsUntilTheBusinessIsFilled() throws Exception {
        Account shop = openBusinessDashboard("shop1");
        waitFor("business info", () -> view(R.id.layout_info).getVisibility() == View.VISIBLE);
        // A new business lacks both information and services; the alert joins the two section
        // names with a comma.
        assertEquals(getString(R.string.informations) + "," + getString(R.string.services), text(R.id.txt_alert_sections));

        // Both sections are filled directly through the API, not through the screens.
        assertOk(postJson("business/edit", shop.token, "{\"company_name\":\"Barberia\",\"address\":\"Via Roma 1\",\"lat\":45.1,\"lon\":9.1}"));
        call("shops/services/add", shop.token, "title", "Taglio", "price", "2000", "duration", "30");
        // Leaving and reopening the business dashboard makes it read the business again.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(DashboardFragment.class);
        ((DashboardFragment) current()).mView.btnServices.performClick();
        waitForScreen(DashboardBusinessFragment.class);
        // Once both sections are complete the alert is hidden and the header says the profile is
        // visible.
        waitFor("visible", () -> view(R.id.txt_alert_sections).getVisibility() == View.GONE);
        assertEquals("Il tuo profilo è ora visibile agli altri utenti in mappa", text(R.id.txt_info_header));
    }

    @Test
    public void profileSavesInfoPositionClosingsCategoriesAndPhotoAndRefusesATakenLocation() throws Exception {
        // Another business already occupies 45.2, 9.2, the spot the first save below tries.
        business("other2", "{\"company_name\":\"Altro\",\"address\":\"Via Po 2\",\"lat\":45.2,\"lon\":9.2}", false, null);
        Account shop = openBusinessDashboard("shop2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.btn_profile);
        waitForScreen(ProfileBusinessFragment.class);
        waitFor("profile loaded", () -> !text(R.id.txt_payment_cash_info).isEmpty());

        // The edit button starts a picker; answering with a file URI of a real PNG uploads the
        // photo, seen once profile_url is non-empty.
        click(R.id.btn_edit_profile);
        answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("face.png", 40, 30))));
        waitFor("photo uploaded", () -> !user(shop).get("profile_url").getAsString().isEmpty());

        this.<ViewEditText>view(R.id.vet_company_name).setText("Sartoria Rossi");
        this.<ViewEditText>view(R.id.vet_description).setText("Abiti su misura");
        this.<ViewEditText>view(R.id.vet_address).setText("Via Dante 3");
        // The two ticked boxes are stored as two close weekdays, checked below as 0 and 1.
        this.<CheckBox>view(R.id.cb_1).performClick();
        this.<CheckBox>view(R.id.cb_7).performClick();
        // DatePickerDialog months are 0-based: 7 is August, so 2030, 7, 1 shows as 01-08-2030.
        pickDate(R.id.btn_close_from, 2030, 7, 1);
        pickDate(R.id.btn_close_to, 2030, 7, 20);
        assertEquals("01-08-2030", text(R.id.txt_close_from));

        InstantAutoComplete category = view(R.id.et_category);
        for (String typed : new String[]{"Parr", "Estet"}) { // a second existing category is still suggested
            category.setText(typed);
            // Each typed prefix must narrow the suggestions to exactly one before it is completed.
            waitFor("suggestion", () -> category.getAdapter().getCount() == 1);
            // The click opens the dropdown; selecting row 0 and completing adds that category.
            category.performClick();
            idle(Duration.ofMillis(50));
            category.setListSelection(0);
            idle(Duration.ofMillis(50));
            category.performCompletion();
        }
        // A name with no match opens a dialog that creates the category; saving it adds a third.
        category.setText("Sartoria");
        waitFor("new category dialog", () -> dialog() instanceof AlertDialog);
        dialog().findViewById(R.id.btn_save).performClick();

        // The camera position is what the profile saves as its location.
        moveMap(45.2, 9.2);
        click(R.id.btn_save);
        // The save at the other business's spot is refused with a toast, and the screen stays.
        waitFor("refusal", () -> getString(R.string.error_code_location_already_exists).equals(ShadowToast.getTextOfLatestToast()));
        moveMap(45.3, 9.3);
        // Coordinates are shown with four decimals.
        assertEquals("Lat: 45.3000 Lon: 9.3000", text(R.id.txt_coordinates));
        click(R.id.btn_save);
        waitForScreen(DashboardBusinessFragment.class);

        JsonObject me = user(shop);
        assertEquals("Sartoria Rossi", me.get("company_name").getAsString());
        assertEquals("Via Dante 3", me.get("address").getAsString());
        assertEquals(45.3, me.get("lat").getAsDouble(), 1e-6);
        assertEquals("[{\"weekday\":0},{\"weekday\":1}]", me.get("close_weekdays").toString());
        // close_to is stored in seconds, so it is multiplied by 1000 before formatting.
        assertEquals("20-08-2030", DateUtils.getDateAsString(me.get("close_to").getAsLong() * 1000));
        JsonArray categories = me.getAsJsonArray("categories");
        // Two categories picked from suggestions plus the newly created one.
        assertEquals(3, categories.size());
        assertTrue(categories.toString().contains("\"Parrucchiere\"") && categories.toString().contains("\"Estetista\"")
                && categories.toString().contains("\"Sartoria\""));

        // Back from the gallery, the profile shows each category once.
        click(R.id.btn_profile);
        waitForScreen(ProfileBusinessFragment.class);
        waitFor("categories", () -> this.<ViewGroup>view(R.id.layout_categories).getChildCount() == 3);
        // The old adapter is kept so the wait below can tell when the returning screen has rebuilt
        // it; the count is then checked for duplicates.
        Object adapter = this.<InstantAutoComplete>view(R.id.et_category).getAdapter();
        click(R.id.btn_gallery);
        waitForScreen(GalleryFragment.class);
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(ProfileBusinessFragment.class);
        waitFor("categories again", () -> this.<InstantAutoComplete>view(R.id.et_category).getAdapter() != adapter);
        assertEquals(3, this.<ViewGroup>view(R.id.layout_categories).getChildCount());
    }

    @Test
    public void galleryUploadsAPhotoAndAVideoAndDeletesOne() throws Exception {
        Account shop = openBusinessDashboard("shop3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.btn_profile);
        waitForScreen(ProfileBusinessFragment.class);
        waitFor("profile loaded", () -> !text(R.id.txt_payment_cash_info).isEmpty());
        click(R.id.btn_gallery);
        waitForScreen(GalleryFragment.class);

        // In the add dialog, entry 0 is the camera, 1 a picked photo and 2 a video.
        click(R.id.fab_add);
        choose(0); // the camera, cancelled: its empty file is not sent (checked once the photo below is listed)
        answer(Activity.RESULT_CANCELED, new Intent());

        click(R.id.fab_add);
        choose(1);
        // A photo picked from another app's provider. (A camera shot in the app's FileProvider is not
        // decodable here: Robolectric's legacy ImageDecoder lacks SDK 35's file-descriptor source.)
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/photo.png");
        // The shadow content resolver serves these PNG bytes for the content URI, as another app's
        // provider would.
        byte[] png = Files.readAllBytes(image("photo.png", 40, 40).toPath());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
        answer(Activity.RESULT_OK, new Intent().setData(photo));
        waitFor("photo listed", () -> this.<RecyclerView>view(R.id.list).getAdapter().getItemCount() == 1);
        assertEquals("the cancelled camera sent nothing", 0, ShadowToast.shownToastCount());

        click(R.id.fab_add); // an empty photo file is refused, and not sent again ahead of the next video
        choose(1);
        Uri empty = Uri.parse("content://com.android.providers.media.documents/document/empty.png");
        // This URI serves zero bytes, an empty file.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(empty, () -> new ByteArrayInputStream(new byte[0]));
        answer(Activity.RESULT_OK, new Intent().setData(empty));
        waitFor("refusal", () -> "Missing file".equals(ShadowToast.getTextOfLatestToast()));

        click(R.id.fab_add);
        choose(2);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // A short byte file written as clip.mp4; its exact bytes are compared with the uploaded
        // copy below.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 1, 2, 3});
        // The first answer returns the picked clip; the screen then starts the trimmer, answered
        // by the next call.
        answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        answer(Activity.RESULT_OK, null); // the trimmer echoes its intent, which holds the path
        waitFor("video listed", () -> this.<RecyclerView>view(R.id.list).getAdapter().getItemCount() == 2);
        JsonArray medias = call("business/medias/list", shop.token).getAsJsonObject("data").getAsJsonArray("medias");
        assertEquals(2, medias.size());
        // Type 0 for the photo and 1 for the video, in upload order.
        assertEquals(0, medias.get(0).getAsJsonObject().get("type").getAsInt());
        assertEquals(1, medias.get(1).getAsJsonObject().get("type").getAsInt());
        assertArrayEquals(Files.readAllBytes(clip.toPath()), download(medias.get(1).getAsJsonObject().get("url").getAsString()));

        View removed = row(R.id.list, 0).findViewById(R.id.btn_delete);
        removed.performClick();
        // The delete asks for confirmation; the positive button confirms it.
        this.<AlertDialog>dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("photo deleted", () -> this.<RecyclerView>view(R.id.list).getAdapter().getItemCount() == 1);
        // The latest dialog before the second tap, compared afterwards to show that none was
        // opened.
        Dialog latest = dialog();
        removed.performClick(); // the leaving row, tapped again before the next layout pass: ignored
        assertEquals("no new dialog", latest, dialog());
        medias = call("business/medias/list", shop.token).getAsJsonObject("data").getAsJsonArray("medias");
        assertEquals(1, medias.size());
        assertEquals(1, medias.get(0).getAsJsonObject().get("type").getAsInt());
        // The remaining video opens in fullscreen with only one item.
        row(R.id.list, 0).performClick();
        waitForScreen(GalleryFullscreenFragment.class);
        assertEquals("the deleted photo is gone", 1, this.<RecyclerView>view(R.id.player_container).getAdapter().getItemCount());
    }

    @Test
    public void servicesAreCreatedWithAnImageEditedDisabledAndDeleted() throws Exception {
        Account shop = openBusinessDashboard("shop4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.btn_services);
        waitForScreen(ServicesManagerFragment.class);
        click(R.id.btn_add);
        waitForScreen(ServiceDetailManagerFragment.class);

        // Two images of different sizes, so the one kept can be told apart by its bytes.
        File kept = image("kept.png", 30, 30), dropped = image("dropped.png", 50, 20);
        for (File picked : new File[]{kept, dropped}) {
            click(R.id.btn_add_image);
            choose(0);
            answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        View newest = row(R.id.rv_gallery, 0).findViewById(R.id.btn_delete); // the newest, shown first
        newest.performClick();
        newest.performClick(); // tapped again before the next layout pass: the other image stays
        // Only one image is left after the double tap.
        assertEquals(1, this.<RecyclerView>view(R.id.rv_gallery).getAdapter().getItemCount());
        this.<ViewEditText>view(R.id.et_title).setText("Orlo");
        this.<ViewEditText>view(R.id.et_description).setText("Orlo ai pantaloni");
        // The comma decimal 12,50 is stored as the integer 1250.
        this.<ViewEditText>view(R.id.et_price).setText("12,50");
        this.<ViewEditText>view(R.id.et_duration).setText("20");
        click(R.id.btn_save);
        waitForScreen(ServicesManagerFragment.class);
        waitFor("service listed", () -> this.<RecyclerView>view(R.id.list).getAdapter().getItemCount() == 1);
        JsonObject service = services(shop).get(0).getAsJsonObject();
        assertEquals(1250, service.get("price").getAsInt());
        JsonArray medias = service.getAsJsonArray("medias");
        assertEquals(1, medias.size());
        // The server's only image is byte for byte the kept file.
        assertArrayEquals(Files.readAllBytes(kept.toPath()), download(medias.get(0).getAsJsonObject().get("url").getAsString()));

        // Saved before its detail has been handled: refused, and not created as a second service.
        row(R.id.list, 0).performClick();
        ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().executePendingTransactions();
        // The navigation runs without idling the looper, so the detail's data request has not
        // answered and the title is still empty.
        assertEquals("not loaded yet", "", this.<ViewEditText>view(R.id.et_title).getText());
        this.<ViewEditText>view(R.id.et_title).setText("Orlo e cuciture");
        this.<ViewEditText>view(R.id.et_description).setText("Orlo ai pantaloni");
        this.<ViewEditText>view(R.id.et_price).setText("12,50");
        this.<ViewEditText>view(R.id.et_duration).setText("20");
        view(R.id.btn_save).performClick();
        // Waits for either outcome, then the asserts below tell which one happened.
        waitFor("the save answered", () -> getString(R.string.error_code_generic).equals(ShadowToast.getTextOfLatestToast())
                || !(current() instanceof ServiceDetailManagerFragment));
        assertEquals(1, services(shop).size());
        assertEquals(getString(R.string.error_code_generic), ShadowToast.getTextOfLatestToast());
        // Once the detail loads, its stored title replaces the typed one, so the edit is typed
        // again and now saves.
        waitFor("detail", () -> "Orlo".equals(this.<ViewEditText>view(R.id.et_title).getText()));
        this.<ViewEditText>view(R.id.et_title).setText("Orlo e cuciture");
        click(R.id.btn_save);
        waitForScreen(ServicesManagerFragment.class);
        waitFor("edited", () -> "Orlo e cuciture".equals(((TextView) row(R.id.list, 0).findViewById(R.id.txt_name)).getText().toString()));

        row(R.id.list, 0).performClick();
        waitForScreen(ServiceDetailManagerFragment.class);
        waitFor("detail", () -> view(R.id.btn_disable).getVisibility() == View.VISIBLE);
        click(R.id.btn_add_image); // an existing service uploads and removes its images at once
        choose(0);
        answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("added.png", 20, 20))));
        waitFor("image added", () -> this.<RecyclerView>view(R.id.rv_gallery).getAdapter().getItemCount() == 2);
        // Deleting the added image at position 1 removes it on the server without a separate save.
        row(R.id.rv_gallery, 1).findViewById(R.id.btn_delete).performClick();
        waitFor("image removed", () -> services(shop).get(0).getAsJsonObject().getAsJsonArray("medias").size() == 1);
        medias = services(shop).get(0).getAsJsonObject().getAsJsonArray("medias");
        assertArrayEquals(Files.readAllBytes(kept.toPath()), download(medias.get(0).getAsJsonObject().get("url").getAsString()));
        click(R.id.btn_disable);
        // Disabling flips the button to its enable label and sets enabled to 0 on the server.
        waitFor("disabled", () -> getString(R.string.service_enable).equals(text(R.id.btn_disable)));
        assertEquals(0, services(shop).get(0).getAsJsonObject().get("enabled").getAsInt());

        ArrayList<View> delete = new ArrayList<>(); // the gallery's rows have a btn_delete too
        // The service's delete button is found by its label, not by id.
        current().requireView().findViewsWithText(delete, getString(R.string.delete), View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();
        // The positive button of the confirmation deletes the service and returns to the list.
        this.<AlertDialog>dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForScreen(ServicesManagerFragment.class);
        waitFor("deleted", () -> this.<RecyclerView>view(R.id.list).getAdapter().getItemCount() == 0);
        assertEquals(0, services(shop).size());
    }

    @Test
    public void disablingAServiceDeletedOnAnotherDeviceShowsTheRefusal() throws Exception {
        Account shop = openBusinessDashboard("shop6");
        // A service with one image, added through the API before the screen opens.
        assertOk(multipart("shops/services/add", shop.token, new String[]{"title", "Piega", "price", "1500", "duration", "30"}, "image/png"));
        click(R.id.btn_services);
        waitForScreen(ServicesManagerFragment.class);
        // The adapter may not exist yet, so it is null-checked before its count.
        waitFor("service listed", () -> this.<RecyclerView>view(R.id.list).getAdapter() != null
                && this.<RecyclerView>view(R.id.list).getAdapter().getItemCount() == 1);
        row(R.id.list, 0).performClick();
        waitForScreen(ServiceDetailManagerFragment.class);
        waitFor("detail", () -> view(R.id.btn_disable).getVisibility() == View.VISIBLE);

        // The service is deleted through the API while its detail is still shown.
        assertOk(call("shops/services/delete", shop.token, "service_id",
                services(shop).get(0).getAsJsonObject().get("service_id").getAsString()));
        click(R.id.btn_disable);
        // The server's refusal text is shown, and the button keeps its disable label.
        waitFor("refusal", () -> "Service not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(getString(R.string.service_disable), text(R.id.btn_disable));
    }

    @Test
    public void subscriptionStaysUnpaidUntilBillingOwnsAPurchase() throws Exception {
        logIn(signUp("shop5"));
        launch();
        waitForScreen(DashboardFragment.class);
        ((DashboardFragment) current()).mView.btnSubscription.performClick();
        waitForScreen(SubscriptionFragment.class);
        // Subscribing is possible only once the price shows and the button is visible and enabled.
        waitFor("offer", () -> view(R.id.txt_price).getVisibility() == View.VISIBLE && view(R.id.btn_subscribe).isEnabled()
                && view(R.id.btn_subscribe).getVisibility() == View.VISIBLE);
        assertTrue(text(R.id.txt_price).contains(BillingClient.PRICE));
        // With no owned purchase the tap leaves the button with its subscribe label, still
        // enabled.
        click(R.id.btn_subscribe);
        idle(Duration.ofMillis(100));
        assertEquals(getString(R.string.subscribe_now), text(R.id.btn_subscribe));
        assertTrue(view(R.id.btn_subscribe).isEnabled());

        // An acknowledged purchase is added to BillingClient.ownedPurchases; reopening the screen
        // must then show it subscribed with the button disabled.
        BillingClient.ownedPurchases.add(new Purchase("{\"packageName\":\"com.fenlenia\",\"purchaseToken\":\"t\",\"acknowledged\":true}", ""));
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(DashboardFragment.class);
        ((DashboardFragment) current()).mView.btnSubscription.performClick();
        waitForScreen(SubscriptionFragment.class);
        waitFor("subscribed", () -> getString(R.string.subscribed).equals(text(R.id.btn_subscribe)));
        assertFalse(view(R.id.btn_subscribe).isEnabled());
    }

    private Account openBusinessDashboard(String username) {
        // Signs up, logs in, launches and taps the home dashboard's services button, returning the
        // account for API checks.
        Account account = logIn(signUp(username));
        launch();
        waitForScreen(DashboardFragment.class);
        ((DashboardFragment) current()).mView.btnServices.performClick();
        waitForScreen(DashboardBusinessFragment.class);
        return account;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // Same lookup from the current fragment's root; the caller chooses the view type.
        return (T) current().requireView().findViewById(id);
    }

    private String text(int id) {
        // The id must be a TextView or a subclass such as a button.
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        // A zero-length idle runs what is already due on the looper, so the click's immediate
        // effects happen before the next step.
        idle(Duration.ZERO);
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private View row(int listId, int position) {
        RecyclerView list = view(listId);
        // Idles 50 ms so the list can lay out; a position without an attached holder makes the
        // lookup return null, and this line throws.
        idle(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T dialog() {
        // The most recently shown dialog, cast to the type the caller expects.
        return (T) ShadowDialog.getLatestDialog();
    }

    /** Taps an entry of the list dialog the screen shows. */
    private static void choose(int item) {
        // With a null view, position and id are both passed as item.
        BusinessTest.<AlertDialog>dialog().getListView().performItemClick(null, item, item);
        idle(Duration.ZERO);
    }

    /** Answers the activity the screen started for a result, as the picker or trimmer would. */
    private void answer(int resultCode, Intent data) {
        IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        // Takes the next recorded activity-for-result; null data answers with that same intent,
        // which the trimmer's result relies on.
        shadowOf(controller.get()).receiveResult(started.intent, resultCode, data == null ? started.intent : data);
        idle(Duration.ZERO);
    }

    private void pickDate(int button, int year, int month, int day) {
        click(button);
        DatePickerDialog picker = dialog();
        // Month is 0-based, as DatePickerDialog expects.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void moveMap(double lat, double lon) {
        // The camera moves inside the getMapAsync callback; the short idle lets it run so the
        // screen can pick up the new position.
        this.<MapView>view(R.id.map).getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 16)));
        idle(Duration.ofMillis(10));
    }

    /** A small real PNG in the app's cache, as a picker would hand it over. */
    private static File image(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // One opaque colour fills the bitmap, and compression writes a real decodable PNG to the
        // file.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static byte[] download(String url) throws Exception {
        // Reads the whole response into memory for byte comparison.
        return new URL(url).openStream().readAllBytes();
    }

    private static JsonObject user(Account account) {
        // The server's current user record, read with the account's token.
        return call("users/me", account.token).getAsJsonObject("data").getAsJsonObject("user");
    }

    private static JsonArray services(Account account) {
        // The account's services as the server lists them.
        return call("shops/services/list", account.token).getAsJsonObject("data").getAsJsonArray("services");
    }
}
