/*
 * Lists saved images in a two-column staggered grid and lets the user delete one or open it in
 * ShareImageActivity. onCreate builds the view model, preferences and ad-loading dialog, binds the
 * views, asks for storage permissions and then observes the view model's image list. A full grant
 * shows a progress dialog and calls loadImages, and each non-null emission rebuilds the adapter
 * and dismisses that dialog. Sharing either opens the share screen directly or goes through
 * showAdThenShare and loadInterstitialAd, and every ad outcome ends in openShareScreen. The time
 * of the last ad is kept on the MyApplication instance, so the interval persists across
 * activities.
 */
package com.business.postermaker.activity.mythumbnail;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import common.AppConstants;
import util.DeviceInfo;
import helper.DimensionUtils;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.BaseActivity;
import com.business.postermaker.activity.saveactivity.ShareImageActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import adapter.ThumbnailAdapter;
import viewmodel.ThumbnailViewModel;
import viewmodel.ThumbnailViewModelFactory;
import network.ThumbSource;
import app.sizepicker.QuadConsumer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdError;

public class MyThumbnailActivity extends BaseActivity {

    /**
     * Created only when every requested permission is granted, and dismissed by the thumbnail
     * observer on a non-null emission.
     */
    ProgressDialog progressDialog;
    SharedPreferences prefs;
    /**
     * Holds the loaded ad from onAdLoaded until it is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd;
    /**
     * Shown while an interstitial loads and dismissed before the ad appears or when the share
     * screen opens.
     */
    private AlertDialog loadingDialog;
    private ThumbnailAdapter adapter;
    private RecyclerView recyclerView;
    private ImageView backButton;
    private TextView titleText, noImageText;
    private RelativeLayout textLayout;
    private ThumbnailViewModel viewModel;
    /**
     * Screen width minus the pixel value dpToPx returns for 10f, passed to every adapter built by
     * the observer.
     */
    private int itemWidth;

