package com.facebook.ads;

/** Plain stand-in for the Facebook ads service's ad (not rebuilt). */
public interface Ad {
}
