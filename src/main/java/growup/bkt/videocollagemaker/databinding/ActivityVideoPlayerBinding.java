/*
 * Collects the twelve views of the video player screen into one holder of final typed fields:
 * header controls, a VideoView, a seek bar with start and end time labels, play/pause, share and
 * delete controls. The layout is either inflated by inflate or given to bind as an existing root.
 * bind checks each id in a fixed order, stopping at the first absent one and throwing with its
 * resource name, so a partly filled holder is never returned. Callers then reach these views
 * through the public fields.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView deleteVideo;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final RelativeLayout seekbarContainer;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout shareVideo;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final SeekBar videoSeekBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so every instance comes through bind, where each argument has already been checked to
   * be non-null.
   */
  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView deleteVideo, @NonNull TextView endTime, @NonNull RelativeLayout header,
      @NonNull TextView headerText, @NonNull ImageView playPause,
      @NonNull RelativeLayout seekbarContainer, @NonNull ImageView shareIcon,
      @NonNull LinearLayout shareVideo, @NonNull TextView startTime, @NonNull SeekBar videoSeekBar,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.deleteVideo = deleteVideo;
    this.endTime = endTime;
    this.header = header;
    this.headerText = headerText;
    this.playPause = playPause;
    this.seekbarContainer = seekbarContainer;
    this.shareIcon = shareIcon;
    this.shareVideo = shareVideo;
    this.startTime = startTime;
    this.videoSeekBar = videoSeekBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but left detached. With
    // attachToParent true it is added as the last child of parent, which then must not be null.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookups run in this order: back, delete_video, endTime, header, headerText, play_pause,
    // seekbar_container, share_icon, share_video, startTime, video_seek_bar, video_view. Only the
    // first absent id is reported, even when several are missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Snake-case layout ids such as delete_video map to camel-case fields like deleteVideo. The
      // error message uses the layout name.
      id = R.id.delete_video;
      ImageView deleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideo == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.seekbar_container;
      RelativeLayout seekbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContainer == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_video;
      LinearLayout shareVideo = ViewBindings.findChildViewById(rootView, id);
      if (shareVideo == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.video_seek_bar;
      SeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, back, deleteVideo, endTime,
          header, headerText, playPause, seekbarContainer, shareIcon, shareVideo, startTime,
          videoSeekBar, videoView);
    }
    // getResourceName returns the qualified form package:id/name, so a missing share_icon yields a
    // message ending in ":id/share_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
