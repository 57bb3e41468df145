/*
 * Wires the drawer fragment into this activity's DrawerLayout and toolbar, then routes each drawer
 * position, option-menu entry and AdHelper page name to a fragment swap or a new activity.
 * Position 0 and the category positions swap at once, while favourites, privacy, about and the
 * purchase screen are requested through adHelper.openWithAd and arrive later in onAdAction. The
 * show helpers reuse a fragment the manager still holds under a tag, otherwise create one, and
 * record the result in currentFragment. Back handling and menu inflation first check whether the
 * drawer is open.
 */
package com.CalbeRio.HappyNewYearWish.GreetingCards.WishesMessages;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AboutFragment;
import app.ads.CategoryFragment;
import app.core.ui.main.views.DrawerSyncRunnable;
import app.core.ui.main.views.DrawerToggle;
import app.ads.FavoriteFragment;
import app.ads.LatestFragment;
import app.core.ui.main.views.NavigationDrawerCallbacks;
import callbacks.AdActionListener;
import app.core.AdHelper;
import app.core.AppConfig;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.Activity_Privacy;

/**
 * Main screen. R.id.container shows one fragment at a time, chosen by drawer position, option menu
 * entries or AdHelper page names.
 */
public class NavigationDrawerMain extends AppCompatActivity  implements NavigationDrawerCallbacks {
    /**
     * Set once in onCreate from the drawer fragment; menu and back handling read its drawer state.
     */
    public NavigationDrawerFragment navigationDrawerFragment;
    public Toolbar toolbar;
    public AdHelper adHelper;
    /**
     * The fragment most recently handed to R.id.container by one of the show helpers.
     */
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_activity_main_other);
        // The program's fragments shown here hide or show this screen's banner through the drawer
        // screen's shared ads view.
        com.app.wallpaper.greetings.Activity.NavigationDrawerMain.adLayout = findViewById(R.id.ads);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // AdHelper calls onAdAction with the name given to openWithAd. Names are matched
        // case-sensitively ("Billing" differs from "billing"), and unknown names do nothing.
        adHelper = new AdHelper(this, new AdActionListener() {
            @Override
            public void onStart() {
                // isInMultiWindowMode exists only from API 24, so on older devices
                // AppConfig.multiWindowMode keeps whatever value it already had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    AppConfig.multiWindowMode = isInMultiWindowMode();
                }

            }

            @Override
            public void onAdAction(int index, String page_name) {
                switch (page_name) {
                    case "about":
                        showAboutFragment(NavigationDrawerMain.this);
                        break;
                    case "privacy":
                        openPrivacy(NavigationDrawerMain.this);
                        break;
                    case "fav":
                        showFavoriteFragment(NavigationDrawerMain.this);
                        break;
                    case "latest":
                        showLatestFragment(NavigationDrawerMain.this);
                        break;

                    case "Billing":
                        NavigationDrawerMain.openBilling(NavigationDrawerMain.this);
                        break;
                }
            }
        });

        // Looked up by id once setContentView has inflated the layout; the lines below dereference
        // it, so that id must hold a NavigationDrawerFragment.
        NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment)getFragmentManager()
                .findFragmentById(R.id.fragment_drawer);
        navigationDrawerFragment = drawerFragment;
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        // attach the drawer fragment to the drawer layout and toolbar
        drawerFragment.containerView = (View) drawerFragment.getActivity().findViewById(R.id.fragment_drawer).getParent();
        drawerFragment.drawerLayout = drawerLayout;
        drawerLayout.setStatusBarBackgroundColor(drawerFragment.getResources().getColor(R.color.myPrimaryDarkColor));

        // Stored on the fragment so the fragment's onConfigurationChanged can reach it.
        drawerFragment.drawerToggle = new DrawerToggle(drawerFragment, drawerFragment.getActivity(), drawerFragment.drawerLayout,
                toolbar, R.string.drawer_open, R.string.drawer_close);

        if (!drawerFragment.userLearnedDrawer && !drawerFragment.fromSavedInstanceState) {
            drawerFragment.drawerLayout.openDrawer(drawerFragment.containerView);
        }
        // post queues the runnable on the main thread, so it runs after onCreate has returned
        // rather than during it.
        drawerFragment.drawerLayout.post(new DrawerSyncRunnable(drawerFragment));

        // Registers the toggle to receive the drawer's slide, open and close events.
        drawerFragment.drawerLayout.setDrawerListener(drawerFragment.drawerToggle);

        // On a fresh start by a user who has not yet learned the drawer, it is opened here if it
        // is still closed after setup.
        if (!drawerFragment.userLearnedDrawer && !drawerFragment.fromSavedInstanceState && !navigationDrawerFragment.isDrawerOpen())
            navigationDrawerFragment.drawerLayout.openDrawer(navigationDrawerFragment.containerView);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // App entries are inflated only while the drawer is closed; with it open, only the
        // superclass result is returned.
        if (!navigationDrawerFragment.isDrawerOpen()) {
            getMenuInflater().inflate(R.menu.main, menu);
            MenuItem menuDel = menu.getItem(0);
            if (AppConfig.adsRemoved) {
                menuDel.setVisible(false);
            } else {
                menuDel.setVisible(false);
            }
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled entries return true so the superclass does not act on them too; any other id
        // goes to super.
        switch (item.getItemId()) {
            case R.id.menu_noads:
                if (!AppConfig.adsRemoved) {
                    // The purchase screen is reached through AdHelper, which calls back onAdAction
                    // with "Billing".
                    adHelper.openWithAd(0, "Billing", 3, AppConfig.adsEnabled);
                } else {
                    Toast.makeText(adHelper.context, "You already Purchased Ads Removal. ^_^", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.menu_shareapp:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Asks that the share target's activity be cleared from this task when the task is
                // reset.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // Text is the share_app string, then the quoted app name on its own line, then
                // shareLink.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app) + "\n\""
                        + getResources().getString(R.string.app_name) + "\"\n" + AppConfig.shareLink);
                // The chooser is shown every time, even if the user has a default app for
                // text/plain.
                startActivity(Intent.createChooser(shareIntent, "Share link!"));
                return true;
            case R.id.menu_rateapp:
                try {
                    // marketUrl is tried first; if no installed app can open it,
                    // ActivityNotFoundException sends the user to shareLink instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.shareLink)));
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Cases follow the list order built in NavigationDrawerFragment.onCreateView; a position
        // outside 0 to 25 matches no case and changes nothing.
        switch (position) {
            case 0:
                showLatestFragment(this);
                break;
            case 1:
                // Favorites, privacy and about go through AdHelper, which later calls onAdAction
                // with "fav", "privacy" or "about".
                adHelper.openWithAd(0, "fav", 3, AppConfig.adsEnabled);
                break;
            case 2:
                // Positions 2 to 23 map to category id position minus 1; position 5, for example,
                // gives tag "fragment_category4" and id "4". Only position 2 uses a tag without a
                // number.
                showCategoryFragment("fragment_category", "1");
                break;
            case 3:
                showCategoryFragment("fragment_category2", "2");
                break;
            case 4:
                showCategoryFragment("fragment_category3", "3");
                break;
            case 5:
                showCategoryFragment("fragment_category4", "4");
                break;
            case 6:
                showCategoryFragment("fragment_category5", "5");
                break;
            case 7:
                showCategoryFragment("fragment_category6", "6");
                break;
            case 8:
                showCategoryFragment("fragment_category7", "7");
                break;
            case 9:
                showCategoryFragment("fragment_category8", "8");
                break;
            case 10:
                showCategoryFragment("fragment_category9", "9");
                break;
            case 11:
                showCategoryFragment("fragment_category10", "10");
                break;
            case 12:
                showCategoryFragment("fragment_category11", "11");
                break;
            case 13:
                showCategoryFragment("fragment_category12", "12");
                break;
            case 14:
                showCategoryFragment("fragment_category13", "13");
                break;
            case 15:
                showCategoryFragment("fragment_category14", "14");
                break;
            case 16:
                showCategoryFragment("fragment_category15", "15");
                break;
            case 17:
                showCategoryFragment("fragment_category16", "16");
                break;
            case 18:
                showCategoryFragment("fragment_category17", "17");
                break;
            case 19:
                showCategoryFragment("fragment_category18", "18");
                break;
            case 20:
                showCategoryFragment("fragment_category19", "19");
                break;
            case 21:
                showCategoryFragment("fragment_category20", "20");
                break;
            case 22:
                showCategoryFragment("fragment_category21", "21");
                break;
            case 23:
                showCategoryFragment("fragment_category22", "22");
                break;

            case 24:
                adHelper.openWithAd(0, "privacy", 3, AppConfig.adsEnabled);
                break;
            case 25:
                adHelper.openWithAd(0, "about", 3, AppConfig.adsEnabled);
                break;
        }
    }

    /**
     * Static with the activity passed in, which is the form the AdHelper listener also uses.
     */
    public static void showLatestFragment(NavigationDrawerMain mainActivity) {
        // The same tag is passed to replace below, so a later lookup can find this instance while
        // the manager still holds it.
        mainActivity.currentFragment = mainActivity.getFragmentManager().findFragmentByTag("fragment_latest");
        if (mainActivity.currentFragment == null)
            mainActivity.currentFragment = new LatestFragment();
        // commit schedules the replacement to run later on the main thread, and it throws
        // IllegalStateException if called after the activity has saved its state.
        mainActivity.getFragmentManager().beginTransaction().replace(R.id.container, mainActivity.currentFragment, "fragment_latest").commit();
    }

    public static void showFavoriteFragment(NavigationDrawerMain mainActivity) {
        mainActivity.currentFragment = mainActivity.getFragmentManager().findFragmentByTag("fragment_favorite");
        if (mainActivity.currentFragment == null)
            mainActivity.currentFragment = new FavoriteFragment();
        mainActivity.getFragmentManager().beginTransaction().replace(R.id.container, mainActivity.currentFragment, "fragment_favorite").commit();
    }
    /**
     * Tags and ids arrive in fixed pairs from onNavigationDrawerItemSelected, so a reused fragment
     * already carries the matching pageParam; pageParam is set only on a new instance, before it
     * is committed.
     */
    public final void showCategoryFragment(String tag, String categoryId) {
        currentFragment = getFragmentManager().findFragmentByTag(tag);
        if (currentFragment == null) {
            currentFragment = new CategoryFragment();
            ((CategoryFragment) currentFragment).pageParam = categoryId;
        }
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, tag).commit();
    }

    public static void openPrivacy(NavigationDrawerMain mainActivity) {
        mainActivity.startActivity(new Intent(mainActivity, Activity_Privacy.class));
    }

    public static void openBilling(NavigationDrawerMain mainActivity) {
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), Activity_Billing.class));
    }

    /**
     * Same reuse-by-tag pattern as showLatestFragment, under the tag "fragment_about".
     */
    public static void showAboutFragment(NavigationDrawerMain app) {
        app.currentFragment = app.getFragmentManager().findFragmentByTag("fragment_about");
        if (app.currentFragment == null)
            app.currentFragment = new AboutFragment();
        app.getFragmentManager().beginTransaction().replace(R.id.container, app.currentFragment, "fragment_about").commit();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does the default back
        // behaviour run.
        if (navigationDrawerFragment.isDrawerOpen()) {
            navigationDrawerFragment.drawerLayout.closeDrawer(navigationDrawerFragment.containerView);
        } else {
            super.onBackPressed();
        }
    }

}
