package com.google.android.gms.ads;

/** Plain stand-in for the ads service's listener. */
public interface AdListener {

    void onAdLoaded();
}
