/*
 * Tells the two native ad formats apart when asking whether a placement holds an ad.
 */
package bubbles.the.free.ads.nativeads;

public enum NativeAdType {

    APP_INSTALL,
    CONTENT_AD
}
