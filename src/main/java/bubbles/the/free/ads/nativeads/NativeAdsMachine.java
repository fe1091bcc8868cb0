/*
 * Keeps at most one loaded native ad per placement (banner, interstitial, session start) in either
 * app-install or content form. It loads replacements through AdLoader and decides, from remote
 * config and the held ads, whether a placement should show a native ad. For the banner, it
 * inflates and binds the held ad into a smart-banner-sized view, then posts a one-minute message
 * to a static Handler; that Handler loads a new banner ad and asks the game activity to refresh.
 * Opening any ad reloads its placement. onDestroy releases every held ad.
 */
package bubbles.the.free.ads.nativeads;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import bubbles.the.free.R;
import bubbles.the.free.ads.AdEvents;
import bubbles.the.free.ads.AdMobMetaDataManager;
import bubbles.the.free.ads.AdsUnitProvider;
import bubbles.the.free.analytics.FireBaseAnalytics;
import bubbles.the.free.main.BubbleShooterOriginal;
import bubbles.the.free.utilities.Logger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class NativeAdsMachine {

    public boolean isIsNativeBannerShowing() {
        return mIsNativeBannerShowing;
    }

    /**
     * Only stored and logged through the setter; nothing in this class branches on it.
     */
    private boolean mIsNativeBannerShowing = false;


    public void setIsNativeBannerShowing(boolean isNativeBannerShowing) {
        mIsNativeBannerShowing = isNativeBannerShowing;
        Logger.logmsg("AdMobAds", "setIsNativeBannerShowing to " + mIsNativeBannerShowing);
    }

    /**
     * A placement qualifies when its remote switch is on and it holds an ad of either format. Only
     * when affectedByStreak is true must the priority flag also be set. For example, with the
     * interstitial on, a content ad held and priority off, the result is false when affected by a
     * streak and true otherwise.
     */
    public boolean shouldShowNativeAdOnLocation(NativeAdLocation location, boolean affectedByStreak) {
        boolean hasAppInstall = hasAdForPlacementAndType(location, NativeAdType.APP_INSTALL);
        boolean hasContentAd = hasAdForPlacementAndType(location, NativeAdType.CONTENT_AD);

        boolean isNativeOn = nativeAdIsOnForLocation(location);
        boolean hasPriority = nativeAdHasPriorityForLocation(location);

        if (affectedByStreak) {
            return isNativeOn && (hasAppInstall || hasContentAd) && hasPriority;
        }

        return isNativeOn && (hasAppInstall || hasContentAd);

    }

    /**
     * Each placement maps to its own remote-config ban flag.
     */
    public boolean shuoldBanRegularAdType(NativeAdLocation nativeAdLocation) {

        switch (nativeAdLocation) {
            case BANNER:
                return NativeAdsRemoteConfig.shouldBanRegularBannerAd();
            case SESSION_START:
                return NativeAdsRemoteConfig.shouldBanRegularSessionStartAd();
            case INTERSTITIAL:
                return NativeAdsRemoteConfig.shouldBanRegularInterstitialAd();
        }

        return false;
    }

    private boolean nativeAdHasPriorityForLocation(NativeAdLocation location) {

        switch (location) {
            case BANNER:
                return NativeAdsRemoteConfig.isIsNativeBannerHasPriority();
            case SESSION_START:
                return NativeAdsRemoteConfig.isIsNativeSessionStartHasPriority();
            case INTERSTITIAL:
                return NativeAdsRemoteConfig.isIsNativeInterstitialHasPriority();
        }

        return false;
    }

    private boolean nativeAdIsOnForLocation(NativeAdLocation location) {
        switch (location) {
            case BANNER:
                return NativeAdsRemoteConfig.isNativeBannerOn();
            case SESSION_START:
                return NativeAdsRemoteConfig.isNativeSessionStartOn();
            case INTERSTITIAL:
                return NativeAdsRemoteConfig.isIsNativeInterstitialOn();

        }

        return false;
    }

    /**
     * Each placement's pair is replaced together by the load callbacks, which store the new ad and
     * null the other format. Once any load succeeds, at most one of the pair is non-null.
     */
    private NativeAppInstallAd mBannerAppInstall;
    private NativeContentAd mBannerContentAd;

    private NativeAppInstallAd mInterstitialAppInstall;
    private NativeContentAd mInterstitialContentAd;

    private NativeAppInstallAd mSessionStartAppInstall;
    private NativeContentAd mSessionStartContentAd;


    private NativeAppInstallAd getBannerAppInstall() {
        return mBannerAppInstall;
    }

    private NativeContentAd getBannerContentAd() {
        return mBannerContentAd;
    }


    public NativeAppInstallAd getInterstitialAppInstall() {
        return mInterstitialAppInstall;
    }


    public NativeContentAd getInterstitialContentAd() {
        return mInterstitialContentAd;
    }


    public NativeAppInstallAd getSessionStartAppInstall() {
        return mSessionStartAppInstall;
    }

    public NativeContentAd getSessionStartContentAd() {
        return mSessionStartContentAd;
    }

    /**
     * Checks only for a held reference, not whether the ad was destroyed. Any other type value
     * falls through to false.
     */
    public boolean hasAdForPlacementAndType(NativeAdLocation placement, NativeAdType type) {

        if (NativeAdType.APP_INSTALL == type) {
            switch (placement) {
                case BANNER:
                    return getBannerAppInstall() != null;
                case SESSION_START:
                    return getSessionStartAppInstall() != null;
                case INTERSTITIAL:
                    return getInterstitialAppInstall() != null;
            }
        } else if (NativeAdType.CONTENT_AD == type) {
            switch (placement) {
                case BANNER:
                    return getBannerContentAd() != null;
                case SESSION_START:
                    return getSessionStartContentAd() != null;
                case INTERSTITIAL:
                    return getInterstitialContentAd() != null;
            }
        }

        return false;
    }


    /**
     * Releases every held ad of every placement. The fields keep their references.
     */
    public void onDestroy() {
        if (mBannerAppInstall != null) {
            mBannerAppInstall.destroy();
        }

        if (mBannerContentAd != null) {
            mBannerContentAd.destroy();
        }

        if (mInterstitialAppInstall != null) {
            mInterstitialAppInstall.destroy();
        }

        if (mInterstitialContentAd != null) {
            mInterstitialContentAd.destroy();
        }

        if (mSessionStartAppInstall != null) {
            mSessionStartAppInstall.destroy();
        }

        if (mSessionStartContentAd != null) {
            mSessionStartContentAd.destroy();
        }
    }


    /**
     * Expects a banner ad to be held. If no app-install banner ad exists, it binds
     * mBannerContentAd, so callers should check first, for example with
     * shouldShowNativeAdOnLocation.
     */
    public void displayNativeAdViewForBanner(final ViewGroup layout) {

        // Clearing first leaves exactly one ad view after each call. If the inflater is missing,
        // the layout stays empty and no refresh is scheduled.
        layout.removeAllViews();
        final Context context = layout.getContext();

        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater == null) {
            return;
        }

        final NativeAppInstallAdView adView = (NativeAppInstallAdView) inflater
                .inflate(R.layout.native_ad_banner, layout, false);

        final ImageView icon = (ImageView) adView.findViewById(R.id.icon);
        final TextView header = (TextView) adView.findViewById(R.id.header);
        final TextView message = (TextView) adView.findViewById(R.id.meassege);
        final TextView cta = (TextView) adView.findViewById(R.id.cta);
        final float density = context.getResources().getDisplayMetrics().density;

        // The CTA is registered here for app-install ads; content ads register it on their own view.
        adView.setCallToActionView(cta);


        // App-install is checked first. Since a load nulls the other format, only one of the two
        // can be held.
        if (hasAdForPlacementAndType(NativeAdLocation.BANNER, NativeAdType.APP_INSTALL)) {

            header.setText(mBannerAppInstall.getHeadline());
            message.setText(mBannerAppInstall.getBody());
            NativeAd.Image iconRes = mBannerAppInstall.getIcon();

            if (iconRes != null) {
                icon.setImageDrawable(iconRes.getDrawable());
            } else {
                icon.setImageDrawable(null);
            }
            adView.setNativeAd(mBannerAppInstall);
            cta.setText(mBannerAppInstall.getCallToAction());

        } else {
            // A content ad is bound to the content ad view that the layout nests in the app-install
            // one.
            NativeContentAdView contentAdView = (NativeContentAdView) adView.findViewById(R.id.content_ad_view);
            contentAdView.setCallToActionView(cta);
            header.setText(mBannerContentAd.getHeadline());
            message.setText(mBannerContentAd.getBody());


            List<NativeAd.Image> images = mBannerContentAd.getImages();

            if (images != null && images.size() > 0 && images.get(0) != null) {
                icon.setImageDrawable(images.get(0).getDrawable());

            } else {
                icon.setImageDrawable(null);
            }

            contentAdView.setNativeAd(mBannerContentAd);
            cta.setText(mBannerContentAd.getCallToAction());
        }

        Typeface type = Typeface.createFromAsset(layout.getContext().getAssets(), "fonts/aircompressed_bold.ttf");

        cta.setTypeface(type);

        layout.addView(adView);


        // The banner takes the smart-banner height. The icon is a square of that height minus the
        // padding on both sides. For example, 150 px with a 10 px padding gives a 130×130 icon.
        int heightInPixles = AdSize.SMART_BANNER.getHeightInPixels(context);

        adView.getLayoutParams().height = heightInPixles;

        ViewGroup.LayoutParams params = icon.getLayoutParams();

        params.height = heightInPixles - context.getResources().getDimensionPixelSize(R.dimen.native_ad_banner_padding) * 2;
        params.width = heightInPixles - context.getResources().getDimensionPixelSize(R.dimen.native_ad_banner_padding) * 2;
        icon.setScaleType(ImageView.ScaleType.FIT_XY);

        // Real view heights exist only after layout, so the text is sized in a one-shot pre-draw
        // pass. The listener removes itself first, so later frames skip this pass.
        layout.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    // Stop multiple calls and use the new vto reference
                    @Override
                    public boolean onPreDraw() {
                        layout.getViewTreeObserver().removeOnPreDrawListener(this);

                        // Converts the header's pixel height to density-independent units and
                        // scales it. For example, a 60 px header at density 3 gives 20, so the
                        // header is 14, the message 12 and the CTA 13, set as scaled pixels.
                        header.setTextSize(header.getHeight() / density * 0.7f);
                        message.setTextSize(header.getHeight() / density * 0.6f);
                        cta.setTextSize(header.getHeight() / density * 0.65f);

                        // The ad_icon badge is as tall as the header, and its width is about 0.81
                        // of that. For example, 60 gives (int) 48.51 = 48.
                        View container = layout.findViewById(R.id.ad_icon);

                        int iconHeight = header.getHeight();

                        ViewGroup.LayoutParams lp = container.getLayoutParams();

                        lp.height = iconHeight;

                        lp.width = (int) (iconHeight * 0.80851066f);


                        // Returning true lets the current frame draw.
                        return true;
                    }
                }
        );

        FireBaseAnalytics.reportFireBaseEvent(NativeAdLocation.BANNER, AdEvents.NATIVE_IMPRESSION);
        // Removing any pending message first keeps a single refresh pending, however often the
        // banner is displayed. About a minute later, the Handler loads a new banner ad.
        getBannerRefresher().removeMessages(BannerRefresher.MESSAGE_REFRESH_BANNER);

        getBannerRefresher().sendEmptyMessageDelayed(BannerRefresher.MESSAGE_REFRESH_BANNER, BannerRefresher.INTERVAL_MINUTE);
    }


    public interface OnNativeAdLoadedListener {

        /**
         * True after an ad of either format is stored, false when the load fails.
         */
        void onNativeAdLoaded(boolean success);
    }


    /**
     * Loads one ad for the placement from its ad unit. On success the ads held for that placement
     * are released, the ad is stored and the other type for that placement is nulled. The
     * listener, which may be null, gets true on load and false on failure.
     */
    public void loadNativeAdForLocation(final NativeAdLocation location, final OnNativeAdLoadedListener listener) {

        // The placements differ only in the AdChoices corner: the banner and the default use top
        // right, session start and interstitial use top left. Video is not started muted.
        NativeAdOptions adOptions;

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        switch (location) {

            case BANNER:
                adOptions = new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .setVideoOptions(videoOptions)
                        .build();
                break;
            case SESSION_START:
                adOptions = new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                        .setVideoOptions(videoOptions)
                        .build();
                break;
            case INTERSTITIAL:
                adOptions = new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                        .setVideoOptions(videoOptions)
                        .build();
                break;
            default:
                adOptions = new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .setVideoOptions(videoOptions)
                        .build();
                break;
        }

        final String nativeAdUnitId = AdsUnitProvider.getNativeAdUnit(location);

        // Uses the game activity's static instance as the Context, so it must be set before any
        // load.
        new AdLoader.Builder(BubbleShooterOriginal._activity, nativeAdUnitId)
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                                     @Override
                                     public void onAppInstallAdLoaded(NativeAppInstallAd ad) {

                                         // The placement's previous ads are destroyed before the
                                         // new one is stored. The other format is nulled so
                                         // hasAdForPlacementAndType reports only the new ad.
                                         if (location == NativeAdLocation.BANNER) {
                                             destroyAds(mBannerAppInstall, mBannerContentAd);
                                             mBannerAppInstall = ad;
                                             mBannerContentAd = null;
                                         }

                                         if (location == NativeAdLocation.INTERSTITIAL) {
                                             destroyAds(mInterstitialAppInstall, mInterstitialContentAd);
                                             mInterstitialAppInstall = ad;
                                             mInterstitialContentAd = null;
                                         }

                                         if (location == NativeAdLocation.SESSION_START) {
                                             destroyAds(mSessionStartAppInstall, mSessionStartContentAd);
                                             mSessionStartAppInstall = ad;
                                             mSessionStartContentAd = null;
                                         }

                                         Logger.logmsg("NativeAdsAdMob", String.format(Locale.getDefault(), "Loaded appInstall native ad for location %s with" +
                                                 " ad unit id %s", location.name(), nativeAdUnitId));

                                         if (listener != null) {
                                             listener.onNativeAdLoaded(true);

                                         }
                                     }
                                 }
                ).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                                   @Override
                                   public void onContentAdLoaded(NativeContentAd ad) {
                                       // Mirrors the app-install callback for the content format.
                                       if (location == NativeAdLocation.BANNER) {
                                           destroyAds(mBannerAppInstall, mBannerContentAd);
                                           mBannerContentAd = ad;
                                           mBannerAppInstall = null;
                                       }

                                       if (location == NativeAdLocation.INTERSTITIAL) {
                                           destroyAds(mInterstitialAppInstall, mInterstitialContentAd);
                                           mInterstitialContentAd = ad;
                                           mInterstitialAppInstall = null;
                                       }

                                       if (location == NativeAdLocation.SESSION_START) {
                                           destroyAds(mSessionStartAppInstall, mSessionStartContentAd);
                                           mSessionStartContentAd = ad;
                                           mSessionStartAppInstall = null;

                                       }

                                       Logger.logmsg("NativeAdsAdMob", String.format(Locale.getDefault(), "Loaded contentAd native ad for location %s with" +
                                               " ad unit id %s", location.name(), nativeAdUnitId));

                                       if (listener != null) {
                                           listener.onNativeAdLoaded(true);

                                       }

                                   }
                               }
                )
                .withAdListener(new AdListener() {

                    // Opening an ad starts a fresh load for the same placement, and records a tap.
                    // Only the banner path asks the game activity to refresh on success. Any
                    // placement other than banner and session start reloads the interstitial.
                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();

                        if (location == NativeAdLocation.BANNER) {
                            loadNativeAdForLocation(NativeAdLocation.BANNER, new OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(boolean success) {

                                    if (success) {
                                        BubbleShooterOriginal._activity.refreshNativeBanner();
                                    }
                                }
                            });
                        } else if (location == NativeAdLocation.SESSION_START) {
                            loadNativeAdForLocation(NativeAdLocation.SESSION_START, null);
                        } else {
                            loadNativeAdForLocation(NativeAdLocation.INTERSTITIAL, null);
                        }


                        FireBaseAnalytics.reportFireBaseEvent(location, AdEvents.NATIVE_TAP);
                        Logger.logmsg("NativeAdsAdMob", String.format(Locale.getDefault(),
                                "Native ad for location %s with ad unit id %s opened", location.name(), nativeAdUnitId));
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);

                        if (listener != null) {
                            listener.onNativeAdLoaded(false);
                        }

                        Logger.logmsg("NativeAdsAdMob", String.format(Locale.getDefault(),
                                "Native ad for location %s with ad unit id %s failed to load, reason-%s",
                                location.name(), nativeAdUnitId, AdMobMetaDataManager.ErrorCode.getErrorMessgae(errorCode)));
                    }
                }).withNativeAdOptions(adOptions).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Releases the ads a new load replaces; either may be null.
     */
    private static void destroyAds(NativeAppInstallAd appInstall, NativeContentAd contentAd) {
        if (appInstall != null) {
            appInstall.destroy();
        }

        if (contentAd != null) {
            contentAd.destroy();
        }
    }

    /**
     * Static, so every NativeAdsMachine shares one Handler. It is built for the first machine that
     * asks, and its ticks go only to that machine.
     */
    private static BannerRefresher sBannerRefresher;

    private BannerRefresher getBannerRefresher() {

        if (sBannerRefresher == null) {
            sBannerRefresher = new BannerRefresher(this);
        }

        return sBannerRefresher;
    }

    /**
     * Loads a new banner ad and, on success, asks the game activity to refresh the banner. On
     * failure nothing is scheduled from here, so the timer restarts only if the banner is
     * displayed again.
     */
    private void onBannerRefershTick() {
        loadNativeAdForLocation(NativeAdLocation.BANNER, new OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(boolean success) {

                if (success) {
                    BubbleShooterOriginal._activity.refreshNativeBanner();
                }
            }
        });
    }

    /**
     * Holds the machine through a WeakReference, so pending messages do not keep it reachable.
     */
    public static class BannerRefresher extends Handler {

        public static final boolean DEBUG_HANDLER = false;
        static final int MESSAGE_REFRESH_BANNER = 0;

        private final WeakReference<NativeAdsMachine> mNativeAdsMachine;

        BannerRefresher(NativeAdsMachine machine) {
            mNativeAdsMachine = new WeakReference<>(machine);
        }


        static final long INTERVAL_SECOND = 1000;
        static final long INTERVAL_10_SECONDS = 10000;
        static final long INTERVAL_MINUTE = 60000;


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int what = msg.what;
            // Other message codes are ignored. If the machine has been collected, the tick is
            // dropped and no further refresh is scheduled.
            if (what == BannerRefresher.MESSAGE_REFRESH_BANNER) {

                NativeAdsMachine machine = mNativeAdsMachine.get();

                if (machine != null) {
                    machine.onBannerRefershTick();
                }
            }
        }
    }
}
