/*
 * Receives AppLovin's start-up callback for the splash activity and only writes a debug log line.
 */
package app.listeners;

import android.util.Log;

import com.app.wallpaper.greetings.Activity.Activity_Splash;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * AppLovin start-up result for the splash screen.
 */
public class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Activity_Splash act;

    public SdkInitListener(Activity_Splash act) {
        this.act = act;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // The configuration argument is not read; only the completion is logged.
        Log.d("SdkInitListener", "AppLovin initialized");
    }
}
