package com.fenlenia.ui.booking;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.BookingModelBase;
import com.fenlenia.data.BookingModelExtended;
import com.fenlenia.data.Empty;
import com.fenlenia.data.viewmodel.NotificationViewModel;
import com.fenlenia.databinding.FragmentBookingDetailBinding;
import com.fenlenia.network.BookingNetwork;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.BookingResponse;
import com.fenlenia.utils.BookingUtils;
import com.fenlenia.utils.DateUtils;
import com.fenlenia.utils.UserUtils;
import com.fenlenia.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

/**
 * Shows one booking to either the shop side or the client side, chosen by the is_shop argument,
 * and lets each side move it through the status codes listed in updateStatusShop. mBooking stays
 * null until the first load succeeds.
 */
public class BookingDetailFragment extends BaseFragment {
    private BookingDetailFragmentArgs mArgs;
    private FragmentBookingDetailBinding mView;
    private BookingNetwork mBookingNetwork;
    private BookingModelExtended mBooking;
    private PaymentSheet mPaymentSheet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws if booking_id or is_shop is missing, so this screen cannot open
        // without both.
        mArgs = BookingDetailFragmentArgs.fromBundle(requireArguments());
        mBookingNetwork = new BookingNetwork(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = FragmentBookingDetailBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyToolbar(mView.toolbar);

        // PaymentSheet registers for an activity result, which has to happen before the fragment
        // is started. Creating it here, ahead of onStart, meets that.
        mPaymentSheet = new PaymentSheet(this, this::onPaymentSheetResult);

        fetchData();

        mView.btnPhone.setOnClickListener((v) -> onPhonePressed());
        mView.btnConfirm.setOnClickListener((v) -> onConfirmPressed());
        mView.btnRefuse.setOnClickListener((v) -> onRefusePressed());
        mView.btnCancel.setOnClickListener((v) -> onCancelPressed());
    }

    /**
     * Also runs after every status change, completed payment and matching broadcast. Each refresh
     * redraws from server data rather than patching views locally.
     */
    private void fetchData() {
        showProgress();

        if (mArgs.getIsShop()) {
            mBookingNetwork.shopBookingDetail(mArgs.getBookingId(), callbackBooking());
        } else {
            mBookingNetwork.bookingDetail(mArgs.getBookingId(), callbackBooking());
        }
    }

    private ResponseCallback<BookingResponse> callbackBooking() {
        return (success, response, error) -> {
            hideProgress();

            if (success) {
                mBooking = response.booking;
                updateUI();
            } else {
                // A failed load closes the screen because there is nothing to show. A failed edit,
                // by contrast, keeps it open.
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                navigateUp();
            }
        };
    }

    private void updateUI() {
        // A successful response with no booking is handled like a failure and leaves the screen.
        if (mBooking == null) {
            navigateUp();
            return;
        }

        // Booking Info
        mView.txtFullname.setText(mBooking.clientName);
        mView.txtStartDate.setText(getString(R.string.booking_start_date_x, DateUtils.getDate(mBooking.getStartDate(), "dd/MM/yyyy - HH:mm")));
        mView.txtEndDate.setText(getString(R.string.booking_end_date_x, DateUtils.getDate(mBooking.getEndDate(), "dd/MM/yyyy - HH:mm")));

        if (!TextUtils.isEmpty(mBooking.groupName)) {
            mView.layoutGroup.setVisibility(View.VISIBLE);
            mView.txtGroupName.setText(mBooking.groupName);
            mView.txtGroupCounter.setText(getString(R.string.booking_group_count_x, mBooking.groupCount));
        }
        mView.txtServiceName.setText(mBooking.serviceTitle);
        mView.txtServiceDuration.setText(getString(R.string.booking_duration_x,
                mBooking.quantity,
                BookingUtils.getBookingTypeQuantity(mContext, mBooking.serviceDurationType, mBooking.quantity)));
        // Only null falls back to the placeholder text.
        mView.txtServiceRequirements.setText(getString(R.string.booking_requirements_x, mBooking.serviceRequirements == null
                ? getString(R.string.booking_requirements_empty) : mBooking.serviceRequirements));
        mView.txtNote.setText(TextUtils.isEmpty(mBooking.notes)
                ? getString(R.string.booking_notes_empty) : mBooking.notes);


        // Price
        mView.txtAmount.setText(String.format("%s %s", mBooking.currency, Utils.formatPrice(mBooking.totalPrice)));
        mView.txtPaymentInfo.setVisibility(View.VISIBLE);
        // partialPrice is the part to be paid now, shown beside the full totalPrice.
        mView.txtPaymentInfo.setText(getString(R.string.to_be_pay, mBooking.currency, Utils.formatPrice(mBooking.partialPrice)));

        // Booking INFO for Shop or User
        if (mArgs.getIsShop()) {
            // Only the shop side can call the client, and only when a phone number exists.
            mView.btnPhone.setVisibility(TextUtils.isEmpty(mBooking.clientPhone) ? View.GONE : View.VISIBLE);
            updateStatusShop();
        } else {
            shopInfo();
            updateStatusUser();
        }
    }

