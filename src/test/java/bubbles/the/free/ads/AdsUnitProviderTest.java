/*
 * Checks that AdsUnitProvider looks up ad unit IDs from the app resources, both by type and by
 * native location, returning null for types that have no unit, and that the AdMob error-text table
 * covers codes 0 to 3.
 */
package bubbles.the.free.ads;

import android.content.Context;

import bubbles.the.free.GameTest;
import bubbles.the.free.ads.nativeads.NativeAdLocation;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AdsUnitProviderTest extends GameTest {

    @Test
    public void adUnitsComeFromTheResourcesAndUnknownTypesHaveNone() throws Exception {
        Context game = startGame("{}");

        assertEquals("ca-app-pub-3940256099942544/6300978111", AdsUnitProvider.getAdUnit(game, AdsUnitProvider.BANNER));
        assertEquals("ca-app-pub-3940256099942544/1033173712", AdsUnitProvider.getAdUnit(game, AdsUnitProvider.MORE_GAMES));
        assertNull(AdsUnitProvider.getAdUnit(game, AdsUnitProvider.INTERSTITIAL_NATIVE));
        // A type value matching no known constant must yield null rather than throw.
        assertNull(AdsUnitProvider.getAdUnit(game, (short) 9));
        assertEquals("ca-app-pub-3940256099942544/2247696110", AdsUnitProvider.getNativeAdUnit(NativeAdLocation.SESSION_START));
    }

    @Test
    public void errorCodesZeroToThreeHaveTexts() {
        for (int code = 0; code <= 3; code++) {
            assertTrue(AdMobMetaDataManager.ErrorCode.getErrorMessgae(code).length() > 0);
        }
        // Code 4 is past the table, so null is expected instead of text.
        assertNull(AdMobMetaDataManager.ErrorCode.getErrorMessgae(4));
    }
}
