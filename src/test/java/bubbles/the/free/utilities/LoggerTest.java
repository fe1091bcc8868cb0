/*
 * Checks that the logger writes nothing and shows no toast until it is enabled, and that enabling
 * or disabling it stores the flag under KEY_LOGGING.
 */
package bubbles.the.free.utilities;

import bubbles.the.free.GameTest;
import bubbles.the.free.tools.SharedPreferncesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoggerTest extends GameTest {

    @Test
    public void loggerIsSilentUntilEnabledAndKeepsTheFlag() throws Exception {
        startGame("{}");
        // Logging is off after start, so neither the log line nor the toast appears.
        Logger.logmsg("Tag", "hidden");
        Logger.showToast(RuntimeEnvironment.getApplication(), "hidden");
        assertTrue(logs("Tag").isEmpty());
        assertNull(ShadowToast.getLatestToast());

        Logger.setJavaLogFlagEnable(true);
        Logger.logmsg("Tag", "shown");
        Logger.showToast(RuntimeEnvironment.getApplication(), "shown");
        Logger.logMediationNetWorks();

        assertTrue(SharedPreferncesManager.getBoolean(SharedPreferncesManager.KEY_LOGGING));
        // Enabled log lines carry the IlyonQaLogs>>>> prefix before the message.
        assertEquals("IlyonQaLogs>>>>shown", logs("Tag").get(0));
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
        // No mediation networks are configured for Admob here, so the listed networks come out
        // empty.
        assertTrue(logs("Mediators").contains("IlyonQaLogs>>>>Configured networks for Admob are []"));

        // Turning logging off clears the stored flag as well.
        Logger.setJavaLogFlagEnable(false);
        assertFalse(SharedPreferncesManager.getBoolean(SharedPreferncesManager.KEY_LOGGING));
    }
}
