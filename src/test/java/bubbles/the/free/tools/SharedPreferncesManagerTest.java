/*
 * Checks that preference values saved with commit or with apply can be read back, and what reading
 * a missing key returns.
 */
package bubbles.the.free.tools;

import bubbles.the.free.GameTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SharedPreferncesManagerTest extends GameTest {

    @Test
    public void valuesAreSavedByCommitOrApplyAndReadBack() throws Exception {
        startGame("{}");

        // Saving with commit returns true, and saving with apply, the false flag, returns null.
        assertTrue(SharedPreferncesManager.saveString(SharedPreferncesManager.KEY_GAID, "gaid-1", true));
        assertNull(SharedPreferncesManager.saveInt("level", 12, false));
        SharedPreferncesManager.setBoolean(SharedPreferncesManager.KEY_CLEARED_NOTIFICATIONS, true);

        assertEquals("gaid-1", SharedPreferncesManager.getString(SharedPreferncesManager.KEY_GAID));
        assertEquals(12, SharedPreferncesManager.getInt("level", -1));
        // A missing int key gives the caller's default, and a missing string key gives null.
        assertEquals(-1, SharedPreferncesManager.getInt("no_such_key", -1));
        assertNull(SharedPreferncesManager.getString("no_such_key"));
        assertTrue(SharedPreferncesManager.getBoolean(SharedPreferncesManager.KEY_CLEARED_NOTIFICATIONS));
    }
}
