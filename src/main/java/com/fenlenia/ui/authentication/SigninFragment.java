/*
 * Handles email and password sign-in. signin validates the two fields, sends them through
 * AuthenticationNetwork and moves to the dashboard on success. The other buttons go back or open
 * the forgot password screen.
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
import com.fenlenia.databinding.FragmentSigninBinding;
import com.fenlenia.network.AuthenticationNetwork;

public class SigninFragment extends BaseFragment {

    private FragmentSigninBinding mView;
    private AuthenticationNetwork mAuthenticationNetwork;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate so it exists before any button can be pressed.
        mAuthenticationNetwork = new AuthenticationNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = FragmentSigninBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mView.btnBack.setOnClickListener(v -> navigateUp());
        mView.btnSignin.setOnClickListener(v -> signin());
        mView.txtForgotPassword.setOnClickListener(v -> navigate(SigninFragmentDirections.actionSigninFragmentToForgotFragment()));
    }

    void signin() {
        String email = mView.etEmail.getText().toString().trim();
        // The password is trimmed like the email, so leading or trailing spaces are never sent to
        // the server.
        String password = mView.etPassword.getText().toString().trim();

        // Both fields must be non-empty after trimming; the email format is not checked here.
        if(TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            Toast.makeText(mContext, R.string.require_fields, Toast.LENGTH_SHORT).show();
            return;
        }

        showProgress();
        // Progress is hidden before either outcome is handled. On failure the user stays on this
        // screen with the server message.
        mAuthenticationNetwork.signinEmail(email, password, (success, data, message) -> {
            hideProgress();
            if(success) {
                navigate(SigninFragmentDirections.actionSigninFragmentToDashboardFragment());
            }else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
