/*
 * Builds the main screen. A bottom navigation bar swaps child pages into a container, a toolbar
 * shows each page's title and menu, and a side drawer links to more destinations. onCreateView
 * builds the binding once and reuses it on later calls, wiring the drawer toggle and selecting the
 * home tab, which runs onNavigationItemSelected and shows the first page. onViewCreated then shows
 * or hides drawer buttons by login state, sets their click handlers, and retries FirebaseUtils
 * login when UserUtils reports a logged-in user but FirebaseUtils does not. Tabs that need a
 * logged-in user send guests to the authentication screen instead.
 */
package com.fenlenia.ui.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.databinding.FragmentDashboardBinding;
import com.fenlenia.ui.MainActivity;
import com.fenlenia.ui.chat.ChatFragment;
import com.fenlenia.ui.home.HomeFragment;
import com.fenlenia.ui.profile.ProfileFragment;
import com.fenlenia.ui.search.SearchProFragment;
import com.fenlenia.ui.shipment.ShipmentFragment;
import com.fenlenia.utils.FirebaseUtils;
import com.fenlenia.utils.UserUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;

public class DashboardFragment extends BaseFragment implements NavigationView.OnNavigationItemSelectedListener, NavigationBarView.OnItemSelectedListener, Toolbar.OnMenuItemClickListener {

    // FIELDS
    public FragmentDashboardBinding mView;

    public DashboardFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation: when onCreateView runs again, for example on
        // return from the back stack, the same root is returned, so the toggle and first tab
        // selection are set up only once, while onViewCreated still reruns on these same views.
        if (mView == null) {
            mView = FragmentDashboardBinding.inflate(inflater, container, false);

            // DRAWER
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(requireActivity(), mView.drawerLayout, mView.toolbar.getToolbar(), R.string.app_name, im.ene.toro.R.string.appbar_scrolling_view_behavior);
            toggle.setToolbarNavigationClickListener(v -> mView.drawerLayout.openDrawer(Gravity.START));
            // syncState sets the toggle's icon to match whether the drawer is currently open.
            toggle.syncState();

            // NAV BAR
            mView.bottomNav.setOnItemSelectedListener(this);
            // The listener is registered before the selection so that selecting home goes through
            // onNavigationItemSelected and loads HomeFragment into the container; in the other
            // order no first page would be shown.
            mView.bottomNav.setSelectedItemId(R.id.nav_home);
        }

        return mView.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // closeDrawer checks the drawer first, so this button does nothing when the drawer is
        // already closed.
        mView.btnMenuClose.setOnClickListener(v -> closeDrawer());

        // VISIBILITY
        mView.btnSignin.setVisibility(!UserUtils.isLogged() ? View.VISIBLE : View.GONE);
        // Visibility is recomputed from the login state every time the view is created: sign-in
        // shows only for guests, these account entries only for logged-in users, and FAQ, support,
        // privacy and terms keep their layout visibility.
        mView.btnShareApp.setVisibility(UserUtils.isLogged() ? View.VISIBLE : View.GONE);
        mView.btnServices.setVisibility(UserUtils.isLogged() ? View.VISIBLE : View.GONE);
        mView.btnReservations.setVisibility(UserUtils.isLogged() ? View.VISIBLE : View.GONE);
        mView.btnLogout.setVisibility(UserUtils.isLogged() ? View.VISIBLE : View.GONE);
        mView.btnInviteFriend.setVisibility(UserUtils.isLogged() ? View.VISIBLE : View.GONE);
        mView.btnSubscription.setVisibility(UserUtils.isLogged() ? View.VISIBLE : View.GONE);

        // LOGIN
        mView.btnSignin.setOnClickListener(v -> {
            // Each in-app entry navigates and then closes the drawer; the privacy and terms links
            // below open a browser without closing it.
            navigate(R.id.authenticationFragment);
            closeDrawer();
        });

        // SHARE APP
        mView.btnShareApp.setOnClickListener(v -> {
            navigate(DashboardFragmentDirections.actionDashboardFragmentToShareAppFragment());
            closeDrawer();
        });

        // SERVICES
        mView.btnServices.setOnClickListener(v -> {
            navigate(DashboardFragmentDirections.actionDashboardFragmentToDashboardBusinessFragment());
            closeDrawer();
        });

        // RESERVATIONS
        mView.btnReservations.setOnClickListener(v -> {
            navigate(DashboardFragmentDirections.actionDashboardFragmentToBookingsCalendarFragment(false));
            closeDrawer();
        });

        // FAQ
        mView.btnFaq.setOnClickListener(v -> {
            navigate(DashboardFragmentDirections.actionDashboardFragmentToFaqFragment());
            closeDrawer();
        });

        // INVITE FRIEND
        mView.btnInviteFriend.setOnClickListener(v -> {
            navigate(DashboardFragmentDirections.actionDashboardFragmentToInviteFragment());
            closeDrawer();
        });

