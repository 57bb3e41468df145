/*
 * Lists the latest items in a RecyclerView grid, using photo or message settings chosen by
 * AppConfig.itemType. onCreateView merges latestBase and latestExtra into AppConfig.latestItems.
 * When the loaded type differs from itemType, it clears that list and starts a load through
 * LatestActionHandler type 1, which later calls populateAdapter. Taps go through
 * LatestActionHandler type 2, which opens the slideshow directly or after a rewarded ad. Banners
 * of replaced adapters are destroyed, and the grid is rebuilt on resume after a grid or column
 * change.
 */
package app.ads;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import com.safedk.android.utils.Logger;

import app.core.AdHelper;
import app.core.AppConfig;

import app.home.CategoryAdapter;

import java.util.ArrayList;

public final class LatestFragment extends Fragment {
    public CategoryAdapter adapter;
    public AdHelper helper;
    /**
     * itemFolder, itemName and rewardType are written by LatestActionHandler.onItemChosen for the
     * tapped item and read back when a reward unlocks it.
     */
    public String itemFolder;
    public GridLayoutManager layoutManager;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public int rewardType = 0;
    public String itemName;

    /**
     * Shares latestItems as currentList, then opens the image or message slideshow at position i,
     * depending on itemType.
     */
    public static void openSlideshow(LatestFragment latestFragment, int i) {
        AppConfig.currentList = AppConfig.latestItems;
        Intent intent;
        if (AppConfig.itemType.equals("P")) {
            intent = new Intent(latestFragment.getActivity(), SlideImageActivity.class);
        } else {
            intent = new Intent(latestFragment.getActivity(), SlideMesgActivity.class);
        }
        intent.putExtra("POSITION_ID", i);
        startFragmentActivity(latestFragment, intent);
    }

    /**
     * Picks the column count and ad interval by item type: "P" uses the photo values, anything
     * else the message values.
     */
    public final void setupLayoutManager() {
        int i;
        int i2;
        if (AppConfig.itemType.equals("P")) {
            this.layoutManager = new GridLayoutManager(getActivity(), AppConfig.photoColumns);
            i = AppConfig.photoColumns;
            i2 = AppConfig.photoAdInterval;
        } else {
            this.layoutManager = new GridLayoutManager(getActivity(), AppConfig.messageColumns);
            i = AppConfig.messageColumns;
            i2 = AppConfig.messageAdInterval;
        }
        if (AppConfig.nativeAdsEnabled) {
            // ColumnSpanSizeLookup(interval, columns) makes every (interval + 1)th item span the
            // full row; e.g. 2 message columns and interval 5 widen positions 5, 11 and 17.
            this.layoutManager.setSpanSizeLookup(new ColumnSpanSizeLookup(i2, i));
        }
    }

    /**
     * Needs a non-empty AppConfig.latestItems; a null or empty list is only logged and leaves the
     * current adapter in place.
     */
    public final void populateAdapter() {
        if (AppConfig.latestItems != null && !AppConfig.latestItems.isEmpty()) {
            try {
                if (this.adapter != null && this.adapter.bannerAd != null) {
                    // The adapter being replaced takes its banner with it.
                    this.adapter.bannerAd.destroy();
                }
                this.adapter = new CategoryAdapter(getActivity(), AppConfig.latestItems);
                // Type 2 makes the handler act as the click listener for this adapter's items.
                this.adapter.clickListener = new LatestActionHandler(this, 2);
                if (this.recyclerView != null) {
                    this.recyclerView.setAdapter(this.adapter);
                } else {
                    Log.e("Error:", "Fragment_Latest: recyclerView is null");
                }
            } catch (IllegalArgumentException e) {
                this.helper.logError("Fragment_Latest", "setAdapterToListview", e.getMessage());
                Log.e("Error:", "Fragment_Latest: Failed to create adapter: " + e.getMessage());
            }
        } else {
            this.helper.logError("Fragment_Latest", "setAdapterToListview", "LATEST_ALL_IMAGE is null or empty");
            Log.w("Error:", "Fragment_Latest: LATEST_ALL_IMAGE is null or empty");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout_latest, viewGroup, false);
        AppConfig.isCategoryScreen = false;
        // The type 0 handler receives the helper's ad events, including reward results.
        this.helper = new AdHelper(getActivity(), new LatestActionHandler(this, 0));
        NavigationDrawerMain.setAdsHidden(Boolean.valueOf(false));
        setupLayoutManager();
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setHasFixedSize(true);
        // Copying latestBase keeps addAll from changing that list; latestExtra items follow the
        // base items.
        AppConfig.latestItems = new ArrayList(AppConfig.latestBase);
        AppConfig.latestItems.addAll(AppConfig.latestExtra);
        // Lists not loaded yet, or of the other item type: the first DataTask, reported like a
        // reload (type 1 shows the dialog).
        if (!AppConfig.itemType.equals(AppConfig.latestType)) {
            AppConfig.latestItems.clear();
            new LatestActionHandler(this, 1).onResult(false);
        }
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.adapter != null) {
            CategoryAdapter categoryAdapter = this.adapter;
            if (categoryAdapter.bannerAd != null) {
                categoryAdapter.bannerAd.destroy();
                categoryAdapter.bannerAd = null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppConfig.latestItems != null) {
            // populateAdapter does its own empty check, so an empty non-null list is only logged.
            populateAdapter();
        }
        if (AppConfig.gridChanged || AppConfig.columnsChanged) {
            setupLayoutManager();
            // Reattaching the manager makes the new column count and span rule take effect, and
            // the adapter then rebinds all items.
            this.recyclerView.setLayoutManager(this.layoutManager);
            if (this.recyclerView.getAdapter() != null) {
                this.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        // Logs a fixed marker line, then starts the activity unless the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
