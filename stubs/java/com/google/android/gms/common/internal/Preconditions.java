package com.google.android.gms.common.internal;

/** Replacement for the services library's not-null check. */
public class Preconditions {

    /** Throws with the message when the object is null. */
    public static void checkNotNull(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
