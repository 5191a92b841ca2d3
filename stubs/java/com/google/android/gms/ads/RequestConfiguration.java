package com.google.android.gms.ads;

import java.util.List;

/** Plain stand-in for the ads service's request configuration (not rebuilt): nothing reads it. */
public class RequestConfiguration {

    public RequestConfiguration(int childDirected, int underAge, String maxRating, List<String> testDevices, Object options) {
    }
}
