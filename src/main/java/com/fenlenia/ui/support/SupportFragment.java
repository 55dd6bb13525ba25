/*
 * Support contact form. On Send it reads the trimmed email and message fields and shows a toast if
 * either is empty. Otherwise it hides the keyboard, shows progress and posts both fields through
 * ContactNetwork. The reply callback clears the progress, then either confirms and leaves the
 * screen or shows the response message.
 */
package com.fenlenia.ui.support;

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
import com.fenlenia.databinding.FragmentSupportBinding;
import com.fenlenia.network.ContactNetwork;

public class SupportFragment extends BaseFragment {
    private FragmentSupportBinding mView;
    private ContactNetwork mContactNetwork;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate with the fragment itself, so it exists before any click can reach
        // send().
        mContactNetwork = new ContactNetwork(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = FragmentSupportBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);
        mView.btnSend.setOnClickListener(v -> send());
    }

    private void send() {
        final String email = mView.etEmail.getText();
        final String message = mView.etMessage.getText();

        // ViewEditText.getText() trims, so a field holding only spaces counts as empty here.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(message)) {
            Toast.makeText(mContext, R.string.require_fields, Toast.LENGTH_SHORT).show();
            return;
        }

        hideKeyboard();
        showProgress();

        // The callback hides progress first, whichever branch follows, so the indicator does not
        // outlast the reply.
        mContactNetwork.contactsEmail(email, message, (success, response, responseMessage) -> {
            hideProgress();
            if (success) {
                Toast.makeText(mContext, R.string.success_email_send, Toast.LENGTH_SHORT).show();
                navigateUp();
            } else {
                // On failure the toast text comes from the response, so what the user reads
                // depends on the server.
                Toast.makeText(mActivity, responseMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
