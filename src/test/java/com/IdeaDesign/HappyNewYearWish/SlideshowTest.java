/*
 * Exercises the image and message sliders, the zoom screen, the wallpaper screen and favourites
 * under Robolectric. Each test puts its own items into AppConfig.currentList and secondaryList
 * using the image and mesg helpers. It then opens a screen through open, which also runs the main
 * looper so posted work has happened. setUp saves those static lists and the back-ad and item-type
 * settings, and tearDown writes them back so one test's lists don't reach the next. Wallpapers
 * replaces WallpaperManager.setBitmap only in the test that names it in @Config, recording what
 * would have been applied.
 */
package com.IdeaDesign.HappyNewYearWish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.Activity.PinchZoom;
import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import app.ads.FavoriteFragment;
import app.core.AppConfig;
import model.ItemData;

@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {
    /**
     * These hold the values of the shared AppConfig statics, saved before each test and written
     * back after it.
     */
    private ArrayList current, secondary;
    private boolean backAd;
    private String itemType;

    /** Records setBitmap (Robolectric's own WallpaperManager shadow needs SDK 36 classes). */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * The last bitmap and flag passed to setBitmap. They are static so the test can read them
         * through the class without reaching the shadow instance.
         */
        static Bitmap bitmap;
        static int which;

        @Implementation
        protected int setBitmap(Bitmap b, Rect visibleCrop, boolean allowBackup, int which) {
            bitmap = b;
            Wallpapers.which = which;
            return 1;
        }
    }

    @Before
    public void setUp() {
        current = AppConfig.currentList;
        secondary = AppConfig.secondaryList;
        backAd = AppConfig.showAdOnBack;
        itemType = AppConfig.itemType;
        TestSupport.useServer();
    }

    @After
    public void tearDown() {
        AppConfig.currentList = current;
        AppConfig.secondaryList = secondary;
        AppConfig.showAdOnBack = backAd;
        AppConfig.itemType = itemType;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ArrayList list(ItemData... items) {
        // Copies into an ArrayList because Arrays.asList is fixed-size, and these lists are handed
        // to the screens as AppConfig lists.
        return new ArrayList<>(Arrays.asList(items));
    }

    private static ItemData image(String type, String folder, String name) {
        ItemData i = new ItemData();
        i.type = type;
        i.folder = folder;
        i.name = name;
        return i;
    }

    private static ItemData mesg(String text, String author, String source) {
        ItemData i = new ItemData();
        i.message = text;
        i.author = author;
        i.source = source;
        i.meaning = "-";
        return i;
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup takes the activity through create, start and resume. idle then runs work it posted
        // to the main thread.
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    private static Uri fullImage() {
        return Uri.parse(AppConfig.baseUrl + AppConfig.fitImagePath + "ny/1.png");
    }

    private static SlideImageActivity slider(int position) {
        // Only the position goes in the intent. The tests set AppConfig.currentList before calling
        // this.
        return open(SlideImageActivity.class, new Intent().putExtra("POSITION_ID", position));
    }

    private static String share(Activity a) {
        shadowOf(a).clickMenuItem(R.id.menu_share);
        // getNextStartedActivity pops the chooser, so each call reads the share just triggered.
        // The message is the EXTRA_TEXT of the intent wrapped inside it.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void imageSliderOpensAtPositionOnTheCallersList() {
        TestSupport.loadConfig();
        ActivityController<Activity_Home> controller = Robolectric.buildActivity(Activity_Home.class).setup();
        Activity_Home home = controller.get();
        Activity_Home.openSlideShow(home, 3, "RVgallery");
        // Home is paused and stopped as if the slider covered it. The started intent is then
        // replayed into a real slider.
        controller.pause().stop();
        Intent intent = shadowOf(home).getNextStartedActivity();
        SlideImageActivity s = open(SlideImageActivity.class, intent);
        assertEquals(3, s.imagePager.getCurrentItem());
        assertEquals(AppConfig.galleryList.size(), s.pagerAdapter.getItemCount());
        ItemData item = (ItemData) AppConfig.galleryList.get(3);
        assertTrue(s.currentImageUrl().endsWith("/" + item.folder + "/" + item.name));
        // A position equal to the list size, or a negative one, falls outside the list, and the
        // pager opens at 0. The same intent is reused with POSITION_ID overwritten.
        for (int p : new int[] {AppConfig.galleryList.size(), -1}) {
            assertEquals(0, open(SlideImageActivity.class, intent.putExtra("POSITION_ID", p)).imagePager.getCurrentItem());
        }
    }

    @Test
    public void aSuggestionTapShowsTheSuggestionListAtThatIndex() {
        AppConfig.currentList = list(image("N", "ny", "1.png"), image("N", "ny", "2.png"));
        AppConfig.secondaryList = list(image("N", "love", "1.png"), image("N", "love", "2.png"), image("N", "love", "3.png"));
        SlideImageActivity s = slider(0);
        RecyclerView strip = s.findViewById(R.id.rv_suggest_today);
        // Tapping suggestion 2 moves the slider onto the suggestion list itself: currentList
        // becomes the same object as secondaryList, the pager shows its 3 items and opens at index
        // 2.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertSame(AppConfig.secondaryList, AppConfig.currentList);
        assertEquals(3, s.pagerAdapter.getItemCount());
        assertEquals(2, s.imagePager.getCurrentItem());
    }

    @Test
    public void shareTextHasSourceAndAuthorUnlessToggledOff() {
        AppConfig.currentList = list(mesg("Hi", "Y", "X"), mesg("Yo", "B", "null"), mesg("Ok", "", ""));
        AppConfig.secondaryList = null;
        SlideMesgActivity s = open(SlideMesgActivity.class, new Intent());
        // The message sits between the quote marks, then comes a dash and the source, then the
        // author in parentheses after a blank line. A source equal to the string null, or empty
        // fields, are dropped. So item 1 has no dash and item 2 is the quote alone.
        assertEquals("❝ Hi ❞ —X\n\n(Y)", share(s));
        s.imagePager.setCurrentItem(1, false);
        assertEquals("❝ Yo ❞\n\n(B)", share(s));
        // menu_sub drops the author from later shares without moving the page. The source stays,
        // as the return to item 0 shows.
        shadowOf(s).clickMenuItem(R.id.menu_sub);
        assertEquals(1, s.imagePager.getCurrentItem());
        assertEquals("❝ Yo ❞", share(s));
        s.imagePager.setCurrentItem(0, false);
        assertEquals("❝ Hi ❞ —X", share(s));
        s.imagePager.setCurrentItem(2, false);
        assertEquals("❝ Ok ❞", share(s));
    }

    @Test
    public void backWithTheAdEnabledFinishesThroughTheAdCallback() {
        AppConfig.showAdOnBack = true;
        AppConfig.currentList = list(image("N", "ny", "1.png"));
        Activity image = slider(0);
        // The list is swapped between the two opens, so the message slider gets a message item
        // while the image slider keeps its image.
        AppConfig.currentList = list(mesg("Hi", "Y", "X"));
        for (Activity a : new Activity[] {image, open(SlideMesgActivity.class, new Intent())}) {
            a.onBackPressed();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void zoomButtonsScaleTheImageAndOneFingerDragsIt() {
        PinchZoom z = open(PinchZoom.class, new Intent().putExtra("ZOOM_IMAGE_URI",
                fullImage()));
        ImageView img = z.findViewById(R.id.imageView);
        img.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        ZoomControls zoom = z.findViewById(R.id.zoomControls);
        // zoomIn and zoomOut are the ids of ZoomControls' own buttons in the android package,
        // looked up by name.
        View in = zoom.findViewById(z.getResources().getIdentifier("zoomIn", "id", "android"));
        View out = zoom.findViewById(z.getResources().getIdentifier("zoomOut", "id", "android"));
        float[] m = new float[9];
        in.performClick();
        img.getImageMatrix().getValues(m);
        // One zoom-in step scales by 1.25, and one zoom-out step brings the scale back to 1.
        assertEquals(1.25f, m[Matrix.MSCALE_X], 0.001f);
        out.performClick();
        img.getImageMatrix().getValues(m);
        assertEquals(1f, m[Matrix.MSCALE_X], 0.001f);
        float x = m[Matrix.MTRANS_X];
        // A single-finger drag from x 10 to x 30 must shift the translation by exactly the 20
        // pixels moved.
        img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        img.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 10, 0));
        img.getImageMatrix().getValues(m);
        assertEquals(x + 20, m[Matrix.MTRANS_X], 0.001f);
    }

    @Test
    public void tappingTheImageTogglesTheSheetAndTheActionBar() {
        AppConfig.currentList = list(image("N", "ny", "1.png"));
        SlideImageActivity s = slider(0);
        View img = s.imagePager.findViewById(R.id.img_item);
        img.performClick();
        idle();
        // The first tap hides both the bottom sheet and the action bar. The second brings the
        // sheet back collapsed and shows the bar again.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, s.sheet.getState());
        assertFalse(s.getSupportActionBar().isShowing());
        img.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, s.sheet.getState());
        assertTrue(s.getSupportActionBar().isShowing());
    }

    @Test
    public void sheetActionsOpenZoomAndWallpaperWithThePageImage() {
        AppConfig.currentList = list(image("N", "ny", "1.png"), image("A", "love", "2.png"));
        SlideImageActivity s = slider(1);
        // Page 1 holds folder love and file 2.png, so zoom and wallpaper must both receive the
        // cropImagePath URI for love/2.png.
        Uri uri = Uri.parse(AppConfig.baseUrl + AppConfig.cropImagePath + "love/2.png");
        s.findViewById(R.id.button_zoom).performClick();
        Intent zoom = shadowOf(s).getNextStartedActivity();
        assertEquals(PinchZoom.class.getName(), zoom.getComponent().getClassName());
        assertEquals(uri, zoom.getParcelableExtra("ZOOM_IMAGE_URI"));
        s.findViewById(R.id.button_wallpaper).performClick();
        Intent wall = shadowOf(s).getNextStartedActivity();
        assertEquals(SetAsWallpaperActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals(uri, wall.getParcelableExtra("WALLPAPER_IMAGE_URI"));
    }

    @Test
    @Config(shadows = Wallpapers.class)
    public void wallpaperGetsTheCroppedBitmapForTheChosenScreen() {
        SetAsWallpaperActivity w = open(SetAsWallpaperActivity.class, new Intent().putExtra("WALLPAPER_IMAGE_URI",
                fullImage()));
        // The crop view's bitmap arrives later, so the looper is pumped until it is set.
        TestSupport.idleUntil(() -> w.cropImageView.bitmap != null);
        w.findViewById(R.id.button_set).performClick();
        // Row 1 of the chooser is expected to apply the wallpaper to the lock screen only.
        w.chooserDialog.getListView().performItemClick(null, 1, 1);
        assertEquals(WallpaperManager.FLAG_LOCK, Wallpapers.which);
        Rect frame = w.cropImageView.frame;
        assertEquals(frame.width(), Wallpapers.bitmap.getWidth());
        assertEquals(frame.height(), Wallpapers.bitmap.getHeight());
        // The applied bitmap matches the crop frame, and that frame is narrower than the loaded
        // image. This shows the cropped region was set, not the whole picture.
        assertTrue(frame.width() < w.cropImageView.bitmap.getWidth());
        // Two seconds of looper time let the delayed confirmation toast and the finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Wallpaper applied", ShadowToast.getTextOfLatestToast());
        assertTrue(w.isFinishing());
    }

    @Test
    public void aFavouriteFromTheSliderShowsInFavourites() {
        AppConfig.currentList = list(image("N", "ny", "1.png"), image("N", "ny", "2.png"));
        SlideImageActivity s = slider(1);
        // After two taps on page 1, the favourites page must hold exactly one entry, 2.png.
        s.findViewById(R.id.button_favorite).performClick();
        s.findViewById(R.id.button_favorite).performClick();
        NavigationDrawerMain main = open(NavigationDrawerMain.class, new Intent());
        // Drawer item 59 opens the favourites page, which is found by its tag once the transaction
        // has been executed.
        main.drawerFragment.selectItem(59);
        main.getFragmentManager().executePendingTransactions();
        FavoriteFragment f = (FavoriteFragment) main.getFragmentManager().findFragmentByTag("fragment_favorite");
        assertEquals(1, f.favorites.size());
        assertEquals("2.png", ((ItemData) f.favorites.get(0)).name);
        assertEquals(View.INVISIBLE, f.emptyView.getVisibility());
        assertSame(f.adapter, f.recyclerView.getAdapter());
    }

    @Test
    public void screensWithoutTheirDataClose() {
        // An empty list, or a screen opened without its image URI extra, makes the screen finish
        // straight away.
        AppConfig.currentList = new ArrayList();
        assertTrue(slider(0).isFinishing());
        assertTrue(open(SlideMesgActivity.class, new Intent()).isFinishing());
        assertTrue(open(PinchZoom.class, new Intent()).isFinishing());
        assertTrue(open(SetAsWallpaperActivity.class, new Intent()).isFinishing());
    }
}
