package com.google.android.gms.ads.formats;

/** Plain stand-in for the ads service's native ad, with the listener that receives it. */
public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
