// Stand-in for the AppLovin (MAX) SDK in this project (no registry serves it).
package com.applovin.mediation;

public interface MaxAd {
}
