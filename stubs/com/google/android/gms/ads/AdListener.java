package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener (see AdView).
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
