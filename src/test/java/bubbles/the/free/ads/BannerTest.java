/*
 * Drives the banner through the static showBanner and hideBanner bridges and inspects the popup
 * the game showed last and the analytics log. It covers the regular AdView banner with one
 * impression per show, a native banner that takes its place when Remote Config turns it on with
 * priority, the ban that leaves no banner at all, the tap event and a failed load.
 */
package bubbles.the.free.ads;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import bubbles.the.free.GameTest;
import bubbles.the.free.main.BubbleShooterOriginal;
import bubbles.the.free.utilities.Logger;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BannerTest extends GameTest {

    /**
     * The exact analytics log line for one regular banner impression; counting its occurrences
     * counts impressions.
     */
    private static final String BANNER_IMPRESSION = "logEvent banner_impression placement=banner";

    @Test
    public void showBannerShowsTheRegularBannerWithOneImpressionPerShow() throws Exception {
        startGame("{}");

        BubbleShooterOriginal.showBanner();
        // Runs what Show posted to the main looper, after which the popup and its impression are
        // in place.
        idle();

        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        assertTrue(((ViewGroup) popup.getContentView()).getChildAt(0) instanceof AdView);
        assertEquals(1, Collections.frequency(analyticsEvents(), BANNER_IMPRESSION));

        BubbleShooterOriginal.hideBanner();
        assertFalse(popup.isShowing());
        // Showing again after hiding must log a second impression, so impressions are counted per
        // show.
        BubbleShooterOriginal.showBanner();
        idle();
        assertEquals(2, Collections.frequency(analyticsEvents(), BANNER_IMPRESSION));
    }

    @Test
    public void nativeBannerTakesThePlaceOfTheRegularOneAndBanHidesTheRegularOne() throws Exception {
        startGame("{\"is_native_banner_on\":true,\"is_native_banner_has_priority\":true}");
        BubbleShooterOriginal.showBanner();
        idle();
        assertTrue(((ViewGroup) latestPopup().getContentView()).getChildAt(0) instanceof NativeAppInstallAdView);
        assertTrue(analyticsEvents().contains("logEvent native_impression placement=native_banner"));
        assertFalse(analyticsEvents().contains(BANNER_IMPRESSION));

        BubbleShooterOriginal.hideBanner();
        // Starting a second game replaces _activity, so the static bridges now act on a game where
        // the regular banner is banned and native has no priority, which leaves neither a native
        // nor a regular banner showing.
        startGame("{\"is_native_banner_on\":true,\"should_ban_regular_banner_ad\":true}");
        BubbleShooterOriginal.showBanner();
        idle();
        assertFalse(BubbleShooterOriginal._activity.getNativeAdsMachine().isIsNativeBannerShowing());
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void tapOnTheBannerReportsBannerTap() throws Exception {
        startGame("{}");
        BubbleShooterOriginal.showBanner();
        idle();

        AdView adView = (AdView) ((ViewGroup) latestPopup().getContentView()).getChildAt(0);
        adView.getChildAt(0).performClick();

        assertTrue(analyticsEvents().contains("logEvent banner_tap placement=banner"));
    }

    @Test
    public void failedLoadLogsTheErrorTextAndCountsNoImpression() throws Exception {
        BubbleShooterOriginal activity = startGame("{}");
        // Logging is switched on so the failure message reaches the log; the base class switches
        // it off again after the test.
        Logger.setJavaLogFlagEnable(true);
        Banner banner = new Banner(activity);
        // An empty ad unit makes the request invalid, which drives the failure path and its error
        // text.
        banner.getAdView().setAdUnitId("");

        banner.Show();
        idle();

        assertFalse(banner.isLoaded());
        assertTrue(logs("AdMobAds").contains(Logger.ILYON_QA_LOGS
                + "Banner ad failed to load, details: The ad request was invalid; for instance, the ad unit ID was incorrect."));
        assertFalse(analyticsEvents().contains(BANNER_IMPRESSION));
    }
}
