/*
 * Lists the user's saved designs in a two-column staggered grid and opens a tapped design in
 * ThumbnailActivity. onCreate builds the view model, asks for storage or media-image permission,
 * and refreshes the designs only once every requested permission is granted. The LiveData observer
 * rebuilds the adapter on each emission and wires item taps. When the list is larger than the
 * application's ad-free limit, a tap goes through an interstitial ad gated by preference flags and
 * a cooldown kept on the application instance. Every ad outcome ends in openThumbnailActivity,
 * which also dismisses the shared loading dialog.
 */
package com.business.postermaker.activity.draftactivity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import helper.DimensionUtils;

import common.AppConstants;
import app.billing.PreferenceStore;
import util.DeviceInfo;

import com.bumptech.glide.Glide;
import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.BaseActivity;
import com.business.postermaker.activity.editingactivity.ThumbnailActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import adapter.DesignListAdapter;

import app.sizepicker.QuadConsumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import model.Design;

import network.ThumbSource;

import viewmodel.DesignViewModel;
import viewmodel.DesignViewModelFactory;

public class MyDesignActivity extends BaseActivity {

    private final ArrayList<Design> designs = new ArrayList<>();
    /**
     * Passed both to the adapter and to ThumbnailActivity as the "Temp_Type" extra, so both sides
     * see the same template kind.
     */
    String tempType = "MY_TEMP";
    private RelativeLayout emptyLayout;
    TextView messageText;
    ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Written on tap and read later in openThumbnailActivity, which may run from an asynchronous
     * ad callback, so it must hold the last tapped index until then.
     */
    private int selectedPosition;
    /**
     * The 50 defaults only apply before onCreate, which replaces itemWidth with half the usable
     * screen width before any adapter is created.
     */
    int itemHeight = 50, itemWidth = 50;
    private DesignViewModel viewModel;
    SharedPreferences prefs;
    /**
     * Holds a loaded ad only between the load callback and its show; it is set back to null on
     * dismissal, show failure or load failure.
     */
    private InterstitialAd interstitialAd;
    PreferenceStore appPrefs;
    private DesignListAdapter designAdapter;

    private TextView titleText;
    private ImageView backButton;
    /**
     * Created once in onCreate and shared by the ad path; may be null after releaseMemory, which
     * is why each use is null-checked.
     */
    private AlertDialog loadingDialog;

