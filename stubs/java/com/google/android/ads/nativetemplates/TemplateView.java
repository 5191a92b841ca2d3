package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Plain stand-in for the native ad template view (not rebuilt): a native ad shows as a blank grey box. */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(200);
    }

    /**
     * Ignores the style, unlike the template library.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        setBackgroundColor(Color.LTGRAY);
    }
}
