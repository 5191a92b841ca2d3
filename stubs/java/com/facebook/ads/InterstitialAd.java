package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the Facebook ads service's interstitial (not rebuilt): it loads at once as a
 * blank ad, reported on the main thread; showing it opens an empty full-screen dialog.
 */
public class InterstitialAd implements Ad {

    private final Context context;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always reports a load and never calls onError, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    public void show() {
        new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
        listener.onInterstitialDisplayed(this);
    }
}
