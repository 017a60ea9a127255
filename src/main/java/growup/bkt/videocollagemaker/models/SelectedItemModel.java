/*
 * Immutable pair of a file path and a video flag, fixed at construction, so putting other media in
 * a cell takes a new instance.
 */
package growup.bkt.videocollagemaker.models;

/**
 * The media file placed in one collage cell, and whether it is a video.
 */
public class SelectedItemModel {
    private final boolean isVideo;
    private final String path;

    public SelectedItemModel(boolean isVideo, String path) {
        this.isVideo = isVideo;
        this.path = path;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getPath() {
        return path;
    }
}