    /**
     * The last step of every tap path, including all ad callbacks. The dialog is dismissed first
     * because the ad path may have shown it just before loading.
     */
    private void openThumbnailActivity() {
        /*Dismissing the Loading Dialog*/
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Intent intent = new Intent(this, ThumbnailActivity.class);
        intent.putExtra("position", selectedPosition);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("Temp_Type", tempType);
        startActivity(intent);
    }
    /**
     * Opens the system details screen for this package, the only place where a permanently denied
     * permission can still be granted.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
    private void requestStoragePermissions() {

        String[] permissions;
        // S_V2 is API 32; from API 33 the broad storage permissions no longer apply to images, so
        // READ_MEDIA_IMAGES is requested instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES};
        }
        // onSameThread delivers the listener callbacks on the calling thread, here the main
        // thread, so the callbacks can touch views directly.
        Dexter.withContext(this).withPermissions(permissions).withListener(new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues the request without showing a rationale to the user first.
                permissionToken.continuePermissionRequest();
            }

            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // A partial grant never triggers a refresh, so the grid stays empty until every
                // permission in the array is granted.
                if (report.areAllPermissionsGranted()) {
                    progressBar.setVisibility(View.VISIBLE);
                    viewModel.refreshDesigns();
                }
                // Checked separately from the grant test, so a report can show the settings dialog
                // without any refresh happening.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    showPermissionDeniedDialog();
                }
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            public void onError(DexterError dexterError) {
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        }).onSameThread().check();
    }

    private void observeDesigns() {
        // Bound to this activity's lifecycle, so emissions arrive only while it is started, and
        // the observer is removed on destroy.
        viewModel.getDesigns().observe(this, new Observer<List<Design>>() {
            public void onChanged(List<Design> updatedDesigns) {
                try {
                    progressBar.setVisibility(View.GONE);

                    if (updatedDesigns.size() != 0) {
                        emptyLayout.setVisibility(View.GONE);
                        // Each non-empty emission builds a fresh adapter with the current list and
                        // the computed column width, replacing the previous one.
                        designAdapter = new DesignListAdapter(MyDesignActivity.this, updatedDesigns, tempType, itemWidth);
                        recyclerView.setAdapter(designAdapter);
                        designAdapter.setOnItemClickListener(new QuadConsumer<ArrayList<String>, Integer, String, Context>() {
                            @Override
                            public void apply(ArrayList<String> strings, Integer position, String type, Context context) {
                                // Taps reported with type "0" are ignored entirely.
                                if (!type.equals("0")) {
                                    selectedPosition = position;
                                    // Only lists larger than adFreeItemLimit route through the ad
                                    // path; smaller lists always open the editor without an ad.
                                    if (updatedDesigns.size() > MyApplication.getInstance().adFreeItemLimit) {
                                        showInterstitialAd();
                                    } else {
                                        openThumbnailActivity();
                                    }
                                }
                            }
                        });
                    }

                    // With 0 items the empty layout is shown with the no-designs message. With 1
                    // to 4 items the instruction text is set. With 5 or more the text is left
                    // unchanged.
                    if (updatedDesigns.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        messageText.setText(getResources().getString(R.string.msg_NoDesigns));
                    } else if (updatedDesigns.size() <= 4) {
                        messageText.setText(getResources().getString(R.string.ins_DesignOptionsInstruction));
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling before navigating keeps the dialog from staying on screen when the
                // user returns from settings.
                dialog.cancel();
                openAppSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Called from onDestroy. It drops the dialog and ad references and asks Glide and the runtime
     * to release memory.
     */
    public void releaseMemory() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        try {
            // Glide requires clearDiskCache off the main thread, so it runs on a new thread, while
            // clearMemory must stay on the main thread where this runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.get(MyDesignActivity.this).clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            Glide.get(MyDesignActivity.this).clearMemory();
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        // These calls only hint at finalization and collection; the runtime decides whether
        // anything happens.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    public void showInterstitialAd() {
        // Either preference flag being true turns ads off and opens the editor directly.
        if (!prefs.getBoolean("isAdsDisabled", false) && !prefs.getBoolean(AppConstants.PREF_ADS_DISABLED, false)) {
            long realNow = SystemClock.uptimeMillis();
            // showing Interstitial
            if (realNow - MyApplication.getInstance().lastAdShownTime < MyApplication.getInstance().adTimeoutMillis) {
                openThumbnailActivity();
            } else {
                if (loadingDialog !=null && !loadingDialog.isShowing())
                {
                    loadingDialog.show();
                }
                // The timestamp is recorded before the load starts, so a failed or slow load still
                // starts the cooldown.
                MyApplication.getInstance().lastAdShownTime = realNow;
                loadInterstitialAd();
            }
        } else {
            openThumbnailActivity();
        }
    }
    /**
     * The ad unit id comes from the "interstitial_ad" preference, with the string resource as
     * fallback. Each outcome ends by opening the editor, so the tap is never lost.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                prefs.getString("interstitial_ad", getResources().getString(R.string.interstitial_g_ad_unit_id)),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("TAG", "onAdLoaded");
                        // The callback is attached before show so that dismissal or a show failure
                        // can lead to the editor.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                        // Called when a click is recorded for an ad.
                                        Log.d("TAG", "Ad was clicked.");
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        Log.d("TAG", "Ad dismissed fullscreen content.");
                                        // Clearing the reference keeps a shown ad from being shown
                                        // again, since an interstitial can only be shown once.
                                        interstitialAd = null;
                                        openThumbnailActivity();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        Log.e("TAG", "Ad failed to show fullscreen content.");
                                        interstitialAd = null;
                                        openThumbnailActivity();
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        // Called when an impression is recorded for an ad.
                                        Log.d("TAG", "Ad recorded an impression.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        Log.d("TAG", "Ad showed fullscreen content.");
                                    }
                                });

                        // The dialog is dismissed before show so it does not sit above the ad or
                        // remain behind it.
                        if (interstitialAd != null) {
                            if (loadingDialog !=null && loadingDialog.isShowing())
                            {
                                loadingDialog.dismiss();
                            }
                            interstitialAd.show(MyDesignActivity.this);
                        } else {
                            openThumbnailActivity();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.toString());
                        // On load failure the user goes straight to the editor, with the cooldown
                        // already consumed.
                        interstitialAd = null;
                        openThumbnailActivity();
                    }
                });
    }

    /**
     * Initializes the views
     *
     * @param bundle Bundle
     * @see BaseActivity
     */
    @Override
    protected void onCreate(Bundle bundle) {
        // Window features must be requested before the content view is set, so these calls come
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_design);

        // The factory receives a new CompositeDisposable and a ThumbSource built on the API base
        // URL, the app cache directory and 10485760 (10 × 1024 × 1024).
        viewModel = new ViewModelProvider(this, new DesignViewModelFactory(this, new CompositeDisposable(), new ThumbSource(MyApplication.apiBaseUrl, getApplication().getCacheDir(), 10485760L))).get(DesignViewModel.class);

        DeviceInfo.track("flow", 1, this);
        appPrefs = new PreferenceStore(this);
        // Built before any tap can happen, so the ad path finds a dialog ready to show.
        loadingDialog = AppConstants.createLoadingDialog(this, "Loading Ad...!");

        // Half of the screen width minus 10 dp, one value per column. Example: 1080 px wide at
        // density 3 gives (1080 − 30) / 2 = 525.
        this.itemWidth = (int) ((((float) (DeviceInfo.getWidth() - DimensionUtils.dpToPx(this, 10f))) / 2));
        this.itemHeight = (int) ((((float) (DeviceInfo.getHeight() - DimensionUtils.dpToPx(this, 10f))) / 2));
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        this.titleText = findViewById(R.id.txtTitle);
        this.titleText.setTypeface(getAppTypeface());

        this.backButton = findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.emptyLayout = findViewById(R.id.lay_dialog);
        this.recyclerView = findViewById(R.id.gridview);
        this.progressBar = findViewById(R.id.progress_bar);
        // Hidden at start. The permission callback shows it only when a refresh actually starts,
        // and the observer hides it again.
        this.progressBar.setVisibility(View.GONE);

        this.messageText = findViewById(R.id.txt_dialog);

        // The permission request starts the refresh. The observer is registered right after, and
        // LiveData delivers its latest value once the activity starts.
        requestStoragePermissions();
        //setting designs to the adapter
        observeDesigns();

        // Two vertical columns to match the half-width item size passed to the adapter.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);

    }

    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, when the views and lifecycle observers are already torn
        // down.
        releaseMemory();
    }
}
