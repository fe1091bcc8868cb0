package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob SDK's native ad view: binding an ad of the view's own format makes a tap on the
 * registered call-to-action view open the ad, and shows the ad's image in the registered media view. An ad of
 * the other format is not bound.
 */
public abstract class NativeAdView extends FrameLayout {

    private View mCallToActionView;
    private MediaView mMediaView;

    NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    abstract boolean isOwnFormat(NativeAd ad);

    public void setCallToActionView(View view) {
        mCallToActionView = view;
    }

    public void setMediaView(MediaView mediaView) {
        mMediaView = mediaView;
    }

    public void setNativeAd(final NativeAd ad) {
        if (!isOwnFormat(ad)) {
            Log.w("AdMob", getClass().getSimpleName() + " can't bind a " + ad.getClass().getSimpleName());
            return;
        }
        if (mMediaView != null) {
            mMediaView.setBackgroundDrawable(ad.createImage().getDrawable());
        }
        if (mCallToActionView != null) {
            mCallToActionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.onCallToActionClicked();
                }
            });
        }
    }
}
