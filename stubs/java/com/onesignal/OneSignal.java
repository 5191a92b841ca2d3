package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the push service's entry point (not rebuilt): starting it keeps the context
 * and handlers in {@link #mInitBuilder} and logs the ids that it was given.
 */
public class OneSignal {

    public static Builder mInitBuilder = new Builder();

    /**
     * Only logs; the real call also registers the device for push.
     */
    public static void init(Context context, String projectNumber, String appId, Object openedHandler, Object receivedHandler) {
        mInitBuilder.mContext = context;
        mInitBuilder.mNotificationOpenedHandler = openedHandler;
        mInitBuilder.mNotificationReceivedHandler = receivedHandler;
        Log.i("OneSignal", "push started: project " + projectNumber + ", app " + appId);
    }

    /** The start settings. */
    public static class Builder {
        public Context mContext;
        public Object mNotificationOpenedHandler, mNotificationReceivedHandler;
        public boolean mUnsubscribeWhenNotificationsAreDisabled, mDisplayOptionCarryOver;
        public OSInFocusDisplayOption mDisplayOption;
    }

    /** How a notification shows while the app is open. */
    public enum OSInFocusDisplayOption {
        Notification
    }
}
