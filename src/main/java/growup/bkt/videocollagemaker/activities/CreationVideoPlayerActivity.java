/*
 * Plays one video file whose path arrives in the "path" extra, with a fading play/pause button, a
 * seek bar and elapsed/total time labels, and lets the user delete or share that file. init wires
 * the VideoView: once prepared it starts playback through playPause and sizes the seek bar to the
 * duration in milliseconds, while a self-reposting runnable copies the current position into the
 * seek bar and start label every 100 ms until onDestroy removes it. Two separate handlers keep the
 * button-fade timer apart from that polling loop, so clearing all fade callbacks never stops the
 * seek-bar updates. A successful delete returns RESULT_OK with "isVideo" and the caller's
 * "position".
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

public class CreationVideoPlayerActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    ActivityVideoPlayerBinding binding;
    Context context;
    String videoPath = "";
    File file;
    boolean isFromVideoCreation = false;
    Handler handler = new Handler();
    /**
     * Fades the play/pause button out; playPause posts this 2000 ms after starting playback so the
     * control hides while the video runs.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            binding.playPause.animate().alpha(0.0F).setDuration(200);
        }
    };
    Handler seekBarHandler = new Handler();
    /**
     * Seek bar progress is in milliseconds because onPrepared sets its max to getDuration, so the
     * current position can be copied in directly; reposting itself makes this a 100 ms polling
     * loop.
     */
    Runnable seekBarRunnable = new Runnable() {
        @Override
        public void run() {
            binding.videoSeekBar.setProgress(binding.videoView.getCurrentPosition());
            binding.startTime.setText(milliSecondsToTimer(binding.videoView.getCurrentPosition()));
            seekBarHandler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the display awake for as long as this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        setSize();
        init();
        binding.back.setOnClickListener(view -> onBackPressed());
    }

    private void setSize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);
        HelperResizer.setSize(binding.deleteVideo, 75, 75, true);
        HelperResizer.setSize(binding.shareVideo, 920, 182, true);
        HelperResizer.setSize(binding.shareIcon, 70, 76, true);
        HelperResizer.setSize(binding.playPause, 82, 82, true);


    }

    private void init() {
        videoPath = getIntent().getStringExtra("path");
        isFromVideoCreation = getIntent().getBooleanExtra("isFromVideoCreation", false);
        // A missing "path" extra shows a toast and finishes instead of loading a video.
        if (videoPath != null) {
            file = new File(videoPath);
            binding.videoView.setVideoURI(Uri.parse(videoPath));
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The video is not playing yet when prepared, so playPause takes its start
                    // branch and begins playback automatically.
                    playPause();
                    binding.videoSeekBar.setMax(binding.videoView.getDuration());
                    binding.endTime.setText(milliSecondsToTimer(binding.videoView.getDuration()));
                }
            });
            seekBarHandler.postDelayed(seekBarRunnable, 100);

            binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Cancels any pending fade so the button stays fully visible with the play
                    // icon once playback ends.
                    handler.removeCallbacksAndMessages(null);
                    binding.playPause.setImageResource(R.drawable.video_icon);
                    binding.playPause.animate().alpha(1.0f).setDuration(200);
                }
            });
            // Initial label until the polling loop overwrites it with milliSecondsToTimer output.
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

    /**
     * Click entry point taking the clicked View; delegates to playPause.
     */
    public void playpause(View view) {
        playPause();
    }

    private void playPause() {
        // Pausing cancels the pending fade and shows the button at full alpha; starting schedules
        // the fade 2000 ms later.
        if (binding.videoView.isPlaying()) {
            handler.removeCallbacksAndMessages(null);
            binding.playPause.animate().alpha(1.0f).setDuration(200);
            binding.videoView.pause();
            binding.playPause.setImageResource(R.drawable.video_icon);
        } else {
            handler.postDelayed(runnable, 2000);
            binding.playPause.setImageResource(R.drawable.pause_button);
            binding.videoView.start();
        }
    }


    /**
     * Shows a full-screen transparent confirmation dialog; "yes" deletes the file, "no" only
     * dismisses.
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
                // If the file is already gone, the dialog just closes with no message; a failed
                // delete shows a toast and also closes it.
                if (file.exists()) {
                    if (file.delete()) {
                        Intent intent = new Intent();
                        intent.putExtra("isVideo", true);
                        // The list position passed in by the caller is echoed back, defaulting to
                        // 0 when none was given; the result must be set before onBackPressed
                        // finishes the activity.
                        intent.putExtra("position", getIntent().getIntExtra("position", 0));
                        setResult(Activity.RESULT_OK, intent);
                        Toast.makeText(context, file.getName() + " is deleted", Toast.LENGTH_LONG).show();
                        onBackPressed();
                    } else {
                        Toast.makeText(context, "failed to delete", Toast.LENGTH_SHORT).show();
                    }
                }
                dialog.dismiss();
            }
        });
        dialogBinding.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void shareVideo(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The FileProvider authority is the package name, so a provider with that authority
        // covering the file's directory must be declared, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // MIME type is guessed from the file extension and is null when the extension is unknown.
        share.setType(URLConnection.guessContentTypeFromName(file.getName()));
        share.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(share, "Share File"));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop, which would otherwise keep reposting itself after the activity
        // is destroyed.
        seekBarHandler.removeCallbacks(seekBarRunnable);
    }

    /**
     * Formats as [h:]m:ss with minutes not zero-padded; e.g. 3,725,000 ms gives hours 1, remainder
     * 125,000 gives minutes 2 and seconds 5, producing "1:2:05", while 65,000 ms gives "1:05".
     */
    String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        String minutesString = "";

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        minutesString = minutes + ":";
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + minutesString + secondsString;
        return finalTimerString;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek the video; the polling loop's own setProgress calls arrive with
        // fromUser false and so do not re-seek playback.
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
