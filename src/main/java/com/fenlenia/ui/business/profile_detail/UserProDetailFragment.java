/*
 * Shows the business profile of the user whose id arrives in the navigation arguments. onCreate
 * reads that id and builds the two network clients, onViewCreated wires the toolbar and buttons
 * and requests the detail, and a successful reply drives initUI, which fills the header, gallery
 * slider, info list, services list and contact buttons. The map is requested only after the reply,
 * so onMapReady can read the stored user's coordinates. The embedded MapView gets the fragment's
 * lifecycle calls passed on, and the button and menu handlers act on the user that initUI stored.
 */
package com.fenlenia.ui.business.profile_detail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.MediaModel;
import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.FragmentUserProDetailBinding;
import com.fenlenia.network.BusinessNetwork;
import com.fenlenia.network.UserNetwork;
import com.fenlenia.ui.category.adapter.ServicesByCategoryAdapter;
import com.fenlenia.ui.general.adapter.GallerySliderAdapter;
import com.fenlenia.utils.CategoryUtils;
import com.fenlenia.utils.DateUtils;
import com.fenlenia.utils.ImageUtils;
import com.fenlenia.utils.ItemOffsetDecoration;
import com.fenlenia.utils.ReportUtils;
import com.fenlenia.utils.UserUtils;
import com.fenlenia.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class UserProDetailFragment extends BaseFragment implements OnMapReadyCallback, Toolbar.OnMenuItemClickListener, GallerySliderAdapter.GallerySliderListener, ServicesByCategoryAdapter.IServicesListener {

    /**
     * The binding survives view recreation because onCreateView inflates it only once, so a
     * fragment coming back from the back stack reuses the same views and map.
     */
    private FragmentUserProDetailBinding mView;
    private BusinessNetwork mBusinessNetwork;
    private UserNetwork mUserNetwork;
    private GallerySliderAdapter mSliderAdapter;
    /**
     * Business user from the last successful detail reply. It stays null until then, and the map
     * callback and the button handlers read it.
     */
    private UserModel mUser;
    private GoogleMap mGoogleMap;
    private ServicesByCategoryAdapter mServicesAdapter;
    private UserProDetailFragmentArgs mArgs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException when "user_id" is absent, so this screen
        // cannot open without an id.
        mArgs = UserProDetailFragmentArgs.fromBundle(requireArguments());
        mBusinessNetwork = new BusinessNetwork(this);
        mUserNetwork = new UserNetwork(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentUserProDetailBinding.inflate(inflater, container, false);
            // A MapView works only when its host passes on its lifecycle calls. This is the first
            // call, and onResume, onPause, onDestroy and onLowMemory pass on the rest.
            mView.map.onCreate(savedInstanceState);
        }

        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);

        // The fragment is given as the listener, so menu clicks reach onMenuItemClick.
        mView.toolbar.inflateMenu(R.menu.menu_user_pro_detail, this);

        // This runs on every view creation, so returning to the screen reloads the detail and runs
        // initUI again on the reused views.
        fetchData(mArgs.getUserId());

        mView.rrStartGps.setOnClickListener(v -> onStartGps());
        mView.btnCall.setOnClickListener(v -> onCallPressed());
        mView.btnEmail.setOnClickListener(v -> onSendEmailPressed());
        mView.btnFeedbacks.setOnClickListener(v -> onFeedbacksPressed());
        mView.btnBooking.setOnClickListener(v -> onBookingPressed());
    }

    private void fetchData(int userId) {
        showProgress();
        // On failure the server message is toasted and the screen closes, so initUI runs only with
        // a user from a successful reply.
        mBusinessNetwork.userBusinessDetails(userId, (success, response, message) -> {
            hideProgress();
            if (success) {
                initUI(response.user);
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                navigateUp();
            }
        });
    }

    private void initUI(UserModel user) {
        mUser = user;
        // Load map
        mView.map.getMapAsync(this);

        ImageUtils.setImageProfile(mView.imgProfile, mUser.profileURL);
        mView.txtCompanyName.setText(mUser.companyName);
        mView.txtCategory.setText(CategoryUtils.getCategoriesName(mUser.categories));

        // The rating bar and the feedback button are only ever shown here, never hidden. With an
        // average of 0 or below, their visibility is left as it was.
        if (mUser.averageRating > 0) {
            mView.rbRate.setVisibility(View.VISIBLE);
            mView.btnFeedbacks.setVisibility(View.VISIBLE);
            mView.rbRate.setRating(mUser.averageRating);
        }

        // Gallery
        if (mUser.gallery.isEmpty()) {
            mView.layoutSlider.setVisibility(View.GONE);
        } else {
            mView.layoutSlider.setVisibility(View.VISIBLE);
            mSliderAdapter = new GallerySliderAdapter(mContext, this);
            mView.imageSlider.setSliderAdapter(mSliderAdapter, false);

            mSliderAdapter.renewItems(mUser.gallery);

            // The counter is 1-based. With 4 images it starts at "1/4", and the listener turns
            // page index 2 into "3/4".
            mView.txtGalleryCounter.setText(String.format("%s/%s", 1, mUser.gallery.size()));
            mView.imageSlider.setCurrentPageListener(newIndex ->
                    mView.txtGalleryCounter.setText(String.format("%s/%s", newIndex + 1, mUser.gallery.size())));
        }

        // The kept view may still hold the info of an earlier initUI.
        mView.llInfo.removeAllViews();
        mView.llInfo.addView(generateTitle(getString(R.string.structure_info), 0, 0, 0, 5));
        mView.llInfo.addView(generateTextView(user.description));

        // Services
        if (!user.services.isEmpty()) {
            // The layout manager and item decoration are set once. On a reload with the reused
            // view only the items are swapped, so offsets don't pile up from repeated decorations.
            if (mServicesAdapter == null) {
                mView.rvServices.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing_gallery);
                mView.rvServices.addItemDecoration(new ItemOffsetDecoration(spacingInPixels));
                mServicesAdapter = new ServicesByCategoryAdapter(user.services, this);
                mView.rvServices.setAdapter(mServicesAdapter);
            } else {
                mServicesAdapter.updateItems(user.services);
            }
        }

        // The closing period is shown only when both bounds are non-zero; a zero on either side
        // skips the whole section.
        if (user.closeFrom != 0 && user.closeTo != 0) {
            mView.llInfo.addView(generateTitle(getString(R.string.closing_period), 0, 10, 0, 5));
            mView.llInfo.addView(generateTextView(getString(R.string.from_x_to_x, DateUtils.getDateAsString(user.getCloseFrom()), DateUtils.getDateAsString(user.getCloseTo()))));
        }

        if (!user.closeWeekdays.isEmpty()) {
            mView.llInfo.addView(generateTitle(getString(R.string.close_weekdays), 0, 10, 0, 5));
            mView.llInfo.addView(generateTextView(Utils.getWeekdaysList(user.closeWeekdays)));
        }

        mView.txtAddress.setText(user.address);

        // Booking is offered only to premium accounts. The contacts block opens only for a premium
        // user with an email or a phone, while each contact button follows just its own field.
        mView.btnBooking.setVisibility(mUser.isPremium() ? View.VISIBLE : View.GONE);
        if (mUser.isPremium() && (!TextUtils.isEmpty(mUser.email) || !TextUtils.isEmpty(mUser.phone))) {
            mView.layoutContacts.setVisibility(View.VISIBLE);
        }
        mView.btnEmail.setVisibility(TextUtils.isEmpty(mUser.email) ? View.GONE : View.VISIBLE);
        mView.btnCall.setVisibility(TextUtils.isEmpty(mUser.phone) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // All gestures and the map toolbar are off, so the map shows the location but cannot be
        // panned or zoomed by the user.
        mGoogleMap.getUiSettings().setAllGesturesEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);

        LatLng latLng = new LatLng(mUser.lat, mUser.lon);
        // Display marker
        mGoogleMap.addMarker(new MarkerOptions().position(latLng).icon(ImageUtils.vectorToBitmap(mContext, R.drawable.ic_location_on)));
        // The camera jumps to the marker at zoom 13 without animation.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.nav_chat) {
            // Chat needs a logged-in user. Guests get a toast, and the click is still reported as
            // handled.
            if (UserUtils.isLogged()) {
                navigate(UserProDetailFragmentDirections.actionUserProDetailFragmentToChatMessagesFragment(mUser.userID, mUser.companyName, 0));
            } else {
                Toast.makeText(mContext, R.string.signup_required, Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (item.getItemId() == R.id.nav_report_user) {
            // The progress indicator is hidden on both report outcomes, so it cannot stay stuck
            // after a failure.
            showProgress();
            ReportUtils.reportUser(mContext, mUserNetwork, mUser.userID, new ReportUtils.ReportResponseListener() {
                @Override
                public void onReportSuccess() {
                    hideProgress();
                }

                @Override
                public void onReportFailure() {
                    hideProgress();
                }
            });
            return true;
        } else {
            // Returning false marks any other item as not handled here.
            return false;
        }
    }

    @Override
    public void onClickImageGallery(int index) {
        // The gallery is passed as a MediaModel array together with the tapped index, so the
        // fullscreen view opens on the same image.
        navigate(UserProDetailFragmentDirections.actionGlobalGalleryFullscreenFragment(index, mUser.gallery.toArray(new MediaModel[0])));
    }

    @Override
    public void onServiceClick(int serviceId) {
        navigate(UserProDetailFragmentDirections.actionUserProDetailFragmentToServiceDetailFragment(serviceId));
    }

    /**
     * Margins are given in dp and converted by Utils.getDp. The first info title uses 0 top and 5
     * bottom, and later titles add 10 top to separate them from the text above.
     */
    private View generateTitle(String title, float left, float top, float right, float bottom) {
        TextView textView = new TextView(mContext);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.getDp(left), Utils.getDp(top), Utils.getDp(right), Utils.getDp(bottom));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Body text at 14 sp; it gets no layout params of its own, so llInfo applies its defaults when
     * adding it.
     */
    private View generateTextView(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        return textView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView resumes and pauses together with the fragment, which keeps its rendering in
        // step with what is on screen.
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
        // The map is released in the fragment's onDestroy, not when the view goes, matching the
        // binding that lives as long as the fragment.
        mView.map.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mView.map.onLowMemory();
    }

    //##################################################################################################################
    // Utils
    //##################################################################################################################

    void onStartGps() {
        // The user is known only once the detail has loaded.
        if (mUser == null) return;
        Utils.openGoogleMaps(mContext, mUser.lat, mUser.lon, mUser.companyName);
    }

    void onCallPressed() {
        // An empty phone makes the press a no-op; initUI also hides the button in that case.
        if (TextUtils.isEmpty(mUser.phone)) return;
        Utils.startCall(mUser.phone);
    }

    void onSendEmailPressed() {
        if (TextUtils.isEmpty(mUser.email)) return;
        Utils.sendEmail(mContext, mUser.email);
    }

    void onFeedbacksPressed() {
        // Opens the feedback list for this business by its userID.
        navigate(UserProDetailFragmentDirections.actionUserProDetailFragmentToFeedbacksFragment(mUser.userID));
    }

    void onBookingPressed() {

        // Booking needs a logged-in user. Guests get a long toast, and no dialog is built.
        if (!UserUtils.isLogged()) {
            Toast.makeText(mContext, R.string.signup_required, Toast.LENGTH_LONG).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Prenotazione");
        // Rows come from the bookings_type array. The first row passes false as the second flag
        // and any other row passes true, along with the business userID and 0 for the last two
        // arguments.
        builder.setItems(R.array.bookings_type, (dialogInterface, which) -> navigate(UserProDetailFragmentDirections.actionUserProDetailFragmentToBookingCreateFragment(false, which == 0 ? false : true, mUser.userID, 0, 0)));

        builder.create().show();
    }
}
