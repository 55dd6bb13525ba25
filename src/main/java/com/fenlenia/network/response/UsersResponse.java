/*
 * List of users under "users", returned by the business suggestion, text search and map search
 * calls.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.UserModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UsersResponse {

    @SerializedName("users")
    public ArrayList<UserModel> users;
}
