/*
 * Builds the side navigation list and keeps its selection in step with the host activity:
 * twenty-six entries are shown in a vertical RecyclerView, and each tap comes back through the
 * adapter to onNavigationDrawerItemSelected and then selectItem. selectItem stores the position,
 * closes the drawer, forwards the position to the activity captured in onAttach, and moves the
 * adapter's highlight. The drawer layout, its container view and the toggle are not built here;
 * the host assigns them after this fragment exists. The selection survives recreation through the
 * saved-state bundle, and each view creation picks a random header picture with matching text
 * colour.
 */
package com.CalbeRio.HappyNewYearWish.GreetingCards.WishesMessages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBarDrawerToggle;

import drawer.DrawerItem;
import drawer.DrawerAdapter;
import app.core.ui.main.views.NavigationDrawerCallbacks;

import com.IdeaDesign.HappyNewYearWish.R;

import java.util.ArrayList;
import java.util.Random;

public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallbacks {
    /**
     * True once the default shared preference "navigation_drawer_learned" holds true; getBoolean
     * gives false when the key is absent, and the host reads this to decide whether to open the
     * drawer on start.
     */
    public boolean userLearnedDrawer;
    /**
     * Set only when onCreate receives a non-null bundle, so both the view setup and the host can
     * tell a recreation from a fresh start.
     */
    public boolean fromSavedInstanceState;
    /**
     * The attached activity, cast in onAttach and cleared in onDetach; selectItem forwards
     * positions only while it is non-null.
     */
    public NavigationDrawerCallbacks callbacks;
    public RecyclerView drawerList;
    /**
     * Assigned by the host activity; onConfigurationChanged uses it without a null check, so it
     * must be set before a configuration change reaches this fragment.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Stays null until the host wires it, which isDrawerOpen and selectItem allow for.
     */
    public DrawerLayout drawerLayout;
    public View containerView;
    /**
     * Position in the drawer list, in the order built in onCreateView; the starting 2 is replaced
     * by selectItem(0) on a fresh view or by the saved value on recreation.
     */
    public int selectedPosition = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean("navigation_drawer_learned", false);

        if (savedInstanceState != null) {
            // Bundle.getInt returns 0 when the key is missing, so such a bundle selects the first
            // entry.
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            fromSavedInstanceState = true;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        drawerList = (RecyclerView) view.findViewById(R.id.drawerList);
        // set a LinearLayoutManager with vertical orientation, not reversed
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        drawerList.setLayoutManager(linearLayoutManager);

        // Tells RecyclerView its own size does not depend on adapter contents, so the row changes
        // made in selectItem do not force a full relayout.
        drawerList.setHasFixedSize(true);

        // The order here is the position contract with the host's switch: two entries at 0 and 1,
        // twenty-two categories at 2 through 23, then 24 and 25; inserting or reordering shifts
        // every later position the host maps.
        ArrayList<DrawerItem> drawerItems = new ArrayList<DrawerItem>();
        drawerItems.add(new DrawerItem(getString(R.string.recent_wallpaper),getResources().getDrawable(R.drawable.ic_recent)));
        drawerItems.add(new DrawerItem(getString(R.string.favorite_wallpaper),getResources().getDrawable(R.drawable.ic_favorite)));

        drawerItems.add(new DrawerItem(getString(R.string.category_cpage1),getResources().getDrawable(R.drawable.ic_en)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage2),getResources().getDrawable(R.drawable.ic_de)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage3),getResources().getDrawable(R.drawable.ic_es)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage4),getResources().getDrawable(R.drawable.ic_fr)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage5),getResources().getDrawable(R.drawable.ic_it)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage6),getResources().getDrawable(R.drawable.ic_pt)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage7),getResources().getDrawable(R.drawable.ic_ru)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage8),getResources().getDrawable(R.drawable.ic_ar)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage9),getResources().getDrawable(R.drawable.ic_cn)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage10),getResources().getDrawable(R.drawable.ic_jp)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage11),getResources().getDrawable(R.drawable.ic_th)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage12),getResources().getDrawable(R.drawable.ic_id)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage13),getResources().getDrawable(R.drawable.ic_hi)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage14),getResources().getDrawable(R.drawable.ic_pl)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage15),getResources().getDrawable(R.drawable.ic_nl)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage16),getResources().getDrawable(R.drawable.ic_tr)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage17),getResources().getDrawable(R.drawable.ic_fi)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage18),getResources().getDrawable(R.drawable.ic_sw)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage19),getResources().getDrawable(R.drawable.ic_bn)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage20),getResources().getDrawable(R.drawable.ic_cs)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage21),getResources().getDrawable(R.drawable.ic_pa)));
        drawerItems.add(new DrawerItem(getString(R.string.category_cpage22),getResources().getDrawable(R.drawable.ic_af)));

        drawerItems.add(new DrawerItem(getString(R.string.menu_privacy),getResources().getDrawable(R.drawable.ic_privacy)));
        drawerItems.add(new DrawerItem(getString(R.string.menu_about),getResources().getDrawable(R.drawable.ic_about)));


        DrawerAdapter drawerAdapter = new DrawerAdapter(drawerItems);
        // Taps are reported to this fragment rather than straight to the activity, so each one
        // passes through selectItem and the drawer, the highlight and the host stay in step.
        drawerAdapter.callbacks = this;
        drawerList.setAdapter(drawerAdapter);

        // Runs on every view creation. onAttach has already set callbacks by then, so the host is
        // told to show position 0. When recreated, the page the activity restores stays and the
        // saved position is highlighted.
        if (fromSavedInstanceState) {
            // Only the highlight is restored; the host is not called again.
            drawerAdapter.selectedPosition = selectedPosition;
        } else {
            selectItem(0);
        }

        Random random = new Random();

        // random header image from 1 to 6
        int max = 6;
        int min = 1;
        // nextInt(6) yields 0 to 5 and adding min gives 1 to 6; a draw of 3, for example, gives 4,
        // which selects black text and the fourth header image.
        headerImageIndex = random.nextInt((max - min) + 1) + min;

        RelativeLayout behavior = (RelativeLayout) view.findViewById(R.id.navigationHeader);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtDev = view.findViewById(R.id.txtDev);

        txtTitle.setText(getString(R.string.app_name));
        txtDev.setText("Sample Studio");

        // header images above 3 use dark text
        if (headerImageIndex > 3){
            txtTitle.setTextColor(getResources().getColor(R.color.black));
            txtDev.setTextColor(getResources().getColor(R.color.black));}
        else {
            txtTitle.setTextColor(getResources().getColor(R.color.textColorPrimary));
            txtDev.setTextColor(getResources().getColor(R.color.textColorPrimary));}

        switch (headerImageIndex) {
            case 1: behavior.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image1)); break;
            case 2: behavior.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image2)); break;
            case 3: behavior.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image3)); break;
            case 4: behavior.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image4)); break;
            case 5: behavior.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image5)); break;
            case 6: behavior.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image6)); break;
            default: behavior.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image)); break;
        }

        TextView txt = (TextView) view.findViewById(R.id.txtTitle);
        txt.setText(getString(R.string.app_name));

        TextView txt2 = (TextView) view.findViewById(R.id.txtDev);
        txt2.setText("Sample Studio");


        return view;
    }
    public int headerImageIndex;

    /**
     * Returns false while drawerLayout is unset, so the activity's menu and back handling treat an
     * unwired drawer as closed.
     */
    public boolean isDrawerOpen() {
        return (this.drawerLayout != null
                && this.drawerLayout.isDrawerOpen(containerView));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time with a clearer message if the host does not implement the
            // interface, so later forwarding needs only a null check.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        selectItem(position);
    }

    /**
     * Needs onCreateView to have run, because drawerList and its DrawerAdapter are read without a
     * null check; selecting the current position again still calls the host again.
     */
    public final void selectItem(int position) {
        selectedPosition = position;
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(containerView);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
        DrawerAdapter drawerItemAdapter = (DrawerAdapter) drawerList.getAdapter();
        // The old position is read before it is overwritten so both rows are rebound; moving from
        // 0 to 5 refreshes rows 0 and 5 and no others.
        int oldPos = drawerItemAdapter.selectedPosition;
        drawerItemAdapter.selectedPosition = position;
        drawerItemAdapter.notifyItemChanged(oldPos);
        drawerItemAdapter.notifyItemChanged(position);
    }
}
