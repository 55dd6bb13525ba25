/*
 * Gives this screen its entry to the global fullscreen-gallery action, handing the start position
 * and media array straight to NavGraphDirections.
 */
package com.fenlenia.ui.business.gallery;

import androidx.annotation.NonNull;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.data.MediaModel;

public class GalleryFragmentDirections {
    private GalleryFragmentDirections() {
    }

    public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(int position, @NonNull MediaModel[] images) {
        return NavGraphDirections.actionGlobalGalleryFullscreenFragment(position, images);
    }
}
