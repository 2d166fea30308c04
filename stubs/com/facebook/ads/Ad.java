/* Stand-in for Audience Network's Ad (the ad SDK is not served, and no ad service is rebuilt). */
package com.facebook.ads;

public interface Ad {
}
