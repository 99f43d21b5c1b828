/*
 * Lists sticker categories loaded through a ThumbViewModel, shows ten at a time in a RecyclerView
 * and appends more near the end, opens a BackgroundGridFragment for a category, and returns the
 * picked sticker's path and color to the caller. loadThumbs in onCreate feeds the thumb observer,
 * which stores the list in the static mainBgList and rebuilds allItems, visibleItems and the
 * adapter. A pick passes through onStickerSelected and maybeShowInterstitialAd, and each of its
 * outcomes (ads off, interval not reached, ad failed to load, dismissed or failed to show) ends in
 * finishWithResult. onDestroy drops views, lists, the fragment and Glide caches.
 */
package com.business.postermaker.activity.stickeractivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.SnapAdapter;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backgrounds.BackgroundGridFragment;
import app.backgrounds.ThumbViewModel;
import app.backgrounds.ThumbViewModelFactory;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.BaseActivity;
import com.business.postermaker.activity.model.BackgroundImage;
import com.business.postermaker.activity.model.MainBG;
import com.business.postermaker.activity.model.Snap2;
import com.business.postermaker.activity.model.ThumbBG;
import com.google.android.material.snackbar.Snackbar;

import common.AppConstants;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import network.ThumbSource;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class StickerActivity extends BaseActivity {
    RelativeLayout adLayout;
    private InterstitialAd interstitialAd;
    private ProgressBar loadingView;
    private SharedPreferences prefs;
    private SnapAdapter stickerAdapter;
    /**
     * An empty path or color means no sticker has been chosen yet, and finishWithResult then
     * returns without setting a result.
     */
    String stickerPath = "";
    String stickerColor = "";
    RelativeLayout backLayout;
    LinearLayoutManager layoutManager;
    TextView titleText;
    RecyclerView artworkRecyclerView;
    /**
     * True from the moment a page load is scheduled until its delayed runnable has appended the
     * page, which blocks further loads in the meantime.
     */
    boolean isLoadingMore = false;
    /**
     * allItems holds one Snap2 per category. visibleItems is the leading part of it handed to the
     * adapter, plus a null entry while a page loads.
     */
    ArrayList<Object> allItems;
    ArrayList<Object> visibleItems;
    private androidx.appcompat.app.AlertDialog loadingDialog;
    /**
     * Being static, the latest category list is shared by all instances and outlives this
     * activity.
     */
    public static ArrayList<MainBG> mainBgList = new ArrayList<>();
    private int pageCounter = 0;
    private ThumbViewModel viewModel;
    private RelativeLayout contextLayout;

    private void fetchBackgrounds() {
        viewModel.loadThumbs();
    }

    private void setupScrollListener() {
        artworkRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // start loading the next page once one of the last five rows shows
                if (!StickerActivity.this.isLoadingMore && linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() >= StickerActivity.this.visibleItems.size() - 5) {
                    // Example: with 10 rows shown, reaching position 5 (10 − 5) starts a load.
                    // Once every category is shown, reaching the end starts nothing.
                    if (StickerActivity.this.visibleItems.size() == StickerActivity.this.allItems.size()) {
                        StickerActivity.this.isLoadingMore = false;
                    } else {
                        StickerActivity.this.loadMoreItems();
                        // This is set after loadMoreItems returns. That method only posts its
                        // work, so the runnable that clears the flag always runs later.
                        StickerActivity.this.isLoadingMore = true;
                    }
                }
            }
        });
    }

    private void initViews() {
        this.backLayout = findViewById(R.id.btn_back);
        this.contextLayout = findViewById(R.id.contextView);
        this.titleText = findViewById(R.id.txtTitle);
        this.titleText.setText("Sticker");
        this.titleText.setTypeface(getAppTypeface());
        this.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StickerActivity.this.onBackPressed();
            }
        });
        this.adLayout = findViewById(R.id.rl_ad);
        this.loadingView = findViewById(R.id.loading_view);
        this.artworkRecyclerView = findViewById(R.id.overlay_artwork);
    }

    /**
     * Shows a pending row for 2000 ms before appending the next page. A null entry is added and
     * notified as inserted, then removed, and entries from allItems are copied from the current
     * size onward.
     */
    private void loadMoreItems() {
        this.visibleItems.add(null);
        this.stickerAdapter.notifyItemInserted(this.visibleItems.size() - 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    StickerActivity.this.visibleItems.remove(StickerActivity.this.visibleItems.size() - 1);
                    int size = StickerActivity.this.visibleItems.size();
                    StickerActivity.this.stickerAdapter.notifyItemRemoved(size);
                    // Example: with 10 visible, the loop runs for size 10 through 20 and copies
                    // allItems[10..20], up to 11 entries. With 15 categories only indices 10 to 14
                    // exist, so 5 are added.
                    int lastIndex = size + 10;
                    while (size - 1 < lastIndex) {
                        try {
                            if (size < StickerActivity.this.allItems.size()) {
                                StickerActivity.this.visibleItems.add(StickerActivity.this.allItems.get(size));
                            }
                            size++;
                        } catch (ArrayIndexOutOfBoundsException e1) {
                            e1.printStackTrace();
                        }
                    }
                    StickerActivity.this.stickerAdapter.notifyDataSetChanged();
                    StickerActivity.this.isLoadingMore = false;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, 2000L);
    }

    /**
     * Runs each time the thumb LiveData emits. It rebuilds allItems from mainBgList, resets
     * visibleItems to the first 10 entries (fewer if there are fewer categories), and installs a
     * new SnapAdapter over visibleItems, so the adapter and the paging code share that one list.
     */
    private void setupAdapter() {
        this.allItems = new ArrayList<>();
        for (int i = 0; i < mainBgList.size(); i++) {
            this.allItems.add(new Snap2(Gravity.CENTER_HORIZONTAL, mainBgList.get(i).getCategory_name(), mainBgList.get(i).getCategory_list(), mainBgList.get(i).getCategory_id(), ""));
        }
        // The progress view is hidden only here, so after a load error it stays visible behind the
        // Retry snackbar.
        this.loadingView.setVisibility(View.GONE);
        this.layoutManager = new LinearLayoutManager(this);
        this.artworkRecyclerView.setLayoutManager(this.layoutManager);
        this.artworkRecyclerView.setHasFixedSize(true);
        this.visibleItems = new ArrayList<>();
        for (int i = 0; i < 10 && i < this.allItems.size(); i++) {
            this.visibleItems.add(this.allItems.get(i));
        }
        if (this.allItems != null) {
            this.stickerAdapter = new SnapAdapter(this, this.visibleItems, 0);
            this.artworkRecyclerView.setAdapter(this.stickerAdapter);
            setupScrollListener();
        }
    }

    /**
     * Called from maybeShowInterstitialAd and from every ad callback. The loading dialog is
     * dismissed before the empty check, so it closes even when there is no valid pick, but the
     * activity then stays open.
     */
    private void finishWithResult() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (this.stickerPath.equals("") || this.stickerColor.equals("")) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.putExtra("st_path", this.stickerPath);
            intent.putExtra("st_color", this.stickerColor);
            // The caller reads "st_path" and "st_color".
            setResult(RESULT_OK, intent);
            finish();
        } catch (NullPointerException e1) {
            try {
                e1.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Runs from releaseResources during onDestroy and removes the "sticker_list" grid if one is
     * attached.
     */
    private void removeStickerFragment() {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BackgroundGridFragment backgroundGridFragment = (BackgroundGridFragment) fragmentManager.findFragmentByTag("sticker_list");
        if (backgroundGridFragment != null) {
            transaction.remove(backgroundGridFragment);
        }
        try {
            // Exceptions from commit() are printed and not rethrown.
            transaction.commit();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Any grid already under the "sticker_list" tag is removed in the same transaction, so only
     * one grid exists. Adding to the back stack makes Back pop the grid and return to the category
     * list instead of leaving the activity.
     */
    private void showStickerFragment(ArrayList<BackgroundImage> stickers, String color) {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BackgroundGridFragment backgroundGridFragment = (BackgroundGridFragment) fragmentManager.findFragmentByTag("sticker_list");
        if (backgroundGridFragment != null) {
            transaction.remove(backgroundGridFragment);
        }
        transaction.add(R.id.frameContainerSticker, BackgroundGridFragment.newInstance(stickers, color), "sticker_list");
        transaction.addToBackStack("sticker_list");
        try {
            transaction.commit();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they receive values only while it
     * is started and are removed on destroy.
     */
    private void observeViewModel() {
        this.viewModel.getThumb().observe(this, new Observer<ThumbBG>() {
            @Override
            public void onChanged(ThumbBG thumbBG) {
                // The static list must be replaced before setupAdapter runs, because setupAdapter
                // reads mainBgList.
                StickerActivity.mainBgList = thumbBG.getThumbnail_bg();
                StickerActivity.this.setupAdapter();
            }
        });
        this.viewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // The snackbar stays until Retry is pressed. Retry results arrive through these
                // same observers.
                Snackbar.make(StickerActivity.this.contextLayout, "Network error please try again...", Snackbar.LENGTH_INDEFINITE).setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StickerActivity.this.viewModel.loadThumbs();
                    }
                }).show();
            }
        });
    }

    /**
     * Drops references and caches when the activity is destroyed. Every error inside the try,
     * including OutOfMemoryError, is printed and not rethrown.
     */
    public void releaseResources() {
        try {
            if (this.interstitialAd != null) {
                this.interstitialAd = null;
            }
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
            if (this.allItems != null) {
                this.allItems.clear();
                this.allItems = null;
            }
            if (this.stickerAdapter != null) {
                this.stickerAdapter = null;
            }
            if (this.artworkRecyclerView != null) {
                this.artworkRecyclerView = null;
            }
            removeStickerFragment();
            // Glide requires clearDiskCache to run off the main thread, hence the worker thread,
            // while clearMemory below must run on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        com.bumptech.glide.Glide.get(StickerActivity.this).clearDiskCache();
                        Thread.sleep(100L);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
            }).start();
            com.bumptech.glide.Glide.get(this).clearMemory();
        } catch (OutOfMemoryError | Exception e1) {
            e1.printStackTrace();
        }
        // These calls only ask the runtime to run finalizers and collect garbage; the runtime
        // decides whether it does.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Public entry point that opens the sticker grid for one category with the given color.
     */
    public void showStickers(ArrayList<BackgroundImage> stickers, String color) {
        showStickerFragment(stickers, color);
    }

    /**
     * Both values are stored before the empty check, and finishWithResult checks them again, so an
     * empty pick leaves the activity open.
     */
    public void onStickerSelected(ArrayList<BackgroundImage> stickers, String path, String color, int i) {
        this.stickerPath = path;
        this.stickerColor = color;
        if (path.equals("") || color.equals("")) {
            return;
        }
        // If a NullPointerException escapes the ad flow, the activity finishes instead of
        // crashing.
        try {
            maybeShowInterstitialAd();
        } catch (NullPointerException e1) {
            try {
                e1.printStackTrace();
                finish();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
                finish();
            }
        }
    }

    /**
     * Ads are skipped when either preference flag is set. Otherwise an ad is requested only if
     * adTimeoutMillis has passed since the last one, measured with SystemClock.uptimeMillis and
     * kept in the MyApplication singleton, so the interval is shared by every user of that field
     * and resets with the process.
     */
    public void maybeShowInterstitialAd() {
        if (this.prefs.getBoolean("isAdsDisabled", false) || this.prefs.getBoolean(AppConstants.PREF_NO_ADS, false)) {
            finishWithResult();
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        // Example: adTimeoutMillis 30000, last ad at uptime 100000, now 120000. 20000 < 30000, so
        // the result is returned at once with no ad.
        if (uptimeMillis - MyApplication.getInstance().lastAdShownTime >= MyApplication.getInstance().adTimeoutMillis) {
            androidx.appcompat.app.AlertDialog dialog = this.loadingDialog;
            if (dialog != null && !dialog.isShowing()) {
                this.loadingDialog.show();
            }
            // The time is recorded before the ad loads, so a failed load also starts a new
            // interval.
            MyApplication.getInstance().lastAdShownTime = uptimeMillis;
            loadInterstitialAd();
            return;
        }
        finishWithResult();
    }

    /**
     * The ad unit id comes from the "interstitial_ad" key in the default shared preferences,
     * falling back to a string resource when that key is absent.
     */
    public void loadInterstitialAd() {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this, this.prefs.getString("interstitial_ad", getResources().getString(R.string.interstitial_g_ad_unit_id)), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                Log.d("TAG", loadError.toString());
                StickerActivity.this.interstitialAd = null;
                StickerActivity.this.finishWithResult();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                StickerActivity.this.interstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
                // The callback is set before show(), so dismissal or a show failure clears the ad
                // and finishes with the result.
                StickerActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("TAG", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "Ad dismissed fullscreen content.");
                        StickerActivity.this.interstitialAd = null;
                        StickerActivity.this.finishWithResult();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "Ad failed to show fullscreen content.");
                        StickerActivity.this.interstitialAd = null;
                        StickerActivity.this.finishWithResult();
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("TAG", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "Ad showed fullscreen content.");
                    }
                });
                if (StickerActivity.this.interstitialAd != null) {
                    if (StickerActivity.this.loadingDialog != null && StickerActivity.this.loadingDialog.isShowing()) {
                        StickerActivity.this.loadingDialog.dismiss();
                    }
                    // The loading dialog is closed just before this, so it is not left behind the
                    // ad.
                    StickerActivity.this.interstitialAd.show(StickerActivity.this);
                    return;
                }
                StickerActivity.this.finishWithResult();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The fullscreen flag is set before the content view is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.mainart_fragment);
        // 10 MB cache in the app cache directory
        this.viewModel = new ViewModelProvider(this, new ThumbViewModelFactory(this, new CompositeDisposable(), new ThumbSource(AppConstants.BASE_URL + "API/V1/", getApplication().getCacheDir(), 10485760L))).get(ThumbViewModel.class);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // maybeShowInterstitialAd shows this dialog while an ad loads. It is dismissed just before
        // the ad shows or in finishWithResult.
        this.loadingDialog = AppConstants.createLoadingDialog(this, "Loading Ad...!");
        initViews();
        // Loading starts before the observers attach. LiveData hands its latest value to an
        // observer when it starts observing, so a result that arrives first is not lost.
        fetchBackgrounds();
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }
}
