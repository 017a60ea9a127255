/*
 * Lists the collage grid layouts found in the app's "grids" asset folder and opens CollageActivity
 * for the one tapped. init reads the asset names, hands them to GridLayoutAdapter and receives
 * clicks back through onGridItemClick. That method passes only the clicked position, as the
 * "gridPosition" extra.
 */
package growup.bkt.videocollagemaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import growup.bkt.videocollagemaker.adapters.GridLayoutAdapter;
import growup.bkt.videocollagemaker.databinding.ActivityLayoutSelectorBinding;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.IOException;

public class LayoutSelectorActivity extends BaseActivity implements GridLayoutAdapter.OnGridItemClickListener {
    private static final String TAG = "LayoutSelectionActivity";
    ActivityLayoutSelectorBinding binding;

    String[] gridItemList;
    GridLayoutAdapter gridLayoutAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLayoutSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    private void init() {
        HelperResizer.getheightandwidth(LayoutSelectorActivity.this);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);
        binding.back.setOnClickListener(view -> {
            finish();
        });

        // If the asset folder cannot be read, the user sees a toast, the error is logged and
        // finish() is called.
        try {
            gridItemList = context.getAssets().list("grids");
        } catch (IOException e) {
            Toast.makeText(context, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "init: ", e);
            finish();
        }

        gridLayoutAdapter = new GridLayoutAdapter(gridItemList, this);
        binding.gridLayoutRecycler.setAdapter(gridLayoutAdapter);
    }

    @Override
    public void onGridItemClick(int position) {
        Intent intent = new Intent(context, CollageActivity.class);
        // Only the position is sent, not the asset name from gridItemList.
        intent.putExtra("gridPosition", position);
        startActivity(intent);
    }
}
