package app.model;

/**
 * One category of a language page, from the server's category list.
 */
public class CategoryData {
    public final String id;
    public final String name;
    public final String folder;
    public final String image;

    public CategoryData(String id, String name, String folder, String image) {
        this.id = id;
        this.name = name;
        this.folder = folder;
        this.image = image;
    }
}
