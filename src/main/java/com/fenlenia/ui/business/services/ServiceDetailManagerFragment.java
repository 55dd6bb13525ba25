/*
 * Lets a business user create or edit one service. When the navigation argument holds a nonzero
 * id, the form is filled from the server detail. Gallery images come from the picker or the
 * camera, and add, edit, delete and enable/disable requests go through ServiceNetwork. With id 0
 * the images are only queued in mMultipleURI and sent together with the add request; with an
 * existing id each image is uploaded or deleted at once. mService is the model that save, delete
 * and toggle all act on, and each request shows progress before the call and hides it in its
 * callback.
 */
package com.fenlenia.ui.business.services;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.Empty;
import com.fenlenia.data.ServiceModel;
import com.fenlenia.databinding.FragmentServiceDetailManagerBinding;
import com.fenlenia.network.ServiceNetwork;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.ui.business.services.adapter.ServiceGalleryAdapter;
import com.fenlenia.utils.BetterActivityResult;
import com.fenlenia.utils.FileUtils;
import com.fenlenia.utils.ItemOffsetGenericDecoration;
import com.fenlenia.utils.PermissionUtils;
import com.fenlenia.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Acts as the gallery adapter's listener, so image removals taken from the adapter arrive in
 * onDeleteGalleryItem.
 */
public class ServiceDetailManagerFragment extends BaseFragment implements ServiceGalleryAdapter.ServiceGalleryListener {

    /**
     * Kept across view recreation, because onCreateView inflates only while this is null and
     * otherwise returns the same root.
     */
    private FragmentServiceDetailManagerBinding mView;

    private ServiceDetailManagerFragmentArgs mArgs;
    private ServiceNetwork mServiceNetwork;
    /**
     * Null until getDetail succeeds or saveService builds a new model. updateUI and
     * enableDisableService return early while it is null.
     */
    private ServiceModel mService;

    private ServiceGalleryAdapter mServiceGalleryAdapter;
    /**
     * Used only while the service id is 0. addMedia inserts at index 0, so the newest image comes
     * first, and saveService refuses to create a service while this list is empty.
     */
    private ArrayList<Uri> mMultipleURI = new ArrayList<>();

    /**
     * Registered once in onCreate and reused by both the gallery launch and the camera launch in
     * choiceDialog.
     */
    private BetterActivityResult<Intent, ActivityResult> mActivityLauncher;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalArgumentException when the bundle has no service_id, as fromBundle
        // requires it.
        mArgs = ServiceDetailManagerFragmentArgs.fromBundle(requireArguments());
        mServiceNetwork = new ServiceNetwork(this);
        mActivityLauncher = BetterActivityResult.registerActivityForResult(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentServiceDetailManagerBinding.inflate(inflater, container, false);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyToolbar(mView.toolbar);

        // Id 0 opens an empty form for a new service. Only a real id loads details, and updateUI
        // then reveals the delete and disable buttons.
        if (mArgs.getServiceId() != 0) {
            getDetail();
        }

        // Turns the description field into a multi-line box whose text starts at the top.
        mView.etDescription.getEditText().setMinLines(3);
        mView.etDescription.getEditText().setGravity(Gravity.TOP);

        mView.rvGallery.setHasFixedSize(true);
        mView.rvGallery.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mServiceGalleryAdapter = new ServiceGalleryAdapter(mContext, this);
        int space = getResources().getDimensionPixelSize(R.dimen.dimen_12);
        mView.rvGallery.addItemDecoration(new ItemOffsetGenericDecoration(0, space, 0, 0));
        mView.rvGallery.setAdapter(mServiceGalleryAdapter);

        mView.btnSave.setOnClickListener(v -> saveService());
        mView.btnDelete.setOnClickListener(v -> deleteService());
        mView.btnDisable.setOnClickListener(v -> enableDisableService());
        // choiceDialog is handed to PermissionUtils as the callback, together with the storage and
        // camera permissions it needs.
        mView.btnAddImage.setOnClickListener(v -> PermissionUtils.checkPermissions(this,
                this::choiceDialog, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA));
    }

