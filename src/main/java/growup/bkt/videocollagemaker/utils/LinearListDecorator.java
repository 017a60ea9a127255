/*
 * Adds fixed spacing around the items of a vertical or horizontal RecyclerView list. Every item
 * gets spacing on both sides across the scroll axis and on its leading edge, and only the last
 * item also gets the trailing edge, so neighbours are separated once rather than twice. Every
 * constructor stores the raw values and then calls init, which replaces each one with its
 * HelperResizer.setWidth result.
 */
package growup.bkt.videocollagemaker.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearListDecorator extends RecyclerView.ItemDecoration {

    private int topSpacing;
    private int rightSpacing;
    private int leftSpacing;
    private int bottomSpacing;
    private boolean isVertical = true;

    /**
     * Uses one value for all four sides and keeps the default vertical orientation.
     */
    public LinearListDecorator(int spacing) {
        this.topSpacing = spacing;
        this.rightSpacing = spacing;
        this.leftSpacing = spacing;
        this.bottomSpacing = spacing;
        init();
    }

    public LinearListDecorator(int topSpacing, int rightSpacing, int leftSpacing, int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.rightSpacing = rightSpacing;
        this.leftSpacing = leftSpacing;
        this.bottomSpacing = bottomSpacing;
        this.isVertical = true;
        init();
    }

    public LinearListDecorator(int topSpacing, int rightSpacing, int leftSpacing, int bottomSpacing, boolean isVertical) {
        this.topSpacing = topSpacing;
        this.rightSpacing = rightSpacing;
        this.leftSpacing = leftSpacing;
        this.bottomSpacing = bottomSpacing;
        this.isVertical = isVertical;
        init();
    }

    /**
     * Must run after the fields are assigned, since it reads them; calling it a second time would
     * convert values that are already converted.
     */
    private void init() {
        topSpacing = HelperResizer.setWidth(this.topSpacing);
        rightSpacing = HelperResizer.setWidth(this.rightSpacing);
        leftSpacing = HelperResizer.setWidth(this.leftSpacing);
        bottomSpacing = HelperResizer.setWidth(this.bottomSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (isVertical) {
            outRect.left = leftSpacing;
            outRect.right = rightSpacing;
            outRect.top = topSpacing;
            // itemPosition + 1 equal to the item count marks the last item; for example, with 5
            // items only position 4 gets bottomSpacing.
            if (itemPosition + 1 == state.getItemCount()) {
                outRect.bottom = bottomSpacing;
            }
        } else {
            outRect.left = leftSpacing;
            outRect.top = topSpacing;
            outRect.bottom = bottomSpacing;
            // Horizontal lists mirror this: the right edge is added only after the last item.
            if (itemPosition + 1 == state.getItemCount()) {
                outRect.right = rightSpacing;
            }
        }
    }
}
