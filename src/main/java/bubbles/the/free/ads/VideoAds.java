/*
 * Connects ironSource rewarded video ads to the game's native code. The constructor registers this
 * object as the rewarded video listener and, on the UI thread, sets the user id and initializes
 * the SDK. Static Show records the zone, resets the skip flag and starts a video. The static Zone
 * and isSkiped fields carry state from Show into the listener callbacks, which report results
 * through callBackVideoFinished on the UI thread and forward availability changes through
 * callBackVideoAvailable.
 */
package bubbles.the.free.ads;

import android.provider.Settings;

import bubbles.the.free.main.BubbleShooterOriginal;
import bubbles.the.free.utilities.Logger;

import com.ilyon.crosspromotion.CrossPromotion;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Locale;

public class VideoAds implements RewardedVideoListener {

    /**
     * Shared between static Show and the instance callbacks; together they hold the zone and skip
     * state of the most recent show.
     */
    private static String Zone = "";
    private static boolean isSkiped = true;
    private boolean monitizationEnable = true;

    public VideoAds() {
        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IronSource.setUserId(Settings.Secure.getString(BubbleShooterOriginal._activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                IronSource.init(BubbleShooterOriginal._activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO);
            }
        });

        // Registered on the calling thread, so it may be in place before the posted initialization
        // has run.
        IronSource.setRewardedVideoListener(this);
    }

    public static boolean canShow() {
        return IronSource.isRewardedVideoAvailable();
    }

    public static void Show(String zone) {
        // Every show starts as skipped; only the reward callback changes that.
        isSkiped = true;
        Zone = zone;
        CrossPromotion.nativeOpened();
        IronSource.showRewardedVideo(zone);
    }

    public static void Hide() {

    }

    /**
     * The parameters are final copies, so the native call sees the values from the moment of this
     * call even if the static fields change before the UI thread runs it.
     */
    public void CallBackVideoFinished(final String zone, final boolean isSkiped) {
        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBackVideoFinished(zone, isSkiped);
            }
        });
    }


    /**
     * Declared native, so the bodies come from a library loaded through JNI; in this class they
     * are called only from tasks run on the UI thread.
     */
    public static native void callBackVideoFinished(String zone, boolean isSkiped);

    public static native void callBackVideoAvailable(boolean canShow);

    @Override
    public void onRewardedVideoAdOpened() {
        Logger.logmsg("Rewarded_Videos", "RV ad opened");

    }

    /**
     * Reports only if no reward arrived. When the reward callback comes first, the close sends
     * nothing and a rewarded view yields exactly one report.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        if (isSkiped)
            CallBackVideoFinished(Zone, isSkiped);
        Logger.logmsg("Rewarded_Videos", "RV ad closed");
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(final boolean available) {
        final String logMessage = String.format(Locale.getDefault(), "RV ad availability changed to %b", available);

        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Availability reaches the native side only while monitizationEnable is true; the
                // toast shows either way.
                if (monitizationEnable) {
                    callBackVideoAvailable(available);
                }
                Logger.showToast(BubbleShooterOriginal._activity, logMessage);
            }
        });

        Logger.logmsg("Rewarded_Videos", logMessage);
    }

    @Override
    public void onRewardedVideoAdStarted() {
        Logger.logmsg("Rewarded_Videos", "RV ad started");
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The flag is cleared before reporting, so the finished callback receives false and the
        // close that follows stays silent.
        isSkiped = false;
        CallBackVideoFinished(Zone, isSkiped);
        String logMessage = String.format(Locale.getDefault(), "RV ad rewarded user. details:%s", placement.toString());
        Logger.logmsg("Rewarded_Videos", logMessage);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        // No close follows a failed show, so the video is reported here, as skipped.
        CallBackVideoFinished(Zone, isSkiped);
        Logger.logmsg("Rewarded_Videos", "RV ad failed to show details:" + ironSourceError.toString());
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        Logger.logmsg("Rewarded_Videos", "Rv ad clicked");
    }

}
