/*
 * Checks that starting the game restores the stored logging flag, fetches remote config, reports
 * video availability, finishes the sales download and opens the session-start native ad.
 */
package bubbles.the.free.main;

import android.content.Intent;

import bubbles.the.free.GameTest;
import bubbles.the.free.ads.nativeads.NativAdActivity;
import bubbles.the.free.analytics.FireBaseStorage;
import bubbles.the.free.tools.SharedPreferncesManager;
import bubbles.the.free.utilities.Logger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BubbleShooterOriginalTest extends GameTest {

    @Test
    public void startRestoresLoggingAndStartsTheParts() throws Exception {
        // Preferences are set up before start so that the stored logging flag is already there
        // when the activity reads it.
        SharedPreferncesManager.init(RuntimeEnvironment.getApplication());
        SharedPreferncesManager.setBoolean(SharedPreferncesManager.KEY_LOGGING, true);
        // An empty sales file is served so that the download can finish.
        serve("jsons/sales.json", "{}");

        // These config values turn on the session-start native ad and give it priority.
        BubbleShooterOriginal activity = startGame("{\"is_native_session_start_on\":true,\"is_native_session_start_has_priority\":true}");

        assertSame(activity, BubbleShooterOriginal._activity);
        assertTrue(Logger.isLoggingEnabled());
        // The first remote config log line is expected to show a fetch with zero cache expiration,
        // and it appears only because logging was restored.
        assertTrue(logs("FirebaseRemoteConfig").get(0).endsWith("cacheExpiration=0"));
        assertTrue(engineCalls().contains("callBackVideoAvailable canShow=true"));
        assertTrue(FireBaseStorage.getIsDownloadFinished());
        // The ad activity is started for a result with request code 5466, and the same code is
        // passed in its extras along with the screen height.
        ShadowActivity.IntentForResult sessionStartAd = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NativAdActivity.class.getName(), sessionStartAd.intent.getComponent().getClassName());
        assertEquals(5466, sessionStartAd.requestCode);
        Intent intent = sessionStartAd.intent;
        assertEquals(5466, intent.getIntExtra("requestCode", 0));
        assertEquals(activity.getScreenHeight(), intent.getIntExtra("screenHeight", 0));
    }
}
