package com.google.android.ads.nativetemplates;

/** Plain stand-in for the native template's style. */
public class NativeTemplateStyle {
}
