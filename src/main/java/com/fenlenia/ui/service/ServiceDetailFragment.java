/*
 * Shows one service and its owner: title, price, description, gallery, address, a map pin, and
 * contact and booking actions. The service id comes from the navigation arguments, and getDetail
 * loads the service and its owner through ServiceNetwork. setUI stores both in mUser and mService,
 * then fills the views and asks the map for its instance. onMapReady and the button handlers read
 * those fields, so they depend on the detail having loaded. The binding outlives view recreation,
 * and the MapView's lifecycle calls are forwarded by hand.
 */
package com.fenlenia.ui.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.MediaModel;
import com.fenlenia.data.ServiceModel;
import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.FragmentServiceDetailBinding;
import com.fenlenia.network.ServiceNetwork;
import com.fenlenia.ui.general.adapter.GallerySliderAdapter;
import com.fenlenia.utils.ImageUtils;
import com.fenlenia.utils.UserUtils;
import com.fenlenia.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ServiceDetailFragment extends BaseFragment implements OnMapReadyCallback,
        GallerySliderAdapter.GallerySliderListener {

    private FragmentServiceDetailBinding mView;

    private ServiceDetailFragmentArgs mArgs;
    private ServiceNetwork mServiceNetwork;
    private GallerySliderAdapter mSliderAdapter;
    private GoogleMap mGoogleMap;

    private UserModel mUser;
    private ServiceModel mService;

    public ServiceDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException when service_id is missing, so this screen
        // can't start without it.
        mArgs = ServiceDetailFragmentArgs.fromBundle(requireArguments());
        mServiceNetwork = new ServiceNetwork(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so returning to this screen reuses the same
        // views and map, and map.onCreate runs once.
        if (mView == null) {
            mView = FragmentServiceDetailBinding.inflate(inflater, container, false);
            mView.map.onCreate(savedInstanceState);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyToolbar(mView.toolbar);
        mView.toolbar.hideTitle();
        mView.toolbar.setToolbarTransparent();
        mView.toolbar.setToolbarWhite();

        // This runs each time a view is created, including when the kept binding is reused, so the
        // detail is requested again.
        getDetail();

        mView.rrStartGps.setOnClickListener(v -> onStartGps());
        mView.btnPhone.setOnClickListener(v -> onCallPressed());
        mView.btnEmail.setOnClickListener(v -> onSendEmailPressed());
        mView.btnBooking.setOnClickListener(v -> onBookingPressed());
    }

    void getDetail() {
        // setUI hides the progress on success, and a failed request hides it here.
        mView.progress.setVisibility(View.VISIBLE);
        mServiceNetwork.serviceDetail(mArgs.getServiceId(), (success, response, message) -> {
            if (success) {
                setUI(response.user, response.service);
            } else {
                mView.progress.setVisibility(View.GONE);
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setUI(UserModel user, ServiceModel service) {
        mUser = user;
        mService = service;

        mView.progress.setVisibility(View.GONE);
        // mUser is assigned above before this call because onMapReady reads its coordinates.
        mView.map.getMapAsync(this);

        mView.txtServiceName.setText(service.getTitle());
        mView.txtUsername.setText(user.companyName);
        mView.txtUsername.setOnClickListener(v -> navigate(ServiceDetailFragmentDirections.actionServiceDetailFragmentToUserProDetailFragment(user.userID)));

        // The text is "from ", the formatted price and the user's currency, with no space before
        // the currency.
        mView.txtPrice.setText("from " + Utils.formatPrice(service.getPrice()) + user.currency);
        // Gallery slider
        if (!service.getMedias().isEmpty()) {
            // The slider adapter is created only when the service has media; with none, no adapter
            // is set.
            mSliderAdapter = new GallerySliderAdapter(mContext, this);
            mView.imageSlider.setSliderAdapter(mSliderAdapter, false);
            mSliderAdapter.renewItems(service.getMedias());
        }

        if (TextUtils.isEmpty(service.getDescription())) {
            mView.txtDescription.setVisibility(View.GONE);
        } else {
            mView.txtDescription.setVisibility(View.VISIBLE);
            mView.txtDescription.setText(service.getDescription());
        }

        mView.txtAddress.setText(user.address);

        // Booking is offered only to premium owners. This method shows the contacts block only for
        // a premium owner with an email or phone, and never hides it. Each contact button depends
        // only on whether its own field is filled.
        mView.btnBooking.setVisibility(user.isPremium() ? View.VISIBLE : View.GONE);

        if (user.isPremium() && (!TextUtils.isEmpty(user.email) || !TextUtils.isEmpty(user.phone))) {
            mView.layoutContacts.setVisibility(View.VISIBLE);
        }
        mView.btnEmail.setVisibility(TextUtils.isEmpty(user.email) ? View.GONE : View.VISIBLE);
        mView.btnPhone.setVisibility(TextUtils.isEmpty(user.phone) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        // With gestures and the toolbar off, the map is a fixed preview centred on the owner's
        // location at zoom 13.
        mGoogleMap.getUiSettings().setAllGesturesEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);

        LatLng position = new LatLng(mUser.lat, mUser.lon);
        mGoogleMap.addMarker(new MarkerOptions()
                .position(position)
                .icon(ImageUtils.vectorToBitmap(mContext, R.drawable.ic_location_on)));

        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 13));
    }

    void onStartGps() {
        // The owner is known only once the detail has loaded.
        if (mUser == null) return;
        Utils.openGoogleMaps(mContext, mUser.lat, mUser.lon, mUser.companyName);
    }

    void onCallPressed() {
        // An empty number makes the tap do nothing; onSendEmailPressed does the same for an empty
        // email.
        if (TextUtils.isEmpty(mUser.phone)) return;
        Utils.startCall(mUser.phone);
    }

    void onSendEmailPressed() {
        if (TextUtils.isEmpty(mUser.email)) return;
        Utils.sendEmail(mContext, mUser.email);
    }

    void onBookingPressed() {
        // A visitor who is not logged in gets a sign-up message instead of the dialog.
        if (!UserUtils.isLogged()) {
            Toast.makeText(mContext, R.string.signup_required, Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Prenotazione");
        builder.setItems(R.array.bookings_type, (dialogInterface, i) -> {
            // The picked row index sets the second argument: row 0 passes false and any other row
            // passes true; the owner's id is passed along.
            navigate(ServiceDetailFragmentDirections.actionServiceDetailFragmentToBookingCreateFragment(false, i != 0, mUser.userID, 0, 0L));
        });
        builder.create().show();
    }

    // LISTENER

    @Override
    public void onClickImageGallery(int position) {
        // The media list becomes an array for the navigation argument, together with the tapped
        // position, so the full-screen gallery opens on that image.
        navigate(ServiceDetailFragmentDirections.actionGlobalGalleryFullscreenFragment(position, mService.getMedias().toArray(new MediaModel[0])));
    }

    // MAP CYCLE LIFE

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs its host's lifecycle events forwarded; this and the pause, destroy and
        // low-memory overrides do that.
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
        // The map is destroyed with the fragment, not with its view, in line with the binding that
        // is kept across views.
        mView.map.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mView.map.onLowMemory();
    }
}
