/*
 * Shows the user's invite code and lets them share it or open the PayPal payment settings.
 * onViewCreated wires the two buttons, fetches the user through UserNetwork only when the stored
 * user has no invite code, and calls updateUI. updateUI rereads LocalStorage each time and shows
 * sharing and enables PayPal settings only while a code exists. Sharing builds a Firebase short
 * dynamic link carrying the code and hands a text message with that link to the system share
 * chooser.
 */
package com.fenlenia.ui.invite;

import android.content.Intent;
import android.net.Uri;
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
import com.fenlenia.databinding.FragmentInviteBinding;
import com.fenlenia.network.UserNetwork;
import com.fenlenia.utils.LocalStorage;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class InviteFragment extends BaseFragment {

    private FragmentInviteBinding mView;
    private UserNetwork mUserNetwork;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once in onCreate, before any view exists, so updateUser can use it whenever the
        // view is built.
        mUserNetwork = new UserNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = FragmentInviteBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);
        mView.toolbar.setToolbarTransparent();
        mView.toolbar.setToolbarWhite();
        // The stored user is dereferenced without a null check, so a user must already be in
        // LocalStorage when this screen opens.
        UserModel user = LocalStorage.getUser();

        mView.btnPaypalSettings.setOnClickListener(v ->
                navigate(InviteFragmentDirections.actionInviteFragmentToInvitePaymentDetailFragment()));

        mView.btnShare.setOnClickListener(v -> inviteFriend());

        // fetch user if invite code is not available from storage
        if (TextUtils.isEmpty(user.inviteCode)) {
            updateUser();
        }

        // Runs at once with the stored data, so while a fetch is pending sharing stays hidden and
        // PayPal settings disabled; a successful fetch calls updateUI again.
        updateUI();
    }

    private void updateUser() {
        showProgress();
        mUserNetwork.usersMe((isSuccessful, response, message) -> {
            hideProgress();
            // updateUI reads the code back from LocalStorage, not from the response; on failure
            // the server message is shown and the controls stay off.
            if (isSuccessful) {
                updateUI();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateUI() {
        UserModel user = LocalStorage.getUser();
        // TextUtils.isEmpty treats null and "" alike, and the else branch leaves txtInviteCode
        // unchanged.
        if (!TextUtils.isEmpty(user.inviteCode)) {
            mView.txtInviteCode.setText(user.inviteCode);
            mView.btnShare.setVisibility(View.VISIBLE);
            mView.btnPaypalSettings.setEnabled(true);
        } else {
            mView.btnShare.setVisibility(View.GONE);
            mView.btnPaypalSettings.setEnabled(false);
        }
    }

    private void inviteFriend() {
        String inviteCode = LocalStorage.getUser().inviteCode;
        // The code is appended as is as the invite_code query value, e.g. code AB12 makes the deep
        // link end with ?invite_code=AB12.
        Uri deepLink = Uri.parse("https://www.invite.example/invites-friends-1/?invite_code=" + inviteCode);
        // The short link is built asynchronously. A failed build tells the user with a toast.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLink)
                .setDomainUriPrefix("https://links.example/")
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.fenlenia.Flexi")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .build())
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.fenlenia")
                                .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(shortDynamicLink -> {
                    // When the result or its short link is null, nothing happens: no chooser and
                    // no toast.
                    if (shortDynamicLink != null && shortDynamicLink.getShortLink() != null) {
                        // The short link fills the format argument of the invite message string,
                        // which is sent as text/plain through a chooser titled with the
                        // invite_friends string.
                        String message = getString(R.string.invite_friends_dynamiclink_message, shortDynamicLink.getShortLink().toString());
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, message);
                        startActivity(Intent.createChooser(intent, getString(R.string.invite_friends)));
                    }
                })
                .addOnFailureListener(e -> Toast.makeText(mContext, R.string.error_code_generic, Toast.LENGTH_SHORT).show());
    }
}
