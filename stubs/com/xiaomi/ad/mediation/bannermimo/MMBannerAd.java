package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): a loaded banner. Show puts a plain ad view into the
 * container and reports it shown; destroy takes it out again.
 */
public class MMBannerAd {
    private static final int ERROR_NO_CONTAINER = -1;

    private final ViewGroup mContainer;
    private View mAdView;

    MMBannerAd(ViewGroup container) {
        mContainer = container;
    }

    public void show(AdBannerActionListener listener) {
        if (mContainer == null) {
            listener.onAdRenderFail(ERROR_NO_CONTAINER, "banner container is missing");
            return;
        }
        mAdView = new View(mContainer.getContext());
        mAdView.setBackgroundColor(Color.LTGRAY);
        // Adds a blank grey view instead of a rendered ad, so onAdClicked and onAdDismissed never
        // fire here.
        mContainer.addView(mAdView, new ViewGroup.LayoutParams(600, 90));
        listener.onAdShow();
    }

    public void destroy() {
        if (mAdView != null) {
            mContainer.removeView(mAdView);
            mAdView = null;
        }
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