    /**
     * Stores the response's service in mService and redraws the form. addMedia calls this again
     * after each upload, so the gallery shows the server's thumbnails.
     */
    private void getDetail() {
        showProgress();
        mServiceNetwork.shopServiceDetail(mArgs.getServiceId(), (success, response, message) -> {
            hideProgress();
            if (success) {
                mService = response.service;
                updateUI();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateUI() {
        if (mService == null) {
            return;
        }

        mView.etTitle.setText(mService.getTitle());
        mView.etDescription.setText(mService.getDescription());
        // The price is shown through Utils.formatPrice, and saveService passes the text back
        // through formatPrice before storing it.
        mView.etPrice.setText(Utils.formatPrice(mService.getPrice()));
        mView.etDuration.setText(String.valueOf(mService.getDuration()));
        mView.etRequirements.setText(mService.getRequirements());
        mView.cbOnlineService.setChecked(mService.isOnline());
        // The duration type is kept as the spinner position index, and saveService reads it back
        // with getSelectedItemPosition.
        mView.spDurationType.setSelection(mService.getDurationType());

        // An enabled service offers "disable" in the cancel colour; a disabled one offers "enable"
        // in color_1.
        mView.btnDisable.setText(mService.isEnabled() ? R.string.service_disable : R.string.service_enable);
        mView.btnDisable.setBackgroundTintList(mService.isEnabled()
                ? ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.pretty_dialog_cancel))
                : ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_1)));

        // Delete and disable only become visible once a loaded service is shown.
        mView.btnDelete.setVisibility(View.VISIBLE);
        mView.btnDisable.setVisibility(View.VISIBLE);
        // For an existing service the gallery shows server thumbnail URLs and replaces the
        // adapter's items. For a new service the adapter holds local Uris added by addMedia.
        List<Uri> uris = mService.getMedias().stream().map(mediaModel -> Uri.parse(mediaModel.thumbURL))
                .collect(Collectors.toList());

        mServiceGalleryAdapter.updateItems(uris);
    }

