/*
 * Opens NativAdActivity with the intents the game builds and checks what it binds: the
 * session-start ad sized from the screen extras, both the app-install and the content format of
 * the interstitial ad, impressions and taps in the analytics log, and the close button. It also
 * checks that the screen finishes at once when the game holds no ad or no game activity exists.
 */
package bubbles.the.free.ads.nativeads;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import bubbles.the.free.GameTest;
import bubbles.the.free.R;
import bubbles.the.free.main.BubbleShooterOriginal;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NativAdActivityTest extends GameTest {

    /**
     * Runs the full create, start and resume cycle, so the activity has bound its ad before it is
     * inspected.
     */
    private static NativAdActivity open(Intent intent) {
        return Robolectric.buildActivity(NativAdActivity.class, intent).setup().get();
    }

    @Test
    public void sessionStartAdIsShownSizedFromTheExtrasAndCloses() throws Exception {
        BubbleShooterOriginal game = startGame("{\"is_native_session_start_on\":true,\"is_native_session_start_has_priority\":true}");
        // This is the intent produced by the session-start load during startGame, so it carries
        // the width, height and request-code extras.
        Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;

        NativAdActivity adActivity = open(intent);

        TextView headline = adActivity.findViewById(R.id.appinstall_headline);
        assertEquals(game.getSessionStartNativeAd().getHeadline(), headline.getText());
        // The ad container takes 58% of the passed screen height, truncated to int; for example, a
        // 1000 px screen gives 580.
        assertEquals((int) (game.getScreenHeight() * 0.58f), adActivity.findViewById(R.id.main_container).getLayoutParams().height);
        assertTrue(analyticsEvents().contains("logEvent native_impression placement=native_session_start"));
        assertFalse(adActivity.isFinishing());

        adActivity.findViewById(R.id.close).performClick();
        assertTrue(adActivity.isFinishing());
    }

    @Test
    public void bindsBothFormatsOfTheInterstitialAd() throws Exception {
        BubbleShooterOriginal game = startGame("{}");
        // With requestCode 1 the screen is expected to bind the interstitial ad, as the headline
        // check below confirms.
        Intent intent = new Intent(game, NativAdActivity.class).putExtra("requestCode", 1);
        Set<String> formats = new HashSet<>();
        for (int tap = 0; tap < 2; tap++) {
            NativAdActivity adActivity = open(intent);

            assertEquals(game.getIntersTitialNativeAd().getHeadline(), ((TextView) adActivity.findViewById(R.id.appinstall_headline)).getText());
            assertNotNull(((ImageView) adActivity.findViewById(R.id.appinstall_app_icon)).getDrawable());
            assertFalse(adActivity.isFinishing());
            // Records the class name of the held ad, so that two rounds can prove both formats
            // were bound.
            formats.add(game.getIntersTitialNativeAd().getClass().getSimpleName());

            // opening the ad loads the next one, of the other format
            adActivity.findViewById(R.id.appinstall_call_to_action).performClick();
            idle();
        }
        assertEquals(new HashSet<>(Arrays.asList("NativeAppInstallAd", "NativeContentAd")), formats);
        assertTrue(analyticsEvents().contains("logEvent native_impression placement=native_interstitial"));
        // Two rounds with one call-to-action click each must log exactly two taps.
        assertEquals(2, Collections.frequency(analyticsEvents(), "logEvent native_tap placement=native_interstitial"));
    }

    @Test
    public void finishesWhenNoAdIsHeld() throws Exception {
        serve("remoteconfig.json", "{}");
        // Only create runs and the main looper is not idled, so the game exists but its posted
        // start work has not run.
        BubbleShooterOriginal game = Robolectric.buildActivity(BubbleShooterOriginal.class).create().get();
        Intent intent = new Intent(game, NativAdActivity.class);
        // the loads are still pending
        assertTrue(Robolectric.buildActivity(NativAdActivity.class, intent).create().get().isFinishing());

        // With no game activity at all, the ad screen must still finish rather than fail on the
        // missing reference.
        BubbleShooterOriginal._activity = null;
        assertTrue(Robolectric.buildActivity(NativAdActivity.class, intent).create().get().isFinishing());
    }
}
