/*
 * Starts the ad SDK and loads a single native ad into a given slot. While the ad loads, a loader
 * view is shown; the outcome decides what the user sees. On success the rendered ad is added to
 * the ad layout, and on failure the whole placeholder is hidden. In both cases the loader is
 * hidden and the button row is shown, so the screen stays usable whether or not an ad arrives.
 */
package evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.controllers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class AdsManager {

    public static void initialiseAll(Context context) {
        AudienceNetworkAds.initialize(context);
    }

    public static void showNatives(Context context, final FrameLayout adPlaceHolder, RelativeLayout layoutHook,
                                   final NativeAdLayout nativeAdLayout, Activity activity,
                                   final View loader, final LinearLayout buttonLayoutHook) {
        // The placement id is read from AppConfig when this method is called, so changing that
        // field affects later loads only.
        final NativeAd nativeAd = new NativeAd(activity, AppConfig.nativePlacementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Each successful load adds another rendered view, so calling this twice on one
                // layout stacks two ads.
                nativeAdLayout.addView(NativeAdView.render(activity, nativeAd));
                loader.setVisibility(View.GONE);
                buttonLayoutHook.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.w("AdsManager", adError.getErrorMessage());
                // Only the placeholder is hidden; the ad layout inside it is left untouched.
                adPlaceHolder.setVisibility(View.GONE);
                loader.setVisibility(View.GONE);
                buttonLayoutHook.setVisibility(View.VISIBLE);
            }
        });
        // The listener must already be set at this point, because the result is delivered to it.
        nativeAd.loadAd();
    }
}
