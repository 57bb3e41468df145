package app.core.ui.main.views;

/**
 * Drawer host contract: the drawer fragment reports the selected position.
 */
public interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
