/*
 * Groups stateless helpers for the app's screens. They validate email, launch email, dialer and
 * Google Maps intents, and geocode an address string. They convert prices between text and integer
 * hundredths and compute fee amounts. They also build display strings from weekdays, services,
 * HTML and bold prefixes, and most of them use FenleNia.INSTANCE as their Context.
 */
package com.fenlenia.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.fenlenia.FenleNia;
import com.fenlenia.R;
import com.fenlenia.data.CloseWeekdayModel;
import com.fenlenia.data.ServiceModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * Null counts as invalid; otherwise Android's built-in email pattern must match the whole
     * text.
     */
    public static boolean checkEmail(CharSequence email) {
        if (email == null)
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void sendEmail(Context ctx, String address) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to email apps, and EXTRA_EMAIL expects a
        // String array, so the address goes in as a one-element array.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
        try {
            ctx.startActivity(Intent.createChooser(intent, FenleNia.INSTANCE.getString(R.string.sending_email)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(ctx, R.string.app_email_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shorthand that shows a toast when the address can't be resolved.
     */
    public static Address getAddress(String gpsInfo) {
        return getAddress(gpsInfo, true);
    }

    /**
     * Geocodes free text and returns the first match, or null when there is none or the lookup
     * throws IOException; showToast controls whether both cases also show a centred toast.
     */
    public static Address getAddress(String gpsInfo, boolean showToast) {
        Address location = null;
        Geocoder coder = new Geocoder(FenleNia.INSTANCE);
        List<Address> addresses;

        try {
            // Asks for at most one result, since only the first is used.
            addresses = coder.getFromLocationName(gpsInfo, 1);

            if (addresses != null && addresses.size() > 0) {
                location = addresses.get(0);
            } else {
                if (showToast) {
                    Toast toast = Toast.makeText(FenleNia.INSTANCE, R.string.error_address_not_recognized, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        } catch (IOException e) {
            if (showToast) {
                Toast toast = Toast.makeText(FenleNia.INSTANCE, R.string.error_address_not_recognized, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        return location;
    }

    public static void startCall(String contact) {
        if (!TextUtils.isEmpty(contact)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number is trimmed and URI-encoded so characters such as '#' or spaces survive in
            // the tel: URI, and ACTION_DIAL opens the dialer without placing the call.
            intent.setData(Uri.parse("tel:" + Uri.encode(contact.trim())));
            // Starting an activity outside an Activity context requires NEW_TASK, and here the
            // starting context is FenleNia.INSTANCE.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FenleNia.INSTANCE.startActivity(intent);
        }
    }

    /**
     * Appends " *" to mark a required field, e.g. "Name" becomes "Name *".
     */
    public static String setMandatory(String text) {
        return String.format("%s *", text);
    }

    public static void openGoogleMaps(Context context, double latitude, double longitude, String title) {
        // Locale.ENGLISH keeps '.' as the decimal separator so the geo: URI parses, and repeating
        // the coordinates in the query places a labelled pin at the same point.
        Uri gmmIntentUri = Uri.parse(String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f(%s)", latitude, longitude, latitude, longitude, title));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        // Without Google Maps installed, nothing opens and no error is shown.
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);
        }
    }

    /**
     * Parses a typed price into integer hundredths and accepts either decimal separator, so
     * "12,50" becomes 12.5 and then 1250. Null or unparsable text gives 0, and rounding rather
     * than truncating absorbs float error in the product.
     */
    public static int formatPrice(String priceString) {
        float price;
        try {
            price = Float.parseFloat(priceString.replaceAll(",", "."));
        } catch (Exception e) {
            return 0;
        }

        return Math.round(price * 100);
    }

    /**
     * Reverses the parser, so 1250 becomes "12,50", because the Italian locale uses a comma as
     * decimal separator.
     */
    public static String formatPrice(int priceInt) {
        float price = (float) priceInt / 100;
        return String.format(Locale.ITALIAN, "%.2f", price);
    }

    /**
     * Needs at least three colon-separated parts and keeps the first two, so "09:30:00" becomes
     * "09:30". Fewer parts, including "09:30", give an empty string.
     */
    public static String formatTime(String time) {
        String[] splits = time.split(":");
        if (splits.length > 2) {
            return String.format("%s:%s", splits[0], splits[1]);
        }
        return "";
    }

    /**
     * Converts dp to pixels using the app's display density and drops the fraction; at density
     * 2.0, 8dp gives 16.
     */
    public static int getDp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, FenleNia.INSTANCE.getResources().getDisplayMetrics());
    }

    public static String getWeekdaysList(ArrayList<CloseWeekdayModel> closedDays) {
        List<CharSequence> words = new ArrayList<>();
        String[] weekdays = FenleNia.INSTANCE.getResources().getStringArray(R.array.weekdays);
        for (CloseWeekdayModel close : closedDays) {
            // Each weekday value indexes the weekdays string array directly, so it must be a valid
            // index into it; names are joined with a comma and no space.
            words.add(weekdays[close.weekday]);
        }
        return TextUtils.join(",", words);
    }

    public static String getServicesList(ArrayList<ServiceModel> data) {
        List<CharSequence> words = new ArrayList<>();
        for (ServiceModel service : data) {
            // Titles are joined with "," and no space, and an empty list gives "".
            words.add(service.getTitle());
        }
        return TextUtils.join(",", words);
    }

    public static SpannableString getSpannableString(String textBold, String text) {
        // Null or empty text becomes "", so the result is just the bold part followed by a space.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        SpannableString spannableString = new SpannableString(textBold + " " + text);
        // Bold covers only textBold's characters, not the separating space or the text.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, textBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static Spanned getSpannedText(String text) {
        // The flags overload exists from API 24 (N) on; older devices use the single-argument
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(text);
        }
    }

    public static String getPaymentType(int payment) {
        Context context = FenleNia.INSTANCE;
        // Unknown payment codes give an empty string.
        switch (payment) {
            case Constants.PAYMENT_TYPE_CASH: return context.getString(R.string.payment_cash);
            case Constants.PAYMENT_TYPE_CARD: return context.getString(R.string.payment_credit_card);
        }
        return "";
    }

    public static String capitalizeText(String text) {
        // Returns null, "" and one-character strings unchanged, so "a" stays lowercase; longer
        // strings get their first character uppercased in the default locale.
        if (text != null && text.length() > 1) {
            return text.substring(0, 1).toUpperCase() + text.substring(1);
        }
        return text;
    }

    /**
     * With the amount in hundredths and fee as a percentage, 1000 (10.00) at 5 gives
     * 1000*5/100/100 = 0.5 in whole units.
     */
    public static float getAmountFee(int totalAmount, float fee) {
        return totalAmount * fee / 100 / 100; // divided 100 by percentage and 100 to decimal value
    }

    /**
     * Takes the percentage fee off the total, then converts to whole units: 1000 at 5 gives (1000
     * - 50) / 100 = 9.5.
     */
    public static float getAmountToPay(int totalAmount, float fee) {
        return (totalAmount - totalAmount * fee / 100) / 100;
    }
}
