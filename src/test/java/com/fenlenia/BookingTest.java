/*
 * Drives booking screens through MainActivity while setting up shops, clients and bookings by
 * posting straight to the local backend, as other devices would. Each test first builds its
 * backend state with shop, booking and pay, then signs one account in with openCalendarAs or
 * launch and walks the screens with the click, view, row and cell helpers. Those helpers poll
 * through waitFor, because screens fill from network threads, and each click idles the main looper
 * so navigation runs. Dialogs are found as the latest one shown, so ok() must follow the action
 * that opened them.
 */
package com.fenlenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.ui.booking.BookingCreateFragment;
import com.fenlenia.ui.booking.BookingDetailFragment;
import com.fenlenia.ui.booking.BookingFeedbackFragment;
import com.fenlenia.ui.booking.BookingsCalendarFragment;
import com.fenlenia.ui.booking.BookingsDateListFragment;
import com.fenlenia.ui.business.DashboardBusinessFragment;
import com.fenlenia.ui.business.profile_detail.UserProDetailFragment;
import com.fenlenia.ui.dashboard.DashboardFragment;
import com.fenlenia.ui.service.ServiceDetailFragment;
import com.fenlenia.ui.view.ViewEditText;
import com.google.gson.JsonArray;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormatSymbols;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.TimeZone;

/** Bookings: create (a client's and the shop's manual booking) and re-send, month calendar, a day's list, detail and status, pay, feedback. */
public class BookingTest extends AppTestCase {

