package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.b.a.a.a_2;
import c.c.b.b.a.q.j;

/** Plain stand-in for the native ad template view (not rebuilt): a native ad shows as a blank grey box. */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(200);
    }

    public void setStyles(a_2 styles) {
    }

    public void setNativeAd(j nativeAd) {
        setBackgroundColor(Color.LTGRAY);
    }
}
