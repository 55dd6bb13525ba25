/*
 * Declares the shipment endpoints: one fetches shipping rates and the other pays for a shipment.
 * Both POST a request model as the JSON body, and the results come wrapped in a BaseModel
 * envelope.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.network.request.ShipmentPayRequestModel;
import com.fenlenia.network.request.ShipmentRateRequestModel;
import com.fenlenia.network.response.PaymentResponse;
import com.fenlenia.network.response.ShipmentRateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShipmentService {
    String SHIPMENT_RATE = "shipments/rate";
    String SHIPMENT_PAY = "shipments/pay";

    @POST(SHIPMENT_RATE)
    Call<BaseModel<ShipmentRateResponse>> shipmentRate(@Body ShipmentRateRequestModel requestModel);

    /**
     * The pay call answers with a PaymentResponse, not a shipment-specific type.
     */
    @POST(SHIPMENT_PAY)
    Call<BaseModel<PaymentResponse>> shipmentPay(@Body ShipmentPayRequestModel requestModel);
}
