package app.ui;

import com.app.wallpaper.greetings.Activity.SlideImageActivity;

/**
 * Target of ActionClickListener mode 3: the screen whose bottom sheet (activity.sheet) toggles
 * together with its action bar.
 */
public final class BottomSheetHolder {
    public final SlideImageActivity activity;

    public BottomSheetHolder(SlideImageActivity activity) {
        this.activity = activity;
    }
}
