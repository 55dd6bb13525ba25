/*
 * Wraps one user under "user", returned by the business detail call.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.UserModel;
import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("user")
    public UserModel user;
}
