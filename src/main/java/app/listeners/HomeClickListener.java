/*
 * Responds to a click by asking the home screen's content helper to show an ad for index 0 tagged
 * "today", with fixed flag arguments.
 */
package app.listeners;

import android.view.View;

import com.app.wallpaper.greetings.Activity.Activity_Home;

public final class HomeClickListener implements View.OnClickListener {

    public final Activity_Home home;

    public HomeClickListener(Activity_Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.contentHelper.showAd(0, "today", true, true, false);
    }
}
