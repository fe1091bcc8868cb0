/*
 * Unlike AdMob's abstract class, this stub is constructed directly.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the AdMob SDK's app-install native ad (see NativeAd).
 */
public class NativeAppInstallAd extends NativeAd {

    private final Image mIcon;

    public NativeAppInstallAd(String adUnitId, AdListener adListener) {
        super(adUnitId, "Install", adListener);
        mIcon = createImage();
    }

    public Image getIcon() {
        return mIcon;
    }

    public interface OnAppInstallAdLoadedListener {

        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
