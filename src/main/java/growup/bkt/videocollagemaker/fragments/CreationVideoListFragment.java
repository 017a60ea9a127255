/*
 * Video counterpart of the image list: it shows video creations as a two-column grid with a
 * no-data view when empty, and builds its adapter with the flag true. setVideoPaths and
 * setMyCreationVideoClick must be called before onCreateView, since init reads them once.
 * removeItemAtPosition forwards to that adapter, so it works only after the view exists.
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

public class CreationVideoListFragment extends Fragment {

    FragmentVideoListBinding binding;
    MyCreationAdapter myCreationVideos;

    private ArrayList<String> videoPaths = new ArrayList<>();
    MyCreationAdapter.MyCreationVideoClick myCreationVideoClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentVideoListBinding.inflate(getLayoutInflater());

        init();

        return binding.getRoot();
    }

    private void init() {
        // Decided once, from the list as it stands when the view is built.
        if (videoPaths.isEmpty()) {
            binding.noData.setVisibility(View.VISIBLE);
        } else {
            binding.noData.setVisibility(View.GONE);
        }

        // The adapter gets the list object passed to setVideoPaths and the handler stored at this
        // moment.
        myCreationVideos = new MyCreationAdapter(videoPaths, myCreationVideoClick, true);
        binding.videoListRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.videoListRecyclerView.setAdapter(myCreationVideos);

    }

    public void removeItemAtPosition(int position) {
        myCreationVideos.removeItemAt(position);
    }

    public void setMyCreationVideoClick(MyCreationAdapter.MyCreationVideoClick myCreationVideoClick) {
        this.myCreationVideoClick = myCreationVideoClick;
    }

    public void setVideoPaths(ArrayList<String> videoPaths) {
        // Stores the caller's list object, not a copy made here.
        this.videoPaths = videoPaths;
    }


}
