/*
 * Runs the home screen of a poster app. It gets an API key once, stores it in default shared
 * preferences, and uses it to load template categories into a tab strip backed by a ViewPager2.
 * Picking a template goes through a runtime permission check and loadCoData. The template observer
 * then downloads the back image and sticker images, rewrites the template with the local file
 * paths, and stores it as JSON in templateJson. openThumbnailEditor later opens the editor with
 * that JSON, either directly or after an interstitial closes. Camera and gallery pictures pass
 * through UCrop before reaching the same editor, and a completed purchase hides the ad cards and
 * rebuilds the tabs.
 */
package com.business.postermaker.activity.mainactivity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.PurchaseFragment;
import app.poster.gallery.MainViewModelFactory;
import app.poster.gallery.ThumbnailGridFragment;

import common.AppConstants;
import util.FileDownloader;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.BaseActivity;
import com.business.postermaker.activity.PrivacyPolicyActivity;
import com.business.postermaker.activity.background.BackgrounImageActivity;
import com.business.postermaker.activity.draftactivity.MyDesignActivity;
import com.business.postermaker.activity.editingactivity.ThumbnailActivity;
import com.business.postermaker.activity.model.ServerData;
import com.business.postermaker.activity.model.Sticker_info;
import com.business.postermaker.activity.model.ThumbnailCo;
import com.business.postermaker.activity.model.ThumbnailDataList;
import com.business.postermaker.activity.model.ThumbnailKey;
import com.business.postermaker.activity.model.ThumbnailThumbFull;
import com.business.postermaker.activity.model.ThumbnailWithList;
import com.business.postermaker.activity.mythumbnail.MyThumbnailActivity;
import com.business.postermaker.activity.mythumbnail.MyThumbnailActivityTwo;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.qintong.library.InsLoadingView;
import com.yalantis.ucrop.UCrop;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.ads.FullScreenContentCallback;

import network.NetworkUtil;
import network.ThumbSource;

