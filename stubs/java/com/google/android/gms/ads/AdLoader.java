package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Stand-in for the AdMob SDK's native ad loader. A load answers on the main looper from the ad unit id: an
 * empty or missing one fails as an invalid request, any other gives a native ad whose texts come from that id,
 * app-install and content formats in turn (across all loaders) where both are asked for.
 */
public class AdLoader {

    private static int sLoadCount = 0;

    private final String mAdUnitId;
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener mAppInstallListener;
    private final NativeContentAd.OnContentAdLoadedListener mContentListener;
    private final AdListener mAdListener;

    private AdLoader(Builder builder) {
        mAdUnitId = builder.mAdUnitId;
        mAppInstallListener = builder.mAppInstallListener;
        mContentListener = builder.mContentListener;
        mAdListener = builder.mAdListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(mAdUnitId, mAdListener, new Runnable() {
            @Override
            public void run() {
                boolean appInstallTurn = sLoadCount++ % 2 == 0;
                if (mAppInstallListener != null && (appInstallTurn || mContentListener == null)) {
                    mAppInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd(mAdUnitId, mAdListener));
                } else if (mContentListener != null) {
                    mContentListener.onContentAdLoaded(new NativeContentAd(mAdUnitId, mAdListener));
                }
            }
        });
    }

    public static class Builder {

        private final String mAdUnitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener mAppInstallListener;
        private NativeContentAd.OnContentAdLoadedListener mContentListener;
        private AdListener mAdListener;

        public Builder(Context context, String adUnitId) {
            mAdUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            mAppInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            mContentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            mAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
