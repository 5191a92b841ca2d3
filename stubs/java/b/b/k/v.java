package b.b.k;

import android.util.Log;

/** Replacement for static helpers that the shrinker merged under one name: the ads service's error logging. */
public class v {

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
