package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Plain stand-in for the ads service's interstitial (not rebuilt): a request loads at once as a
 * blank ad, reported to the listener on the main thread; showing it opens an empty full-screen
 * dialog.
 */
public class InterstitialAd {

    /** The shrunk code reaches the ad through this field; here the ad is its own delegate. */
    public final InterstitialAd a = this;
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void a(Set<String> request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Opens even if nothing loaded; the real ad then shows nothing.
     */
    public void show() {
        new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
    }
}
