/*
 * Shows a caller-supplied list of image paths as a three-column grid backed by
 * GROWUP_MyCreationAdapter, built with its final flag false. The list and click listener must be
 * set before the view is created, because init reads both once when it builds the adapter.
 */
package growup.bkt.videocollagemaker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.GROWUP_MyCreationAdapter;
import growup.bkt.videocollagemaker.utils.GROWUP_GridListDecorator;

import java.util.ArrayList;

public class GROWUP_CreationImageListFragment extends Fragment {
    private RecyclerView imageRecycler;
    GROWUP_MyCreationAdapter myCreationImages;
    private ArrayList<String> imagePaths = new ArrayList<>();
    GROWUP_MyCreationAdapter.MyCreationVideoClick myCreationImageClick;

    public void setImagePaths(ArrayList<String> imagePaths)
    {
        // Stores the caller's list reference itself; it is handed to the adapter only when init
        // runs.
        this.imagePaths = imagePaths;
    }

    public void setMyCreationImageClick(GROWUP_MyCreationAdapter.MyCreationVideoClick myCreationImageClick) {
        this.myCreationImageClick = myCreationImageClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        imageRecycler = view.findViewById(R.id.videoListRecyclerView);
        init();
        return view;
    }

    private void init() {
        myCreationImages = new GROWUP_MyCreationAdapter(imagePaths, myCreationImageClick, false);
        // Three columns, matching the span count given to the grid decorator below.
        imageRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        imageRecycler.setAdapter(myCreationImages);
        // Added to the RecyclerView of the current view, so each newly created view starts with
        // exactly one such decoration.
        imageRecycler.addItemDecoration(new GROWUP_GridListDecorator(3, 19, true));
    }

    public void removeItemAtPosition(int pos)
    {
        // Only valid after onCreateView, because the adapter is created there. Before that,
        // myCreationImages is null.
        myCreationImages.removeItemAt(pos);
    }

}
