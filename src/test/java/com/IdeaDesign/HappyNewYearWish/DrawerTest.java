/*
 * Robolectric tests for the navigation-drawer screen and the screens its rows, category lists and
 * item grids open. AppConfig is static and shared by all tests, so setUp fixes the item type and
 * turns native ads off, and tearDown puts back every flag a test may change. open stores the
 * activity in main, and tap, row, shown, animate and drawerOpen all read main, so each test calls
 * open first. layOut scrolls a RecyclerView until the wanted position is bound; tap, row and cell
 * look up view holders only after it. opened takes the next started intent, checks its target
 * class and returns its slideshow position.
 */
package com.IdeaDesign.HappyNewYearWish;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.Activity_CategoryItem;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Privacy;
import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AboutFragment;
import app.ads.CategoryFragment;
import app.ads.FavoriteFragment;
import app.ads.LatestFragment;
import app.core.AppConfig;
import app.data.FavoriteStore;
import app.home.AdContainerViewHolder;
import app.home.ImageListAdapter;
import app.home.MessageViewHolder;
import app.model.ItemRecord;
import model.ItemData;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private NavigationDrawerMain main;

    @Before
    public void setUp() {
        TestSupport.loadConfig();
        // Image type and no native ads mean grid position n is item n; adRowsShiftTheItemATapOpens
        // turns ads on itself.
        AppConfig.itemType = "P";
        AppConfig.nativeAdsEnabled = false;
    }

    @After
    public void tearDown() {
        AppConfig.itemType = "P";
        AppConfig.unlockedItems.clear();
        // Tests set these static flags, and without resetting them the values would leak into the
        // next test.
        AppConfig.nativeAdsEnabled = AppConfig.destroyAdsOnRecycle = false;
        // Some tests point AppConfig.baseUrl at a closed local port, so the server setting is
        // restored through TestSupport after every test.
        TestSupport.useServer();
    }

    private ActivityController<NavigationDrawerMain> open() {
        // setup() takes the activity through create, start and resume, so the drawer and the first
        // fragment exist on return.
        ActivityController<NavigationDrawerMain> controller = Robolectric.buildActivity(NavigationDrawerMain.class).setup();
        main = controller.get();
        return controller;
    }

    /** Taps drawer row position and lets the fragment transaction run. */
    private void tap(int position) {
        // Drawer rows such as 56 to 60 lie far down the list and have no view holder until
        // scrolled into place. executePendingTransactions makes the new fragment visible to
        // shown() straight away.
        layOut(main.drawerFragment.drawerList, position);
        row(position).performClick();
        main.getFragmentManager().executePendingTransactions();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers run layOut first.
        return main.drawerFragment.drawerList.findViewHolderForAdapterPosition(position).itemView;
    }

    private Fragment shown() {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Checks the screen a tap started; returns the slideshow position it was given. */
    private static int opened(Activity a, Class<?> screen) {
        Intent intent = next(a);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Defaults to -1, so a missing POSITION_ID fails the position checks instead of passing as
        // 0.
        return intent.getIntExtra("POSITION_ID", -1);
    }

    /** The drawer slides only as frames are drawn. */
    private void animate() {
        // 40 steps of 50 ms advance the main clock by 2 s. computeScroll runs after each step so
        // the drawer's slide moves forward with the clock.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            main.drawerFragment.drawerLayout.computeScroll();
        }
    }

    private boolean drawerOpen() {
        return main.drawerFragment.drawerLayout.isDrawerOpen(main.drawerFragment.containerView);
    }

    @Test
    public void eachDrawerPositionShowsItsScreen() {
        open();
        // At launch the screen is the wallpaper category page, titled with category_wallpaper.
        assertEquals(main.getString(R.string.category_wallpaper), main.toolbar.getTitle().toString());
        // The drawer opens by itself on first run, so it is animated fully open before the tap.
        // The tap on row 0 must close it again.
        animate();
        tap(0);
        animate();
        assertFalse(drawerOpen());
        assertTrue(shown() instanceof LatestFragment);
        tap(3);
        // The category fragment holds its drawer position as a string, "3" for row 3.
        assertEquals("3", ((CategoryFragment) shown()).pageParam);
        // Rows 56 to 60 are the fixed entries: settings, privacy, about, favourites and the market
        // link.
        tap(56);
        opened(main, Activity_Settings.class);
        // Index 0 of getCompoundDrawables is the left drawable, so the settings row must show an
        // icon there.
        assertNotNull(((TextView) row(56)).getCompoundDrawables()[0]);
        tap(57);
        opened(main, Activity_Privacy.class);
        tap(58);
        assertTrue(shown() instanceof AboutFragment);
        tap(59);
        assertTrue(shown() instanceof FavoriteFragment);
        // marketUrl is set just before row 60 is tapped, so the VIEW intent's data can be compared
        // with a known value.
        AppConfig.marketUrl = "https://example.com/x";
        tap(60);
        Intent link = next(main);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/x", link.getDataString());
    }

    @Test
    public void firstRunOpensTheDrawerAndOpeningItSavesTheLearnedFlag() {
        open();
        animate();
        // Fresh preferences hold no navigation_drawer_learned flag, so the drawer starts open.
        assertTrue(drawerOpen());
        navButton().performClick();
        animate();
        assertFalse(drawerOpen());
        navButton().performClick();
        animate();
        assertTrue(drawerOpen());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("navigation_drawer_learned", false));
    }

    @Test
    public void backClosesTheDrawerFirst() {
        open();
        animate();
        // The first back only closes the open drawer; only the second back finishes the activity.
        main.onBackPressed();
        animate();
        assertFalse(drawerOpen());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theScreenChosenSurvivesARecreation() {
        ActivityController<NavigationDrawerMain> controller = open();
        tap(58);
        // recreate() rebuilds the activity, so main must be reassigned. The helpers would
        // otherwise look at the destroyed instance.
        main = controller.recreate().get();
        assertTrue(shown() instanceof AboutFragment);
        assertEquals("About", main.toolbar.getTitle().toString());
    }

    @Test
    public void aCategoryPageListsTheServersCategoriesOfItsPageAndType() {
        open();
        // Names come from the served test data: page 1 of image categories gives these three, and
        // page 2 of message categories gives two.
        assertEquals(List.of("New Year Cards", "Love & Friends", "Lifestyle"), categories());
        // itemType is changed before the tap, so the new category fragment loads message
        // categories.
        AppConfig.itemType = "M";
        tap(2);
        assertEquals(List.of("Neujahrsgrüße", "Freundschaft"), categories());
    }

    @Test
    public void aCategoryTapOpensItsItemsAndAnItemTapTheSlideshow() {
        open();
        categories();
        ListView list = ((CategoryFragment) shown()).listView;
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = next(main);
        // True makes the items screen fetch its list from the server. The false case in
        // homesMoreButtonShowsItsListWithoutAServerCall shows a ready list instead.
        assertTrue(intent.getBooleanExtra("IS_CATITEM", false));
        Activity_CategoryItem items = Robolectric.buildActivity(Activity_CategoryItem.class, intent).setup().get();
        // The adapter is attached only when the fetch completes, so the test waits for it before
        // counting.
        TestSupport.idleUntil(() -> items.recyclerView.getAdapter() != null);
        assertEquals("New Year Cards", ((Toolbar) items.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(6, items.recyclerView.getAdapter().getItemCount());
        cell(items.recyclerView, 2).performClick(); // ny/3.png is locked: reward first
        // The reward completes inside the click here, so by this line the item is recorded as
        // unlocked and the slideshow has been started at position 2.
        assertTrue(AppConfig.unlockedItems.contains(new ItemRecord("ny", "3.png")));
        assertEquals(2, opened(items, SlideImageActivity.class));
        cell(items.recyclerView, 0).performClick();
        assertEquals(0, opened(items, SlideImageActivity.class));
        // Opening unlocked item 0 adds nothing, so the single entry from ny/3.png remains.
        assertEquals(1, AppConfig.unlockedItems.size());
    }

    @Test
    public void aLockedLatestItemAsksForTheRewardAnUnlockedOneOpens() {
        open();
        tap(0);
        RecyclerView grid = ((LatestFragment) shown()).recyclerView;
        TestSupport.idleUntil(() -> grid.getAdapter() != null);
        cell(grid, 0).performClick();
        assertEquals(0, opened(main, SlideImageActivity.class));
        // Item 0 is not locked, so it opens directly and records nothing.
        assertTrue(AppConfig.unlockedItems.isEmpty());
        cell(grid, 2).performClick(); // day/3.png is locked
        assertTrue(AppConfig.unlockedItems.contains(new ItemRecord("day", "3.png")));
        assertEquals(2, opened(main, SlideImageActivity.class));
    }

    @Test
    public void favouritesListTheStoreOrShowTheEmptyLabel() {
        open();
        tap(59);
        FavoriteFragment fav = (FavoriteFragment) shown();
        assertEquals(View.VISIBLE, fav.emptyView.getVisibility());
        assertEquals(0, fav.recyclerView.getAdapter().getItemCount());
        // A separate FavoriteStore adds the items. Leaving favourites and coming back builds a new
        // fragment, which lists the two stored entries.
        FavoriteStore store = new FavoriteStore(main);
        store.add((ItemData) AppConfig.galleryList.get(0));
        store.add((ItemData) AppConfig.galleryList.get(1));
        tap(0);
        tap(59);
        fav = (FavoriteFragment) shown();
        // With items present the empty label is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, fav.emptyView.getVisibility());
        assertEquals(2, fav.recyclerView.getAdapter().getItemCount());
        cell(fav.recyclerView, 1).performClick();
        assertEquals(1, opened(main, SlideImageActivity.class));
        // The tap hands the fragment's favourites list itself to the slideshow through
        // AppConfig.currentList.
        assertSame(fav.favorites, AppConfig.currentList);
    }

    @Test
    public void aboutShowsTheVersionAndTheDisclaimer() {
        open();
        tap(58);
        View about = shown().getView();
        // The label joins "Version", versionName, versionSuffix and a trailing "G"; for example
        // "1.2" and "b" give "Version 1.2bG".
        assertEquals("Version " + AppConfig.versionName + AppConfig.versionSuffix + "G",
                ((TextView) about.findViewById(R.id.text_version)).getText().toString());
        WebView web = about.findViewById(R.id.webView1);
        // The disclaimer is loaded as data, so it is checked through the shadow's last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Disclaimer"));
    }

    @Test
    public void homesMoreButtonShowsItsListWithoutAServerCall() {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        home.findViewById(R.id.button_more_hrec_mesg).performClick();
        Intent intent = next(home);
        assertFalse(intent.getBooleanExtra("IS_CATITEM", true));
        // baseUrl is made unreachable before the items screen exists. A full list therefore shows
        // it was taken from memory, not from a request.
        AppConfig.baseUrl = "http://127.0.0.1:1";
        Activity_CategoryItem items = Robolectric.buildActivity(Activity_CategoryItem.class, intent).setup().get();
        assertEquals(AppConfig.hrecMessageList.size(), items.recyclerView.getAdapter().getItemCount());
        layOut(items.recyclerView, 1);
        ((MessageViewHolder) items.recyclerView.findViewHolderForAdapterPosition(1)).messageBox.performClick();
        assertEquals(1, opened(items, SlideMesgActivity.class));
    }

    @Test
    public void failedLoadsCloseTheirDialogsAndBindNothing() {
        // The base URL is unreachable before open, so the category load at launch fails along with
        // every later load.
        AppConfig.baseUrl = "http://127.0.0.1:1";
        open();
        ListView categories = ((CategoryFragment) shown()).listView;
        AppConfig.itemType = "M";
        AppConfig.latestType = null;
        tap(0);
        LatestFragment latest = (LatestFragment) shown();
        // The wait ends only when the progress dialog closes, so a failure that left it showing
        // would hang the test here.
        TestSupport.idleUntil(() -> !latest.progressDialog.isShowing());
        assertNull(latest.recyclerView.getAdapter());
        assertNull(categories.getAdapter());
        Activity_CategoryItem items = Robolectric.buildActivity(Activity_CategoryItem.class,
                new Intent().putExtra("IS_CATITEM", true)).setup().get();
        // The items screen opened with IS_CATITEM true fetches, fails, and must close the dialog
        // it showed.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(items.recyclerView.getAdapter());
    }

    @Test
    public void adRowsShiftTheItemATapOpens() {
        // Ads insert rows into the grid. With position 4 an ad row, the cell at grid position 5 is
        // item 4.
        AppConfig.nativeAdsEnabled = true;
        open();
        tap(0);
        RecyclerView grid = ((LatestFragment) shown()).recyclerView;
        TestSupport.idleUntil(() -> grid.getAdapter() != null);
        cell(grid, 5).performClick(); // position 4 is an ad row
        assertEquals(4, opened(main, SlideImageActivity.class));
    }

    @Test
    public void aRecycledAdRowLeavesTheBannerOfAnotherRow() {
        // Ad rows share one banner view here, and recycling decides when that banner is destroyed.
        AppConfig.nativeAdsEnabled = AppConfig.destroyAdsOnRecycle = true;
        open();
        ImageListAdapter adapter = new ImageListAdapter(main, new ArrayList<>(AppConfig.galleryList));
        // View type 1 builds ad container holders, as the cast to AdContainerViewHolder below
        // shows.
        RecyclerView.ViewHolder first = adapter.createViewHolder(new FrameLayout(main), 1);
        RecyclerView.ViewHolder second = adapter.createViewHolder(new FrameLayout(main), 1);
        // With an interval of 4, for example, rows 0-3 are items, 4 is an ad, 5-8 are items and 9
        // is the next ad. These two binds therefore hit the first and second ad rows, and the
        // banner ends up in the second.
        adapter.bindViewHolder(first, AppConfig.photoAdInterval);
        adapter.bindViewHolder(second, 2 * AppConfig.photoAdInterval + 1);
        // Recycling a row that no longer holds the banner leaves it in place. Recycling its holder
        // destroys it and clears the field.
        adapter.onViewRecycled(first);
        assertSame(((AdContainerViewHolder) second).adContainer, adapter.bannerAd.getParent());
        adapter.onViewRecycled(second);
        assertNull(adapter.bannerAd);
    }

    private List<String> categories() {
        ListView list = ((CategoryFragment) shown()).listView;
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        // After the adapter appears, one more 50 ms step lets the ListView lay out its rows. Only
        // laid-out children are read, which means only the visible categories.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_category)).getText().toString());
        }
        return names;
    }

    private static void layOut(RecyclerView list, int position) {
        // The holder is read right after these passes and is null until the row is laid out.
        for (int i = 0; i < 3; i++) { // the second pass settles the scroll
            list.scrollToPosition(position);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static View cell(RecyclerView grid, int position) {
        layOut(grid, position);
        // The click target is the item view inside the cell, not the holder's root view.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item);
    }

    private View navButton() {
        // The loop has no bound of its own. It relies on the toolbar having a navigation
        // ImageButton, and returns the first ImageButton child.
        for (int i = 0; ; i++) {
            if (main.toolbar.getChildAt(i) instanceof ImageButton) {
                return main.toolbar.getChildAt(i);
            }
        }
    }
}
