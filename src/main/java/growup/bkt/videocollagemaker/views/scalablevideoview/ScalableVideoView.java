/*
 * Wraps one MediaPlayer whose output goes to a Surface made from this view's SurfaceTexture. The
 * call order is setDataSource, then prepare, then start: setDataSource creates or resets the
 * player, prepare marks it ready and sizes the picture when preparation ends, and start, pause and
 * seekTo do nothing before that. The surface and the player can appear in either order, and
 * whichever comes second connects them. The content rectangle is recomputed on prepare, on video
 * size changes, on view size changes and on setScalableType.
 */
package growup.bkt.videocollagemaker.views.scalablevideoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * A TextureView that plays one video file with its own MediaPlayer and sizes the picture inside
 * itself by a ScalableType. After each layout or video size change, videoWidth/videoHeight hold
 * the shown size of the video content and xLocation/yLocation its offset from the view's
 * left/top, all in view pixels before the view's own scale and translation. The MP4 export scales
 * the source video to that size and overlays it at that offset.
 * <p>
 * The player is released when the view leaves the window, for example when the collage frame is
 * rebuilt or the cell is cleared.
 */
public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /** Shown width of the video content, in px. */
    public int videoWidth;
    /** Shown height of the video content, in px. */
    public int videoHeight;
    /** Left of the video content inside this view, in px. Negative when cropped on the left. */
    public int xLocation;
    /** Top of the video content inside this view, in px. Negative when cropped at the top. */
    public int yLocation;

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private ScalableType scalableType = ScalableType.NONE;
    /**
     * Set only by the prepared callback and cleared by setDataSource and detach; it guards every
     * call that needs a prepared player.
     */
    private boolean prepared;
    /**
     * Remembered so a player reset or created by setDataSource is silenced again.
     */
    private boolean muted;

    public ScalableVideoView(Context context) {
        super(context);
        // The view is its own texture listener, so the surface is wrapped as soon as the texture
        // exists.
        setSurfaceTextureListener(this);
    }

    /**
     * Loads a video file. A player that already had a file goes back to idle first, so the view
     * can be given another file.
     */
    public void setDataSource(String path) throws IOException {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnVideoSizeChangedListener(this);
            // Without a surface yet, onSurfaceTextureAvailable attaches it later.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
        } else {
            // reset returns the player to its idle state, the only state in which setDataSource
            // may be called again.
            mediaPlayer.reset();
        }
        prepared = false;
        mediaPlayer.setDataSource(path);
        if (muted) {
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    /**
     * Prepares the file in the background. When it is ready the picture is scaled to the video's
     * size, then the listener is told; playback starts only when start() is called.
     */
    public void prepare(final MediaPlayer.OnPreparedListener listener) throws IOException {
        // Needs the player created by setDataSource. prepared is set before the rescale, so
        // setScalableType and onSizeChanged calls from then on rescale too.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                scaleVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
                if (listener != null) {
                    listener.onPrepared(mp);
                }
            }
        });
        // Returns at once; the callback above runs when preparation ends.
        mediaPlayer.prepareAsync();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    public void setScalableType(ScalableType scalableType) {
        this.scalableType = scalableType;
        // Before preparation the type is only stored; the prepared callback applies it.
        if (prepared) {
            scaleVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }

    /** Does nothing until the player is prepared; the prepared listener starts it then. */
    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        // isPlaying is checked first, so pausing a paused player does nothing.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Position in milliseconds. */
    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    /** Silences this video's sound track; it stays silent across setDataSource. */
    public void muteMediaPlayer() {
        muted = true;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    public void unMuteMediaPlayer() {
        muted = false;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1f, 1f);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        scaleVideoSize(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (prepared) {
            scaleVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }

    /**
     * The texture is stretched to the whole view by default, so the transform scales it from the
     * view's size to the content rectangle and moves it to the rectangle's corner. Nothing
     * changes while either size is still unknown.
     */
    private void scaleVideoSize(int width, int height) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // A view not laid out yet has size 0; onSizeChanged calls again after layout.
        if (width == 0 || height == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        RectF content = new ScaleManager(viewWidth, viewHeight, width, height).getContentRect(scalableType);
        Matrix matrix = new Matrix();
        // Example: view 1000 x 1000 and CENTER_CROP content at (-389, 0) sized 1778 x 1000: the
        // texture, stretched to 1000 x 1000, is scaled by 1.778 x 1.0 and moved 389 px left.
        matrix.setScale(content.width() / viewWidth, content.height() / viewHeight);
        matrix.postTranslate(content.left, content.top);
        setTransform(matrix);
        // Rounded to whole pixels for the export, so these can differ from the drawn size by under
        // one pixel.
        videoWidth = Math.round(content.width());
        videoHeight = Math.round(content.height());
        xLocation = Math.round(content.left);
        yLocation = Math.round(content.top);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    /**
     * Nothing to do here: the scaling follows the view size, not the texture size.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            // The player loses its output before the surface it draws to is released.
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            // After this the view needs a new setDataSource and prepare before it plays again.
            prepared = false;
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
