package callbacks;

import android.app.Activity;
import android.os.Build;

/**
 * One callback type for several screens: n picks what an ad result (onAdAction) or a load result
 * (onResult) does for the target.
 * 2 CategoryItemListener (item reload), 3 Activity_Home, 4 NavigationDrawerMain, 5 PinchZoom,
 * 6 SetAsWallpaperActivity, 7 CategoryFragment, 8 LatestActionHandler (latest reload).
 */
public class ActionCallback implements AdActionListener, LoadCallback {
    public final Object target;
    public final int n;

    public ActionCallback(Object target, int n) {
        this.target = target;
        this.n = n;
    }

    @Override
    public void onStart() {
        if (target instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((Activity) target).isInMultiWindowMode();
        }
    }

    @Override
    public void onAdAction(int index, String op) {
        switch (n) {
            case 5:
            case 6:
                if (op.equals("back")) {
                    ((Activity) target).finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(Boolean ok) {
    }
}
