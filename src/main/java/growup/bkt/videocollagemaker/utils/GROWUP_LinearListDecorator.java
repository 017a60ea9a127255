/*
 * Adds fixed spacing around the items of a RecyclerView list. In vertical mode each item gets
 * left, right and top spacing, and only the last item also gets bottom spacing. In horizontal mode
 * each item gets left, top and bottom spacing, and only the last gets right spacing. The gap
 * between two neighbours is therefore a single top or left spacing.
 */
package growup.bkt.videocollagemaker.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every constructor converts its spacings through HelperResizer.setWidth. Arguments are therefore
 * in the units setWidth expects, and init must run only once per instance, or the values are
 * converted again.
 */
public class GROWUP_LinearListDecorator extends RecyclerView.ItemDecoration {

    private int topSpacing;
    private int rightSpacing;
    private int leftSpacing;
    private int bottomSpacing;

    /**
     * The two shorter constructors leave this true, so only the five-argument constructor can
     * select horizontal mode.
     */
    private boolean isVertical = true;

    public GROWUP_LinearListDecorator(int allSpacing) {
        this.topSpacing = allSpacing;
        this.rightSpacing = allSpacing;
        this.leftSpacing = allSpacing;
        this.bottomSpacing = allSpacing;
        init();
    }

    public GROWUP_LinearListDecorator(int topSpacing, int rightSpacing, int leftSpacing,
                                      int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.rightSpacing = rightSpacing;
        this.leftSpacing = leftSpacing;
        this.bottomSpacing = bottomSpacing;
        init();
    }

    public GROWUP_LinearListDecorator(int topSpacing, int rightSpacing, int leftSpacing,
                                      int bottomSpacing, boolean isVertical) {
        this.topSpacing = topSpacing;
        this.rightSpacing = rightSpacing;
        this.leftSpacing = leftSpacing;
        this.bottomSpacing = bottomSpacing;
        this.isVertical = isVertical;
        init();
    }

    private void init() {
        // Each line reads the raw constructor argument still held in the field and overwrites it
        // with the converted value.
        topSpacing = HelperResizer.setWidth(this.topSpacing);
        rightSpacing = HelperResizer.setWidth(this.rightSpacing);
        leftSpacing = HelperResizer.setWidth(this.leftSpacing);
        bottomSpacing = HelperResizer.setWidth(this.bottomSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        if (isVertical) {
            outRect.left = leftSpacing;
            outRect.right = rightSpacing;
            outRect.top = topSpacing;
            // The last item is found by comparing its adapter position with the item count: in a
            // list of 5, position 4 gives 4 + 1 == 5. Sides not set here keep the values
            // RecyclerView passed in.
            if (position + 1 == state.getItemCount()) {
                outRect.bottom = bottomSpacing;
            }
        } else {
            outRect.left = leftSpacing;
            outRect.top = topSpacing;
            outRect.bottom = bottomSpacing;
            if (position + 1 == state.getItemCount()) {
                outRect.right = rightSpacing;
            }
        }
    }
}
