package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/** Plain stand-in for the ads service's request (not rebuilt): field {@code a} holds its test devices. */
public class AdRequest {

    public final Set<String> a;

    AdRequest(Set<String> a) {
        this.a = a;
    }

    public static class Builder {

        private final Set<String> testDevices = new HashSet<>();

        public Builder addTestDevice(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
