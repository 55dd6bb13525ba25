/*
 * Navigation factories for the subscription screen: one argument-free action to the share-app
 * screen, and a forwarder to the graph-wide fullscreen gallery action, which takes a start
 * position and a media array.
 */
package com.fenlenia.ui.subscription;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

public class SubscriptionFragmentDirections {

    /**
     * Private, so the class only holds static factories.
     */
    private SubscriptionFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSubscriptionFragmentToShareAppFragment() {
        return new ActionOnlyNavDirections(R.id.action_subscriptionFragment_to_shareAppFragment);
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
        int position, @NonNull MediaModel[] parcelableMedia) {
        return NavGraphDirections.actionGlobalGalleryFullscreenFragment(position, parcelableMedia);
    }
}
