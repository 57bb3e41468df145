/*
 * Shows a list of image cells and, while AppConfig.nativeAdsEnabled is on, puts an ad row at a
 * fixed interval between them. getItemViewType marks ad positions as type 1. onCreateViewHolder
 * inflates either an ad container or an image cell, whose layout depends on photoColumns.
 * onBindViewHolder either maps the position back to an item index for bindImageItem, or fills the
 * container with a banner or a MAX native ad, depending on AppConfig.useMaxAds. All ad rows share
 * one banner AdView: bind moves it into the current container, and onViewRecycled pauses or
 * destroys it.
 */
package app.home;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.FavoriteClickListener;
import app.core.AdHelper;
import app.core.AppConfig;
import model.ItemData;

import java.util.ArrayList;

/**
 * Lists items with ad rows mixed in when AppConfig.nativeAdsEnabled is on. Adapter positions and item
 * indexes then differ, because each ad row shifts every later item down by one.
 */
public final class ImageListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final AdHelper helper;
    public final ArrayList<ItemData> items;
    public FavoriteClickListener adActionListener;
    /**
     * Stays null until the first ad row binds. It is set back to null when destroyed on recycle,
     * so the next ad row builds and loads a new banner.
     */
    public AdView bannerAd;
    /**
     * Created on the first MAX ad bind and reused after that. Each bind sets a new listener on it
     * before loading.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    public ImageListAdapter(Activity activity, ArrayList<ItemData> items) {
        if (activity == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        this.activity = activity;
        this.items = items;
        helper = new AdHelper(this.activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Every (photoAdInterval + 1)-th position holds an ad
        if (AppConfig.nativeAdsEnabled && (position % (AppConfig.photoAdInterval + 1)) == AppConfig.photoAdInterval) {
            // With photoAdInterval 4, positions 4, 9 and 14 are ads, since each leaves remainder 4
            // when divided by 5.
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // This counts the ad rows above this position. With photoAdInterval 4, position 7 has 7 / 5
            // = 1 ad above it, so it shows item 6.
            int adsOffset = AppConfig.nativeAdsEnabled ? (position / (AppConfig.photoAdInterval + 1)) : 0;
            if (holder instanceof VipGalleryViewHolder) {
                // Below photoAdInterval no ad comes first, so the offset is already 0 and both branches
                // pass the same index.
                if (position >= AppConfig.photoAdInterval)
                    bindImageItem(holder, (position - adsOffset));
                else
                    bindImageItem(holder, position);
            }
        } else {
            AdContainerViewHolder adHolder = (AdContainerViewHolder) holder;
            if (!AppConfig.useMaxAds) {
                // Clears whatever a reused container still holds before a banner is put in.
                adHolder.adContainer.removeAllViews();
                if (bannerAd == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    bannerAd = new AdView(activity);
                    bannerAd.setAdUnitId(AppConfig.bannerAdUnitId);
                    // 300 by 250 is the standard medium-rectangle banner size.
                    bannerAd.setAdSize(new AdSize(300, 250));
                    adHolder.adContainer.addView(bannerAd);
                    bannerAd.loadAd(adRequest);
                    bannerAd.setAdListener(new AdLoadListener(this, adHolder));
                } else {
                    // A view can have only one parent, and addView throws IllegalStateException
                    // for a child that already has one. The shared banner is therefore detached
                    // from the row that held it before it moves here.
                    ViewGroup parent = (ViewGroup) bannerAd.getParent();
                    if (parent != null) parent.removeView(bannerAd);
                    // Pairs with the pause in onViewRecycled when destroyAdsOnRecycle is off.
                    bannerAd.resume();
                    adHolder.adContainer.addView(bannerAd);
                }
            } else {
                //MAX
                if (nativeAdLoader == null) nativeAdLoader = new MaxNativeAdLoader(AppConfig.nativeAdUnitId, activity);
                // Setting the listener again replaces the earlier one, so results go to the
                // container bound most recently. This call passes 1 as the third argument, while
                // NativeAdListener passes 2.
                nativeAdLoader.setNativeAdListener(new AdLoadCallback(this, adHolder.adContainer, 1));
                nativeAdLoader.loadAd();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            // Only exactly two columns get the larger cell layout. Any other column count gets the
            // small one.
            if (AppConfig.photoColumns == 2)
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_recycle_image, parent, false);
            else
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_recycle_image_small, parent, false);
            holder = new VipGalleryViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_adview, parent, false);
            holder = new AdContainerViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AdContainerViewHolder) {
            AdContainerViewHolder adHolder = (AdContainerViewHolder) holder;
            // Only the row that still holds the shared banner pauses or destroys it.
            boolean holdsBanner = bannerAd != null && bannerAd.getParent() == adHolder.adContainer;
            // Clear ad container
            adHolder.adContainer.removeAllViews();
            if (holdsBanner) {
                // Pausing keeps the banner for the next ad row, which resumes it. Destroying drops
                // it, so the next ad row loads a fresh one.
                if (!AppConfig.destroyAdsOnRecycle) {
                    bannerAd.pause();
                } else {
                    bannerAd.destroy();
                    bannerAd = null;
                }
            }
        }
    }

    public final void bindImageItem(RecyclerView.ViewHolder holder, int position) {
        VipGalleryViewHolder imgHolder = (VipGalleryViewHolder) holder;

        // On a bad index the method returns before loading, and the reused holder keeps whatever
        // image it showed before.
        if (items == null || items.isEmpty() || position < 0 || position >= items.size()) {
            Log.e("Error:", "ShowRecycleviewImage: Invalid position or itemsFav list is null");
            return;
        }

        ItemData currItem = items.get(position);
        String imageType = currItem.type;
        String imgCategory = currItem.folder.replace(" ", "%20");
        String imgName = currItem.name.replace(" ", "%20");

        // The unlock check uses the raw folder and name, while the URL below uses the %20-escaped
        // forms.
        if (currItem.premium == 1) {
            if (AdHelper.isUnlocked(currItem.folder, currItem.name))
                imgHolder.vipBadge.setImageResource(R.drawable.ic_vip_inactive);
            else
                imgHolder.vipBadge.setImageResource(R.drawable.ic_vip);
            imgHolder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            imgHolder.vipBadge.setVisibility(View.GONE);
        }

        //Loading URL from data
        String imageUrl;
        // Builds the URL the same way as HomeAdapter, but leaves the image's scale type as the
        // layout sets it.
        if (imageType.equals("N")) {
            imgHolder.autoLayout.setVisibility(View.GONE);
            imgHolder.autoTopLayout.setVisibility(View.GONE);
            imgHolder.autoBottomLayout.setVisibility(View.GONE);
            imageUrl = AppConfig.baseUrl + AppConfig.imagePath + imgCategory + "/" + imgName;
        } else {
            imageUrl = AppConfig.baseUrl + AppConfig.autoImagePath + imgCategory + AppConfig.autoImageSubPath + imgName;
        }

        // Load image into the ImageView using Glide
        Glide.with(activity)
                .load(imageUrl).placeholder(R.drawable.placeholder_wall).diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new AdapterImageLoadListener(this, imgName, imageType, position, imgHolder))
                .into(imgHolder.image);

        // position here is already the item index with ads removed, so the listener gets an index
        // into items, not an adapter position.
        imgHolder.image.setOnClickListener(new ImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // photoAdInterval must be above 0 while list ads are on, or this divides by zero. For example,
        // 10 items with interval 4 give 10 + 2 = 12 rows, with ads at 4 and 9. 8 items also give 2
        // ads, and the second one, at 9, is the final row.
        return AppConfig.nativeAdsEnabled ? items.size() + (items.size() / AppConfig.photoAdInterval) : items.size();
    }
}
