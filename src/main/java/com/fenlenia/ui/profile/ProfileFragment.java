/*
 * Shows and edits the user's profile: picture, email and username. Each time the view is created,
 * fetchData loads the user through UserNetwork into mUser and fills the fields. The edit button
 * asks for the camera permission, then opens the crop screen; a cropped image is shown at once and
 * uploaded. save checks both fields, copies them into mUser and sends it, and writes the user
 * locally only after the server accepts.
 */
package com.fenlenia.ui.profile;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.FragmentProfileBinding;
import com.fenlenia.network.UserNetwork;
import com.fenlenia.utils.Constants;
import com.fenlenia.utils.ImageUtils;
import com.fenlenia.utils.LocalStorage;
import com.fenlenia.utils.PermissionUtils;
import com.fenlenia.utils.UserUtils;

public class ProfileFragment extends BaseFragment {

    private FragmentProfileBinding mView;
    private UserNetwork mUserNetwork;
    /**
     * Set by a successful fetch, or taken from LocalStorage in save when the fetch has not
     * answered; updateUI dereferences it.
     */
    private UserModel mUser;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserNetwork = new UserNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreations, so the same root view and its entered text
        // are returned again.
        if (mView == null) {
            mView = FragmentProfileBinding.inflate(inflater, container, false);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so returning to this screen reloads the server copy and
        // overwrites the fields.
        fetchData();

        mView.btnEditProfile.setOnClickListener(v ->
                PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, this::startCrop));

        mView.btnSave.setOnClickListener(v -> save());

        // The result callback first shows the cropped file from its local path, then uploads the
        // content Uri; a failed or cancelled crop changes nothing.
        mCropImageResult = registerForActivityResult(new CropImageContract(), result -> {
            if (result.isSuccessful()) {
                String localFilePath = result.getUriFilePath(requireContext(), false);
                ImageUtils.setImageProfile(mView.imgProfile, localFilePath);
                updateUserImage(result.getUriContent());
            }
        });

    }

    // #### EDIT IMAGE ####
    private ActivityResultLauncher<CropImageContractOptions> mCropImageResult;

    /**
     * Get User and prefill profile
     */
    private void fetchData() {
        showProgress();
        mUserNetwork.usersMe((isSuccessful, response, message) -> {
            hideProgress();
            if (isSuccessful) {
                // mUser is replaced by the server's user, so edits not yet saved are dropped.
                mUser = response.user;
                updateUI();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateUI() {
        // Called only after mUser is set by a successful fetch.
        ImageUtils.setImageProfile(mView.imgProfile, mUser.profileURL);
        mView.etEmail.setText(mUser.email);
        mView.etUsername.setText(mUser.username);
    }

    private void startCrop() {
        CropImageOptions cropOptions = new CropImageOptions();
        // Null as the first argument leaves the image source to the crop screen; the result is
        // limited to MAX_CROP_SIZE on both sides and saved as PNG.
        CropImageContractOptions options = new CropImageContractOptions(null, cropOptions)
                .setRequestedSize(Constants.MAX_CROP_SIZE, Constants.MAX_CROP_SIZE)
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .setOutputCompressQuality(80);
        mCropImageResult.launch(options);
    }

    private void updateUserImage(Uri imageUri) {
        showProgress();
        // The picture was already shown before this upload, so a failure only shows the message;
        // the old picture is not put back.
        mUserNetwork.updateUserImage(imageUri, (isSuccessful, response, message) -> {
            hideProgress();
            if (isSuccessful) {
                Toast.makeText(mContext, R.string.success_user_profile_update, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void save() {
        // getText on these bindings returns a String here, and the values are not trimmed, so a
        // space-only username passes the check below.
        String username = mView.etUsername.getText();
        String email = mView.etEmail.getText();

        // An empty username or email stops the save before the keyboard or progress changes.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(email)) {
            Toast.makeText(mActivity, R.string.require_mandatory_fields, Toast.LENGTH_SHORT).show();
            return;
        }

        hideKeyboard();
        showProgress();
        // The in-memory user is changed before the request, but local storage is updated only
        // after the server confirms the change. Until the fetch has answered, the stored user is
        // the one edited.
        if (mUser == null) {
            mUser = LocalStorage.getUser();
        }
        mUser.username = username;
        mUser.email = email;

        mUserNetwork.usersMeEdit(mUser, (isSuccessful, response, message) -> {
            hideProgress();
            if (isSuccessful) {
                // UserUtils.updateUser runs only after success, so a failed request leaves the
                // stored user unchanged even though mUser holds the edits.
                UserUtils.updateUser(mUser);
                Toast.makeText(mContext, R.string.success_user_profile_update, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
