/*
 * Supplies the signup screen's navigation targets: an action-only direction to the dashboard, and
 * a pass-through to the graph-wide fullscreen gallery action, which carries the starting item
 * index and the media array.
 */
package com.fenlenia.ui.authentication;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

public class SignupFragmentDirections {
    private SignupFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSignupFragmentToDashboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_signupFragment_to_dashboardFragment);
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
            int currentItem, @NonNull MediaModel[] mediaList) {
        // Delegates to NavGraphDirections, so the gallery action and its arguments are defined
        // once for the whole graph.
        return NavGraphDirections.actionGlobalGalleryFullscreenFragment(currentItem, mediaList);
    }
}
