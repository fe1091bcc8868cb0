/*
 * Names the three native ad placements, each with a fixed placement string that its getter
 * returns.
 */
package bubbles.the.free.ads.nativeads;

public enum NativeAdLocation {

    INTERSTITIAL("native_interstitial"),
    BANNER("native_banner"),
    SESSION_START("native_session_start");

    private final String mPlaceMentNameForFireBaseEvents;


    NativeAdLocation(String placeMentNameForFBEvents) {

        mPlaceMentNameForFireBaseEvents = placeMentNameForFBEvents;
    }

    public String getPlaceMentNameForFireBaseEvents() {
        return mPlaceMentNameForFireBaseEvents;
    }
}
