/*
 * Immutable holder of one folder row; the three strings are fixed by the constructor and only read
 * through getters, and none of them is checked for null.
 */
package growup.bkt.videocollagemaker.utils;

/**
 * A media folder: its MediaStore bucket id, display name and the path of a file in it (used as the
 * folder's thumbnail, or as the folder path for audio).
 */
public class Bucket {
    private final String id;
    private final String name;
    private final String path;

    public Bucket(String id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
