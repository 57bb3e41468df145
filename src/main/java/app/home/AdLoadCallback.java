package app.home;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * MAX native ad listener of an ad row: mode 1 serves an ImageListAdapter, mode 2 a CategoryAdapter.
 * The adapter's previous native ad is destroyed and the new ad view fills the container.
 */
public final class AdLoadCallback extends MaxNativeAdListener {
    public final Object adapter;
    public final FrameLayout container;
    public final int mode;

    public AdLoadCallback(Object adapter, FrameLayout container, int mode) {
        this.adapter = adapter;
        this.container = container;
        this.mode = mode;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        MaxNativeAdLoader loader;
        MaxAd old;
        if (mode == 1) {
            ImageListAdapter images = (ImageListAdapter) adapter;
            loader = images.nativeAdLoader;
            old = images.nativeAd;
            images.nativeAd = ad;
        } else {
            CategoryAdapter category = (CategoryAdapter) adapter;
            loader = category.nativeAdLoader;
            old = category.nativeAd;
            category.nativeAd = ad;
        }
        if (old != null) {
            loader.destroy(old);
        }
        container.removeAllViews();
        container.addView(nativeAdView);
    }
}
