/*
 * Lists audio file paths by file name and lets one row preview at a time through a single
 * MediaPlayer. selected holds the row whose file the player has loaded, or -1 when there is none.
 * Tapping a row's play icon toggles pause and resume when that row is already selected; on any
 * other row it swaps in a new player for that file and refreshes the list. Tapping elsewhere on
 * the row only reports the path to AudioClickEventListener and leaves playback alone. stopplaying
 * lets the owner halt the preview and clear the selection.
 */
package growup.bkt.videocollagemaker.adapters;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AudioFilesAdapter extends RecyclerView.Adapter<AudioFilesAdapter.ViewHolder> {

    /**
     * File paths; each row shows only the final name segment, via File.getName.
     */
    private ArrayList<String> audioFiles;
    private AudioClickEventListener audioClickEventListener;
    private MediaPlayer mp;

    /**
     * -1 means no row holds the player; otherwise the row whose file mp has loaded.
     */
    private int selected = -1;


    public AudioFilesAdapter(ArrayList<String> audioFiles, AudioClickEventListener audioClickEventListener) {
        this.audioFiles = audioFiles;
        this.audioClickEventListener = audioClickEventListener;
        // This player is replaced on every new selection. stopplaying stops and releases the
        // current one and puts a fresh one in its place.
        mp = new MediaPlayer();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_audio_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A row shows the pause icon and the selection mark only when it is selected and the
        // player is actually playing; a selected but paused row looks like any other.
        if (selected == position) {
            if (mp.isPlaying()) {
                holder.playPauseImageView.setImageResource(R.drawable.audio_pause_button);
                holder.audioSelectionImage.setVisibility(View.VISIBLE);

            } else {
                holder.playPauseImageView.setImageResource(R.drawable.audio_play_button);
                holder.audioSelectionImage.setVisibility(View.GONE);
            }
        } else {
            holder.playPauseImageView.setImageResource(R.drawable.audio_play_button);
            holder.audioSelectionImage.setVisibility(View.GONE);
        }


        final String currentAudioPath = audioFiles.get(position);

        File audioFile = new File(currentAudioPath);
        holder.audioTextView.setText(audioFile.getName());


        holder.playPauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured when this row was bound, so it is compared against
                // selected as of that bind.
                if (selected == position) {


                    if (mp.isPlaying()) {
                        mp.pause();
                        holder.playPauseImageView.setImageResource(R.drawable.audio_play_button);
                        holder.audioSelectionImage.setVisibility(View.GONE);

                    } else {
                        mp.start();
                        holder.playPauseImageView.setImageResource(R.drawable.audio_pause_button);
                        holder.audioSelectionImage.setVisibility(View.VISIBLE);
                    }

                } else {
                    // The old player is paused and released before a new one loads the clicked
                    // file. prepare() is synchronous, so start() follows only after loading
                    // finishes; a failed load starts nothing.
                    mp.pause();
                    mp.release();
                    try {
                        mp = new MediaPlayer();
                        mp.setDataSource(currentAudioPath);
                        mp.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A file that can't be opened or prepared is not started: no row stays
                        // selected, and the refresh shows every row with the play icon.
                        selected = -1;
                        notifyDataSetChanged();
                        return;
                    }
                    mp.start();
                    holder.playPauseImageView.setImageResource(R.drawable.audio_pause_button);
                    holder.audioSelectionImage.setVisibility(View.VISIBLE);
                    // selected changes only after a successful prepare and start, and the full
                    // refresh then redraws the previously selected row with the play icon.
                    selected = position;

                    notifyDataSetChanged();
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole list is passed along with the position and path, and the preview
                // player is left untouched.
                audioClickEventListener.onAudioClick(position, currentAudioPath, audioFiles);
            }
        });

    }


    public interface AudioClickEventListener {
        void onAudioClick(int position, String path, ArrayList<String> audioFiles);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView musicIcon, playPauseImageView, audioSelectionImage;
        TextView audioTextView;
        ConstraintLayout parentConstraint;

        ViewHolder(View itemView) {

            super(itemView);

            musicIcon = itemView.findViewById(R.id.musicIcon);
            playPauseImageView = itemView.findViewById(R.id.playPauseIcon);
            audioTextView = itemView.findViewById(R.id.audioTextView);
            parentConstraint = itemView.findViewById(R.id.parentConstraint);


            audioSelectionImage = itemView.findViewById(R.id.audioSelectionImage);

            HelperResizer.setSize(playPauseImageView, 90, 90, true);

            HelperResizer.setSize(musicIcon, 120, 120, true);
            HelperResizer.setSize(parentConstraint, 1080, 170, true);
            HelperResizer.setMargins(audioTextView, 35, 0, 0, 0);

            HelperResizer.setMargins(musicIcon, 45, 0, 0, 0);
            HelperResizer.setMargins(playPauseImageView, 0, 0, 90, 0);

        }
    }

    /**
     * Rows are not redrawn here, so icons already shown stay as they were until the next bind.
     */
    public void stopplaying() {
        mp.stop();
        // A stopped player can't start again: it is released, and a fresh one with no row
        // selected waits, so a later tap prepares its file anew.
        mp.release();
        mp = new MediaPlayer();
        selected = -1;
    }

    @Override
    public int getItemCount() {
        return audioFiles.size();
    }

}
