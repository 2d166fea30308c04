/* Stand-in for Audience Network's AdListener (the ad SDK is not served): the calls the app uses. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
