package com.androidnetworking.error;

/** Replacement for the networking library's error: a network failure, a non-2xx answer or a body that isn't JSON. */
public class ANError extends Exception {

    /**
     * Keeps only the cause; the library's ANError also gives an error code and body.
     */
    public ANError(Throwable cause) {
        super(cause);
    }
}
