/*
 * Stand-in for Audience Network's NativeAd (the ad SDK is not served, and no ad service is
 * rebuilt): loadAd answers on the main thread, as the SDK does, with a plain ad made from the
 * placement id, or with an error when there is no placement id.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private final String placementId;
    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty())
                    adListener.onError(NativeAd.this, new AdError("No placement id"));
                else
                    adListener.onAdLoaded(NativeAd.this);
            }
        });
    }
}
