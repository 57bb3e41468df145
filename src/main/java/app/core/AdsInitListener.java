package app.core;

import android.util.Log;

import com.app.wallpaper.greetings.Activity.Activity_Splash;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Mobile Ads start-up result for the splash screen (mode 1); the flow goes on through the tracker.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    public final Activity_Splash act;
    public final int mode;

    public AdsInitListener(Activity_Splash act, int mode) {
        this.act = act;
        this.mode = mode;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("AdsInitListener", "Mobile Ads initialized, mode " + mode);
    }
}
