/*
 * Checks which apps from a fixed list of package names are installed on the device. It then passes
 * their 1-based positions in that list, as strings, to a native callback.
 */
package bubbles.the.free.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IdentifyAppsEvent {
    /**
     * Implemented in native code and bound through JNI; receives the positions collected by
     * CheckInstalledApps.
     */
    public static native void callBackIdentifyAppsEvent(Object[] filter);
    public static void CheckInstalledApps(Context context){
        List<String>  packageNames = Arrays.asList("com.amazon.mShop.android.shopping",
                "com.ebay.mobile",
                "com.grofers.customerapp",
                "com.hm",
                "net.one97.paytm",
                "com.snaps.starbucks",
                "com.trivago",
                "com.ubercab",
                "com.alibaba.aliexpresshd",
                "com.contextlogic.wish",
                "com.walmart.android",
                "com.groupon",
                "com.target.ui",
                "com.king.candycrushsaga",
                "com.playrix.gardenscapes",
                "com.playrix.gardenscapes",
                "com.moonactive.coinmaster",
                "com.moonactive.coinmaster",
                "air.com.playtika.slotomania",
                "com.zynga.livepoker");

        List<String>  installedList = new ArrayList<String>();
        // Each installed package is compared against every list entry, so a package that appears
        // twice in the list adds both of its positions.
        for (ApplicationInfo packageInfo :  context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            for (int i=0;i<packageNames.size();i++) {
                if(packageInfo.packageName.equals(packageNames.get(i))){
                        // A match on the third list entry adds "3".
                        installedList.add(""+(i+1));
                }
            }
        }
        // The callback runs in both branches, with an empty array when nothing matched.
        if(installedList.size()>0) {
            callBackIdentifyAppsEvent(installedList.toArray());
        }
        else
            callBackIdentifyAppsEvent(new Object[]{});
    }

}
