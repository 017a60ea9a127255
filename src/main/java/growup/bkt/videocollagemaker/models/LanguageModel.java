/*
 * Immutable holder for one row of a language list; all three values are fixed by the constructor
 * and only read through getters.
 */
package growup.bkt.videocollagemaker.models;

/**
 * One language row: flag drawable id, display name and language code (e.g. "en").
 */
public class LanguageModel {
    private final int image;
    private final String language_name;
    private final String id;

    public LanguageModel(int image, String language_name, String id) {
        this.image = image;
        this.language_name = language_name;
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public String getLanguage_name() {
        return language_name;
    }

    /**
     * Returns the language code, not a resource id; only image holds a resource id.
     */
    public String getId() {
        return id;
    }
}
