package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdLoadCallback. Here every load ends in onAdFailedToLoad, posted
 * to the main thread, so the callers' own failure paths carry on.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
