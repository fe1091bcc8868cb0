/*
 * Shows one full-screen native ad that the game activity has already loaded and keeps. The
 * intent's request code picks the session-start or the interstitial ad, and the screen height and
 * width extras size the layout. onCreate sizes the views, loads the font and then binds whichever
 * ad format is held, app-install or content, to the nested ad views. Each successful bind reports
 * an impression. The activity finishes when the game activity or a usable ad is missing, or when
 * close is tapped.
 */
package bubbles.the.free.ads.nativeads;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bubbles.the.free.R;
import bubbles.the.free.ads.AdEvents;
import bubbles.the.free.analytics.FireBaseAnalytics;
import bubbles.the.free.main.BubbleShooterOriginal;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

public class NativAdActivity extends AppCompatActivity {

    /**
     * Set in onCreate before initView runs. Both binders read it to pick the ad source and the
     * analytics placement, so it must be assigned before any of them is called.
     */
    private boolean mIsSessionStart = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.native_ad_activity);


        // The portrait lock is requested only below Android O (API 26); on newer versions the
        // orientation is left as declared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //noinspection ResourceType
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        NativeAppInstallAdView adView = (NativeAppInstallAdView) findViewById(R.id.native_ad_view);

        // Without the ad view, onCreate returns before sizing, binding and the close listener, and
        // finish() is not called.
        if (adView == null) {
            return;
        }

        ImageView iconView = (ImageView) adView.findViewById(R.id.appinstall_app_icon);
        TextView headline = (TextView) adView.findViewById(R.id.appinstall_headline);
        TextView bodyText = (TextView) adView.findViewById(R.id.appinstall_body);
        MediaView media = (MediaView) adView.findViewById(R.id.appinstall_media);
        TextView cta = (TextView) adView.findViewById(R.id.appinstall_call_to_action);

        View mainCon = findViewById(R.id.main_container);

        View mediaContainer = findViewById(R.id.midbar);
        View ctaContainer = findViewById(R.id.cta_con);
        View layoutIcon = findViewById(R.id.ad);

        // Missing extras default to 0, which makes every size derived from them 0.
        int height = getIntent().getIntExtra("screenHeight",0);
        int width = getIntent().getIntExtra("screenWidth",0);
        // Only the session-start request code selects the session-start ad. Any other code, or a
        // missing extra, shows the interstitial ad.
        mIsSessionStart = getIntent().getIntExtra("requestCode",0) == BubbleShooterOriginal.REQUEST_CODE_SESSION_START_NATIVE_AD;

        // The ad area is 58% of the screen height. For example, height 1920 gives (int) 1113.6 =
        // 1113.
        int neededHeight = (int) (height * 0.58f);


        //the adView need to be though the anchor + action bar (the ribbon)
        adjustMainViewDimens(adView, mainCon, width, neededHeight);
        // The three bars are sized from the same 1113 (in the example), so they are fractions of
        // the ad area and not of the screen.
        adjustLayoutWeights(media, mediaContainer, ctaContainer, neededHeight);
        positionAdIconInLayout(layoutIcon, width);

        Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/aircompressed_bold.ttf");


        initView(adView,
                iconView,
                headline,
                bodyText,
                media,
                cta, type);

        setCloseClickListener();

    }

    /**
     * Reads the ad from the game activity's static instance. If that instance is null, or the
     * chosen ad is neither format, the activity finishes. A null ad fails both instanceof checks
     * and also finishes.
     */
    private void initView(NativeAppInstallAdView adView, ImageView iconView, TextView headline, TextView bodyText, MediaView media, TextView cta, Typeface type) {

        BubbleShooterOriginal gameActivity = BubbleShooterOriginal._activity;

        if (gameActivity == null) {
            finish();
            return;
        }



        // The getters are on BubbleShooterOriginal. This class only reads the ad and never
        // destroys it.
        NativeAd ad = mIsSessionStart?gameActivity.getSessionStartNativeAd() : gameActivity.getIntersTitialNativeAd();


        if (ad instanceof NativeAppInstallAd) {
            initViewsForAppInstallAd(adView, iconView, headline, bodyText, media, cta, type, (NativeAppInstallAd) ad);
            return;

        } else if (ad instanceof NativeContentAd) {

            initViewsForAdContentAd(adView, iconView, headline, bodyText, media, cta, type, (NativeContentAd) ad);
        }
        else
        {
            finish();

        }
    }

    /**
     * The ad view is taller than the main container by the ribbon_margin dimension, so the ribbon
     * fits above it. With height 1113, the container is 1113 and the ad view is 1113 plus that
     * margin.
     */
    private void adjustMainViewDimens(View adView, View mainCon, int width, int height) {

        adView.getLayoutParams().height = height + getResources().getDimensionPixelSize(R.dimen.ribbon_margin);
        mainCon.getLayoutParams().height = height;
        // For example, width 1080 gives (int) 918.0 = 918.
        mainCon.getLayoutParams().width = (int) (width * 0.85f);
    }

    private void setCloseClickListener() {

        View close = findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Content ads have no icon; the first image is used instead. The icon is cleared when there is
     * none, so no earlier drawable stays. The ad is bound to the content ad view that the layout
     * nests in the app-install one.
     */
    private void initViewsForAdContentAd(NativeAppInstallAdView adView, ImageView iconView, TextView headline, TextView bodyText, MediaView media, TextView cta, Typeface type, NativeContentAd ad) {
        headline.setText(ad.getHeadline());

        List<NativeAd.Image> images = ad.getImages();

        if (images != null && images.size() > 0 && images.get(0) != null) {
            iconView.setImageDrawable(images.get(0).getDrawable());
        } else {
            iconView.setImageDrawable(null);
        }

        cta.setText(ad.getCallToAction());
        cta.setTypeface(type);
        NativeContentAdView contentAdView = (NativeContentAdView) adView.findViewById(R.id.content_ad_view);
        contentAdView.setCallToActionView(cta);
        bodyText.setText(ad.getBody());
        contentAdView.setMediaView(media);
        contentAdView.setNativeAd(ad);

        FireBaseAnalytics.reportFireBaseEvent(mIsSessionStart? NativeAdLocation.SESSION_START : NativeAdLocation.INTERSTITIAL, AdEvents.NATIVE_IMPRESSION);
    }

    /**
     * Unlike the content-ad path, a missing icon leaves the ImageView unchanged instead of
     * clearing it. Here the app-install view itself gets the CTA, media and ad.
     */
    private void initViewsForAppInstallAd(NativeAppInstallAdView adView, ImageView iconView, TextView headline, TextView bodyText, MediaView media, TextView cta, Typeface type, NativeAppInstallAd ad) {
        headline.setText(ad.getHeadline());

        NativeAd.Image iconRes = ad.getIcon();


        if (iconRes != null) {
            iconView.setImageDrawable(iconRes.getDrawable());
        }

        cta.setText(ad.getCallToAction());
        bodyText.setText(ad.getBody());
        adView.setCallToActionView(cta);
        adView.setMediaView(media);
        adView.setNativeAd(ad);
        cta.setTypeface(type);

        // Reported only after the ad is bound to the view, with the placement taken from
        // mIsSessionStart.
        FireBaseAnalytics.reportFireBaseEvent(mIsSessionStart? NativeAdLocation.SESSION_START : NativeAdLocation.INTERSTITIAL, AdEvents.NATIVE_IMPRESSION);
    }


    private void positionAdIconInLayout(View layoutIcon, int width) {

        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutIcon.getLayoutParams();
        // Half of the width the 85% container leaves over. For example, width 1080 gives (1080 −
        // 918) / 2 = 81 px, which lines the icon up with the container's left edge.
        int marginEachSide = (int) ((width - width * 0.85f) / 2);

        margins.leftMargin = marginEachSide;

    }

    private void adjustLayoutWeights(MediaView media, View mediaContainer, View ctaContainer, float neededHeight) {

        // Worked example with neededHeight 1113: media is (int) 693.96 = 693, and the middle bar
        // and the CTA bar are each (int) 168.15 = 168. That makes 1029 px in all, less than the
        // 1113 available.
        float neededMediaHeight = neededHeight * 0.6235012f;
        float neededMiddleBarHeight = neededHeight * 0.15107913f;
        float neededCtaHeight = neededMiddleBarHeight;

        media.getLayoutParams().height = (int) neededMediaHeight;
        mediaContainer.getLayoutParams().height = (int) (neededMiddleBarHeight);
        ctaContainer.getLayoutParams().height = (int) (neededCtaHeight);
    }
}
