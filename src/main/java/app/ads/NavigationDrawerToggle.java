/*
 * Drawer toggle for NavigationDrawerFragment that refreshes the activity's options menu whenever
 * the drawer finishes closing or opening. The first open also marks the drawer as learned, both on
 * the fragment and in default shared preferences.
 */
package app.ads;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Fragment.NavigationDrawerFragment;

public final class NavigationDrawerToggle extends ActionBarDrawerToggle {
    public final NavigationDrawerFragment fragment;

    public NavigationDrawerToggle(NavigationDrawerFragment navigationDrawerFragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public final void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        // The isAdded check skips the menu refresh when the fragment is detached and has no
        // activity.
        if (this.fragment.isAdded()) {
            this.fragment.getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public final void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        if (this.fragment.isAdded()) {
            // The preference is written only on the first open while the flag is false; later
            // opens only refresh the menu.
            if (!this.fragment.drawerLearned) {
                this.fragment.drawerLearned = true;
                PreferenceManager.getDefaultSharedPreferences(this.fragment.getActivity()).edit().putBoolean("navigation_drawer_learned", this.fragment.drawerLearned).apply();
            }
            this.fragment.getActivity().invalidateOptionsMenu();
        }
    }
}
