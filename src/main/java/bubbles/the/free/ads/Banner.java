/*
 * Manages one AdMob smart banner and the popup window that floats it at the bottom of the screen.
 * On each show it chooses between the regular banner and a native ad supplied by the shared
 * NativeAdsMachine. Show and Remove switch to the UI thread; the first show builds the popup,
 * installs the activity's content layout, attaches the load listener and requests the ad. Firebase
 * impressions are sent at show time if the ad is already loaded, or later from onAdLoaded, and
 * flag fields limit each show call to one regular impression.
 */
package bubbles.the.free.ads;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import bubbles.the.free.R;
import bubbles.the.free.ads.nativeads.NativeAdLocation;
import bubbles.the.free.ads.nativeads.NativeAdsMachine;
import bubbles.the.free.analytics.FireBaseAnalytics;
import bubbles.the.free.main.BubbleShooterOriginal;
import bubbles.the.free.utilities.Logger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Banner {

    private static final String TAG = "Razvan";
    private static final String TAG_2 = "Banner";
    private BubbleShooterOriginal _mainActivity;
    private PopupWindow popUp;
    private LinearLayout layout;
    private LinearLayout mainLayout;
    private AdView _banner;
    /**
     * True after a show displays the popup and false after a remove; onAdLoaded requires it before
     * counting an impression.
     */
    private boolean mPopUpIsShowing;
    /**
     * Set on each show and cleared on remove, so load callbacks arriving after a remove report no
     * impression.
     */
    private boolean mIsNewBanner = false;
    /**
     * Reset on each show; once set, neither the show-time path nor onAdLoaded reports another
     * regular impression until the next show.
     */
    private boolean mHasSentRegularBannerImpressionEvent = false;
    /**
     * Tracks the last load outcome, which lets a show report an impression immediately for an ad
     * that is already loaded.
     */
    private boolean mIsBannerAdLoaded = false;

    public Banner(BubbleShooterOriginal activity) {

        _mainActivity = activity;
        create();
    }

    public AdView getAdView() {
        return _banner;
    }


    public PopupWindow getPopup() {
        return popUp;
    }

    public LinearLayout getMainLayout() {
        return mainLayout;
    }

    /**
     * Does nothing if the AdView does not exist yet; create may post its work to the UI thread, so
     * a Show made right after construction from another thread can find _banner still null.
     */
    public void Show() {
        if (banner_NotNull()) {
            _mainActivity.runOnUiThread(new Runnable() {
                public void run() {
                    banner_ShowBanner();
                }
            });
        }
    }

    public void Remove() {
        _mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                banner_RemoveBanner();
            }
        });
    }

    /**
     * Runs on the calling thread, unlike Show and Remove.
     */
    public void Destroy() {
        banner_DestroyBanner();
    }

    /**
     * runOnUiThread runs this task immediately when called from the UI thread; otherwise it is
     * posted, and _banner stays null until the task runs.
     */
    private void create() {
        LocalLog("Create");
        _mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                _banner = new AdView(_mainActivity);
                _banner.setBackgroundColor(_mainActivity.getResources().getColor(android.R.color.transparent));
                _banner.setAdSize(AdSize.SMART_BANNER);
                _banner.setAdUnitId(_mainActivity.getResources().getString(R.string.banner_ad_unit_id));
                Logger.logmsg("AdMobAds", "Creating Banner ad with unit id" + _banner.getAdUnitId());


            }
        });
    }

    /**
     * Must run on the UI thread. The first call builds the popup and loads the ad; every call then
     * lays out either the native view or the regular banner again.
     */
    private void banner_ShowBanner() {
        mIsNewBanner = true;
        mHasSentRegularBannerImpressionEvent = false;

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        LocalLog("Show");

        // The popup, layouts, listener and the single loadAd call are set up only here; later
        // shows reuse them without requesting a new ad.
        if (popUp == null) {
            LocalLog("Popup Null");
            popUp = new PopupWindow(_mainActivity);
            popUp.setWidth(320);
            popUp.setHeight(50);

            // The layout mode overrides the 320 by 50 size set above, so the popup spans the
            // screen width and wraps its content height.
            popUp.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popUp.setClippingEnabled(false);

            layout = new LinearLayout(_mainActivity);
            mainLayout = new LinearLayout(_mainActivity);

            // Negative padding cancels whatever padding the transparent background reports, so the
            // banner sits flush with the popup edges.
            Rect r = new Rect();
            popUp.getBackground().getPadding(r);
            layout.setPadding(-r.left, -r.top, -r.right, -r.bottom);

            layout.setOrientation(LinearLayout.VERTICAL);


            popUp.setContentView(layout);

            // Replaces the activity's content with an empty layout, which then serves as the
            // anchor view for every showAtLocation call.
            _mainActivity.setContentView(mainLayout, params);

            if (_banner.getAdListener() == null) {
                _banner.setAdListener(
                        new AdListener() {
                            @Override
                            public void onAdLeftApplication() {
                                super.onAdLeftApplication();
                                FireBaseAnalytics.reportFireBaseEvent(AdType.BANNER, AdEvents.BANNER_TAP);
                                Logger.logmsg("AdMobAds", "Banner ad left application");
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                // Clearing the flag stops the next show from reporting an
                                // impression for an ad that failed to load.
                                mIsBannerAdLoaded = false;
                                Logger.logmsg("AdMobAds", "Banner ad failed to load, details: " + AdMobMetaDataManager.ErrorCode.getErrorMessgae(errorCode));

                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                                Logger.logmsg("AdMobAds", "Banner ad opened");
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                Logger.logmsg("AdMobAds", "Banner ad closed");
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                Logger.logmsg("AdMobAds", "Banner ad clicked");
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                Logger.logmsg("AdMobAds", "Banner ad loaded , adapter class name is " + _banner.getMediationAdapterClassName() + " ad unit id is " + _banner.getAdUnitId());
                                mIsBannerAdLoaded = true;

                                // Covers an ad that finishes loading after the popup was shown. It
                                // reports once, only for a show still in progress, and never while
                                // a native banner holds the slot.
                                NativeAdsMachine machine = getNativeAdsMachine();
                                boolean mNativeBannerShowing = machine.isIsNativeBannerShowing();
                                if (mIsNewBanner && !mHasSentRegularBannerImpressionEvent && mPopUpIsShowing) {
                                    //need to check to make sure momentary there is no active native banner promo
                                    if(mNativeBannerShowing)
                                        return;
                                    FireBaseAnalytics.reportFireBaseEvent(AdType.BANNER, AdEvents.BANNER_IMPRESSION);
                                    mHasSentRegularBannerImpressionEvent = true;
                                }
                            }
                        }
                );
            }
            Logger.logmsg("AdMobAds", "Loading banner, ad unit id is " + _banner.getAdUnitId());


            _banner.loadAd(_mainActivity.buildAdRequestWithTestDevices());
        }
        LocalLog("Post Popup null");

        _banner.setEnabled(true);
        _banner.setVisibility(View.VISIBLE);
        _banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleStatistics();
            }
        });


        // The machine is asked on every show whether a native ad takes the banner location.
        NativeAdsMachine machine = BubbleShooterOriginal._activity.getNativeAdsMachine();
        boolean shouldShowNative = false;
        if (mainLayout != null) {
            if (machine.shouldShowNativeAdOnLocation(NativeAdLocation.BANNER, true)) {
                shouldShowNative = true;
            }
            if (shouldShowNative) {
                // Dismissing and clearing first keeps the popup from holding both the native view
                // and the AdView, and lets showAtLocation reopen the window.
                popUp.dismiss();
                layout.removeAllViews();

                machine.displayNativeAdViewForBanner(layout);


                // The popup's y is the decor height minus the smart banner height minus the
                // margins. For example, with density 3 and margins on, margins = 15 px, and a 1920
                // px decor with a 150 px banner puts the popup at y = 1755.
                int margins = 0;
                if (BubbleShooterOriginal.bannerMarginsON) {
                    margins = (int) (_mainActivity.getResources().getDisplayMetrics().density * 5);
                }
                Log.d("ALOG! ", "margins are = " + margins);
                popUp.showAtLocation(mainLayout, Gravity.NO_GRAVITY, 0, _mainActivity.getWindow().getDecorView().getHeight() - AdSize.SMART_BANNER.getHeightInPixels(_mainActivity) - margins);
                popUp.update();
                mPopUpIsShowing = true;
                // Marks the slot as native-occupied, which makes onAdLoaded skip regular
                // impressions.
                machine.setIsNativeBannerShowing(true);


            } else {
                /*1)Checking if we have to ban a regular ad type, if not, show regular ad type */
                if (!machine.shuoldBanRegularAdType(NativeAdLocation.BANNER)) {
                    // This runs only when the regular type is not banned; otherwise this show
                    // leaves the popup and flags as they were.
                    popUp.dismiss();
                    layout.removeAllViews();
                    layout.addView(_banner, params);


                    int margins = 0;
                    if (BubbleShooterOriginal.bannerMarginsON) {
                        margins = (int) (_mainActivity.getResources().getDisplayMetrics().density * 5);
                    }
                    Log.d("ALOG! ", "margins are = " + margins);
                    popUp.showAtLocation(mainLayout, Gravity.NO_GRAVITY, 0, _mainActivity.getWindow().getDecorView().getHeight() - AdSize.SMART_BANNER.getHeightInPixels(_mainActivity) - margins);
                    popUp.update();
                    mPopUpIsShowing = true;

                    machine.setIsNativeBannerShowing(false);
                    // An ad that is already loaded is counted now; one still loading is counted
                    // later by onAdLoaded.
                    if (mIsBannerAdLoaded) {
                        FireBaseAnalytics.reportFireBaseEvent(AdType.BANNER, AdEvents.BANNER_IMPRESSION);
                        mHasSentRegularBannerImpressionEvent = true;
                    }

                }
            }
        }
    }
    private void handleStatistics() {
    }

    private boolean bannerIsVisible() {
        return _banner.getVisibility() != View.GONE && _banner.getVisibility() != View.INVISIBLE;
    }

    /**
     * Clearing mIsNewBanner stops later load callbacks from counting impressions while the banner
     * is hidden. The AdView is hidden and disabled but kept, so the next show can reuse it.
     */
    private void banner_RemoveBanner() {
        LocalLog("RemoveBanner");
        mIsNewBanner = false;

        if (banner_NotNull()) {
            _banner.setEnabled(false);
            _banner.setVisibility(View.INVISIBLE);
        }

        if (popupNotNull()) {
            popUp.dismiss();
        }
        mPopUpIsShowing = false;
        // Reset every time, so the machine does not treat the banner slot as native-occupied after
        // removal.
        getNativeAdsMachine().setIsNativeBannerShowing(false);
    }

    private void banner_DestroyBanner() {
        if (banner_NotNull())
            _banner.destroy();
    }

    private boolean banner_NotNull() {
        return _banner != null;
    }

    private boolean popupNotNull() {
        return popUp != null;
    }

    private void LocalLog(String text) {
        Log.i(TAG, "Banner : " + text);
    }

    /**
     * Reflects the last show or remove, whether it showed the native or the regular form.
     */
    public boolean isShowing() {
        return mPopUpIsShowing;
    }

    private NativeAdsMachine getNativeAdsMachine() {
        return BubbleShooterOriginal._activity.getNativeAdsMachine();

    }

    /**
     * Starts false, becomes true in onAdLoaded and false again after a failed load.
     */
    public boolean isLoaded() {
        return mIsBannerAdLoaded;
    }


}