/**
 * Receives clicks from the image cards wired in onCreate, and purchase callbacks from
 * PurchaseFragment through onPurchaseComplete and onCloseRequested.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, PurchaseFragment.PurchaseListener {

    /**
     * Aspect ratio sent with every searchThumbnails call. It starts as "0", and the template
     * observer overwrites it with each loaded template's ratio, so a later Retry searches with
     * that value.
     */
    public String ratio = "0";
    public static ArrayList<ServerData> serverDataList;
    private InsLoadingView loadingView;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    PosterPagerAdapter posterAdapter;
    ImageView fCoverView;
    ImageView yCoverView;
    ImageView fPostView;
    ImageView lCoverView;
    ImageView bCoverView;
    ImageView gCoverView;
    ImageView tCoverView;
    ImageView adBrochureView;
    ImageView adBusinessView;
    ImageView adLogoView;
    ImageView proView;
    /**
     * JSON of the last downloaded template, with local paths in place of remote image names.
     * onComplete writes it and openThumbnailEditor reads it.
     */
    private String templateJson;
    /**
     * The cache file the camera writes into. onActivityResult needs it again for request 905, so
     * it must stay set between the two calls.
     */
    private File cameraFile;
    /**
     * Progress dialog for a template download. It is replaced on each download and may be null
     * before the first one.
     */
    private ProgressDialog downloadDialog;
    private boolean hasLoaded = false;
    private boolean isRequestPending = false;
    private boolean isDialogOpen = false;
    private ThumbnailViewModel viewModel;
    SharedPreferences preferences;
    private ProgressDialog loadingDialog;
    private Bitmap pickedBitmap;
    RelativeLayout rootLayout;
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Scratch list reused by populateTabs for each category in turn. After a rebuild it holds only
     * the last category's reversed posters.
     */
    ArrayList<ThumbnailThumbFull> posterList;
    /**
     * Every category received from the list observer, in arrival order. populateTabs reads it to
     * build the tabs.
     */
    ArrayList<ThumbnailDataList> categoryList = new ArrayList<>();

    /**
     * Read from the "less" int preference in onCreate. When true, the template observer never
     * starts an interstitial load.
     */
    boolean lessMode = false;

    /**
     * Mirrors the "isAdsDisabled" preference. onCreate, onResume and onPurchaseComplete set it.
     */
    boolean adsDisabled;

    private ImageView tutorialView, privacyView;

    private void loadCroppedBitmap(Intent data) {
        // Reads the destination URI that UCrop was given in onActivityResult, which is a cache
        // file named SampleCropImage plus millis plus .png.
        Uri resultUri = UCrop.getOutput(data);
        try {
            // The loading dialog shows while the bitmap is read; the editor then opens with the
            // picture as its background, as the background screen hands one on.
            loadingDialog.show();
            pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            Intent intent = new Intent(this, ThumbnailActivity.class);
            // The ratio is the cropped pixel size, so a 1080 by 720 crop sends "1080:720" rather
            // than a reduced form.
            intent.putExtra("ratio", pickedBitmap.getWidth() + ":" + pickedBitmap.getHeight());
            intent.putExtra("loadUserFrame", true);
            intent.putExtra("profile", resultUri.toString());
            intent.putExtra("hex", "");
            startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The dismiss runs whether or not the bitmap loaded, so a failed read leaves no dialog on
        // screen and opens no editor.
        loadingDialog.dismiss();
    }

    /**
     * Final step of a template download: reached from onComplete when no interstitial is ready, or
     * from the ad callbacks after the ad is dismissed or fails to show.
     */
    private void openThumbnailEditor() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        // Guards against three forms of "no template": null, the literal text "null", and an empty
        // string. In each case the method returns quietly after closing the download dialog.
        if (templateJson == null || TextUtils.equals(templateJson, "null") || TextUtils.isEmpty(templateJson)) return;
        Log.e("templates", "=====" + templateJson);
        // The JSON is parsed only to read the ratio; the editor receives the unparsed string under
        // "template".
        ThumbnailCo template = new com.google.gson.Gson().fromJson(this.templateJson, ThumbnailCo.class);
        Intent intent = new Intent(this, ThumbnailActivity.class);
        intent.putExtra("template", this.templateJson);
        intent.putExtra("profile", "Background");
        intent.putExtra("cat_id", 1 );
        intent.putExtra("loadUserFrame", false);
        // The same ratio value goes under both "ratio" and "sizeposition".
        intent.putExtra("ratio", template.getRatio());
        intent.putExtra("sizeposition", template.getRatio());
        intent.putExtra("Temp_Type", "MY_TEMP");
        startActivity(intent);
    }


    /**
     * Opens this app's system details page, where the user can grant permanently denied
     * permissions by hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);

        intent.setData(uri);
        // Starts the page with request code 101; no branch in onActivityResult acts on that code.
        startActivityForResult(intent, 101);
    }

    /**
     * Runs from onCreate when the network is available. It asks for the media and camera
     * permissions up front, and only reacts by pointing to settings when one is permanently
     * denied.
     */
    private void requestMediaPermissions() {
        String[] permissions;
        // S_V2 is API 32. Up to it the legacy storage permissions apply, and from API 33 on
        // READ_MEDIA_IMAGES replaces them.
        if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
            };
        }

        // With onSameThread, Dexter delivers the listener callbacks on the calling thread, here
        // the main thread, so the UI can be touched directly inside them.
        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing without showing a rationale makes the system prompt appear
                        // again for permissions that were denied but not permanently.
                        token.continuePermissionRequest();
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
     * Gate for a template download. Only storage or media-image access is requested here, not the
     * camera.
     */
    private void requestPermissionsAndDownload(final int postId, final int catId) {
        String[] permissions;
        if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        }

        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The progress dialog is shown before the request, so the error observers
                        // and the download callbacks always have a dialog to close.
                        if (report.areAllPermissionsGranted()) {
                            showDownloadProgress();
                            // loadCoData receives the category id before the post id, the reverse
                            // of this method's parameters. The key comes from preferences, so it
                            // is empty if the key fetch never succeeded.
                            viewModel.loadCoData(preferences.getString("API_KEY", ""), catId, postId);
                        }
                        // This is checked separately from the granted case; a report with a
                        // permanently denied permission never starts the download but does show
                        // the settings dialog.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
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
     * Every card click asks for media and camera permissions first, including cards that only open
     * a store page or another screen. No card acts until all of them are granted.
     */
    private void handleCardClick(int viewId) {
        String[] permissions;
        if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
            };
        }
        Dexter.withContext(MainActivity.this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // viewId is the id of the clicked view as passed by onClick, so only
                            // the cards registered in onCreate reach this switch; any other id
                            // does nothing.
                            switch (viewId) {
                                case R.id.img_l_cover:
                                    MainActivity.this.captureFromCamera();
                                    break;
                                case R.id.img_f_cover:
                                    startActivity(new Intent(MainActivity.this, BackgrounImageActivity.class));
                                    break;
                                case R.id.img_b_cover:
                                    MainActivity.this.pickFromGallery();
                                    break;
                                case R.id.img_g_cover:
                                    MainActivity.this.openUrl("https://play.google.com/store/apps/details?id=com.example.studio.four");
                                    break;
                                case R.id.img_y_cover:
                                    startActivity(new Intent(MainActivity.this, MyDesignActivity.class));
                                    break;
                                case R.id.img_t_cover:
                                    MainActivity.this.openUrl("https://play.google.com/store/apps/details?id=com.example.studio.five");
                                    break;
                                case R.id.img_f_post:
                                    // API 29 (Q) and above opens the Two variant of the
                                    // saved-designs list; older versions open the original one.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        startActivity(new Intent(MainActivity.this, MyThumbnailActivityTwo.class));
                                    } else {
                                        startActivity(new Intent(MainActivity.this, MyThumbnailActivity.class));
                                    }
                                    break;
                                case R.id.img_ad_business:
                                    MainActivity.this.openUrl("https://play.google.com/store/apps/details?id=com.example.studio.two");
                                    break;
                                case R.id.img_ad_broch:
                                    MainActivity.this.openUrl("https://play.google.com/store/apps/details?id=com.example.studio.one");
                                    break;
                                case R.id.img_ad_logo:
                                    MainActivity.this.openUrl("https://play.google.com/store/apps/details?id=com.example.studio.three");
                                    break;
                            }

                        }
                        // Runs after the switch. A report can hold granted and permanently denied
                        // entries together, and then no card action runs but the settings dialog
                        // does.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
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
     * Rebuilds the whole pager from categoryList on each call. A new adapter replaces the old one
     * and the mediator is attached again, so calling it repeatedly from onResume or
     * onPurchaseComplete is expected.
     */
    private void populateTabs() {
        posterAdapter = new PosterPagerAdapter(getSupportFragmentManager(), getLifecycle());
        for (int i = 0; i < categoryList.size(); i++) {
            // A fresh list per category keeps the adapter's stored lists independent; reversing in
            // place would otherwise change the category object's own list.
            posterList = new ArrayList<>();
            posterList.addAll(categoryList.get(i).getPoster_list());
            // Empty categories get no tab, so tab positions can differ from categoryList indices.
            if (categoryList.get(i).getPoster_list().size() > 0) {
                // Each tab shows its posters in the reverse of the server's order.
                Collections.reverse(posterList);
                posterAdapter.addCategory(posterList,categoryList.get(i).getCat_name(),categoryList.get(i).getCat_id());
            }
        }
        viewPager.setAdapter(posterAdapter);
        // The mode looks at categoryList, empty ones included. For example, three categories with
        // one empty give two tabs in scrollable mode.
        if(categoryList.size()>2){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Position matches the adapter's categories, because addCategory appends the name
                // and the category together.
                tab.setText(posterAdapter.getCategoryNames().get(position));
            }
        }).attach();
        // Hides the spinner only once a list has arrived and the tabs are built; an error leaves
        // it visible behind the Retry snackbar.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Shown when any permission is permanently denied. Cancel only closes it, and the settings
     * button leads to openAppSettings.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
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

    public void showBanner() {
    }

    @Override
    public void onPurchaseComplete() {
        dismissInAppDialog();
        // The flag is saved with apply, which writes in the background. Memory is updated at once,
        // so onResume and maybeShowInterstitial see it immediately.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isAdsDisabled", true);
        editor.apply();
        adsDisabled = true;
        adLogoView.setVisibility(View.GONE);
        adBrochureView.setVisibility(View.GONE);
        adBusinessView.setVisibility(View.GONE);
        tCoverView.setVisibility(View.GONE);
        gCoverView.setVisibility(View.GONE);
        // The adapter is null until the first list arrives. If a purchase finishes before that,
        // the list observer builds the tabs later.
        if (posterAdapter!=null){
            populateTabs();
        }
    }

    /**
     * Removes the purchase fragment that showInAppDialog added under the tag "INAPP_DIALOG". It
     * does nothing while the activity is finishing or when no such fragment is attached.
     */
    public void dismissInAppDialog() {
        if (isFinishing()) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager == null) return;
        PurchaseFragment fragment = (PurchaseFragment) fragmentManager.findFragmentByTag("INAPP_DIALOG");
        if (fragment != null){
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Called from onDestroy. It drops dialogs, the ad, the adapter and the view model, then clears
     * Glide's caches.
     */
    public void releaseResources() {

        try {
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                // The reference is cleared only when the dialog was showing; a hidden dialog keeps
                // its reference.
                downloadDialog = null;
            }

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            if (interstitialAd != null) {
                interstitialAd = null;
            }
            if(posterAdapter != null) posterAdapter = null;
            if(viewModel != null) {

                viewModel.onCleared();
                viewModel = null;
            }

            // Clear Glide's cache on a background thread
            Thread glideClearCache = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Glide requires clearDiskCache off the main thread, hence the worker
                        // thread; clearMemory below must run on the main thread.
                        Glide.get(MainActivity.this).clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            glideClearCache.start();

            // Clear Glide's cache on the main thread
            Glide.get(MainActivity.this).clearMemory();

        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }

        // Initiate garbage collection and finalization
        System.runFinalization();
        // Only asks the runtime for a collection; it does not wait for one.
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onCloseRequested() {
        dismissInAppDialog();
    }

    /**
     * Feeds the ViewPager2 with one ThumbnailGridFragment per category added through addCategory.
     */
    class PosterPagerAdapter extends FragmentStateAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        /**
         * One entry per tab, in tab order. createFragment and getItemCount both read it.
         */
        private ArrayList<ThumbnailDataList> categories = new ArrayList<>();
        private final List<String> categoryNames = new ArrayList<>();

        public PosterPagerAdapter(
                    @NonNull FragmentManager fragmentManager,
                    @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // FragmentStateAdapter calls this when a page is first needed or after its saved
            // fragment was dropped, so a fragment can be built more than once for the same
            // position.
            return ThumbnailGridFragment.newInstance(categories.get(position).getPoster_list(),categories.get(position).getCat_name(), categories.get(position).getCat_id());
        }

        /**
         * Must be called before the adapter is set on the pager. populateTabs adds every category
         * first and only then calls setAdapter.
         */
        public void addCategory(ArrayList<ThumbnailThumbFull> thumbnailThumbFulls,String catName, String catId) {
            ThumbnailDataList list = new ThumbnailDataList();
            list.setPoster_list(thumbnailThumbFulls);
            list.setCat_name(catName);
            list.setCat_id(catId);
            categories.add(list);
            categoryNames.add(catName);
        }

        public List<String> getCategoryNames() {
            return categoryNames;
        }



        @Override
        public int getItemCount() {
            // Counts only the added categories, that is the non-empty ones.
            return categories.size();
        }
    }

    /**
     * Starts the first network request and registers every observer. It needs preferences,
     * viewModel and rootLayout set, which onCreate does first.
     */
    public void observeViewModel() {
        // No stored key means first run or a failed key fetch, so the key is fetched first; its
        // observer then starts the search.
        if (preferences.getString("API_KEY", "").equals("")) {
            viewModel.loadKeys();
        } else {
            viewModel.searchThumbnails(preferences.getString("API_KEY", ""), ratio);
        }
        // LiveData hands the latest value to an observer once its owner is active, so registering
        // after the requests above still delivers their results.
        viewModel.getKeyData().observe(this, new Observer<ThumbnailKey>() {
            @Override
            public void onChanged(ThumbnailKey thumbkey) {
                SharedPreferences.Editor editor = preferences.edit();
                // The key is stored as a string, so a null key from the server becomes the text
                // "null" and counts as a stored key from then on.
                editor.putString("API_KEY", "" + thumbkey.getKey());
                editor.apply();

                viewModel.searchThumbnails(thumbkey.getKey(), ratio);
            }
        });

        // Receives the category list from searchThumbnails.
        viewModel.getListData().observe(this, new Observer<ThumbnailWithList>() {
            @Override
            public void onChanged(ThumbnailWithList thumbnailWithList) {
                try {
                    // Each emission appends its categories to the ones already held before the
                    // tabs are rebuilt.
                    for (int i = 0; i < thumbnailWithList.getData().size(); i++) {
                        categoryList.add(thumbnailWithList.getData().get(i));
                    }
                    // A null list or null data throws inside the try, and the catch only logs it,
                    // so no tabs are built and the spinner stays.
                    populateTabs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A failed key fetch and a failed list fetch both offer the Retry.
        Observer<String> networkError = new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // The snackbar stays until its action is used, and one new snackbar is made for
                // each error value.
                Snackbar snack = Snackbar.make(rootLayout, "Network error please try again...", Snackbar.LENGTH_INDEFINITE);

                snack.setAction("Retry", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Retry checks the stored key again at click time, so a key saved in the
                        // meantime skips straight to the search.
                        if (preferences.getString("API_KEY", "").equals("")) {
                            viewModel.loadKeys();
                        } else {
                            viewModel.searchThumbnails(preferences.getString("API_KEY", ""), ratio);
                        }

                    }
                });

                snack.show();
            }
        };
        viewModel.getListError().observe(this, networkError);
        viewModel.getKeyError().observe(this, networkError);

        // Receives a full template after loadCoData. It starts an optional ad load, downloads all
        // images to local files, and hands over to the editor.
        viewModel.getCoData().observe(this, new Observer<ThumbnailCo>() {
            @Override
            public void onChanged(ThumbnailCo thumbnailCo) {
                try {
                    // The ad load is asynchronous; the ad is used later in onComplete only if it
                    // has loaded by the time the downloads finish.
                    if (!lessMode) {
                        maybeShowInterstitial();
                    }

                    ArrayList<Sticker_info> stickers = thumbnailCo.getSticker_info();
                    ratio = thumbnailCo.getRatio();
                    ArrayList<String> imagesCombinedList = new ArrayList<>();
                    // The stickers whose images are downloaded, in the order of their URLs.
                    ArrayList<Sticker_info> queued = new ArrayList<>();
                    // The back image value is passed as-is, while sticker names get the base URL
                    // prefix below.
                    imagesCombinedList.add(thumbnailCo.getBack_image());

                    for (int i = 0; i < stickers.size(); i++) {
                        // Only stickers with an image are queued; onComplete hands the paths back
                        // to them in the same order.
                        if (!(stickers.get(i).getSt_image().equals(""))) {
                            // For example, a sticker image "s1.png" is requested as
                            // STICKER_BASE_URL followed by "s1.png"; stickers with an empty image
                            // keep their value and are not downloaded.
                            imagesCombinedList.add(AppConstants.STICKER_BASE_URL + stickers.get(i).getSt_image());
                            queued.add(stickers.get(i));
                        }
                    }

                    // The setters in onComplete change the received template in place.
                    thumbnailCo.setSticker_info(stickers);
                    // Files land in a hidden folder under the app's private files directory. mkdir
                    // creates only that one level, since getFilesDir already exists.
                    String destinationDirectory = getFilesDir() + "/.Resorces/";
                    File myDir = new File(destinationDirectory);
                    if (!myDir.exists()) {
                        myDir.mkdir();
                    }
                    FileDownloader.getInstance(getApplicationContext()).enqueue(new FileDownloader.DownloadTask(this, FileDownloader.TaskType.DOWNLOAD,
                            imagesCombinedList, destinationDirectory, new FileDownloader.DownloadListener() {
                        @Override
                        public void onFailure(FileDownloader.DownloadError response) {
                            // A failed download only closes the dialog; the editor is not opened
                            // and templateJson keeps its earlier value.
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.dismiss();
                            }
                        }

                        @Override
                        public void onComplete(FileDownloader.DownloadTask request, ArrayList<String> output) {
                            try {
                                // Position 0 of output is always the back image, and position i
                                // belongs to queued entry i - 1. This relies on
                                // imagesCombinedList having been built as the back image first,
                                // then the stickers in the template's order. For example, a back
                                // image plus stickers "", "a" and "b" gives three outputs, and
                                // output 2 goes to queued 1, sticker 2.
                                for (int i = 0; i < output.size(); i++) {
                                    if (i == 0) {
                                        thumbnailCo.setBack_image(output.get(i));
                                    } else {
                                        // If output held more paths than were requested,
                                        // queued.get would throw; the catch below ends the
                                        // callback without opening the editor.
                                        queued.get(i - 1).setSt_image(output.get(i));
                                    }
                                }
                                // The template is serialized only after its paths were replaced,
                                // so the editor receives local files.
                                templateJson = new com.google.gson.Gson().toJson(thumbnailCo);
                                // An ad that loaded in time is shown first, and its dismiss or
                                // show-failure callback opens the editor; otherwise the editor
                                // opens at once.
                                if (interstitialAd != null) {
                                    interstitialAd.show(MainActivity.this);
                                } else {
                                    openThumbnailEditor();
                                }
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    }));

                } catch (Exception e) {
                    // Covers failures while setting up the download, for example a null sticker
                    // list or sticker image.
                    e.printStackTrace();
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                }
            }
        });

        // Receives a failed loadCoData. It closes the dialog and shows a short, action-less
        // message, unlike the Retry snackbar for list errors.
        viewModel.getCoError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                Snackbar.make(rootLayout, "Error in templates loading please try again...", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the info dialog from R.layout.info. It cannot be cancelled by back or an outside
     * touch; only the ok button closes it.
     */
    public void showInfoDialog() {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.info);
        dialog.setCancelable(false);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtPerDes = dialog.findViewById(R.id.permission_des);
        TextView txtCameraPerm = dialog.findViewById(R.id.camera_prtext);
        TextView txtStoragePerm = dialog.findViewById(R.id.storage_prtext);
        TextView txtPerDes2 = dialog.findViewById(R.id.permission_des1);
        TextView txtBattrey = dialog.findViewById(R.id.batter);
        txtBattrey.setClickable(true);
        txtBattrey.setMovementMethod(LinkMovementMethod.getInstance());
        // The text goes through Html.fromHtml and LinkMovementMethod, so any link markup in it
        // would become tappable.
        txtBattrey.setText(Html.fromHtml("for more info you can visit search : \"" + "Add thumbnail to video" + "\""));
        Button btnDialog = dialog.findViewById(R.id.ok);
        applyStyle(dialog.findViewById(R.id.main));
        txtTitle.setTypeface(getAppTypeface());
        txtPerDes.setTypeface(getAppTypeface());
        txtCameraPerm.setTypeface(getAppTypeface());
        txtStoragePerm.setTypeface(getAppTypeface());
        txtPerDes2.setTypeface(getAppTypeface());
        txtBattrey.setTypeface(getAppTypeface());
        btnDialog.setTypeface(getAppTypeface());
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Called only from the template observer, and not at all when lessMode is on. It decides
     * whether to start loading an interstitial.
     */
    public void maybeShowInterstitial() {
        // Only show if ads are not disabled
        if (!(preferences.getBoolean("isAdsDisabled", false) || preferences.getBoolean(AppConstants.PURCHASED_KEY, false))) {
            // uptimeMillis stops during deep sleep, so time asleep does not count toward the
            // interval.
            long currentTime = SystemClock.uptimeMillis();
            // Throttles ad loads across the whole app, because the last time is kept on
            // MyApplication rather than per activity.
            if (currentTime - MyApplication.getInstance().lastAdShownTime >= MyApplication.getInstance().adTimeoutMillis) {
                // The time is recorded before the load starts. For example, if adTimeoutMillis
                // were 60000 and a load started at 10000, a template at 50000 gets no ad even if
                // that load failed.
                MyApplication.getInstance().lastAdShownTime = currentTime;
                this.loadInterstitialAd();
            }
        }
    }

    /**
     * Loads one interstitial and keeps it in interstitialAd. The ad unit id comes from the
     * "interstitial_ad" preference, with a string resource as the default.
     */
    public void loadInterstitialAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, preferences.getString("interstitial_ad", getResources().getString(R.string.interstitial_g_ad_unit_id)), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // Storing the ad here is what lets onComplete find it; a load that
                        // finishes after onComplete leaves it unused for that template.
                        MainActivity.this.interstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        MainActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "Ad dismissed fullscreen content.");
                                // Clearing the reference before opening the editor stops the next
                                // template from trying to show a used ad.
                                MainActivity.this.interstitialAd = null;
                                openThumbnailEditor();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                Log.e("TAG", "Ad failed to show fullscreen content.");
                                MainActivity.this.interstitialAd = null;
                                openThumbnailEditor();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "Ad showed fullscreen content.");
                            }

                            @Override
                            public void onAdImpression() {
                                Log.d("TAG", "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdClicked() {
                                Log.d("TAG", "Ad was clicked.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.toString());
                        // Without an ad, onComplete goes straight to openThumbnailEditor.
                        MainActivity.this.interstitialAd = null;
                    }
                });
    }

    /**
     * Shown from onCreate instead of the permission request when there is no network. Confirming
     * opens the background screen, which is offered as the offline path.
     */
    public void showNoInternetDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("No Internet connected?")
                .setContentText("you can't access online templates without internet go through offline mode...")
                .setCancelText("NO")
                .setConfirmText("Go Offline Createion")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        // Only this button leaves for the background screen; the cancel button
                        // just closes the dialog.
                        startActivity(new Intent(MainActivity.this, BackgrounImageActivity.class));
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Entry point for a template download with its post and category ids; all the work goes
     * through the permission check first.
     */
    public void onDownloadRequested(int postId, int catId) {
        requestPermissionsAndDownload(postId, catId);
    }

    public void showDownloadProgress() {
        // A new dialog is created for each download and cannot be cancelled. It is closed in
        // openThumbnailEditor, onFailure, the setup catch block or the template error observer.
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setTitle("Downloading Templates");
        downloadDialog.setMessage("Downloading is in progress, Please wait...");
        downloadDialog.setIndeterminate(true); // Indeterminate means the progress is not known, like an animation.
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // You can choose STYLE_HORIZONTAL for a horizontal bar.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
    }

    /**
     * Shows the purchase fragment without a container, under the tag that dismissInAppDialog looks
     * up.
     */
    public void showInAppDialog() {
        var purchaseFragment = PurchaseFragment.newInstance();
        // The transaction is committed without a state check, so calling this after
        // onSaveInstanceState would throw.
        getSupportFragmentManager().beginTransaction().add(purchaseFragment, "INAPP_DIALOG").commit();
    }

    /**
     * Both ids are ignored; every request opens the same purchase fragment.
     */
    public void onInAppDialogRequested(int thumbnailId, int categoryId) {
        showInAppDialog();
    }

    /** The camera card: a picture taken into cameraFile, which request 905 then crops. */
    public void captureFromCamera() {
        // The same cache file name is reused, so each capture overwrites the previous one.
        cameraFile = new File(getCacheDir(), "Camera_Tmp.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must be the same string used again in onActivityResult for 905, or the
        // crop source URI would not resolve.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.business.postermaker" + getString(R.string.file_provider_name), cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 905);
    }

    /** The gallery card: a picked picture, which request 907 then crops. */
    public void pickFromGallery() {
        // ACTION_GET_CONTENT wrapped in a chooser lets the user pick any app that returns an
        // image.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 907);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful camera and gallery results are cropped; a cancelled pick or capture
        // skips straight to the crop checks below.
        if (resultCode == RESULT_OK) {
            // 905 crops the file in cameraFile through the FileProvider. The authority is the
            // package name joined with the file_provider_name string, and it must match the
            // provider declared for the app.
            if (requestCode == 905) {
                try {
                    String destinationFileName = "SampleCropImage";
                    // The file name adds the current millis, such as "SampleCropImage" + millis +
                    // ".png", so each crop gets a new file in the cache.
                    destinationFileName += System.currentTimeMillis() + ".png";

                    Uri uCropUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));

                    UCrop.Options options = new UCrop.Options();
                    options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                    options.setToolbarColor(getResources().getColor(R.color.color_bg));
                    options.setActiveWidgetColor(getResources().getColor(R.color.color_add_btn));
                    // Free-style cropping lets the user choose any aspect ratio, which
                    // loadCroppedBitmap then passes on as the ratio.
                    options.setFreeStyleCropEnabled(true);

                    UCrop.of(FileProvider.getUriForFile(this, "com.business.postermaker" + getString(R.string.file_provider_name), cameraFile), uCropUri)
                            .withOptions(options)
                            .start(MainActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == 907) {
                try {
                    String destinationFileName = "SampleCropImage";
                    destinationFileName += System.currentTimeMillis() + ".png";

                    Uri uCropUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));

                    UCrop.Options options = new UCrop.Options();
                    options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                    options.setToolbarColor(getResources().getColor(R.color.color_bg));
                    options.setActiveWidgetColor(getResources().getColor(R.color.color_add_btn));
                    options.setFreeStyleCropEnabled(true);

                    // The gallery's content URI is cropped directly. A null data intent throws
                    // here and is only logged.
                    UCrop.of(data.getData(), uCropUri)
                            .withOptions(options)
                            .start(MainActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

            // UCrop reports back through this same method with its own request code; a successful
            // crop leads to loadCroppedBitmap and the editor.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                loadCroppedBitmap(data);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data);
            }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity already; finish afterwards makes sure
        // it closes even if the default handling is changed.
        super.onBackPressed();
        finish();
    }

    /**
     * Every card click goes through the permission check in handleCardClick with the clicked
     * view's id.
     */
    public void onClick(View v) {
        handleCardClick(v.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before setContentView so that the first layout uses the whole
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // The ViewModelProvider keeps one ThumbnailViewModel per activity scope, so the factory is
        // only used when none exists yet. The cache holds 10 MiB.
        viewModel = new ViewModelProvider(this, new MainViewModelFactory(this, new CompositeDisposable(), new ThumbSource(MyApplication.apiBaseUrl, getApplication().getCacheDir(), 10L * 1024L * 1024L))).get(ThumbnailViewModel.class);

        // Preferences and the loading dialog are created before observeViewModel and the click
        // listeners, because all of them read these fields.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        adsDisabled = preferences.getBoolean("isAdsDisabled", false);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...!");
        loadingDialog.setCancelable(false);
        // Any stored value other than 1 leaves lessMode off.
        lessMode = preferences.getInt("less", 0) == 1;

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        loadingView = findViewById(R.id.loading_view);
        rootLayout = findViewById(R.id.rl_main);

        tutorialView = findViewById(R.id.tutorial);
        privacyView = findViewById(R.id.ic_privacy);

        tutorialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog();
            }
        });

        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PrivacyPolicyActivity.class));

            }
        });

        fCoverView = findViewById(R.id.img_f_cover);
        yCoverView = findViewById(R.id.img_y_cover);
        fPostView = findViewById(R.id.img_f_post);
        bCoverView = findViewById(R.id.img_b_cover);
        lCoverView = findViewById(R.id.img_l_cover);
        tCoverView = findViewById(R.id.img_t_cover);
        gCoverView = findViewById(R.id.img_g_cover);

        adBrochureView = findViewById(R.id.img_ad_broch);
        adBusinessView = findViewById(R.id.img_ad_business);
        adLogoView = findViewById(R.id.img_ad_logo);

        // The cards share this activity as their listener, and each one is told apart by its view
        // id in handleCardClick.
        fCoverView.setOnClickListener(this);
        yCoverView.setOnClickListener(this);
        fPostView.setOnClickListener(this);
        bCoverView.setOnClickListener(this);
        lCoverView.setOnClickListener(this);
        tCoverView.setOnClickListener(this);
        gCoverView.setOnClickListener(this);
        fCoverView.setOnClickListener(this);
        adBrochureView.setOnClickListener(this);
        adBusinessView.setOnClickListener(this);
        adLogoView.setOnClickListener(this);

        proView = findViewById(R.id.img_pro);
        proView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInAppDialog();
            }
        });

        // The permission request runs only with a network; offline, the dialog offers the
        // background screen instead, but the template requests below still start.
        if (NetworkUtil.isNetworkAvailable()) {
            MainActivity.this.requestMediaPermissions();
        } else {
            showNoInternetDialog();
        }
        if (!adsDisabled) {
            showBanner();
        }

        // Runs on every creation, so a recreated activity asks for the categories again.
        observeViewModel();
        // The same five views are hidden in onCreate, onResume and onPurchaseComplete. Keep these
        // three lists in step when adding ad cards.
        if (adsDisabled) {
            adLogoView.setVisibility(View.GONE);
            adBrochureView.setVisibility(View.GONE);
            adBusinessView.setVisibility(View.GONE);
            tCoverView.setVisibility(View.GONE);
            gCoverView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // Releasing resources after super.onDestroy means the Glide and view-model cleanup also
        // runs when the activity is recreated, not only when it finishes for good.
        super.onDestroy();
        releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the saved flag on each resume to pick up a purchase recorded by
        // onPurchaseComplete or any other writer of the same key.
        if (preferences.getBoolean("isAdsDisabled", false)) {
            adsDisabled = true;
            adLogoView.setVisibility(View.GONE);
            adBrochureView.setVisibility(View.GONE);
            adBusinessView.setVisibility(View.GONE);
            tCoverView.setVisibility(View.GONE);
            gCoverView.setVisibility(View.GONE);
            // Once the flag is set, every resume rebuilds the tabs whenever an adapter exists.
            if (posterAdapter!=null){
                populateTabs();
            }
        }
    }
}
