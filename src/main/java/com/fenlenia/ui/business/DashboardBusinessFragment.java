/*
 * Shows the merchant dashboard: buttons leading to the profile, services, subscription, feedbacks
 * and bookings screens, a badge with the merchant notification count, and a panel stating whether
 * the business profile is complete enough to be listed. On each view creation it attaches
 * listeners, observes the shared NotificationViewModel for the badge, and asks BusinessNetwork for
 * the business status, with a progress indicator around the request. The result chooses between a
 * success message and an alert naming the missing sections.
 */
package com.fenlenia.ui.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.viewmodel.NotificationViewModel;
import com.fenlenia.databinding.FragmentDashboardBusinessBinding;
import com.fenlenia.network.BusinessNetwork;

import java.util.ArrayList;

public class DashboardBusinessFragment extends BaseFragment implements View.OnClickListener {
    private FragmentDashboardBusinessBinding mView;
    private BusinessNetwork mBusinessNetwork;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before any view exists, and reused by every
        // checkInfo call.
        mBusinessNetwork = new BusinessNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so returning to this fragment reuses the
        // same views instead of inflating them again.
        if (mView == null) {
            mView = FragmentDashboardBusinessBinding.inflate(inflater, container, false);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyToolbar(mView.toolbar);

        mView.btnProfile.setOnClickListener(this);
        mView.btnServices.setOnClickListener(this);
        mView.btnSubscription.setOnClickListener(this);
        mView.btnFeedbacks.setOnClickListener(this);
        mView.btnBookings.setOnClickListener(this);

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. A
        // count of 0 or less hides the badge.
        NotificationViewModel.getInstance().getNotification().observe(getViewLifecycleOwner(), notification -> {
            mView.txtCounter.setVisibility(notification.getCounterMerchant() > 0 ? View.VISIBLE : View.GONE);
            mView.txtCounter.setText(String.valueOf(notification.getCounterMerchant()));
        });

        // Runs on every view creation, so the status is refreshed each time the dashboard is shown
        // again.
        checkInfo();

    }

    private void checkInfo() {
        showProgress();
        // The callback hides the progress indicator before inspecting the result, on both success
        // and failure.
        mBusinessNetwork.userBusinessInfo((status, response, error) -> {
            hideProgress();
            if (status) {
                mView.layoutInfo.setVisibility(View.VISIBLE);
                // Premium accounts pass regardless of setup. Others need profile info, services
                // and turns all present.
                if (response.isPremium || (response.hasProfileInfo && response.hasServices && response.hasTurns)) {
                    mView.imgInfo.setImageResource(R.drawable.ic_approve_tick);
                    mView.txtInfoHeader.setText("Il tuo profilo è ora visibile agli altri utenti in mappa");
                    mView.txtAlertSections.setVisibility(View.GONE);
                } else {
                    mView.imgInfo.setImageResource(R.drawable.ic_alert);
                    mView.txtInfoHeader.setText(R.string.alert_business_sections);
                    // Only profile info and services are listed, so if just turns are missing the
                    // joined text is empty. With both missing it is the two strings joined by a
                    // comma with no space.
                    ArrayList<String> sections = new ArrayList<>();
                    if (!response.hasProfileInfo) {
                        sections.add(getString(R.string.informations));
                    }
                    if (!response.hasServices) {
                        sections.add(getString(R.string.services));
                    }
                    mView.txtAlertSections.setVisibility(View.VISIBLE);
                    mView.txtAlertSections.setText(TextUtils.join(",", sections));
                }

            } else {
                mView.layoutInfo.setVisibility(View.GONE);
                // On failure the panel is hidden and the error text from the callback is shown
                // briefly.
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_profile) {
            navigate(DashboardBusinessFragmentDirections.actionDashboardBusinessFragmentToProfileBusinessFragment());
        } else if (v.getId() == R.id.btn_subscription) {
            navigate(DashboardBusinessFragmentDirections.actionDashboardBusinessFragmentToSubscriptionFragment());
        } else if (v.getId() == R.id.btn_services) {
            navigate(DashboardBusinessFragmentDirections.actionDashboardBusinessFragmentToServicesFragment());
        } else if (v.getId() == R.id.btn_bookings) {
            // Bookings opens the calendar with the shop flag set to true, and feedbacks passes 0
            // as the user ID.
            navigate(DashboardBusinessFragmentDirections.actionDashboardBusinessFragmentToBookingsCalendarFragment(true));
        } else if (v.getId() == R.id.btn_feedbacks) {
            navigate(DashboardBusinessFragmentDirections.actionDashboardBusinessFragmentToFeedbacksFragment(0));
        }
    }
}
