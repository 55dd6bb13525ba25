/*
 * Lets a user create a new booking, or edit an existing one, for a merchant's service: the user
 * picks a start date and time, a quantity and a service, and sees the total and partial price. A
 * non-zero booking id loads that booking first; initUI then fills the form, sets the dates and
 * loads the merchant's services. Without a booking id, initUI runs at once on an empty booking.
 * Changes to start, quantity, group count or service all go through updatePrice, which derives the
 * end date and both prices on the shared mBooking. createBooking validates the form and sends it
 * as an add or an edit, then closes the screen on success.
 */
package com.fenlenia.ui.booking;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.BookingModelExtended;
import com.fenlenia.data.Empty;
import com.fenlenia.data.ServiceModel;
import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.FragmentBookingCreateBinding;
import com.fenlenia.network.BookingNetwork;
import com.fenlenia.network.ServiceNetwork;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.ServicesResponse;
import com.fenlenia.ui.booking.adapter.BookingsServicesAdapter;
import com.fenlenia.utils.DateUtils;
import com.fenlenia.utils.LocalStorage;
import com.fenlenia.utils.Utils;

import java.util.Calendar;
import java.util.List;

public class BookingCreateFragment extends BaseFragment implements BookingsServicesAdapter.IBookingsServicesListener {
    private BookingCreateFragmentArgs mArgs;
    private boolean mIsShop;
    private boolean mIsGroup;
    /**
     * The merchant whose services are listed; taken from the arguments, or from the loaded
     * booking's merchant in edit mode.
     */
    private int mUserID;
    /**
     * Zero means a new booking; any other value selects edit mode throughout the class.
     */
    private int mBookingID;
    private BookingNetwork mBookingNetwork;
    private ServiceNetwork mServiceNetwork;
    private ServicesResponse.MerchantInfo mMerchantInfo;
    private List<ServiceModel> mServices;
    private BookingsServicesAdapter mAdapter;
    private Calendar mCalendarStartDateTime, mCalendarEndDateTime;
    /**
     * Optional preselected day from the arguments, in milliseconds; zero means none.
     */
    private long mStartDate;
    /**
     * Booking state shared by every picker, watcher and price step; its startDate and endDate
     * fields hold seconds.
     */
    private BookingModelExtended mBooking;

    private FragmentBookingCreateBinding mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArgs = BookingCreateFragmentArgs.fromBundle(requireArguments());

