/*
 * Exposes the global action to the fullscreen gallery from this screen by delegating to
 * NavGraphDirections, passing the start index and media array unchanged. The private constructor
 * leaves it a static holder.
 */
package com.fenlenia.ui.general;

import androidx.annotation.NonNull;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.data.MediaModel;

public class GalleryFullscreenFragmentDirections {
    private GalleryFullscreenFragmentDirections() {
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
            int currentItem, @NonNull MediaModel[] gallery) {
        return NavGraphDirections.actionGlobalGalleryFullscreenFragment(currentItem, gallery);
    }
}
