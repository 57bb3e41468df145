package app.home;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.core.AppConfig;

/**
 * Google banner listener for CategoryAdapter ad rows. Only load failure is handled.
 */
public final class NativeAdListener extends AdListener {
    public final CategoryAdapter outer;
    public final AdContainerViewHolder viewHolder;

    public NativeAdListener(CategoryAdapter categoryAdapter, AdContainerViewHolder viewHolder) {
        outer = categoryAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Fall back to a MAX native ad
        FrameLayout parent = viewHolder.adContainer;
        // This replaces the adapter's current loader, and the MAX ad goes into the same container
        // the banner was meant for.
        outer.nativeAdLoader = new MaxNativeAdLoader(AppConfig.nativeAdUnitId, outer.activity);
        outer.nativeAdLoader.setNativeAdListener(new AdLoadCallback(outer, parent, 2));
        outer.nativeAdLoader.loadAd();
    }

}
