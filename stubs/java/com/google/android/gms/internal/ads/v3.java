package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Plain stand-in for the ads service's wrapper of a native ad listener. */
public class v3 {

    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public v3(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a) {
        this.a = a;
    }
}
