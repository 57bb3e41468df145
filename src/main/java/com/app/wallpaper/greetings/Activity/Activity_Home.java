/*
 * Builds and runs the app's home screen. onCreate binds the toolbar, the three ad slots, the
 * buttons and a set of horizontal RecyclerView rows, then fills each row from lists held as static
 * fields on AppConfig, hiding any row whose list is null or empty. A today card loads the first
 * todayList item with Glide and picks a greeting from the time of day. Taps on row items and
 * buttons put only a position or flag in the intent; they write the chosen list, item type and
 * titles into AppConfig first, then start the slider or category screen, which reads those
 * globals. onResume re-notifies row adapters when AppConfig's refresh flags are set and clears the
 * flags, and onDestroy hands the ad containers back to AdHelper.
 */
package com.app.wallpaper.greetings.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ActionCallback;

import com.IdeaDesign.HappyNewYearWish.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.safedk.android.utils.Logger;

import app.home.HomeAdapter;
import home.WallAdapter;

import app.core.AdHelper;
import app.core.AppConfig;

import app.listeners.HomeClickListener;
import app.listeners.ImageLoadListener;
import app.listeners.ImageOpenListener;
import app.listeners.MultiTypeHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ItemData;

/**
 * Handles its own button clicks through onClick, so every button registered with
 * setOnClickListener(this) needs a case there; an id with no case falls into the empty default and
 * does nothing.
 */
public class Activity_Home extends AppCompatActivity implements View.OnClickListener {
    /**
     * Index 0: picks the first todayList entry for the today card, and is the first argument most
     * openCategory calls pass.
     */
    public static final int DEFAULT_INDEX = 0;
    public String itemFolder;
    public String itemName;

    /**
     * Assigned in onCreate only after every row's RecyclerView has been bound; onResume iterates
     * both lists, so they have to be set before the first onResume.
     */
    public List<RecyclerView> topRecyclerLists, bottomRecyclerLists;
    public boolean itemUnlocked = false;

    /**
     * The layouts and frames are used in pairs: adLayout with adPlaceholder, adMiddleLayout with
     * middleAdFrame, and adBottomLayout with bottomAdFrame. onDestroy releases all six separately.
     */
    public LinearLayout adLayout, adMiddleLayout, adBottomLayout;
    public FrameLayout adPlaceholder, middleAdFrame, bottomAdFrame;
    /**
     * Created in onCreate with an ActionCallback(this, 3). The click, menu and back handlers, the
     * today greeting's context lookup and the adapter error logging all call it, so it has to
     * exist before any of them run.
     */
    public AdHelper contentHelper;
    public Button galleryButton, wallpaperButton, messageButton, gifButton;
    public Button moreHrecGalleryButton, moreHolidayButton, moreGalleryButton, moreLifestyleButton;
    public Button moreMorningButton, moreAfternoonButton, moreEveningButton, moreNightButton;
    public Button moreHrecMessageButton, moreMessageFestButton, moreMessageButton;
    public Button moreWallButton, moreGifButton;

    public LinearLayout homeGalleryLayout;
    public LinearLayout homeHolidayLayout;
    public LinearLayout homeLifestyleLayout;
    public LinearLayout hrecGalleryLayout;
    public LinearLayout homeMessageLayout;
    public LinearLayout homeMessageFestLayout;
    public LinearLayout homeWallLayout;
    public LinearLayout homeGifLayout;
    public LinearLayout hrecMessageLayout;

    public RecyclerView homeGalleryList;
    public RecyclerView homeHolidayList;
    public RecyclerView homeLifestyleList;
    public RecyclerView hrecGalleryList;
    public CardView recWishCard;
    public RecyclerView recMorningList, recAfternoonList, recEveningList, recNightList;

    public RecyclerView homeMessageList;
    public RecyclerView homeMessageFestList;
    public RecyclerView hrecMessageList;

    public RecyclerView homeWallList;
    public RecyclerView homeGifList;

    public RelativeLayout todayLayout;
    /**
     * Looked up only when the today card is shown, so it stays null while the card is hidden.
     */
    public TextView todayText;
    public ProgressBar todayProgress;