    /**
     * Tries up to three deletions and returns the result of the last one attempted. An exception
     * from the media-scan step leaves that result unchanged, while one thrown earlier leaves it
     * false.
     */
    private boolean deleteImage(Uri uri) {
        boolean deleted = false;
        try {
            // Callers pass Uri.parse of an absolute path, so getPath yields that path again.
            File file = new File(uri.getPath());
            deleted = file.delete();
            // Fall back to the canonical path, then to the app's private files
            if (file.exists()) {
                try {
                    deleted = file.getCanonicalFile().delete();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                if (file.exists()) {
                    // Context.deleteFile uses only the file name and looks it up in the app's
                    // private files directory.
                    deleted = getApplicationContext().deleteFile(file.getName());
                }
            }
            // Asks the media scanner to rescan the path so the gallery index drops the removed
            // image. The content URI uses the authority package name plus ".provider".
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file)));
        } catch (Exception e1) {
            Log.e("MyThumbnailActivity", "deleteFile: ");
        }
        return deleted;
    }

    /**
     * Must run after setContentView, or every findViewById here returns null.
     */
    private void bindViews() {
        noImageText = findViewById(R.id.no_image);
        textLayout = findViewById(R.id.rel_text);
        titleText = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.btn_back);


        titleText.setTypeface(getTitleTypeface());
        noImageText.setTypeface(getTitleTypeface());

        backButton.setOnClickListener(view -> onBackPressed());

        recyclerView = findViewById(R.id.gridView);
        // Two columns that scroll vertically, with each column sizing its items independently.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Shared end point for the direct and ad paths. It dismisses the loading dialog first so it
     * does not stay on screen behind the share activity.
     */
    private void openShareScreen(String uri) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        Intent intent = new Intent(this, ShareImageActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("way", "Gallery");
        startActivity(intent);
    }

    /**
     * Opens this app's system details page, where permanently denied permissions can be granted by
     * hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    private void requestStoragePermissions() {
        String[] requiredPermissions;
        // Up to API 32 the legacy storage pair is requested. From API 33 image reads need
        // READ_MEDIA_IMAGES instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            requiredPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            requiredPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }

        Dexter.withContext(this)
                .withPermissions(requiredPermissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues straight to the system prompt without showing any custom
                        // rationale.
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // The two checks are independent: loading starts only on a full grant, and
                        // any permanent denial also opens the settings dialog.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            progressDialog = new ProgressDialog(MyThumbnailActivity.this);
                            progressDialog.setMessage(getResources().getString(R.string.plzwait));
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            viewModel.loadImages();
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDeniedDialog();
                        }
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Every emission replaces the adapter and click listener, so clicks index into that emission's
     * array. Null emissions are ignored and leave the progress dialog showing.
     */
    private void observeThumbnails() {
        viewModel.getImages().observe(this, files -> {
            if (files != null) {
                // The "no image" text shows only for an empty array. For example, 0 files gives
                // VISIBLE and 3 files gives GONE.
                textLayout.setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);

                adapter = new ThumbnailAdapter(getApplicationContext(), files, itemWidth);
                recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new QuadConsumer<ArrayList<String>, Integer, String, Context>() {
                    @Override
                    public void apply(ArrayList<String> strings, Integer i, String action, Context context) {
                        // The action "0" selects deletion. Any other value opens the share screen
                        // for the file at index i.
                        if (action.equals("0")) {
                            showDeleteDialog(i, files[i]);
                        } else {
                            // Only when the file count exceeds adFreeItemLimit does sharing go
                            // through the ad gate. Otherwise the share screen opens directly.
                            if (files.length > MyApplication.getInstance().adFreeItemLimit) {
                                // For example, with adFreeItemLimit 5, a list of 6 files takes
                                // this path and a list of 5 opens the share screen below.
                                showAdThenShare(files[i].getAbsolutePath());
                            } else {
                                // Builds the same extras as openShareScreen, but skips the
                                // loading-dialog dismissal.
                                Intent intent = new Intent(MyThumbnailActivity.this, ShareImageActivity.class);
                                intent.putExtra("uri", files[i].getAbsolutePath());
                                intent.putExtra("way", "Gallery");
                                startActivity(intent);
                            }
                        }
                    }
                });
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Not cancelable, so the dialog closes only through its two buttons.
     */
    private void showDeleteDialog(int i, File file) {
        Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.setCancelable(false);
        TextView txtDescription = dialog.findViewById(R.id.txtDescription);
        Button btnDelete = dialog.findViewById(R.id.btnDelete);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);

        txtTitle.setTypeface(getTitleTypeface());
        txtDescription.setTypeface(getBodyTypeface());
        btnDelete.setTypeface(getTitleTypeface());
        btnCancel.setTypeface(getTitleTypeface());


        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If deletion reports false, the dialog stays open and the list is not reloaded.
                if (deleteImage(Uri.parse(file.getAbsolutePath()))) {
                    // Reloading produces a new emission, and the observer rebuilds the grid
                    // without the removed file.
                    viewModel.loadImages();
                    dialog.dismiss();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Shown after a permanent denial, when the system will no longer prompt. It offers the app
     * settings page or cancel.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openAppSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    public void showAdThenShare(String uri) {
        // If either preference flag is true, ads are skipped and the share screen opens at once.
        if (prefs.getBoolean("isAdsDisabled", false) || prefs.getBoolean(AppConstants.ADS_FLAG_KEY, false)) {
            openShareScreen(uri);
        } else {
            long now = SystemClock.uptimeMillis();
            // Ads are shown at most once per configured interval
            if (now - MyApplication.getInstance().lastAdShownTime < MyApplication.getInstance().adTimeoutMillis) {
                openShareScreen(uri);
            } else {
                if (loadingDialog != null && !loadingDialog.isShowing())
                    loadingDialog.show();
                // The time is recorded before loading, so a failed load still starts a new
                // interval.
                MyApplication.getInstance().lastAdShownTime = now;
                loadInterstitialAd(uri);
            }
        }
    }

    public void loadInterstitialAd(String uri) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the "interstitial_ad" preference, falling back to the string
        // resource.
        InterstitialAd.load(this, prefs.getString("interstitial_ad", getResources().getString(R.string.interstitial_g_ad_unit_id)), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.toString());
                        interstitialAd = null;
                        // A failed load still continues to the share screen, so the user is not
                        // left on the loading dialog.
                        openShareScreen(uri);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("TAG", "onAdLoaded");
                        // The callback is attached before show so that dismissal or a show failure
                        // leads on to the share screen.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                Log.d("TAG", "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "Ad dismissed fullscreen content.");
                                interstitialAd = null;
                                openShareScreen(uri);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e("TAG", "Ad failed to show fullscreen content.");
                                interstitialAd = null;
                                openShareScreen(uri);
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
                        if (interstitialAd != null) {
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();

                            // The share screen opens from onAdDismissedFullScreenContent, not
                            // here.
                            interstitialAd.show(MyThumbnailActivity.this);
                        } else {
                            openShareScreen(uri);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Like requestWindowFeature, these window flags are set before super.onCreate and
        // setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.activity_saved_history);

        // The factory receives a new CompositeDisposable and a ThumbSource built from the API base
        // URL, the cache directory and 10 * 1024 * 1024L, which is 10485760.
        viewModel = new ViewModelProvider(this, new ThumbnailViewModelFactory(this, new CompositeDisposable(), new ThumbSource(MyApplication.apiBaseUrl, getApplication().getCacheDir(), 10 * 1024 * 1024L))).get(ThumbnailViewModel.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Created once and reused for every ad load in this activity.
        loadingDialog = AppConstants.createLoadingDialog(this, "Loading Ad...!");

        itemWidth = DeviceInfo.getWidth() - DimensionUtils.dpToPx(this, 10f);

        bindViews();
        // The observer is registered in the same onCreate. LiveData hands its latest value to an
        // observer once the activity starts, so a load triggered during the permission check is
        // not lost.
        requestStoragePermissions();
        observeThumbnails();
    }

    @Override
    protected void onDestroy() {
        // The ad reference is dropped and a showing loading dialog is dismissed, so the dialog
        // does not outlive its window.
        super.onDestroy();
        if (interstitialAd != null)
            interstitialAd = null;
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
}
