/*
 * Plays one video file whose path arrives in the launching intent. The screen has a play/pause
 * button that fades out two seconds after playback starts, a seek bar refreshed every 100 ms, and
 * share and delete actions. onCreate finds the views, resizes them, and hands over to init, which
 * wires the VideoView listeners and starts the refresh loop. The seek bar, both time labels and
 * playPause all read or drive the same VideoView. Deleting returns RESULT_OK with the caller's
 * list position, and back either reopens the creations screen or finishes, showing a loaded
 * interstitial first.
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
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.net.URLConnection;

public class GROWUP_VideoPlayerActivity extends GROWUP_BaseActivity implements SeekBar.OnSeekBarChangeListener {
    ImageView share,delete;
    ImageView playpause;
    Context context;
    VideoView videoView;
    File file;
    ConstraintLayout seekbar_container;
    SeekBar progressbar;
    TextView startValue;
    TextView endValue;
    InterstitialAd interstitialAd;
    String videoPath = "";
    /**
     * When the intent sets this to true, back opens GROWUP_MyCreation instead of going through the
     * interstitial path.
     */
    boolean isFromVideoCreation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.growup_activity_video_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        // The ad starts loading first, so it has the whole viewing time to become ready before
        // back is pressed.
        loadInterstitial();
        progressbar = findViewById(R.id.video_seek_bar);
        startValue = findViewById(R.id.startTime);
        share = findViewById(R.id.share_video);
        delete = findViewById(R.id.delete_video);
        endValue = findViewById(R.id.endTime);
        seekbar_container = findViewById(R.id.seekbar_container);
        playpause = findViewById(R.id.play_pause);
        videoView = findViewById(R.id.video_view);
        // Sizing and init both need the views found above, so these two calls must stay after the
        // findViewById lines.
        setSize();
        init();
    }

    private void setSize() {
        HelperResizer.setSize(seekbar_container, 988, 162, true);
        HelperResizer.setSize(share, 436, 176, true);
        HelperResizer.setSize(delete, 436, 176, true);
        HelperResizer.setMargins(seekbar_container, 0, 0, 0, 90);
        HelperResizer.setMargins(delete, 0, 0, 0, 110);
    }

    private void init() {
        videoPath = getIntent().getStringExtra("path");
        isFromVideoCreation = getIntent().getBooleanExtra("isFromVideoCreation", false);
        // A missing "path" extra shows a toast and finishes. The seek bar listener below is
        // attached in both branches because it sits outside this if.
        if (videoPath != null) {
            file = new File(videoPath);
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // At this point the view is not playing yet, so playPause takes its start
                    // branch. The seek bar max is set to the duration in milliseconds so its
                    // progress values can go straight into seekTo.
                    playPause();
                    progressbar.setMax(videoView.getDuration());
                    endValue.setText(milliSecondsToTimer(videoView.getDuration()));
                }
            });
            // This loop runs on its own handler until onDestroy. The removeCallbacksAndMessages(null)
            // call in playPause only clears the button-fade handler and leaves this loop running.
            seekBarHandler.postDelayed(seekBarRunnable, 100);
            // On completion the pending fade is cancelled and the play icon is shown at full
            // alpha, so the button stays visible after the video ends.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacksAndMessages(null);
                    playpause.setImageResource(R.drawable.video_icon);
                    playpause.animate().alpha(1).setDuration(200);
                }
            });
            startValue.setText("00:00");
        } else {
            Toast.makeText(context, "failed to load video please try again", Toast.LENGTH_SHORT).show();
            finish();
        }
        progressbar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming and pausing the VideoView along with the activity keeps playback from
        // continuing while the screen is in the background.
        videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal the refresh runnable would keep re-posting itself after the
        // activity is gone.
        seekBarHandler.removeCallbacks(seekBarRunnable);
    }

    /**
     * Takes a View argument so it fits the click-handler signature, and delegates to playPause.
     */
    public void playpause(View v) {
        playPause();
    }

    /**
     * Pausing cancels any pending fade and restores the button to full alpha. Starting posts the
     * fade for 2000 ms later, so the button hides while the video plays.
     */
    private void playPause() {
        if (videoView.isPlaying()) {
            handler.removeCallbacksAndMessages(null);
            playpause.animate().alpha(1).setDuration(200);
            videoView.pause();
            playpause.setImageResource(R.drawable.video_icon);
        } else {
            handler.postDelayed(runnable, 2000);
            playpause.setImageResource(R.drawable.pause_button);
            videoView.start();
        }
    }

    /**
     * This handler only carries the fade runnable, so clearing all of its messages cancels just
     * the fade.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            playpause.animate().alpha(0).setDuration(200);
        }
    };

    /**
     * Asks for confirmation in a full-screen dialog with a transparent background. The yes button
     * deletes the file only if it exists; a missing file just closes the dialog.
     */
    public void deleteVideo(View view) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.growup_delete_dialog);
        ConstraintLayout parentConstraint = dialog.findViewById(R.id.parentConstraint);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        ImageView deleteIcon = dialog.findViewById(R.id.deleteIcon);
        TextView deleteText = dialog.findViewById(R.id.deleteText);
        HelperResizer.setSize(parentConstraint, 1008, 760, true);
        HelperResizer.setSize(deleteIcon, 140, 186, true);
        HelperResizer.setSize(yes, 402, 132, true);
        HelperResizer.setSize(no, 402, 132, true);
        HelperResizer.setMargins(deleteIcon, 0, 100, 0, 0);
        HelperResizer.setMargins(deleteText, 0, 65, 0, 0);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file.exists()) {
                    if (file.delete()) {
                        Intent intent = new Intent();
                        intent.putExtra("isVideo", true);
                        // The caller's "position" extra is echoed back, defaulting to 0, along
                        // with isVideo=true, so the caller can identify the deleted entry.
                        intent.putExtra("position", getIntent().getIntExtra("position", 0));
                        setResult(Activity.RESULT_OK, intent);
                        Toast.makeText(context, file.getName() + " is deleted", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(context, "failed to delete", Toast.LENGTH_SHORT).show();
                    }
                }
                // The dialog is dismissed on every outcome, including after finish has been
                // called.
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The content URI uses the package name as the FileProvider authority. The read grant lets the
     * chosen app open that URI, and the MIME type is guessed from the file name's extension.
     */
    public void shareVideo(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName(), file);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType(URLConnection.guessContentTypeFromName(file.getName()));
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        context.startActivity(Intent.createChooser(shareIntent, "Share File"));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. The refresh loop's setProgress calls report fromUser as false, so
        // they never cause a seek back into the video.
        if (fromUser) {
            videoView.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onBackPressed() {
        // Coming from video creation, back skips the ad and opens the creations list with the same
        // flag.
        if (isFromVideoCreation) {
            Intent intent = new Intent(context, GROWUP_MyCreation.class);
            intent.putExtra("isFromVideoCreation", isFromVideoCreation);
            startActivity(intent);
            finish();
        } else {
            videoView.pause();
            // With a loaded ad, finish waits until the ad is closed. Otherwise the default back
            // handling runs and then finish.
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
                interstitialAd.show();
            } else {
                super.onBackPressed();
                finish();
            }
        }
    }


    Handler seekBarHandler = new Handler();
    /**
     * Copies the current position into the seek bar and the start label, then re-posts itself
     * every 100 ms until onDestroy removes it.
     */
    Runnable seekBarRunnable = new Runnable() {
        @Override
        public void run() {
            progressbar.setProgress(videoView.getCurrentPosition());
            startValue.setText(milliSecondsToTimer(videoView.getCurrentPosition()));
            seekBarHandler.postDelayed(this, 100);
        }
    };

    /**
     * Formats milliseconds as [h:]m:ss, with minutes unpadded and the hours part only when it is
     * nonzero. For example, 3725000 gives hours 1, minutes 125000/60000 = 2 and seconds 5000/1000
     * = 5, so the result is "1:2:05". An input of 65000 gives "1:05", and 0 gives "0:00".
     */
    String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String minutesString;
        String secondsString;

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // The cast applies to the remainder before the division; both are whole-number operations,
        // so the result is the same.
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        minutesString = minutes + "";
        secondsString = (seconds < 10) ? "0" + seconds : "" + seconds;

        finalTimerString = finalTimerString + minutesString + ":" + secondsString;

        return finalTimerString;
    }

    /**
     * The ad request comes from ConsentSDK.getAdRequest, and the unit id comes from a string
     * resource.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_videoplayer_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }


}
