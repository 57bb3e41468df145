/*
 * Drives a manual run of the app under Robolectric and prints what appears, with no assertions. It
 * sets up the splash activity and prints its status text, then waits until the splash is
 * finishing. It builds the home activity from the intent the splash started and prints its title,
 * its today text and, for each home row, either the row's item count or "hidden".
 */
package com.IdeaDesign.HappyNewYearWish;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of starting the app (run-app.sh; not part of the test run): launches the splash screen against
 * the content server at server_url, lets the main looper run, and prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void start() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.tv_status)).getText());
        // The next started intent is read only after isFinishing turns true. Read earlier, it
        // could be null and the getComponent call below would throw.
        TestSupport.idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getShortClassName());
        // Home is built from the splash's own intent, so it receives whatever extras the splash
        // put on it.
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class, next).setup().get();
        System.out.println("Home: " + home.getTitle() + ", today: " + ((TextView) home.findViewById(R.id.tv_today)).getText());
        // Each pair is a row's container layout and the list inside it; the layout's visibility
        // decides how the row is reported.
        int[][] rows = {{R.id.ll_home_gallery, R.id.rv_home_gallery}, {R.id.ll_hrec_gallery, R.id.rv_hrec_gallery},
                {R.id.ll_home_holiday, R.id.rv_home_holiday}, {R.id.ll_home_lifestyle, R.id.rv_home_lifestyle},
                {R.id.ll_home_mesg, R.id.rv_home_mesg}, {R.id.ll_hrec_mesg, R.id.rv_hrec_mesg},
                {R.id.ll_home_mesgfest, R.id.rv_home_mesgfest}, {R.id.ll_home_wall, R.id.rv_home_wall},
                {R.id.ll_home_gif, R.id.rv_home_gif}};
        for (int[] row : rows) {
            LinearLayout layout = home.findViewById(row[0]);
            RecyclerView list = home.findViewById(row[1]);
            // getAdapter is called only for visible rows, so a hidden row that never got an
            // adapter prints "hidden" instead of throwing.
            System.out.println("  " + home.getResources().getResourceEntryName(row[1]) + ": "
                    + (layout.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() + " items" : "hidden"));
        }
    }
}
