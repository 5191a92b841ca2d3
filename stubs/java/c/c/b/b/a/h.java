package c.c.b.b.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Plain stand-in for the ads service's interstitial (not rebuilt): a request loads at once as a
 * blank ad, reported to the listener on the main thread; showing it opens an empty full-screen
 * dialog.
 */
public class h {

    /** The shrunk code reaches the ad through this field; here the ad is its own delegate. */
    public final h a = this;
    private final Context context;
    private b_2 listener;
    private boolean loaded;

    public h(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(Set<String> request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.d();
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
    }
}
