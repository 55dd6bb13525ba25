/*
 * Inflates or wraps the small slider thumbnail layout and exposes its image and play overlay as
 * typed fields. inflate ends in bind, which looks up image and then img_play under the root. The
 * instance is built only when both exist; otherwise a NullPointerException names the first one
 * missing.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;

/**
 * Holds the views of R.layout.item_gallery_small, a slider thumbnail with its play overlay.
 */
public final class ItemGallerySmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgPlay;

  private ItemGallerySmallBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imgPlay) {
    this.rootView = rootView;
    this.image = image;
    this.imgPlay = imgPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGallerySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGallerySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation; the root is attached explicitly below
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGallerySmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then img_play, so if both are absent the error names image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemGallerySmallBinding((FrameLayout) rootView, image, imgPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
