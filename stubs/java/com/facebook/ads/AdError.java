package com.facebook.ads;

/** Plain stand-in for the Facebook ads service's error. */
public class AdError {

    private final String errorMessage;

    /**
     * Message only; the SDK's AdError also carries an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
