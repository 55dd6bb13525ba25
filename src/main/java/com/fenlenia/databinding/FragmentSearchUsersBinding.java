/*
 * Inflates the fragment_search_users layout, or wraps an existing view, and resolves seven child
 * views into final fields: a Button, an EditText, a RelativeLayout, two RecyclerViews, a
 * FlexiToolbar and a TextView. Both inflate overloads pass the root to bind, which looks the views
 * up in a fixed order and builds the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The two RecyclerViews share a type, so only
 * their ids tell list and listSuggestions apart.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;

public final class FragmentSearchUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etText;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listSuggestions;

  @NonNull
  public final FlexiToolbar toolbar;

  @NonNull
  public final TextView txtSuggestions;

  /**
   * The parameters list and listSuggestions are adjacent and both RecyclerView, so swapping them
   * in bind's new expression would compile but attach each field to the other view.
   */
  private FragmentSearchUsersBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etText, @NonNull RelativeLayout layoutSearch, @NonNull RecyclerView list,
      @NonNull RecyclerView listSuggestions, @NonNull FlexiToolbar toolbar,
      @NonNull TextView txtSuggestions) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etText = etText;
    this.layoutSearch = layoutSearch;
    this.list = list;
    this.listSuggestions = listSuggestions;
    this.toolbar = toolbar;
    this.txtSuggestions = txtSuggestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. When attachToParent is true it
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_search_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the lookup that failed. For example, if list_suggestions is absent,
    // the first four lookups succeed and the message names list_suggestions.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The type is the same as the list lookup above, so the id alone decides which RecyclerView
      // ends up in listSuggestions; a layout that swaps the two ids would still bind without
      // error.
      id = R.id.list_suggestions;
      RecyclerView listSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (listSuggestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_suggestions;
      TextView txtSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestions == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException after all seven lookups have passed.
      return new FragmentSearchUsersBinding((LinearLayout) rootView, btnSearch, etText,
          layoutSearch, list, listSuggestions, toolbar, txtSuggestions);
    }
    // Turns the id of the failed lookup into its resource name, so the message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
