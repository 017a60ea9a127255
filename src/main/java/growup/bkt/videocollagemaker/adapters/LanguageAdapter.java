/*
 * Shows a language list in which each row has an image, a name and a selected or unselected look.
 * The look is decided by comparing the row's id with the code stored in SpManager. Tapping a row
 * stores that id, marks a language as chosen and rebinds every row so the highlight moves to the
 * tapped row. One shared one-second guard drops rapid repeat taps.
 */
package growup.bkt.videocollagemaker.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.databinding.LanguageLayoutBinding;
import growup.bkt.videocollagemaker.models.LanguageModel;
import growup.bkt.videocollagemaker.utils.HelperResizer;
import growup.bkt.videocollagemaker.utils.SpManager;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {
    public Context context;
    public ArrayList<LanguageModel> language_list;
    /**
     * The field is static, so the one-second guard is shared by all LanguageAdapter instances and
     * all rows, not kept per row.
     */
    private static long mLastClickTime;

    public LanguageAdapter(Context context, ArrayList<LanguageModel> language_list) {
        this.context = context;
        this.language_list = language_list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LanguageLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Glide.with(context).load(language_list.get(holder.getAdapterPosition()).getImage()).into(holder.binding.languageImage);
        holder.binding.language.setText(language_list.get(position).getLanguage_name());
        // Background and check icon both come from the same comparison with the saved code. For
        // example, if the saved code equals this row's id, the row gets select_language_bg and
        // language_select.
        holder.binding.lanLayout.setBackground(context.getResources().getDrawable(language_list.get(position).getId().equals(SpManager.getLanguageCodeSnip()) ? R.drawable.select_language_bg : R.drawable.unselect_language_bg));
        holder.binding.select.setImageDrawable(context.getResources().getDrawable(language_list.get(position).getId().equals(SpManager.getLanguageCodeSnip()) ? R.drawable.language_select : R.drawable.language_unselect));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 1000 ms of the last accepted tap are ignored. For example, a tap at
                // 5400 ms after one accepted at 5000 ms returns early.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The id must be saved before notifyDataSetChanged, because the rebind reads the
                // highlight back from SpManager.
                SpManager.setLanguageCodeSnip(language_list.get(position).getId());
                SpManager.setLanguageSelected(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return language_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final LanguageLayoutBinding binding;

        public MyViewHolder(@NonNull LanguageLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Screen metrics are requested with the adapter context before this holder's sizes and
            // margins are applied, once per holder.
            HelperResizer.getheightandwidth(context);
            HelperResizer.setSize(binding.lanLayout, 984, 192, true);
            HelperResizer.setSize(binding.languageImage, 156, 108, true);
            HelperResizer.setSize(binding.select, 60, 60, true);
            HelperResizer.setMargins(binding.languageImage, 45, 0, 45, 0);
            HelperResizer.setMargins(binding.select, 50, 0, 50, 0);

        }
    }
}
