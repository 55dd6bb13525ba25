/*
 * Drives one shipment through the app's UI under Robolectric, from an empty form to a paid courier
 * offer. The test signs up, logs in and opens the shipment screen from the dashboard. It then
 * fills the fields, the date and the packages through small helpers that look views up in the
 * current fragment's view. It checks each refused submit by the toast it shows, then the courier
 * screen's arguments, the offer's derived price and date, and the toasts of three payment
 * attempts. A back press then returns to a form that kept its input.
 */
package com.fenlenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.ShipmentModel;
import com.fenlenia.ui.dashboard.DashboardFragment;
import com.fenlenia.ui.shipment.ShipmentCouriersFragment;
import com.fenlenia.ui.shipment.ShipmentCouriersFragmentArgs;
import com.fenlenia.ui.view.ViewEditText;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

public class ShipmentTest extends AppTestCase {

    @Test
    public void formWithPackagesGetsCouriersOffersAndPaysByCard() {
        logIn(signUp("ship_user"));
        launch();
        waitForScreen(DashboardFragment.class);
        view(R.id.nav_shipment).performClick();
        // view returns null until the form is inflated, so this waits for the next button instead
        // of a fixed time.
        waitFor("the shipment form", () -> view(R.id.btn_next) != null);

        // The receiver's full name is left out and the sender's e-mail has no domain, so the next
        // two submits show that an empty field is reported before a bad address.
        fill(R.id.et_sender_fullname, "Mario Rossi", R.id.et_sender_address, "Via Roma 1", R.id.et_sender_city, "Milano",
                R.id.et_sender_province, "MI", R.id.et_sender_zip_code, "20121", R.id.et_sender_contact_fullname, "Mario Rossi",
                R.id.et_sender_contact_email, "mario.rossi", R.id.et_sender_contact_phone, "3331234567",
                R.id.et_receiver_address, "Via Nazionale 2", R.id.et_receiver_city, "Roma", R.id.et_receiver_province, "RM",
                R.id.et_receiver_zip_code, "00184", R.id.et_receiver_contact_fullname, "Anna Bianchi",
                R.id.et_receiver_contact_email, "anna@mail.example", R.id.et_receiver_contact_phone, "3337654321",
                R.id.et_description, "Libri", R.id.et_invoice_subtotal, "100");
        next("Please fill in all the fields");
        fill(R.id.et_receiver_fullname, "Anna Bianchi");
        next("Please enter a valid e-mail address");
        fill(R.id.et_sender_contact_email, "mario@mail.example");

        // Ship on a Monday a week or more ahead.
        LocalDate monday = LocalDate.now().plusWeeks(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        view(R.id.btn_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, hence the minus one. TemporalAdjusters.next is
        // strictly after, so the Monday is 8 to 14 days ahead: from a Sunday, +7 is a Sunday and
        // the next Monday is +8; from a Monday, +7 is a Monday and the next one is +14.
        picker.updateDate(monday.getYear(), monday.getMonthValue() - 1, monday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(100));
        // endsWith leaves room for a label before the date, which the screen formats as
        // dd-MM-yyyy.
        assertTrue(text(view(R.id.txt_date)).endsWith(monday.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));

        // Two packages; the first one's weight edited, the second deleted and added again.
        addPackage("10", "20", "30", "2");
        addPackage("40", "30", "20", "5");
        packageRow(0).findViewById(R.id.btn_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The edit dialog shows the stored width as a decimal, "10.0" for the typed "10".
        assertEquals("10.0", ((ViewEditText) dialog.findViewById(R.id.et_package_width)).getText());
        // Only the weight changes, 2 to 3, so the total becomes 3 + 5 = 8 kg; the volumes are
        // 10×20×30 cm = 6 dm3 and 40×30×20 cm = 24 dm3, 30 in all.
        savePackage(dialog, "10", "20", "30", "3");
        packageRow(1).findViewById(R.id.btn_delete).performClick();
        assertEquals(1, packages().getAdapter().getItemCount());
        addPackage("40", "30", "20", "5");
        // Row 0 keeps its place and its edited weight, and the re-added package lands after it at
        // position 1.
        assertTrue(text(packageRow(0).findViewById(R.id.txt_info)).endsWith("Peso: 3.0 Kg"));
        assertTrue(text(packageRow(1).findViewById(R.id.txt_info)).startsWith("Larghezza: 40.0 cm"));

        // Every other field is now valid, so only the unchecked privacy box blocks this submit.
        next("Please accept the terms to continue");
        ((CheckBox) view(R.id.cb_privacy_terms)).setChecked(true);
        view(R.id.btn_next).performClick();
        waitForScreen(ShipmentCouriersFragment.class);
        // The rate request carries the postal code as typed, with its leading zeros.
        ShipmentModel shipment = ShipmentCouriersFragmentArgs.fromBundle(current().requireArguments()).getShipment().data.attributes;
        assertEquals("00184", shipment.shipTo.postalCode);

        // 8 kg and 30 dm3: DHL's price is 9.90 + 1.10 a kg + 0.015 a dm3; it delivers the next day.
        waitFor("the couriers' offers", () -> rows(R.id.rv_couriers).getAdapter() != null && rows(R.id.rv_couriers).getAdapter().getItemCount() == 3);
        View dhl = courier("DHL Express");
        // 9.90 + 1.10 × 8 + 0.015 × 30 = 9.90 + 8.80 + 0.45 = 19.15.
        assertEquals("19.15", text(dhl.findViewById(R.id.txt_amount)));
        assertEquals("EUR", text(dhl.findViewById(R.id.txt_currency)));
        assertEquals("Consegna prevista: " + monday.plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                text(dhl.findViewById(R.id.txt_date)));

        // Stripe answers unpaid unless the test pays, as Stripe would, through the backend's webhook.
        pay(dhl, "Pagamento annullato!");
        PaymentSheet.outcome = secret -> {
            paid(secret);
            return new PaymentSheetResult.Completed();
        };
        pay(dhl, "Pagamento completato con successo!");
        // The outcome hook is still set and would pay again, yet this selection is refused, so the
        // shipment's paid state outlives the payment that set it.
        pay(dhl, "This shipment is already paid");

        // Back on the form, each field shows what was typed in it.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(DashboardFragment.class);
        // "100" comes back exactly as typed, unlike the package width, which the dialog showed as
        // "10.0".
        assertEquals("Mario Rossi", ((ViewEditText) view(R.id.et_sender_fullname)).getText());
        assertEquals("100", ((ViewEditText) view(R.id.et_invoice_subtotal)).getText());
    }

    /**
     * Looks the id up in the current fragment's view and gives null for an id not on screen, which
     * the waits rely on; requireView throws IllegalStateException while the fragment has no view.
     */
    private View view(int id) {
        return current().requireView().findViewById(id);
    }

    private static String text(View view) {
        // Works for any view that extends TextView and throws ClassCastException for others.
        return ((TextView) view).getText().toString();
    }

    /**
     * Takes alternating view ids and texts; an odd count throws ArrayIndexOutOfBoundsException at
     * the last id. Each text goes into the ViewEditText's inner EditText.
     */
    private void fill(Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            ((ViewEditText) view((int) fields[i])).getEditText().setText((String) fields[i + 1]);
        }
    }

    /** Asks for the offers and expects the form to refuse with this message. */
    private void next(String refusal) {
        // Clears earlier toasts so that a stale message cannot pass the assertion.
        ShadowToast.reset();
        view(R.id.btn_next).performClick();
        idle(Duration.ofMillis(100));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        // A refusal must also keep the form on screen.
        assertTrue(current() instanceof DashboardFragment);
    }

    private void addPackage(String width, String height, String length, String weight) {
        view(R.id.btn_add_package).performClick();
        savePackage(ShadowDialog.getLatestDialog(), width, height, length, weight);
    }

    /**
     * Sizes come in the order width, height, length, weight, matching ids; fewer than four throw
     * ArrayIndexOutOfBoundsException.
     */
    private void savePackage(Dialog dialog, String... sizes) {
        int[] ids = {R.id.et_package_width, R.id.et_package_height, R.id.et_package_length, R.id.et_package_weight};
        for (int i = 0; i < ids.length; i++) {
            ((ViewEditText) dialog.findViewById(ids[i])).getEditText().setText(sizes[i]);
        }
        dialog.findViewById(R.id.btn_save).performClick();
        idle(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
    }

    private RecyclerView packages() {
        return rows(R.id.rv_packages);
    }

    private View packageRow(int index) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // relies on rows idling first and throws NullPointerException for an index with no row.
        return packages().findViewHolderForAdapterPosition(index).itemView;
    }

    /** The list, laid out. */
    private RecyclerView rows(int id) {
        // Idling lets pending layout run, so adapter counts and view holders reflect the latest
        // changes.
        idle(Duration.ofMillis(100));
        return (RecyclerView) view(id);
    }

    private View courier(String name) {
        // Each call to rows idles again, and scrolling to position i first binds its view holder
        // before it is read.
        for (int i = 0; i < rows(R.id.rv_couriers).getAdapter().getItemCount(); i++) {
            rows(R.id.rv_couriers).scrollToPosition(i);
            View row = rows(R.id.rv_couriers).findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(text(row.findViewById(R.id.txt_name)))) return row;
        }
        // Reached only when no row carries the name.
        throw new AssertionError("no offer of " + name);
    }

    private void pay(View offer, String outcome) {
        ShadowToast.reset();
        // The resulting toast is awaited instead of read at once, as it may come only after later
        // main-loop work.
        offer.findViewById(R.id.btn_select).performClick();
        waitFor(outcome, () -> outcome.equals(ShadowToast.getTextOfLatestToast()));
    }
}
