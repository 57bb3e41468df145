package app.home;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.core.AppConfig;

/**
 * Google banner listener for CategoryAdapter ad rows. Only load failure is handled.
 */
public final class NativeAdListener extends AdListener {
    public final CategoryAdapter adapter;
    public final AdContainerViewHolder viewHolder;

    public NativeAdListener(CategoryAdapter adapter, AdContainerViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Fall back to a MAX native ad
        // This replaces the adapter's current loader, and the MAX ad goes into the same container
        // the banner was meant for.
        adapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.nativeAdUnitId, adapter.activity);
        adapter.nativeAdLoader.setNativeAdListener(new AdLoadCallback(adapter, viewHolder.adContainer, 2));
        adapter.nativeAdLoader.loadAd();
    }

}