    public int lockType;
    // Row of the item waiting for its rewarded ad
    public String rewardRow;

    /**
     * Opens the slider for a tapped home-row item. Data is handed over through AppConfig globals,
     * not intent extras, so itemType, currentList and secondaryList must be set before the intent is
     * built.
     */
    public static void openSlideShow(Activity_Home home, int position, String type) {
        // Only the three message cases set this to true. It is put only on the message slider's
        // intent and is false otherwise.
        boolean hideSuggest = false;
        // Each case sets itemType to "P" for image items or "M" for message items and points
        // currentList at the matching AppConfig list. Image cases also set secondaryList, while
        // message cases leave whatever secondaryList an earlier call set. For example, "RVRecGM"
        // gives itemType "P", currentList morningList and secondaryList morningExtraList.
        switch (type) {
            case "RVHrecMesg" -> {
                AppConfig.itemType = "M";
                AppConfig.currentList = AppConfig.hrecMessageList;
                hideSuggest = true;
            }
            case "RVRecGA" -> {
                AppConfig.itemType = "P";
                AppConfig.currentList = AppConfig.afternoonList;
                AppConfig.secondaryList = AppConfig.afternoonExtraList;
            }
            case "RVRecGE" -> {
                AppConfig.itemType = "P";
                AppConfig.currentList = AppConfig.eveningList;
                AppConfig.secondaryList = AppConfig.eveningExtraList;
            }
            case "RVRecGM" -> {
                AppConfig.itemType = "P";
                AppConfig.currentList = AppConfig.morningList;
                AppConfig.secondaryList = AppConfig.morningExtraList;
            }
            case "RVRecGN" -> {
                AppConfig.itemType = "P";
                AppConfig.currentList = AppConfig.nightList;
                AppConfig.secondaryList = AppConfig.nightExtraList;
            }
            case "RVMesg" -> {
                AppConfig.itemType = "M";
                AppConfig.currentList = AppConfig.messageList;
                hideSuggest = true;
            }
            case "RVholiday" -> {
                AppConfig.itemType = "P";
                AppConfig.currentList = AppConfig.holidayList;
                AppConfig.secondaryList = AppConfig.holidayExtraList;
            }
            case "RVlifestyle" -> {
                AppConfig.itemType = "P";
                AppConfig.currentList = AppConfig.lifestyleList;
                AppConfig.secondaryList = AppConfig.lifestyleExtraList;
            }
            case "RVMesgFest" -> {
                AppConfig.itemType = "M";
                AppConfig.currentList = AppConfig.festMessageList;
                hideSuggest = true;
            }
            // Points the slider at todayList and todayExtraList; the today card shows the first
            // entry of the same todayList.
            case "today" -> {
                AppConfig.itemType = "P";
                AppConfig.currentList = AppConfig.todayList;
                AppConfig.secondaryList = AppConfig.todayExtraList;
            }
            case "RVHrecgallery" -> {
                AppConfig.itemType = "P";
                AppConfig.currentList = AppConfig.hrecGalleryList;
                AppConfig.secondaryList = AppConfig.hrecGalleryExtraList;
            }
            // The main gallery row takes todayExtraList as its secondary list, not a
            // gallery-specific extra list.
            case "RVgallery" -> {
                AppConfig.itemType = "P";
                AppConfig.currentList = AppConfig.galleryList;
                AppConfig.secondaryList = AppConfig.todayExtraList;
            }
            // An unmatched type changes no global, so the screen opened below follows whatever
            // itemType and currentList were set last.
            default -> {
            }
        }

        Intent intent;

        // Only "P" goes to the image slider; "M" or any other itemType opens the message slider.
        if (AppConfig.itemType.equals("P")) {
            //Slider activity for image type items
            intent = new Intent(home, SlideImageActivity.class);
        } else {
            //Slider activity for message type items
            intent = new Intent(home, SlideMesgActivity.class);
            // Only the message intent carries HIDE_SUGGEST; the image slider never receives it.
            intent.putExtra("HIDE_SUGGEST", hideSuggest);
        }

        // The position indexes into AppConfig.currentList, so the list must be set before the
        // activity starts.
        intent.putExtra("POSITION_ID", position);
        startActivityLogged(home, intent);
    }

