/*
 * Extends the AppCompat drawer toggle so each open or close makes the fragment's activity rebuild
 * its options menu, and the first open is remembered both in the fragment and in default
 * SharedPreferences.
 */
package app.core.ui.main.views;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.CalbeRio.HappyNewYearWish.GreetingCards.WishesMessages.NavigationDrawerFragment;

/**
 * Drawer toggle of the other version's NavigationDrawerMain. Saves "navigation_drawer_learned" on
 * the first open, as app.ads.NavigationDrawerToggle does.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public final NavigationDrawerFragment fragment;

    public DrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        // getActivity returns null once the fragment is detached, so both callbacks act only while
        // it is added.
        if (fragment.isAdded()) {
            fragment.getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        if (fragment.isAdded()) {
            // The preference is written only once: after the field is true, later opens skip the
            // write.
            if (!fragment.userLearnedDrawer) {
                fragment.userLearnedDrawer = true;
                PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit().putBoolean("navigation_drawer_learned", true).apply();
            }
            fragment.getActivity().invalidateOptionsMenu();
        }
    }
}
