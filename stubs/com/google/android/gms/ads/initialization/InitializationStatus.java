// Stand-in for the Google Mobile Ads SDK in this project (no registry serves it).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
