package com.androidnetworking.internal;


/**
 * Replacement for one of the networking library's set-up calls. Requests here need no set-up
 * (each runs on its own thread), so there is nothing to do.
 */
public class ANImageLoader {

    /**
     * Empty, unlike the library, which sets up its image loader.
     */
    public static void initialize() {
    }
}
