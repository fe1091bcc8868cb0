/*
 * Holds compile-time switches and a fixed table of mediation ad sources. Each source is mapped to
 * a list of network names. The table is built once in a static initializer, and other code reads
 * it only through a read-only view.
 */
package bubbles.the.free.utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class AppConfig {

    public static final boolean QA_ENABLED = false;

    //Enable/Disable Native Ads
    public static final boolean ENABLE_NATIVE_ADS = true;

    public static final boolean PROMOTIONAL_DIALOG_ACTIVE = false;

    public static final boolean OUT_OF_MOVES_VIDEO_FOCUSED_ACTIVE = false;

    public static class AdNetworks {
        private static final String ADMOB = "Admob";
        private static final String APPLOVIN = "Applovin";
        private static final String FACEBOOK = "Facebook";
        private static final String IRONSOURCE = "IronSource";
        private static final String UNITY = "Unity";
        private static final String AOL = "AOL";
        private static final String INMOBI = "Inmobi";
        private static final String VUNGLE = "Vungle";
        /**
         * Backing map, filled only during class initialization; it stays private so callers reach
         * it just through the wrapper below.
         */
        private static final Map<String, List<String>> sMediationNetworks = new HashMap<>();
        public static final Map<String, List<String>> MEDIATION_NETWORKS;

        static {

            // The anonymous ArrayList subclasses add nothing, so both lists start empty and
            // nothing here fills them.
            List<String> admobAdNetworks =
                    new ArrayList<String>() {
                    };
            List<String> ironSourceAdNetworks =
                    new ArrayList<String>() {
                    };

            sMediationNetworks.put(ADMOB, admobAdNetworks);
            sMediationNetworks.put(IRONSOURCE, ironSourceAdNetworks);

            // Wraps the backing map so callers cannot add or remove sources; the lists stored as
            // values are not wrapped and remain mutable.
            MEDIATION_NETWORKS = Collections.unmodifiableMap(sMediationNetworks);
        }
    }
}
