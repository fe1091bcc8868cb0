/*
 * Answers nine yes/no questions about native and regular ads, each by reading one fixed Remote
 * Config key through the shared getFlag helper. No value is kept in this class, so every call
 * reads whatever the FirebaseRemoteConfig instance holds at that moment.
 */
package bubbles.the.free.ads.nativeads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Native ad switches, priorities and regular ad bans per placement, read from Remote Config. A parameter that
 * is not set reads as false.
 */
public class NativeAdsRemoteConfig {

    public static boolean isNativeBannerOn() {
        return getFlag("is_native_banner_on");
    }

    public static boolean isNativeSessionStartOn() {
        return getFlag("is_native_session_start_on");
    }

    public static boolean isIsNativeInterstitialOn() {
        return getFlag("is_native_interstitial_on");
    }

    public static boolean isIsNativeBannerHasPriority() {
        return getFlag("is_native_banner_has_priority");
    }

    public static boolean isIsNativeSessionStartHasPriority() {
        return getFlag("is_native_session_start_has_priority");
    }

    public static boolean isIsNativeInterstitialHasPriority() {
        return getFlag("is_native_interstitial_has_priority");
    }

    public static boolean shouldBanRegularBannerAd() {
        return getFlag("should_ban_regular_banner_ad");
    }

    public static boolean shouldBanRegularSessionStartAd() {
        return getFlag("should_ban_regular_session_start_ad");
    }

    public static boolean shouldBanRegularInterstitialAd() {
        return getFlag("should_ban_regular_interstitial_ad");
    }

    /**
     * Every public getter goes through here, so the key strings above must match the Remote Config
     * parameter names exactly; a misspelt key cannot be told apart from a parameter that is not
     * set.
     */
    private static boolean getFlag(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }
}
