/*
 * Collects the full-gallery screen's pager indicator, player container and toolbar into final
 * fields. inflate builds the view tree and delegates to bind, which resolves the three children in
 * field order. The holder is constructed only after all three are found; any gap ends in a
 * NullPointerException naming the absent id.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;
import im.ene.toro.widget.Container;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Holds the views of R.layout.fragment_full_gallery: the Toro container that pages the media, its
 * dots and the toolbar.
 */
public final class FragmentFullGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator dotsIndicator;

  @NonNull
  public final Container playerContainer;

  @NonNull
  public final FlexiToolbar toolbar;

  private FragmentFullGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollingPagerIndicator dotsIndicator, @NonNull Container playerContainer,
      @NonNull FlexiToolbar toolbar) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.playerContainer = playerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent.
    // addView then attaches only on request, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.fragment_full_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dots_indicator;
      ScrollingPagerIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // Reached only after dots_indicator was found. If player_container is absent, id now holds
      // its value, and the message names player_container, not toolbar.
      id = R.id.player_container;
      Container playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFullGalleryBinding((FrameLayout) rootView, dotsIndicator, playerContainer,
          toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // which is appended to the message. This call itself throws if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
