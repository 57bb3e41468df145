/*
 * Shows one image from the "ZOOM_IMAGE_URI" intent extra so it can be zoomed with on-screen
 * buttons or by touch. onCreate sets up the toolbar with an up arrow, loads the banner and native
 * ads, attaches the zoom listeners to the image view and loads the image with Glide. When the
 * extra is missing it logs an event and finishes. Back and the up arrow share one path that can
 * route through the AdHelper, and onDestroy releases both ads.
 */
package com.app.wallpaper.greetings.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ZoomControls;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import callbacks.ActionCallback;

import com.IdeaDesign.HappyNewYearWish.R;
import com.bumptech.glide.Glide;

import app.core.AdHelper;
import app.core.AppConfig;

import app.listeners.ZoomClickListener;
import app.listeners.ZoomTouchListener;

public class PinchZoom extends AppCompatActivity {

    public Toolbar toolbar;
    public Uri imageUri;

    public AdHelper adManager;

    public LinearLayout adView;
    public FrameLayout adPlaceholder;

    @Override
    public final void onBackPressed() {
        // When back ads are enabled, super.onBackPressed is not called, so the activity closes
        // only if the AdHelper action does so.
        if (AppConfig.showAdOnBack) {
            adManager.handleAction(0, "back", true, false, AppConfig.backAdPlacement);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinch_zoom);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.menu_zoom));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Callback code 5 ties this helper's actions to this screen; a second helper below only
        // loads the ads.
        adManager = new AdHelper(this, new ActionCallback(this, 5));

        AdHelper adHelper = new AdHelper(this);
        adView = (LinearLayout)findViewById(R.id.adView);
        adPlaceholder = (FrameLayout)findViewById(R.id.fl_adplaceholder);
        adHelper.loadAds(adView, adPlaceholder);

        ZoomControls zoomCtrl = (ZoomControls) findViewById(R.id.zoomControls);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);

        // Both buttons share one listener class; mode 0 zooms in and mode 1 zooms out on the same
        // image view.
        zoomCtrl.setOnZoomInClickListener(new ZoomClickListener(imageView, 0));
        zoomCtrl.setOnZoomOutClickListener(new ZoomClickListener(imageView, 1));

        imageView.setOnTouchListener(new ZoomTouchListener(imageView));

        imageUri = getIntent().getParcelableExtra("ZOOM_IMAGE_URI");
        // With no URI there is nothing to show, so the screen logs the case and closes; onCreate
        // still returns normally after finish.
        if (imageUri != null) {
            Glide.with(this).asDrawable().load(imageUri).into(imageView);
        } else {
            adManager.logEvent("PinchZoom", "RunningApp", "mZoomImg_NULL");
            finish();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (adManager != null) {
            if (adView != null) {
                adManager.destroyBanner(adView);
            }
            if (adPlaceholder != null) {
                adManager.destroyNativeAd(adPlaceholder);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        // The toolbar up arrow goes through onBackPressed, so it gets the same back-ad handling.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

}
