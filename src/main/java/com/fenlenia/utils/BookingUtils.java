/*
 * Maps booking status codes and booking type codes to display strings and color resource IDs. Shop
 * and user views use separate tables, so the same status can read differently: STATUS_CONFIRMED
 * shows a waiting label to the shop and a to-pay label to the user. Each switch has a default
 * branch, so unknown codes still get a value and never an exception.
 */
package com.fenlenia.utils;

import android.content.Context;

import com.fenlenia.R;
import com.fenlenia.data.BookingModelBase;

public class BookingUtils {

    /**
     * STATUS_NEW_REQUEST has no case here, so it and any unknown code fall through to the
     * request-action label.
     */
    public static String getShopBookingStatusLabel(Context context, int status) {
        switch (status) {
            case BookingModelBase.STATUS_CONFIRMED:
                return context.getResources().getString(R.string.booking_waiting_confirm);
            case BookingModelBase.STATUS_CANCELED:
                return context.getResources().getString(R.string.booking_canceled);
            case BookingModelBase.STATUS_REFUSED:
                return context.getResources().getString(R.string.booking_refused);
            case BookingModelBase.STATUS_PAYED:
                return context.getResources().getString(R.string.booking_confirmed);
            default:
                return context.getResources().getString(R.string.booking_request_action);
        }
    }

    /**
     * Unknown codes and STATUS_NEW_REQUEST are shown to the user as still waiting for
     * confirmation.
     */
    public static String getUserBookingStatusLabel(Context context, int status) {
        switch (status) {
            case BookingModelBase.STATUS_CONFIRMED:
                return context.getResources().getString(R.string.booking_confirmed_to_pay);
            case BookingModelBase.STATUS_CANCELED:
                return context.getResources().getString(R.string.booking_canceled);
            case BookingModelBase.STATUS_REFUSED:
                return context.getResources().getString(R.string.booking_refused_pending);
            case BookingModelBase.STATUS_PAYED:
                return context.getResources().getString(R.string.booking_confirmed);
            default:
                return context.getResources().getString(R.string.booking_waiting_confirm);
        }
    }

    /**
     * Type codes: 1 is hours, 2 days, 3 weeks, and anything else minutes. getQuantityString picks
     * the plural form for amount but fills in no format arguments, so a placeholder in the plural
     * string stays unformatted.
     */
    public static String getBookingTypeQuantity(Context context, int bookingType, int amount) {
        switch (bookingType) {
            case 1:
                return context.getResources().getQuantityString(R.plurals.hours, amount);
            case 2:
                return context.getResources().getQuantityString(R.plurals.days, amount);
            case 3:
                return context.getResources().getQuantityString(R.plurals.weeks, amount);
            default:
                return context.getResources().getQuantityString(R.plurals.minutes, amount);
        }
    }

    /**
     * Returns a color resource ID, not a color value, so callers must resolve it through a
     * Context.
     */
    public static int getShopBookingStatusColor(int status) {
        switch (status) {
            case BookingModelBase.STATUS_CONFIRMED:
                return R.color.order_status_confirmed;
            case BookingModelBase.STATUS_CANCELED:
                return R.color.order_status_canceled;
            case BookingModelBase.STATUS_REFUSED:
                return R.color.order_status_refused;
            case BookingModelBase.STATUS_PAYED:
                return R.color.order_status_payed;
            default:
                return R.color.order_status_new_request;
        }
    }

    /**
     * New requests share the paid color here, while confirmed, refused and unknown statuses use
     * the new-request color.
     */
    public static int getUserBookingStatusColor(int status) {
        switch (status) {
            case BookingModelBase.STATUS_NEW_REQUEST:
            case BookingModelBase.STATUS_PAYED:
                return R.color.order_status_payed;
            case BookingModelBase.STATUS_CANCELED:
                return R.color.order_status_canceled;
            case BookingModelBase.STATUS_CONFIRMED:
            case BookingModelBase.STATUS_REFUSED:
            default:
                return R.color.order_status_new_request;
        }
    }
}
