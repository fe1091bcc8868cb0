/*
 * Checks the NativeAdsMachine of a started game. After start it holds one ad per location in
 * exactly one of the two formats, and each new load replaces and releases the ad it held. It also
 * covers the Remote Config rules for showing native ads and banning regular ones, banner taps that
 * reload and report, a banner refresh one minute later, and the release of every held ad when the
 * game is destroyed. Releases are counted as lines in the AdMob log; impressions and taps are
 * counted as lines in the analytics log.
 */
package bubbles.the.free.ads.nativeads;

import android.widget.FrameLayout;
import android.widget.TextView;

import bubbles.the.free.GameTest;
import bubbles.the.free.R;
import bubbles.the.free.main.BubbleShooterOriginal;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class NativeAdsMachineTest extends GameTest {

    private static final String BANNER_IMPRESSION = "logEvent native_impression placement=native_banner";

    @Test
    public void startLoadsOneNativeAdPerLocationAndTheBannerShowsIt() throws Exception {
        BubbleShooterOriginal activity = startGame("{}");
        NativeAdsMachine machine = activity.getNativeAdsMachine();
        for (NativeAdLocation location : NativeAdLocation.values()) {
            // Asserting that the two booleans differ means each location holds exactly one format,
            // never both and never neither.
            assertNotEquals(machine.hasAdForPlacementAndType(location, NativeAdType.APP_INSTALL),
                    machine.hasAdForPlacementAndType(location, NativeAdType.CONTENT_AD));
        }

        FrameLayout layout = new FrameLayout(activity);
        machine.displayNativeAdViewForBanner(layout);

        String headline = ((TextView) layout.findViewById(R.id.header)).getText().toString();
        // The headline ends with the banner's native ad unit, which ties the displayed ad to the
        // banner location.
        assertTrue(headline.endsWith(activity.getString(R.string.native_ad_unit_id_banner)));
        assertTrue(analyticsEvents().contains(BANNER_IMPRESSION));
    }

    @Test
    public void loadKeepsOnlyTheNewestFormatOfALocation() throws Exception {
        BubbleShooterOriginal activity = startGame("{}");
        NativeAdsMachine machine = activity.getNativeAdsMachine();
        machine.loadNativeAdForLocation(NativeAdLocation.INTERSTITIAL, null);
        idle();
        boolean appInstall = machine.hasAdForPlacementAndType(NativeAdLocation.INTERSTITIAL, NativeAdType.APP_INSTALL);
        // Baseline count taken after one reload, so later growth counts only the releases caused
        // by the loop.
        int released = logs("AdMob").size();

        // the stand-in answers each load with the other format, which replaces the one held and releases it
        for (int load = 1; load <= 2; load++) {
            machine.loadNativeAdForLocation(NativeAdLocation.INTERSTITIAL, null);
            idle();
            appInstall = !appInstall;
            assertEquals(appInstall, machine.hasAdForPlacementAndType(NativeAdLocation.INTERSTITIAL, NativeAdType.APP_INSTALL));
            assertEquals(!appInstall, machine.hasAdForPlacementAndType(NativeAdLocation.INTERSTITIAL, NativeAdType.CONTENT_AD));
            // Each load adds one log line for the released ad; after the second load, for example,
            // the count is released + 2.
            assertEquals(released + load, logs("AdMob").size());
        }
    }

    @Test
    public void remoteConfigDecidesOnPriorityAndBan() throws Exception {
        NativeAdsMachine machine = startGame("{\"is_native_interstitial_on\":true,\"is_native_banner_on\":true,"
                + "\"is_native_banner_has_priority\":true,\"should_ban_regular_session_start_ad\":true}").getNativeAdsMachine();

        // Calls with true require priority: the banner, on with priority, passes, while the
        // interstitial, on without priority, passes only when priority is not required. Session
        // start is off, so it fails even without priority.
        assertTrue(machine.shouldShowNativeAdOnLocation(NativeAdLocation.BANNER, true));
        assertTrue(machine.shouldShowNativeAdOnLocation(NativeAdLocation.INTERSTITIAL, false));
        assertFalse(machine.shouldShowNativeAdOnLocation(NativeAdLocation.INTERSTITIAL, true));
        assertFalse(machine.shouldShowNativeAdOnLocation(NativeAdLocation.SESSION_START, false));
        // The ban is read per location, independent of whether that location's native ad is on.
        assertTrue(machine.shuoldBanRegularAdType(NativeAdLocation.SESSION_START));
        assertFalse(machine.shuoldBanRegularAdType(NativeAdLocation.BANNER));
    }

    @Test
    public void tapReloadsAndReportsAndTheBannerRefreshesAfterAMinute() throws Exception {
        // a fresh process: the refresher is made for this game's machine
        ReflectionHelpers.setStaticField(NativeAdsMachine.class, "sBannerRefresher", null);
        startGame("{\"is_native_banner_on\":true,\"is_native_banner_has_priority\":true}");
        BubbleShooterOriginal.showBanner();
        idle();
        assertEquals(1, Collections.frequency(analyticsEvents(), BANNER_IMPRESSION));

        // each tap reloads the banner; the stand-in answers those loads with the two formats in turn
        for (int tap = 1; tap <= 3; tap++) {
            latestPopup().getContentView().findViewById(R.id.cta).performClick();
            idle();
            // After tap n the log holds n taps and n + 1 impressions, the first show plus one per
            // reload; tap 3, for example, gives 3 and 4.
            assertEquals(tap, Collections.frequency(analyticsEvents(), "logEvent native_tap placement=native_banner"));
            assertEquals(tap + 1, Collections.frequency(analyticsEvents(), BANNER_IMPRESSION));
        }

        // 59 seconds is not yet enough; one more second reaches the minute and the refreshed
        // banner logs a fifth impression.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(4, Collections.frequency(analyticsEvents(), BANNER_IMPRESSION));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        idle();
        assertEquals(5, Collections.frequency(analyticsEvents(), BANNER_IMPRESSION));
    }

    @Test
    public void destroyingTheGameReleasesTheHeldAds() throws Exception {
        startGame("{}");
        game.pause().stop().destroy();

        // Destroying the game releases one ad per location, so the AdMob log holds as many lines
        // as there are locations.
        assertEquals(NativeAdLocation.values().length, logs("AdMob").size());
    }
}
