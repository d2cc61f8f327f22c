package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the ad SDK, which is not rebuilt here: renders a native ad as a solid "Ad" box. */
public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextSize(32);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 179, 0));
        return view;
    }
}
