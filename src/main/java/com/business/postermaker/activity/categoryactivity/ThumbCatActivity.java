/*
 * Shows poster templates grouped by category and pages them into a RecyclerView ten entries at a
 * time. When a template is picked, it downloads the template's images and opens the editor.
 * onCreate builds the view model and reads ratio and sizeposition from the intent. loadTemplates
 * then fetches an API key if none is stored, and after that the category list; each list result is
 * appended to dataList and turned into posterList by buildPosterList, optionally with "Ads"
 * markers, before setupRecyclerView resets paging. A picked template goes through
 * checkPermissionsAndLoad and fetchTemplate to the template observer, which downloads its images
 * into a private folder and starts ThumbnailActivity with the template as JSON. Paging state
 * (posterList, loadedCount, pageNumber, lastPage, loading) is shared between loadNextPage and the
 * scroll listener.
 */
package com.business.postermaker.activity.categoryactivity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.BaseActivity;
import pagination.PaginationScrollListener;
import com.business.postermaker.activity.editingactivity.ThumbnailActivity;
import com.business.postermaker.activity.model.Snap1;
import com.business.postermaker.activity.model.Sticker_info;
import com.business.postermaker.activity.model.ThumbnailCo;
import com.business.postermaker.activity.model.ThumbnailDataList;
import com.business.postermaker.activity.model.ThumbnailKey;
import com.business.postermaker.activity.model.ThumbnailThumbFull;
import com.business.postermaker.activity.model.ThumbnailWithList;
import app.billing.PurchaseFragment;
import network.ThumbSource;
import com.business.postermaker.adapter.ThumbnailAdapter;
import com.business.postermaker.utils.AdConfig;
import util.FileDownloader;
import util.DeviceInfo;
import app.billing.PreferenceStore;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.qintong.library.InsLoadingView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PurchaseListener so the purchase dialog can ask to be closed or report a completed
 * purchase, which switches ads off and rebuilds the list.
 */
public class ThumbCatActivity extends BaseActivity implements PurchaseFragment.PurchaseListener {

    TextView titleText;
    LinearLayoutManager layoutManager;
    PreferenceStore prefs;
    ThumbnailCategoryFragment categoryFragment;
    private InsLoadingView loadingView;
    private String sizePosition;
    private Typeface typeface;
    /**
     * Set by insertAds to one ad per three posters, using integer division.
     */
    private int adCount;
    private ProgressDialog progressDialog;
    private ImageView backButton;
    private ThumbCatViewModel viewModel;
    private RelativeLayout contextView;


    RecyclerView recyclerView;
    ThumbnailAdapter adapter;
    /**
     * Starts as "0" and is replaced by the intent extra; the template observer also overwrites it
     * with each fetched template's ratio, which later list retries then use.
     */
    String ratio = "0";
    /**
     * Categories from every list result are appended here; buildPosterList reverses this list in
     * place.
     */
    ArrayList<ThumbnailDataList> dataList = new ArrayList<>();
    /**
     * Holds Snap1 category rows and plain "Ads" string markers, which is why the element type is
     * Object.
     */
    ArrayList<Object> posterList = new ArrayList<>();
    /**
     * pageCount is the number of ten-entry pages in posterList; loadedCount is how many posterList
     * entries have already been handed to the adapter.
     */
    int pageCount = 0, loadedCount = 0;
    private int itemCount = 0, pageNumber = 1;
    /**
     * lastPage and loading are read by the scroll listener to decide whether another page may be
     * requested.
     */
    private boolean lastPage = false;
    private boolean loading = false;


