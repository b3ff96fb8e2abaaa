/*
 * Adds even spacing around the items of a grid, so every gap between columns equals spacing. With
 * includeEdge, the outer left and right edges get spacing too.
 */
package com.talnodex.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * Convenience constructor: default includeEdge = true
     */
    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, true);
    }

    /**
     * Example with spanCount 3 and spacing 30. With includeEdge, columns 0 to 2 get left/right
     * values of 30/10, 20/20 and 10/30. Each inner gap is 10+20=30, and each outer edge is 30.
     * Without includeEdge they are 0/20, 10/10 and 20/0. The gaps are still 30 and the edges 0.
     * Integer division can leave a pixel of rounding when spacing is not a multiple of spanCount.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        // A negative position, such as NO_POSITION for an item being removed, leaves the offsets
        // unchanged.
        if (position < 0) return;

        int column = position % spanCount;

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }

        // Only the first row gets a top inset; every row gets a bottom one, which also supplies
        // the gap between rows.
        outRect.top = (position < spanCount) ? spacing : 0;
        outRect.bottom = spacing;
    }
}
