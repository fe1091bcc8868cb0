package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the AdMob SDK's content ad view (see NativeAdView).
 */
public class NativeContentAdView extends NativeAdView {

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    boolean isOwnFormat(NativeAd ad) {
        return ad instanceof NativeContentAd;
    }
}
