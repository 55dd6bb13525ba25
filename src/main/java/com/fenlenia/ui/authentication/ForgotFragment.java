/*
 * Shows a form that asks the server to send a password reset email for the entered address.
 * forgotPassword checks the field locally and shows progress during the request. On success it
 * confirms with a message and returns to the previous screen; on failure it stays and shows the
 * server message.
 */
package com.fenlenia.ui.authentication;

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
import com.fenlenia.databinding.FragmentForgotPasswordBinding;
import com.fenlenia.network.AuthenticationNetwork;

public class ForgotFragment extends BaseFragment {

    private FragmentForgotPasswordBinding mView;
    private AuthenticationNetwork mAuthenticationNetwork;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAuthenticationNetwork = new AuthenticationNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = FragmentForgotPasswordBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mView.btnBack.setOnClickListener(v -> {
            navigateUp();
        });
        mView.btnSend.setOnClickListener(v -> forgotPassword());
    }

    void forgotPassword() {
        // Surrounding spaces are trimmed, so a field holding only spaces counts as empty and no
        // request is sent.
        String email = mView.etEmail.getText().toString().trim();
        if(TextUtils.isEmpty(email)) {
            Toast.makeText(mContext, R.string.require_email, Toast.LENGTH_SHORT).show();
            return;
        }

        showProgress();
        // The callback hides progress before checking the outcome; only success and message are
        // read, never data.
        mAuthenticationNetwork.forgotPassword(email, (success, data, message) -> {
            hideProgress();
            if(success) {
                Toast.makeText(mContext, R.string.success_email_send, Toast.LENGTH_SHORT).show();
                navigateUp();
            }else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
