package com.facebook.ads;

/** Stand-in for the ad SDK, which is not rebuilt here: an ad that a listener hears about. */
public interface Ad {
}
