/*
 * Applies the same fixed left, right, top and bottom offsets to every RecyclerView item, whatever
 * its position. The constructors differ only in how the four values are given: one value for all
 * sides, a horizontal and vertical pair, or each side separately. Neighbouring items each add
 * their own offset, so the gap between two items is the sum of both sides, e.g. 8 all round gives
 * a 16 gap.
 */
package com.fenlenia.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetGenericDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int right;
    private int top;
    private int bottom;

    public ItemOffsetGenericDecoration(int itemOffset) {
        left = itemOffset;
        right = itemOffset;
        top = itemOffset;
        bottom = itemOffset;
    }

    public ItemOffsetGenericDecoration(int horizontal, int vertical) {
        left = horizontal;
        right = horizontal;
        top = vertical;
        bottom = vertical;
    }

    public ItemOffsetGenericDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = top;
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
    }
}
