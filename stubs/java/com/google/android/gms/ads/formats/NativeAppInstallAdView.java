package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the AdMob SDK's app-install ad view (see NativeAdView).
 */
public class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    boolean isOwnFormat(NativeAd ad) {
        return ad instanceof NativeAppInstallAd;
    }
}
