package drawer;

import android.graphics.drawable.Drawable;

/**
 * One drawer row: title and icon.
 */
public class DrawerItem {
    public final String title;
    public final Drawable icon;

    public DrawerItem(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }
}
