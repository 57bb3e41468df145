/*
 * Lets the user crop an image and apply it as the home-screen wallpaper. onCreate loads the image
 * from the "WALLPAPER_IMAGE_URI" extra into a CropImageTarget as a bitmap and wires the set button
 * to an ActionClickListener with code 2. The static setWallpaper scales a bitmap to the display
 * size, writes it through WallpaperManager, schedules a WallpaperApplyTask and dismisses the
 * shared progress dialog. Back and the up arrow can route through the AdHelper, and onDestroy
 * releases both ads.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import callbacks.ActionCallback;

import com.IdeaDesign.HappyNewYearWish.R;
import com.bumptech.glide.Glide;

import app.core.AdHelper;
import app.core.AppConfig;

import app.listeners.ActionClickListener;
import app.listeners.CropImageTarget;
import app.listeners.WallpaperApplyTask;

import java.io.IOException;

import lib.cropper.wallpaper.CropImageView;

public class SetAsWallpaperActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public CropImageView cropImageView;

    public Uri wallpaperUri;

    /**
     * setWallpaper dismisses this dialog, so it must be non-null before that call.
     */
    public ProgressDialog progressDialog;
    
    public AdHelper adManager;
    public LinearLayout adView;
    public FrameLayout adPlaceholder;

    /**
     * The leading and trailing spaces are part of the labels as displayed.
     */
    public final CharSequence[] screenOptions = {" Home Screen ", " Lock Screen ", " Both Screen "};
    public AlertDialog chooserDialog;

    @Override
    public final void onBackPressed() {
        // With back ads enabled the default back handling is skipped; closing then depends on the
        // AdHelper action.
        if (AppConfig.showAdOnBack) {
            adManager.handleAction(0, "back", true, false, AppConfig.backAdPlacement);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_set_as_wallpaper);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.setaswallpaper));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Callback code 6 identifies this screen to the helper; the second helper below only loads
        // the ads.
        adManager = new AdHelper(SetAsWallpaperActivity.this, new ActionCallback(SetAsWallpaperActivity.this, 6));

        AdHelper adHelper = new AdHelper(this);
        adView = (LinearLayout)findViewById(R.id.adView);
        adPlaceholder = (FrameLayout)findViewById(R.id.fl_adplaceholder);
        adHelper.loadAds(adView, adPlaceholder);

        wallpaperUri = getIntent().getParcelableExtra("WALLPAPER_IMAGE_URI");
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);

        // Without a URI the screen logs the case and finishes, but the set button is still wired
        // below because onCreate carries on.
        if (wallpaperUri != null) {
            Glide.with(this).asBitmap().load(wallpaperUri).into(new CropImageTarget(this));
        } else {
            adManager.logEvent("SetAsWallpaper", "RunningApp", "mImguri_NULL");
            finish();
        }

        ImageView setButton = (ImageView) findViewById(R.id.button_set);
        setButton.setOnClickListener(new ActionClickListener(SetAsWallpaperActivity.this, 2));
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

    /**
     * Must run on a thread with a Looper, since new Handler() binds to the calling thread. Also
     * requires context.progressDialog to be non-null.
     */
    public static void setWallpaper(SetAsWallpaperActivity context, Bitmap bitmap) {
        WallpaperManager mWallpaper = WallpaperManager.getInstance(context);
        try {
            DisplayMetrics dm = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;
            int width = dm.widthPixels;
            // The bitmap is stretched to exactly the display size, so its aspect ratio is not
            // kept; for example, an 800x800 image on a 1080x2340 display becomes 1080x2340.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

            // On API 24 and up, FLAG_SYSTEM sets only the home-screen wallpaper; the null crop
            // hint uses the whole bitmap and true allows backup. Older versions have a single
            // wallpaper set by setBitmap(bitmap).
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                mWallpaper.suggestDesiredDimensions(width, height);
                mWallpaper.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
            } else {
                mWallpaper.setBitmap(bitmap);
            }

            // The follow-up task runs 2000 ms later and only after a successful write, because an
            // IOException jumps past it.
            new Handler().postDelayed(new WallpaperApplyTask(context, 0), 2000);
        } catch (IOException e) {
            e.printStackTrace();
            context.adManager.logEvent("SetAsWallapperActivity", "setWallpaperToHomeScreen", e.toString());
        }

        // The dialog is dismissed whether or not the write succeeded.
        if (context.progressDialog.isShowing())
            context.progressDialog.dismiss();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        // The up arrow shares the back path, including its ad handling.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
