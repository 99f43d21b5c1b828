/*
 * Wraps the category screen's three API requests and its interstitial ad. Each fetch subscribes
 * through the given ThumbSource, switches to the main thread, and writes success to one LiveData
 * and the failure text to its pair. The key from fetchKey is the first argument the other two
 * fetches take. loadAds fills the Interstitial holder, and the screen checks isLoaded.
 * showAdThenStart then consumes the ad and later posts the intent to launchIntent, which the
 * screen observes in order to start it.
 */
package com.business.postermaker.activity.categoryactivity;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.business.postermaker.R;
import com.business.postermaker.activity.model.ThumbnailCo;
import com.business.postermaker.activity.model.ThumbnailKey;
import com.business.postermaker.activity.model.ThumbnailWithList;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import network.ThumbSource;

/**
 * The templates-by-category screen's data: the API key, the template list of a ratio and one
 * template from the API client, each result or failure on its own LiveData; and the screen's
 * interstitial ad, after which an intent is handed back to be started.
 */
public class ThumbCatViewModel extends ViewModel {
    private final MutableLiveData<ThumbnailKey> keyResult = new MutableLiveData<>();
    private final MutableLiveData<String> keyError = new MutableLiveData<>();
    private final MutableLiveData<ThumbnailWithList> listResult = new MutableLiveData<>();
    private final MutableLiveData<String> listError = new MutableLiveData<>();
    private final MutableLiveData<ThumbnailCo> template = new MutableLiveData<>();
    private final MutableLiveData<String> templateLoadError = new MutableLiveData<>();
    private final MutableLiveData<Intent> launchIntent = new MutableLiveData<>();
    /**
     * One holder is shared with the screen through interstitialAd(). Its ad is set by loadAds and
     * cleared by showAdThenStart.
     */
    private final Interstitial interstitial = new Interstitial();
    /**
     * Serves as the context for the preference read, the ad load and ad.show.
     */
    private final Activity activity;
    private final CompositeDisposable disposables;
    private final ThumbSource source;

    public ThumbCatViewModel(Activity activity, CompositeDisposable disposables, ThumbSource source) {
        this.activity = activity;
        this.disposables = disposables;
        this.source = source;
    }

    public void fetchKey() {
        // Results arrive on the main thread because setValue must run there; in each callback only
        // one of key and error is non-null.
        disposables.add(source.getThumbnailKey(1).observeOn(AndroidSchedulers.mainThread()).subscribe((key, error) -> {
            if (key != null) {
                keyResult.setValue(key);
            }
            if (error != null) {
                keyError.setValue(error.toString());
            }
        }));
    }

    public void fetchTemplates(String key, String ratio) {
        // Same pattern as fetchKey; the key and the ratio are passed through to the source
        // unchanged.
        disposables.add(source.getThumbnails(key, 1, ratio).observeOn(AndroidSchedulers.mainThread()).subscribe((list, error) -> {
            if (list != null) {
                listResult.setValue(list);
            }
            if (error != null) {
                listError.setValue(error.toString());
            }
        }));
    }

    /** One template, by its category and its id. */
    public void fetchTemplate(String key, int catId, int postId) {
        // The lambda parameter shadows the field, hence this.template for the LiveData.
        disposables.add(source.getThumbnailCo(key, 1, catId, postId).observeOn(AndroidSchedulers.mainThread()).subscribe((template, error) -> {
            if (template != null) {
                this.template.setValue(template);
            }
            if (error != null) {
                templateLoadError.setValue(error.toString());
            }
        }));
    }

    /** Loads an interstitial for the remote config's unit (the "interstitial_ad" preference). */
    public void loadAds() {
        // Falls back to the unit id in the resources when the preference was never set.
        String unit = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("interstitial_ad", activity.getString(R.string.interstitial_g_ad_unit_id));
        InterstitialAd.load(activity, unit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Only success is handled: after a failed load, ad keeps its earlier value and
                // isLoaded keeps reporting it.
                interstitial.ad = ad;
            }
        });
    }

    public Interstitial interstitialAd() {
        return interstitial;
    }

    /** Shows the loaded ad; once it is closed, or fails to show, the intent is handed back. */
    public void showAdThenStart(Intent intent) {
        // Precondition: interstitialAd().isLoaded() must be true, because ad is dereferenced below
        // without a check.
        InterstitialAd ad = interstitial.ad;
        // The ad is cleared before showing so it can't be shown twice; the next one needs a new
        // loadAds call.
        interstitial.ad = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Both outcomes post the same intent, so the screen starts it whether or not the
                // ad was seen.
                launchIntent.setValue(intent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                launchIntent.setValue(intent);
            }
        });
        ad.show(activity);
    }

    public LiveData<ThumbnailKey> keyResult() {
        return keyResult;
    }

    public LiveData<String> keyError() {
        return keyError;
    }

    public LiveData<ThumbnailWithList> listResult() {
        return listResult;
    }

    public LiveData<String> listError() {
        return listError;
    }

    public LiveData<ThumbnailCo> template() {
        return template;
    }

    public LiveData<String> templateLoadError() {
        return templateLoadError;
    }

    public LiveData<Intent> launchIntent() {
        return launchIntent;
    }

    @Override
    protected void onCleared() {
        // This disposes the container it was given, so later adds to it are disposed immediately.
        disposables.dispose();
        super.onCleared();
    }

    /** The screen's interstitial, loaded once an ad has filled (never, with the ads stand-in). */
    public static class Interstitial {
        private InterstitialAd ad;

        public boolean isLoaded() {
            return ad != null;
        }
    }
}
