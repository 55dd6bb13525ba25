/*
 * Sends shipment rate and shipment payment requests through a Retrofit ShipmentService proxy. Both
 * methods pass a request model object to the service, register the resulting Call with BaseNetwork
 * via addCall, and enqueue it. Their RemoteCallback forwards the unwrapped data on success, or
 * only the error message on failure. The Retrofit client and the proxy are per-instance state
 * created once at construction.
 */
package com.fenlenia.network;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.request.ShipmentPayRequestModel;
import com.fenlenia.network.request.ShipmentRateRequestModel;
import com.fenlenia.network.response.PaymentResponse;
import com.fenlenia.network.response.ShipmentRateResponse;
import com.fenlenia.network.service.ShipmentService;
import com.fenlenia.network.utils.ProvidersClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ShipmentNetwork extends BaseNetwork {

    /* Clients */
    private Retrofit mClientRetrofit = ProvidersClient.provideRetrofitClient();

    /* Http requests */
    private ShipmentService mShipmentService;

    /* Other properties */
    private LifecycleOwner mLifecycleOwner;

    /**
     * The proxy is created after super returns and the field initializers have run, so the client
     * it depends on is already set.
     */
    public ShipmentNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mLifecycleOwner = lifecycleOwner;

        mShipmentService = mClientRetrofit.create(ShipmentService.class);
    }


    /**
     * The whole ShipmentRateRequestModel is passed to the service as one argument. The listener
     * receives a ShipmentRateResponse on success.
     */
    public void shipmentRate(ShipmentRateRequestModel model, ResponseCallback<ShipmentRateResponse> listener) {
        Call<BaseModel<ShipmentRateResponse>> call = mShipmentService.shipmentRate(model);
        // Registered with BaseNetwork before enqueue, matching the other network classes.
        addCall(call);

        call.enqueue(new RemoteCallback<BaseModel<ShipmentRateResponse>>() {
            @Override
            protected void onSuccess(BaseModel<ShipmentRateResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Uses the same flow as shipmentRate, but its success result is a PaymentResponse rather than
     * a shipment-specific type.
     */
    public void shipmentPay(ShipmentPayRequestModel model, ResponseCallback<PaymentResponse> listener) {
        Call<BaseModel<PaymentResponse>> call = mShipmentService.shipmentPay(model);
        addCall(call);

        call.enqueue(new RemoteCallback<BaseModel<PaymentResponse>>() {
            @Override
            protected void onSuccess(BaseModel<PaymentResponse> response) {
                // Only the unwrapped data reaches the listener, and the message is null.
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                // The status code and error body from the failure are not passed on.
                listener.onResponse(false, null, message);
            }
        });
    }


}
