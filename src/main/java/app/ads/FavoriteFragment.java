/*
 * Shows saved favorites in a RecyclerView grid with optional native-ad rows. Favorites are read
 * from FavoriteStore when the view is created and again on each resume. Each time, updateAdapter
 * replaces the ImageListAdapter and destroys the old adapter's banner first. The shared AdLoader
 * instance is loaded on create and resume and released on pause and on view destruction, and the
 * grid layout is rebuilt on resume when AppConfig reports a grid or column change.
 */
package app.ads;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;

import app.core.AdHelper;
import app.core.AppConfig;

import app.data.AdLoader;

import app.data.FavoriteStore;

import app.home.ImageListAdapter;

import java.util.ArrayList;

public final class FavoriteFragment extends Fragment {
    public ImageListAdapter adapter;
    public AdLoader adLoader;
    public TextView emptyView;
    /**
     * Raw list from FavoriteStore.getAll; FavoriteClickListener also hands it on as
     * AppConfig.currentList.
     */
    public ArrayList favorites;
    public FavoriteStore favoriteStore;
    /**
     * itemFolder and itemName are read by FavoriteClickListener when it records an unlocked item.
     */
    public String itemFolder;
    public GridLayoutManager layoutManager;
    public AdHelper helper;
    public RecyclerView recyclerView;
    public String itemName;
    public int rewardType = 0;

    /**
     * Rebuilds the adapter rather than updating it, so it must run after favorites is reassigned;
     * an empty list shows the empty-text view, and INVISIBLE keeps that view's space in the
     * layout.
     */
    public final void updateAdapter() {
        if (this.favorites.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.INVISIBLE);
        }
        try {
            if (this.adapter != null && this.adapter.bannerAd != null) {
                // The adapter being replaced takes its banner with it.
                this.adapter.bannerAd.destroy();
            }
            this.adapter = new ImageListAdapter(getActivity(), this.favorites);
            // Item ad events from the grid reach FavoriteClickListener, which opens the slideshow
            // for this list.
            this.adapter.adActionListener = new FavoriteClickListener(this);
            if (this.recyclerView != null) {
                this.recyclerView.setAdapter(this.adapter);
            } else {
                Log.e("Error:", "FragmentFavorite: recyclerView is null");
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from building the adapter is logged both through helper
            // and to logcat, and the RecyclerView keeps whatever adapter it had.
            this.helper.logError("FragmentFavorite", "setAdapter", e.getMessage());
            Log.e("Error:", "FragmentFavorite: Failed to create adapter: " + e.getMessage());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout_favorite, viewGroup, false);
        AppConfig.isCategoryScreen = false;
        this.helper = new AdHelper(getActivity(), new FavoriteClickListener(this));
        this.emptyView = (TextView) inflate.findViewById(R.id.textView1);
        this.favoriteStore = new FavoriteStore(getActivity());
        // AdLoader.INSTANCE is one shared object, so loading or releasing it here acts on the same
        // instance every time.
        this.adLoader = AdLoader.INSTANCE;
        this.adLoader.load(getActivity());
        // Grid width is AppConfig.photoColumns; with native ads on, FeaturedSpanSizeLookup widens
        // the ad positions to the full row.
        this.layoutManager = new GridLayoutManager(getActivity(), AppConfig.photoColumns);
        if (AppConfig.nativeAdsEnabled) {
            this.layoutManager.setSpanSizeLookup(new FeaturedSpanSizeLookup());
        }
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.favorites = this.favoriteStore.getAll();
        updateAdapter();
        // Banner ads are hidden when there are at most five favorites or native ads are on; e.g.
        // six favorites with native ads off keeps them shown.
        NavigationDrawerMain.setAdsHidden(Boolean.valueOf(this.favorites.size() <= 5 || AppConfig.nativeAdsEnabled));
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The isReleased check keeps release from running twice, since onPause may already have
        // released the loader.
        if (!this.adLoader.isReleased) {
            this.adLoader.release();
        }
        if (this.adapter != null) {
            ImageListAdapter imageListAdapter = this.adapter;
            if (imageListAdapter.bannerAd != null) {
                imageListAdapter.bannerAd.destroy();
                // Nulling the banner stops a later updateAdapter from destroying it a second time.
                imageListAdapter.bannerAd = null;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (!this.adLoader.isReleased) {
            this.adLoader.release();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reading on every resume picks up favorites added to or removed from FavoriteStore
        // elsewhere.
        this.favorites = this.favoriteStore.getAll();
        updateAdapter();
        // A loader released in onPause is loaded again here; the null branch fetches the shared
        // instance first.
        if (this.adLoader == null) {
            this.adLoader = AdLoader.INSTANCE;
            this.adLoader.load(getActivity());
        } else if (this.adLoader.isReleased) {
            this.adLoader.load(getActivity());
        }
        // Either flag forces a new layout manager with the current column count, followed by a
        // full rebind of the existing adapter.
        if (AppConfig.gridChanged || AppConfig.columnsChanged) {
            this.layoutManager = new GridLayoutManager(getActivity(), AppConfig.photoColumns);
            if (AppConfig.nativeAdsEnabled) {
                this.layoutManager.setSpanSizeLookup(new FeaturedSpanSizeLookup());
            }
            this.recyclerView.setLayoutManager(this.layoutManager);
            if (this.recyclerView.getAdapter() != null) {
                this.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
