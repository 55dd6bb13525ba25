/*
 * Drives a home screen of three lists (horizontal categories, a horizontal spotlight fed from
 * nearServices and a vertical latest list fed from newServices), all filled by HomeNetwork replies
 * that carry the location GpsTracker gave when the view was created. An empty search field loads
 * home data, and typed text runs a search whose reply refills the same three sections. The binding
 * and the three adapters outlive view recreation: each adapter is built by the first non-empty
 * reply for its section, and later replies go through updateItems. Row clicks come back through
 * the two listener interfaces and become navigation actions.
 */
package com.fenlenia.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.CategoryModel;
import com.fenlenia.data.HomeServiceModel;
import com.fenlenia.databinding.FragmentHomeBinding;
import com.fenlenia.network.HomeNetwork;
import com.fenlenia.ui.dashboard.DashboardFragmentDirections;
import com.fenlenia.ui.home.adapter.HomeCategoriesAdapter;
import com.fenlenia.ui.home.adapter.HomeLatestAdapter;
import com.fenlenia.ui.home.adapter.HomeSpotlightAdapter;
import com.fenlenia.utils.GpsTracker;
import com.fenlenia.utils.ItemOffsetDecorationHome;
import com.fenlenia.utils.ItemOffsetGenericDecoration;

import java.util.List;

/**
 * Implements both listener interfaces so that all three adapters call back here, because
 * HomeLatestAdapter reuses HomeSpotlightAdapter.IServicesListener.
 */
