/*
 * Adds horizontal gaps between RecyclerView items: each item after the first gets spacing on its
 * left, so the first stays flush with the start edge. No item gets right spacing, and top and
 * bottom offsets are left untouched.
 */
package com.fenlenia.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecorationHome extends RecyclerView.ItemDecoration {
    private int spacing;

    public ItemOffsetDecorationHome(int itemOffset) {
        spacing = itemOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > 0) {
            outRect.left = spacing;
        }
        outRect.right = 0;
    }
}
