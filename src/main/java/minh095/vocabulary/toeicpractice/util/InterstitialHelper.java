/*
 * Each call creates its own NativeAd and loads it asynchronously, and the listener owns what the
 * container shows. On load, the rendered ad becomes the container's only child and the container
 * is made visible. On error, the container is hidden but its children are left in place.
 */
package minh095.vocabulary.toeicpractice.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

/**
 * Loads native ads into their containers: a loaded ad replaces what the container holds and shows
 * it; a failed load hides the container.
 */
public class InterstitialHelper {

    public static void loadNativeAd(Context context, ViewGroup container, String placementId) {
        showNativeAd(context, container, placementId, false);
    }

    /**
     * With clearFirst, the ad already in the container goes at once rather than when the new one
     * has loaded.
     */
    public static void showNativeAd(final Context context, final ViewGroup container, String placementId,
                                    boolean clearFirst) {
        // Without clearFirst, a previous ad stays inside the container until the new one loads. If
        // the new load fails, that old ad stays in the container but hidden.
        if (clearFirst) container.removeAllViews();
        final NativeAd nativeAd = new NativeAd(context, placementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.w("InterstitialHelper", adError.getErrorMessage());
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clearing first keeps exactly one ad view in the container, which AdsTest checks
                // with a child count of 1.
                container.removeAllViews();
                container.addView(NativeAdView.render(context, nativeAd));
                container.setVisibility(View.VISIBLE);
            }
        });
        nativeAd.loadAd();
    }
}
