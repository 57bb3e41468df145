/*
 * Drives the navigation-drawer screen under Robolectric: each test loads the config from the local
 * content server, builds the activity, then taps drawer rows, menu items or the back key and
 * checks the page, started intent or toast that follows. The helpers pick and settle pump the main
 * looper themselves, because list rows and the drawer slide only advance when queued work runs.
 * AppConfig flags and the ImageLoader singleton are static and shared between tests, so tearDown
 * restores them. The pinch-zoom test relies on that reset to install its own loader configuration.
 */
package com.IdeaDesign.HappyNewYearWish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.CalbeRio.HappyNewYearWish.GreetingCards.WishesMessages.Activity_Billing;
import com.CalbeRio.HappyNewYearWish.GreetingCards.WishesMessages.NavigationDrawerMain;
import com.CalbeRio.HappyNewYearWish.GreetingCards.WishesMessages.PinchZoom;
import com.app.wallpaper.greetings.Activity.Activity_Privacy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ads.AboutFragment;
import app.ads.CategoryFragment;
import app.ads.FavoriteFragment;
import app.ads.LatestFragment;
import app.core.AppConfig;
import drawer.DrawerAdapter;

@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {
    @After
    public void tearDown() {
        // The ads test sets this static flag, so it is put back to false here. The loader is
        // destroyed when initialised so that a later init call can apply a new configuration.
        AppConfig.adsRemoved = false;
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /**
     * Loads the config before the activity is created so AppConfig is already filled when the
     * drawer builds. It returns the activity after create, start and resume.
     */
    private static NavigationDrawerMain start() {
        TestSupport.loadConfig();
        return Robolectric.buildActivity(NavigationDrawerMain.class).setup().get();
    }

    /** Taps a drawer row; returns the page then shown. */
    private static Fragment pick(NavigationDrawerMain main, int position) {
        RecyclerView list = main.navigationDrawerFragment.drawerList;
        // RecyclerView binds only rows near the visible area, so a far row such as 23 has no view
        // holder until the scroll has been laid out. idleUntil pumps the looper until it has one.
        list.scrollToPosition(position);
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click commits the fragment change asynchronously. Running it now lets
        // findFragmentById see the new page.
        main.getFragmentManager().executePendingTransactions();
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    /** The drawer slides only while frames are drawn. */
    private static void settle(NavigationDrawerMain main) {
        // 40 steps of 50 ms give two seconds of main-looper time. Calling computeScroll after each
        // step moves the drawer one step further.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.navigationDrawerFragment.drawerLayout.computeScroll();
        }
    }

    @Test
    public void drawerRowsOpenTheirPages() {
        NavigationDrawerMain main = start();
        assertTrue(pick(main, 1) instanceof FavoriteFragment);
        assertTrue(pick(main, 0) instanceof LatestFragment);
        Fragment page = pick(main, 2);
        // Category rows sit one above their number: row 2 is category 1 with the plain tag, while
        // row 23 gives category 22 and the tag with the 22 suffix.
        assertEquals("fragment_category", page.getTag());
        assertEquals("1", ((CategoryFragment) page).pageParam);
        page = pick(main, 23);
        assertEquals("fragment_category22", page.getTag());
        assertEquals("22", ((CategoryFragment) page).pageParam);
        assertTrue(pick(main, 25) instanceof AboutFragment);
        // Row 24 starts an activity instead of swapping the page, so the returned fragment is
        // ignored and the started intent is checked.
        pick(main, 24);
        assertEquals(Activity_Privacy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChosenPageSurvivesARecreation() {
        TestSupport.loadConfig();
        ActivityController<NavigationDrawerMain> controller = Robolectric.buildActivity(NavigationDrawerMain.class).setup();
        // Row 3 maps to category 2. After recreate, the restored page must still carry that
        // parameter and the adapter must still mark row 3 as selected.
        pick(controller.get(), 3);
        NavigationDrawerMain main = controller.recreate().get();
        main.getFragmentManager().executePendingTransactions();
        assertEquals("2", ((CategoryFragment) main.getFragmentManager().findFragmentById(R.id.container)).pageParam);
        assertEquals(3, ((DrawerAdapter) main.navigationDrawerFragment.drawerList.getAdapter()).selectedPosition);
    }

    @Test
    public void removeAdsOpensBillingAndThePurchaseStaysUnpaid() {
        NavigationDrawerMain main = start();
        shadowOf(main).clickMenuItem(R.id.menu_noads);
        assertEquals(Activity_Billing.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Activity_Billing is built directly, not taken from main's queue. Its buy button is
        // expected to leave the purchase unpaid, so the flag stays false and the not-completed
        // toast shows.
        Robolectric.buildActivity(Activity_Billing.class).setup().get().buyButton.performClick();
        assertFalse(AppConfig.adsRemoved);
        assertEquals("Purchase not completed.", ShadowToast.getTextOfLatestToast());

        // once ads are removed the menu entry only says so
        AppConfig.adsRemoved = true;
        shadowOf(main).clickMenuItem(R.id.menu_noads);
        // The first click's intent was already popped above, and the billing screen was built
        // separately. A null here therefore means the second click started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("You already Purchased Ads Removal. ^_^", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndRate() {
        NavigationDrawerMain main = start();
        shadowOf(main).clickMenuItem(R.id.menu_shareapp);
        // The share item starts a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT, with the share link as the text's last line.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + AppConfig.shareLink));
        shadowOf(main).clickMenuItem(R.id.menu_rateapp);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(AppConfig.marketUrl, rate.getDataString());
    }

    @Test
    public void backClosesTheDrawerBeforeLeaving() {
        NavigationDrawerMain main = start();
        // The drawer is open once it has settled after start. The first back press only closes it,
        // and the second one finishes the activity.
        settle(main);
        assertTrue(main.navigationDrawerFragment.isDrawerOpen());
        main.onBackPressed();
        settle(main);
        assertFalse(main.navigationDrawerFragment.isDrawerOpen());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pinchZoomLoadsTheChosenImageAndCloses() {
        TestSupport.useServer();
        String[] asked = new String[1];
        Application app = RuntimeEnvironment.getApplication();
        // Destroys any loader left by an earlier test so the init below is not ignored as a second
        // initialisation.
        tearDown();
        // PinchZoom's init keeps this one; its downloader notes the URL
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(app).imageDownloader(new BaseImageDownloader(app) {
            @Override
            public InputStream getStream(String uri, Object extra) throws IOException {
                asked[0] = uri;
                return super.getStream(uri, extra);
            }
        }).build());
        // Position 1 picks the second entry of both arrays, so the expected request is category ny
        // with file 2.png under imagesPath.
        Intent intent = new Intent(app, PinchZoom.class)
                .putExtra("ZOOM_IMAGE_URL", new String[]{"1.png", "2.png"})
                .putExtra("ZOOM_IMAGE_CATEGORY", new String[]{"day", "ny"})
                .putExtra("POSITION_ID", 1);
        PinchZoom zoom = Robolectric.buildActivity(PinchZoom.class, intent).setup().get();
        // The image is fetched in the background, so the looper is pumped until the downloader has
        // recorded a URL.
        TestSupport.idleUntil(() -> asked[0] != null);
        assertEquals(AppConfig.baseUrl + AppConfig.imagesPath + "ny/2.png", asked[0]);
        zoom.closeButton.performClick();
        assertTrue(zoom.isFinishing());
    }
}
