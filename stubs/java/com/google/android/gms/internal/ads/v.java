package com.google.android.gms.internal.ads;

import android.util.Log;

/** Plain stand-in for the ads service's error logging (static helpers merged under one name). */
public class v {

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
