/*
 * Builds the navigation drawer: a fixed list of 61 DrawerItem entries in a vertical RecyclerView,
 * and a header with a randomly chosen background and matching text color. Selections move in one
 * direction. The DrawerAdapter is given this fragment as its callbacks, and positions arrive in
 * onNavigationDrawerItemSelected. selectItem then records the position, closes the drawer if one
 * is attached, forwards the position to the host activity and moves the adapter's highlight. The
 * host is bound in onAttach, must implement NavigationDrawerCallbacks, and is released in
 * onDetach. The selected position survives recreation through the saved-instance bundle, so the
 * host is told the same index again when the view is rebuilt.
 */
package com.app.wallpaper.greetings.Fragment;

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

import com.IdeaDesign.HappyNewYearWish.R;

import drawer.DrawerAdapter;
import drawer.DrawerItem;
import app.core.ui.main.views.NavigationDrawerCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ads.NavigationDrawerToggle;

/**
 * Navigation drawer that lists fixed items, shows a random header and reports the chosen position
 * to the host activity through NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallbacks
{
    /**
     * Holds the DrawerAdapter set in onCreateView; selectItem casts that adapter back, so
     * selectItem can only run once onCreateView has attached it.
     */
    public RecyclerView drawerList;
    /**
     * Passed to drawerLayout.closeDrawer in selectItem as the drawer view to close.
     */
    public View         containerView;
    public DrawerLayout drawerLayout;
    /**
     * onConfigurationChanged calls into this directly, so it has to be set before a configuration
     * change reaches this fragment.
     */
    public NavigationDrawerToggle drawerToggle;

    public boolean restored;
    /**
     * Defaults to index 1, the entry added right after recent_wallpaper; indexes follow the order
     * in which items are added in onCreateView.
     */
    public int selectedPosition = 1;
    /**
     * Set in onAttach and cleared in onDetach; selectItem skips the forward to the host while it
     * is null.
     */
    public NavigationDrawerCallbacks callbacks;
    public boolean drawerLearned;
    /**
     * Drawn fresh on each onCreateView, from 1 to 6; it chooses both the header drawable and the
     * text color.
     */
    public int headerImageIndex;

    @Override
    public final void onNavigationDrawerItemSelected(int position)
    {
        selectItem(position);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reads the "navigation_drawer_learned" flag from the default shared preferences, which is
        // false when it was never written.
        drawerLearned = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean("navigation_drawer_learned", false);

        // Uses the same key that onSaveInstanceState writes; if the two strings differ, getInt
        // finds no value and returns 0, which selects the recent entry. restored marks an instance
        // rebuilt from saved state.
        if (savedInstanceState != null)
        {
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            restored = true;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the container only supplies layout params; the fragment
        // framework attaches the returned view itself.
        View mDrawerListView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = (RecyclerView) mDrawerListView.findViewById(R.id.drawerList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        drawerList.setLayoutManager(linearLayoutManager);
        // The list's content never changes its size, so the RecyclerView can skip re-measuring
        // itself when items are rebound.
        drawerList.setHasFixedSize(true);

        // Positions reported to the host are indexes into this list. 0 is the recent entry and 1
        // to 55 are the category pages in order. Then come 56 settings, 57 privacy, 58 about, 59
        // favorites and 60 rate app. Inserting or reordering entries shifts every later index and
        // changes what a saved selectedPosition points to.
        List<DrawerItem> objects = new ArrayList<>();
        objects.add(new DrawerItem(getString(R.string.recent_wallpaper), getResources().getDrawable(R.drawable.ic_recent)));



        objects.add(new DrawerItem(getString(R.string.category_cpage1),  getResources().getDrawable(R.drawable.ic_lang1_en)));
        objects.add(new DrawerItem(getString(R.string.category_cpage2),  getResources().getDrawable(R.drawable.ic_lang2_de)));
        objects.add(new DrawerItem(getString(R.string.category_cpage3),  getResources().getDrawable(R.drawable.ic_lang3_es))); //es
        objects.add(new DrawerItem(getString(R.string.category_cpage4),  getResources().getDrawable(R.drawable.ic_lang4_fr))); //fr
        objects.add(new DrawerItem(getString(R.string.category_cpage5),  getResources().getDrawable(R.drawable.ic_lang5_it)));
        objects.add(new DrawerItem(getString(R.string.category_cpage6),  getResources().getDrawable(R.drawable.ic_lang6_pt)));
        objects.add(new DrawerItem(getString(R.string.category_cpage7),  getResources().getDrawable(R.drawable.ic_lang7_ru)));
        objects.add(new DrawerItem(getString(R.string.category_cpage8),  getResources().getDrawable(R.drawable.ic_lang8_ar)));
        objects.add(new DrawerItem(getString(R.string.category_cpage9),  getResources().getDrawable(R.drawable.ic_lang9_cn))); //CN
        objects.add(new DrawerItem(getString(R.string.category_cpage10), getResources().getDrawable(R.drawable.ic_lang10_jp))); //JP
        objects.add(new DrawerItem(getString(R.string.category_cpage11), getResources().getDrawable(R.drawable.ic_lang11_th)));
        objects.add(new DrawerItem(getString(R.string.category_cpage12), getResources().getDrawable(R.drawable.ic_lang12_id)));
        objects.add(new DrawerItem(getString(R.string.category_cpage13), getResources().getDrawable(R.drawable.ic_lang13_hi)));
        objects.add(new DrawerItem(getString(R.string.category_cpage14), getResources().getDrawable(R.drawable.ic_lang14_pl)));
        objects.add(new DrawerItem(getString(R.string.category_cpage15), getResources().getDrawable(R.drawable.ic_lang15_nl))); //NL
        objects.add(new DrawerItem(getString(R.string.category_cpage16), getResources().getDrawable(R.drawable.ic_lang16_tr)));
        objects.add(new DrawerItem(getString(R.string.category_cpage17), getResources().getDrawable(R.drawable.ic_lang17_fi))); //fi
        objects.add(new DrawerItem(getString(R.string.category_cpage18), getResources().getDrawable(R.drawable.ic_lang18_sv)));
        objects.add(new DrawerItem(getString(R.string.category_cpage19), getResources().getDrawable(R.drawable.ic_lang19_bn)));
        objects.add(new DrawerItem(getString(R.string.category_cpage20), getResources().getDrawable(R.drawable.ic_lang20_cs)));
        objects.add(new DrawerItem(getString(R.string.category_cpage21), getResources().getDrawable(R.drawable.ic_lang21_pa)));
        objects.add(new DrawerItem(getString(R.string.category_cpage22), getResources().getDrawable(R.drawable.ic_lang22_af)));
        objects.add(new DrawerItem(getString(R.string.category_cpage23), getResources().getDrawable(R.drawable.ic_lang23_no))); //NO
        objects.add(new DrawerItem(getString(R.string.category_cpage24), getResources().getDrawable(R.drawable.ic_lang24_sk))); //SK
        objects.add(new DrawerItem(getString(R.string.category_cpage25), getResources().getDrawable(R.drawable.ic_lang25_ur))); 
        objects.add(new DrawerItem(getString(R.string.category_cpage26), getResources().getDrawable(R.drawable.ic_lang26_ko))); //KO
        objects.add(new DrawerItem(getString(R.string.category_cpage27), getResources().getDrawable(R.drawable.ic_lang27_vn))); 
        objects.add(new DrawerItem(getString(R.string.category_cpage28), getResources().getDrawable(R.drawable.ic_lang28_ph))); //PH
        objects.add(new DrawerItem(getString(R.string.category_cpage29), getResources().getDrawable(R.drawable.ic_lang29_sr))); //SR
        objects.add(new DrawerItem(getString(R.string.category_cpage30), getResources().getDrawable(R.drawable.ic_lang30_hu))); //HU
        objects.add(new DrawerItem(getString(R.string.category_cpage31), getResources().getDrawable(R.drawable.ic_lang31_ta)));
        objects.add(new DrawerItem(getString(R.string.category_cpage32), getResources().getDrawable(R.drawable.ic_lang32_sw))); //SW
        objects.add(new DrawerItem(getString(R.string.category_cpage33), getResources().getDrawable(R.drawable.ic_lang33_te)));
        objects.add(new DrawerItem(getString(R.string.category_cpage34), getResources().getDrawable(R.drawable.ic_lang34_fa))); //FA
        objects.add(new DrawerItem(getString(R.string.category_cpage35), getResources().getDrawable(R.drawable.ic_lang35_el))); //EL
        objects.add(new DrawerItem(getString(R.string.category_cpage36), getResources().getDrawable(R.drawable.ic_lang36_ro)));
        objects.add(new DrawerItem(getString(R.string.category_cpage37), getResources().getDrawable(R.drawable.ic_lang37_he))); //HE
        objects.add(new DrawerItem(getString(R.string.category_cpage38), getResources().getDrawable(R.drawable.ic_lang38_bg)));
        objects.add(new DrawerItem(getString(R.string.category_cpage39), getResources().getDrawable(R.drawable.ic_lang39_da))); //DA
        objects.add(new DrawerItem(getString(R.string.category_cpage40), getResources().getDrawable(R.drawable.ic_lang40_lt)));
        objects.add(new DrawerItem(getString(R.string.category_cpage41), getResources().getDrawable(R.drawable.ic_lang41_cr)));
        objects.add(new DrawerItem(getString(R.string.category_cpage42), getResources().getDrawable(R.drawable.ic_lang42_sl)));
        objects.add(new DrawerItem(getString(R.string.category_cpage43), getResources().getDrawable(R.drawable.ic_lang43_my)));
        objects.add(new DrawerItem(getString(R.string.category_cpage44), getResources().getDrawable(R.drawable.ic_lang44_km)));
        objects.add(new DrawerItem(getString(R.string.category_cpage45), getResources().getDrawable(R.drawable.ic_lang45_lo)));
        objects.add(new DrawerItem(getString(R.string.category_cpage46), getResources().getDrawable(R.drawable.ic_lang46_si)));
        objects.add(new DrawerItem(getString(R.string.category_cpage47), getResources().getDrawable(R.drawable.ic_lang47_mr)));
        objects.add(new DrawerItem(getString(R.string.category_cpage48), getResources().getDrawable(R.drawable.ic_lang48_jv)));
        objects.add(new DrawerItem(getString(R.string.category_cpage49), getResources().getDrawable(R.drawable.ic_lang49_ha)));
        objects.add(new DrawerItem(getString(R.string.category_cpage50), getResources().getDrawable(R.drawable.ic_lang50_lv))); //LV
        objects.add(new DrawerItem(getString(R.string.category_cpage51), getResources().getDrawable(R.drawable.ic_lang51_et)));
        objects.add(new DrawerItem(getString(R.string.category_cpage52), getResources().getDrawable(R.drawable.ic_lang52_am))); //AM
        objects.add(new DrawerItem(getString(R.string.category_cpage53), getResources().getDrawable(R.drawable.ic_lang53_ps)));
        objects.add(new DrawerItem(getString(R.string.category_cpage54), getResources().getDrawable(R.drawable.ic_lang54_bh))); 
        objects.add(new DrawerItem(getString(R.string.category_cpage55), getResources().getDrawable(R.drawable.ic_lang55_gu))); //GU

        // These five entries follow the 55 category pages, so their indexes depend on that count
        // staying the same.
        objects.add(new DrawerItem(getString(R.string.menu_settings),   getResources().getDrawable(R.drawable.ic_settings)));
        objects.add(new DrawerItem(getString(R.string.menu_privacy),    getResources().getDrawable(R.drawable.ic_privacy)));
        objects.add(new DrawerItem(getString(R.string.menu_about),      getResources().getDrawable(R.drawable.ic_about)));
        objects.add(new DrawerItem(getString(R.string.favorite_wallpaper),getResources().getDrawable(R.drawable.ic_favorite)));
        objects.add(new DrawerItem(getString(R.string.menu_rateapp),    getResources().getDrawable(R.drawable.ic_rateapp)));


        // The adapter reports to this fragment, which passes positions on through selectItem, so
        // closing the drawer and moving the highlight happen alongside the host callback.
        DrawerAdapter adapter = new DrawerAdapter(objects);
        adapter.callbacks = this;
        // The adapter has to be attached before the selectItem call below, which reads it back
        // from drawerList. That call also reports selectedPosition to the host, already bound in
        // onAttach, so the host sees the initial or restored selection on every view creation.
        drawerList.setAdapter(adapter);

        // Select either the default item or the last selected item.
        selectItem(selectedPosition);

        // nextInt(6) returns 0 to 5, so adding 1 gives 1 to 6, one value for each header image
        // case below.
        headerImageIndex = new Random().nextInt(6) + 1;
        RelativeLayout navigationHeader = (RelativeLayout) mDrawerListView.findViewById(R.id.navigationHeader);
        // The title comes from app_name; both text views are recolored just below so they stay
        // readable on the chosen background.
        TextView mTitle = (TextView) mDrawerListView.findViewById(R.id.txtTitle); mTitle.setText(getString(R.string.app_name));
        TextView mSubTitle = (TextView) mDrawerListView.findViewById(R.id.txtDev); mSubTitle.setText("Example Apps");

        // Images 4 to 6 get black text and images 1 to 3 get textColorPrimary; for example, index
        // 5 gives black text over nav_drawer_header_image5.
        if(headerImageIndex > 3){
            mTitle.setTextColor(getResources().getColor(R.color.black));
            mSubTitle.setTextColor(getResources().getColor(R.color.black));
        }else{
            mTitle.setTextColor(getResources().getColor(R.color.textColorPrimary));
            mSubTitle.setTextColor(getResources().getColor(R.color.textColorPrimary));
        }
        // Each index from 1 to 6 selects the header drawable with the same number.
        switch (headerImageIndex) {
            case 1:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image1));
                break;
            case 2:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image2));
                break;
            case 3:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image3));
                break;
            case 4:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image4));
                break;
            case 5:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image5));
                break;
            case 6:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image6));
                break;
            default:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image));
                break;
        }
        return mDrawerListView;
    }

    /**
     * Both the adapter's selection path and the initial selection in onCreateView pass through
     * here, and the steps run in this order: record, close, forward to the host, then move the
     * highlight.
     */
    public final void selectItem(int position)
    {
        selectedPosition = position;

        // drawerLayout is assigned by the host activity, so closing is skipped until
        // something sets it.
        if (drawerLayout != null)
        {
            drawerLayout.closeDrawer(containerView);
        }
        // After onDetach the host is no longer told, but the stored position and the highlight
        // below still change.
        if (callbacks != null)
        {
            callbacks.onNavigationDrawerItemSelected(position);
        }

        DrawerAdapter adapter = (DrawerAdapter) drawerList.getAdapter();

        // Only the old and new rows are rebound, not the whole list; moving from 3 to 7 refreshes
        // rows 3 and 7, and reselecting the current row notifies that one row twice.
        int previouslySelectedPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(previouslySelectedPosition);
        adapter.notifyItemChanged(position);
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Any host activity must implement NavigationDrawerCallbacks, otherwise attaching fails with this
        // ClassCastException.
        try
        {
            // On failure, the platform's cast exception is replaced with one whose message names
            // the required interface.
            callbacks = (NavigationDrawerCallbacks) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public final void onDetach()
    {
        // Dropping the reference stops selectItem from calling into an activity this fragment no
        // longer belongs to.
        super.onDetach();
        callbacks = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        // Written on every save, so a recreated fragment reads it back in onCreate and reselects
        // the same row when its view is built.
        super.onSaveInstanceState(outState);
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration to the drawer toggle component.
        drawerToggle.onConfigurationChanged(newConfig);
    }

}
