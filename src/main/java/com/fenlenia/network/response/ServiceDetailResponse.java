/*
 * Service detail payload: the service under "service" together with a user under "user", each null
 * when absent.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.ServiceModel;
import com.fenlenia.data.UserModel;
import com.google.gson.annotations.SerializedName;

public class ServiceDetailResponse {

    @SerializedName("user")
    public UserModel user;

    @SerializedName("service")
    public ServiceModel service;
}
