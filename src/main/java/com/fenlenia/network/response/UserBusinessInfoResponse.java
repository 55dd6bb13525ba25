/*
 * Flags from the business info call telling whether profile info, premium status, services and
 * turns exist; missing keys leave them false.
 */
package com.fenlenia.network.response;

import com.google.gson.annotations.SerializedName;

public class UserBusinessInfoResponse {

    @SerializedName("has_profile_info")
    public boolean hasProfileInfo;

    @SerializedName("is_premium")
    public boolean isPremium;

    @SerializedName("has_services")
    public boolean hasServices;

    @SerializedName("has_turns")
    public boolean hasTurns;
}
