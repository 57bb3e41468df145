/*
 * Shows one remote image full screen in a ZoomableImageView, with a banner ad and a close button.
 * The caller passes two parallel string arrays, file names and category folders, plus an index
 * into both. Both arrays must be present and the index must be valid in each, since they are read
 * without checks. The URL is built from AppConfig and the entries at that index, then loaded
 * through Universal Image Loader.
 */
package com.CalbeRio.HappyNewYearWish.GreetingCards.WishesMessages;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ui.main.views.CloseClickListener;
import app.core.AdHelper;
import app.core.AppConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.IdeaDesign.HappyNewYearWish.R;

public class PinchZoom extends AppCompatActivity {
    public String [] imageUrls;
    public String [] imageCategories;
    public int position;
    public Button closeButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinch_zoom_other);

        // banner ads
        final LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
        final FrameLayout fl_adplaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper adHelper = new AdHelper(this);
        adHelper.loadBannerAd(adView, fl_adplaceholder);

        ZoomableImageView imageView = findViewById(R.id.IMAGEID);

        closeButton = findViewById(R.id.btnClose);
        Intent intent = getIntent();

        imageUrls = intent.getStringArrayExtra("ZOOM_IMAGE_URL");
        imageCategories = intent.getStringArrayExtra("ZOOM_IMAGE_CATEGORY");
        // Defaults to 0 when the caller passes no position, so the first entry of each array is
        // used.
        position = intent.getIntExtra("POSITION_ID", 0);
        // The loader must be initialised before displayImage; here it gets a default configuration
        // built from the application context.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        // URL is baseUrl + imagesPath + category + "/" + file. For category "3" and file "a.jpg"
        // it ends in "3/a.jpg".
        ImageLoader.getInstance().displayImage(AppConfig.baseUrl + AppConfig.imagesPath + imageCategories[position] + "/" + imageUrls[position], imageView, null, new SimpleImageLoadingListener());
        closeButton.setOnClickListener(new CloseClickListener(PinchZoom.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up control is handled like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
