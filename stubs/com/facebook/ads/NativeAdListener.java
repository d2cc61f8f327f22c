package com.facebook.ads;

/** Stand-in for the ad SDK, which is not rebuilt here: hears whether a native ad loaded. */
public interface NativeAdListener {

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
