/*
 * Collects the fixed values the app shares: the subscription product ID, the initial map camera
 * position, image size limits in pixels, numeric error codes, legal page addresses, broadcast
 * action names, payment type codes, storage keys and the image file extension.
 */
package com.fenlenia.utils;

public class Constants {

    public static final String SKU_ID_SUBSCRIPTION = "subscription_1";

    public static final double MAP_START_LAT = 42.504154;
    public static final double MAP_START_LON = 12.646361;
    public static final float MAP_START_ZOOM_LEVEL = 5.0f;
    /**
     * Longest side, in pixels, that generateThumb passes to resizeBitmap.
     */
    public static final int MAX_THUMB_SIZE = 480;
    public static final int MAX_CROP_SIZE = 500;

    public static final int MAX_DURATION_TRIM_VIDEO = 30;

    /**
     * Codes that are compared as plain ints, so each value must stay distinct.
     */
    public static final int ERROR_CODE_GENERIC = -1;
    public static final int ERROR_CODE_EMAIL_ALREADY_EXISTS = 3;
    public static final int ERROR_CODE_FACEBOOK_ID_NOT_EXISTS = 4;
    public static final int ERROR_CODE_GOOGLE_NOT_EXISTS = 12;
    public static final int ERROR_CODE_LOCATION_ALREADY_EXISTS = 10;

    public static final String TERMS_URL = "https://www.app-portal.example/condizioni-di-utilizzo-della-piattaforma/";  // condizioni di utilizzo della piattaforma
    public static final String TERMS_SHIPMENT_URL = "https://www.app-portal.example/condizioni-contrattuali-di-trasporto"; // condizioni contrattuali di trasporto
    public static final String POLICY_URL = "https://www.app-portal.example/informazioni-sul-trattamento-dei-dati-personali"; // informazioni sul trattamento dei dati personali

    public static final String BROADCAST_INTENT_NEW_MESSAGE = "new-chat-message";
    public static final String BROADCAST_INTENT_BOOKING = "booking";

    /**
     * Payment types are plain ints rather than an enum, so the values themselves carry the
     * meaning.
     */
    public static final int PAYMENT_TYPE_CARD = 0;
    public static final int PAYMENT_TYPE_CASH = 1;

    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER = "user";

    /**
     * Includes the leading dot; getMultipartFileBitmap appends it directly to the form key to
     * build the file name.
     */
    public static final String EXT_IMAGE = ".jpg";
}