public class HomeFragment extends BaseFragment implements
        HomeCategoriesAdapter.ICategoriesListener,
        HomeSpotlightAdapter.IServicesListener{
    // region UI
    private FragmentHomeBinding mView;
    // endregion

    // region Members
    private Double mLatitude;
    /**
     * Like mLatitude, this is set only in onViewCreated and only when the tracker can get a
     * location, so it may be null or hold an earlier fix when passed to home and homeSearch.
     */
    private Double mLongitude;
    // endregion

    // region Objects
    private HomeNetwork mHomeNetwork;
    /**
     * Created once in onCreate from getContext() and stopped in onDestroyView; the same instance
     * is queried again by each later onViewCreated.
     */
    private GpsTracker mGpsTracker;

    /**
     * These stay null until a reply has items for their section, then keep being reused, since the
     * kept binding keeps the same RecyclerViews.
     */
    private HomeCategoriesAdapter mAdapterCategories;
    private HomeSpotlightAdapter mAdapterSpotlight;
    private HomeLatestAdapter mAdapterLatest;
    /** The search field's watcher, kept so a rebuilt view on the kept binding replaces it. */
    private TextWatcher mSearchWatcher;
    // endregion

    // region Constructor
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    // endregion

    // region Base
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The network helper receives this fragment, built once per fragment rather than per view.
        mHomeNetwork = new HomeNetwork(this);
        mGpsTracker = new GpsTracker(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates only once, so a recreated view gets back the same binding, with its list
        // contents and search text still in place.
        if (mView == null) {
            mView = FragmentHomeBinding.inflate(inflater, container, false);
        }

        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The location is read afresh on every view creation; when it is unavailable only the
        // settings alert is shown and the coordinates are left untouched.
        if (mGpsTracker != null) {
            if (!mGpsTracker.canGetLocation()) {
                mGpsTracker.showSettingsAlert();
            } else {
                mLatitude = mGpsTracker.getLatitude();
                mLongitude = mGpsTracker.getLongitude();
            }
        }

        // Runs on every view creation, but its reply is discarded if the kept search field already
        // holds text.
        getData();

        mView.txtCategories.setOnClickListener(v -> navigate(DashboardFragmentDirections.actionDashboardFragmentToCategoriesFragment()));

        mView.etSearch.getTextInputLayout()
                .setStartIconDrawable(R.drawable.ic_action_search);

        // The binding survives view recreation, so without this removal each rebuild would add
        // another watcher, and one keystroke would start several requests.
        mView.etSearch.getEditText().removeTextChangedListener(mSearchWatcher);
        mSearchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty and reloads home data; otherwise every
                // keystroke searches, so typing "cat" sends "c", "ca" and "cat".
                String query = s.toString().trim();
                if (TextUtils.isEmpty(query)) {
                    // Api call
                    getData();
                } else {
                    search(query);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mView.etSearch.getEditText().addTextChangedListener(mSearchWatcher);
    }
    // endregion

    // region API

    private void getData() {
        mView.progress.setVisibility(View.VISIBLE);
        // The progress bar is hidden whatever the outcome. On failure the sections keep their
        // previous contents, and so they do when a query has been typed since.
        mHomeNetwork.home(mLatitude, mLongitude, (status, res, error) -> {
            mView.progress.setVisibility(View.GONE);
            if (status && TextUtils.isEmpty(mView.etSearch.getText())) {
                updateCategories(res.categories);
                updateSpotlight(res.nearServices);
                updateLatest(res.newServices);
            }
        });
    }

    private void search(String query) {
        mView.progress.setVisibility(View.VISIBLE);
        // Uses the same response handling as getData: the search result refills all three
        // sections, unless the field has changed since, so a late reply cannot replace a newer one.
        mHomeNetwork.homeSearch(mLatitude, mLongitude, query, (status, res, error) -> {
            // Whichever reply arrives first hides the bar, even when a newer request is still
            // pending.
            mView.progress.setVisibility(View.GONE);
            if (status && query.equals(mView.etSearch.getText())) {
                updateCategories(res.categories);
                updateSpotlight(res.nearServices);
                updateLatest(res.newServices);
            }
        });
    }
    // endregion

    private void updateCategories(List<CategoryModel> items) {
        // Hiding the section leaves the adapter's old items in place; a later non-empty reply
        // shows the section again with refreshed items.
        if (items == null || items.isEmpty()) {
            mView.layoutCategories.setVisibility(View.GONE);
            return;
        }

        mView.layoutCategories.setVisibility(View.VISIBLE);
        // Categories
        if (mAdapterCategories == null) {
            // Layout Manager
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false);
            mView.rvCategories.setLayoutManager(layoutManager);
            // The decoration is added only alongside the new adapter, so it is attached once per
            // RecyclerView; adding it on every reply would stack the offsets.
            int itemOffset = getResources().getDimensionPixelSize(R.dimen.dimen_8);
            mView.rvCategories.addItemDecoration(new ItemOffsetDecorationHome(itemOffset));

            // Adapter
            mAdapterCategories = new HomeCategoriesAdapter(items, this);
            mView.rvCategories.setAdapter(mAdapterCategories);
        } else {
            mAdapterCategories.updateItems(items);
        }
    }

    private void updateSpotlight(List<HomeServiceModel> items) {
        if (items == null || items.isEmpty()) {
            mView.layoutSpotlight.setVisibility(View.GONE);
            return;
        }

        mView.layoutSpotlight.setVisibility(View.VISIBLE);
        // Same pattern as categories: build the layout manager, decoration and adapter on the
        // first non-empty reply, then only refill.
        if (mAdapterSpotlight == null) {
            // Layout Manager
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false);
            mView.rvSpotlight.setLayoutManager(layoutManager);
            int itemOffset = getResources().getDimensionPixelSize(R.dimen.dimen_8);
            mView.rvSpotlight.addItemDecoration(new ItemOffsetDecorationHome(itemOffset));

            // Adapter
            mAdapterSpotlight = new HomeSpotlightAdapter(items, this);
            mView.rvSpotlight.setAdapter(mAdapterSpotlight);
        } else {
            mAdapterSpotlight.updateItems(items);
        }
    }

    private void updateLatest(List<HomeServiceModel> items) {
        if (items == null || items.isEmpty()) {
            mView.layoutLatest.setVisibility(View.GONE);
            return;
        }

        mView.layoutLatest.setVisibility(View.VISIBLE);
        // The only vertical list; it uses ItemOffsetGenericDecoration(0, itemOffset) instead of
        // the home decoration the two horizontal lists use.
        if (mAdapterLatest == null) {
            // Layout Manager
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false);
            mView.rvLatest.setLayoutManager(layoutManager);
            int itemOffset = getResources().getDimensionPixelSize(R.dimen.dimen_8);
            mView.rvLatest.addItemDecoration(new ItemOffsetGenericDecoration(0, itemOffset));

            // Adapter
            mAdapterLatest = new HomeLatestAdapter(items, this);
            mView.rvLatest.setAdapter(mAdapterLatest);
        } else {
            mAdapterLatest.updateItems(items);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Location use ends with the view even though the fragment and its tracker live on.
        mGpsTracker.stopUsingGPS();
    }

    // region Adapters
    @Override
    public void onCategoryServiceClick(int categoryId) {
        // Receives a category row's categoryID and opens the services screen for that category.
        navigate(DashboardFragmentDirections.actionDashboardFragmentToServicesFragment(categoryId));
    }

    @Override
    public void onServiceClick(int serviceId) {
        // Reached from both spotlight and latest rows with the row's serviceID, opening that
        // service's detail screen.
        navigate(DashboardFragmentDirections.actionDashboardFragmentToServiceDetailFragment(serviceId));
    }
    // endregion
}
