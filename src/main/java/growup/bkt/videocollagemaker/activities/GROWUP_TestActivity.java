/*
 * Shows one fixed image loaded with Glide and plays one fixed video in a VideoView, both from
 * absolute paths on external storage.
 */
package growup.bkt.videocollagemaker.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.R;

public class GROWUP_TestActivity extends GROWUP_BaseActivity {

    VideoView videoView;
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.growup_activity_test);

        videoView = findViewById(R.id.videoView);
        imageView = findViewById(R.id.imageView);

        init();
    }

    private void init()
    {
        // Glide loads the file off the main thread and sets it into imageView when it is ready.
        Glide.with(context).load("/storage/emulated/0/WhatsApp/Media/WhatsApp Images/IMG-20200811-WA0006.jpg").into(imageView);
        String videoPath ="/storage/emulated/0/WhatsApp/Media/WhatsApp Video/VID-20200813-WA0000.mp4";

        videoView.setVideoPath(videoPath);
        // Playback starts from the prepared callback, so it begins once the player has opened the
        // video.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();

            }
        });
    }
}
