package com.app.wallpaper.greetings.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.IdeaDesign.HappyNewYearWish.R;
import com.google.android.gms.ads.MobileAds;

import app.core.AdHelper;
import app.core.AppConfig;
import app.listeners.SplashHandler;
import app.loader.InfoLoadTask;

/**
 * Launcher: loads the app's config from the server, then opens Home after the app-open ad.
 */
public class Activity_Splash extends AppCompatActivity {
    public AdHelper tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        tracker = new AdHelper(this, new SplashHandler(this, 0));
        new InfoLoadTask(this, new SplashHandler(this, 2)).execute();
    }

    /**
     * Starts the ad SDKs; their "open" ad then opens Home through SplashHandler. In test mode the
     * ad inspector comes first, and closing it shows the "open" ad.
     */
    public static void openHome(Activity_Splash act) {
        if (AppConfig.testMode) {
            MobileAds.openAdInspector(act, new SplashHandler(act, 0));
        } else {
            new SplashHandler(act, 0).initSdks();
        }
    }
}
