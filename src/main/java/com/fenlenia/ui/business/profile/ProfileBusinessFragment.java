/*
 * Lets a business user edit its profile: company name, description, phone, closing dates and
 * weekdays, categories, map location and profile image. onViewCreated wires the buttons and asks
 * for the map. onMapReady then calls initUI, which loads the user from the server, and updateUI
 * fills the form, loads categories and places the camera. A camera-idle listener writes the map
 * centre into mUser, so the saved location is whatever the map is centred on. onSavePressed sends
 * mUser with the chosen category IDs and new category names, and the MapView lifecycle is
 * forwarded from the fragment callbacks.
 */
package com.fenlenia.ui.business.profile;

import android.Manifest;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.CategoryModel;
import com.fenlenia.data.CloseWeekdayModel;
import com.fenlenia.data.Empty;
import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.FragmentProfileBusinessBinding;
import com.fenlenia.network.BusinessNetwork;
import com.fenlenia.network.CategoryNetwork;
import com.fenlenia.network.UserNetwork;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.ui.search.adapter.CategoryAdapter;
import com.fenlenia.utils.CategoryUtils;
import com.fenlenia.utils.Constants;
import com.fenlenia.utils.DateUtils;
import com.fenlenia.utils.GpsTracker;
import com.fenlenia.utils.ImageUtils;
import com.fenlenia.utils.LocalStorage;
import com.fenlenia.utils.PermissionUtils;
import com.fenlenia.utils.UserUtils;
import com.fenlenia.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class ProfileBusinessFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * The three network helpers are built in onCreate with this fragment and do the user, category
     * list and business-edit requests.
     */
    private UserNetwork mUserNetwork;
    private CategoryNetwork mCategoryNetwork;
    private BusinessNetwork mBusinessNetwork;
    /**
     * Kept across view recreation, because onCreateView inflates it only when it is still null.
     */
    private FragmentProfileBusinessBinding mView;
    /**
     * Starts as the locally stored user and is replaced by the server copy in initUI. The date
     * pickers, the camera listener and onSavePressed then edit it in place.
     */
    private UserModel mUser;
    /**
     * Categories still offered in the dropdown: the server list minus the user's categories and
     * minus each chip added since.
     */
    private ArrayList<CategoryModel> mCategoriesOriginal;
    /**
     * Chosen categories that already exist, keyed by categoryID; onSavePressed sends the keys.
     */
    private HashMap<Integer, CategoryModel> mMapCategories;
    /**
     * Chosen categories with categoryID 0, which are not yet on the server, keyed by name;
     * onSavePressed sends the names.
     */
    private HashMap<String, CategoryModel> mMapNewCategories;
    private ActivityResultLauncher<CropImageContractOptions> mCropImageResult;

    private CategoryAdapter mCategoryAdapter;
    /**
     * Null until onMapReady; onChangeMapType checks for that.
     */
    private GoogleMap mGoogleMap;
    private GpsTracker mGpsTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserNetwork = new UserNetwork(this);
        mCategoryNetwork = new CategoryNetwork(this);
        mBusinessNetwork = new BusinessNetwork(this);
        mGpsTracker = new GpsTracker(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a second pass the old binding, and the views it holds, is reused as it is.
        if (mView == null) {
            mView = FragmentProfileBusinessBinding.inflate(inflater, container, false);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyToolbar(mView.toolbar);

        mUser = LocalStorage.getUser();
        // The selection state is reset on each view creation, and setCategories rebuilds the chips
        // from mUser.categories to match.
        mCategoriesOriginal = new ArrayList<>();
        mMapCategories = new HashMap<>();
        mMapNewCategories = new HashMap<>();

        // MapView needs onCreate with the saved state before getMapAsync, and the other lifecycle
        // calls are forwarded further down.
        mView.map.onCreate(savedInstanceState);
        mView.map.getMapAsync(this);

        // startCrop is handed to PermissionUtils as the action tied to the camera permission
        // check.
        mView.btnEditProfile.setOnClickListener((v) -> PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, this::startCrop));
        mView.btnCloseFrom.setOnClickListener((v) -> onCloseFromPressed());
        mView.btnCloseTo.setOnClickListener((v) -> onCloseToPressed());
        mView.btnSearchAddress.setOnClickListener((v) -> onSearchAddressPressed());
        mView.btnSave.setOnClickListener((v) -> onSavePressed());
        mView.btnChangeMapType.setOnClickListener((v) -> onChangeMapType());
        mView.btnGallery.setOnClickListener((v) -> navigate(ProfileBusinessFragmentDirections.actionProfileBusinessFragmentToGalleryFragment()));

        // Registered here, before the fragment starts, as the result API requires. A failed or
        // cancelled crop changes nothing. A successful crop shows the cropped file at once and
        // uploads its content URI.
        mCropImageResult = registerForActivityResult(new CropImageContract(), (result) -> {
            if (result.isSuccessful()) {
                ImageUtils.setImageProfile(mView.imgProfile, result.getUriFilePath(requireContext(), false));
                updateUserImage(result.getUriContent());
            }
        });
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // A SecurityException thrown inside this block closes the screen.
        try {
            mGoogleMap = googleMap;
            // The toolbar and my-location button are hidden; the spot is picked by panning the map
            // under imgMarker.
            mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

            initUI();
        } catch (SecurityException e) {
            navigateUp();
        }
    }

    /**
     * Fetches a fresh user before anything is shown. On failure it shows the message and leaves
     * the screen.
     */
    private void initUI() {
        showProgress();
        mUserNetwork.usersMe((success, response, message) -> {
            hideProgress();
            if (success) {
                mUser = response.user;
                updateUI();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                navigateUp();
            }
        });
    }

    private void updateUI() {
        // Must run after mUser has been replaced, since fetchCategories and setCategories read
        // mUser.categories.
        fetchCategories();

        ImageUtils.setImageProfile(mView.imgProfile, mUser.profileURL);

        mView.vetCompanyName.setText(mUser.companyName);
        mView.vetDescription.setText(mUser.description);
        mView.vetPhhone.setText(mUser.phone);

        mView.txtCloseFrom.setText(DateUtils.getDateAsString(mUser.getCloseFrom()));
        mView.txtCloseTo.setText(DateUtils.getDateAsString(mUser.getCloseTo()));

        for (CloseWeekdayModel day : mUser.closeWeekdays) {
            mView.widgetWeekdays.addWeekday(day.weekday);
        }

        // A zero in either coordinate counts as no location. The map then centres on the device
        // position at zoom 17 when the tracker can give one. Otherwise it shows the saved address
        // and centres on the saved point at zoom 16.
        if (mUser.lat == 0 || mUser.lon == 0) {
            if (mGpsTracker.canGetLocation()) {
                mGoogleMap.setMyLocationEnabled(true);
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mGpsTracker.getLatitude(), mGpsTracker.getLongitude()), 17));
            }
        } else {
            mView.vetAddress.setText(mUser.address);
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mUser.lat, mUser.lon), 16));
        }
        // Each time the camera stops, the centre of the visible region becomes the business
        // location. So the GPS move, the address search and manual panning all update mUser.lat
        // and mUser.lon. For example, a latitude of 12.34567 is shown as "Lat: 12.3457".
        mGoogleMap.setOnCameraIdleListener(() -> {
            mView.imgMarker.setVisibility(View.VISIBLE);

            LatLng latLng = mGoogleMap.getProjection().getVisibleRegion().latLngBounds.getCenter();
            mUser.lat = latLng.latitude;
            mUser.lon = latLng.longitude;
            mView.txtCoordinates.setText(String.format(Locale.ENGLISH, "Lat: %.4f Lon: %.4f", latLng.latitude, latLng.longitude));
        });

        String fee;
        // Whole values print without decimals and others print as they stand. For example, 5.0
        // gives "5" and 2.5 gives "2.5".
        if (mUser.feePercentage == (long) mUser.feePercentage) {
            fee = String.format(Locale.getDefault(), "%d", (long) mUser.feePercentage);
        } else {
            fee = String.format("%s", mUser.feePercentage);
        }
        mView.txtPaymentCashInfo.setText(getString(R.string.payment_cash_info, fee));
    }

    /**
     * Loads all categories and strips those the user already has, so the dropdown only offers new
     * choices. On failure only a toast is shown and no adapter is set.
     */
    private void fetchCategories() {
        showProgress();
        mCategoryNetwork.categoriesList((success, response, message) -> {
            hideProgress();
            if (success) {
                mCategoriesOriginal = response.categories;

                for(CategoryModel c : mUser.categories) {
                    mCategoriesOriginal = CategoryUtils.removeCategory(mCategoriesOriginal, c);
                }
                setCategories();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setCategories() {
        // The adapter gets its own copy of the list; later changes reach it through updateList.
        mCategoryAdapter = new CategoryAdapter(
                mContext,
                android.R.layout.simple_spinner_dropdown_item,
                new ArrayList<>(mCategoriesOriginal));
        // Threshold 0 lets the dropdown open with empty text, as the click listener below does.
        mView.etCategory.setThreshold(0);
        mView.etCategory.setAdapter(mCategoryAdapter);
        // When filtering leaves no match and at least three characters are typed, the add dialog
        // opens with the typed text. For example, "bak" with no matching category opens it.
        mCategoryAdapter.setFilterListeners((count) -> {
            if (count == 0 && mView.etCategory.getText().toString().length() >= 3) {
                addCategory(mView.etCategory.getText().toString());
            }
        });
        mView.etCategory.setOnClickListener(v -> mView.etCategory.showDropDown());
        mView.etCategory.setOnItemClickListener((parent, view, position, id) -> {
            CategoryModel categoryModel = (CategoryModel) parent.getItemAtPosition(position);
            addChipCategory(categoryModel);
        });
        // Existing categories become chips. This needs mCategoryAdapter, created just above. The
        // kept view may still hold the chips of an earlier pass.
        mView.layoutCategories.removeAllViews();
        for(CategoryModel c : mUser.categories) {
            addChipCategory(c);
        }
    }

    /**
     * An ID of 0 marks a category made in this screen, so it is keyed by name. A repeated ID or
     * name replaces the earlier map entry.
     */
    private void addChipCategory(CategoryModel category) {
        // Save new categories in a separate map
        if (category.categoryID != 0) {
            mMapCategories.put(category.categoryID, category);
        } else {
            mMapNewCategories.put(category.name, category);
        }

        Chip chip = (Chip) getLayoutInflater().inflate(R.layout.single_chip_layout, mView.layoutCategories, false);
        chip.setText(Utils.capitalizeText(category.name));
        chip.setTag(category);
        // Removing a chip puts its category back into the selectable list, including a new one.
        // The adapter is then refiltered with empty text, the category is dropped from both maps
        // (a key that is absent is ignored), and the chip is removed.
        chip.setOnCloseIconClickListener(v -> {
            CategoryModel c = (CategoryModel) v.getTag();
            mCategoriesOriginal.add(c);
            mCategoryAdapter.updateList(mCategoriesOriginal);
            mCategoryAdapter.getFilter().filter("");

            mMapCategories.remove(c.categoryID);
            mMapNewCategories.remove(c.name);

            mView.layoutCategories.removeView(v);
        });
        mView.layoutCategories.addView(chip);

        // Removed by name so the same category cannot be picked twice. Clearing the text resets
        // the input for the next pick.
        mCategoriesOriginal = CategoryUtils.removeCategoryByName(mCategoriesOriginal, category.name);
        mCategoryAdapter.updateList(mCategoriesOriginal);
        mView.etCategory.setText("");
        hideKeyboard();
    }

    /**
     * Opens a dialog prefilled with the typed text, with the cursor placed at its end.
     */
    public void addCategory(String text) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_category_add, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        EditText etName = dialogView.findViewById(R.id.et_category_name);
        Button btnClose = dialogView.findViewById(R.id.btn_close);
        Button btnSave = dialogView.findViewById(R.id.btn_save);

        etName.setText(text);
        etName.setSelection(text.length());

        btnClose.setOnClickListener((v) -> alertDialog.dismiss());

        btnSave.setOnClickListener((v) -> {
            String name = etName.getText().toString().trim();
            // The trimmed name needs at least three characters and must not match a category the
            // user has or one already pending as new. In either error case the dialog stays open.
            if (name.length() < 3) {
                Toast.makeText(mContext, R.string.require_minimun_chars_category, Toast.LENGTH_SHORT).show();
            } else if (CategoryUtils.hasCategoryByName(mUser.categories, name) ||
                    CategoryUtils.hasCategoryByName(new ArrayList<>(mMapNewCategories.values()), name)) {
                Toast.makeText(mContext, R.string.error_category_already_used, Toast.LENGTH_SHORT).show();
            } else {
                addChipCategory(new CategoryModel(name));
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * No source URI is given. The crop asks for a square of MAX_CROP_SIZE on each side, saved as
     * PNG.
     */
    private void startCrop() {
        CropImageContractOptions options = new CropImageContractOptions(null, new CropImageOptions())
                .setRequestedSize(Constants.MAX_CROP_SIZE, Constants.MAX_CROP_SIZE)
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .setOutputCompressQuality(80);
        mCropImageResult.launch(options);
    }

    /**
     * Uploads the cropped image; the preview was already set before the upload. On success it
     * keeps the returned URL and stores the user through UserUtils.
     */
    private void updateUserImage(Uri uri) {
        showProgress();
        mUserNetwork.updateUserImage(uri, (success, response, message) -> {
            hideProgress();
            if (success) {
                mUser.profileURL = response.user.profileURL;
                UserUtils.updateUser(mUser);
                Toast.makeText(mContext, R.string.success_user_profile_update, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The picker opens on the saved start date, or on today when it is 0. Calendar months are
     * zero-based, as DatePickerDialog and its listener expect, so no shift is applied.
     */
    void onCloseFromPressed() {
        Calendar calendar = Calendar.getInstance();
        if (mUser.getCloseFrom() != 0) {
            calendar.setTimeInMillis(mUser.getCloseFrom());
        }
        DatePickerDialog datePicker = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            mUser.closeFrom = DateUtils.getDateAsUnix(year, month, dayOfMonth);
            mView.txtCloseFrom.setText(DateUtils.getDateAsString(mUser.getCloseFrom()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    /**
     * Same as onCloseFromPressed, but for the end of the closing period.
     */
    void onCloseToPressed() {
        Calendar calendar = Calendar.getInstance();
        if (mUser.getCloseTo() != 0) {
            calendar.setTimeInMillis(mUser.getCloseTo());
        }
        DatePickerDialog datePicker = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            mUser.closeTo = DateUtils.getDateAsUnix(year, month, dayOfMonth);
            mView.txtCloseTo.setText(DateUtils.getDateAsString(mUser.getCloseTo()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    /**
     * Geocodes the typed address. It rejects a null result, a zero coordinate or a missing first
     * line. Moving the camera fires the idle listener, which takes the new point.
     */
    void onSearchAddressPressed() {
        hideKeyboard();

        Address address = Utils.getAddress(mView.vetAddress.getText());
        if (address == null || address.getLatitude() == 0 || address.getLongitude() == 0 || address.getAddressLine(0) == null) {
            Toast.makeText(mContext, R.string.error_address_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(address.getLatitude(), address.getLongitude()), 16));
    }

    void onSavePressed() {
        // Company name, description and address are required; phone is optional.
        if (TextUtils.isEmpty(mView.vetCompanyName.getText()) ||
                TextUtils.isEmpty(mView.vetDescription.getText()) ||
                TextUtils.isEmpty(mView.vetAddress.getText())) {

            Toast.makeText(mContext, R.string.require_mandatory_fields, Toast.LENGTH_SHORT).show();

        } else {

            // Zero coordinates mean no point was ever set from the map, so the save is refused.
            if (mUser.lat == 0 || mUser.lon == 0) {
                Toast.makeText(mContext, R.string.error_address_invalid, Toast.LENGTH_SHORT).show();
                return;
            }
            hideKeyboard();
            showProgress();
            mUser.address = mView.vetAddress.getText();
            mUser.companyName = mView.vetCompanyName.getText();
            mUser.description = mView.vetDescription.getText();
            // An empty phone is sent as null.
            mUser.phone = TextUtils.isEmpty(mView.vetPhhone.getText()) ? null : mView.vetPhhone.getText();
            mUser.closeWeekdays = mView.widgetWeekdays.getWeekdaysSelected();
            // The currency is always EUR and the payment type is always cash.
            mUser.currency = "EUR";
            mUser.paymentType = Constants.PAYMENT_TYPE_CASH;
            // Existing categories go as IDs and new ones as names, for the server to create.
            ArrayList<Integer> categories = new ArrayList<>(mMapCategories.keySet());
            ArrayList<String> newCategories = new ArrayList<>(mMapNewCategories.keySet());
            mBusinessNetwork.userBusinessEdit(mUser, categories, newCategories, new ResponseCallback<Empty>() {
                @Override
                public void onResponse(boolean success, Empty data, String error) {
                    hideProgress();
                    if (success) {
                        // Only after the server accepts is the user stored locally and the screen
                        // left.
                        UserUtils.updateUser(mUser);
                        Toast.makeText(mContext, R.string.success_user_profile_update, Toast.LENGTH_SHORT).show();
                        navigateUp();
                    } else {
                        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Switches between satellite and normal maps, and any other type goes to satellite.
     */
    void onChangeMapType() {
        if (mGoogleMap != null) {
            if (mGoogleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            } else {
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
            mView.map.invalidate();
        }
    }

    /**
     * The Maps SDK needs each of these lifecycle events forwarded to the MapView.
     */
    @Override
    public void onStart() {
        super.onStart();
        mView.map.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mView.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mView.map.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.map.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.map.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mView.map.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mView.map.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the GPS tracker when the view goes away.
        mGpsTracker.stopUsingGPS();
    }
}
