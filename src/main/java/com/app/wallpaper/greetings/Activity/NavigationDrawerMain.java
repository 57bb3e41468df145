/*
 * Runs the main screen: a navigation drawer picks which content fragment fills the container, and
 * the toolbar menu offers exit, home, settings and share. onCreate must run first, because it sets
 * the static ad layout, the toolbar, the tab bar and the drawer fields that later callbacks
 * dereference. Drawer positions reach onNavigationDrawerItemSelected, which either swaps a
 * fragment in R.id.container or hands the request to the AdHelper or an external intent. Each
 * fragment swap looks up an existing fragment by its tag before building a new one, and onResume
 * reselects a tab from categoryFlag.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import callbacks.ActionCallback;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Fragment.NavigationDrawerFragment;
import com.google.android.material.tabs.TabLayout;

import app.core.AdHelper;
import app.core.AppConfig;

import app.core.ui.main.views.NavigationDrawerCallbacks;

import app.listeners.PostLayoutTask;

import app.ads.AboutFragment;
import app.ads.CategoryFragment;
import app.ads.FavoriteFragment;
import app.ads.LatestFragment;
import app.ads.NavigationDrawerToggle;

public class NavigationDrawerMain extends AppCompatActivity implements NavigationDrawerCallbacks {
    public Toolbar toolbar;
    public Fragment currentFragment;
    public AdHelper adManager;
    public boolean categoryFlag = false;
    public NavigationDrawerFragment drawerFragment;
    public TabLayout tabLayout;

    /**
     * Static, so every instance shares the ads container of the most recently created activity; it
     * stays null until onCreate runs.
     */
    public static LinearLayout adLayout;
    public LinearLayout adView;
    public FrameLayout adPlaceholder;

    /**
     * Precondition: onCreate must already have set adLayout, otherwise this throws a
     * NullPointerException. A true argument removes the ad bar from layout (GONE), and false shows
     * it again.
     */
    public static void setAdsHidden(Boolean t) {
        if (t) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onNavigationDrawerItemSelected(int i) {

        // The fixed positions are 0 latest, 56 settings, 57 privacy, 58 about, 59 favorites and 60
        // the store link; 1 to 55 are categories.
        switch (i) {
            case 0:
                showLatestFragment();
                break;
            case 59:
                showFavoriteFragment();
                break;
            case 60:
                openExternalLink();
                break;
            case 57:
                adManager.openScreen("privacy");
                break;
            case 56:
                adManager.openScreen("settings");
                break;
            case 58:
                showAboutFragment();
                break;
            default:
                // Positions outside 0 to 60 match no case and fail this range check, so they do
                // nothing.
                if (i < 56 && i > 0) {
                    int index = 0;
                    // For position 12 this gives the tag "fragment_category12" and the page
                    // parameter "12", so each category keeps its own fragment under its own tag.
                    String fragmentTag = "fragment_category" + ((i == 0) ? "" : i);
                    showCategoryFragment(index, fragmentTag, String.valueOf(i));
                }
                break;
        }
    }

    public final void showLatestFragment() {
        // On a recreation the drawer fragment reports its restored position from inside
        // setContentView, before toolbar and tabLayout are found; the activity title reaches the
        // toolbar once it is the action bar.
        setTitle(getResources().getString(R.string.recent_wallpaper));
        if (tabLayout != null) tabLayout.setVisibility(View.GONE);
        // Reusing the tagged fragment keeps its instance; only the first visit constructs a
        // LatestFragment.
        currentFragment = getFragmentManager().findFragmentByTag("fragment_latest");
        if (currentFragment == null) {
            currentFragment = new LatestFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_latest").commit();
    }

    public final void showCategoryFragment(int pageNumber, String fragmentTag, String param) {
        setTitle(getResources().getString(R.string.category_wallpaper));

        // A pageNumber of 0 leaves categoryFlag false, so onResume then selects tab 0.
        categoryFlag = pageNumber != 0;

        currentFragment = getFragmentManager().findFragmentByTag(fragmentTag);
        if (currentFragment == null) {
            CategoryFragment categoryFragment = new CategoryFragment();
            // pageParam is set only on a new fragment; a reused fragment found by tag keeps the
            // parameter it was built with.
            categoryFragment.pageParam = param;
            currentFragment = categoryFragment;
        }
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, fragmentTag).commit();
    }

    public final void showFavoriteFragment() {

        setTitle(getResources().getString(R.string.menu_favorite));
        if (tabLayout != null) tabLayout.setVisibility(View.GONE);
        currentFragment = getFragmentManager().findFragmentByTag("fragment_favorite");
        if (currentFragment == null) {
            currentFragment = new FavoriteFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_favorite").commit();
    }

    public final void showAboutFragment() {

        setTitle(getResources().getString(R.string.menu_about));
        if (tabLayout != null) tabLayout.setVisibility(View.GONE);
        currentFragment = getFragmentManager().findFragmentByTag("fragment_about");
        if (currentFragment == null) {
            currentFragment = new AboutFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_about").commit();
    }

    public final void openExternalLink() {
        try {
            // If no app handles the store link, the share link is opened instead; a failure on
            // that second start is not caught.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.shareLink)));
        }
    }

    @Override
    public final void onBackPressed() {
        // While the drawer is open, back only closes it; the activity handles back normally only
        // once the drawer is shut.
        if (drawerFragment.drawerLayout != null && drawerFragment.drawerLayout.isDrawerOpen(drawerFragment.containerView)) {
            drawerFragment.drawerLayout.closeDrawer(drawerFragment.containerView);
        } else
            super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so a screen restored from the drawer's saved position sets its
        // own title after it.
        setTitle(getResources().getString(R.string.category_wallpaper));
        setContentView(R.layout.drawer_activity_main);

        AppConfig.mainScreenOpened = true;
        // This helper, built with callback code 4, handles screens, exit and ad teardown; the
        // separate helper built below only loads the ads.
        adManager = new AdHelper(NavigationDrawerMain.this, new ActionCallback(NavigationDrawerMain.this, 4));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // Fills the static field that setAdsHidden relies on.
        adLayout = (LinearLayout) findViewById(R.id.ads);

        AdHelper adHelper = new AdHelper(this);
        adView = (LinearLayout)findViewById(R.id.adView);
        adPlaceholder = (FrameLayout)findViewById(R.id.fl_adplaceholder);
        adHelper.loadAds(adView, adPlaceholder);

        tabLayout.setVisibility(View.GONE);
        // The layout must declare R.id.fragment_drawer, or the drawer wiring below fails on a null
        // fragment.
        drawerFragment = (NavigationDrawerFragment)
                getFragmentManager().findFragmentById(R.id.fragment_drawer);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The drawer panel is the parent of the fragment's view; open, close and isDrawerOpen
        // calls all target this view.
        drawerFragment.containerView = (View) drawerFragment.getActivity().findViewById(R.id.fragment_drawer).getParent();
        drawerFragment.drawerLayout = drawerLayout;
        drawerLayout.setStatusBarBackgroundColor(drawerFragment.getResources().getColor(R.color.myPrimaryDarkColor));
        drawerFragment.drawerToggle = new NavigationDrawerToggle(drawerFragment, drawerFragment.getActivity(), drawerFragment.drawerLayout, toolbar);
        // Opens the drawer on launch only when the user has not yet learned it and the drawer
        // fragment was not restored from saved state.
        if (!drawerFragment.drawerLearned && !drawerFragment.restored)
            drawerFragment.drawerLayout.openDrawer(drawerFragment.containerView);
        // Runs the task after the drawer has been laid out, not during onCreate.
        drawerFragment.drawerLayout.post(new PostLayoutTask(drawerFragment, 1));
        drawerFragment.drawerLayout.setDrawerListener(drawerFragment.drawerToggle);

        // On first use only, this requests an open while the drawer does not yet report open.
        if (!drawerFragment.drawerLearned && !drawerFragment.restored && !drawerFragment.drawerLayout.isDrawerOpen(drawerFragment.containerView))
            drawerFragment.drawerLayout.openDrawer(drawerFragment.containerView);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The main menu is built only while the drawer is closed or not yet set up; while it is
        // open the default, empty menu is used.
        if (drawerFragment.drawerLayout == null || !drawerFragment.drawerLayout.isDrawerOpen(drawerFragment.containerView)) {
            getMenuInflater().inflate(R.menu.main, menu);
            MenuItem item = menu.findItem(R.id.menu_exit);
                // The exit entry stays in the menu resource but is hidden on this screen.
                item.setVisible(false);
            return true;
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that stopped before the helper or the ad views were
        // assigned.
        if (adManager != null) {
            if (adView != null) {
                adManager.destroyBanner(adView);
            }
            if (adPlaceholder != null) {
                adManager.destroyNativeAd(adPlaceholder);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.menu_exit) {
            adManager.handleExit();
            return true;
        }else if (id == R.id.menu_home){
            // The home entry goes through onBackPressed, so it closes an open drawer instead of
            // leaving.
            onBackPressed();
            return  true;
        }else if (id == R.id.menu_settings) {
            adManager.openScreen("settings");
            return true;
        } else if (id == R.id.menu_shareapp) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // The shared text is the share_app string, a line break, the app name in quotes,
            // another line break, then AppConfig.shareLink.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app) + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AppConfig.shareLink);
            startActivity(Intent.createChooser(sendIntent, "Share link!"));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // categoryFlag true selects the second tab, false the first; getTabAt returns null when
        // that tab does not exist, so the select is skipped.
        TabLayout.Tab tab = tabLayout.getTabAt(categoryFlag ? 1 : 0);
        if (tab != null)
            tab.select();
    }
}
