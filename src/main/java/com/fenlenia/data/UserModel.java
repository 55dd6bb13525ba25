/*
 * Full user or merchant profile as Gson maps it, including lists of closed weekdays, categories,
 * services and gallery media. Flags such as premium and online arrive as ints and are read through
 * boolean helpers that compare with 1. Every field carries @Expose, so the whole class also passes
 * through a Gson that excludes unannotated fields.
 */
package com.fenlenia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserModel {

    @Expose
    @SerializedName("user_id")
    public int userID;

    @Expose
    @SerializedName("invite_code")
    public String inviteCode;

    @Expose
    @SerializedName("username")
    public String username;

    @Expose
    @SerializedName("company_name")
    public String companyName;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("currency")
    public String currency;

    @Expose
    @SerializedName("fee_percentage")
    public float feePercentage;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("profile_url")
    public String profileURL;

    @Expose
    @SerializedName("average_rating")
    public float averageRating;

    @Expose
    @SerializedName("lat")
    public double lat;

    @Expose
    @SerializedName("lon")
    public double lon;

    @Expose
    @SerializedName("close_from")
    public long closeFrom;

    @Expose
    @SerializedName("close_to")
    public long closeTo;

    @Expose
    @SerializedName("payment_type")
    public int paymentType;

    @Expose
    @SerializedName("premium")
    public int premium;

    @Expose
    @SerializedName("online")
    public int online;

    @Expose
    @SerializedName("premium_has_shared")
    public int premiumHasShared;

    @Expose
    @SerializedName("paypal_email")
    public String paypalEmail;

    /**
     * The lists start empty rather than null, so a user built in code can be filled without null
     * checks.
     */
    @Expose
    @SerializedName("close_weekdays")
    public ArrayList<CloseWeekdayModel> closeWeekdays = new ArrayList<>();

    @Expose
    @SerializedName("categories")
    public ArrayList<CategoryModel> categories = new ArrayList<>();

    @Expose
    @SerializedName("services")
    public ArrayList<HomeServiceModel> services = new ArrayList<>();

    @Expose
    @SerializedName("gallery")
    public ArrayList<MediaModel> gallery = new ArrayList<>();

    /**
     * Each flag helper treats only the exact value 1 as true; 0, 2 or any other value reads as
     * false.
     */
    public boolean hasShared() {
        return premiumHasShared == 1;
    }

    public boolean hasOnlineService() {
        return online == 1;
    }

    public boolean isPremium() {
        return premium == 1;
    }

    /**
     * Scales closeFrom by 1000, so 3600 becomes 3600000; getCloseTo does the same for closeTo.
     */
    public long getCloseFrom() {
        return closeFrom * 1000;
    }

    public long getCloseTo() {
        return closeTo * 1000;
    }

}
