package c.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.b.a.q.j;
import c.c.b.b.g.a.t82;

/**
 * Plain stand-in for the ads service's native ad loader (not rebuilt): a request loads at once a
 * blank native ad, handed on the main thread to the listener of the builder it was made from.
 */
public class c_2 {

    private final t82 builder;

    public c_2(Context context, t82 builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> builder.a.a.a(new j()));
    }
}
