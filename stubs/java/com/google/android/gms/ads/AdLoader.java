package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.t82;

/**
 * Plain stand-in for the ads service's native ad loader (not rebuilt): a request loads at once a
 * blank native ad, handed on the main thread to the listener of the builder it was made from.
 */
public class AdLoader {

    private final t82 builder;

    public AdLoader(Context context, t82 builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // Always hands over a blank ad; the real loader can fail instead.
        new Handler(Looper.getMainLooper()).post(() -> builder.a.a.onUnifiedNativeAdLoaded(new UnifiedNativeAd()));
    }
}
