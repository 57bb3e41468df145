package com.app.wallpaper.greetings.Activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.IdeaDesign.HappyNewYearWish.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.core.AppConfig;
import app.listeners.DebuggerClickListener;
import app.listeners.PrivacyOptionsClickListener;
import app.listeners.SettingsCheckListener;

/**
 * Settings: the large-images switch, the consent privacy options and the two ad debuggers.
 */
public class Activity_Settings extends AppCompatActivity {
    public ConsentInformation consentInformation;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.menu_settings));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        statusText = findViewById(R.id.text_status);

        // The switch shows the size restored at start before its listener is set.
        CompoundButton largeImages = findViewById(R.id.switch_large_images);
        largeImages.setChecked(AppConfig.imageSize.equals("Large"));
        largeImages.setOnCheckedChangeListener(new SettingsCheckListener(this));
        findViewById(R.id.btn_privacy_options).setOnClickListener(new PrivacyOptionsClickListener(this));
        findViewById(R.id.btn_creative_debugger).setOnClickListener(new DebuggerClickListener(this, 0));
        findViewById(R.id.btn_mediation_debugger).setOnClickListener(new DebuggerClickListener(this, 1));
    }

    /**
     * Large or normal images in Home's image rows. Home rebinds those rows on its next resume,
     * and the choice is kept under "large_images" for the next start.
     */
    public void applyChecked(boolean isChecked) {
        AppConfig.imageSize = isChecked ? "Large" : "Normal";
        AppConfig.refreshImageRows = true;
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("large_images", isChecked).apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
