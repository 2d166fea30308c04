/* Stand-in for Audience Network's NativeAdView (the ad SDK is not served): a plain text ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        TextView ad = new TextView(context);
        ad.setPadding(24, 24, 24, 24);
        ad.setText("Ad \u00b7 " + nativeAd.getPlacementId());
        return ad;
    }
}
