/*
 * Shows a fixed policy layout and hands its one button to a shared click listener.
 */
package com.app.wallpaper.greetings.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.IdeaDesign.HappyNewYearWish.R;

import app.listeners.ActionClickListener;

/**
 * The privacy policy page with a close button.
 */
public class Activity_Privacy extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // This is mode 0 of ActionClickListener; Activity_Updated builds the same listener with 1
        // for its Update button.
        findViewById(R.id.btn_close).setOnClickListener(new ActionClickListener(this, 0));
    }
}
