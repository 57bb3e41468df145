/*
 * Opens one of the AppLovin SDK's debugging screens when a settings view is clicked. Type 0 shows
 * the creative debugger and any other type shows the mediation debugger, with the settings
 * activity as the SDK context.
 */
package app.listeners;

import android.view.View;

import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.applovin.sdk.AppLovinSdk;

public final class DebuggerClickListener implements View.OnClickListener {
    public final int type;
    public final Activity_Settings settings;

    public DebuggerClickListener(Activity_Settings settings, int type) {
        this.type = type;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {

        if (type == 0) {
            AppLovinSdk.getInstance(settings).showCreativeDebugger();
        } else {
            AppLovinSdk.getInstance(settings).showMediationDebugger();
        }
    }
}
