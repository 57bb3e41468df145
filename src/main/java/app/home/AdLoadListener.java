package app.home;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.core.AppConfig;

/**
 * Google banner listener for ImageListAdapter ad rows: a failed banner falls back to a MAX native
 * ad in the same container.
 */
public final class AdLoadListener extends AdListener {
    public final ImageListAdapter adapter;
    public final AdContainerViewHolder holder;

    public AdLoadListener(ImageListAdapter adapter, AdContainerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        adapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.nativeAdUnitId, adapter.activity);
        adapter.nativeAdLoader.setNativeAdListener(new AdLoadCallback(adapter, holder.adContainer, 1));
        adapter.nativeAdLoader.loadAd();
    }
}
