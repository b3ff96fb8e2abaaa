/*
 * Sets vertical item offsets for a list: spaceBetweenItems above each item, with startSpace
 * replacing it on the first item and endSpace added below the last.
 */
package com.talnodex.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spaceBetweenItems, startSpace, endSpace;

    public VerticalSpaceItemDecoration(int spaceBetweenItems, int startSpace, int endSpace) {
        this.spaceBetweenItems = spaceBetweenItems;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

        outRect.top = spaceBetweenItems;

        if (position == 0) {
            outRect.top = startSpace;
        }
        // The pre-decrement turns the count into the last index, so with 5 items the bottom space
        // goes to position 4; other items keep whatever bottom value outRect arrived with.
        if (position == --itemCount) {
            outRect.bottom = endSpace;
        }
    }
}
