package com.app.wallpaper.greetings.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.IdeaDesign.HappyNewYearWish.R;

import app.listeners.ActionClickListener;

/**
 * "New version" notice whose Update button opens the store link. Nothing in the program starts it.
 */
public class Activity_Updated extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updated);
        findViewById(R.id.btn_update).setOnClickListener(new ActionClickListener(this, 1));
    }
}
