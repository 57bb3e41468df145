package model;

import java.io.Serializable;

/**
 * One image ("P") or message ("M") item, built by AdHelper.parseItems from the server's JSON.
 */
public class ItemData implements Serializable {
    // Image items: type "N" is a plain image, any other type carries auto text (headline, message)
    // drawn in the overlay that align names ("top", "bottom", otherwise the middle one).
    public String type;
    public String folder;
    public String name;
    public int premium;
    public String headline;
    public String align;
    // Message items (message is also the auto text of an image item)
    public String message;
    public String author;
    public String meaning;
    public String source;
    public int color;
}
