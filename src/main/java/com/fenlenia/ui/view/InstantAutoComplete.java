/*
 * Autocomplete field that filters even with no text typed, and runs the filter as soon as the
 * field gains focus, so suggestions can appear on focus alone.
 */
package com.fenlenia.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class InstantAutoComplete extends AppCompatAutoCompleteTextView {
    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet ats) {
        super(context, ats);
    }

    public InstantAutoComplete(Context context, AttributeSet ats, int defaultStyle) {
        super(context, ats, defaultStyle);
    }

    @Override
    public boolean enoughToFilter() {
        // Returning true removes the usual character threshold, so empty text still filters.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            if (getFilter() != null) {
                // Filters on the current text when focus arrives, passing 0 as the key code
                // because no key triggered it. The null check skips fields that have no filter.
                performFiltering(getText(), 0);
            }
        }
    }
}
