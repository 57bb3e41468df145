/*
 * Builds the image pager from the shared AppConfig lists and routes every exit through one
 * ad-gated back path. onCreate first finishes at once when currentList is empty, then clamps the
 * start position, picks the suggestion row and banner size from secondaryList, adds the action
 * sheet and sets up the pager. It posts PostLayoutTask mode 0, which reads position once the pager
 * is laid out. selectItem swaps currentList for secondaryList, so later page actions read the new
 * list. Back and the toolbar's up button both end in finish() only through the "back" result of
 * the ad helper's listener.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.IdeaDesign.HappyNewYearWish.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.AdHelper;
import app.core.AppConfig;
import app.data.FavoriteStore;
import app.home.SuggestAdapter;
import app.listeners.PostLayoutTask;
import app.listeners.SlideImageAdapter;
import callbacks.AdActionListener;
import callbacks.ItemClickListener;

import java.util.Objects;

import model.ItemData;

/**
 * Pager screen that shows AppConfig.currentList one image per page, like SlideMesgActivity does
 * for messages. A tap on the image toggles the bottom sheet of page actions (zoom, set as
 * wallpaper, add to favourites) together with the action bar. The activity is its own suggestion
 * listener (a tap shows the suggestion list at that index).
 */
public class SlideImageActivity extends AppCompatActivity implements ItemClickListener, View.OnClickListener {

    /**
     * Banner container and its placeholder; onDestroy releases them through the ad helper.
     */
    public LinearLayout adView;
    public FrameLayout adPlaceholder;
    public AdHelper adHelper;

    public ViewPager2 imagePager;
    public SlideImageAdapter pagerAdapter;

    public Toolbar toolbar;
    public BottomSheetBehavior sheet;

    /**
     * Page the pager opens on; the posted PostLayoutTask reads it, and selectItem overwrites it.
     */
    public int position;

    @Override
    public final void onBackPressed() {
        if (AppConfig.showAdOnBack) {
            // With the back ad on, the activity does not finish here; the listener's "back" result
            // calls finish() afterwards.
            adHelper.showInterstitial(0, "back", true, false, AppConfig.backAdPlacement);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_slider);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Only the "back" result finishes the activity; other ops are ignored.
        adHelper = new AdHelper(this, new AdActionListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onAdAction(int index, String op) {
                if (op.equals("back")) {
                    finish();
                }
            }
        });

        // The early return stops setup before the pager and sheet exist, so nothing later indexes
        // into an empty list.
        if (AppConfig.currentList == null || AppConfig.currentList.isEmpty()) {
            adHelper.logError("SlideImageActivity", "onCreate", "mAllImg_Null");
            finish();
            return;
        }

        // An out-of-range extra falls back to the first page.
        position = getIntent().getIntExtra("POSITION_ID", 0);
        if (position < 0 || position >= AppConfig.currentList.size()) {
            position = 0;
        }

        // One flag drives both the suggestion row and the banner size. For example, with
        // suggestEnabled true but an empty secondaryList, the row is GONE and the banner becomes a
        // medium rectangle.
        boolean hideSuggest = AppConfig.secondaryList == null || AppConfig.secondaryList.isEmpty();
        LinearLayout suggestLayout = findViewById(R.id.ll_suggest);
        if (AppConfig.suggestEnabled && !hideSuggest) {
            suggestLayout.setVisibility(View.VISIBLE);
            RecyclerView suggestList = findViewById(R.id.rv_suggest_today);
            suggestList.setHasFixedSize(true);
            suggestList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            suggestList.setAdapter(new SuggestAdapter(this, AppConfig.secondaryList, this));
        } else {
            suggestLayout.setVisibility(View.GONE);
        }

        adView = findViewById(R.id.adView);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        // Without suggestions, the larger medium-rectangle banner is loaded instead of the
        // standard one.
        if (!hideSuggest) {
            adHelper.loadBanner(adView, adPlaceholder);
        } else {
            adHelper.loadBannerSized(adView, adPlaceholder, AdSize.MEDIUM_RECTANGLE);
        }

        // The page actions sit in a bottom sheet added to the shared layout's CoordinatorLayout.
        CoordinatorLayout bgLayout = findViewById(R.id.bgLayout);
        View actions = getLayoutInflater().inflate(R.layout.layout_image_actions, bgLayout, false);
        bgLayout.addView(actions);
        sheet = BottomSheetBehavior.from(actions);
        // The sheet starts collapsed, so the page actions stay out of view until it is toggled.
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        actions.findViewById(R.id.button_zoom).setOnClickListener(this);
        actions.findViewById(R.id.button_wallpaper).setOnClickListener(this);
        actions.findViewById(R.id.button_favorite).setOnClickListener(this);

        pagerAdapter = new SlideImageAdapter(this);
        imagePager = findViewById(R.id.image_slider);
        imagePager.setAdapter(pagerAdapter);
        // Posting defers the jump to position until the pager has been laid out; PostLayoutTask
        // mode 0 sees this activity and jumps without animation.
        imagePager.post(new PostLayoutTask(this, 0));
    }

    /** The full image of the current page, the same URL the page loads. */
    public final String currentImageUrl() {
        ItemData item = (ItemData) AppConfig.currentList.get(imagePager.getCurrentItem());
        // Type "N" takes the fit path, and any other type the crop path. For type "N", folder "a"
        // and name "b.jpg", the result is baseUrl + fitImagePath + "a/b.jpg".
        String path = item.type.equals("N") ? AppConfig.fitImagePath : AppConfig.cropImagePath;
        return AppConfig.baseUrl + path + item.folder + "/" + item.name;
    }

    /** Page actions of the bottom sheet. */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_zoom) {
            startActivity(new Intent(this, PinchZoom.class).putExtra("ZOOM_IMAGE_URI", Uri.parse(currentImageUrl())));
        } else if (id == R.id.button_wallpaper) {
            startActivity(new Intent(this, SetAsWallpaperActivity.class).putExtra("WALLPAPER_IMAGE_URI", Uri.parse(currentImageUrl())));
        } else if (id == R.id.button_favorite) {
            // FavoriteStore.add silently skips an item whose folder and name are already stored,
            // yet the toast below still appears.
            new FavoriteStore(this).add((ItemData) AppConfig.currentList.get(imagePager.getCurrentItem()));
            Toast.makeText(this, "Added to favourites", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed so the same back ad applies.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A suggestion tap: the pager switches to the suggestion list and shows its item index. */
    @Override
    public void selectItem(int index) {
        // The list is swapped and the adapter notified before setCurrentItem, so the index is
        // taken against the suggestion list.
        AppConfig.currentList = AppConfig.secondaryList;
        pagerAdapter.notifyDataSetChanged();
        position = index;
        imagePager.setCurrentItem(index);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both fields are still null when onCreate returned early on an empty list, hence the
        // checks.
        if (adView != null) {
            adHelper.destroyBanner(adView);
        }
        if (adPlaceholder != null) {
            adHelper.hideAdPlaceholder(adPlaceholder);
        }
    }
}
