package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's set-up (see AdView): logs the app id.
 */
public class h {
    static final String TAG = "Ads";

    /** Initialises the service for the app id. */
    public static void a(Context context, String appId) {
        Log.i(TAG, "initialised for " + appId);
    }
}
