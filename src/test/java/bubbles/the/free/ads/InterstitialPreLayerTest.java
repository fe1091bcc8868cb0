/*
 * Checks the interstitial path of showInterstitial. With default Remote Config the pre-layer popup
 * appears invisible and disabled, becomes visible and tappable after exactly two seconds, and a
 * tap closes it and sends callBackAdFinished to the engine exactly once. With native priority the
 * native ad screen opens instead, and with the regular interstitial banned nothing appears.
 */
package bubbles.the.free.ads;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import bubbles.the.free.GameTest;
import bubbles.the.free.main.BubbleShooterOriginal;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InterstitialPreLayerTest extends GameTest {

    /**
     * Sends a down event, then an up event at the same point 10 ms later, then runs posted work so
     * the tap's effects are visible.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    @Test
    public void preLayerWaitsTwoSecondsThenATapFinishesTheAd() throws Exception {
        startGame("{}");

        BubbleShooterOriginal.showInterstitial();

        PopupWindow popup = latestPopup();
        View layer = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals(View.INVISIBLE, layer.getVisibility());
        assertFalse(layer.isEnabled());
        tap(layer);
        assertTrue(popup.isShowing());
        // 1999 ms falls just short of the delay, so the layer is still hidden; the next
        // millisecond reaches 2000 ms and reveals it.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, layer.getVisibility());

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertTrue(layer.isEnabled());
        tap(layer);

        assertFalse(popup.isShowing());
        // The engine must receive callBackAdFinished as its last call and only once.
        assertEquals(Collections.singletonList("callBackAdFinished"), engineCalls().subList(engineCalls().size() - 1, engineCalls().size()));
        assertEquals(1, Collections.frequency(engineCalls(), "callBackAdFinished"));
    }

    @Test
    public void nativeInterstitialScreenOrNothingWhenBanned() throws Exception {
        BubbleShooterOriginal game = startGame("{\"is_native_interstitial_on\":true,\"is_native_interstitial_has_priority\":true}");
        BubbleShooterOriginal.showInterstitial();
        int requestCode = shadowOf(game).getNextStartedActivityForResult().requestCode;
        // 5466 is REQUEST_CODE_SESSION_START_NATIVE_AD, so the screen started here must serve
        // another placement.
        assertNotEquals(5466, requestCode);
        assertNull(latestPopup());

        game = startGame("{\"should_ban_regular_interstitial_ad\":true}");
        BubbleShooterOriginal.showInterstitial();
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        assertNull(latestPopup());
    }
}
