/*
 * Holds the token string that Gson reads from a JSON field named token.
 */
package com.fenlenia.data;

import com.google.gson.annotations.SerializedName;

public class AuthModel {

    @SerializedName("token")
    public String token;

}
