package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for the ads service's set-up calls (not rebuilt): they only log. */
public class MobileAds {

    /** Initialises the ads stand-in with the app id. */
    public static void initialize(Context context, String appId) {
        Log.i("Ads", "initialised with app id " + appId);
    }

    /** Sets the ads stand-in's request configuration. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        Log.i("Ads", "request configuration set");
    }
}