    /**
     * Stores the category's type, title, item list and secondary list in AppConfig, then opens
     * Activity_CategoryItem with only IS_CATITEM=false in the intent. The ArrayList parameters are
     * raw types, so their element types are not checked here.
     */
    public static void openCategoryItem(Activity_Home home, String imgType, String title, ArrayList categoryList, ArrayList list) {
        AppConfig.itemType = imgType;
        AppConfig.categoryTitle = title;
        AppConfig.categoryItems = categoryList;
        AppConfig.secondaryList = list;
        Intent intent = new Intent(home, Activity_CategoryItem.class);
        intent.putExtra("IS_CATITEM", false);
        startActivityLogged(home, intent);
    }

    /**
     * Shows or hides one image row. A true condition hides the row even when it has data;
     * otherwise a null or empty list hides it. The same list and type key are handed to both the
     * HomeAdapter and the MultiTypeHolder that handles its clicks.
     */
    public final void setupGalleryRow(boolean condition, LinearLayout layout, RecyclerView list, ArrayList<ItemData> itemDataList, String type) {
        if (condition || itemDataList == null || itemDataList.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }

        // The layout becomes visible before the adapter is built, so if construction throws, the
        // row stays visible with no adapter.
        layout.setVisibility(View.VISIBLE);
        try {
            HomeAdapter adapter = new HomeAdapter(this, "gallery", itemDataList, new MultiTypeHolder(this, itemDataList, type));

            // A null RecyclerView is logged rather than thrown, which leaves the visible row
            // empty.
            if (list != null) {
                list.setAdapter(adapter);
            } else {
                Log.e("Error:", "setAdapterImageRV: recyclerView is null");
            }
        } catch (IllegalArgumentException e) {
            contentHelper.logError( "Activity_Home", "setAdapterImageRV", e.getMessage());
            Log.e("Error:", "Activity_Home: Failed to create adapter: " + e.getMessage());
        }
    }

    /**
     * Uses the same visibility rule as setupGalleryRow, but with no flag that forces the row
     * hidden.
     */
    public final void setupMessageRow(LinearLayout layout, RecyclerView list, ArrayList<ItemData> itemDataList, String type) {
        if (itemDataList == null || itemDataList.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }

        layout.setVisibility(View.VISIBLE);

        try {
            // The click callback passes the tapped index and this row's key to openSlideShow,
            // which selects the list the index refers to. For example, key "RVMesg" makes index a
            // position in AppConfig.messageList, the list this row was built from.
            HomeAdapter adapter = new HomeAdapter(this, "message", itemDataList, index -> openSlideShow(this, index, type));
            if (list != null) {
                list.setAdapter(adapter);
            } else {
                Log.e("Error:", "setAdapterMesgRV: recyclerView is null");
            }
        } catch (IllegalArgumentException e) {
            contentHelper.logError( "Activity_Home", "setAdapterMesgRV", e.getMessage());
            Log.e("Error:", "Activity_Home: Failed to create adapter: " + e.getMessage());
        }
    }

    /**
     * Wallpaper and live rows use WallAdapter. pos goes to both the adapter and its
     * ImageOpenListener; onCreate passes 0 for the photo row and 1 for the live row.
     */
    public final void setupWallRow(LinearLayout layout, RecyclerView list, ArrayList<ItemData> itemDataList, String type, int pos) {
        if (itemDataList == null || itemDataList.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }

        layout.setVisibility(View.VISIBLE);

        try {
            WallAdapter adapter = new WallAdapter(this, itemDataList, pos);
            // The listener is assigned after construction but before the adapter is attached
            // below.
            adapter.clickListener = new ImageOpenListener(this, pos, type);

            if (list != null) {
                list.setAdapter(adapter);
            } else {
                Log.e("Error:", "setAdapterWallRV: recyclerView is null");
            }
        } catch (IllegalArgumentException e) {
            contentHelper.logError( "Activity_Home", "setAdapterWallRV", e.getMessage());
            Log.e("Error:", "Activity_Home: Failed to create adapter: " + e.getMessage());
        }
    }

