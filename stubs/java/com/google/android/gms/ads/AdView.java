package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the AdMob SDK's banner view. A load answers on the main looper from the ad unit id: an empty one
 * fails as an invalid request, any other shows a plain banner; a tap on that banner counts as a click that
 * leaves the app.
 */
public class AdView extends FrameLayout {

    private AdSize mAdSize;
    private String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public AdListener getAdListener() {
        return mAdListener;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * No mediation adapter serves the stand-in.
     */
    public String getMediationAdapterClassName() {
        return null;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(mAdUnitId, mAdListener, new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(createBannerView(), new LayoutParams(LayoutParams.MATCH_PARENT, mAdSize.getHeightInPixels(getContext())));
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    private View createBannerView() {
        TextView banner = new TextView(getContext());
        banner.setText(mAdUnitId);
        banner.setTextColor(0xFF000000);
        banner.setBackgroundColor(0xFFFFEB3B);
        banner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdListener != null) {
                    mAdListener.onAdClicked();
                    mAdListener.onAdOpened();
                    mAdListener.onAdLeftApplication();
                }
            }
        });
        return banner;
    }

    public void destroy() {
        removeAllViews();
        mAdListener = null;
    }
}
