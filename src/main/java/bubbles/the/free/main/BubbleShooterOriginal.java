/*
 * Starts the game's Java services in onCreate and then serves as a static hub: callers reach the
 * running instance through _activity to show or hide the banner and interstitials and to get its
 * NativeAdsMachine and native ads. When native ads are enabled, one native ad is requested for
 * each of session start, banner and interstitial at start, and a successful session-start load can
 * open NativAdActivity at once. An interstitial request picks the native ad screen, the regular
 * pre-layer, or nothing when the regular ad is banned. onDestroy releases the native ads machine
 * and the banner.
 */
package bubbles.the.free.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import bubbles.the.free.ads.Banner;
import bubbles.the.free.ads.InterstitialPreLayer;
import bubbles.the.free.ads.VideoAds;
import bubbles.the.free.ads.nativeads.NativAdActivity;
import bubbles.the.free.ads.nativeads.NativeAdLocation;
import bubbles.the.free.ads.nativeads.NativeAdsMachine;
import bubbles.the.free.analytics.FireBaseStorage;
import bubbles.the.free.analytics.RemoteConfig;
import bubbles.the.free.tools.DataCleaner;
import bubbles.the.free.tools.NativeSound;
import bubbles.the.free.tools.SharedPreferncesManager;
import bubbles.the.free.utilities.AppConfig;
import bubbles.the.free.utilities.Logger;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;

/**
 * The game's activity. It starts the Java side of the game (ads, analytics, remote config, sound and cache
 * clean-up) and holds the static bridges the native engine calls.
 */
public class BubbleShooterOriginal extends Activity {

    /**
     * Each code is passed both as the startActivityForResult request code and as the requestCode
     * extra, so the started ad screen receives it as well as the result.
     */
    public static final int REQUEST_CODE_SESSION_START_NATIVE_AD = 5466;
    public static final int REQUEST_CODE_INTERSTITIAL_NATIVE_AD = 5467;
    public static final String SALES_JSON_NAME = "sales";

    /**
     * Every static bridge below dereferences this field, so calling any of them before onCreate
     * has run throws a NullPointerException.
     */
    public static BubbleShooterOriginal _activity;
    public static boolean bannerMarginsON = false;

    /**
     * Stays attached when the banner replaces the activity content, so popups can be anchored to it.
     */
    public View mActivityContentView;

    private NativeAdsMachine mNativeAdsMachine;
    private Banner mBanner;
    private InterstitialPreLayer mInterstitialPreLayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the ad and analytics objects below are built; FireBaseAnalytics, for
        // one, takes its context from this field.
        _activity = this;
        // Preferences are initialised before the logging flag is read from them, and logging is
        // set before the native library load and ad set-up so their messages follow the stored
        // setting.
        SharedPreferncesManager.init(getApplicationContext());
        Logger.setJavaLogFlagEnable(SharedPreferncesManager.getBoolean(SharedPreferncesManager.KEY_LOGGING));
        // The engine library is loaded before any native method such as callBackAdFinished can be
        // reached.
        System.loadLibrary("engine");

