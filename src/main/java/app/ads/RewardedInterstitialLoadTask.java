/*
 * Runnable that holds a context, ad unit id, request provider and callback, then on run builds an
 * ic0 from the context and id and calls its d with the provider's request and the callback. The
 * request is taken from the provider only when run executes, not at construction.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ic0;
import com.google.android.gms.internal.ads.v80;

import adrequest.AdRequestProvider;

public final class RewardedInterstitialLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequestProvider adRequestProvider;
    public final RewardedAdLoadCallback callback;

    public RewardedInterstitialLoadTask(Context context, String adUnitId, AdRequestProvider adRequestProvider, RewardedAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequestProvider = adRequestProvider;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdRequestProvider adRequestProvider = this.adRequestProvider;
        RewardedAdLoadCallback callback = this.callback;
        try {
            new ic0(context, adUnitId).d(adRequestProvider.getRequest(), callback);
        } catch (IllegalStateException e) {
            // An IllegalStateException from construction or the call is caught and passed, with
            // the label "RewardedInterstitialAd.load", to the object returned by v80.c(context),
            // so it never leaves run.
            v80.c(context).a(e, "RewardedInterstitialAd.load");
        }
    }
}
