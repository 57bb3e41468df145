/*
 * Robolectric tests for the home screen: which rows appear, what each tap opens, the greeting,
 * sharing, menu and lifecycle behaviour. AppConfig's lists and flags are static and tests replace
 * them, so setUp and tearDown reload the configuration and clear unlocked items. tearDown also
 * restores the switches single tests change. launch builds a fresh Activity_Home and keeps its
 * controller for the pause and resume test. holder forces a layout so a position's view holder
 * exists, and started takes the next started intent and checks its target class.
 */
package com.IdeaDesign.HappyNewYearWish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.Activity_CategoryItem;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.app.wallpaper.greetings.Activity.Activity_Splash;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.core.AdHelper;
import app.core.AppConfig;
import app.home.GalleryViewHolder;
import app.home.MessageViewHolder;
import home.WallAdapter;
import model.ItemData;
import app.model.WallpaperItem;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<Activity_Home> controller;

    @Before
    public void setUp() {
        TestSupport.loadConfig();
        // Cleared before each test as well, so the locked-item test starts with nothing unlocked
        // whatever ran earlier.
        AppConfig.unlockedItems.clear();
    }

    @After
    public void tearDown() {
        TestSupport.loadConfig();
        AppConfig.unlockedItems.clear();
        // lockedItemAsksForTheRewardThenOpens turns saveUnlocked off, so it is turned back on
        // here.
        AppConfig.saveUnlocked = true;
        AppConfig.itemType = "P";
        AppConfig.refreshImageRows = AppConfig.refreshMessageRows = false;
    }

    private Activity_Home launch() {
        controller = Robolectric.buildActivity(Activity_Home.class).setup();
        return controller.get();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int pos) {
        // Exact 1000 px measure and layout give the list a size, so holders for the first
        // positions get bound. A position beyond what fits would still return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        return rv.findViewHolderForAdapterPosition(pos);
    }

    private static Intent started(Activity_Home home, Class<?> screen) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so repeated calls check successive
        // launches in order.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity_Home home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsAreBuiltAndHiddenByData() {
        Activity_Home home = launch();
        for (View row : new View[]{home.homeGalleryLayout, home.hrecGalleryLayout, home.homeHolidayLayout,
                home.homeMessageLayout, home.hrecMessageLayout, home.homeMessageFestLayout, home.homeWallLayout, home.homeGifLayout}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        assertFalse(AppConfig.lifestyleList.isEmpty());
        // The lifestyle row stays GONE even with a non-empty list, and the wish card is also GONE.
        assertEquals(View.GONE, home.homeLifestyleLayout.getVisibility());
        assertEquals(View.GONE, home.recWishCard.getVisibility());
        ItemData first = (ItemData) AppConfig.messageList.get(0);
        MessageViewHolder card = (MessageViewHolder) holder(home.homeMessageList, 0);
        // Home message cards wrap the text in ❝ and ❞ with a space on each side.
        assertEquals("❝ " + first.message + " ❞", card.messageText.getText().toString());
        assertEquals(AppConfig.wallList.size(), home.homeWallList.getAdapter().getItemCount());

        // Before the second launch: an empty list, a null list and another empty list each hide
        // their row, and the gallery is cut to 3 items.
        AppConfig.holidayList = new ArrayList<>();
        AppConfig.festMessageList = null;
        AppConfig.liveList = new ArrayList<>();
        AppConfig.galleryList = new ArrayList<>(AppConfig.galleryList.subList(0, 3));
        home = launch();
        // a row shows only the items it has
        assertEquals(3, home.homeGalleryList.getAdapter().getItemCount());
        // Position 2 is the last of the 3 items and is still a gallery cell.
        assertTrue(holder(home.homeGalleryList, 2) instanceof GalleryViewHolder);
        assertEquals(View.GONE, home.homeHolidayLayout.getVisibility());
        assertEquals(View.GONE, home.homeMessageFestLayout.getVisibility());
        // liveList feeds the gif row (button_gif passes the same list on), so emptying it hides
        // homeGifLayout.
        assertEquals(View.GONE, home.homeGifLayout.getVisibility());
        assertEquals(View.VISIBLE, home.homeGalleryLayout.getVisibility());
    }

    @Test
    public void galleryTapOpensTheSlideshowAtThePosition() {
        Activity_Home home = launch();
        ((GalleryViewHolder) holder(home.homeGalleryList, 1)).image.performClick();
        assertEquals(1, started(home, SlideImageActivity.class).getIntExtra("POSITION_ID", -1));
        // The tap publishes the gallery list as the slideshow's current list and keeps image type
        // "P".
        assertSame(AppConfig.galleryList, AppConfig.currentList);
        assertEquals("P", AppConfig.itemType);
    }

    @Test
    public void lockedItemAsksForTheRewardThenOpens() {
        Activity_Home home = launch();
        ItemData locked = (ItemData) AppConfig.galleryList.get(2);
        // Item 2 is premium in the test data, so its first tap must go through the reward.
        assertEquals(1, locked.premium);
        ((GalleryViewHolder) holder(home.homeGalleryList, 2)).image.performClick();
        // rewardRow names the row that asked for the reward.
        assertEquals("RVgallery", home.rewardRow);
        assertTrue(AdHelper.isUnlocked(locked.folder, locked.name));
        assertEquals(2, started(home, SlideImageActivity.class).getIntExtra("POSITION_ID", -1));
        // unlocked now: a second tap opens without the reward
        home.rewardRow = null;
        ((GalleryViewHolder) holder(home.homeGalleryList, 2)).image.performClick();
        assertNull(home.rewardRow);
        started(home, SlideImageActivity.class);
        // with saveUnlocked off the reward opens the item but records nothing
        AppConfig.unlockedItems.clear();
        AppConfig.saveUnlocked = false;
        ((GalleryViewHolder) holder(home.homeGalleryList, 2)).image.performClick();
        assertFalse(AdHelper.isUnlocked(locked.folder, locked.name));
        started(home, SlideImageActivity.class);
    }

    @Test
    public void messageTapOpensTheMessageSlider() {
        Activity_Home home = launch();
        ((MessageViewHolder) holder(home.homeMessageList, 3)).messageBox.performClick();
        Intent intent = started(home, SlideMesgActivity.class);
        assertEquals(3, intent.getIntExtra("POSITION_ID", -1));
        // Home message taps ask the slider to hide suggestions.
        assertTrue(intent.getBooleanExtra("HIDE_SUGGEST", false));
        assertSame(AppConfig.messageList, AppConfig.currentList);
    }

    @Test
    public void todayGreetingFollowsTheHour() {
        // The hours are the edges of each band: 5-11 gives today_gm, 12-16 today_ga, 17-19
        // today_ge, and 20 through 4 today_gn.
        int[] hours = {4, 5, 11, 12, 16, 17, 19, 20, 23};
        int[] greetings = {R.string.today_gn, R.string.today_gm, R.string.today_gm, R.string.today_ga,
                R.string.today_ga, R.string.today_ge, R.string.today_ge, R.string.today_gn, R.string.today_gn};
        // Mode 1 picks the greeting by hour; mode 0 below shows the fixed "Today Selection".
        AppConfig.todayGreetingMode = 1;
        for (int i = 0; i < hours.length; i++) {
            // The hour is set before each launch because the greeting is chosen while the activity
            // is built.
            AppConfig.currentHour = hours[i];
            Activity_Home home = launch();
            assertEquals("hour " + hours[i], home.getString(greetings[i]), text(home, R.id.tv_today));
        }
        AppConfig.todayGreetingMode = 0;
        assertEquals("Today Selection", text(launch(), R.id.tv_today));
        // With showToday off the today block is GONE and the banner is shown.
        AppConfig.showToday = false;
        Activity_Home home = launch();
        assertEquals(View.GONE, home.todayLayout.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void eachCategoryOpOpensItsList() {
        Activity_Home home = launch();
        home.findViewById(R.id.button_more_holiday).performClick();
        // More on holidays passes IS_CATITEM false and hands over both holiday lists through
        // AppConfig, so the items screen needs no fetch.
        assertFalse(started(home, Activity_CategoryItem.class).getBooleanExtra("IS_CATITEM", true));
        assertSame(AppConfig.holidayList, AppConfig.categoryItems);
        assertSame(AppConfig.holidayExtraList, AppConfig.secondaryList);
        home.findViewById(R.id.button_message).performClick();
        started(home, NavigationDrawerMain.class);
        // The message button switches the item type to "M" before opening the drawer screen.
        assertEquals("M", AppConfig.itemType);
        home.findViewById(R.id.button_gif).performClick();
        Intent intent = started(home, Wallpaper4KDetailsActivity.class);
        assertEquals("live", intent.getStringExtra("imgType"));
        // The list travels as a Serializable extra, so equals compares contents, not identity.
        assertEquals(AppConfig.liveList, intent.getSerializableExtra("array"));
    }

    private static String sharedText(Activity_Home home) {
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps a send intent in a chooser; the text sits on the inner intent under
        // EXTRA_INTENT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareBuildsTheTextAndSettingsOpens() {
        Activity_Home home = launch();
        // Expected text: share_app, a newline, the app name in quotes, a newline, then shareLink.
        String text = home.getString(R.string.share_app) + "\n\"" + home.getString(R.string.app_name) + "\"\n" + AppConfig.shareLink;
        home.findViewById(R.id.button_share).performClick();
        assertEquals(text, sharedText(home));
        shadowOf(home).clickMenuItem(R.id.menu_shareapp);
        assertEquals(text, sharedText(home));
        shadowOf(home).clickMenuItem(R.id.menu_settings);
        started(home, Activity_Settings.class);
    }

    @Test
    public void wallTapOpensTheDetailsScreenAndItsSetAction() {
        Activity_Home home = launch();
        ((WallAdapter.ThumbHolder) holder(home.homeWallList, 1)).image.performClick();
        Intent intent = started(home, Wallpaper4KDetailsActivity.class);
        // The details screen reads "POSITION", not the "POSITION_ID" the slideshows use.
        assertEquals(1, intent.getIntExtra("POSITION", -1));
        assertEquals("photo", intent.getStringExtra("imgType"));
        assertEquals(AppConfig.wallList, intent.getSerializableExtra("array"));
        Wallpaper4KDetailsActivity details = Robolectric.buildActivity(Wallpaper4KDetailsActivity.class, intent).setup().get();
        assertEquals(((WallpaperItem) AppConfig.wallList.get(1)).imageName, details.toolbar.getTitle().toString());
        // Next moves from wall 1 to wall 2, so set passes wall 2's imageUrl as the wallpaper URI.
        details.findViewById(R.id.btn_next).performClick();
        details.findViewById(R.id.btn_set).performClick();
        Intent set = shadowOf(details).getNextStartedActivity();
        assertEquals(SetAsWallpaperActivity.class.getName(), set.getComponent().getClassName());
        List<?> walls = AppConfig.wallList;
        assertEquals(Uri.parse(((WallpaperItem) walls.get(2)).imageUrl), set.getParcelableExtra("WALLPAPER_IMAGE_URI"));
    }

    @Test
    public void todayImageTapOpensTheTodaySlideshow() {
        Activity_Home home = launch();
        home.findViewById(R.id.iv_today).performClick();
        assertEquals(0, started(home, SlideImageActivity.class).getIntExtra("POSITION_ID", -1));
        assertSame(AppConfig.todayList, AppConfig.currentList);
        assertSame(AppConfig.todayExtraList, AppConfig.secondaryList);
    }

    @Test
    public void backAndMenuExitFinish() {
        Activity_Home home = launch();
        // A full down and up pair of the back key is what finishes home.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        home = launch();
        shadowOf(home).clickMenuItem(R.id.menu_exit);
        assertTrue(home.isFinishing());
    }

    @Test
    public void resumeRefreshesTheRowsOnce() {
        Activity_Home home = launch();
        // A one-element array lets the anonymous observer count calls.
        int[] changes = new int[1];
        home.homeGalleryList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Both flags are consumed on the first resume. The second resume finds them false, so the
        // gallery adapter reports exactly one change.
        AppConfig.refreshImageRows = AppConfig.refreshMessageRows = true;
        controller.pause().resume();
        assertFalse(AppConfig.refreshImageRows);
        assertFalse(AppConfig.refreshMessageRows);
        controller.pause().resume();
        assertEquals(1, changes[0]);
    }

    @Test
    public void aRestoredHomeRestartsFromTheSplash() {
        // setup with a Bundle acts as a restore from saved state; home then finishes and starts
        // the splash. destroy releases the activity afterwards.
        controller = Robolectric.buildActivity(Activity_Home.class).setup(new Bundle());
        assertTrue(controller.get().isFinishing());
        started(controller.get(), Activity_Splash.class);
        controller.destroy();
    }
}
