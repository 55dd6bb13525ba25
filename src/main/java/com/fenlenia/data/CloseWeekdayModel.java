/*
 * Wraps one weekday number for JSON; the constructor sets it, and UserModel keeps a list of these.
 */
package com.fenlenia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CloseWeekdayModel {

    public CloseWeekdayModel(int weekday) {
        this.weekday = weekday;
    }

    @Expose
    @SerializedName("weekday")
    public int weekday;

}
