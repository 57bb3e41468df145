/*
 * Shows the messages in AppConfig.currentList in a ViewPager2, one per page, starting at the page
 * given in the launching intent. onCreate checks the list and the intent extras. It then decides
 * whether the suggestion strip built from AppConfig.secondaryList may appear, picks the banner
 * size from that decision and attaches MesgAdapter to the pager. The options menu works from the
 * same state: hideSuggest removes the strip toggle, includeAuthor is flipped and the pages
 * rebuilt, and share uses the pager's current index as an index into currentList. All ad work goes
 * through one AdHelper, created early in onCreate and released in onDestroy.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.IdeaDesign.HappyNewYearWish.R;
import com.google.android.gms.ads.AdSize;

import app.home.SuggestAdapter;

import app.core.AdHelper;
import app.core.AppConfig;

import app.listeners.PostLayoutTask;
import app.listeners.MesgAdapter;
import app.listeners.SlideMesgListener;

import java.util.Objects;

import model.ItemData;

/**
 * Pager screen that shows AppConfig.currentList one message per page, with an optional suggestion
 * strip and a banner. The share action builds plain text from whichever page is current.
 */
public class SlideMesgActivity extends AppCompatActivity {

    /**
     * Starts true and is flipped by the menu_sub item; when false, the shared text leaves off the
     * bracketed author line.
     */
    public boolean includeAuthor = true;

    public LinearLayout adView;
    public FrameLayout   adPlaceholder;
    public AdHelper      adHelper;

    public ViewPager2 imagePager;
    public MesgAdapter    pagerAdapter;

    public Toolbar toolbar;
    public ItemData currentMesg;

    /**
     * Start page, read from the POSITION_ID extra and clamped into the list; menu_sub later
     * overwrites it with the pager's current page.
     */
    public int position;

    public LinearLayout suggestLayout;
    public boolean      suggestVisible;
    /**
     * True when the launcher asks for it or when secondaryList is null or empty; it hides the
     * strip, removes the menu toggle and switches the banner to a medium rectangle.
     */
    public boolean hideSuggest;

    @Override
    public final void onBackPressed() {
        // With this flag set, super.onBackPressed is not called here, so the screen stays open and
        // the back press goes to the interstitial call tagged "back".
        if (AppConfig.showAdOnBack) {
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

        // Created before the list check because the failure path just below logs through it.
        adHelper = new AdHelper(this, new SlideMesgListener(this));

        // Finishing and returning here skips all view, banner and pager setup, which leaves adView
        // and adPlaceholder null for onDestroy.
        if (AppConfig.currentList == null || AppConfig.currentList.isEmpty()) {
            adHelper.logError("SlideMesgActivity", "onCreate", "mAllMesg_Null");
            finish();
            return;
        }

        String TAG = "SlideMesgActivity";
        if (AppConfig.currentList.isEmpty()) {
            Log.e(TAG, "Image list is empty, cannot set up view pager.");
            return;
        }

        Intent i = getIntent();
        position    = i.getIntExtra("POSITION_ID", 0);
        hideSuggest = i.getBooleanExtra("HIDE_SUGGEST", false);

        // Out-of-range starts fall back to the first page; with five messages, a POSITION_ID of 7
        // or -1 both become 0.
        if (position < 0 || position >= AppConfig.currentList.size()) {
            position = 0;
        }

        if (AppConfig.secondaryList == null || AppConfig.secondaryList.size() == 0) {
            hideSuggest = true;
        }

        suggestLayout  = findViewById(R.id.ll_suggest);
        suggestVisible = AppConfig.suggestEnabled;

        // The strip shows only when the global setting is on and nothing has forced it hidden; the
        // menu toggle can change its visibility later.
        if (suggestVisible && !hideSuggest) {
            suggestLayout.setVisibility(View.VISIBLE);
            RecyclerView _rv_suggest_today = findViewById(R.id.rv_suggest_today);
            _rv_suggest_today.setHasFixedSize(true);
            _rv_suggest_today.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            if (AppConfig.secondaryList != null) {
                SuggestAdapter suggestAdapter = new SuggestAdapter(this, AppConfig.secondaryList, new SlideMesgListener(this));
                _rv_suggest_today.setAdapter(suggestAdapter);
            }
        } else {
            suggestLayout.setVisibility(View.GONE);
        }

        adView        = findViewById(R.id.adView);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        // A screen without the suggestion strip gets the larger medium-rectangle banner, while a
        // screen with the strip uses the default loadBanner call.
        if (!hideSuggest) {
            adHelper.loadBanner(adView, adPlaceholder);
        } else {
            adHelper.loadBannerSized(adView, adPlaceholder, AdSize.MEDIUM_RECTANGLE);
        }

        pagerAdapter = new MesgAdapter(this);
        imagePager   = findViewById(R.id.image_slider);
        imagePager.setAdapter(pagerAdapter);
        // Queued with post so the task runs after the pager's first layout pass rather than inside
        // onCreate.
        imagePager.post(new PostLayoutTask(this, 0));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mesg_menu, menu);

        MenuItem subItem = menu.findItem(R.id.menu_sub);
        subItem.setVisible(true);

        MenuItem suggestItem = menu.findItem(R.id.menu_suggest);

        // With no suggestions there is nothing to toggle, so the item is hidden; hideSuggest has
        // already been settled by onCreate at this point.
        if (hideSuggest) {
            suggestItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_sub:
                // Toggle the author line and rebuild the pages at the current item
                includeAuthor = !includeAuthor;
                // The page is captured before the adapter is reattached and restored after it, so
                // rebinding every page leaves the user on the same message.
                position = imagePager.getCurrentItem();
                imagePager.setAdapter(pagerAdapter);
                imagePager.setCurrentItem(position);
                return true;

            case R.id.menu_suggest:
                // Only visibility changes here; the strip's RecyclerView keeps whatever adapter
                // onCreate gave it.
                suggestVisible = !suggestVisible;
                if (suggestVisible) {
                    suggestLayout.setVisibility(View.VISIBLE);
                } else {
                    suggestLayout.setVisibility(View.GONE);
                }
                return true;

            case R.id.menu_share:
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                int currentItem = imagePager.getCurrentItem();
                // The pager index is used directly as the currentList index.
                currentMesg = (ItemData) AppConfig.currentList.get(currentItem);

                // For message "Hi", source "Book" and author "Ann", this builds "❝ Hi ❞ —Book",
                // then a blank line and "(Ann)" when includeAuthor is true.
                String mesg = "❝ " + currentMesg.message;
                mesg += " ❞";

                String author = currentMesg.author;
                String source = currentMesg.source;

                String Auth = "";
                // The literal text "null" is treated like an empty field, so neither case produces
                // brackets or a dash.
                if (!author.equals("null") && !author.equals("")) {
                    Auth = ("(" + author + ")");
                }

                String Src = "";
                if (!source.equals("null") && !source.equals("")) {
                    Src = (" —" + source);
                }

                mesg += Src;
                if (includeAuthor && !Auth.equals("")) {
                    mesg += ("\n\n" + Auth);
                }

                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, mesg);
                startActivity(Intent.createChooser(shareIntent, "Share Message"));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // adHelper is set before the early finish in onCreate, but the banner views are looked up
        // only after it, so each one is checked on its own.
        if (adHelper != null) {
            if (adView != null) {
                adHelper.destroyBanner(adView);
            }
            if (adPlaceholder != null) {
                adHelper.hideAdPlaceholder(adPlaceholder);
            }
        }
    }

}
