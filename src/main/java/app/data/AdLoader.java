package app.data;

import android.app.Activity;

import app.core.AdHelper;

/**
 * Preloads the full-screen ads while Favourites is shown; release frees them again.
 */
public final class AdLoader {
    public static final AdLoader INSTANCE = new AdLoader();
    public boolean isReleased = true;

    private AdLoader() {
    }

    public void load(Activity activity) {
        new AdHelper(activity).preloadAds();
        isReleased = false;
    }

    public void release() {
        isReleased = true;
    }
}