        mActivityContentView = findViewById(android.R.id.content);
        mNativeAdsMachine = new NativeAdsMachine();
        // Constructed for its effects alone; the instance is not kept.
        new RemoteConfig();
        if (AppConfig.ENABLE_NATIVE_ADS) {
            // Only the session-start load gets a listener: on success it checks the Remote Config
            // rules with priority required and opens the ad screen right away. The banner and
            // interstitial ads are only loaded here and shown later on request.
            mNativeAdsMachine.loadNativeAdForLocation(NativeAdLocation.SESSION_START, new NativeAdsMachine.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(boolean success) {
                    if (success && mNativeAdsMachine.shouldShowNativeAdOnLocation(NativeAdLocation.SESSION_START, true)) {
                        showNativeAdActivity(REQUEST_CODE_SESSION_START_NATIVE_AD);
                    }
                }
            });
            mNativeAdsMachine.loadNativeAdForLocation(NativeAdLocation.BANNER, null);
            mNativeAdsMachine.loadNativeAdForLocation(NativeAdLocation.INTERSTITIAL, null);
        }
        mBanner = new Banner(this);
        mInterstitialPreLayer = new InterstitialPreLayer();
        new VideoAds();

        FireBaseStorage fireBaseStorage = new FireBaseStorage();
        fireBaseStorage.initStorage(this);
        // The sales JSON is fetched only when storage reports itself enabled after initStorage.
        if (fireBaseStorage.isEnabled()) {
            fireBaseStorage.getJsonFromFirebaseStorage(SALES_JSON_NAME);
        }
        new NativeSound(this);
        DataCleaner.getInstance().checkCacheSize();
        Logger.logMediationNetWorks();
    }

    @Override
    protected void onDestroy() {
        // Releases the held native ads, one release per location as the destroy test expects, and
        // the banner before the activity itself is torn down.
        mNativeAdsMachine.onDestroy();
        mBanner.Destroy();
        super.onDestroy();
    }

    /**
     * Implemented in the engine library loaded in onCreate; the pre-layer test expects exactly one
     * such call after a shown interstitial is dismissed.
     */
    public static native void callBackAdFinished();

    /**
     * Unlike showInterstitial, both banner bridges act on the calling thread without posting to
     * the UI thread.
     */
    public static void showBanner() {
        _activity.mBanner.Show();
    }

    public static void hideBanner() {
        _activity.mBanner.Remove();
    }

    /**
     * Posted to the UI thread because it starts an activity or shows a popup. The native screen is
     * chosen when shouldShowNativeAdOnLocation with priority allows it; otherwise the regular
     * pre-layer is shown unless Remote Config bans the regular interstitial, in which case nothing
     * is shown.
     */
    public static void showInterstitial() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeAdsMachine machine = _activity.getNativeAdsMachine();
                if (machine.shouldShowNativeAdOnLocation(NativeAdLocation.INTERSTITIAL, true)) {
                    _activity.showNativeAdActivity(REQUEST_CODE_INTERSTITIAL_NATIVE_AD);
                } else if (!machine.shuoldBanRegularAdType(NativeAdLocation.INTERSTITIAL)) {
                    _activity.mInterstitialPreLayer.showPreInterstitial();
                }
            }
        });
    }

    private void showNativeAdActivity(int requestCode) {
        Intent intent = new Intent(this, NativAdActivity.class);
        intent.putExtra("screenWidth", getScreenWidth());
        intent.putExtra("screenHeight", getScreenHeight());
        intent.putExtra("requestCode", requestCode);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Calls Show again only while the banner is on screen, so a refresh never brings back a banner
     * that was hidden.
     */
    public void refreshNativeBanner() {
        if (mBanner.isShowing()) {
            mBanner.Show();
        }
    }

    public NativeAdsMachine getNativeAdsMachine() {
        return mNativeAdsMachine;
    }

    /**
     * Prefers the app-install format and otherwise returns whatever the content-ad getter holds;
     * the machine test shows one format is held per location at a time.
     */
    public NativeAd getSessionStartNativeAd() {
        if (mNativeAdsMachine.getSessionStartAppInstall() != null) {
            return mNativeAdsMachine.getSessionStartAppInstall();
        }
        return mNativeAdsMachine.getSessionStartContentAd();
    }

    public NativeAd getIntersTitialNativeAd() {
        if (mNativeAdsMachine.getInterstitialAppInstall() != null) {
            return mNativeAdsMachine.getInterstitialAppInstall();
        }
        return mNativeAdsMachine.getInterstitialContentAd();
    }

    /**
     * Marks the emulator as a test device, so requests made from it get test ads from AdMob.
     */
    public AdRequest buildAdRequestWithTestDevices() {
        return new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Checks for the Google Play services package by name alone; a NameNotFoundException means it
     * is not installed, and its version or enabled state is not checked.
     */
    public boolean isGooglePlayServicesAvailable() {
        try {
            getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