    /**
     * Index 0 of R.array.add_image picks a single image from content providers, and index 1 takes
     * a camera photo. Either result goes to addMedia.
     */
    public void choiceDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mContext);
        builder.setItems(R.array.add_image, (dialog, which) -> {
            switch (which) {
                case 0:
                    Intent galleryIntent = new Intent();
                    galleryIntent.setType("image/*");
                    // Single selection, so the chosen image is read from getData() rather than
                    // from a clip list.
                    galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                    galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                    mActivityLauncher.launch(galleryIntent, result -> {
                        // A cancelled picker returns no Intent, and nothing is added.
                        if (result.getData() == null) {
                            return;
                        }
                        if (result.getData().getData() != null) {
                            addMedia(result.getData().getData());
                        }
                    });
                    dialog.dismiss();
                    break;
                case 1:
                    // The camera writes into this Uri given as EXTRA_OUTPUT, so its result Intent
                    // carries no image. For that reason the captured Uri itself is added on
                    // RESULT_OK.
                    Uri uri = FileUtils.getTempFileUri(mContext, ".jpg");

                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT , uri);
                    mActivityLauncher.launch(cameraIntent, result -> {
                        if (result.getResultCode() == RESULT_OK) {
                            addMedia(uri);
                        }
                    });
                    dialog.dismiss();
                    break;
            }
        });
        builder.show();
    }

    /**
     * For an existing service the image is uploaded right away and the detail is reloaded on
     * success. For a new service it is only queued and shown in the adapter until saveService
     * sends the whole list with the add request.
     */
    private void addMedia(Uri uri) {
        if (mArgs.getServiceId() != 0) {
            showProgress();
            mServiceNetwork.shopServiceMediaAdd(mArgs.getServiceId(), uri, (success, response, message) -> {
                hideProgress();
                if (success) {
                    getDetail();
                } else {
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            mMultipleURI.add(0, uri);
            mServiceGalleryAdapter.addItem(uri);
        }
    }

    /**
     * The adapter supplies the tapped position. For an existing service it indexes
     * mService.getMedias() to find the media id, and that entry is removed locally only after the
     * server confirms the delete. For a new service it removes the queued Uri at that index.
     */
    @Override
    public void onDeleteGalleryItem(int position) {
        if (mArgs.getServiceId() != 0) {
            showProgress();
            mServiceNetwork.shopServiceMediaDelete(mService.getMedias().get(position).mediaID,
                    (success, response, message) -> {
                hideProgress();
                if (success) {
                    mService.getMedias().remove(position);
                } else {
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            mMultipleURI.remove(position);
        }
    }

    /**
     * Reads the form, validates it and sends an edit or an add. Either request leaves the screen
     * on success through sendData(true).
     */
    private void saveService() {
        String name = mView.etTitle.getText();
        String description = mView.etDescription.getText();
        String price = mView.etPrice.getText();
        int duration = mView.etDuration.getInteger();
        String requirements = mView.etRequirements.getText();

        // Example: a duration of 0, an empty title, or a new service with no queued image each
        // show require_fields and send nothing.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(description) || TextUtils.isEmpty(price)
                || duration <= 0 || (mArgs.getServiceId() == 0 && mMultipleURI.isEmpty())) {
            Toast.makeText(mContext, R.string.require_fields, Toast.LENGTH_SHORT).show();
            return;
        }

        // An existing service is saved only over its loaded detail; a blank model would be created
        // as a new service.
        if (mService == null && mArgs.getServiceId() != 0) {
            Toast.makeText(mContext, R.string.error_code_generic, Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached with null only for a new service, because an existing id without a loaded model
        // returned above.
        if (mService == null) {
            mService = new ServiceModel();
        }

        mService.setTitle(name);
        mService.setDescription(description);
        mService.setPrice(Utils.formatPrice(price));
        mService.setDuration(duration);
        mService.setRequirements(requirements);
        mService.setDurationType(mView.spDurationType.getSelectedItemPosition());
        mService.setOnline(mView.cbOnlineService.isChecked());

        showProgress();

        // A loaded model carries its server id and is edited. A newly built model reading id 0 is
        // added together with the queued images.
        if (mService.getServiceID() != 0) {
            mServiceNetwork.shopServiceEdit(mService, sendData(true));
        } else {
            mServiceNetwork.shopServiceAdd(mService, mMultipleURI, sendData(true));
        }
    }

    /**
     * Asks for confirmation first; only OK sends the delete request, whose success navigates up.
     */
    private void deleteService() {
        new MaterialAlertDialogBuilder(mContext)
                .setMessage(getString(R.string.question_service_delete))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    showProgress();
                    mServiceNetwork.shopServiceDelete(mService.getServiceID(), sendData(true));
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void enableDisableService() {
        if (mService == null) {
            return;
        }
        // The flag is toggled before the request and toggled back if it fails. The button label
        // and colour follow through updateUI only after success.
        mService.setEnabled(!mService.isEnabled());
        showProgress();
        // Sends the current mService through the edit request. Values typed into the form but not
        // saved are not copied into it first.
        mServiceNetwork.shopServiceEdit(mService, sendData(false));
    }

    // On success either leaves the screen (back) or refreshes the shown service.
    private ResponseCallback<Empty> sendData(boolean back) {
        // Hides the progress the caller showed, whether or not the request succeeded. A failure
        // shows its message, and a failed enable/disable puts the flag back.
        return (success, response, message) -> {
            hideProgress();
            if (success) {
                if (back) {
                    navigateUp();
                } else {
                    updateUI();
                }
            } else {
                if (!back) {
                    mService.setEnabled(!mService.isEnabled());
                }
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view destruction, after the camera flow may have created temp files with
        // FileUtils.getTempFileUri.
        FileUtils.removeTempFiles(mContext);
    }
}
