/*
 * Checks how fetched remote config values become active: start present moves, the out-of-moves
 * video flow and its cap, cooldown and timer, and the promotional dialog per campaign. The
 * promotional and out-of-moves values are JSON objects packed into string values, so escaped JSON
 * appears inside JSON. Later fetches replace earlier ones, which lets a test set a value and then
 * check that a following fetch resets it.
 */
package bubbles.the.free.analytics;

import bubbles.the.free.GameTest;
import bubbles.the.free.tools.SharedPreferncesManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RemoteConfigTest extends GameTest {

    /**
     * Serves a remoteconfig.json holding both packed values, builds a RemoteConfig to start a
     * fetch, and idles so the fetch completes before the caller reads any value.
     */
    private void fetch(String promotionalDialog, String outOfMoves) throws Exception {
        serve("remoteconfig.json", "{\"promotional_dialog\":" + promotionalDialog + ",\"video_focused_oom_non_payers_abstract\":" + outOfMoves + "}");
        new RemoteConfig();
        idle();
    }

    @Test
    public void fetchedValuesBecomeActive() throws Exception {
        // The JSON passed to startGame supplies the config values, so testparam 6 is read back as
        // the start present move.
        startGame("{\"testparam\":\"6\",\"promotional_dialog\":\"{\\\"on\\\":1,\\\"campaign_id\\\":7}\","
                + "\"video_focused_oom_non_payers_abstract\":\"{\\\"out_of_moves_flow\\\":\\\"video_focused\\\",\\\"cap\\\":5,\\\"cool\\\":2,\\\"timer\\\":15}\"}");
        // A false campaign_id_7 preference marks campaign 7 as not yet shown, which the dialog
        // check needs.
        SharedPreferncesManager.setBoolean("campaign_id_7", false);

        assertEquals(6, RemoteConfig._getStartPresentMove());
        assertTrue(RemoteConfig._getIsVideoFocusedOOMon());
        assertEquals(5, RemoteConfig._getRoboOutMovesCap());
        assertEquals(2, RemoteConfig._getInterAfterRVcooldown());
        assertEquals(15, RemoteConfig._getRoboOutMovesTimer());
        assertTrue(RemoteConfig._shouldShowPromotionalDialog(7));

        // Marking campaign 7 as shown turns its dialog off and logs the Promotional_dailog_open
        // event.
        RemoteConfig._setShownPromotionalDailod(7);
        assertFalse(RemoteConfig._shouldShowPromotionalDialog(7));
        assertTrue(analyticsEvents().contains("logEvent Promotional_dailog_open"));
    }

    @Test
    public void promotionalDialogIsOffOutsideTheUsaWhenEmptyOrForAnotherCampaign() throws Exception {
        startGame("{}");
        SharedPreferncesManager.setBoolean("campaign_id_8", false);
        String campaign8 = "\"{\\\"on\\\":1,\\\"campaign_id\\\":8}\"";

        // Campaign 8 is on, so the dialog shows only for id 8 and not for 9.
        fetch(campaign8, "\"\"");
        assertTrue(RemoteConfig._shouldShowPromotionalDialog(8));
        assertFalse(RemoteConfig._shouldShowPromotionalDialog(9));

        // The string NotInUsa is not a campaign object, and the dialog goes off.
        fetch("\"NotInUsa\"", "\"\"");
        assertFalse(RemoteConfig._shouldShowPromotionalDialog(8));

        // An empty value fetched after a valid one does not keep the earlier campaign.
        fetch(campaign8, "\"\"");
        fetch("\"\"", "\"\"");
        assertFalse(RemoteConfig._shouldShowPromotionalDialog(8));

        // A campaign with on set to 0 stays off even when its id matches.
        fetch("\"{\\\"on\\\":0,\\\"campaign_id\\\":8}\"", "\"\"");
        assertFalse(RemoteConfig._shouldShowPromotionalDialog(8));
    }

    @Test
    public void outOfMovesConfigFallsBackOnEmptyOrBadJson() throws Exception {
        startGame("{}");
        String videoFocused = "\"{\\\"out_of_moves_flow\\\":\\\"video_focused\\\",\\\"cap\\\":5,\\\"cool\\\":2,\\\"timer\\\":15}\"";

        // Video-focused is fetched first so that the empty fetch after it shows a reset to the
        // fallback, cap 3.
        fetch("\"\"", videoFocused);
        fetch("\"\"", "\"\"");
        assertFalse(RemoteConfig._getIsVideoFocusedOOMon());
        assertEquals(3, RemoteConfig._getRoboOutMovesCap());

        fetch("\"\"", videoFocused);
        // A cap of "many" is not a number, so the whole object falls back: flow off, timer 10, cap
        // 3 and cooldown 0, even though out_of_moves_flow was valid.
        fetch("\"\"", "\"{\\\"out_of_moves_flow\\\":\\\"video_focused\\\",\\\"cap\\\":\\\"many\\\"}\"");
        assertFalse(RemoteConfig._getIsVideoFocusedOOMon());
        assertEquals(10, RemoteConfig._getRoboOutMovesTimer());
        assertEquals(3, RemoteConfig._getRoboOutMovesCap());
        assertEquals(0, RemoteConfig._getInterAfterRVcooldown());
    }
}
