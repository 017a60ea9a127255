/*
 * Lists the font files in the "fonts" asset folder and draws each row's text in its own typeface,
 * with the selected row given a different background. The names are read once, in the constructor,
 * through Helper.listAssetFolders. Each bind creates a Typeface from "fonts/" plus the name. A
 * click moves the selection, refreshes the old and new rows, and then hands the typeface and file
 * name to the listener.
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

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ViewHolder> {

    /**
     * Private and filled only in the constructor, so the order and count are fixed after
     * construction and a bind position stays valid for that row.
     */
    private ArrayList<String> fontPaths = new ArrayList<>();
    private Context context;
    private FontClickListener fontClickListener;

    /**
     * -1 means no font is chosen, so every row gets the unselected background at first.
     */
    private int selectedItem = -1;
    private int lastSelectedPosition = -1;

    public FontsAdapter(Context context, FontClickListener fontClickListener) {
        this.context = context;
        this.fontClickListener = fontClickListener;
        fontPaths.addAll(Arrays.asList(Helper.listAssetFolders("fonts", context)));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.font_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FontsAdapter.ViewHolder holder, int position) {

        // The selected row uses text_preview_box and all others use text_preview_box_press. Both
        // branches set a background, so recycled rows are reset.
        if (selectedItem == position) {
            holder.fontText.setBackgroundResource(R.drawable.text_preview_box);
        } else {
            holder.fontText.setBackgroundResource(R.drawable.text_preview_box_press);
        }

        // A new Typeface is created on every bind with no cache. The same object is captured by
        // the click listener and passed on.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontPaths.get(position));
        holder.fontText.setTypeface(tf);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastSelectedPosition = selectedItem;
                // Uses the position from bind time; this is sound here because the list never
                // changes after the constructor.
                selectedItem = position;

                notifyItemChanged(lastSelectedPosition);
                notifyItemChanged(selectedItem);
                // The listener runs after both rows are marked for refresh. It receives the bare
                // file name without the "fonts/" prefix.
                fontClickListener.onFontClick(tf, fontPaths.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontPaths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView fontText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fontText = itemView.findViewById(R.id.fontText);

            HelperResizer.setSize(fontText, 312, 159, true);

        }
    }

    public interface FontClickListener {
        void onFontClick(Typeface font, String fontPath);
    }
}
