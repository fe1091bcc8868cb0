/*
 * Shows a full-screen transparent popup whose content ignores taps for its first two seconds. The
 * popup is built lazily with invisible content, which a delayed task makes visible and clickable
 * after 2000 ms. A tap then dismisses the popup and calls
 * BubbleShooterOriginal.callBackAdFinished. Dismissing drops the popup reference, so each later
 * show builds a fresh one.
 */
package bubbles.the.free.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import bubbles.the.free.R;
import bubbles.the.free.main.BubbleShooterOriginal;

public class InterstitialPreLayer {

    private PopupWindow mPreInterstitialPopUp;

    public void showPreInterstitial() {
        if (mPreInterstitialPopUp == null) {
            initPoUp();
        }
        final View contentView = mPreInterstitialPopUp.getContentView();
        // While disabled and invisible, the content fires no click until the delayed task below
        // enables it.
        contentView.setEnabled(false);
        mPreInterstitialPopUp.showAtLocation(BubbleShooterOriginal._activity.mActivityContentView, Gravity.NO_GRAVITY, 0, 0);
        mPreInterstitialPopUp.update();
        long preIntersitialTime = 2000;
        // After 2000 ms the task makes the content visible and enabled, which makes the
        // tap-to-dismiss listener reachable.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.setVisibility(View.VISIBLE);
                contentView.setEnabled(true);
            }
        }, preIntersitialTime);
    }

    /**
     * Sized to the activity's reported screen width and height; the content starts invisible, so
     * the popup first appears empty.
     */
    private void initPoUp() {
        mPreInterstitialPopUp = new PopupWindow(BubbleShooterOriginal._activity);
        LinearLayout l = getPopUpLayout();
        mPreInterstitialPopUp.setContentView(l);
        int width = BubbleShooterOriginal._activity.getScreenWidth();
        int height = BubbleShooterOriginal._activity.getScreenHeight();
        mPreInterstitialPopUp.setWidth(width);
        mPreInterstitialPopUp.setHeight(height);
        mPreInterstitialPopUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        l.setVisibility(View.INVISIBLE);

    }

    private LinearLayout getPopUpLayout() {
        LinearLayout l = new LinearLayout(BubbleShooterOriginal._activity);
        l.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap anywhere in the full-screen layout closes the popup and tells the main activity
        // the ad flow has finished.
        l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPreInterstitial();
                BubbleShooterOriginal.callBackAdFinished();
            }
        });
        LayoutInflater inflater = LayoutInflater.from(BubbleShooterOriginal._activity);
        View v = inflater.inflate(R.layout.pre_interstitial_popup, l, false);
        l.addView(v);
        return l;
    }

    /**
     * Only a showing popup is dismissed and dropped; when nothing is shown, this does nothing.
     */
    public void dismissPreInterstitial() {
        if (mPreInterstitialPopUp != null && mPreInterstitialPopUp.isShowing()) {
            mPreInterstitialPopUp.dismiss();
            mPreInterstitialPopUp = null;
        }
    }


}
