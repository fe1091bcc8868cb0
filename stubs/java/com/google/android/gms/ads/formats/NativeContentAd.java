/*
 * Unlike AdMob's abstract class, this stub is constructed directly with one image.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AdMob SDK's content native ad (see NativeAd).
 */
public class NativeContentAd extends NativeAd {

    private final List<Image> mImages;

    public NativeContentAd(String adUnitId, AdListener adListener) {
        super(adUnitId, "Open", adListener);
        mImages = Collections.singletonList(createImage());
    }

    public List<Image> getImages() {
        return mImages;
    }

    public interface OnContentAdLoadedListener {

        void onContentAdLoaded(NativeContentAd ad);
    }
}
