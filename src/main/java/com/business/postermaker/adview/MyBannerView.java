/*
 * Shows a banner ad over a shimmer placeholder and picks the ad network from the shared
 * AdConfig.advertise setting. All the work happens during construction. The view inflates its
 * layout, hides itself if ads are turned off in preferences or no config has been loaded, and
 * otherwise builds and starts loading either an AdMob adaptive banner (flag 1) or a Facebook 50dp
 * banner (flag 2). On a successful load the shimmer is hidden and the ad view fills the container;
 * on failure the whole banner is set to GONE. Detaching from the window destroys whichever ad view
 * was built.
 */
package com.business.postermaker.adview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.business.postermaker.R;
import com.business.postermaker.BannerStyle;
import com.business.postermaker.activity.model.Advertise;
import com.business.postermaker.utils.AdConfig;
import com.business.postermaker.utils.PreferenceHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class MyBannerView extends FrameLayout {

    /**
     * Stays visible as a loading placeholder until a listener reports a loaded ad.
     */
    public ShimmerFrameLayout shimmerLayout;
    public FrameLayout adsContainer;
    /**
     * At most one of these two ad views is created per instance, chosen by the flag; both stay
     * null when init returns early.
     */
    com.google.android.gms.ads.AdView adMobView;
    private AdView facebookAdView;

    public MyBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Runs once, from the constructor. AdConfig.advertise must already be set by then, because
     * nothing here retries, and a missing config leaves the banner hidden for good.
     */
    private void init(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, BannerStyle.attrs, 0, 0);
            try {
                typedArray.getInteger(0, 50);
            } finally {
                typedArray.recycle();
            }
        }

        // Inflation has to come before the lookups below, and both listeners use the fields those
        // lookups fill.
        inflate(getContext(), R.layout.layout_my_banner, this);
        shimmerLayout = findViewById(R.id.shimmer);
        adsContainer = findViewById(R.id.adsContent);

        PreferenceHelper prefHelper = new PreferenceHelper(getContext());
        if (prefHelper.getBoolean("isAdsDisabled", false) || AdConfig.advertise == null) {
            setVisibility(GONE);
            return;
        }

        // Any flag other than 1 or 2 falls through to the final else and hides the banner.
        if (AdConfig.advertise.getFlag() == 1) {

            adMobView = new com.google.android.gms.ads.AdView(getContext());
            adMobView.setAdSize(getAdSize());
            adMobView.setAdUnitId(AdConfig.advertise.getAdmobBanner());

            adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    setVisibility(GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    shimmerLayout.setVisibility(INVISIBLE);
                    // Clearing the container first means a reload does not try to add the ad view
                    // while it already has this container as its parent.
                    adsContainer.removeAllViews();
                    adsContainer.addView(adMobView);
                }
            });

            loadAdMobRequest();

        } else if (AdConfig.advertise.getFlag() == 2) {

            facebookAdView = new AdView(getContext(), AdConfig.advertise.getFacebookBanner(), AdSize.BANNER_HEIGHT_50);
            facebookAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    shimmerLayout.setVisibility(INVISIBLE);
                    adsContainer.removeAllViews();
                    adsContainer.addView(facebookAdView);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    setVisibility(GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            facebookAdView.loadAd();
        } else {
            setVisibility(GONE);
        }
    }

    // The banner goes with its screen, so its ad view is released when it leaves the window.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adMobView != null) {
            adMobView.destroy();
        }
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
    }

    /**
     * Valid only after the flag-1 branch has assigned adMobView.
     */
    private void loadAdMobRequest() {
        adMobView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().c("").build());
    }

    /**
     * The context must be an Activity or the cast throws. For example, a width of 1080 px at
     * density 2.75 gives 1080 / 2.75 = 392.7, which truncates to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Dividing by density turns physical pixels into the dp width that the adaptive size call
        // expects.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);


    }

}
