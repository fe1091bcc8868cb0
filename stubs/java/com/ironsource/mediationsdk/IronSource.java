package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Stand-in for the IronSource mediation SDK's rewarded videos. init makes a video available and tells the
 * listener on the main looper; a show plays it through (opened, started, ended, rewarded, closed), and a show
 * with none available reports a show failure.
 */
public class IronSource {

    private static final String TAG = "IronSource";

    public enum AD_UNIT {
        REWARDED_VIDEO
    }

    private static RewardedVideoListener sListener;
    private static boolean sVideoAvailable = false;

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i(TAG, "init " + appKey);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sVideoAvailable = true;
                if (sListener != null) {
                    sListener.onRewardedVideoAvailabilityChanged(true);
                }
            }
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        sListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return sVideoAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        if (sListener == null) {
            return;
        }
        if (!sVideoAvailable) {
            sListener.onRewardedVideoAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
            return;
        }
        sListener.onRewardedVideoAdOpened();
        sListener.onRewardedVideoAdStarted();
        sListener.onRewardedVideoAdEnded();
        sListener.onRewardedVideoAdRewarded(new Placement(placementName));
        sListener.onRewardedVideoAdClosed();
    }
}
