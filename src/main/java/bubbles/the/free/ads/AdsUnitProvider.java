/*
 * Resolves ad unit id strings from app string resources. One path serves native ad placements and
 * one serves the short type codes below. Native lookups read resources through the main activity's
 * static instance, so that instance must be set before they run. The short-code path takes an
 * explicit Context and logs each lookup.
 */
package bubbles.the.free.ads;

import android.content.Context;

import bubbles.the.free.R;
import bubbles.the.free.ads.nativeads.NativeAdLocation;
import bubbles.the.free.main.BubbleShooterOriginal;
import bubbles.the.free.utilities.Logger;

public class AdsUnitProvider {

    /**
     * These are the type codes accepted by getAdUnit; only the first three map to a resource, so
     * INTERSTITIAL_NATIVE resolves to null.
     */
    public static final short BANNER = 0;
    public static final short INTERSTITIAL = 1;
    public static final short MORE_GAMES = 2;
    public static final short INTERSTITIAL_NATIVE = 3;


    /**
     * A location not listed in the switch leaves mUnitId null and returns it.
     */
    public static String getNativeAdUnit(NativeAdLocation location) {
        String mUnitId = null;
        final Context mContext = BubbleShooterOriginal._activity;
        switch (location) {
            case SESSION_START:
                mUnitId = mContext.getString(R.string.native_ad_unit_id_session_start);
                break;
            case BANNER:
                mUnitId = mContext.getString(R.string.native_ad_unit_id_banner);
                break;
            case INTERSTITIAL:
                mUnitId = mContext.getString(R.string.native_ad_unit_id_interstitial);
                break;

        }
        return mUnitId;
    }

    /**
     * Uses 0 as the no-resource marker: an unlisted code, such as INTERSTITIAL_NATIVE or 9, skips
     * the resource read and returns null. MORE_GAMES shares the interstitial unit id.
     */
    public static String getAdUnit(Context context, short type) {
        int stringId = 0;
        switch (type) {
            case BANNER:
                stringId = R.string.banner_ad_unit_id;
                break;
            case INTERSTITIAL:
                stringId = R.string.interstitial_ad_unit_id;
                break;
            case MORE_GAMES:
                stringId = R.string.interstitial_ad_unit_id;
                break;
        }
        String unitId = null;
        if (stringId != 0) {
            unitId = context.getResources().getString(stringId);
        }
        Logger.logmsg("AdMobAds", "Getting ad unit for type " + getTypeName(type) + ",  Ad unit is " + unitId);
        return unitId;
    }

    /**
     * Gives a readable label for the log line; an unknown code gives null, which logs as the text
     * null.
     */
    private static String getTypeName(short type) {
        switch (type) {
            case BANNER:
                return "Banner";
            case INTERSTITIAL:
                return "Interstitial";
            case MORE_GAMES:
                return "More games";
            case INTERSTITIAL_NATIVE:
                return "Interstitial native";
        }
        return null;
    }

}
