/*
 * Maps adapter positions to items and ad rows: with AppConfig.nativeAdsEnabled every (interval +
 * 1)th row is an ad, and the item index is the position less the ad rows before it.
 * getItemViewType, getItemCount and onBindViewHolder each recompute the interval from AppConfig,
 * so itemType, the intervals and nativeAdsEnabled must not change while the list is shown without
 * a refresh. Image cells load through Glide from AppConfig.baseUrl paths; ad rows share one Google
 * banner or, with useMaxAds, load a MAX native ad whose listener swaps it into the row.
 */
package app.home;

import android.app.Activity;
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

import app.core.AdHelper;
import app.core.AppConfig;
import model.ItemData;

import java.util.ArrayList;

/**
 * Grid of image cells ("P") or message cards (any other AppConfig.itemType), with ad rows mixed in
 * like ImageListAdapter when AppConfig.nativeAdsEnabled is on. A tap reports the item index to
 * clickListener.
 */
public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final AdHelper helper;
    public final ArrayList items;
    /**
     * Must be set before any cell is tapped; the click lambdas call it without a null check.
     */
    public ItemChosenListener clickListener;
    /**
     * A single banner for all ad rows, moved to whichever row binds last.
     */
    public AdView bannerAd;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    public CategoryAdapter(Activity activity, ArrayList items) {
        if (activity == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.activity = activity;
        this.items = items;
        helper = new AdHelper(activity);
    }

    /** Items between two ad rows. */
    public final int interval() {
        // Must be above zero: getItemViewType and getItemCount divide by it.
        return AppConfig.itemType.equals("P") ? AppConfig.photoAdInterval : AppConfig.messageAdInterval;
    }

    @Override
    public int getItemViewType(int position) {
        // With interval 4 the test is position % 5 == 4, so rows 4, 9, 14 and so on are ads (type
        // 1).
        if (AppConfig.nativeAdsEnabled && position % (interval() + 1) == interval()) {
            return 1;
        }
        return AppConfig.itemType.equals("P") ? 0 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new AdContainerViewHolder(inflater.inflate(R.layout.lsv_item_adview, parent, false));
        } else if (viewType == 2) {
            return new MessageViewHolder(inflater.inflate(R.layout.lsv_item_home_rv_mesg, parent, false));
        }
        int layout = AppConfig.photoColumns == 2 ? R.layout.lsv_item_recycle_image : R.layout.lsv_item_recycle_image_small;
        return new VipGalleryViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdContainerViewHolder) {
            bindAd((AdContainerViewHolder) holder);
            return;
        }
        // Item index: the position less the ad rows above it.
        int index = AppConfig.nativeAdsEnabled ? position - position / (interval() + 1) : position;
        // For example position 6 with interval 4 gives 6 - 6 / 5 = 5, the sixth item.
        ItemData item = (ItemData) items.get(index);
        if (holder instanceof MessageViewHolder) {
            MessageViewHolder card = (MessageViewHolder) holder;
            card.messageBox.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            card.messageBackground.setBackgroundColor(item.color);
            card.messageText.setText("❝ " + item.message + " ❞");
            // An empty author, which parseItems leaves when the key is missing, shows as
            // Anonymous.
            card.author.setText("— " + (item.author.isEmpty() ? "Anonymous" : item.author));
            card.messageBox.setOnClickListener(v -> clickListener.onItemChosen(items, index));
            return;
        }
        VipGalleryViewHolder cell = (VipGalleryViewHolder) holder;
        // Only spaces are encoded for the URL; the plain folder and name still go to isUnlocked.
        String folder = item.folder.replace(" ", "%20");
        String name = item.name.replace(" ", "%20");
        if (item.premium == 1) {
            // An unlocked premium item gets the inactive badge; a locked one gets the normal VIP
            // badge.
            cell.vipBadge.setImageResource(AdHelper.isUnlocked(item.folder, item.name) ? R.drawable.ic_vip_inactive : R.drawable.ic_vip);
            cell.vipBadge.setVisibility(View.VISIBLE);
        } else {
            cell.vipBadge.setVisibility(View.GONE);
        }
        String imageUrl;
        // Type "N" loads the plain thumbnail and hides all three text overlays; any other type
        // loads from the auto path, e.g. folder "New Year" and name "a.jpg" give baseUrl +
        // /images/auto/New%20Year/thumb/a.jpg.
        if (item.type.equals("N")) {
            cell.autoLayout.setVisibility(View.GONE);
            cell.autoTopLayout.setVisibility(View.GONE);
            cell.autoBottomLayout.setVisibility(View.GONE);
            imageUrl = AppConfig.baseUrl + AppConfig.imagePath + folder + "/" + name;
        } else {
            imageUrl = AppConfig.baseUrl + AppConfig.autoImagePath + folder + AppConfig.autoImageSubPath + name;
        }
        // Glide loads asynchronously; the listener gets the encoded names and the item index, not
        // the adapter position.
        Glide.with(activity).load(imageUrl).placeholder(R.drawable.placeholder_wall).diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new CategoryImageLoadListener(this, folder, name, item.type, index, cell))
                .into(cell.image);
        cell.image.setOnClickListener(v -> clickListener.onItemChosen(items, index));
    }

    /** One shared banner moves between ad rows; with MAX ads each row loads a native ad. */
    public final void bindAd(AdContainerViewHolder holder) {
        // Holders are recycled, so whatever ad view a reused row held is cleared first.
        holder.adContainer.removeAllViews();
        if (AppConfig.useMaxAds) {
            // The loader is made once and reused; each bind replaces its listener with one aimed
            // at this row's container.
            if (nativeAdLoader == null) nativeAdLoader = new MaxNativeAdLoader(AppConfig.nativeAdUnitId, activity);
            nativeAdLoader.setNativeAdListener(new AdLoadCallback(this, holder.adContainer, 2));
            nativeAdLoader.loadAd();
        } else if (bannerAd == null) {
            bannerAd = new AdView(activity);
            bannerAd.setAdUnitId(AppConfig.bannerAdUnitId);
            bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
            holder.adContainer.addView(bannerAd);
            bannerAd.loadAd(new AdRequest.Builder().build());
            bannerAd.setAdListener(new NativeAdListener(this, holder));
        } else {
            // A view can have only one parent, so the banner is detached from its previous row
            // before being added here, leaving that row empty.
            if (bannerAd.getParent() != null) {
                ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
            }
            holder.adContainer.addView(bannerAd);
        }
    }

    @Override
    public int getItemCount() {
        // For example 10 items with interval 4 give 10 + 10 / 4 = 12 rows, with ads at 4 and 9.
        return AppConfig.nativeAdsEnabled ? items.size() + items.size() / interval() : items.size();
    }
}