    /**
     * Back is routed to AdHelper.exitApp and super.onBackPressed is never called, so the default
     * finish does not run here.
     */
    @Override
    public final void onBackPressed() {
        MyApplication myApplication = (MyApplication) this.getApplication();
        Formatter.formatFileSize(myApplication, myApplication.getSizeBytes());
        contentHelper.exitApp();
    }

    /**
     * Suppresses the lint warning that R.id values may not be constants, which switching on them
     * relies on.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Most buttons forward to AdHelper.openCategory with a category key and the current
        // AppConfig.categoryState. The gallery and message buttons share the "gallery" key and
        // differ only in the itemType ("P" or "M") written just before the call, so that
        // assignment has to come first.
        switch (v.getId()) {
            case R.id.button_wallpaper -> {
                contentHelper.openCategory(DEFAULT_INDEX, "4kwall", true, false, AppConfig.categoryState);
            }
            case R.id.button_gallery -> {
                AppConfig.itemType = "P";
                contentHelper.openCategory(DEFAULT_INDEX, "gallery", true, false, AppConfig.categoryState);
            }
            // The gif buttons use the same "4kwall" key as the wallpaper buttons but pass 1
            // instead of DEFAULT_INDEX.
            case R.id.button_gif -> contentHelper.openCategory(1, "4kwall", true, false, AppConfig.categoryState);
            case R.id.button_message -> {
                AppConfig.itemType = "M";
                contentHelper.openCategory(DEFAULT_INDEX, "gallery", true, false, AppConfig.categoryState);
            }
            case R.id.button_more_hrec_gallery ->
                contentHelper.openCategory(DEFAULT_INDEX, "imgRec", true, false, AppConfig.categoryState);
            case R.id.button_more_holiday -> contentHelper.openCategory(DEFAULT_INDEX, "imgHoliday", true, false, AppConfig.categoryState);
            case R.id.button_more_gallery -> {
                AppConfig.itemType = "P";
                contentHelper.openCategory(DEFAULT_INDEX, "gallery", true, false, AppConfig.categoryState);
            }
            case R.id.button_more_lifestyle ->
                contentHelper.openCategory(DEFAULT_INDEX, "imgLifestyle", true, false, AppConfig.categoryState);
            case R.id.button_more_gm -> contentHelper.openCategory(DEFAULT_INDEX, "imgRecGM", true, false, AppConfig.categoryState);
            case R.id.button_more_ga -> contentHelper.openCategory(DEFAULT_INDEX, "imgRecGA", true, false, AppConfig.categoryState);
            case R.id.button_more_ge -> contentHelper.openCategory(DEFAULT_INDEX, "imgRecGE", true, false, AppConfig.categoryState);
            case R.id.button_more_gn -> contentHelper.openCategory(DEFAULT_INDEX, "imgRecGN", true, false, AppConfig.categoryState);
            case R.id.button_more_hrec_mesg -> contentHelper.openCategory(DEFAULT_INDEX, "msgRec", true, false, AppConfig.categoryState);
            case R.id.button_more_mesgfest -> contentHelper.openCategory(DEFAULT_INDEX, "msgHoliday", true, false, AppConfig.categoryState);
            case R.id.button_more_mesg -> {
                AppConfig.itemType = "M";
                contentHelper.openCategory(DEFAULT_INDEX, "gallery", true, false, AppConfig.categoryState);
            }
            case R.id.button_share -> {
                // click listener for share link
                final Intent shareApp = new Intent(Intent.ACTION_SEND);
                shareApp.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT is set only on this share intent, not on the menu
                // share in onOptionsItemSelected.
                shareApp.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The shared text has three lines: the share_app string, the app name in double
                // quotes, and AppConfig.shareLink.
                shareApp.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app) + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AppConfig.shareLink);
                startActivityLogged(this, Intent.createChooser(shareApp, "Share link!"));
            }
            case R.id.button_more_wall -> {
                contentHelper.openCategory(DEFAULT_INDEX, "4kwall", true, false, AppConfig.categoryState);
            }
            case R.id.button_more_gif -> contentHelper.openCategory(1, "4kwall", true, false, AppConfig.categoryState);
            default -> {
            }
        }
    }

    /**
     * Order matters here. The layout is set before any findViewById, contentHelper is created
     * before the banners load and before the today card asks it for a context, and every row is
     * bound and given a layout manager before the setup calls at the end attach adapters.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // When restored from saved state, the activity restarts at Activity_Splash and finishes
        // without building any views or setting homeActive. onDestroy still runs, but it finds
        // contentHelper null.
        if (savedInstanceState != null) {
            startActivityLogged(this, new Intent(this, Activity_Splash.class));
            finish();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        contentHelper = new AdHelper(this, new ActionCallback(this, 3));
        // Ads are initialised and preloaded only when adInitMode is 1; the three banner loads
        // below run in either case.
        if (AppConfig.adInitMode == 1) {
            contentHelper.initAds();
            contentHelper.preloadAds();
        }

        adLayout = findViewById(R.id.adView);
        adBottomLayout = findViewById(R.id.adViewBottom);
        adMiddleLayout = findViewById(R.id.adViewMiddle);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        bottomAdFrame = findViewById(R.id.fl_bottom);
        middleAdFrame = findViewById(R.id.fl_middle);

        contentHelper.loadBanner(adLayout, adPlaceholder);
        // The middle and bottom slots request MEDIUM_RECTANGLE, while the top slot uses loadBanner
        // with no size argument.
        contentHelper.loadSizedBanner(adMiddleLayout, middleAdFrame, AdSize.MEDIUM_RECTANGLE);
        contentHelper.loadSizedBanner(adBottomLayout, bottomAdFrame, AdSize.MEDIUM_RECTANGLE);

        galleryButton = findViewById(R.id.button_gallery);
        wallpaperButton = findViewById(R.id.button_wallpaper);
        messageButton = findViewById(R.id.button_message);
        gifButton = findViewById(R.id.button_gif);

        galleryButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        gifButton.setOnClickListener(this);

        homeGalleryLayout = findViewById(R.id.ll_home_gallery);
        homeGalleryList = findViewById(R.id.rv_home_gallery);
        // Every row gets a horizontal LinearLayoutManager and setHasFixedSize(true), which tells
        // RecyclerView that adapter content changes do not change the list's own size.
        homeGalleryList.setHasFixedSize(true);
        LinearLayoutManager homeGalleryLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeGalleryList.setLayoutManager(homeGalleryLM);

        hrecGalleryLayout = findViewById(R.id.ll_hrec_gallery);
        hrecGalleryList = findViewById(R.id.rv_hrec_gallery);
        hrecGalleryList.setHasFixedSize(true);
        LinearLayoutManager hrecImageLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        hrecGalleryList.setLayoutManager(hrecImageLM);

        homeHolidayLayout = findViewById(R.id.ll_home_holiday);
        homeHolidayList = findViewById(R.id.rv_home_holiday);
        homeHolidayList.setHasFixedSize(true);
        LinearLayoutManager homeHolidayLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeHolidayList.setLayoutManager(homeHolidayLM);

        homeLifestyleLayout = findViewById(R.id.ll_home_lifestyle);
        homeLifestyleList = findViewById(R.id.rv_home_lifestyle);
        homeLifestyleList.setHasFixedSize(true);
        LinearLayoutManager homeLifestyleLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeLifestyleList.setLayoutManager(homeLifestyleLM);

        // Bound here but set to GONE unconditionally after the rows are set up.
        recWishCard = findViewById(R.id.cv_rec_wish);
        recMorningList = findViewById(R.id.rv_rec_gm);
        recMorningList.setHasFixedSize(true);
        LinearLayoutManager recMorningLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recMorningList.setLayoutManager(recMorningLM);

        recAfternoonList = findViewById(R.id.rv_rec_ga);
        recAfternoonList.setHasFixedSize(true);
        LinearLayoutManager recAfternoonLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recAfternoonList.setLayoutManager(recAfternoonLM);

        recEveningList = findViewById(R.id.rv_rec_ge);
        recEveningList.setHasFixedSize(true);
        LinearLayoutManager recEveningLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recEveningList.setLayoutManager(recEveningLM);

        recNightList = findViewById(R.id.rv_rec_gn);
        recNightList.setHasFixedSize(true);
        LinearLayoutManager recNightLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recNightList.setLayoutManager(recNightLM);

        homeMessageLayout = findViewById(R.id.ll_home_mesg);
        homeMessageList = findViewById(R.id.rv_home_mesg);
        homeMessageList.setHasFixedSize(true);
        LinearLayoutManager homeMessageLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeMessageList.setLayoutManager(homeMessageLM);

        hrecMessageLayout = findViewById(R.id.ll_hrec_mesg);
        hrecMessageList = findViewById(R.id.rv_hrec_mesg);
        hrecMessageList.setHasFixedSize(true);
        LinearLayoutManager hrecMesgLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        hrecMessageList.setLayoutManager(hrecMesgLM);

        homeMessageFestLayout = findViewById(R.id.ll_home_mesgfest);
        homeMessageFestList = findViewById(R.id.rv_home_mesgfest);
        homeMessageFestList.setHasFixedSize(true);
        LinearLayoutManager homeMessageFestLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeMessageFestList.setLayoutManager(homeMessageFestLM);

        homeWallLayout = findViewById(R.id.ll_home_wall);
        homeWallList = findViewById(R.id.rv_home_wall);
        homeWallList.setHasFixedSize(true);
        LinearLayoutManager homeWallLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeWallList.setLayoutManager(homeWallLM);

        homeGifLayout = findViewById(R.id.ll_home_gif);
        homeGifList = findViewById(R.id.rv_home_gif);
        homeGifList.setHasFixedSize(true);
        LinearLayoutManager homeGifLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeGifList.setLayoutManager(homeGifLM);

        // Rows whose adapters are refreshed in onResume
        topRecyclerLists = Arrays.asList(
                homeGalleryList,
                homeHolidayList,
                homeLifestyleList,
                hrecGalleryList,
                recMorningList,
                recAfternoonList,
                recEveningList,
                recNightList
        );

        // These message rows are refreshed in onResume when refreshMessageRows is set. The wall
        // and gif rows are in neither list, so they are never refreshed there.
        bottomRecyclerLists = Arrays.asList(
                homeMessageList,
                homeMessageFestList,
                hrecMessageList
        );

        moreHrecGalleryButton = findViewById(R.id.button_more_hrec_gallery);
        moreHolidayButton = findViewById(R.id.button_more_holiday);
        moreGalleryButton = findViewById(R.id.button_more_gallery);
        moreLifestyleButton = findViewById(R.id.button_more_lifestyle);

        moreHrecGalleryButton.setOnClickListener(this);
        moreHolidayButton.setOnClickListener(this);
        moreGalleryButton.setOnClickListener(this);
        moreLifestyleButton.setOnClickListener(this);

        moreMorningButton = findViewById(R.id.button_more_gm);
        moreAfternoonButton = findViewById(R.id.button_more_ga);
        moreEveningButton = findViewById(R.id.button_more_ge);
        moreNightButton = findViewById(R.id.button_more_gn);

        moreMorningButton.setOnClickListener(this);
        moreAfternoonButton.setOnClickListener(this);
        moreEveningButton.setOnClickListener(this);
        moreNightButton.setOnClickListener(this);

        moreHrecMessageButton = findViewById(R.id.button_more_hrec_mesg);
        moreMessageFestButton = findViewById(R.id.button_more_mesgfest);
        moreMessageButton = findViewById(R.id.button_more_mesg);

        moreHrecMessageButton.setOnClickListener(this);
        moreMessageFestButton.setOnClickListener(this);
        moreMessageButton.setOnClickListener(this);

        moreWallButton = findViewById(R.id.button_more_wall);
        moreGifButton = findViewById(R.id.button_more_gif);

        moreWallButton.setOnClickListener(this);
        moreGifButton.setOnClickListener(this);

        //Today Selection
        ImageView banner = findViewById(R.id.banner);
        todayLayout = findViewById(R.id.rl_today);
        todayProgress = findViewById(R.id.pb_today);

        // The card is hidden when showToday is off or todayList is null or empty. Otherwise the
        // static banner image is hidden instead, and the card shows the first todayList item.
        if (!AppConfig.showToday || AppConfig.todayList == null || AppConfig.todayList.isEmpty()) {
            todayLayout.setVisibility(View.GONE);
            todayProgress.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.GONE);
            todayText = findViewById(R.id.tv_today);
            // With todayGreetingMode 1 in portrait, the title depends on AppConfig.currentHour:
            // 5–11 morning, 12–16 afternoon, 17–19 evening, and anything else (20–23, 0–4, or out
            // of range) night. For example, hour 13 gives today_ga and hour 3 gives today_gn.
            // Landscape or any other mode shows the fixed text.
            if (AppConfig.todayGreetingMode == 1) {
                Context context= contentHelper.getContext();
                // Stays 0 if AdHelper returns no context. Since 0 is not ORIENTATION_LANDSCAPE,
                // the hourly greeting is then used.
                int orientation = 0;
                if (context != null) {
                    orientation = context.getResources().getConfiguration().orientation;
                }
                if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    int hour = AppConfig.currentHour;
                    int greeting;
                    if (hour >= 5 && hour < 12) {
                        greeting = R.string.today_gm;
                    } else if (hour >= 12 && hour < 17) {
                        greeting = R.string.today_ga;
                    } else if (hour >= 17 && hour < 20) {
                        greeting = R.string.today_ge;
                    } else {
                        greeting = R.string.today_gn;
                    }
                    todayText.setText(greeting);
                } else {
                    todayText.setText("Today Selection");
                }
            } else {
                todayText.setText("Today Selection");
            }

            todayProgress.setVisibility(View.VISIBLE);

            // The three overlay groups (plain, top and bottom), each a layout with a title and a
            // message view, are found here and handed to ImageLoadListener.
            LinearLayout autoLayout = findViewById(R.id.ll_auto);
            TextView autoTitle = findViewById(R.id.img_headline);
            TextView autoMessage = findViewById(R.id.img_mesg);

            LinearLayout autoTopLayout = findViewById(R.id.ll_autoTop);
            TextView autoTopTitle = findViewById(R.id.img_headlineTop);
            TextView autoTopMessage = findViewById(R.id.img_mesgTop);

            LinearLayout autoBottomLayout = findViewById(R.id.ll_autoBottom);
            TextView autoBottomTitle = findViewById(R.id.img_headlineBottom);
            TextView autoBottomMessage = findViewById(R.id.img_mesgBottom);

            // Reads entry 0 three times. The emptiness check above guarantees it exists, and the
            // cast assumes todayList holds ItemData.
            String type = ((ItemData) AppConfig.todayList.get(DEFAULT_INDEX)).type;
            String folder = ((ItemData) AppConfig.todayList.get(DEFAULT_INDEX)).folder;
            String img = ((ItemData) AppConfig.todayList.get(DEFAULT_INDEX)).name;
            ImageView imageView = findViewById(R.id.iv_today);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            String path;
            // Type "N" items load from autoPath and hide all three overlays at once; other types
            // load from manualPath and leave the overlays as they are. For example, folder "a" and
            // name "b.jpg" give baseUrl + autoPath + "a/b.jpg".
            if (type.equals("N")) {
                autoLayout.setVisibility(View.GONE);
                autoTopLayout.setVisibility(View.GONE);
                autoBottomLayout.setVisibility(View.GONE);
                path = AppConfig.baseUrl + AppConfig.autoPath + folder + "/" + img;
            } else {
                path = AppConfig.baseUrl + AppConfig.manualPath + folder + "/" + img;
            }

            // A disabled view ignores clicks, so the HomeClickListener set below has no effect
            // until the view is enabled again.
            imageView.setEnabled(false);
            // Glide loads the URL into the image view asynchronously. The listener receives the
            // view, the item type and all three overlay layouts with their title and message
            // views.
            Glide.with(this)
                    .load(path)
                    .listener(new ImageLoadListener(this, imageView, type, autoLayout,
                            autoTopLayout, autoBottomLayout, autoTitle, autoMessage,
                            autoTopTitle, autoTopMessage, autoBottomTitle, autoBottomMessage))
                    .into(imageView);
            imageView.setOnClickListener(new HomeClickListener(this));
        }

        // Set here for a fresh start and again on every onResume.
        AppConfig.homeActive = true;

        // Home Tab
        setupGalleryRow(false, homeGalleryLayout, homeGalleryList, AppConfig.galleryList, "RVgallery");
        setupGalleryRow(false, hrecGalleryLayout, hrecGalleryList, AppConfig.hrecGalleryList, "RVHrecgallery");
        setupGalleryRow(false, homeHolidayLayout, homeHolidayList, AppConfig.holidayList, "RVholiday");
        // Passing true keeps the lifestyle row hidden with no adapter, whatever lifestyleList
        // holds. Its RecyclerView is still in topRecyclerLists, and onResume skips it because
        // getAdapter() returns null.
        setupGalleryRow(true, homeLifestyleLayout, homeLifestyleList, AppConfig.lifestyleList, "RVlifestyle");

        recWishCard.setVisibility(View.GONE);


        // Each key given here is a message case in openSlideShow, so taps set itemType "M" and
        // open the message slider with HIDE_SUGGEST true.
        setupMessageRow(homeMessageLayout, homeMessageList, AppConfig.messageList, "RVMesg");
        setupMessageRow(hrecMessageLayout, hrecMessageList, AppConfig.hrecMessageList, "RVHrecMesg");
        setupMessageRow(homeMessageFestLayout, homeMessageFestList, AppConfig.festMessageList, "RVMesgFest");

        // Wallpaper Tab
        setupWallRow(homeWallLayout, homeWallList, AppConfig.wallList, "photo", 0);

        //Live Tab
        setupWallRow(homeGifLayout, homeGifList, AppConfig.liveList, "live", 1);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The menu_home entry is hidden on this screen, while the other items from R.menu.main
        // stay visible.
        menu.findItem(R.id.menu_home).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each container is released only if contentHelper and that view exist, which covers the
        // early return in onCreate where none of them was set.
        if (this.contentHelper != null) {
            if (this.adLayout != null) {
                this.contentHelper.destroyBanner(this.adLayout);
            }
            if (this.adMiddleLayout != null) {
                this.contentHelper.destroyBanner(this.adMiddleLayout);
            }
            if (this.adBottomLayout != null) {
                this.contentHelper.destroyBanner(this.adBottomLayout);
            }
            if (this.adPlaceholder != null) {
                this.contentHelper.destroyPlaceholder(this.adPlaceholder);
            }
            if (this.middleAdFrame != null) {
                this.contentHelper.destroyPlaceholder(this.middleAdFrame);
            }
            if (this.bottomAdFrame != null) {
                this.contentHelper.destroyPlaceholder(this.bottomAdFrame);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // Exit and settings go through AdHelper. Share builds the same text as the share button,
        // but without FLAG_ACTIVITY_NEW_DOCUMENT. Any other id goes to the superclass.
        if (id == R.id.menu_exit) {
            contentHelper.exitApp();
            return true;
        } else if (id == R.id.menu_settings) {
            contentHelper.openScreen("settings");
            return true;
        } else if (id == R.id.menu_shareapp) {
            final Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app) + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AppConfig.shareLink);
            startActivityLogged(this, Intent.createChooser(share, "Share link!"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every return to this screen, including the first one after onCreate.
        AppConfig.homeActive = true;
        // Notify RecyclerView adapter about data changes (for top RecyclerViews)
        if (AppConfig.refreshImageRows) {
            for (RecyclerView rv : topRecyclerLists) {
                if (rv.getAdapter() != null) {
                    rv.getAdapter().notifyDataSetChanged();
                }
            }
            AppConfig.refreshImageRows = false;
        }

        // Notify RecyclerView adapter about data changes (for bottom RecyclerViews)
        if (AppConfig.refreshMessageRows) {
            for (RecyclerView rv : bottomRecyclerLists) {
                if (rv.getAdapter() != null) {
                    rv.getAdapter().notifyDataSetChanged();
                }
            }
            AppConfig.refreshMessageRows = false;
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Callers pass either this activity or the home instance, so every start here uses an
        // activity context.
        context.startActivity(intent);
    }
}
