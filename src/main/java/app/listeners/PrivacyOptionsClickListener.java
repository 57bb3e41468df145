/*
 * On a click, asks the settings activity's consent information whether privacy options are
 * required. If they are, it shows the UMP privacy options form with a ConsentFormListener that
 * receives the form's result. Otherwise it writes a message in black to the activity's status
 * text.
 */
package app.listeners;

import android.view.View;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.core.ConsentFormListener;

public final class PrivacyOptionsClickListener implements View.OnClickListener {
    public final Activity_Settings settings;

    public PrivacyOptionsClickListener(Activity_Settings activity) {
        this.settings = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Settings activity = settings;
        // Only REQUIRED opens the form; NOT_REQUIRED and UNKNOWN both lead to the status message.
        boolean privacyOptionsIsRequired = activity.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;

        if (privacyOptionsIsRequired) {
            UserMessagingPlatform.showPrivacyOptionsForm(
                    activity,
                    new ConsentFormListener(this, 1));
        } else {
            activity.statusText.setText("You're not in Geography EEA");
            activity.statusText.setTextColor(activity.getResources().getColor(R.color.black));
        }
    }
}
