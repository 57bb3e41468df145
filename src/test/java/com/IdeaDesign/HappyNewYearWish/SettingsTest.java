/*
 * Checks the settings screen and two small screens under Robolectric. These cover the large-images
 * switch, which updates AppConfig and a saved preference that home and the application pick up,
 * the privacy-options button and its form-error path, the ad debugger buttons, and the privacy and
 * update screens. Dialogs are read back through ShadowAlertDialog and started intents through the
 * activity shadow. tearDown restores the static size, refresh flag and privacy status, and points
 * baseUrl back at the local content server.
 */
package com.IdeaDesign.HappyNewYearWish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Privacy;
import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.app.wallpaper.greetings.Activity.Activity_Updated;
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.AppConfig;
import app.core.ConsentFormListener;
import app.listeners.PrivacyOptionsClickListener;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void tearDown() {
        AppConfig.imageSize = "Normal";
        AppConfig.refreshImageRows = false;
        UserMessagingPlatform.privacyOptionsStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        TestSupport.useServer();
    }

    private static Activity_Settings settings() {
        return Robolectric.buildActivity(Activity_Settings.class).setup().get();
    }

    private static String dialogTitle() {
        // Returns the title of the most recent alert dialog. Call it only after a click that opens
        // one, because with no dialog the shadow lookup has nothing to wrap.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private static void assertCellWidth(RecyclerView row, int dimen) {
        // Waits for the first cell to be bound, then compares its rl_item width with the dimension
        // resource. The resource is cast to int because getDimension returns a float while layout
        // widths are whole pixels.
        TestSupport.idleUntil(() -> row.findViewHolderForAdapterPosition(0) != null);
        assertEquals((int) row.getResources().getDimension(dimen),
                row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).getLayoutParams().width);
    }

    @Test
    public void theSwitchEnlargesHomesImages() {
        TestSupport.loadConfig();
        AppConfig.imageSize = "Normal";
        ActivityController<Activity_Home> home = Robolectric.buildActivity(Activity_Home.class).setup();
        RecyclerView row = home.get().findViewById(R.id.rv_home_gallery);
        assertCellWidth(row, R.dimen.image_width_normal);
        // Home is paused while settings is in front and resumed afterwards, which is when its row
        // is expected to show large cells.
        home.pause();

        Activity_Settings settings = settings();
        settings.findViewById(R.id.switch_large_images).performClick();
        assertEquals("Large", AppConfig.imageSize);
        assertTrue(AppConfig.refreshImageRows);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("large_images", false));

        home.resume();
        assertCellWidth(row, R.dimen.image_width_large);
    }

    @Test
    public void theSavedSizeIsRestoredAtStart() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the preference is stored before onCreate runs again. The
        // test then expects imageSize to be Large and the switch to be checked.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("large_images", true).commit();
        app.onCreate(); // MyApplication
        assertEquals("Large", AppConfig.imageSize);
        assertTrue(((CompoundButton) settings().findViewById(R.id.switch_large_images)).isChecked());
    }

    @Test
    public void privacyOptionsShowTheFormOnlyWhenRequired() {
        Activity_Settings settings = settings();
        settings.findViewById(R.id.btn_privacy_options).performClick();
        // With the status NOT_REQUIRED, the button only writes the EEA message to the status line
        // and opens no dialog.
        assertEquals("You're not in Geography EEA", settings.statusText.getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        UserMessagingPlatform.privacyOptionsStatus = PrivacyOptionsRequirementStatus.REQUIRED;
        // The status text is cleared first, so the empty check below shows that the required path
        // opened the form without writing a message.
        settings.statusText.setText("");
        settings.findViewById(R.id.btn_privacy_options).performClick();
        assertEquals("Privacy options", dialogTitle());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertEquals("", settings.statusText.getText().toString());

        // a form error is shown in the status line
        new ConsentFormListener(new PrivacyOptionsClickListener(settings), 1)
                .onConsentFormDismissed(new FormError(1, "Form unavailable"));
        assertEquals("Form unavailable", settings.statusText.getText().toString());
    }

    @Test
    public void eachDebuggerButtonOpensItsDebugger() {
        Activity_Settings settings = settings();
        // Each click is checked before the next one, because dialogTitle reads only the latest
        // dialog.
        settings.findViewById(R.id.btn_creative_debugger).performClick();
        assertEquals("Creative debugger", dialogTitle());
        settings.findViewById(R.id.btn_mediation_debugger).performClick();
        assertEquals("Mediation debugger", dialogTitle());
    }

    @Test
    public void privacyCloseFinishesAndUpdateOpensTheStore() {
        Activity_Privacy privacy = Robolectric.buildActivity(Activity_Privacy.class).setup().get();
        privacy.findViewById(R.id.btn_close).performClick();
        assertTrue(privacy.isFinishing());

        // A fixed market URL keeps the assertion independent of whatever the loaded config held.
        AppConfig.marketUrl = "https://example.com/x";
        Activity_Updated updated = Robolectric.buildActivity(Activity_Updated.class).setup().get();
        updated.findViewById(R.id.btn_update).performClick();
        Intent view = shadowOf(updated).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/x", view.getDataString());
    }
}
