/*
 * Lists ad formats, each carrying the placement string that Banner passes with its analytics
 * events.
 */
package bubbles.the.free.ads;

public enum AdType {


    BANNER("banner"),

    INTERSTITIAL("interstitial");

    private final String mPlaceMentNameForFireBaseEvents;

    AdType(String placeMent) {
        mPlaceMentNameForFireBaseEvents = placeMent;
    }

    public String getPlaceMentNameForFireBaseEvents() {
        return mPlaceMentNameForFireBaseEvents;
    }
}
