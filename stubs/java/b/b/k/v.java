package b.b.k;

import android.content.Context;
import android.util.Log;

/**
 * Replacement for static helpers that the shrinker merged under one name: the ads set-up calls
 * (plain stand-ins that only log), a not-null check and error logging.
 */
public class v {

    /** Initialises the ads stand-in with the app id. */
    public static void b(Context context, String appId) {
        Log.i("Ads", "initialised with app id " + appId);
    }

    /** Sets the ads stand-in's request configuration. */
    public static void a(c.c.b.b.a.l configuration) {
        Log.i("Ads", "request configuration set");
    }

    /** Throws with the message when the object is null. */
    public static void b(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
