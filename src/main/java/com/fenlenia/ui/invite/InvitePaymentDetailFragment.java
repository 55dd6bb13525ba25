/*
 * Edits the PayPal email used for invite payments. The field is prefilled from the stored user,
 * and save trims the input, rejects an empty value and sends it with SubscriptionNetwork. The
 * screen goes back only after the server accepts it.
 */
package com.fenlenia.ui.invite;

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
import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.FragmentInvitePaymentDetailBinding;
import com.fenlenia.network.SubscriptionNetwork;
import com.fenlenia.utils.LocalStorage;

public class InvitePaymentDetailFragment extends BaseFragment {

    private FragmentInvitePaymentDetailBinding mView;
    private SubscriptionNetwork mSubscriptionNetwork;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once in onCreate so that save can use it after the view is built.
        mSubscriptionNetwork = new SubscriptionNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = FragmentInvitePaymentDetailBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);
        mView.toolbar.setToolbarTransparent();
        mView.toolbar.setToolbarWhite();

        UserModel user = LocalStorage.getUser();
        // An empty or null stored email leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(user.paypalEmail))
            mView.etEmail.setText(user.paypalEmail);

        mView.btnSave.setOnClickListener(v -> save());
    }

    void save() {
        String email = mView.etEmail.getText().toString().trim();

        if (TextUtils.isEmpty(email)) {
            Toast.makeText(mContext, R.string.require_fields, Toast.LENGTH_SHORT).show();
            return;
        }

        showProgress();
        mSubscriptionNetwork.setPaypalEmail(email, (isSuccessful, response, message) -> {
            hideProgress();
            if (isSuccessful) {
                // The screen closes only on success; on failure the server message is shown and
                // the entered email stays for another try.
                navigateUp();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
