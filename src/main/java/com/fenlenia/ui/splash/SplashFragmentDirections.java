/*
 * Static factories for the navigation actions that leave the splash screen: two plain actions that
 * carry only an action id, plus a pass-through to the graph-wide fullscreen gallery action.
 */
package com.fenlenia.ui.splash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

public class SplashFragmentDirections {

    private SplashFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSplashFragmentToAuthenticationFragment() {
        return new ActionOnlyNavDirections(R.id.action_splashFragment_to_authenticationFragment);
    }

    @NonNull
    public static NavDirections actionSplashFragmentToDashboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_splashFragment_to_dashboardFragment);
    }

    /**
     * Delegates unchanged to NavGraphDirections, so the arguments and the result type are those of
     * the global action.
     */
    @NonNull
    public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
        int position, @NonNull MediaModel[] parcelableMedia) {
        return NavGraphDirections.actionGlobalGalleryFullscreenFragment(position, parcelableMedia);
    }
}
