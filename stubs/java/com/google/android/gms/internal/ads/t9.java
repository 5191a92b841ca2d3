package com.google.android.gms.internal.ads;

/** Plain stand-in for the ads service's mediation adapter creator. */
public class t9 {
}
