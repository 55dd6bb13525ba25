/*
 * Shows business users on a Google map and filters them by category and online service. Once the
 * map is ready, each camera stop, except the one after a marker click, sends the visible region's
 * corners to SearchNetwork. The answer replaces mListOriginal, applyFilter copies matching users
 * into mListFiltered, and updateMap redraws one marker per user, tagged with its userID. Choosing
 * or clearing a category and toggling the online switch rerun applyFilter on the last result
 * without a new request.
 */
package com.fenlenia.ui.search;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.CategoryModel;
import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.FragmentSearchProBinding;
import com.fenlenia.network.CategoryNetwork;
import com.fenlenia.network.SearchNetwork;
import com.fenlenia.ui.dashboard.DashboardFragmentDirections;
import com.fenlenia.ui.search.adapter.CategoryAdapter;
import com.fenlenia.ui.search.adapter.CustomInfoWindowAdpater;
import com.fenlenia.utils.CategoryUtils;
import com.fenlenia.utils.GpsTracker;
import com.fenlenia.utils.ReportUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SearchProFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener, Toolbar.OnMenuItemClickListener {
    private FragmentSearchProBinding mView;
    /**
     * The last search result for the visible region; applyFilter only reads it.
     */
    private ArrayList<UserModel> mListOriginal;
    /**
     * The same list object is cleared and refilled by applyFilter, so it always holds the markers
     * last drawn.
     */
    private ArrayList<UserModel> mListFiltered;
    private GoogleMap mGoogleMap;
    private CategoryNetwork mCategoryNetwork;
    private SearchNetwork mSearchNetwork;
    private ArrayList<CategoryModel> mCategoriesList;
    private boolean mFilterOnline;
    /**
     * Set false by a marker click so that the camera move that click causes does not trigger a new
     * search; the idle listener sets it back to true.
     */
    private boolean hasClearMap = true;
    /**
     * -1 means no category filter; any other value is a categoryID picked from the dropdown.
     */
    private int mCategoryID = -1;
    private GpsTracker mGpsTracker;
    /** The category field's watcher, replaced on each category fetch instead of added again. */
    private TextWatcher mCategoryWatcher;

    public static SearchProFragment newInstance() {
        return new SearchProFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategoryNetwork = new CategoryNetwork(this);
        mSearchNetwork = new SearchNetwork(this);
        // Created once per fragment instance and stopped in onDestroyView.
        mGpsTracker = new GpsTracker(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding, and with it the map view, is kept across view recreations and reused.
        if (mView == null) {
            mView = FragmentSearchProBinding.inflate(inflater, container, false);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fresh empty lists on each view creation, so the list button does nothing until a search
        // result arrives.
        mListOriginal = new ArrayList<>();
        mListFiltered = new ArrayList<>();

        // The map view needs the saved state before getMapAsync; onMapReady then receives the map.
        mView.map.onCreate(savedInstanceState);
        mView.map.getMapAsync(this);

        // by user
        mView.btnSearchUser.setOnClickListener(v -> navigate(DashboardFragmentDirections.actionDashboardFragmentToSearchUsersFragment()));

        // list mode
        mView.btnListMode.setOnClickListener(v -> {
            // An empty filter result does not navigate; otherwise the filtered users are passed as
            // a JSON string argument.
            if (!mListFiltered.isEmpty()) {
                String strListFiltered = new Gson().toJson(mListFiltered);
                navigate(DashboardFragmentDirections.actionDashboardFragmentToSearchProListModeFragment(strListFiltered));
            }
        });

        // online checkbox
        mView.swOnline.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only the stored result is filtered again; no new request is made.
            mFilterOnline = isChecked;
            applyFilter();
        });

        mView.btnChangeMapType.setOnClickListener(v -> onChangeMapType());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // setMyLocationEnabled throws SecurityException without location permission. Only the
        // location layer is then skipped: the map still searches the region it shows.
        fetchCategories();
        // Until this assignment fetchData, updateMap and onChangeMapType do nothing with the map.
        mGoogleMap = googleMap;
        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.setOnInfoWindowClickListener(this);
        try {
            mGoogleMap.setMyLocationEnabled(true);
        } catch (SecurityException securityException) {
            // ignored when the location permission is missing
        }
        mGoogleMap.setInfoWindowAdapter(new CustomInfoWindowAdpater(mActivity));
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Idle fires after every camera move, including the opening animation below, which starts
        // the first search.
        mGoogleMap.setOnCameraIdleListener(() -> {
            // check marker click
            if (mGoogleMap != null && hasClearMap) {
                fetchData();
            }
            // Reset after every idle event, so only the single move following a marker click is
            // skipped.
            hasClearMap = true;
        });

        // With a location the camera goes to it at zoom 10; otherwise to a fixed point at zoom 5.
        if (mGpsTracker.canGetLocation()) {
            double latitude = mGpsTracker.getLatitude();
            double longitude = mGpsTracker.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
        } else {
            // default location when no position is available
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(42.504154, 12.646361), 5));
        }
    }

    private void fetchCategories() {
        // A failed category fetch is silent and leaves the previous categories and filter in
        // place.
        mCategoryNetwork.categoriesList((isSuccessful, response, message) -> {
            if (isSuccessful) {
                setCategories(response.categories);
            }
        });
    }

    /**
     * Called again after each category fetch, so the adapter, listeners and watcher are replaced
     * each time.
     */
    private void setCategories(ArrayList<CategoryModel> categories) {
        mCategoriesList = categories;
        // A new adapter on each fetch means the list from the latest fetch replaces the older one.
        CategoryAdapter adapter = new CategoryAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, categories);
        // Threshold 0 lets the dropdown open with no typed text, as the click listener below
        // relies on.
        mView.etCategory.setThreshold(0);
        mView.etCategory.setAdapter(adapter);
        mView.etCategory.setOnClickListener(v -> mView.etCategory.showDropDown());
        mView.etCategory.setOnItemClickListener((parent, view, position, id) -> {
            // mCategoryID comes from the picked item itself, not from the typed text.
            CategoryModel selected = (CategoryModel) parent.getItemAtPosition(position);
            mCategoryID = selected.categoryID;
            applyFilter();
            hideKeyboard();
        });

        // The old watcher is removed first so that repeated fetches leave only one; on the first
        // call it is still null.
        mView.etCategory.removeTextChangedListener(mCategoryWatcher);
        mCategoryWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a fully empty field clears the category; partial edits keep the last picked
                // category.
                if (s.length() == 0) {
                    mCategoryID = -1;
                    applyFilter();
                }
            }
        };
        mView.etCategory.addTextChangedListener(mCategoryWatcher);
    }

    /**
     * Fetches business users within the visible map region.
     */
    private void fetchData() {
        if (mGoogleMap == null) {
            return;
        }
        // Hidden until the new result is filtered; updateMap shows it again only if users match.
        mView.btnListMode.setVisibility(View.GONE);
        VisibleRegion vr = mGoogleMap.getProjection().getVisibleRegion();
        LatLngBounds latLngBounds = vr.latLngBounds;
        LatLng southWest = latLngBounds.southwest;
        LatLng northEast = latLngBounds.northeast;

        showProgress();
        // The search area is the box between the visible region's south-west and north-east
        // corners.
        mSearchNetwork.searchUsersBusinessMap(southWest.latitude, southWest.longitude, // #1 = bottomLeft
                northEast.latitude, northEast.longitude, // #2 = topRight
                (isSuccessful, response, message) -> {
                    hideProgress();
                    if (isSuccessful) {
                        // The whole previous result is replaced, then the current filters are
                        // applied to it.
                        mListOriginal = response.users;
                        applyFilter();
                    } else {
                        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Add markers
     */
    private void updateMap() {
        // This method only shows the button; fetchData is where it is hidden.
        if (!mListFiltered.isEmpty()) {
            mView.btnListMode.setVisibility(View.VISIBLE);
        }

        if (mGoogleMap == null) {
            return;
        }

        // All markers are removed before drawing, so the map shows exactly mListFiltered.
        mGoogleMap.clear();

        // addMarkers
        for (UserModel user : mListFiltered) {
            LatLng point = new LatLng(user.lat, user.lon);
            Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                    .title(user.companyName)
                    .snippet(CategoryUtils.getCategoriesName(user.categories) + ":" + user.address)
                    .position(point)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_on))
            );
            // The tag holds userID, which onInfoWindowClick reads to open the user's detail.
            marker.setTag(user.userID);
        }
    }

    private void applyFilter() {
        ArrayList<UserModel> list = new ArrayList<>();
        // Example: A online with category 3, B offline with category 3, C online with category 5.
        // With the online filter on and category 3, only A remains; with no category, A and C
        // remain.
        if (mCategoryID == -1) {
            for (UserModel user : mListOriginal) {
                // The condition is true only when the online filter is on and the user has no
                // online service; with the filter off every user passes.
                if (mFilterOnline && mFilterOnline != user.hasOnlineService()) {
                    continue;
                }
                list.add(user);
            }
        } else {
            for (UserModel user : mListOriginal) {
                if (mFilterOnline && mFilterOnline != user.hasOnlineService()) {
                    continue;
                }
                if (!CategoryUtils.hasCategory(user.categories, mCategoryID)) {
                    continue;
                }
                list.add(user);
            }
        }

        // update filtered list
        mListFiltered.clear();
        mListFiltered.addAll(list);
        updateMap();
    }

    /**
     * Change map type
     */
    void onChangeMapType() {
        if (mGoogleMap != null) {
            // Switches only between satellite and normal; any other type becomes satellite.
            if (mGoogleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            } else {
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
            mView.map.invalidate();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the default behaviour: the camera centres on the marker and its
        // info window opens.
        hasClearMap = false;
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        try {
            // A marker without an integer tag makes this line throw, and then no navigation
            // happens.
            int userID = (int) marker.getTag();
            navigate(DashboardFragmentDirections.actionDashboardFragmentToUserProDetailFragment(userID));
        } catch (Exception e) {
            // ignore markers without a user id
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view gets the fragment's lifecycle calls forwarded here and in the methods
        // below, as the Maps SDK MapView requires.
        mView.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mView.map.onPause();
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
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for the two handled items so the event is consumed, and false for any other
        // item.
        if (item.getItemId() == R.id.nav_report) {
            ReportUtils.reportCategory(mContext, new ReportUtils.ReportResponseListener() {
                @Override
                public void onReportSuccess() {
                    // The category list opens only after ReportUtils reports success; a failure
                    // does nothing.
                    showReportCategories();
                }

                @Override
                public void onReportFailure() {
                }
            });
            return true;
        } else if (item.getItemId() == R.id.nav_services) {
            navigate(DashboardFragmentDirections.actionDashboardFragmentToDashboardBusinessFragment());
            return true;
        }
        return false;
    }

    private void showReportCategories() {
        // Without fetched categories there is nothing to choose, so no dialog is shown.
        if ((mCategoriesList == null) || mCategoriesList.isEmpty()) {
            return;
        }

        // Names are in mCategoriesList order, so the dialog's index which picks the matching
        // category below.
        CharSequence[] categoryNames = new CharSequence[mCategoriesList.size()];
        int index = 0;
        for (CategoryModel category : mCategoriesList) {
            categoryNames[index] = category.name;
            index++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.report_category)
                .setItems(categoryNames, (dialog, which) -> {
                    showProgress();
                    mCategoryNetwork.reportCategory(mCategoriesList.get(which).categoryID, (isSuccessful, response, message) -> {
                        hideProgress();
                        if (isSuccessful) {
                            Toast.makeText(mContext, R.string.success_report_category, Toast.LENGTH_SHORT).show();
                            // Categories are fetched again after a report, which replaces the
                            // adapter and watcher in setCategories.
                            fetchCategories();
                        } else {
                            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                });
        builder.create().show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Location tracking ends with the view, although the tracker object stays for the
        // fragment's life.
        mGpsTracker.stopUsingGPS();
    }
}
