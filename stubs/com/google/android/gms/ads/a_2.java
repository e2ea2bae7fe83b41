package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener (see AdView).
 */
public abstract class a_2 {
    /** Called when the ad has loaded. */
    public void a() {
    }
}
