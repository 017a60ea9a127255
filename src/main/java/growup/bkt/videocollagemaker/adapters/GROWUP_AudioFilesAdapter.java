/*
 * Lists audio file paths as rows, each with a preview play/pause button driven by one shared
 * MediaPlayer, and reports taps on a row to a listener. The field selected holds the row whose
 * file is loaded in that player. onBindViewHolder derives each row's icon and marker from selected
 * and mp.isPlaying(). The button handler toggles the loaded row, or swaps in a new player for
 * another row and then rebinds every row. stopplaying resets both the player and selected, so no
 * row shows as playing.
 */
package growup.bkt.videocollagemaker.adapters;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class GROWUP_AudioFilesAdapter extends RecyclerView.Adapter<GROWUP_AudioFilesAdapter.ViewHolder> {
    private ArrayList<String> audioFiles;
    private AudioClickEventListener audioClickEventListener;
    /**
     * There is one player for the whole list; switching files releases it and creates a new one
     * rather than reusing it.
     */
    private MediaPlayer mp;
    /**
     * A value of -1 means no row's file is loaded.
     */
    private int selected = -1;

    public interface AudioClickEventListener {
        void onAudioClick(int position, String path, ArrayList<String> audioFiles);
    }

    public GROWUP_AudioFilesAdapter(ArrayList<String> audioFiles, AudioClickEventListener audioClickEventListener) {
        this.audioFiles = audioFiles;
        this.audioClickEventListener = audioClickEventListener;
        mp = new MediaPlayer();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_audio_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Only the selected row, and only while audio plays, shows the pause icon and the
        // selection marker. Both branches set both views because recycled holders may carry
        // another row's state.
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
        File file = new File(currentAudioPath);
        holder.audioTextView.setText(file.getName());
        holder.playPauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the loaded row toggles play and pause without reloading the file.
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
                    // For a different row, the old player is paused and released. The new one is
                    // prepared with prepare(), which blocks until the file is ready.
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
                    // The whole list is rebound so the previously selected row drops its pause
                    // icon and marker.
                    selected = position;
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row outside the button hands the position, its path and the full
                // list to the listener, and leaves playback untouched.
                audioClickEventListener.onAudioClick(position, currentAudioPath, audioFiles);
            }
        });

    }

    /**
     * Stops and releases the current player. A stopped player can't start again, so a fresh one
     * with no row selected takes its place, and a later tap prepares its file anew.
     */
    public void stopplaying() {
        mp.stop();
        mp.release();
        mp = new MediaPlayer();
        selected = -1;
    }

    @Override
    public int getItemCount() {
        return audioFiles.size();
    }

    /**
     * Holds the row views and sizes the icon, the button and the row through HelperResizer when
     * the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout parentConstraint;
        ImageView musicIcon, playPauseImageView, audioSelectionImage;
        TextView audioTextView;

        ViewHolder(@NonNull View itemView) {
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
}
