/*
 * Gives each cell of a RecyclerView grid left, right, top and bottom offsets so that every gap
 * between columns equals spacing, optionally with the same spacing around the outer edge.
 */
package growup.bkt.videocollagemaker.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridListDecorator extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridListDecorator(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        // The stored spacing is the value HelperResizer.setWidth returns, not the raw argument.
        this.spacing = HelperResizer.setWidth(spacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes from the adapter position alone, so each item is assumed to take
        // exactly one span.
        int column = position % spanCount; // item column

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            // Example with spanCount 3 and spacing 30: the columns get left/right of 30/10, 20/20
            // and 10/30. Each inner gap sums to 30, and both outer edges get 30.
            outRect.right = (column+1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)


            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            // The same example without edges gives 0/20, 10/10 and 20/0. That leaves 30 between
            // columns and none at the sides, and top spacing is added only from the second row on.
            outRect.right = spacing - (column+1) * spacing / spanCount; // spacing - (column + 1) * ((1f /	spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