        mBookingNetwork = new BookingNetwork(this);
        mServiceNetwork = new ServiceNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = FragmentBookingCreateBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);

        mStartDate = mArgs.getStartDate();
        mIsShop = mArgs.getIsShop();
        mIsGroup = mArgs.getIsGroup();
        mUserID = mArgs.getUserId();
        mBookingID = mArgs.getBookingId();

        // Holds quantities 1 to 10, so a quantity sits at spinner position quantity - 1, which
        // initUI relies on.
        Integer[] qta = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        mView.spQuantity.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, qta));

        // In edit mode initUI waits until the booking has loaded, because it fills the form from
        // it.
        if (mBookingID != 0) {
            fetchBooking();
        } else {
            mBooking = new BookingModelExtended();
            initUI();
        }

        mView.btnStartDate.setOnClickListener(v -> onStartDatePressed());
        mView.btnCreateBooking.setOnClickListener(v -> createBooking());

        // Empty or non-numeric text sets groupCount to 0, which updatePrice treats as no group
        // multiplier.
        mView.etGroupCount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    mBooking.groupCount = Integer.parseInt(s.toString());
                    updatePrice();
                } catch (Exception ignored) {
                    mBooking.groupCount = 0;
                    updatePrice();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void fetchBooking() {
        showProgress();
        mBookingNetwork.bookingDetail(mBookingID, (success, response, message) -> {
            hideProgress();
            if (success) {
                mBooking = response.booking;
                // Services are then listed for the booking's merchant rather than the user id from
                // the arguments.
                mUserID = mBooking.merchant.userID;
                mIsGroup = !TextUtils.isEmpty(mBooking.groupName);
                // An existing booking never counts as a shop booking, so createBooking skips the
                // shop group check for it.
                mIsShop = false;
                initUI();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchServices() {
        mView.progress.setVisibility(View.VISIBLE);

        // On failure the progress indicator is left visible, because the screen closes instead.
        mServiceNetwork.servicesList(mUserID, (success, response, message) -> {
            if (success) {
                mView.progress.setVisibility(View.GONE);
                mServices = response.services;
                mMerchantInfo = response.merchant;
                updateServices();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                navigateUp();
            }
        });
    }

    private void updateServices() {
        if (mServices.isEmpty()) {
            mView.txtServicesEmpty.setVisibility(View.VISIBLE);
        } else {
            mView.txtServicesEmpty.setVisibility(View.GONE);

            mView.rvList.setHasFixedSize(true);
            mView.rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            mView.rvList.setLayoutManager(new LinearLayoutManager(mContext));

            mAdapter = new BookingsServicesAdapter(mContext, mServices, this);
            mView.rvList.setAdapter(mAdapter);

            // In edit mode the services arrive after initUI has run, so the stored service is
            // selected and priced only at this point.
            if (mBookingID != 0) {
                mAdapter.updateSelectedItem(mBooking.serviceID);
                updatePrice();
            }
        }
    }

    private void initUI() {
        if (mBookingID != 0) {
            mView.etClientName.setText(mBooking.clientName);
            mView.etClientPhone.setText(mBooking.clientPhone);
            mView.etNotes.setText(mBooking.notes);
            // Example: a stored quantity of 3 selects position 2, whose entry is 3.
            mView.spQuantity.setSelection(mBooking.quantity - 1);

            if (TextUtils.isEmpty(mBooking.groupName)) {
                mView.etGroupName.setVisibility(View.GONE);
                mView.etGroupCount.setVisibility(View.GONE);
            } else {
                mView.etGroupName.setVisibility(View.VISIBLE);
                mView.etGroupName.setText(mBooking.groupName);

                mView.etGroupCount.setVisibility(View.VISIBLE);
                mView.etGroupCount.setText(String.valueOf(mBooking.groupCount));
            }
        } else {
            UserModel user = LocalStorage.getUser();
            // Non-shop bookings are prefilled with the stored user's name and phone; shop bookings
            // start with empty client fields.
            if (!mIsShop) {
                mView.etClientName.setText(user.username);
                mView.etClientPhone.setText(user.phone);
            }

            // With no merchant there is nothing to list, so the screen closes before any listener,
            // date or service setup.
            if (mUserID == 0) {
                navigateUp();
                return;
            } else if (mIsShop) {
                mView.etGroupName.setVisibility(View.VISIBLE);
                mView.etGroupCount.setVisibility(View.VISIBLE);
            }
        }

        mView.spQuantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updatePrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                updatePrice();
            }
        });

        // Dates are set before services load, so startDate is already filled when updateServices
        // or the adapter first calls updatePrice.
        setDates();
        fetchServices();
    }

    private void setDates() {
        mCalendarStartDateTime = Calendar.getInstance();
        mCalendarEndDateTime = Calendar.getInstance();

        if (mBookingID == 0) {
            // A preselected day starts at 08:00 on that day; without one, the start is the current
            // time. Seconds and milliseconds are cleared in both cases.
            if (mStartDate != 0) {
                mCalendarStartDateTime.setTimeInMillis(mStartDate);

                mCalendarStartDateTime.set(Calendar.HOUR_OF_DAY, 8);
                mCalendarStartDateTime.set(Calendar.MINUTE, 0);
            }

            mCalendarStartDateTime.set(Calendar.SECOND, 0);
            mCalendarStartDateTime.set(Calendar.MILLISECOND, 0);

            // Stored in seconds; endDate stays zero until updatePrice derives it from a selected
            // service.
            mBooking.startDate = mCalendarStartDateTime.getTimeInMillis() / 1000;

            mCalendarEndDateTime.set(Calendar.SECOND, 0);
            mCalendarEndDateTime.set(Calendar.MILLISECOND, 0);
        } else {
            // getStartDate and getEndDate feed setTimeInMillis, so they give milliseconds while
            // the fields hold seconds.
            mCalendarStartDateTime.setTimeInMillis(mBooking.getStartDate());
            mCalendarEndDateTime.setTimeInMillis(mBooking.getEndDate());

            mView.txtEndDate.setText(DateUtils.getDate(mCalendarEndDateTime, "dd-MM-yyyy - HH:mm"));
        }

        mView.txtStartDate.setText(DateUtils.getDate(mCalendarStartDateTime, "dd-MM-yyyy - HH:mm"));
    }

    //region Dates
    public void onStartDatePressed() {
        // The picker reopens on the booking's current start rather than on whatever the calendar
        // last held.
        if (mBooking.startDate != 0) {
            mCalendarStartDateTime.setTimeInMillis(mBooking.getStartDate());
        }

        new DatePickerDialog(mContext, R.style.Flexi_Datepicker, (view, year, month, dayOfMonth) -> {
            mCalendarStartDateTime.set(year, month, dayOfMonth);
            // Choosing a date chains to the time picker; startDate is stored only once a time is
            // picked.
            onStartTimePressed();
        }, mCalendarStartDateTime.get(Calendar.YEAR), mCalendarStartDateTime.get(Calendar.MONTH), mCalendarStartDateTime.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onStartTimePressed() {
        new TimePickerDialog(mContext, R.style.Flexi_Datepicker, (view, hourOfDay, minute) -> {
            mCalendarStartDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendarStartDateTime.set(Calendar.MINUTE, minute);
            mCalendarStartDateTime.set(Calendar.SECOND, 0);
            mCalendarStartDateTime.set(Calendar.MILLISECOND, 0);

            mBooking.startDate = mCalendarStartDateTime.getTimeInMillis() / 1000;
            mView.txtStartDate.setText(DateUtils.getDate(mBooking.getStartDate(), "dd-MM-yyyy - HH:mm"));

            // Recomputes the end date and both prices, since they follow from the start.
            updatePrice();
        }, mCalendarStartDateTime.get(Calendar.HOUR_OF_DAY), mCalendarStartDateTime.get(Calendar.MINUTE), true).show();
    }

    // Duration types: 0 = minutes, 1 = hours, 2 = days, 3 = weeks
    public void updateEndDate(ServiceModel service) {
        if (service == null) return;
        // The end is a clone of the start, so adding the duration leaves the start untouched.
        // Example: quantity 2 of a 30-minute service (type 0) starting at 10:00 adds 60 minutes,
        // ending at 11:00.
        mCalendarEndDateTime = (Calendar) mCalendarStartDateTime.clone();

        int durationTime = (int) mView.spQuantity.getSelectedItem() * service.getDuration();
        if (service.getDurationType() == 0) {
            mCalendarEndDateTime.add(Calendar.MINUTE, durationTime);
        } else if (service.getDurationType() == 1) {
            mCalendarEndDateTime.add(Calendar.HOUR_OF_DAY, durationTime);
        } else if (service.getDurationType() == 2) {
            mCalendarEndDateTime.add(Calendar.DAY_OF_MONTH, durationTime);
        } else if (service.getDurationType() == 3) {
            // An unknown type adds nothing, so the end equals the start.
            mCalendarEndDateTime.add(Calendar.WEEK_OF_MONTH, durationTime);
        }

        mBooking.endDate = mCalendarEndDateTime.getTimeInMillis() / 1000;

        mView.txtEndDate.setText(DateUtils.getDate(mBooking.getEndDate(), "dd-MM-yyyy - HH:mm"));
    }
    //endregion

    //region Booking
    private void updatePrice() {
        // The price bar stays hidden until services have loaded, a start is set and a service is
        // chosen; the pickers, watchers and the adapter callback call back here as each of these
        // changes.
        if (mServices == null || mBooking == null || mBooking.startDate == 0 || mBooking.serviceID == 0) {
            mView.layoutBottom.setVisibility(View.GONE);
            return;
        }

        ServiceModel serviceSelected = mServices.stream().filter(s -> s.getServiceID() == mBooking.serviceID).findFirst().orElse(null);
        if (serviceSelected == null) return;

        updateEndDate(serviceSelected);

        // The span in seconds is converted to the service's unit, then divided by the service
        // duration to give a slot count. Example: type 1, a 2-hour service and quantity 3 give
        // 21600 s, which is 6 hours and so 3 slots.
        double duration;
        if (serviceSelected.getDurationType() == 0) {
            duration = (mBooking.endDate - mBooking.startDate) / 60f;
        } else if (serviceSelected.getDurationType() == 1) {
            duration = (mBooking.endDate - mBooking.startDate) / 3600f;
        } else if (serviceSelected.getDurationType() == 2) {
            duration = Math.round((mBooking.endDate - mBooking.startDate) / 86400f);
        } else if (serviceSelected.getDurationType() == 3) {
            duration = Math.round((mBooking.endDate - mBooking.startDate) / 86400f) / 7f;
        } else duration = 0;

        duration = duration / serviceSelected.getDuration();

        // A fractional slot count clears the total and stops. Day and week spans are rounded to
        // whole days first, as a daylight-saving change makes such a span an hour longer or shorter.
        if (duration % 1 != 0) {
            mBooking.totalPrice = 0;
            Toast.makeText(mContext, R.string.booking_date_mismatch, Toast.LENGTH_SHORT).show();
            return;
        }

        // Example: price 40, 3 slots and a group count of 2 give 240, the total that the fee
        // example below starts from.
        int amount = serviceSelected.getPrice() * (int) Math.floor(duration);
        if (mBooking.groupCount != 0) {
            amount = amount * mBooking.groupCount;
        }

        mBooking.totalPrice = amount;
        // mMerchantInfo is set in the same callback as mServices, which the guard above requires.
        mBooking.currency = mMerchantInfo.currency;

        // The fee percentage is removed and truncated to int. If that leaves a gap of 50 or less,
        // the gap becomes exactly 50, and a total below 50 leaves nothing. Example: 240 at fee 10
        // gives 216, a gap of 24, so partialPrice becomes 190.
        mBooking.partialPrice = amount - (int) ((amount * mMerchantInfo.feePercentage) / 100f);
        if ((mBooking.totalPrice - mBooking.partialPrice) <= 50) {
            mBooking.partialPrice = Math.max(mBooking.totalPrice - 50, 0);
        }

        // A total of zero or less hides both the bar and the payment text, and a toast tells the
        // user the price is zero.
        if (amount <= 0) {
            Toast.makeText(mContext, R.string.booking_price_zero, Toast.LENGTH_LONG).show();

            mView.layoutBottom.setVisibility(View.GONE);
            mView.txtPaymentInfo.setVisibility(View.GONE);
        } else {
            mView.layoutBottom.setVisibility(View.VISIBLE);
            mView.txtAmount.setText(String.format("%s %s", mMerchantInfo.currency, Utils.formatPrice(mBooking.totalPrice)));

            mView.txtPaymentInfo.setVisibility(View.VISIBLE);
            mView.txtPaymentInfo.setText(getString(R.string.to_be_pay, mMerchantInfo.currency, Utils.formatPrice(mBooking.partialPrice)));
        }
    }

    private void createBooking() {
        // Form values are copied onto mBooking first, so the checks read what was typed; the group
        // count read here replaces the watcher's value.
        mBooking.clientName = mView.etClientName.getText();
        mBooking.clientPhone = mView.etClientPhone.getText();
        mBooking.groupName = mView.etGroupName.getText();
        mBooking.groupCount = mView.etGroupCount.getInteger();
        mBooking.notes = mView.etNotes.getText();
        mBooking.quantity = (int) mView.spQuantity.getSelectedItem();

        // Shop bookings need a group name and a non-zero count. Otherwise a client name is
        // required, a phone unless the booking is a group, and a start, end and service. endDate
        // is set only by updatePrice, so it stays zero until a service has been priced.
        if (mIsShop && (TextUtils.isEmpty(mBooking.groupName) || mBooking.groupCount == 0)) {
            Toast.makeText(mContext, R.string.booking_group_empty, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mBooking.clientName)
                || ((!mIsGroup) && TextUtils.isEmpty(mBooking.clientPhone))
                || mBooking.startDate == 0
                || mBooking.endDate == 0
                || mBooking.serviceID == 0) {
            Toast.makeText(mContext, R.string.booking_fields_empty, Toast.LENGTH_SHORT).show();
        } else {
            ServiceModel service = mServices.stream().filter(model -> model.getServiceID() == mBooking.serviceID).findFirst().orElse(null);
            // A service with requirements text needs them confirmed before sending; a selected id
            // missing from the list gets the same message.
            if (service == null || (!TextUtils.isEmpty(service.getRequirements()) && !service.getRequirementsChecked())) {
                Toast.makeText(mContext, R.string.booking_missing_requirements, Toast.LENGTH_SHORT).show();
            } else {
                showProgress();
                // The same booking object goes to edit or to add, chosen by whether a booking id
                // was passed in.
                if (mBookingID != 0) {
                    mBookingNetwork.bookingEdit(mBooking, callbackEmpty());
                } else {
                    mBookingNetwork.bookingAdd(mBooking, callbackEmpty());
                }
            }
        }
    }

    private ResponseCallback<Empty> callbackEmpty() {
        // On failure the screen and form stay as they are, so the user can send again.
        return (success, response, message) -> {
            hideProgress();
            if (success) {
                Toast.makeText(mContext, R.string.booking_sent_successfull, Toast.LENGTH_SHORT).show();
                navigateUp();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        };
    }
    //endregion

    @Override
    public void onClickService(@NonNull ServiceModel data) {
        // Called by the adapter when a service is tapped; the end date and both prices are
        // recomputed for the new service.
        mBooking.serviceID = data.getServiceID();
        updatePrice();
    }
}
