/*
 * Gates logcat output and toasts behind one static flag that starts off and is switched at
 * runtime, and each switch is also stored in shared preferences. logMediationNetWorks reads the
 * mediation table and sends each entry through logmsg, so it prints only after the flag is
 * enabled.
 */
package bubbles.the.free.utilities;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import bubbles.the.free.tools.SharedPreferncesManager;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Logger {

    public static final boolean LOG_ALL_UNDER_GENERAL_APP_TAG = true;
    public static final String IRON_SOURCE = "Rewarded_Videos";
    public static final String ADMOB = "AdMobAds";
    public static final String NATIVE_ADS_ADMOB_MEDIATION = "NativeAdsAdMob";
    public static final String FIREBASE = "FireBaseRemoteConfig";
    public static final String NOTIFICATIONS = "Notifications";
    public static final String GENERAL_TAG = "GeneralAllMsg";

    /**
     * Starts false on each process start; this class writes the stored preference but never reads
     * it back.
     */
    private static boolean sLoggingEnabled = false;
    public static final String ILYON_QA_LOGS = "IlyonQaLogs>>>>";

    private static Boolean sIsAllowedLogDevice;

    /**
     * When enabled, logs at info level under methodName with the QA prefix prepended; otherwise
     * nothing is written.
     */
    public static void logmsg(String methodName, String msg) {
        if (sLoggingEnabled)
            if (sLoggingEnabled)
                Log.i(methodName, ILYON_QA_LOGS.concat(msg));
            else
                Log.i(methodName, msg);
    }

    public static void setJavaLogFlagEnable(boolean enableLogging) {
        sLoggingEnabled = enableLogging;
        Log.i(ILYON_QA_LOGS, String.format(Locale.getDefault(), "Log Flag was set to %b", sLoggingEnabled));
        // Stores the choice under "logging_enabled" after the in-memory flag has already changed.
        SharedPreferncesManager.setBoolean("logging_enabled", enableLogging);
    }

    public static void showToast(Context context, String message) {
        if (sLoggingEnabled)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isLoggingEnabled() {
        return sLoggingEnabled;
    }

    public static void logMediationNetWorks() {
        //Show in logs the active networks in use for mediation
        Map<String, List<String>> mediationNetworks = AppConfig.AdNetworks.MEDIATION_NETWORKS;
        // HashMap key order is unspecified, so sources may log in any order; with the current
        // table each prints "[]".
        for (String adSourceName : mediationNetworks.keySet()) {
            List<String> networkList = mediationNetworks.get(adSourceName);
            if (networkList != null)
                Logger.logmsg("Mediators", String.format(Locale.getDefault(), "Configured networks for %s are %s", adSourceName, networkList.toString()));
        }
    }
}
