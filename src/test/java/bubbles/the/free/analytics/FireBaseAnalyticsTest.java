/*
 * Checks that both reportFireBaseEvent overloads log the event name together with the placement
 * taken from the AdType or the NativeAdLocation, in the order of the calls.
 */
package bubbles.the.free.analytics;

import bubbles.the.free.GameTest;
import bubbles.the.free.ads.AdEvents;
import bubbles.the.free.ads.AdType;
import bubbles.the.free.ads.nativeads.NativeAdLocation;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class FireBaseAnalyticsTest extends GameTest {

    @Test
    public void adEventsAreLoggedWithTheirPlacement() throws Exception {
        startGame("{}");
        // Events logged during start are left out by slicing the log from this count.
        int before = analyticsEvents().size();

        FireBaseAnalytics.reportFireBaseEvent(AdType.INTERSTITIAL, AdEvents.INTERSTITIAL_TAP);
        FireBaseAnalytics.reportFireBaseEvent(NativeAdLocation.SESSION_START, AdEvents.NATIVE_TAP);
        // The event and the placement are independent, so a video event can be paired with the
        // interstitial placement.
        FireBaseAnalytics.reportFireBaseEvent(AdType.INTERSTITIAL, AdEvents.VIDEO_WATCHED);

        assertEquals(Arrays.asList("logEvent interstitial_tap placement=interstitial", "logEvent native_tap placement=native_session_start",
                        "logEvent video_watched placement=interstitial"),
                analyticsEvents().subList(before, analyticsEvents().size()));
    }
}
