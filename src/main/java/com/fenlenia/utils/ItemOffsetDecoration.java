/*
 * Spaces RecyclerView items in one of two ways. As a list it adds spacing under each item. As an
 * even grid it splits the spacing across columns so every column ends up the same width.
 */
package com.fenlenia.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount = 0;
    private boolean includeEdge = true;
    private boolean mIsGridLayout;

    public ItemOffsetDecoration(int itemOffset) {
        spacing = itemOffset;
        mIsGridLayout = false;
    }

    public ItemOffsetDecoration(int itemOffset, int spanCount, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = itemOffset;
        this.includeEdge = includeEdge;
        mIsGridLayout = true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!mIsGridLayout) {
            outRect.bottom = spacing;
        } else {
            // Items fill columns left to right, so position 4 in a 3-span grid is column 1.
            int column = position % spanCount;
            if (includeEdge) {
                // With edges, spacing 12 and 3 spans give left/right of 12/4, 8/8 and 4/12 for
                // columns 0 to 2. Outer edges get 12, each gap between columns sums to 12, and
                // every column loses 16.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // rows are exactly spacing apart.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges the same example gives 0/8, 4/4 and 8/0, so outer edges stay flush
                // and inner gaps still sum to 12.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Every row but the first gets top spacing, so nothing is added above the first
                // row or below the last.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
