/*
 * Immutable holder of one house ad's five strings, set once in the constructor and read directly
 * as public fields.
 */
package app.model;

/**
 * A house ad from the HDAff section.
 */
public class AdItem {
    public final String title, body, adText, adUrl, adImage;

    public AdItem(String title, String body, String adText, String adUrl, String adImage) {
        this.title = title;
        this.body = body;
        this.adText = adText;
        this.adUrl = adUrl;
        this.adImage = adImage;
    }
}
