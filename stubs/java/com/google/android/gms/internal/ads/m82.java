package com.google.android.gms.internal.ads;

import android.content.Context;

/** Plain stand-in for the ads service's native loader factory, reached as {@code m82.j.b}. */
public class m82 {

    public static final m82 j = new m82();
    public final m82 b = this;

    public t82 a(Context context, String adUnitId, t9 adapterCreator) {
        return new t82();
    }
}
