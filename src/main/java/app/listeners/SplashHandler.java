/*
 * Drives splash-screen startup. initSdks starts the ad SDKs and decodes the configuration flag
 * string into static AppConfig fields; the callback methods then react to load progress and
 * results according to the step given at construction. At step 2 a failed load falls back to the
 * source lists and starts an InfoLoadTask with a new handler at step 3. That second attempt either
 * opens home or shows a failure dialog. When the open ad closes, the home screen starts and the
 * splash screen finishes.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Splash;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

import callbacks.LoadCallback;
import callbacks.AdActionListener;
import app.core.AdsInitListener;
import app.core.AppConfig;
import app.loader.InfoLoadTask;

public final class SplashHandler implements AdActionListener, LoadCallback, OnAdInspectorClosedListener {
    public final Activity_Splash splash;
    /**
     * Selects what onStart and onResult do, so the same class serves each load stage through a
     * separate instance.
     */
    public final int step;

    public SplashHandler(Activity_Splash splash, int step) {
        this.step = step;
        this.splash = splash;
    }

    public void initSdks() {
        // --- AdMob
        Activity_Splash act = splash;

        // AdMob is initialized only when ads are enabled and test mode is off; the AppLovin setup
        // below runs in every case.
        if (AppConfig.adsEnabled && !AppConfig.testMode) {
            MobileAds.initialize(act, new AdsInitListener(act, 1));
        }

        // --- AppLovin
        AppLovinSdk.getInstance(act).setMediationProvider("max");
        // The AppLovin privacy values are set before initializeSdk is called.
        AppLovinPrivacySettings.setHasUserConsent(true, act);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, act);
        AppLovinPrivacySettings.setDoNotSell(true, act);
        AppLovinSdk.initializeSdk(act, new SdkInitListener(act));

        // --- Flags: one digit per position of the config string
        for (int c = 0; c < AppConfig.configFlags.length(); c++) {
            switch (c) {
                case 0:
                    // Only the character '1' gives true; any other character, '2' included, gives
                    // false.
                    AppConfig.flag0 = AppConfig.configFlags.charAt(c) == '1';
                    break;
                case 1:
                    AppConfig.flag1 = AppConfig.configFlags.charAt(c) == '1';
                    break;
                case 2:
                    AppConfig.flag2 = AppConfig.configFlags.charAt(c) == '1';
                    break;
                case 3:
                    AppConfig.flag3 = AppConfig.configFlags.charAt(c) == '1';
                    break;
                case 4:
                    AppConfig.flag4 = AppConfig.configFlags.charAt(c) == '1';
                    break;
                case 5:
                    // This character must be a digit, or parseInt throws NumberFormatException and
                    // the rest of initSdks is skipped. Any level above 0 sets flagLevelSet, and
                    // only levels 1 and 3 set levelAllowed. Both booleans are only ever set to
                    // true here, so a level of 0 leaves them as they were.
                    AppConfig.flagLevel = Integer.parseInt(String.valueOf(AppConfig.configFlags.charAt(c)));
                    if (AppConfig.flagLevel > 0) {
                        AppConfig.flagLevelSet = true;
                    }
                    if (AppConfig.flagLevel == 1 || AppConfig.flagLevel == 3) {
                        AppConfig.levelAllowed = true;
                    }
                    break;
                case 6:
                    AppConfig.flag6 = AppConfig.configFlags.charAt(c) == '1';
                    break;
                case 7:
                    AppConfig.flag7 = AppConfig.configFlags.charAt(c) == '1';
                    break;
                case 8:
                    AppConfig.flag8 = AppConfig.configFlags.charAt(c) == '1';
                    break;
                case 9:
                    Integer.parseInt(String.valueOf(AppConfig.configFlags.charAt(c)));
                    break;
            }
        }
        // Runs after the loop, so the open event carries the flag0 value just decoded.
        act.tracker.logEvent(0, "open", false, false, AppConfig.flag0);
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError error) {
        // inspector closed callback
        splash.tracker.logEvent(0, "open", false, false, AppConfig.flag0);
    }

    @Override
    public void onStart() {
        Activity_Splash act = splash;

        // Step 0 only queries multi-window mode, and step 2 logs the start of stage s1. Any other
        // step, such as the retry's step 3, shows a status message and logs the start of stage s2.
        switch (step){
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    act.isInMultiWindowMode();
                }
                break;

            default:
                act.tracker.showStatus("...");
                act.tracker.logStage("start", "s2");
                break;

            case 2:
                act.tracker.logStage("start", "s1");
                break;
        }
    }

    @Override
    public void onAdAction(int index, String op) {
        Activity act = splash;

        // The "open" ad has closed: the home screen follows and the splash screen ends.
        act.startActivity(new Intent(act, Activity_Home.class));
        // Finishing removes the splash screen from the back stack, so Back from home does not
        // return to it.
        act.finish();
    }

    @Override
    public void onResult(Boolean isSuccess) {
        Activity_Splash act = splash;

        // Step 2 is the first load. Success opens home; failure reloads the cached lists from the
        // source lists, resets progress to 0 and retries through InfoLoadTask with a step-3
        // handler, whose result reaches the default branch below.
        switch (step) {
            case 2:
                if (isSuccess) {
                    act.tracker.logStage("end", "s1");
                    Activity_Splash.openHome(act);
                } else {
                    act.tracker.logStage("end", "s1");
                    AppConfig.cachedMessageList = AppConfig.messageSource;
                    AppConfig.cachedWallList = AppConfig.wallSource;
                    AppConfig.progress = 0;
                    new InfoLoadTask(act, new SplashHandler(act, 3)).execute();
                }
                break;

            // On failure this branch shows the server-failure dialog and logs an error instead of
            // retrying, so no further load starts from here.
            default:
                act.tracker.logStage("end", "s2");
                if (isSuccess) {
                    Activity_Splash.openHome(act);
                } else {
                    act.tracker.showDialog("Hi Dear,", act.getString(R.string.failed_server_msg), true);
                    act.tracker.logError("Splash", "getAppInfo", "Async_Loadinfo_Failed");
                }
                break;
        }
    }
}
