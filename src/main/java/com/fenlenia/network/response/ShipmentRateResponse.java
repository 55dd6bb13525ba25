/*
 * Reply to a shipment rate request, listing courier options under "data".
 */
package com.fenlenia.network.response;

import com.fenlenia.data.ShipmentCourierModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShipmentRateResponse {

    @SerializedName("data")
    public List<ShipmentCourierModel> data;
}
