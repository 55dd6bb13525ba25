/*
 * Lets the user rate a booking with stars, write a message, and send both to the feedback service
 * for the booking id passed in the navigation arguments. The send button validates the input,
 * shows progress and posts the feedback. On success it navigates back; otherwise it shows the
 * server's message in a toast.
 */
package com.fenlenia.ui.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.databinding.FragmentBookingFeedbackBinding;
import com.fenlenia.network.FeedbackNetwork;

public class BookingFeedbackFragment extends BaseFragment {

    private FragmentBookingFeedbackBinding mView;
    private BookingFeedbackFragmentArgs mArgs;
    private FeedbackNetwork mFeedbackNetwork;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments, and fromBundle throws if
        // booking_id is missing, so both failures surface at creation.
        mArgs = BookingFeedbackFragmentArgs.fromBundle(requireArguments());
        mFeedbackNetwork = new FeedbackNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = FragmentBookingFeedbackBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyToolbar(mView.toolbar);

        mView.btnSend.setOnClickListener(v -> onSendPressed());
    }

    void onSendPressed() {
        String message = mView.etMessage.getText().toString().trim();
        // A rating of 0 means no star is chosen; a message of only whitespace is empty after trim
        // and is rejected too.
        if (mView.rbFeedback.getRating() == 0 || message.isEmpty()) {
            Toast.makeText(mContext, R.string.require_fields, Toast.LENGTH_SHORT).show();
            return;
        }

        showProgress();
        hideKeyboard();
        mFeedbackNetwork.feedbacksAdd(
                mArgs.getBookingId(),
                message,
                (int) mView.rbFeedback.getRating(),
                (success, item, msg) -> {
                    // Progress is hidden before either branch, so the spinner clears on both
                    // success and failure.
                    hideProgress();
                    if (success) {
                        navigateUp();
                    } else {
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
        });


    }
}
