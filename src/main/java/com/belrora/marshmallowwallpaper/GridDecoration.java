/*
 * Spreads a fixed spacing across cell edges so that every horizontal gap between cells is the same
 * and the outer edges get none. The first row gets no top gap.
 */
package com.belrora.marshmallowwallpaper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same spacing between every two cells of a grid with the given column count.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int columns;

    public GridDecoration(int spacing, int columns) {
        this.spacing = spacing;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % columns;
        // With spacing 9 and 3 columns, columns 0, 1 and 2 get left/right 0/6, 3/3 and 6/0, so
        // both inner gaps sum to 9.
        outRect.left = column * spacing / columns;
        outRect.right = spacing - (column + 1) * spacing / columns;
        if (position >= columns) {
            outRect.top = spacing;
        }
    }
}
