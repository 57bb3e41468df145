/*
 * Immutable record of one wallpaper or live item; because it is Serializable, it can be passed
 * whole as an Intent extra or Bundle value.
 */
package app.model;

import java.io.Serializable;

/**
 * A wallpaper or live (gif) item from the HDRVwall / HDRVgif sections.
 */
public class WallpaperItem implements Serializable {
    public final String imageId, imageName, imageUrl, imageThumbUrl, type;
    /**
     * The counters and vip are plain ints set once here; nothing in this class updates them later.
     */
    public final int viewCount, downloadCount, setCount, shareCount, vip;

    public WallpaperItem(String imageId, String imageName, String imageUrl, String imageThumbUrl, String type,
                         int viewCount, int downloadCount, int setCount, int shareCount, int vip) {
        this.imageId = imageId;
        this.imageName = imageName;
        this.imageUrl = imageUrl;
        this.imageThumbUrl = imageThumbUrl;
        this.type = type;
        this.viewCount = viewCount;
        this.downloadCount = downloadCount;
        this.setCount = setCount;
        this.shareCount = shareCount;
        this.vip = vip;
    }
}
