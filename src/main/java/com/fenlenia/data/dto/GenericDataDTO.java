/*
 * Keeps one lazily created shared instance whose invite code Gson maps from the JSON key
 * invite_code.
 */
package com.fenlenia.data.dto;

import com.google.gson.annotations.SerializedName;

public class GenericDataDTO {

    private static GenericDataDTO INSTANCE;

    @SerializedName("invite_code")
    public String inviteCode;

    private GenericDataDTO() {
    }

    public static synchronized GenericDataDTO getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GenericDataDTO();
        }
        return INSTANCE;
    }

    /**
     * Drops the shared instance, so the next getInstance call builds a new, empty one.
     */
    public void destroy() {
        INSTANCE = null;
    }
}
