package bubbles.the.free.ads;

public enum AdEvents {

    /**
     * Event reported when a Banner Ad is shown; sent from Banner only while the popup is up and no
     * native banner promo is showing.
     */
    BANNER_IMPRESSION("banner_impression"),

    /**
     * Event reported when a Banner Ad is tapped by the user
     */
    BANNER_TAP("banner_tap"),

    /**
     * Event reported when an Interstitial Ad is shown in the app
     */
    INTERSTITIAL_IMPRESSION("interstitial_impression"),

    /**
     * Event reported when an Interstitial Ad is tapped by the user
     */
    INTERSTITIAL_TAP("interstitial_tap"),

    /**
     * Event reported when a Native Ad is displayed in an app
     */
    NATIVE_IMPRESSION("native_impression"),

    /**
     * Event reported when a Native Ad is tapped by the user
     */
    NATIVE_TAP("native_tap"),


    /**
     * Event reported when a user finishes watching a rewarded video ad
     */
    VIDEO_WATCHED("video_watched");


    /**
     * Event name string passed to analytics.
     */
    private final String mAdEventName;

    AdEvents(String eventName) {
        mAdEventName = eventName;
    }

    public String getAdEventName() {
        return mAdEventName;
    }
}
