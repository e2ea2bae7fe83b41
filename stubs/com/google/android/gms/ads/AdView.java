package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad service's banner, which is not rebuilt here: a plain view that logs the request
 * it is given. Nothing is fetched or shown.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "banner requested for test devices " + request.testDevices);
    }
}
