package app.listeners;

import android.widget.Toast;

import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;

/**
 * Runs after a wallpaper was set. Mode 0: confirms with a toast and closes SetAsWallpaperActivity.
 */
public final class WallpaperApplyTask implements Runnable {
    public final Object target;
    public final int mode;

    public WallpaperApplyTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            SetAsWallpaperActivity activity = (SetAsWallpaperActivity) target;
            Toast.makeText(activity, "Wallpaper applied", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
