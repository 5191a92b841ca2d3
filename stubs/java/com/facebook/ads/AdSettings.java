package com.facebook.ads;

import android.util.Log;

import java.util.List;

/** Plain stand-in for the Facebook ads service's settings. */
public class AdSettings {

    /**
     * Only logs; the SDK registers these device hashes.
     */
    public static void addTestDevices(List<String> devices) {
        Log.i("AdSettings", "test devices " + devices);
    }
}
