/*
 * Lays out six 50-px items in a 3-column grid inside a 540x1000 RecyclerView, under a 540 dp mdpi
 * screen qualifier. It reads each child's decoration insets from the GridLayoutManager and
 * compares them with a table in pixels. HelperResizer.getheightandwidth is called first because
 * the expected 15 px for 30 units comes from HelperResizer's scaling.
 */
package growup.bkt.videocollagemaker.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * HelperResizer scales 1080-wide design units to the screen; GridListDecorator spaces its grid with
 * them. On a 540 px wide screen, a spacing of 30 design units is 15 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-mdpi")
public class GridListDecoratorTest {

    @Test
    public void gridSpacingIsScaledFromDesignUnitsToTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        HelperResizer.getheightandwidth(context);

        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The arguments are 3 columns and a spacing of 30 design units; the true flag gives the
        // outer edges spacing too, as the table's 15 px borders show.
        recyclerView.addItemDecoration(new GridListDecorator(3, 30, true));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // A fixed 50-px height lets both rows fit in the 1000-px height, so all six
                // children are laid out.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // Nothing attaches this view to a window, so measure and layout are called by hand;
        // without them the view has no children to read.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 540, 1000);

        assertEquals(6, recyclerView.getChildCount());
        // With edge spacing s = 15 and 3 columns, left is s - col * s / 3 (15, 10, 5) and right is
        // (col + 1) * s / 3 (5, 10, 15). Top is s only on the first row, and every row gets s at
        // the bottom.
        int[][] expected = {
                // left, top, right, bottom in px for positions 0..5
                {15, 15, 5, 15}, {10, 15, 10, 15}, {5, 15, 15, 15},
                {15, 0, 5, 15}, {10, 0, 10, 15}, {5, 0, 15, 15}};
        for (int i = 0; i < 6; i++) {
            View child = recyclerView.getChildAt(i);
            // Children are not assumed to be in adapter order, so the table is indexed by adapter
            // position.
            int position = recyclerView.getChildAdapterPosition(child);
            int[] e = expected[position];
            assertEquals("left " + position, e[0], layoutManager.getLeftDecorationWidth(child));
            assertEquals("top " + position, e[1], layoutManager.getTopDecorationHeight(child));
            assertEquals("right " + position, e[2], layoutManager.getRightDecorationWidth(child));
            assertEquals("bottom " + position, e[3], layoutManager.getBottomDecorationHeight(child));
        }
    }
}