    // Info del Pro Shop
    private void shopInfo() {
        mView.layoutShopInfo.setVisibility(View.VISIBLE);

        mView.txtCompanyName.setText(mBooking.merchant.companyName);
        mView.btnProfile.setOnClickListener((v) -> navigate(BookingDetailFragmentDirections.actionBookingDetailFragmentToUserProDetailFragment(mBooking.merchant.userID)));
        // canRate is read at click time from the current mBooking, so a refresh changes the
        // outcome without rebinding the listener.
        mView.btnFeedbacks.setOnClickListener((v) -> {
            if (mBooking != null && mBooking.canRate)
                navigate(BookingDetailFragmentDirections.actionBookingDetailFragmentToBookingFeedbackFragment(mBooking.bookingID));
            else
                Toast.makeText(mContext, R.string.already_left_review, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * On the shop side, action buttons appear for a new request (confirm, refuse, cancel). For a
     * confirmed booking, only a cancel button appears, and only when the merchant is the logged-in
     * user.
     */
    private void updateStatusShop() {
        // status : {0 : new, 1: pending confirmation, 2 : canceled, 3 : refused, 4: confirmed}
        switch (mBooking.status) {
            // new request
            case BookingModelBase.STATUS_NEW_REQUEST:
                mView.layoutButtons.setVisibility(View.VISIBLE);
                mView.btnConfirm.setVisibility(View.VISIBLE);
                mView.btnConfirm.setText(R.string.booking_confirm);
                mView.btnCancel.setVisibility(View.VISIBLE);
                mView.btnRefuse.setVisibility(View.VISIBLE);
                mView.layoutStatusInfo.setVisibility(View.GONE);
                break;

            // pending confirmation
            case BookingModelBase.STATUS_CONFIRMED:
                // After the shop confirms, the client still has to pay, so the shop has no actions
                // here.
                mView.layoutButtons.setVisibility(View.GONE);
                mView.layoutStatusInfo.setVisibility(View.VISIBLE);

                mView.txtStatus.setText(R.string.booking_waiting_confirm);
                mView.txtStatusInfo.setVisibility(View.GONE);
                break;

            // canceled
            case BookingModelBase.STATUS_CANCELED:
                mView.layoutButtons.setVisibility(View.GONE);
                mView.layoutStatusInfo.setVisibility(View.VISIBLE);

                mView.txtStatus.setText(R.string.booking_canceled);
                mView.txtStatusInfo.setVisibility(View.GONE);
                break;

            case BookingModelBase.STATUS_REFUSED:
                mView.layoutButtons.setVisibility(View.GONE);
                mView.layoutStatusInfo.setVisibility(View.VISIBLE);

                mView.txtStatus.setText(R.string.booking_refused);
                mView.txtStatusInfo.setVisibility(TextUtils.isEmpty(mBooking.statusMessage) ? View.GONE : View.VISIBLE);
                mView.txtStatusInfo.setText(mBooking.statusMessage);
                break;

            case BookingModelBase.STATUS_PAYED:
                mView.layoutButtons.setVisibility(View.GONE);
                if (mBooking.merchant.userID == UserUtils.getUserId()) {
                    mView.layoutButtons.setVisibility(View.VISIBLE);
                    mView.btnCancel.setVisibility(View.VISIBLE);
                    // In this state btnCancel deletes the booking instead of setting status 2.
                    // This listener replaces the one set in onViewCreated.
                    mView.btnCancel.setOnClickListener((v) -> deleteBooking());
                    mView.btnConfirm.setVisibility(View.GONE);
                    mView.btnRefuse.setVisibility(View.GONE);
                }

                mView.layoutStatusInfo.setVisibility(View.VISIBLE);
                mView.txtStatus.setText(R.string.booking_confirmed);
                mView.txtStatusInfo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * On the client side, a new request can only be cancelled, a pending one can be paid or
     * cancelled, and a refused one can be sent again or cancelled.
     */
    private void updateStatusUser() {
        // status : {0 : new, 1: pending confirmation, 2 : canceled, 3 : refused, 4: confirmed}
        switch (mBooking.status) {
            // new request
            case BookingModelBase.STATUS_NEW_REQUEST:
                mView.layoutButtons.setVisibility(View.VISIBLE);
                mView.btnCancel.setVisibility(View.VISIBLE);
                mView.btnConfirm.setVisibility(View.GONE);
                mView.btnRefuse.setVisibility(View.GONE);
                mView.layoutStatusInfo.setVisibility(View.VISIBLE);

                mView.txtStatus.setText(R.string.booking_waiting_confirm);
                mView.txtStatusInfo.setText(R.string.bookings_status_new_request);
                break;

            // pending confirmation
            case BookingModelBase.STATUS_CONFIRMED:
                mView.layoutButtons.setVisibility(View.VISIBLE);
                mView.btnConfirm.setVisibility(View.VISIBLE);
                mView.btnConfirm.setText(R.string.booking_pay);
                mView.btnCancel.setVisibility(View.VISIBLE);
                mView.btnRefuse.setVisibility(View.GONE);
                mView.layoutStatusInfo.setVisibility(View.VISIBLE);

                mView.txtStatus.setText(R.string.booking_waiting_confirm);
                mView.txtStatusInfo.setVisibility(View.VISIBLE);
                // This is the amount left after the partial payment. For example, a total of 100
                // with a partial of 30 shows 70.
                mView.txtStatusInfo.setText(getString(R.string.booking_status_confirmed, mBooking.currency, Utils.formatPrice(mBooking.totalPrice - mBooking.partialPrice)));
                break;

            // canceled
            case BookingModelBase.STATUS_CANCELED:
                mView.layoutButtons.setVisibility(View.GONE);
                mView.layoutStatusInfo.setVisibility(View.VISIBLE);

                mView.txtStatus.setText(R.string.booking_canceled);
                mView.txtStatusInfo.setVisibility(View.GONE);
                break;

            case BookingModelBase.STATUS_REFUSED:
                mView.layoutButtons.setVisibility(View.VISIBLE);
                mView.btnConfirm.setVisibility(View.VISIBLE);
                mView.btnConfirm.setText(R.string.booking_send_request);
                mView.btnCancel.setVisibility(View.VISIBLE);
                mView.btnRefuse.setVisibility(View.GONE);
                mView.layoutStatusInfo.setVisibility(View.VISIBLE);

                mView.txtStatus.setText(R.string.booking_refused);
                mView.txtStatusInfo.setVisibility(TextUtils.isEmpty(mBooking.statusMessage) ? View.GONE : View.VISIBLE);
                mView.txtStatusInfo.setText(mBooking.statusMessage);
                break;

            case BookingModelBase.STATUS_PAYED:
                mView.layoutButtons.setVisibility(View.GONE);
                mView.layoutStatusInfo.setVisibility(View.VISIBLE);

                mView.txtStatus.setText(R.string.booking_confirmed);
                mView.txtStatusInfo.setVisibility(View.GONE);
                break;
        }
    }

    public void onPhonePressed() {
        if (!TextUtils.isEmpty(mBooking.clientPhone)) {
            Utils.startCall(mBooking.clientPhone);
        }
    }

    void onConfirmPressed() {

        // Shop Confirm
        if (mArgs.getIsShop()) {
            new MaterialAlertDialogBuilder(mContext)
                    .setMessage(getString(R.string.booking_question_confirmation))
                    .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                        dialog.dismiss();
                        // The shop accepts, and the booking then waits for the client's payment.
                        editBooking(BookingModelBase.STATUS_CONFIRMED, null);
                    })
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .show();

            // User Confirm
        } else {

            // Pay
            if (mBooking.status == BookingModelBase.STATUS_CONFIRMED) {
                // The client's confirm button means pay when status is 1 and resend when status is
                // 3. Other states do nothing.
                startPayment();

                // Send request
            } else if (mBooking.status == BookingModelBase.STATUS_REFUSED) {
                // Opens booking creation with this booking's id so a refused request can be
                // submitted again.
                navigate(BookingDetailFragmentDirections.actionBookingDetailFragmentToBookingCreateFragment(false, false, 0, mArgs.getBookingId(), 0L));
            }
        }
    }

    void onRefusePressed() {
        new MaterialAlertDialogBuilder(mContext)
                .setMessage(getString(R.string.booking_question_refuse))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();

                    // A second dialog asks for an optional reason. An empty field still sends an
                    // empty string along with status 3.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    EditText input = new EditText(mContext);

                    builder.setMessage(R.string.booking_refuse_add_reason);
                    input.setHint(R.string.write_message_hint);

                    FrameLayout container = new FrameLayout(mContext);
                    // These values are pixels, not dp.
                    container.setPaddingRelative(45, 15, 45, 0);
                    container.addView(input);

                    builder.setView(container);

                    builder.setPositiveButton(R.string.ok, (dialog_, which_) -> editBooking(BookingModelBase.STATUS_REFUSED, input.getText().toString()));
                    builder.setNegativeButton(R.string.cancel, null);

                    builder.show();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    void onCancelPressed() {
        new MaterialAlertDialogBuilder(mContext)
                .setMessage(getString(R.string.booking_question_cancel))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    // Status 2 is canceled. Both sides use this path, except the shop on a
                    // confirmed booking, where cancel deletes instead.
                    editBooking(BookingModelBase.STATUS_CANCELED, null);
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    // Cambio stato
    void editBooking(int status, String message) {
        showProgress();

        if (mArgs.getIsShop()) {
            mBookingNetwork.shopBookingStatusEdit(mArgs.getBookingId(), status, message, callbackEditBooking());
        } else {
            // The client endpoint takes no message. Only the shop's refusal reason reaches the
            // server.
            mBookingNetwork.bookingStatusEdit(mArgs.getBookingId(), status, callbackEditBooking());
        }
    }

    private ResponseCallback<Empty> callbackEditBooking() {
        return (success, response, error) -> {
            hideProgress();

            // Clears this booking's notification and reloads, so the buttons match the new status.
            // A failure leaves the current view as it was.
            if (success) {
                updateNotificationCounter();
                fetchData();
            } else {
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
            }
        };
    }

    private void deleteBooking() {
        showProgress();

        mBookingNetwork.shopBookingDelete(mArgs.getBookingId(), (success, response, error) -> {
            hideProgress();

            if (success) {
                updateNotificationCounter();
                // The booking no longer exists, so the screen closes instead of reloading.
                navigateUp();
            } else {
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startPayment() {
        showProgress();

        mBookingNetwork.bookingsPay(mBooking.bookingID, (success, response, error) -> {
            hideProgress();

            // The sheet needs the customer, ephemeral key and PaymentIntent secret from the
            // server. Without a stripe block, nothing is presented.
            if (success && response.stripe != null) {
                PaymentSheet.CustomerConfiguration customerConfig = new PaymentSheet.CustomerConfiguration(response.stripe.customer, response.stripe.ephemeralKey);
                PaymentSheet.Configuration config = new PaymentSheet.Configuration.Builder(getString(R.string.app_name))
                        .customer(customerConfig)
                        .build();

                mPaymentSheet.presentWithPaymentIntent(response.stripe.paymentIntent, config);
            } else {
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only a completed payment changes server state, so only then are notifications cleared and
     * the booking reloaded.
     */
    private void onPaymentSheetResult(final PaymentSheetResult paymentSheetResult) {
        if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
            Toast.makeText(mContext, R.string.booking_payment_canceled, Toast.LENGTH_LONG).show();
        } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
            Toast.makeText(mContext, R.string.booking_payment_failed, Toast.LENGTH_LONG).show();
        } else if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            updateNotificationCounter();
            Toast.makeText(mContext, R.string.booking_payment_success, Toast.LENGTH_LONG).show();
            fetchData();
        }
    }

    /**
     * Removes notifications keyed by this booking id from the list that matches the side this
     * screen shows.
     */
    private void updateNotificationCounter() {
        if (mArgs.getIsShop()) {
            NotificationViewModel.getInstance().removeMerchantNotification(mArgs.getBookingId());

        } else {
            NotificationViewModel.getInstance().removeUserNotification(mArgs.getBookingId());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Updates arrive only between onStart and onStop. Registration and unregistration must
        // stay paired on the same receiver instance.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mNotificationsReceiver, new IntentFilter("booking"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mNotificationsReceiver);
    }

    public BroadcastReceiver mNotificationsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without booking_id reads as 0, so it matches only a booking whose id is 0.
            if (intent.getIntExtra("booking_id", 0) == mArgs.getBookingId()) {
                fetchData();
            }
        }
    };
}
