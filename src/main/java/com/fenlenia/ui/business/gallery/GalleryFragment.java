/*
 * Shows the business's media in a three-column grid and lets the user add photos or videos and
 * delete items. fetchData loads the list through BusinessNetwork, and updateUI either builds the
 * adapter on the first success or replaces its contents. The add button runs a permission check
 * for storage and camera and then opens choiceDialog. Each pick (a camera photo, one or more
 * gallery photos, or a video sent through TrimVideo) appends Uris to mMultipleURI and starts
 * addMedia, which uploads them one at a time and fetches the list again once the queue is empty.
 * Deletion goes from the adapter's listener through a confirm dialog and a server call before the
 * row is removed.
 */
package com.fenlenia.ui.business.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.MediaModel;
import com.fenlenia.databinding.FragmentGalleryBusinessBinding;
import com.fenlenia.network.BusinessNetwork;
import com.fenlenia.ui.business.gallery.adapter.GalleryAdapter;
import com.fenlenia.utils.BetterActivityResult;
import com.fenlenia.utils.FileUtils;
import com.fenlenia.utils.ItemOffsetDecoration;
import com.fenlenia.utils.PermissionUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gowtham.library.utils.LogMessage;
import com.gowtham.library.utils.TrimVideo;

import java.io.File;
import java.util.ArrayList;

public class GalleryFragment extends BaseFragment implements GalleryAdapter.GalleryListener {

    /**
     * Created in onCreate with this fragment; every list, add and delete request goes through it
     * and reports back in a callback.
     */
    private BusinessNetwork mBusinessNetwork;
    private FragmentGalleryBusinessBinding mView;
    /**
     * Upload queue. The head is the file being uploaded and is removed only after the server
     * accepts it; a failure empties the queue.
     */
    private ArrayList<Uri> mMultipleURI = new ArrayList<>();
    /**
     * Same object the adapter holds (see fetchData); onImageClick turns it into the array passed
     * to the fullscreen screen.
     */
    private ArrayList<MediaModel> mList;
    private GalleryAdapter mGalleryAdapter;
    /**
     * Set up in onCreate; the camera and both pickers launch through it, each launch giving its
     * own result callback.
     */
    private BetterActivityResult<Intent, ActivityResult> mActivityLauncher;
    /**
     * Target file for the camera, kept in a field so the result callback and onDestroyView can
     * reach it.
     */
    private Uri mImageCaptureUri;
    /**
     * Receives the trimmed video from TrimVideo; the pick result in choiceDialog starts trimming
     * with this launcher.
     */
    private ActivityResultLauncher<Intent> mVideoTrimForResult;

