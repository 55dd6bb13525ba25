/*
 * Holds only the graph-wide fullscreen gallery action for the support screen, forwarding the
 * position and the media array unchanged.
 */
package com.fenlenia.ui.support;

import androidx.annotation.NonNull;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.data.MediaModel;

public class SupportFragmentDirections {

    private SupportFragmentDirections() {
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
        int position, @NonNull MediaModel[] parcelableMedia) {
        return NavGraphDirections.actionGlobalGalleryFullscreenFragment(position, parcelableMedia);
    }
}
