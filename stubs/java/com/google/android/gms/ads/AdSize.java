package com.google.android.gms.ads;

/** Plain stand-in for the ads service's banner size. */
public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
