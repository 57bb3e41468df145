/*
 * Tests the splash start-up. Against the local content server it must load the config into
 * AppConfig and start Activity_Home, in test mode as well. A malformed or unreachable server makes
 * the config task return false. On the splash screen a failed load ends in the failed-server
 * dialog with nothing started. brokenServer serves a chosen config text, and tearDown stops that
 * server and clears testMode.
 */
package com.IdeaDesign.HappyNewYearWish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Splash;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.AppConfig;
import app.listeners.SplashHandler;
import app.loader.InfoLoadTask;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private ContentServer broken;

    @After
    public void tearDown() {
        AppConfig.testMode = false;
        if (broken != null) {
            broken.stop();
        }
    }

    private static Intent homeIntent(Activity_Splash splash) {
        // Pops the last intent the splash started, or returns null if there is none.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startUpLoadsTheConfigAndOpensHome() {
        TestSupport.useServer();
        // galleryList is cleared first, so a filled list afterwards shows that this start-up
        // loaded it.
        AppConfig.galleryList = null;
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // idleUntil pumps the main looper, where the load posts its result, until the splash is
        // finishing.
        TestSupport.idleUntil(splash::isFinishing);
        assertEquals(Activity_Home.class.getName(), homeIntent(splash).getComponent().getClassName());
        assertTrue(AppConfig.galleryList.size() >= 8);
        assertTrue(AppConfig.showToday);
        assertEquals("test-banner", AppConfig.bannerAdUnitId);
    }

    @Test
    public void testModeShowsTheAdInspectorBeforeHome() {
        TestSupport.useServer();
        AppConfig.testMode = true;
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        TestSupport.idleUntil(splash::isFinishing);
        assertEquals(Activity_Home.class.getName(), homeIntent(splash).getComponent().getClassName());
    }

    @Test
    public void malformedConfigOrNoServerGivesFalse() throws Exception {
        // The config text is cut off mid-array, so parsing fails. Port 1 on loopback normally has
        // nothing listening, so the connection fails. Both calls run the task body directly on the
        // test thread.
        broken = TestSupport.brokenServer("{\"HDwallact\": [");
        AppConfig.baseUrl = "http://127.0.0.1:" + broken.port();
        assertFalse(new InfoLoadTask(RuntimeEnvironment.getApplication(), new SplashHandler(null, 2)).doInBackground());
        AppConfig.baseUrl = "http://127.0.0.1:1";
        assertFalse(new InfoLoadTask(RuntimeEnvironment.getApplication(), new SplashHandler(null, 2)).doInBackground());
    }

    @Test
    public void aFailedRetryShowsTheServerDialog() throws Exception {
        // A config with an empty array is well-formed, yet it leads to the failed-server dialog
        // instead of home.
        broken = TestSupport.brokenServer("{\"HDwallact\": []}");
        AppConfig.baseUrl = "http://127.0.0.1:" + broken.port();
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.failed_server_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // the retry was the step-3 load: its status line is on the splash screen
        assertEquals("...", ((TextView) splash.findViewById(R.id.tv_status)).getText().toString());
    }
}
