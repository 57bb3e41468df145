package app.home;

import java.util.List;

/**
 * Tap on an item of a wallpaper or live row: the row's list and the tapped position.
 */
public interface ImageSelectListener {
    void onImageSelected(List images, int position);
}
