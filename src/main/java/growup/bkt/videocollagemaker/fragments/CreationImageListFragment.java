/*
 * Shows the image creations as a two-column grid, with a no-data view when the list is empty.
 * CreationFragment has to call setImagePaths and setMyCreationImageClick before this fragment's
 * view is built, because init reads both once to create the adapter. The adapter gets the flag
 * false, whereas the video list passes true.
 */
package growup.bkt.videocollagemaker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import growup.bkt.videocollagemaker.adapters.MyCreationAdapter;
import growup.bkt.videocollagemaker.databinding.FragmentVideoListBinding;

import java.util.ArrayList;

public class CreationImageListFragment extends Fragment {


    FragmentVideoListBinding binding;
    MyCreationAdapter.MyCreationVideoClick myCreationImageClick;

    private ArrayList<String> imagePaths = new ArrayList<>();
    MyCreationAdapter myCreationImages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentVideoListBinding.inflate(getLayoutInflater());

        init();

        return binding.getRoot();
    }

    private void init() {

        // Visibility is decided once, from the list as it stands when the view is built.
        if (imagePaths.isEmpty()) {
            binding.noData.setVisibility(View.VISIBLE);
        }else {
            binding.noData.setVisibility(View.GONE);
        }

        // Receives the list object given to setImagePaths, together with the click handler stored
        // at this moment.
        myCreationImages=new MyCreationAdapter(imagePaths,myCreationImageClick,false);
        binding.videoListRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        binding.videoListRecyclerView.setAdapter(myCreationImages);

    }

    /**
     * Valid only after onCreateView has built the adapter. Before that, myCreationImages is null.
     */
    public void removeItemAtPosition(int position){
        myCreationImages.removeItemAt(position);
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        // Keeps the caller's list object itself, so the list CreationFragment filled is the one
        // shown.
        this.imagePaths = imagePaths;
    }

    public void setMyCreationImageClick(MyCreationAdapter.MyCreationVideoClick myCreationImageClick) {
        this.myCreationImageClick = myCreationImageClick;
    }
}
