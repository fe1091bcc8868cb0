package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the AdMob SDK's native ad: texts made from the ad unit id, an image that is a plain colour, and
 * the loader's listener, told when the call to action is tapped.
 */
public abstract class NativeAd {

    private final String mAdUnitId;
    private final String mCallToAction;
    private AdListener mAdListener;

    NativeAd(String adUnitId, String callToAction, AdListener adListener) {
        mAdUnitId = adUnitId;
        mCallToAction = callToAction;
        mAdListener = adListener;
    }

    public CharSequence getHeadline() {
        return getClass().getSimpleName() + " " + mAdUnitId;
    }

    public CharSequence getBody() {
        return "Ad from " + mAdUnitId;
    }

    public CharSequence getCallToAction() {
        return mCallToAction;
    }

    Image createImage() {
        return new Image(new ColorDrawable(0xFF000000 | mAdUnitId.hashCode()));
    }

    void onCallToActionClicked() {
        if (mAdListener != null) {
            mAdListener.onAdOpened();
        }
    }

    public void destroy() {
        mAdListener = null;
        Log.i("AdMob", "destroyed " + getHeadline());
    }

    public static class Image {

        private final Drawable mDrawable;

        Image(Drawable drawable) {
            mDrawable = drawable;
        }

        public Drawable getDrawable() {
            return mDrawable;
        }
    }
}
