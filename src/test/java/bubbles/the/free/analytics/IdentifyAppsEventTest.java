/*
 * Checks that the installed-apps check reports to the engine, through callBackIdentifyAppsEvent,
 * the positions of installed packages from its list.
 */
package bubbles.the.free.analytics;

import android.content.pm.PackageInfo;

import bubbles.the.free.GameTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class IdentifyAppsEventTest extends GameTest {

    @Test
    public void reportsTheOneBasedPositionsOfInstalledListedApps() throws Exception {
        // With none of the listed packages installed, the last engine call carries an empty list.
        IdentifyAppsEvent.CheckInstalledApps(startGame("{}"));
        assertEquals("callBackIdentifyAppsEvent []", engineCalls().get(engineCalls().size() - 1));

        // Two packages from the list and one outside it are installed through the shadow package
        // manager.
        for (String packageName : new String[]{"com.ebay.mobile", "com.playrix.gardenscapes", "org.example.other"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        IdentifyAppsEvent.CheckInstalledApps(RuntimeEnvironment.getApplication());

        // Only the most recent engine call is read, since the first check also produced one.
        assertEquals("callBackIdentifyAppsEvent [2,15,16]", engineCalls().get(engineCalls().size() - 1));
    }
}
