/*
 * Plays one video whose path comes in the "path" intent extra, and offers play/pause, seeking,
 * delete and share. init wires the player: once it is prepared, playback starts and the seek bar's
 * range and end label are set to the duration, while seekBarRunnable polls the position every 100
 * ms. Starting playback schedules the play/pause button to fade out 2 s later on handler, and
 * pausing or completing cancels that fade. Every exit goes through onBackPressed, which opens
 * MainActivity with isFromVideoCreation and finishes. A delete first sets RESULT_OK with "isVideo"
 * and "position" and then takes that same path.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.databinding.ActivityVideoPlayerBinding;
import growup.bkt.videocollagemaker.databinding.DeleteDialogBinding;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.net.URLConnection;

public class VideoPlayerActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    ActivityVideoPlayerBinding binding;
    Context context;
    String videoPath = "";
    /**
     * Set only when a path was supplied; deleteVideo and shareVideo both act on this file.
     */
    File file;
    /**
     * Read from the launching intent and passed back to MainActivity unchanged on every exit.
     */
    boolean isFromVideoCreation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Keeps the screen on while this window is shown, so the display doesn't sleep during
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;

        setSize();

        init();

        binding.back.setOnClickListener(view -> onBackPressed());
    }

    private void setSize() {

        // The screen is measured before any of the setSize calls below.
        HelperResizer.getheightandwidth(this);

        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);
        HelperResizer.setSize(binding.deleteVideo, 75, 75, true);
        HelperResizer.setSize(binding.shareVideo, 920, 182, true);
        HelperResizer.setSize(binding.shareIcon, 70, 76, true);
        HelperResizer.setSize(binding.playPause, 82, 82, true);

    }

    /**
     * Used only for the button fade; removeCallbacksAndMessages(null) clears everything posted to
     * it, including runnable.
     */
    Handler handler = new Handler();

    /**
     * Fades the play/pause button to fully transparent over 200 ms; posted 2000 ms after playback
     * starts.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            binding.playPause.animate().alpha(0f).setDuration(200);
        }
    };

    Handler seekBarHandler = new Handler();

    /**
     * Polls the player every 100 ms to move the seek bar and the elapsed-time label. It reposts
     * itself, so it keeps running until onDestroy removes it from seekBarHandler.
     */
    Runnable seekBarRunnable = new Runnable() {
        @Override
        public void run() {

            binding.videoSeekBar.setProgress(binding.videoView.getCurrentPosition());
            binding.startTime.setText(milliSecondsToTimer(binding.videoView.getCurrentPosition()));
            seekBarHandler.postDelayed(this, 100);

        }
    };

    private void init() {
        videoPath = getIntent().getStringExtra("path");
        isFromVideoCreation = getIntent().getBooleanExtra("isFromVideoCreation", false);

        // With no path the activity shows a toast and finishes, and no player listeners or polling
        // are set up.
        if (videoPath != null) {

            file = new File(videoPath);


            binding.videoView.setVideoURI(Uri.parse(videoPath));
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Nothing has started the player yet, so playPause takes its start branch: it
                    // shows the pause icon and schedules the fade.
                    playPause();

                    // The seek bar's range is the duration in milliseconds, so getCurrentPosition
                    // values from the poll go straight into setProgress.
                    binding.videoSeekBar.setMax(binding.videoView.getDuration());
                    binding.endTime.setText(milliSecondsToTimer(binding.videoView.getDuration()));
                }
            });

            // Polling begins right away and keeps reposting itself until onDestroy removes it.
            seekBarHandler.postDelayed(seekBarRunnable, 100);

            binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Cancels a pending fade so the button returns at full opacity with the play
                    // icon once the video ends.
                    handler.removeCallbacksAndMessages(null);
                    binding.playPause.setImageResource(R.drawable.video_icon);
                    binding.playPause.animate().alpha(1f).setDuration(200);
                }
            });

            binding.startTime.setText("00:00");


        } else {
            Toast.makeText(context, "failed to load video please try again", Toast.LENGTH_SHORT).show();
            finish();
        }

        binding.videoSeekBar.setOnSeekBarChangeListener(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting poll so it no longer reads the player after the activity is
        // destroyed.
        seekBarHandler.removeCallbacks(seekBarRunnable);
    }

    public void playpause(View view) {
        playPause();
    }


    /**
     * Toggles playback: pausing cancels any pending fade and shows the button fully with the play
     * icon, and starting shows the pause icon and schedules the fade 2000 ms later.
     */
    private void playPause() {
        if (binding.videoView.isPlaying()) {
            handler.removeCallbacksAndMessages(null);
            binding.playPause.animate().alpha(1f).setDuration(200);
            binding.videoView.pause();
            binding.playPause.setImageResource(R.drawable.video_icon);
        } else {
            handler.postDelayed(runnable, 2000);
            binding.playPause.setImageResource(R.drawable.pause_button);
            binding.videoView.start();
        }
    }

    /**
     * Opens a full-screen dialog with a transparent background to confirm the delete; "no" only
     * dismisses it.
     */
    public void deleteVideo(View view) {

        DeleteDialogBinding dialogBinding = DeleteDialogBinding.inflate(getLayoutInflater());

        Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(dialogBinding.getRoot());

        HelperResizer.getheightandwidth(this);

        HelperResizer.setSize(dialogBinding.parentConstraint, 834, 1059, true);
        HelperResizer.setSize(dialogBinding.no, 60, 60, true);
        HelperResizer.setSize(dialogBinding.deleteIcon, 552, 480, true);
        HelperResizer.setSize(dialogBinding.yes, 594, 135, true);


        dialogBinding.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If the file is already gone, the dialog just closes, with no toast and no result
                // set.
                if (file.exists()) {

                    if (file.delete()) {

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("isVideo", true);
                        // Returns the caller's list position, defaulting to 0, so the caller can
                        // tell which item was removed.
                        returnIntent.putExtra("position", getIntent().getIntExtra("position", 0));
                        setResult(Activity.RESULT_OK, returnIntent);

                        Toast.makeText(context, file.getName() + " is deleted", Toast.LENGTH_LONG).show();

                        // The result is set before onBackPressed calls finish, so it goes out with
                        // this activity.
                        onBackPressed();

                    } else {
                        Toast.makeText(context, "failed to delete", Toast.LENGTH_SHORT).show();
                    }

                }

                // The dialog is dismissed whether the delete succeeded, failed, or the file was
                // missing.
                dialog.dismiss();
            }
        });


        dialogBinding.no.setOnClickListener(view1 -> dialog.dismiss());


        dialog.show();
    }

    public void shareVideo(View view) {

        Intent iShare = new Intent(Intent.ACTION_SEND);
        // The content URI uses the package name as the FileProvider authority, and the
        // read-permission flag lets the receiving app open it.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), file);

        iShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The MIME type is guessed from the file name's extension.
        iShare.setType(URLConnection.guessContentTypeFromName(file.getName()));
        iShare.putExtra(Intent.EXTRA_STREAM, uri);

        context.startActivity(Intent.createChooser(iShare, "Share File"));


    }

    @Override
    public void onBackPressed() {

        // Pauses first so playback stops before MainActivity is opened and this activity finishes.
        binding.videoView.pause();

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("isFromVideoCreation", isFromVideoCreation);
        startActivity(intent);
        finish();

        super.onBackPressed();
    }

    /**
     * Formats as [h:]m:ss with only the seconds zero-padded; e.g. 3725000 ms gives 1 hour, 125000
     * % 60000 = 5000 ms left after 2 minutes, so "1:2:05", and 65000 ms gives "1:05".
     */
    String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; the poll's own setProgress calls arrive with fromUser false, so
        // they never seek the player.
        if (fromUser) {
            binding.videoView.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
