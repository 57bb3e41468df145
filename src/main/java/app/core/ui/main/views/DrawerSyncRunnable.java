package app.core.ui.main.views;

import com.CalbeRio.HappyNewYearWish.GreetingCards.WishesMessages.NavigationDrawerFragment;

/**
 * Posted on the drawer layout: syncs the toolbar's drawer icon once layout is done.
 */
public final class DrawerSyncRunnable implements Runnable {
    public final NavigationDrawerFragment fragment;

    public DrawerSyncRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