    @Test
    public void clientBooksSingleAndGroupAndShopSeesThemInCalendarAndDayList() {
        // A premium shop whose one service is "bkshop1 cut" at 50,00 EUR per 30 minutes, so
        // quantity 2 costs EUR 100,00 and quantity 1 costs EUR 50,00.
        Account shop = shop("bkshop1");
        logIn(signUp("bkclient1"));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH)); // booked from 23:30: runs into the next month

        launch();
        waitForScreen(DashboardFragment.class);
        click(row(R.id.rv_latest, "bkshop1 cut"));
        waitForScreen(ServiceDetailFragment.class);
        book(0, day, 2, null, "333 1234567", "EUR 100,00", null);
        // The username on the service detail leads to the owner's profile, whose book button makes
        // the group booking for the same day.
        click(view(R.id.txt_username));
        waitForScreen(UserProDetailFragment.class);
        book(1, day, 1, "Team Rossi", "", "EUR 50,00", null);

        // Tears down the client's activity and relaunches signed in as the shop, so the calendar
        // shows the shop's bookings.
        openCalendarAs(shop, true);
        click(view(R.id.btn_change_date));
        // When next month falls in the next year, the month picker must first step one year
        // forward.
        if (day.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) click(find(dialog(), ">"));
        // Picks the month by its short name in the default locale, the same symbols the picker
        // shows.
        click(find(dialog(), DateFormatSymbols.getInstance().getShortMonths()[day.get(Calendar.MONTH)]));
        ok();
        openDay(day, "2 bookings");
        assertTrue(find(row(R.id.rv_list, "bkclient1"), "New request") != null);
        assertTrue(find(row(R.id.rv_list, "Team Rossi"), "New request") != null);
    }

    @Test
    public void shopConfirmsRefusesCancelsAndDeletesAPaidOne() {
        Account shop = shop("bkshop2"), client = signUp("bkclient2");
        int paid = 0;
        // Four bookings of 2 x 30 minutes at 09:00, 10:00, 11:00 and 12:00; only the last id is
        // kept, so the 12:00 one is set to status 1 and paid.
        for (int hour = 9; hour <= 12; hour++) paid = booking(client, shop, hour, 2);
        call("shops/bookings/status/edit", shop.token, "booking_id", "" + paid, "status", "1");
        pay(client, paid);

        openCalendarAs(shop, true);
        openDay(Calendar.getInstance(), "4 bookings");
        openBooking("09:00");
        // Confirming asks in a dialog first; the new status only shows once the backend has
        // answered.
        click(view(R.id.btn_confirm));
        ok();
        assertStatus("Waiting for confirmation", null);

        back();
        openBooking("10:00");
        // Refusing needs two dialogs: a confirmation, then one with a comment field whose text
        // becomes the status info.
        click(view(R.id.btn_refuse));
        ok();
        ((EditText) find(dialog(), "Write a comment")).setText("Fully booked");
        ok();
        assertStatus("Booking refused", "Fully booked");

        back();
        openBooking("11:00");
        click(view(R.id.btn_cancel));
        ok();
        assertStatus("Booking canceled", null);

        back();
        openBooking("12:00");
        assertStatus("Booking confirmed", null);
        // No dialog is accepted here: the test expects the cancel to return straight to the day
        // list.
        click(view(R.id.btn_cancel));
        waitForScreen(BookingsDateListFragment.class);
        // The 11:00 booking stays listed as canceled, but the paid 12:00 one leaves the list, so
        // three rows remain.
        waitFor("the paid booking gone", () -> list().getChildCount() == 3 && find(list(), "12:00 -") == null);
        back();
        openDay(Calendar.getInstance(), "3 bookings");
    }

    @Test
    public void clientResendsARefusedBookingAsNewAndCancelsIt() {
        Account shop = shop("bkshop3"), client = signUp("bkclient3");
        // Quantity 9, so the re-sent form can be checked to keep it.
        int id = booking(client, shop, 10, 9);
        // Status 3 with a message, which the client's detail then shows as refused with that text.
        call("shops/bookings/status/edit", shop.token, "booking_id", "" + id, "status", "3", "status_message", "Closed that day");

        openCalendarAs(client, false);
        openDay(Calendar.getInstance(), "1 booking");
        openBooking("10:00");
        assertStatus("Booking refused", "Closed that day");
        // On a refused booking this button opens the create form again, filled from that booking.
        click(view(R.id.btn_confirm));
        waitForScreen(BookingCreateFragment.class);
        waitFor("the booking's service", () -> list().getChildCount() == 1);
        // The spinner holds Integer items, so the selected one is compared as the number 9.
        assertEquals(9, ((Spinner) view(R.id.sp_quantity)).getSelectedItem());
        click(view(R.id.btn_create_booking));
        waitForScreen(BookingDetailFragment.class);
        assertStatus("Waiting for confirmation", "Request sent. The business will confirm or refuse it.");

        click(view(R.id.btn_cancel));
        ok();
        assertStatus("Booking canceled", null);
    }

    @Test
    public void cardPaymentStaysUnpaidWhenCanceledAndReloadsPaidWhenCompleted() {
        Account shop = shop("bkshop4"), client = signUp("bkclient4");
        int id = booking(client, shop, 10, 2);
        call("shops/bookings/status/edit", shop.token, "booking_id", "" + id, "status", "1");

        openCalendarAs(client, false);
        openDay(Calendar.getInstance(), "1 booking");
        openBooking("10:00");
        assertStatus("Waiting for confirmation", "Remaining balance after payment: EUR 10,00");
        // PaymentSheet.outcome still has its reset value from AppTestCase, which answers Canceled,
        // so the booking must stay unpaid.
        click(view(R.id.btn_confirm));
        waitFor("the canceled sheet", () -> "Payment canceled".equals(ShadowToast.getTextOfLatestToast()));
        // Asks the backend directly that the status is still the 1 set above.
        assertEquals(1, call("bookings/detail", client.token, "booking_id", "" + id).getAsJsonObject("data")
                .getAsJsonObject("booking").get("status").getAsInt());

        // The webhook is posted before Completed is returned, so the backend already marks it paid
        // when the app reloads the booking.
        PaymentSheet.outcome = secret -> {
            paid(secret);
            return new PaymentSheetResult.Completed();
        };
        click(view(R.id.btn_confirm));
        assertStatus("Booking confirmed", null);
    }

    @Test
    public void aPaidBookingIsRatedOnce() {
        Account shop = shop("bkshop5"), client = signUp("bkclient5");
        int id = booking(client, shop, 10, 2);
        call("shops/bookings/status/edit", shop.token, "booking_id", "" + id, "status", "1");
        pay(client, id);

        openCalendarAs(client, false);
        openDay(Calendar.getInstance(), "1 booking");
        openBooking("10:00");
        assertStatus("Booking confirmed", null);
        click(view(R.id.btn_feedbacks));
        waitForScreen(BookingFeedbackFragment.class);
        ((RatingBar) view(R.id.rb_feedback)).setRating(4);
        ((EditText) view(R.id.et_message)).setText("Very kind");
        click(view(R.id.btn_send));
        waitForScreen(BookingDetailFragment.class);
        assertStatus("Booking confirmed", null);
        click(view(R.id.btn_feedbacks));
        // A second feedback is refused by the app with a toast and no new screen.
        assertEquals("You have already left feedback for this booking", ShadowToast.getTextOfLatestToast());
        // Only one feedback exists for the shop, with the rating 4 given above.
        assertEquals("[4]", call("feedbacks/list", null, "user_id", "" + shop.user.userID).getAsJsonObject("data")
                .getAsJsonArray("feedbacks").asList().stream().map(f -> f.getAsJsonObject().get("rating")).toList().toString());
    }

    @Test
    public void shopBooksForAClientFromTheCalendarsDayAndSeesItInThatDaysList() {
        openCalendarAs(shop("bkshop6"), true);
        Calendar today = Calendar.getInstance();
        // The book button sits inside today's calendar cell, so the form starts on that day.
        click(cell(today, "0 bookings").findViewById(R.id.btn_book));
        ok(); // the manual booking notice
        choose(0, "Anna Bianchi", "333 7654321");
        ((ViewEditText) view(R.id.et_group_name)).setText("Bianchi");
        ((ViewEditText) view(R.id.et_group_count)).setText("1");
        send(2, "EUR 100,00", null);
        openDay(today, "1 booking");
        assertTrue(find(row(R.id.rv_list, "Anna Bianchi"), "08:00 - 09:00") != null); // from the tapped day's 08:00
    }

    @Test
    public void aTwoDayStayOverADaylightSavingChangeCostsItsPriceAndLeavesNothingBelowZeroToPayInTheApp() {
        TimeZone deviceZone = TimeZone.getDefault();
        // The device zone is set to Rome so the pickers and the app's clock see the change of the
        // clocks; finally restores it for the other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
        try {
            // A price of 40 with quantity 1 is shown as EUR 0,40; duration 2 with duration_type 2
            // makes the two-day stay.
            business("bkshop7", "{\"company_name\":\"bkshop7\",\"address\":\"Via Roma 1\",\"phone\":\"0612345\"}", true,
                    new String[]{"title", "bkshop7 stay", "price", "40", "duration", "2", "duration_type", "2"});
            logIn(signUp("bkclient7"));
            // The day before the next change of the clocks: from 23:30 there, the 2 days are an hour shorter or longer.
            LocalDate before = ZoneId.of("Europe/Rome").getRules().nextTransition(Instant.now()).getDateTimeBefore().toLocalDate().minusDays(1);
            Calendar day = Calendar.getInstance();
            day.set(before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth());

            launch();
            waitForScreen(DashboardFragment.class);
            click(row(R.id.rv_latest, "bkshop7 stay"));
            waitForScreen(ServiceDetailFragment.class);
            // Booked from 23:30 the day before the change, the stay spans it, yet the price stays
            // 0,40 and nothing is left to pay in the app.
            book(0, day, 1, null, "333 1234567", "EUR 0,40", "To pay in the app: EUR 0,00");
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    // ---- through the screens

    /** From a service's or a business's book button: kind 0 single, 1 group. */
    private void book(int kind, Calendar day, int quantity, String name, String phone, String amount, String toPay) {
        // The button only shows once the screen has loaded its data.
        waitFor("the book button", () -> view(R.id.btn_booking).getVisibility() == View.VISIBLE);
        click(view(R.id.btn_booking));
        choose(kind, name, phone);
        click(view(R.id.btn_start_date));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ok();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(23, 30);
        ok();
        send(quantity, amount, toPay);
    }

    /** In the booking type dialog, kind 0 single or 1 group; then the client on the booking form. */
    private void choose(int kind, String name, String phone) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog(); // the calendar's is the platform's, a service's AppCompat's
        android.widget.ListView items = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        // Position and id are both kind, as the dialog's list has the single option first and the
        // group one second.
        items.performItemClick(items.getChildAt(kind), kind, kind);
        waitForScreen(BookingCreateFragment.class);
        // A null name leaves the field as the form filled it.
        if (name != null) ((ViewEditText) view(R.id.et_client_name)).setText(name);
        ((ViewEditText) view(R.id.et_client_phone)).setText(phone);
    }

    /** The quantity and the only service, the amount they cost (and what is paid in the app, unless null), and the booking sent. */
    private void send(int quantity, String amount, String toPay) {
        ((Spinner) view(R.id.sp_quantity)).setSelection(quantity - 1);
        // Waits for exactly one service row, then ticks its radio button; the spinner position is
        // quantity - 1, taking its items as counting from 1.
        waitFor("the services", () -> list().getChildCount() == 1);
        click(list().getChildAt(0).findViewById(R.id.rb_service));
        assertEquals(amount, ((TextView) view(R.id.txt_amount)).getText().toString());
        if (toPay != null) assertEquals(toPay, ((TextView) view(R.id.txt_payment_info)).getText().toString());
        click(view(R.id.btn_create_booking));
        // Any screen other than the create form means the request was answered.
        waitFor("the booking sent", () -> !(current() instanceof BookingCreateFragment));
        assertEquals("Booking request sent", ShadowToast.getTextOfLatestToast());
    }

    /** Signed in on this device: the drawer's reservations (client) or the business dashboard's bookings (shop). */
    private void openCalendarAs(Account account, boolean shop) {
        // A launch earlier in the test left an activity; it is torn down before launch() replaces
        // the controller.
        if (controller != null) controller.pause().stop().destroy();
        // The account is stored before launch so the splash routes to the signed-in dashboard.
        logIn(account);
        launch();
        waitForScreen(DashboardFragment.class);
        click(view(shop ? R.id.btn_services : R.id.btn_reservations));
        if (shop) {
            waitForScreen(DashboardBusinessFragment.class);
            click(view(R.id.btn_bookings));
        }
        waitForScreen(BookingsCalendarFragment.class);
    }

    private void openDay(Calendar day, String counter) {
        click(cell(day, counter));
        waitForScreen(BookingsDateListFragment.class);
    }

    /** The month calendar's cell of the day, once it shows the counter. */
    private View cell(Calendar day, String counter) {
        // Cells are taken to start at the month's first day: the 15th is position 14.
        int position = day.get(Calendar.DAY_OF_MONTH) - 1;
        waitFor(counter, () -> {
            // Scrolls on each poll because a holder off screen is not bound and comes back null.
            list().scrollToPosition(position);
            RecyclerView.ViewHolder cell = list().findViewHolderForAdapterPosition(position);
            return cell != null && find(cell.itemView, counter) != null;
        });
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void openBooking(String time) {
        waitForScreen(BookingsDateListFragment.class);
        // Rows show "start - end", e.g. "10:00 - 11:00", so "10:00 -" matches only the booking
        // starting then.
        click(row(R.id.rv_list, time + " -"));
        waitForScreen(BookingDetailFragment.class);
    }

    private void assertStatus(String status, String info) {
        waitFor(status, () -> ((TextView) view(R.id.txt_status)).getText().toString().equals(status));
        if (info != null) assertEquals(info, ((TextView) view(R.id.txt_status_info)).getText().toString());
    }

    private void back() {
        // Goes through the dispatcher so the navigation callbacks handle it, then runs what it
        // posted.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle(Duration.ZERO);
    }

    /** The positive button of the dialog on top (any kind of AlertDialog, date or time picker). */
    private static void ok() {
        // android.R.id.button1 is the positive button in platform, AppCompat and picker dialogs
        // alike.
        click(dialog().findViewById(android.R.id.button1));
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void click(View view) {
        view.performClick();
        // A zero idle runs the main looper's tasks already due without moving the app's clock.
        idle(Duration.ZERO);
    }

    private <T extends View> T view(int id) {
        // Looks only inside the fragment shown now; requireView throws if it has no view yet.
        return current().requireView().findViewById(id);
    }

    private RecyclerView list() {
        return view(R.id.rv_list);
    }

    /** The row of the list that shows the text, once it is there (scrolled to). */
    private View row(int listId, String text) {
        // The index lives in an array so the lambda can advance it: each poll scrolls one row
        // further, up to the item count, to bind rows far down.
        int[] next = {0};
        waitFor(text, () -> {
            RecyclerView list = view(listId);
            if (list.getAdapter() != null && next[0] < list.getAdapter().getItemCount()) list.scrollToPosition(next[0]++);
            return find(list, text) != null;
        });
        // The match is a TextView deep in the row; climbing to the list's direct child gives the
        // whole row for clicks and nested finds.
        View row = find(view(listId), text);
        while (row.getParent() != view(listId)) row = (View) row.getParent();
        return row;
    }

    /** The first shown TextView below view whose text (or hint) contains the given one. */
    private static View find(View view, String text) {
        // Text and hint are joined so either can match; views not shown are skipped, so hidden
        // rows and fields never count.
        if (view instanceof TextView && view.isShown() && (((TextView) view).getText() + "|" + ((TextView) view).getHint()).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- the backend, as other devices would call it

    /** A premium business with one 30-minute service at 50,00 EUR. */
    private static Account shop(String name) {
        // Premium and with one service, as every booking test needs one bookable service.
        return business(name, "{\"company_name\":\"" + name + "\",\"address\":\"Via Roma 1\",\"phone\":\"0612345\"}", true,
                new String[]{"title", name + " cut", "price", "5000", "duration", "30", "duration_type", "0"});
    }

    /** The client books quantity x 30 minutes of the shop's service, today from hour:00; answers its id. */
    private static int booking(Account client, Account shop, int hour, int quantity) {
        // The shop's first service, looked up without a token.
        int service = call("services/list", null, "user_id", "" + shop.user.userID).getAsJsonObject("data")
                .getAsJsonArray("services").get(0).getAsJsonObject().get("service_id").getAsInt();
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, 0);
        // Seconds since the epoch; the end is quantity x 1800 s later, e.g. hour 10 with quantity
        // 2 gives 10:00 to 11:00.
        long from = start.getTimeInMillis() / 1000;
        assertOk(postJson("bookings/add", client.token, "{\"service_id\":" + service + ",\"start_date\":" + from
                + ",\"end_date\":" + (from + quantity * 1800) + ",\"quantity\":" + quantity + ",\"client_name\":\"" + client.user.username
                + "\",\"client_phone\":\"333 1234567\"}"));
        // Lists the client's bookings for that instant and takes the last one as the booking just
        // added.
        JsonArray list = call("bookings/date/list", client.token, "start_date", "" + from, "end_date", "" + from)
                .getAsJsonObject("data").getAsJsonArray("bookings");
        return list.get(list.size() - 1).getAsJsonObject().get("booking_id").getAsInt();
    }

    /** The client pays: the backend's payment intent, then Stripe's webhook for it. */
    private static void pay(Account client, int id) {
        // The payment intent string from bookings/pay serves as the client secret that the webhook
        // names.
        paid(call("bookings/pay", client.token, "booking_id", "" + id).getAsJsonObject("data")
                .getAsJsonObject("stripe").get("paymentIntent").getAsString());
    }
}
