/*
 * Passes each checked-state change of a compound button to the settings activity's applyChecked,
 * sending only the new state and not which button changed.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.app.wallpaper.greetings.Activity.Activity_Settings;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity_Settings settings;

    public SettingsCheckListener(Activity_Settings activity) {
        settings = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.applyChecked(isChecked);
    }
}
