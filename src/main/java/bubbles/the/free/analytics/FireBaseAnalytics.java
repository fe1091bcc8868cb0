/*
 * Turns an ad event plus either an AdType or a NativeAdLocation into one Firebase Analytics event,
 * named by the event and carrying the placement name under the placement key. Both overloads share
 * logAdEvent, so the two kinds of placement produce events of the same shape.
 */
package bubbles.the.free.analytics;

import android.os.Bundle;

import bubbles.the.free.ads.AdEvents;
import bubbles.the.free.ads.AdType;
import bubbles.the.free.ads.nativeads.NativeAdLocation;
import bubbles.the.free.main.BubbleShooterOriginal;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports ad events to Firebase Analytics, with the placement name of the ad as a parameter.
 */
public class FireBaseAnalytics {

    public static final String PARAM_PLACEMENT = "placement";

    public static void reportFireBaseEvent(AdType adType, AdEvents adEvent) {
        logAdEvent(adEvent, adType.getPlaceMentNameForFireBaseEvents());
    }

    public static void reportFireBaseEvent(NativeAdLocation location, AdEvents adEvent) {
        logAdEvent(adEvent, location.getPlaceMentNameForFireBaseEvents());
    }

    private static void logAdEvent(AdEvents adEvent, String placement) {
        Bundle params = new Bundle();
        params.putString(PARAM_PLACEMENT, placement);
        // Takes its context from the game activity, so _activity must already be set, which
        // BubbleShooterOriginal.onCreate does, before any event is reported.
        FirebaseAnalytics.getInstance(BubbleShooterOriginal._activity).logEvent(adEvent.getAdEventName(), params);
    }
}
