/*
 * Collects the details for a new account: either a plain email signup, or the completion of a
 * Facebook or Google login the server did not know yet. The optional UserSocialModel in the
 * navigation arguments decides the mode. With a model, the password fields are hidden, email and
 * username are prefilled, and the stored provider token is sent instead of a password.
 * onSignupPressed validates the form in a fixed order and picks one of three signup calls. All
 * three end in getCallbackResponse, which opens the dashboard or shows the server message.
 */
package com.fenlenia.ui.authentication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.UserSocialModel;
import com.fenlenia.data.dto.GenericDataDTO;
import com.fenlenia.databinding.FragmentSignupBinding;
import com.fenlenia.network.AuthenticationNetwork;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.SigninResponse;
import com.fenlenia.utils.UserUtils;
import com.fenlenia.utils.Utils;

public class SignupFragment extends BaseFragment {

    private FragmentSignupBinding mView;

    private SignupFragmentArgs mArgs;
    private AuthenticationNetwork mAuthenticationNetwork;

    private UserSocialModel mUserSocialModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws if the fragment has no arguments, so this screen must be reached
        // through a signup action even when the social model is null.
        mArgs = SignupFragmentArgs.fromBundle(requireArguments());
        mAuthenticationNetwork = new AuthenticationNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = FragmentSignupBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The model is read again each time the view is created; null means email signup.
        mUserSocialModel = mArgs.getSocialModel();

        mView.btnBack.setOnClickListener(v -> {
            showProgress();
            // Going back first calls logout, with progress shown, and navigates up only from its
            // callback.
            UserUtils.logout(() -> {
                hideProgress();
                navigateUp();
            });
        });

        // The privacy and terms words are formatted into one sentence. The spans below find them
        // with indexOf, so both must appear verbatim in the formatted text.
        String privacyTerms = getString(R.string.privacy_terms, getString(R.string.privacy), getString(R.string.terms));
        final String privacyString = getString(R.string.privacy);
        final String termsString = getString(R.string.terms);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(privacyTerms);
        final ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/privacy"));
                startActivity(intent);
            }
        };

        final ClickableSpan termsClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/terms/"));
                startActivity(intent);
            }
        };

        // Each span runs from the word's first index to that index plus its length; a tap opens
        // the matching page in a browser.
        spannableStringBuilder.setSpan(privacyClickableSpan, privacyTerms.indexOf(privacyString), privacyTerms.indexOf(privacyString) + privacyString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(termsClickableSpan, privacyTerms.indexOf(termsString), privacyTerms.indexOf(termsString) + termsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        mView.txtPrivacyTerms.setMovementMethod(LinkMovementMethod.getInstance());
        mView.txtPrivacyTerms.setText(spannableStringBuilder);

        if(!TextUtils.isEmpty(GenericDataDTO.getInstance().inviteCode)) {
            mView.txtInviteCode.setVisibility(View.VISIBLE);
            mView.txtInviteCode.setText(getString(R.string.invite_code, GenericDataDTO.getInstance().inviteCode));
        }

        mView.btnSignup.setOnClickListener(v -> onSignupPressed());

        if(mArgs.getSocialModel() != null) {
            mView.tilPassword.setVisibility(View.GONE);
            mView.tilRepeatPassword.setVisibility(View.GONE);

            // Only non-empty provider values fill the fields, so the user can still type whatever
            // the server left out.
            if(!TextUtils.isEmpty(mUserSocialModel.email)) mView.etEmail.setText(mUserSocialModel.email);
            if(!TextUtils.isEmpty(mUserSocialModel.username)) mView.etUsername.setText(mUserSocialModel.username);
        }
    }

    void onSignupPressed() {
        // Checks run in this order and stop at the first failure: terms accepted, email format,
        // required fields, then matching passwords.
        if(!mView.cbPrivacyTerms.isChecked()) {
            Toast.makeText(mContext, R.string.required_terms, Toast.LENGTH_SHORT).show();
            return;
        }

        String email = mView.etEmail.getText().toString().trim();
        String password = mView.etPassword.getText().toString().trim();
        String repeatPassword = mView.etRepeatPassword.getText().toString().trim();
        String username = mView.etUsername.getText().toString().trim();
        // The invite code is passed to every signup call as held, which may be empty.
        String inviteCode = GenericDataDTO.getInstance().inviteCode;

        if(!Utils.checkEmail(email)) {
            Toast.makeText(mContext, R.string.error_email_invalid, Toast.LENGTH_SHORT).show();
            return;
        }

        // A password is required only for email signup; with a social model, only the email must
        // be present.
        if(TextUtils.isEmpty(email) || (mUserSocialModel == null && TextUtils.isEmpty(password))) {
            Toast.makeText(mContext, R.string.require_fields, Toast.LENGTH_SHORT).show();
            return;
        }

        if(mUserSocialModel == null && !password.equals(repeatPassword)) {
            Toast.makeText(mContext, R.string.error_password_not_match, Toast.LENGTH_SHORT).show();
            return;
        }

        hideKeyboard();
        showProgress();
        // A Facebook id wins over a Google id. A social model with neither id falls through to
        // email signup.
        if (mUserSocialModel != null && !TextUtils.isEmpty(mUserSocialModel.facebookID)) {
            mAuthenticationNetwork.signupFacebook(mUserSocialModel.accessToken, username, email, inviteCode, getCallbackResponse());
        }else if(mUserSocialModel != null && !TextUtils.isEmpty(mUserSocialModel.googleID)) {
            mAuthenticationNetwork.signupGoogle(mUserSocialModel.accessToken, username, email, inviteCode, getCallbackResponse());
        }else {
            mAuthenticationNetwork.signupEmail(username, email, password, inviteCode, getCallbackResponse());
        }
    }

    /**
     * Builds a new handler for each request; all three signup routes use it.
     */
    private ResponseCallback<SigninResponse> getCallbackResponse() {
        return (success, data, message) -> {
            hideProgress();
            if(success) {
                navigate(SignupFragmentDirections.actionSignupFragmentToDashboardFragment());
            }else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        };
    }
}
