package com.fenlenia.network;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.BookingModelExtended;
import com.fenlenia.data.Empty;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.BookingPaymentResponse;
import com.fenlenia.network.response.BookingResponse;
import com.fenlenia.network.response.BookingsResponse;
import com.fenlenia.network.service.BookingService;
import com.fenlenia.network.utils.ProvidersClient;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Bookings network.
 *
 * @see BookingService
 */
public class BookingNetwork extends BaseNetwork {

    private LifecycleOwner mLifecycleOwner;

    private Retrofit mClientRetrofit;
    private BookingService mBookingService;

    /**
     * Each instance builds its own BookingService from the Retrofit client that ProvidersClient
     * returns. The lifecycle owner is handed to BaseNetwork first, as Java requires.
     */
    public BookingNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);

        mClientRetrofit = ProvidersClient.provideRetrofitClient();
        mLifecycleOwner = lifecycleOwner;
        mBookingService = mClientRetrofit.create(BookingService.class);
    }

    /**
     * Get shop bookings list.
     *
     * @param month    month
     * @param listener listener
     */
    public void shopBookingsList(int month, int year, ResponseCallback<BookingsResponse> listener) {
        // month and year go to the service as given, with no range check. So a zero or negative
        // month reaches the server unchanged.
        Call<BaseModel<BookingsResponse>> call = mBookingService.shopBookingsList(month, year);
        // Every method hands its call to addCall before enqueue. The base class therefore has the
        // call before any callback can run.
        addCall(call);
        call.enqueue(callbackBookingsResponse(listener));
    }

    /**
     * Get shop bookings list.
     *
     * @param from     from
     * @param to       to
     * @param listener listener
     */
    public void shopBookingsDateList(long from, long to, ResponseCallback<BookingsResponse> listener) {
        // from and to are passed through with no ordering check, so a range with from greater than
        // to is sent as it is.
        Call<BaseModel<BookingsResponse>> call = mBookingService.shopBookingsDateList(from, to);
        addCall(call);
        call.enqueue(callbackBookingsResponse(listener));
    }

    /**
     * Get shop booking detail.
     *
     * @param bookingId booking id
     * @param listener  listener
     */
    public void shopBookingDetail(int bookingId, ResponseCallback<BookingResponse> listener) {
        Call<BaseModel<BookingResponse>> call = mBookingService.shopBookingDetail(bookingId);
        addCall(call);
        call.enqueue(callbackBookingResponse(listener));
    }

    /**
     * Delete shop booking.
     *
     * @param bookingId booking id
     * @param listener  listener
     */
    public void shopBookingDelete(int bookingId, ResponseCallback<Empty> listener) {
        // The inline callback maps the reply the same way callbackEmpty does.
        Call<BaseModel<Empty>> call = mBookingService.shopBookingDelete(bookingId);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<Empty>>() {
            @Override
            protected void onSuccess(BaseModel<Empty> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Set booking status.
     *
     * @param bookingId booking id
     * @param status    status
     * @param note      note
     * @param listener  listener
     */
    public void shopBookingStatusEdit(int bookingId, int status, String note, ResponseCallback<Empty> listener) {
        // Only this shop-side status edit carries a note. bookingStatusEdit sends the id and
        // status alone.
        Call<BaseModel<Empty>> call = mBookingService.shopBookingStatusEdit(bookingId, status, note);
        addCall(call);
        call.enqueue(callbackEmpty(listener));
    }

    /**
     * Create user booking.
     *
     * @param data     data
     * @param listener listener
     */
    public void bookingAdd(BookingModelExtended data, ResponseCallback<Empty> listener) {
        // data becomes the request body as given. No field is checked or filled in here.
        Call<BaseModel<Empty>> call = mBookingService.bookingAdd(data);
        addCall(call);
        call.enqueue(callbackEmpty(listener));
    }

    /**
     * Edit own booking.
     *
     * @param data     data
     * @param listener listener
     */
    public void bookingEdit(BookingModelExtended data, ResponseCallback<Empty> listener) {
        Call<BaseModel<Empty>> call = mBookingService.bookingEdit(data);
        addCall(call);
        call.enqueue(callbackEmpty(listener));
    }

    /**
     * Get own bookings list.
     *
     * @param month    month
     * @param listener listener
     */
    public void bookingsList(int month, int year, ResponseCallback<BookingsResponse> listener) {
        Call<BaseModel<BookingsResponse>> call = mBookingService.bookingsList(month, year);
        addCall(call);
        call.enqueue(callbackBookingsResponse(listener));
    }

    /**
     * Get own bookings list.
     *
     * @param from     from
     * @param to       to
     * @param listener listener
     */
    public void bookingsDateList(long from, long to, ResponseCallback<BookingsResponse> listener) {
        Call<BaseModel<BookingsResponse>> call = mBookingService.bookingsDateList(from, to);
        addCall(call);
        call.enqueue(callbackBookingsResponse(listener));
    }

    /**
     * Get own booking detail.
     *
     * @param bookingId booking id
     * @param listener  listener
     */
    public void bookingDetail(int bookingId, ResponseCallback<BookingResponse> listener) {
        Call<BaseModel<BookingResponse>> call = mBookingService.bookingDetail(bookingId);
        addCall(call);
        call.enqueue(callbackBookingResponse(listener));
    }

    /**
     * Set own booking status.
     *
     * @param bookingId booking id
     * @param status    status
     * @param listener  listener
     */
    public void bookingStatusEdit(int bookingId, int status, ResponseCallback<Empty> listener) {
        Call<BaseModel<Empty>> call = mBookingService.bookingStatusEdit(bookingId, status);
        addCall(call);
        call.enqueue(callbackEmpty(listener));
    }

    /**
     * Get booking payment information.
     *
     * @param bookingId booking id
     * @param listener  listener
     */
    public void bookingsPay(int bookingId, ResponseCallback<BookingPaymentResponse> listener) {
        // No shared helper covers BookingPaymentResponse, so the success and failure mapping is
        // written out here.
        Call<BaseModel<BookingPaymentResponse>> call = mBookingService.bookingsPay(bookingId);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<BookingPaymentResponse>>() {
            @Override
            protected void onSuccess(BaseModel<BookingPaymentResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Maps a bookings-list reply onto the listener. Success gives (true, data, null) and failure
     * gives (false, null, message). The numeric code and the error string are dropped, so callers
     * can tell failures apart only by the message text. A new callback object is built for each
     * call.
     */
    public RemoteCallback<BaseModel<BookingsResponse>> callbackBookingsResponse(ResponseCallback<BookingsResponse> listener) {
        return new RemoteCallback<BaseModel<BookingsResponse>>() {
            @Override
            protected void onSuccess(BaseModel<BookingsResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        };
    }

    /**
     * Same mapping for a single booking reply. It is shared by shopBookingDetail and
     * bookingDetail.
     */
    public RemoteCallback<BaseModel<BookingResponse>> callbackBookingResponse(ResponseCallback<BookingResponse> listener) {
        return new RemoteCallback<BaseModel<BookingResponse>>() {
            @Override
            protected void onSuccess(BaseModel<BookingResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        };
    }

    /**
     * Same mapping for replies with no payload. It is shared by the status edit, add and edit
     * calls. A listener that needs the failure code cannot get it through this path.
     */
    public RemoteCallback<BaseModel<Empty>> callbackEmpty(ResponseCallback<Empty> listener) {
        return new RemoteCallback<BaseModel<Empty>>() {
            @Override
            protected void onSuccess(BaseModel<Empty> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        };
    }
}