    //-----------------------------------------------------------------------------------
    // Lifecycle
    //-----------------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBusinessNetwork = new BusinessNetwork(this);
        mActivityLauncher = BetterActivityResult.registerActivityForResult(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When onCreateView runs again for this instance, the existing binding and its
        // RecyclerView are returned instead of inflating a new layout.
        if (mView == null) {
            mView = FragmentGalleryBusinessBinding.inflate(inflater, container, false);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);
        // The media list is requested again each time the view is created.
        fetchData();

        mView.fabAdd.setOnClickListener(v -> {
            // choiceDialog is passed as the callback to run for the camera and storage
            // permissions.
            PermissionUtils.checkPermissions(this, this::choiceDialog,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        });

        mVideoTrimForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // Trimming yields a file path, wrapped as a file Uri so it queues like a picked
                // image.
                Uri uri = Uri.fromFile(new File(TrimVideo.getTrimmedVideoPath(result.getData())));
                mMultipleURI.add(uri);
                addMedia(MediaModel.MEDIA_TYPE_VIDEO);
            } else {
                LogMessage.v("videoTrimResultLauncher data is null");
            }
        });
    }

    //-----------------------------------------------------------------------------------
    // Private Methods
    //-----------------------------------------------------------------------------------

    private void fetchData() {
        // Progress stays until the callback; on failure the server message is toasted and the grid
        // keeps what it showed.
        showProgress();
        mBusinessNetwork.businessMediaList((success, response, message) -> {
            hideProgress();
            if (success) {
                // The first result list is handed to the adapter by reference. Later results are
                // copied into that first list by updateItems, so mList stays the adapter's list.
                if (mList == null) mList = response.medias;
                updateUI(response.medias);
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateUI(ArrayList<MediaModel> medias) {
        // The first call builds the grid: 3 columns, fixed size, spacing from spacing_gallery and
        // an adapter over mList. Later calls only swap contents, so the spacing decoration is
        // never added twice.
        if (mGalleryAdapter == null) {
            mView.list.setHasFixedSize(true);
            mView.list.setLayoutManager(new GridLayoutManager(mContext, 3));

            mGalleryAdapter = new GalleryAdapter(mContext, mList, this);
            int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_gallery);

            mView.list.addItemDecoration(new ItemOffsetDecoration(spacing));
            mView.list.setAdapter(mGalleryAdapter);
        } else {
            // The adapter clears its list and copies medias into it.
            mGalleryAdapter.updateItems(medias);
        }
    }

    /**
     * The index of the tapped item in R.array.upload_media picks the action: 0 camera, 1 photo
     * picker, 2 video picker then trimming, so the array's order must match these cases.
     */
    public void choiceDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mContext);
        builder.setItems(R.array.upload_media, (dialog, which) -> {
            Intent intent;
            switch (which) {
                case 0: // Take photo
                    // A new temp .jpg Uri per capture; via EXTRA_OUTPUT the camera writes the
                    // photo there, and the callback queues that Uri.
                    mImageCaptureUri = FileUtils.getTempFileUri(mContext, ".jpg");

                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);

                    FileUtils.setUriPermission(mContext, intent, mImageCaptureUri);
                    mActivityLauncher.launch(intent, result -> {
                        // A cancelled capture leaves the temp file empty, so only RESULT_OK uploads.
                        if (result.getResultCode() != Activity.RESULT_OK) {
                            return;
                        }
                        mMultipleURI.add(mImageCaptureUri);
                        addMedia(MediaModel.MEDIA_TYPE_IMAGE);
                    });

                    dialog.dismiss();
                    break;

                case 1: // Choose photo
                    intent = new Intent();
                    intent.setType("image/*");
                    // With EXTRA_ALLOW_MULTIPLE several images may come back, and then they arrive
                    // in ClipData rather than getData.
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    mActivityLauncher.launch(intent, result -> {
                        // A cancelled picker returns no data, so nothing is queued.
                        if (result.getData() == null) {
                            return;
                        }

                        // Is single selection ?
                        if (result.getData().getData() != null) {
                            mMultipleURI.add(result.getData().getData());
                            addMedia(MediaModel.MEDIA_TYPE_IMAGE);
                        }
                        // Multiple selection ?
                        else if (result.getData().getClipData() != null) {
                            // Every selected Uri is queued first and a single addMedia call then
                            // uploads them in order; three picks make three uploads, one after
                            // another.
                            for (int i = 0; i < result.getData().getClipData().getItemCount(); i++) {
                                Uri uri = result.getData().getClipData().getItemAt(i).getUri();
                                mMultipleURI.add(uri);
                            }
                            addMedia(MediaModel.MEDIA_TYPE_IMAGE);
                        }
                    });
                    dialog.dismiss();
                    break;

                case 2: // Choose video
                    intent = new Intent();
                    intent.setType("video/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    mActivityLauncher.launch(intent, result -> {
                        if (result != null && result.getData() != null) {
                            // The picked video is not uploaded here: its Uri string goes to the
                            // trim screen, and the result comes back in mVideoTrimForResult.
                            TrimVideo.activity(String.valueOf(result.getData().getData()))
                                    .start(GalleryFragment.this, mVideoTrimForResult);
                        }
                    });
                    dialog.dismiss();
                    break;
            }
        });
        builder.show();
    }

    // type: 0 = image, 1 = video
    private void addMedia(int type) {
        // All files in the list were added?
        if (mMultipleURI.isEmpty()) {
            // Empty happens when addMedia is called with nothing queued; no progress is shown and
            // no request is made.
            return;
        }

        // Buffer progress
        showProgress();

        // The head is read but kept in the queue until the server accepts it; the same type is
        // used for every file in the queue.
        Uri uri = mMultipleURI.get(0);

        // The next upload starts only from this callback, so at most one upload runs at a time and
        // files go in queue order.
        mBusinessNetwork.businessMediaAdd(type, uri, (success, empty, message) -> {
            hideProgress();
            if (success) {
                // Remove the file that was uploaded
                mMultipleURI.remove(0);

                // Are there any files left?
                if (mMultipleURI.isEmpty()) {
                    // Fetch all files and update ui
                    fetchData();
                } else {
                    // Add the next file
                    addMedia(type);
                }
            } else {
                // The chain stops here and the queue is emptied, so the next pick, which may be of
                // the other type, is not sent with files of this one.
                mMultipleURI.clear();
                // Files queued after the failed one are dropped too and need to be picked again.
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //-----------------------------------------------------------------------------------
    // Adapter.Listener
    //-----------------------------------------------------------------------------------

    @Override
    public void onDeleteGalleryItem(final int mediaId, final int pos) {
        // Only the OK button sends the delete request; cancel just closes the dialog.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mContext);
        builder.setMessage(getString(R.string.question_delete));
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            showProgress();
            mBusinessNetwork.businessMediaDelete(mediaId, (success, empty, message) -> {
                hideProgress();
                if (success) {
                    // pos is the adapter position taken when the delete button was pressed; the
                    // row is removed locally with no refetch.
                    mGalleryAdapter.removeItem(pos);
                } else {
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }
            });
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onImageClick(int pos) {
        // The whole list goes as an array with the tapped position, so the fullscreen screen can
        // page through every item.
        navigate(GalleryFragmentDirections.actionGlobalGalleryFullscreenFragment(pos, mList.toArray(new MediaModel[0])));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no photo was taken during this fragment's life.
        if (mImageCaptureUri != null) {
            FileUtils.revokeUriPermission(mContext, mImageCaptureUri);
        }
        // Temp files are cleared each time the view is destroyed, not only when the fragment is.
        FileUtils.removeTempFiles(mContext);
    }

}
