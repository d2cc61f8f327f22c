package com.facebook.ads;

import android.content.Context;

/** Stand-in for the ad SDK, which is not rebuilt here: it has nothing to set up. */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