        // SUBSCRIPTION
        mView.btnSubscription.setOnClickListener(v -> {
            navigate(DashboardFragmentDirections.actionDashboardFragmentToSubscriptionFragment());
            closeDrawer();
        });

        // SUPPORT
        mView.btnSupport.setOnClickListener(v -> {
            navigate(DashboardFragmentDirections.actionDashboardFragmentToSupportFragment());
            closeDrawer();
        });

        // PRIVACY POLICY
        mView.btnPrivacyPolicy.setOnClickListener(v -> {
            // Opens the address with ACTION_VIEW, letting the system choose an app that can show
            // web pages.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/informazioni-sul-trattamento-dei-dati-personali"));
            startActivity(intent);
        });

        // TERMS
        mView.btnTerms.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/condizioni-di-utilizzo-della-piattaforma/"));
            startActivity(intent);
        });

        // LOGOUT
        mView.btnLogout.setOnClickListener(v -> {
            // Logout needs confirmation; cancel only dismisses the dialog, and only OK calls
            // UserUtils.logout.
            new MaterialAlertDialogBuilder(mContext)
                    .setMessage(getString(R.string.question_logout))
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                        dialog.dismiss();

                        // SIGN OUT
                        UserUtils.logout(() -> {
                            hideProgress();

                            // The logout callback can arrive after the fragment has left its
                            // activity, when getActivity returns null; then neither the restart
                            // nor finishAffinity happens.
                            if (getActivity() != null) {
                                // move to main activity
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                // Starts a new MainActivity, then finishAffinity closes the
                                // current activity and those below it in the task with the same
                                // affinity, so back cannot return to the signed-in screens.
                                startActivity(intent);

                                // close all activities in this app
                                getActivity().finishAffinity();
                            }
                        });
                    })
                    .show();
        });

        // if user logged and chat offline try to reconnect
        if (UserUtils.isLogged() && !FirebaseUtils.isLogged()) {
            // The progress indicator stays up until one of the callbacks hides it; login is given
            // the view's lifecycle owner rather than the fragment itself.
            showProgress();
            FirebaseUtils.login(getViewLifecycleOwner(), mContext, new FirebaseUtils.FirebaseListener() {
                @Override
                public void onCompleted(String message) {
                    hideProgress();
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                    hideProgress();
                    // On failure the message is shown as a toast and the user is sent to
                    // authentication.
                    navigate(R.id.authenticationFragment);
                }
            });
        }
    }

    /**
     * Sets the toolbar title and then swaps the fragment into the container through the base
     * class; HOME passes a null title.
     */
    private void showPage(BaseFragment fragment, String title) {
        mView.toolbar.setTitle(title);
        replaceFragment(fragment, R.id.container);
    }

    private void closeDrawer() {
        // Checked first so that calls made while the drawer is already closed are ignored.
        if (mView.drawerLayout.isDrawerOpen(Gravity.START)) {
            mView.drawerLayout.closeDrawer(Gravity.START);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Toolbar menu clicks go through the same handler as bottom-tab selection, so an item id
        // means the same page from either source.
        return onNavigationItemSelected(item);
    }

    /**
     * The toolbar menu is cleared on every call, so only search, which inflates its own, keeps a
     * menu. Returning true lets the bar mark the tab selected; a guest tapping shipment, chat or
     * profile navigates to authentication and then falls past every later check to false, so that
     * tab stays unselected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // CLEAR MENU
        mView.toolbar.clearMenu();

        // SHIPMENT
        if (item.getItemId() == R.id.nav_shipment) {
            if (UserUtils.isLogged()) {
                showPage(ShipmentFragment.newInstance(), getString(R.string.shipment));
                return true;
            } else {
                navigate(R.id.authenticationFragment);
            }
        }

        // CHAT
        if (item.getItemId() == R.id.nav_chat) {
            if (UserUtils.isLogged()) {
                showPage(ChatFragment.newInstance(), getString(R.string.section_chat));
                return true;
            } else {
                navigate(R.id.authenticationFragment);
            }
        }

        // HOME
        if (item.getItemId() == R.id.nav_home) {
            showPage(HomeFragment.newInstance(), null);
            return true;
        }

        // SEARCH
        if (item.getItemId() == R.id.nav_search) {
            SearchProFragment fragment = SearchProFragment.newInstance();
            // Search is the only page given a toolbar menu, inflated with the new fragment
            // instance before showPage attaches it.
            mView.toolbar.inflateMenu(R.menu.menu_user_pro_search, fragment);
            showPage(fragment, getString(R.string.section_search));
            return true;
        }

        // PROFILE
        if (item.getItemId() == R.id.nav_profile) {
            if (UserUtils.isLogged()) {
                showPage(ProfileFragment.newInstance(), getString(R.string.profile));
                return true;
            } else {
                navigate(R.id.authenticationFragment);
            }
        }

        // Reached for an id none of the checks match and for guest taps on the login-only tabs.
        return false;
    }
}
