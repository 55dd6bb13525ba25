/*
 * Runs the entry screen of sign-in: buttons lead to email signup, email signin or straight to the
 * dashboard, and two more sign in through Facebook or Google. Each social login yields a provider
 * token that AuthenticationNetwork sends to the server. authCallback turns the reply into
 * navigation: to the dashboard on success, or to signup with the returned social profile and that
 * token when the server has no account yet. Progress is shown when a social button is pressed and
 * hidden on every way that flow ends.
 */
package com.fenlenia.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.UserSocialModel;
import com.fenlenia.data.dto.GenericDataDTO;
import com.fenlenia.databinding.FragmentAuthenticationBinding;
import com.fenlenia.network.AuthenticationNetwork;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.SigninResponse;
import com.fenlenia.utils.UserUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

public class AuthenticationFragment extends BaseFragment {

    private FragmentAuthenticationBinding mView;

    private LoginManager mLoginManager;
    private CallbackManager mCallbackManager;

    private GoogleSignInClient mGoogleSignInClient;
    private ActivityResultLauncher<Intent> mActivityResultLauncher;

    private AuthenticationNetwork mAuthenticationNetwork;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The network helper is created once per fragment instance, before any view exists, so
        // every click handler below can use it.
        mAuthenticationNetwork = new AuthenticationNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = FragmentAuthenticationBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null social model opens the plain email signup form with its password fields.
        mView.btnSignupEmail.setOnClickListener(v -> navigate(AuthenticationFragmentDirections.actionAuthenticationFragmentToSignupFragment(null)));
        mView.btnSigninEmail.setOnClickListener(v -> navigate(AuthenticationFragmentDirections.actionAuthenticationFragmentToSigninFragment()));
        mView.txtExplore.setOnClickListener(v -> {
            navigate(AuthenticationFragmentDirections.actionAuthenticationFragmentToDashboardFragment());
        });

        // Facebook
        initFacebook();
        // Read permissions ask for the public profile and email. The result reaches the callback
        // registered in initFacebook through mCallbackManager, so initFacebook must run before any
        // click or mLoginManager would still be null.
        mView.btnAuthFacebook.setOnClickListener(v -> {
            showProgress();
            mLoginManager.logInWithReadPermissions(this, mCallbackManager, Arrays.asList("public_profile", "email"));
        });

        // Google
        initGoogle();
        mView.btnAuthGoogle.setOnClickListener(v -> {
            showProgress();
            mActivityResultLauncher.launch(mGoogleSignInClient.getSignInIntent());
        });

        // The launcher is stored after the Google click listener is set; this works because the
        // listener reads the field only when clicked. A cancelled or other non-OK result only
        // hides the progress.
        mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if(result.getResultCode() == Activity.RESULT_OK) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                try {
                    // getResult throws ApiException when Google sign-in failed; then the message
                    // is shown, progress is hidden and no server call is made.
                    GoogleSignInAccount account = task.getResult(ApiException.class);

                    // The same ID token goes to the server and to authCallback, which attaches it
                    // to the social profile if signup is still needed.
                    mAuthenticationNetwork.signinGoogle(account.getIdToken(), authCallback(account.getIdToken()));
                } catch (ApiException e) {
                    hideProgress();
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }else hideProgress();
        });

        // The invite code label stays hidden unless GenericDataDTO holds a non-empty code.
        if(!TextUtils.isEmpty(GenericDataDTO.getInstance().inviteCode)) {
            mView.txtInviteCode.setVisibility(View.VISIBLE);
            mView.txtInviteCode.setText(getString(R.string.invite_code, GenericDataDTO.getInstance().inviteCode));
        }
    }

    private void initFacebook() {
        mLoginManager = LoginManager.getInstance();
        mCallbackManager = CallbackManager.Factory.create();

        // Success sends the Facebook access token to the server. Cancel and error only hide the
        // progress, and error also shows the SDK message.
        mLoginManager.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();

                mAuthenticationNetwork.signinFacebook(accessToken.getToken(), authCallback(accessToken.getToken()));
            }

            @Override
            public void onCancel() {
                hideProgress();
            }

            @Override
            public void onError(FacebookException error) {
                hideProgress();
                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initGoogle() {
        mGoogleSignInClient = UserUtils.getGoogleClient();
    }

    /**
     * Builds the server reply handler used by both social logins; accessToken is the provider
     * token that started the request.
     */
    private ResponseCallback<SigninResponse> authCallback(String accessToken) {
        return (success, data, message) -> {
            // Progress is hidden first, so every branch below leaves the screen usable.
            hideProgress();

            if(success) {
                navigate(AuthenticationFragmentDirections.actionAuthenticationFragmentToDashboardFragment());
            }else {
                try {
                    if(data != null) {
                        UserSocialModel socialModel = null;
                        // When the reply holds both profiles, Facebook is taken before Google.
                        // When it holds neither, the handler stops at the null check with no
                        // message.
                        if(data.facebook != null) {
                            socialModel = data.facebook;
                        }else if(data.google != null) {
                            socialModel = data.google;
                        }

                        if(socialModel == null) return;
                        // The token is written into the returned profile so SignupFragment can
                        // pass it to signupFacebook or signupGoogle.
                        socialModel.accessToken = accessToken;

                        navigate(AuthenticationFragmentDirections.actionAuthenticationFragmentToSignupFragment(socialModel));
                    }else {
                        // A failed reply with no data logs the user out with no callback and shows
                        // nothing.
                        UserUtils.logout(null);
                    }
                }catch (Exception e) {
                    // Any exception thrown in the branch above also logs out, then shows the
                    // server message.
                    UserUtils.logout(null);
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
