/*
 * Base fragment that screens extend to share navigation through the Navigation component, toolbar
 * wiring, a loading dialog and hiding the soft keyboard. The host context is captured in onAttach
 * and cleared in onDetach, and the progress dialog needs it to be set. Each navigation helper
 * looks up the controller from the fragment's view and does nothing when that view does not exist
 * yet or anymore. The keyboard is hidden on every pause.
 */
package com.fenlenia.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiLoading;
import com.fenlenia.ui.view.FlexiToolbar;

public class BaseFragment extends Fragment {

    /**
     * Set in onAttach and reset to null in onDetach, so it is usable only while the fragment is
     * attached.
     */
    protected Context mContext;
    protected AppCompatActivity mActivity;
    /**
     * At most one dialog is referenced at a time, and hideProgress drops the reference.
     */
    private FlexiLoading mLoading;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Throws ClassCastException if the host context is not an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void navigate(@NonNull NavDirections directions) {
        // getView is null before onCreateView and after onDestroyView, so calls made then are
        // ignored.
        if (getView() == null)
            return;

        Navigation.findNavController(getView()).navigate(directions);
    }

    protected void navigate(final NavDirections directions, final NavOptions options, final Navigator.Extras extras) {
        // Any exception from lookup or navigation, such as an action unknown to the current
        // destination, is caught and dropped, and the screen stays where it was.
        try {
            if (getView() == null)
                return;

            NavController controller = Navigation.findNavController(getView());
            // Extras take priority over options: when both are passed, the options are not
            // applied.
            if (extras != null) {
                controller.navigate(directions, extras);
            } else if (options != null) {
                controller.navigate(directions, options);
            } else {
                controller.navigate(directions);
            }
        } catch (Exception ignored) {

        }
    }

    protected void navigate(int actionID) {
        navigate(actionID, null);
    }

    protected void navigate(int resID, @Nullable Bundle args) {
        if (getView() == null)
            return;
        Navigation.findNavController(getView()).navigate(resID, args);
    }

    protected void navigateUp() {
        if (getView() == null)
            return;

        Navigation.findNavController(getView()).navigateUp();
    }

    public void applyToolbar(FlexiToolbar toolbar) {
        if(getView() == null)
            return;

        NavController controller = Navigation.findNavController(getView());
        // The dashboard destination is the only top-level one, so the toolbar shows Up on every
        // other destination but not there.
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(R.id.dashboardFragment).build();
        NavigationUI.setupWithNavController(toolbar.getToolbar(), controller, configuration);
    }

    public void showProgress() {
        // hideProgress dismisses any current dialog and nulls mLoading, so the check below always
        // builds a new FlexiLoading from mContext; call this only while attached.
        hideProgress();

        if(mLoading == null) {
            mLoading = new FlexiLoading(mContext);
        }
        mLoading.show();
    }

    public void hideProgress() {
        if(mLoading == null)
            return;

        if(mLoading.isShowing())
            mLoading.dismiss();

        mLoading = null;
    }

    public void replaceFragment(Fragment fragment, int containerId) {
        // A null fragment is ignored. The child fragment manager is used, so containerId must be a
        // view inside this fragment's layout, and commit applies the change asynchronously.
        if (fragment == null) {
            return;
        }

        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    public void hideKeyboard() {
        // requireActivity throws when the fragment is detached; that failure and any other are
        // swallowed, so hiding the keyboard never breaks the caller.
        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null)
                return;

            View view = requireActivity().getCurrentFocus();
            if (view == null)
                return;

            // The focused view's token identifies the window whose keyboard is closed; flag 0 asks
            // for no special behaviour.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the keyboard whenever the fragment pauses, for example when leaving the screen.
        hideKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
