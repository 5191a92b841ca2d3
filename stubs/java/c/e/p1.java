package c.e;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the push service's entry point (not rebuilt): starting it keeps the context
 * and handlers in {@link #C} and logs the ids that it was given.
 */
public class p1 {

    public static g C = new g();

    public static void a(Context context, String projectNumber, String appId, Object openedHandler, Object receivedHandler) {
        C.a = context;
        C.b = openedHandler;
        C.c_4 = receivedHandler;
        Log.i("p1", "push started: project " + projectNumber + ", app " + appId);
    }

    /** The start settings. */
    public static class g {
        public Context a;
        public Object b, c_4;
        public boolean g, i;
        public o j;
    }

    /** How a notification shows while the app is open. */
    public enum o {
        Notification
    }
}
