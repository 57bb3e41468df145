/*
 * Applies the activity's bitmap as wallpaper when the user picks an entry in the chooser. It
 * closes the chooser, turns the choice into WallpaperManager flags, and sets the bitmap. A
 * WallpaperApplyTask is then posted to run after 2000 ms.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;

import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;

import java.io.IOException;

/**
 * Screen chooser of SetAsWallpaperActivity: 0 Home, 1 Lock, 2 Both. The cropped bitmap is set for
 * the chosen screen(s) and the confirmation follows two seconds later.
 */
public final class AlertChoiceListener implements DialogInterface.OnClickListener {
    public final SetAsWallpaperActivity activity;
    public final Bitmap bitmap;

    public AlertChoiceListener(SetAsWallpaperActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.chooserDialog.dismiss();
        activity.progressDialog.show();
        // which 0 gives FLAG_SYSTEM and 1 gives FLAG_LOCK; any other value, such as 2, gives
        // FLAG_SYSTEM | FLAG_LOCK.
        int flag = which == 0 ? WallpaperManager.FLAG_SYSTEM
                : which == 1 ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        try {
            // A null crop hint uses the whole bitmap, and true allows the wallpaper to be backed
            // up.
            WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, flag);
            new Handler().postDelayed(new WallpaperApplyTask(activity, 0), 2000);
        } catch (IOException e) {
            activity.adManager.logEvent("AlertChoiceListener", "setBitmap", e.toString());
        }
        activity.progressDialog.dismiss();
    }
}
