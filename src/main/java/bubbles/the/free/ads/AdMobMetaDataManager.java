/*
 * Holds static AdMob lookup data in two nested holder classes: one returns fixed test app and ad
 * unit id strings, the other turns numeric ad request error codes into readable messages. Banner
 * uses the error lookup in its load-failure callback to log why a load failed. Nothing needs an
 * instance; all access goes through static getters.
 */
package bubbles.the.free.ads;

import android.util.SparseArray;

public class AdMobMetaDataManager {
    /**
     * Class contains test AdMob Ad Unit Ids
     */
    public static class AdsUnitsIdsTest{

        private static final String AD_MOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";


        private static final String AD_UNIT_TEST_BANNER       = "ca-app-pub-3940256099942544/6300978111";

        private static final String AD_UNIT_TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";

        private static final String AD_UNIT_TEST_NATIVE       = "ca-app-pub-3940256099942544/2247696110";

        private static final String AD_UNIT_TEST_REWARDED_VIDEO = "ca-app-pub-3940256099942544/5224354917";



        public static String getTestAppId() {
            return AD_MOB_APP_ID;
        }

        public static String getTestAdUnitBanner(){
            return AD_UNIT_TEST_BANNER;
        }
        public static String getTestAdUnitInterstitial(){
            return AD_UNIT_TEST_INTERSTITIAL;
        }

        public static String getTestAdUnitNativeAd(){
            return AD_UNIT_TEST_NATIVE;
        }

        public static String getTestAdUnitRewardedVideo(){
            return AD_UNIT_TEST_REWARDED_VIDEO;
        }
    }

    /**
     * Class contains possible ad request error codes and their associated error message
     */
    public static class ErrorCode{

        private static final int ERROR_CODE_INTERNAL_ERROR = 0;
        private static final int ERROR_CODE_INVALID_REQUEST = 1;
        private static final int ERROR_CODE_NETWORK_ERROR = 2;
        private static final int ERROR_CODE_NO_FILL = 3;

        /**
         * Maps codes 0 to 3 to messages; it is filled once by the static block below when the
         * class is first used and only read afterward.
         */
        private static final SparseArray<String> ERROR_MESSAGES_PRIVATE = new SparseArray<>();



        static {
            ERROR_MESSAGES_PRIVATE.put(ERROR_CODE_INTERNAL_ERROR,
                    "Something happened internally; for instance, an invalid response was received from the ad server.");
            ERROR_MESSAGES_PRIVATE.put(ERROR_CODE_INVALID_REQUEST,
                    "The ad request was invalid; for instance, the ad unit ID was incorrect.");
            ERROR_MESSAGES_PRIVATE.put(ERROR_CODE_NETWORK_ERROR,
                    "The ad request was unsuccessful due to network connectivity.");
            ERROR_MESSAGES_PRIVATE.put(ERROR_CODE_NO_FILL,
                    "No Fill The ad request was successful, but no ad was returned due to lack of ad inventory.");
        }

        /**
         * SparseArray.get returns null for a code with no entry, so a caller logging the result
         * sees the text null; for example, code 7 logs "details: null".
         */
        public static String getErrorMessgae(int errorCode){
            return ERROR_MESSAGES_PRIVATE.get(errorCode);
        }


    }

}
