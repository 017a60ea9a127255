/*
 * Shows each entry Helper.listAssetFolders returns for the "fonts" asset folder as a preview row,
 * and reports which one the user taps. The constructor fills fontPaths once. Each bind loads a
 * Typeface from "fonts/<name>" for its row. A tap moves the single selection by rebinding the old
 * and new rows, then passes that Typeface and the name to FontClickListener. The clicks change
 * only selectedItem and lastSelectedPosition.
 */
package growup.bkt.videocollagemaker.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.Helper;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;
import java.util.Arrays;

public class GROWUP_FontsAdapter extends RecyclerView.Adapter<GROWUP_FontsAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> fontPaths = new ArrayList<>();
    /**
     * Adapter position of the highlighted font; -1 matches no position, so no row is highlighted
     * until the first tap.
     */
    private int selectedItem = -1;
    private FontClickListener fontClickListener;
    /**
     * Position that held the selection before the latest tap, kept so its row can be rebound to
     * drop the highlight.
     */
    private int lastSelectedPosition = selectedItem;

    public GROWUP_FontsAdapter(Context context, FontClickListener fontClickListener) {
        this.context = context;
        this.fontClickListener = fontClickListener;
        // Names are joined to "fonts/" at bind time, so each entry must be a file name relative to
        // that asset folder; the list is not changed after this.
        fontPaths.addAll(Arrays.asList(Helper.listAssetFolders("fonts", context)));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.font_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GROWUP_FontsAdapter.ViewHolder holder, final int position) {
        // The selected row gets text_preview_box and every other row gets text_preview_box_press;
        // only rebinding moves this background.
        if (selectedItem == position)
            holder.fontText.setBackgroundResource(R.drawable.text_preview_box);
        else
            holder.fontText.setBackgroundResource(R.drawable.text_preview_box_press);
        // A new Typeface is built from the asset on every bind; the same instance is shown in the
        // row and handed to the listener on tap.
        final Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontPaths.get(position));
        holder.fontText.setTypeface(tf);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save the old selection before overwriting it; with the two notify calls, tapping
                // row 3 while row 1 is selected rebinds rows 1 and 3 only.
                lastSelectedPosition = selectedItem;
                selectedItem = position;
                notifyItemChanged(lastSelectedPosition);
                notifyItemChanged(selectedItem);
                fontClickListener.onFontClick(tf, fontPaths.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontPaths.size();
    }

    public interface FontClickListener {
        void onFontClick(Typeface tf, String path);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView fontText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fontText = itemView.findViewById(R.id.fontText);
            setSize();
        }

        private void setSize() {
            HelperResizer.setSize(fontText, 316, 142, true);
        }
    }
}
