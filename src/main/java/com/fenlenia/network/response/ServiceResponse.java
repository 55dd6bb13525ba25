/*
 * Wraps a single service model under the "service" key.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.ServiceModel;
import com.google.gson.annotations.SerializedName;

public class ServiceResponse {

    @SerializedName("service")
    public ServiceModel service;
}
