package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Plain stand-in for the ads service's native loader builder: keeps the listener; {@code P0} builds. */
public class t82 {

    public v3 a;

    public void a(v3 listener) throws RemoteException {
        a = listener;
    }

    public t82 P0() throws RemoteException {
        return this;
    }
}
