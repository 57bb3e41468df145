package com.app.wallpaper.greetings.Activity;

import android.app.Application;
import android.preference.PreferenceManager;

import com.IdeaDesign.HappyNewYearWish.R;

import java.io.File;

import app.core.AppConfig;

/**
 * Application class: takes the content server root from the server_url setting.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.baseUrl = getString(R.string.server_url);
        // The image size chosen in Settings (Activity_Settings.applyChecked).
        AppConfig.imageSize = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("large_images", false) ? "Large" : "Normal";
    }

    /** Bytes the app keeps in its cache folder. */
    public long getSizeBytes() {
        return sizeOf(getCacheDir());
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