    /**
     * Glide's disk cache must be cleared off the main thread, so that runs on a new thread while
     * the memory cache is cleared here; garbage collection is then only requested, not forced.
     */
    public void clearImageCache() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        com.bumptech.glide.Glide.get(ThumbCatActivity.this).clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }).start();

            com.bumptech.glide.Glide.get(this).clearMemory();
        } catch (OutOfMemoryError | Exception ex) {
            ex.printStackTrace();
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    /**
     * Looks up the purchase dialog by the same "INAPP_DIALOG" tag that showInAppDialog uses, and
     * does nothing if it is not attached.
     */
    public void dismissInAppDialog() {

        FragmentManager fm = getSupportFragmentManager();
        if (fm == null)
            return;
        PurchaseFragment dialog = (PurchaseFragment) fm.findFragmentByTag("INAPP_DIALOG");
        if (dialog != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(dialog);
            transaction.commit();
        }
    }


    /**
     * Opens the system settings page for this app so the user can grant permissions that were
     * permanently denied.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }


    /**
     * Android 12L (S_V2) and lower ask for read and write external storage; newer versions ask
     * only for READ_MEDIA_IMAGES. When all are granted, a progress dialog is shown and the
     * template is fetched with the stored key, and the result arrives through the template
     * observer. The permanent-denial check is separate, so a mixed report can still open the
     * settings dialog.
     */
    private void checkPermissionsAndLoad(final int postId, final int catId) {

        Dexter.withActivity(this).withPermissions(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"} : new String[]{"android.permission.READ_MEDIA_IMAGES"}).withListener(new MultiplePermissionsListener() {

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the request lets the system prompt appear again instead of treating
                // the rationale case as a refusal.
                token.continuePermissionRequest();
            }


            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {

                    showProgressDialog();
                    viewModel.fetchTemplate(prefs.getString("API_KEY"), catId, postId);
                }

                if (report.isAnyPermissionPermanentlyDenied()) {
                    showPermissionDialog();
                }
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        }).onSameThread().check();
    }


    /**
     * Registers every view model observer; these are the only paths that dismiss the progress
     * dialog opened for a template download.
     */
    private void observeViewModel() {
        viewModel.template().observe(this, new Observer<ThumbnailCo>() {
            @Override
            public void onChanged(ThumbnailCo thumbnail) {

                try {
                    ArrayList<Sticker_info> stickers = thumbnail.getSticker_info();
                    ratio = thumbnail.getRatio();

                    // URL index 0 is always the back image, used as given. Each sticker with a
                    // non-empty image adds the base URL plus its path and is also queued, so
                    // stickers without images are kept out of both lists. For example, stickers
                    // [a, "", b] give urls [back, base+a, base+b] and queued [a, b].
                    ArrayList<String> urls = new ArrayList<>();
                    // The stickers whose images are downloaded, in the order of their URLs.
                    ArrayList<Sticker_info> queued = new ArrayList<>();
                    urls.add(thumbnail.getBack_image());
                    for (int i = 0; i < stickers.size(); i++) {
                        if (!stickers.get(i).getSt_image().equals("")) {
                            urls.add(AdConfig.imageBaseUrl + stickers.get(i).getSt_image());
                            queued.add(stickers.get(i));
                        }
                    }

                    thumbnail.setSticker_info(stickers);

                    // The folder lives in the app's private files dir and is wiped and recreated
                    // before each download, so files from an earlier template never mix with this
                    // one; mkdir creates only this last level.
                    String destPath = getFilesDir() + "/.Resorces/";

                    File destFolder = new File(destPath);
                    if (destFolder.exists()) {
                        deleteRecursively(destFolder);
                    }
                    destFolder.mkdir();

                    FileDownloader downloader = FileDownloader.getInstance(getApplicationContext());
                    // The download covers the whole urls list as one task, and the listener below
                    // gets the local paths once all of it finishes.
                    FileDownloader.DownloadTask downloadTask = new FileDownloader.DownloadTask(this,
                            FileDownloader.TaskType.DOWNLOAD,
                            urls,
                            destPath, new FileDownloader.DownloadListener() {
                        @Override
                        public void onFailure(FileDownloader.DownloadError error) {
                            // A failed download only closes the dialog; no message is shown and
                            // the editor is not opened.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onComplete(FileDownloader.DownloadTask task, ArrayList<String> resultPaths) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            try {

                                // Result paths are matched to the template by position: index 0
                                // becomes the back image and index i becomes queued sticker i - 1. The
                                // order in which the URLs were added to urls above must stay the
                                // same as the download result order.
                                for (int i = 0; i < resultPaths.size(); i++) {
                                    if (i == 0)
                                        thumbnail.setBack_image(resultPaths.get(i));
                                    else
                                        queued.get(i - 1).setSt_image(resultPaths.get(i));
                                }
                                // The template is serialized after its URLs were swapped for local
                                // paths, so the editor receives file paths instead of remote
                                // addresses.
                                String json = new com.google.gson.Gson().toJson(thumbnail);
                                final Intent intent = new Intent(ThumbCatActivity.this, ThumbnailActivity.class);
                                intent.putExtra("template", json);
                                intent.putExtra("profile", "Background");
                                intent.putExtra("cat_id", 1);
                                intent.putExtra("loadUserFrame", false);
                                intent.putExtra("ratio", thumbnail.getRatio());
                                intent.putExtra("sizeposition", sizePosition);
                                intent.putExtra("Temp_Type", "MY_TEMP");
                                // With ads disabled, the editor starts directly. Otherwise a
                                // loaded interstitial is shown by the view model before it starts
                                // the intent, and when none is loaded the editor starts at once.
                                if (prefs.getBoolean("isAdsDisabled", false)) {
                                    startActivity(intent);
                                } else if (viewModel.interstitialAd() != null && viewModel.interstitialAd().isLoaded()) {
                                    viewModel.showAdThenStart(intent);
                                } else {
                                    startActivity(intent);
                                }
                            } catch (IndexOutOfBoundsException ex) {
                                ex.printStackTrace();
                            }


                        }
                    });
                    downloader.enqueue(downloadTask);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                }

            }
        });

        // Intents that the view model emits are started as they are.
        viewModel.launchIntent().observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                startActivity(intent);
            }
        });

        // The indefinite snackbar stays until its Retry action runs, and that action asks for a
        // new key, whose result reaches the keyResult observer in loadTemplates.
        viewModel.keyError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                Snackbar snackbar = Snackbar.make(contextView, "Network error please try again...", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        viewModel.fetchKey();
                    }
                });
                snackbar.show();
            }
        });

        // Retry fetches a key first when none is stored; otherwise it fetches the list again with
        // the current ratio.
        viewModel.listError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                Snackbar snackbar = Snackbar.make(contextView, "Network error please try again...", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        if (prefs.getString("API_KEY").equals("")) {
                            viewModel.fetchKey();
                        } else {
                            viewModel.fetchTemplates(prefs.getString("API_KEY"), ratio);
                        }
                    }
                });
                snackbar.show();
            }
        });

        // A failed template fetch closes the download dialog and shows a short message; the user
        // can pick the template again.
        viewModel.templateLoadError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Snackbar.make(contextView, "Error in templates loading please try again...", Snackbar.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Rebuilds posterList from scratch, so an earlier build, including its ad markers, is
     * discarded. Because dataList is reversed in place, the stored order changes as well as the
     * shown one. Categories with no posters are skipped, and parseInt throws on a non-numeric
     * category id.
     */
    private void buildPosterList() {
        posterList = new ArrayList<>();
        Collections.reverse(dataList);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getPoster_list().size() != 0)
                posterList.add(new Snap1(Gravity.START, dataList.get(i).getCat_name(),
                        dataList.get(i).getPoster_list(), Integer.parseInt(dataList.get(i).getCat_id()),
                        ratio));
        }


        // Both branches end in setupRecyclerView, since insertAds calls it after adding the
        // markers.
        if (!prefs.getBoolean("isAdsDisabled", false)) {
            insertAds();
        } else {
            setupRecyclerView();
        }
    }


    /**
     * Offers the settings shortcut after a permanent denial, because the system will no longer
     * show the permission prompt.
     */
    private void showPermissionDialog() {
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


    /**
     * A fresh adapter is created on every call, but the scroll listener is attached only while no
     * adapter exists yet. The first page is then loaded through the same delayed path as later
     * pages.
     */
    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        // Paging restarts at page 1 with nothing consumed and more to come, so a rebuilt
        // posterList is shown from the start.
        pageNumber = 1;
        loadedCount = 0;
        lastPage = false;
        if (posterList != null) {

            if (adapter == null) {
                recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                    @Override
                    protected void loadMoreItems() {
                        // loading is set before the page is bumped, so the listener stops asking
                        // for more while the delayed load is pending.
                        loading = true;
                        pageNumber++;
                        loadNextPage();
                    }

                    @Override
                    public boolean isLastPage() {
                        return lastPage;
                    }

                    @Override
                    public boolean isLoading() {
                        return loading;
                    }
                });
            }

            adapter = new ThumbnailAdapter(this, new ArrayList<>());
            recyclerView.setAdapter(adapter);
            loadNextPage();

        }
    }


    /**
     * pageCount is the rounded-up number of ten-entry pages; for example, 23 entries give 2.3 and
     * then 3 pages. After a 1.5 second delay, the next entries are copied from loadedCount onward
     * and appended to the adapter.
     */
    private void loadNextPage() {
        final ArrayList<Object> pageItems = new ArrayList<>();
        pageCount = (roundUpPages(posterList.size() / 10.0));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                // Copies at most ten entries and fewer on the final page; loadedCount advances
                // with each copied entry, so the next call starts where this one stopped.
                for (int i = 0; i < 10; i++) {
                    if (loadedCount < posterList.size()) {
                        pageItems.add(posterList.get(loadedCount));
                        loadedCount++;
                    }
                }

                try {
                    // Every page after the first was preceded by a loading footer added by the
                    // earlier page, so it is removed before the new rows are appended.
                    if (pageNumber != 1) {
                        adapter.removeLoadingFooter();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                adapter.addItems(pageItems);
                // Hides the initial loading spinner once the first rows arrive.
                loadingView.setVisibility(View.GONE);

                // With 3 pages, pages 1 and 2 add a footer and page 3 sets lastPage. With an empty
                // posterList, pageCount is 0, so the first page sets lastPage at once.
                if (pageNumber < pageCount) {
                    adapter.addLoadingFooter();
                } else lastPage = true;

                loading = false;
            }
        }, 1500);
    }


    /**
     * Binds the header views and gives the title the semibold font; getTypeface exposes the same
     * font to other code.
     */
    private void initViews() {
        contextView = findViewById(R.id.contextView);
        titleText = findViewById(R.id.txtTitle);
        loadingView = findViewById(R.id.loading_view);
        typeface = Typeface.createFromAsset(getAssets(), "font/Montserrat-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "font/Montserrat-Medium.ttf");
        titleText.setTypeface(getTypeface());
        DeviceInfo.track("flow", 2, this);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    /**
     * Counts the posters before any insert, so adCount is based on posters only. With 2 posters,
     * adCount is 0, n only reaches 3 and no marker is added.
     */
    private void insertAds() {
        itemCount = 0;
        itemCount = posterList.size();
        adCount = itemCount / 3;
        if (!prefs.getBoolean("isAdsDisabled", false)) {
            int n = 1;
            // Every fourth position gets an "Ads" marker, and each insert shifts the later posters
            // right. With 9 posters, adCount is 3 and the loop covers i 0 to 11, inserting at
            // 3, 7 and 11 for 12 entries. The last insert lands at index == size, which appends.
            for (int i = 0; i < itemCount + adCount; i++) {
                if ((n % 4) == 0) {
                    try {
                        posterList.add(i, "Ads");
                    } catch (IndexOutOfBoundsException ex) {
                        posterList.add(i, "Ads");
                        ex.printStackTrace();
                    }
                }
                n++;
            }
            setupRecyclerView();
        }
    }


    /**
     * Replaces any category fragment already shown under the same tag with a new one in
     * frameContainerPoster, added to the back stack so Back removes it again. A commit that
     * throws, such as after the activity state was saved, is caught and the fragment is not shown.
     */
    public void showCategoryFragment(ArrayList<ThumbnailThumbFull> posters, int catId,
                                     String categoryName, String from) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        ThumbnailCategoryFragment fragmentPoster = (ThumbnailCategoryFragment) fm.findFragmentByTag("template_category_frgm");
        if (fragmentPoster != null) {
            transaction.remove(fragmentPoster);
        }
        categoryFragment = ThumbnailCategoryFragment.newInstance(posters, catId, categoryName, from);
        transaction.add(R.id.frameContainerPoster, categoryFragment, "template_category_frgm");
        transaction.addToBackStack("template_category_frgm");
        try {
            transaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public entry point that runs the permission check again and, when permissions are granted,
     * fetches the given template.
     */
    public void retryPermissionFetch(int postId, int catId) {
        checkPermissionsAndLoad(postId, catId);
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }


    /**
     * Returns the ceiling for non-negative input: 2.3 gives 3, while 2.0 and 0.0 stay 2 and 0.
     */
    public int roundUpPages(double pages) {
        double remain = Math.abs(pages - Math.floor(pages));
        if (remain > 0) {
            return ((int) pages) + 1;
        } else {
            return (int) pages;
        }
    }


    /**
     * The title and fullscreen window features are set before setContentView, which the platform
     * requires. The view model and prefs are created before loadTemplates, which reads the stored
     * key and ratio.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_cat);

        // The API client gets a 10 MiB response cache in the app cache dir.
        viewModel = new ViewModelProvider(this, new ThumbCatViewModelFactory(
                this,
                new io.reactivex.rxjava3.disposables.CompositeDisposable(),
                new ThumbSource(MyApplication.apiBaseUrl, getApplication().getCacheDir(), 10L * 1024L * 1024L)
        )).get(ThumbCatViewModel.class);


        prefs = new PreferenceStore(this);
        // Ads are preloaded only when the user has not bought ad removal and the ad config exists
        // with its flag set to 1.
        if (!prefs.getBoolean("isAdsDisabled", false)) {
            if (AdConfig.advertise != null && AdConfig.advertise.getFlag() == 1) {
                viewModel.loadAds();
            }
        }

        // A missing ratio or sizeposition extra leaves that field null.
        ratio = getIntent() != null ? getIntent().getStringExtra("ratio") : "0";
        sizePosition = getIntent().getStringExtra("sizeposition");
        initViews();
        loadTemplates();
        observeViewModel();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears Glide's caches once this screen is gone, so its thumbnails do not stay cached.
        clearImageCache();
    }


    /**
     * Deletes depth-first, because a directory can only be deleted once its children are gone.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);
        }

        fileOrDirectory.delete();
    }


    @Override
    public void onCloseRequested() {
        dismissInAppDialog();
    }


    /**
     * Saves the ad-free flag and tells the category fragment to drop its ads. The list is rebuilt
     * only if it was already shown; since the flag is now set, the rebuild adds no "Ads" markers.
     */
    @Override
    public void onPurchaseComplete() {
        dismissInAppDialog();
        prefs.putBoolean("isAdsDisabled", true);
        if (categoryFragment != null) {
            categoryFragment.releaseAds();
        }
        if (adapter != null) {
            adapter = null;
            buildPosterList();
        }
    }


    /**
     * Creates a new non-cancelable dialog on each call, so it closes only through the download
     * callbacks or the error observers.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Downloading Templates");
        progressDialog.setMessage("Downloading is in progress, Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * Adds the purchase dialog under the tag that dismissInAppDialog looks up.
     */
    public void showInAppDialog() {
        PurchaseFragment dialog = PurchaseFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, "INAPP_DIALOG");
        transaction.commit();
    }


    /**
     * Without a stored key, a key is fetched first and keyResult then stores it and requests the
     * list; otherwise the list is requested at once. Each list result appends to dataList and
     * rebuilds posterList.
     */
    public void loadTemplates() {

        if (prefs.getString("API_KEY").equals(""))
            viewModel.fetchKey();
        else
            viewModel.fetchTemplates(prefs.getString("API_KEY"), ratio);


        viewModel.keyResult().observe(this, new Observer<ThumbnailKey>() {
            @Override
            public void onChanged(ThumbnailKey key) {
                // The key is stored by string concatenation, so a null key would be saved as
                // "null" rather than as an empty string.
                prefs.putString("API_KEY", "" + key.getKey());
                viewModel.fetchTemplates(key.getKey(), ratio);
            }
        });

        viewModel.listResult().observe(this, new Observer<ThumbnailWithList>() {
            @Override
            public void onChanged(ThumbnailWithList data) {
                try {
                    // Errors while reading the result, including a null data list, are caught and
                    // leave the current list unchanged.
                    for (int i = 0; i < data.getData().size(); i++) {
                        dataList.add(data.getData().get(i));
                    }
                    buildPosterList();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
