/*
 * Lets the user choose a poster background and crop it to the chosen aspect ratio, then either
 * hands it back to the caller or opens ThumbnailActivity with it. The image can come from a paged
 * list of fetched categories, a solid colour, the gallery, the camera, a blank bitmap of a given
 * size or a remote URL. onCreate builds the view model and the size overlay, then starts the
 * fetch; the fetched data becomes Snap2 rows fed to CallbackSnapAdapter ten at a time. Each source
 * ends in a UCrop launch, and its result flows through handleCropResult, an optional rate-limited
 * interstitial ad and returnResult. The isStart extra decides which ratio is used (the ratio extra
 * or AppConstants.selectedRatio) and whether the activity finishes with a result.
 */
package com.business.postermaker.activity.background;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.BaseActivity;
import com.business.postermaker.activity.editingactivity.ThumbnailActivity;
import com.business.postermaker.activity.model.BackgroundImage;
import com.business.postermaker.activity.model.MainBG;
import com.business.postermaker.activity.model.Snap2;
import com.business.postermaker.activity.model.ThumbBG;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.qintong.library.InsLoadingView;
import com.yalantis.ucrop.UCrop;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.GlideException;

import adapter.CallbackSnapAdapter;

import app.sizepicker.SizeChoiceCallback;
import app.sizepicker.SizeOptionsFragment;
import app.sizepicker.SizeOptionsListener;

import backgrounds.BackgroundCategoryFragment;
import backgrounds.BackgroundViewModel;
import backgrounds.BackgroundViewModelFactory;

import common.AppConstants;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import network.ThumbSource;

import pagination.PaginationScrollListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the click listener for its own buttons and as the callback target of the size picker.
 * Its public methods take a chosen category list or URL and start the matching crop flow.
 */
public class BackgrounImageActivity extends BaseActivity  implements View.OnClickListener, SizeChoiceCallback, SizeOptionsListener {
    /**
     * Prefix for crop output files. Each crop writes to this prefix plus the current milliseconds
     * plus ".png", so successive crops get different names.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    /**
     * Starting colour of the picker. Every time the picker opens it starts from this value, not
     * from the colour picked last.
     */
    private final int defaultColor = Color.parseColor("#4149b6");
    RecyclerView background_recyclerview;
    /**
     * Snap2 rows built from the fetched data. loadNextBatch copies them into the adapter in slices
     * of ten, and nextCategoryIndex tracks how far it has got.
     */
    ArrayList<Object> background_categories = new ArrayList<>();
    /**
     * Set from the isStart extra. When true, the ratio comes from the intent, the size overlay is
     * never added, and returnResult sets a result and finishes instead of opening
     * ThumbnailActivity.
     */
    boolean isStart = false;
    private CallbackSnapAdapter adapter;
    /**
     * Cropped output URI, set by handleCropResult and read by returnResult. If it stays null,
     * returnResult only logs.
     */
    private Uri imageUri;
    private ImageView btn_back;
    private TextView txtTitle, textview_rat;
    /**
     * Kept in a field because the camera result arrives later in onActivityResult, which builds
     * the crop source from this file.
     */
    private File cameraFile;
    private InsLoadingView loading_view;
    private RelativeLayout activity_select_image;
    private BackgroundViewModel viewModel;
    ArrayList<MainBG> mainBGS = new ArrayList<>();
    private ImageView btnColorPicker, btGalleryPicker, btTakePicture;
    private AlertDialog dialog;
    private InterstitialAd mInterstitialAd;
    LinearLayoutManager layoutManager;
    private SharedPreferences sharedPreferences;
    private ProgressDialog progressDialog;
    UCrop.Options options;
    /**
     * "w:h" string used for cropping when isStart is true. The default "1:1" matches the first
     * label text. It is replaced by the intent extra in onCreate or by the size picker callbacks.
     */
    private String ratio = "1:1";
    /**
     * Set by either size callback. Until it is set, back does not just hide the overlay; it falls
     * through to the default back handling.
     */
    private boolean isRatioSelected = false;
    RelativeLayout fragmen_container;
    /**
     * Weak references, so this list never keeps a fragment alive after the FragmentManager drops
     * it.
     */
    private final List<WeakReference<Fragment>> fragmentRefs = new ArrayList<>();

    /**
     * Shows the colour dialog. Only the OK button leads anywhere: it turns the picked colour into
     * an image and sends it to the crop step. Cancel does nothing.
     */
    private void openColorPicker(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, defaultColor, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                createColorBackground(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }
        });
        dialog.show();
    }

    private int currentPage = 0;
    /**
     * 1-based page last requested. The scroll listener increments it before each further batch,
     * and loadNextBatch compares it with pageCount to decide on the footer and on isLast.
     */
    private int pageNumber = 1;

    /**
     * Both flags are read by the PaginationScrollListener overrides to decide whether to ask for
     * more. isLoading is cleared when a batch lands; isLast is only ever set to true here.
     */
    private boolean isLast = false;
    private boolean isLoading = false;
    /**
     * Finds the header views and wires their clicks to onClick. It must run before onCreate hides
     * textview_rat for isStart, because that step uses the view found here.
     */
    private void initViews() {
        activity_select_image = findViewById(R.id.activity_select_image);
        background_recyclerview = findViewById(R.id.background_recyclerview);

        textview_rat = findViewById(R.id.textview_rat);
        textview_rat.setOnClickListener(this);
        textview_rat.setTypeface(getAppTypeface());
        // The label starts at "1:1", the same as the default of the ratio field.
        textview_rat.setText(getResources().getString(R.string.ratio) + ": (" + "1:1" + ")");

        btn_back = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txtTitle);
        btnColorPicker = findViewById(R.id.btnColorPicker);
        btGalleryPicker = findViewById(R.id.btnGalleryPicker);
        btTakePicture = findViewById(R.id.btnTakePicture);
        txtTitle.setText("Background");
        btnColorPicker.setVisibility(View.VISIBLE);
        txtTitle.setTypeface(getAppTypeface());
        btn_back.setOnClickListener(this);
        btnColorPicker.setOnClickListener(this);
        btGalleryPicker.setOnClickListener(this);
        btTakePicture.setOnClickListener(this);
    }
    /**
     * Euclid's algorithm. For example, gcd(1920, 1080) → gcd(1080, 840) → gcd(840, 240) → gcd(240,
     * 120) → gcd(120, 0) = 120. onOtherSizeClicked uses it to reduce a pixel size to its ratio.
     */
    private int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }
    /**
     * Shows the spinner and starts the fetch. loadNextBatch hides the spinner once the first slice
     * is in the adapter.
     */
    private void showLoading() {
        loading_view.setVisibility(View.VISIBLE);
        viewModel.fetchBackgrounds();
    }
    /**
     * Called by buildCategories after new data arrives. It attaches the layout manager and an
     * empty adapter, then loads the first slice.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        background_recyclerview.setLayoutManager(layoutManager);
        background_recyclerview.setHasFixedSize(true);

        if (background_categories != null) {
            if (adapter == null) {

                // The scroll listener is added only while adapter is still null, which means only
                // on the first call, so repeated setups do not stack listeners.
                background_recyclerview.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                    @Override public boolean isLastPage() { return isLast; }
                    @Override public boolean isLoading() { return isLoading; }
                    // The listener calls this near the end of the list. Setting isLoading first
                    // stops it from requesting the same page again before the delayed batch lands.
                    @Override protected void loadMoreItems() {
                        isLoading = true;
                        pageNumber++;
                        loadNextBatch();
                    }
                });
            }
            // The adapter starts empty; every row arrives through loadNextBatch.
            adapter = new CallbackSnapAdapter(this, new ArrayList<>(), 1);
            background_recyclerview.setAdapter(adapter);
            // Load first batch
            loadNextBatch();
        }
    }
    // Rounds up when any fractional part is left (41 categories are 5 pages)
    public int computePageCount(double size) {
        double floorValue = Math.floor(size);
        double decimalDiff = Math.abs(size - floorValue);
        int pages = (int) (size);
        // A whole value gives no extra page. For example, 4.0 leaves decimalDiff at 0, so pages
        // stays 4. An empty list gives 0.0 and therefore 0 pages.
        if (decimalDiff > 0) {
            pages = (int) (size) + 1;
        }
        return pages;
    }
    int pageCount = 0;
    int nextCategoryIndex =0;
    /**
     * Each call appends the next slice of up to ten categories, starting at nextCategoryIndex,
     * which only moves forward. pageCount is recomputed from the whole list every time. With 23
     * categories pageCount is 3: the first call (pageNumber 1) adds items 0-9 and shows the
     * footer, pageNumber 2 adds 10-19, and pageNumber 3 adds 20-22 and sets isLast.
     */
    private void loadNextBatch() {
        ArrayList<Object> batch = new ArrayList<>();
        // The cast to double keeps the remainder: with integer division 23 / 10 would be 2 and the
        // last three categories would never get a page.
        pageCount = computePageCount((double) background_categories.size() / 10);
        // Adds up to 10 more categories after a short delay
        new Handler().postDelayed(() -> {

            for (int i=0; i<10; i++) {
                if (nextCategoryIndex < background_categories.size()) {
                    batch.add(background_categories.get(nextCategoryIndex));
                    nextCategoryIndex++;
                }
            }
            // The first page has no footer yet. Later pages first remove the loading footer that
            // the previous batch added.
            if (pageNumber != 1) {
                adapter.hideLoading();
            }
            adapter.addItems(batch);
            // Hides the spinner that showLoading made visible. This only changes anything after
            // the first batch.
            loading_view.setVisibility(View.GONE);
            // With an empty category list, pageCount is 0, so the first batch adds nothing, shows
            // no footer and marks the list as the last page.
            if (pageNumber < pageCount) {
                adapter.showLoading();
            } else {
                isLast = true;
            }
            // Clearing this lets the scroll listener ask for the next page.
            isLoading = false;
        }, 1500);
    }

    /**
     * Reads the cropped file's URI from UCrop's result intent, then either returns it at once
     * (isLessMode) or goes through the ad step first.
     */
    private void handleCropResult(Intent result) {
        imageUri = UCrop.getOutput(result);
        try {
            if (isLessMode) {
                returnResult();
            } else {
                onCropFinished();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Read in onCreate: true when the "less" int preference equals 1. When true, the interstitial
     * is skipped after a crop.
     */
    boolean isLessMode = false;
    /**
     * Loads an interstitial and shows it as soon as it is ready. Each outcome of load failure,
     * dismissal or failure to show ends in returnResult, so the cropped image is always delivered
     * once the ad flow ends.
     */
    private void showInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                BackgrounImageActivity.this,
                sharedPreferences.getString("interstitial_ad",getResources().getString(R.string.interstitial_g_ad_unit_id)),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("TAG", adError.toString());
                        mInterstitialAd = null;
                        // A failed load still continues the flow. returnResult also closes the
                        // "Loading Ad" dialog that showAdThenReturn opened.
                        returnResult();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                Log.d("TAG", "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "Ad dismissed fullscreen content.");
                                mInterstitialAd = null;
                                // The user only moves on after closing the ad.
                                returnResult();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e("TAG", "Ad failed to show fullscreen content.");
                                mInterstitialAd = null;
                                returnResult();
                            }

                            @Override
                            public void onAdImpression() {
                                Log.d("TAG", "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("TAG", "Ad showed fullscreen content.");
                            }
                        });
                        if (mInterstitialAd != null) {
                            // The loading dialog from showAdThenReturn is closed before the ad
                            // covers the screen.
                            if (dialog!=null && dialog.isShowing()){
                                dialog.dismiss();
                            }
                            mInterstitialAd.show(BackgrounImageActivity.this);
                        } else {
                            returnResult();
                        }
                    }
                }
        );
    }
    /**
     * Delivers the cropped image under the extras "ratio", "loadUserFrame" (true), "profile" (URI
     * string) and "hex" (empty). It always closes the ad loading dialog first.
     */
    private void returnResult() {
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        // When started for a result, the URI goes back to the caller and this screen closes.
        if (isStart){
            if (imageUri != null && ratio != null) {
                Intent intent = new Intent();
                intent.putExtra("ratio",ratio);
                intent.putExtra("loadUserFrame", true);
                intent.putExtra("profile", imageUri.toString());
                intent.putExtra("hex", "");
                setResult(RESULT_OK, intent);
            } else {
                BaseActivity.printLog("BackgrounImageActivity", "Image Not Retrieve");
            }
            // This also runs when no image was produced; no result was set in that case, so
            // Android reports RESULT_CANCELED to the caller.
            finish();
        } else {
            // Otherwise the editor is opened on top, and this activity stays on the back stack
            // underneath.
            if (imageUri != null && ratio != null) {
                Intent intent = new Intent(BackgrounImageActivity.this, ThumbnailActivity.class);
                intent.putExtra("ratio",ratio);
                intent.putExtra("loadUserFrame", true);
                intent.putExtra("profile", imageUri.toString());
                intent.putExtra("hex", "");
                startActivity(intent);
            } else {
                BaseActivity.printLog("BackgrounImageActivity", "Image Not Retrieve");
            }
        }
    }
    /**
     * Opens the system details screen for this package, where permanently denied permissions can
     * be granted. Request code 101 is not handled in onActivityResult.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
    /**
     * The permission set depends on the API level: up to S_V2 (API 32) it is the storage
     * permissions, and above that READ_MEDIA_IMAGES. CAMERA is in both sets, so the gallery also
     * needs camera access granted.
     */
    private void pickFromGallery() {
        String[] permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 ? new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA} : new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.CAMERA};
        Dexter.withContext(this)
                .withPermissions(permissions).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The chooser result comes back to onActivityResult with code 9072, which
                        // crops data.getData().
                        if (report.areAllPermissionsGranted()) {
                            // Launching the Gallery
                            Intent intent = new Intent();
                            // Setting the intent type image
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 9072);
                        }
                        // This check is separate from the grant check above, so a partly
                        // permanently-denied report opens the settings dialog and no picker.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Lets the system prompt appear again without showing a custom rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();

    }
    /**
     * Same permission handling as pickFromGallery, but on success it starts the camera with a
     * FileProvider output URI, so the photo lands in cameraFile.
     */
    private void captureFromCamera() {
        String[] permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 ? new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA} : new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.CAMERA};
        Dexter.withContext(this)
                .withPermissions(permissions).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File imagesFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM) + "");
                            // The same Image_Tmp.jpg is deleted and recreated for each capture, so
                            // only the latest photo is kept. cameraFile must still be set when
                            // onActivityResult reads it.
                            cameraFile = new File(imagesFolder, "Image_Tmp.jpg");
                            if (cameraFile.exists())
                                cameraFile.delete();
                            try {
                                cameraFile.createNewFile();
                                Uri uri = FileProvider.getUriForFile(BackgrounImageActivity.this, "com.business.postermaker" + getString(R.string.file_provider_name), cameraFile);
                                camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                // Code 9062 is matched in onActivityResult, which crops
                                // cameraFile.
                                startActivityForResult(camera_intent, 9062);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();

    }
    /**
     * Handles a size picked in the overlay after a storage or media permission check. w and h are
     * only used to draw the blank bitmap; a URL path is cropped at the current ratio.
     */
    private void cropFromPath(int w, int h, String path) {
        String[] permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 ? new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE} : new String[]{
                Manifest.permission.READ_MEDIA_IMAGES};
        Dexter.withContext(this)
                .withPermissions(permissions).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            try {
                                Uri sourceImage = null;
                                // The string "null" selects a blank bitmap of the chosen size,
                                // cached as bgs<h>/dummy and cropped here. Any other value is treated as a
                                // URL and cropped asynchronously by cropRemoteImage, which leaves
                                // sourceImage null so the block below is skipped.
                                if (path.equals("null")) {
                                    // A new ARGB_8888 bitmap starts with every pixel zero, and it
                                    // is saved as JPEG.
                                    Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                                    // One folder per height: h = 1080 gives filesDir/bgs1080/.
                                    File direct = new File(BackgrounImageActivity.this.getFilesDir() + "/bgs" + h + "/");
                                    if (!direct.exists()) {
                                        direct.mkdir();
                                    }
                                    File mypath = new File(direct, "dummy");
                                    // An existing dummy file is reused as it is, so w only matters
                                    // the first time a blank is written for that height.
                                    if (mypath.exists()) {
                                        sourceImage = Uri.fromFile(mypath);
                                    }else{
                                        FileOutputStream fos = null;
                                        try {
                                            if (!direct.exists()) {
                                                direct.mkdirs();
                                            }
                                            fos = new FileOutputStream(mypath);
                                            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                            fos.close();
                                            sourceImage = Uri.fromFile(mypath);
                                        } catch (IOException e) {
                                            if (fos != null) {
                                                try {
                                                    fos.close();
                                                } catch (IOException e1) {
                                                    e1.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    BackgrounImageActivity.this.cropRemoteImage(path);
                                }
                                if (sourceImage != null) {
                                    String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
                                    destinationFileName += System.currentTimeMillis() + ".png";
                                    Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
                                    // The aspect comes from the ratio field when isStart is true,
                                    // and otherwise from AppConstants.selectedRatio. Only parts[0]
                                    // and parts[1] are read, so a custom size stored as
                                    // "16:9:1920:1080" crops at 16:9.
                                    if (isStart && !ratio.equalsIgnoreCase("")){
                                        String[] parts = ratio.split(":");
                                        if (parts != null) {
                                            int aspectX = Integer.parseInt(parts[0]);
                                            int aspectY = Integer.parseInt(parts[1]);
                                            UCrop.of(sourceImage, destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(BackgrounImageActivity.this);
                                        }
                                    } else {
                                        String[] parts = AppConstants.selectedRatio.split(":");
                                        if (parts != null) {
                                            int aspectX = Integer.parseInt(parts[0]);
                                            int aspectY = Integer.parseInt(parts[1]);
                                            UCrop.of(sourceImage, destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(BackgrounImageActivity.this);
                                        }
                                    }

                                }


                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }
    /**
     * Called through onUrlSelected. After the permission check it downloads the URL with Glide,
     * writes it as PNG in filesDir and crops it. Unlike the other paths, the crop output also goes
     * to filesDir.
     */
    private void loadImageFromUrl(String url) {
        Log.e("paht","============"+url);
        String[] permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 ? new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE} : new String[]{
                android.Manifest.permission.READ_MEDIA_IMAGES};
        Dexter.withContext(this)

                .withPermissions(permissions).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // A non-cancelable dialog blocks the screen while downloading. Both
                            // Glide callbacks dismiss it.
                            progressDialog = new ProgressDialog(BackgrounImageActivity.this);
                            progressDialog.setMessage(getResources().getString(R.string.plzwait));
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            final File dir = getFilesDir();
                            // submit() starts the load with no view target; all the work is done
                            // in the listener callbacks.
                            Glide.with(BackgrounImageActivity.this).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onResourceReady(
                                        Bitmap resource,
                                        Object model,
                                        Target<Bitmap> target,
                                        DataSource dataSource,
                                        boolean isFirstResource
                                ) {
                                    try {
                                        progressDialog.dismiss();
                                        try {
                                            // A fixed name, so each download overwrites the
                                            // previous one before cropping.
                                            File localFile = new File(dir, "localFileName.png");
                                            FileOutputStream out = null;
                                            out = new FileOutputStream(localFile);
                                            resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                                            out.flush();
                                            out.close();
                                            try {
                                                Uri photoURI = Uri.fromFile(localFile);
                                                String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
                                                destinationFileName += System.currentTimeMillis() + ".png";
                                                Uri destinationUri = Uri.fromFile(new File(getFilesDir(), destinationFileName));
                                                if (isStart && !ratio.equalsIgnoreCase("")) {
                                                    Log.e("ratio", ratio);
                                                    String[] parts = ratio.split(":");
                                                    if (parts != null) {
                                                        // Spaces are stripped before parsing, so "4 : 5"
                                                        // gives 4 and 5. The other crop paths parse without
                                                        // this step.
                                                        int aspectX = Integer.parseInt(parts[0].replace(" ", ""));
                                                        int aspectY = Integer.parseInt(parts[1].replace(" ", ""));
                                                        UCrop.of(photoURI, destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(BackgrounImageActivity.this);
                                                    }
                                                } else {
                                                    String[] parts = AppConstants.selectedRatio.split(":");
                                                    if (parts != null) {
                                                        int aspectX = Integer.parseInt(parts[0].replace(" ", ""));
                                                        int aspectY = Integer.parseInt(parts[1].replace(" ", ""));
                                                        UCrop.of(photoURI, destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(BackgrounImageActivity.this);
                                                    }
                                                }
                                            } catch (NullPointerException e) {
                                                e.printStackTrace();
                                            }
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Returning true tells Glide this listener has handled the
                                    // bitmap.
                                    return true;
                                }

                                @Override
                                public boolean onLoadFailed(
                                        GlideException e,
                                        Object model,
                                        Target<Bitmap> target,
                                        boolean isFirstResource
                                ) {
                                    try {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    // Returning false lets Glide pass the failure on. Here the
                                    // only visible effect is the dialog closing; no message is
                                    // shown.
                                    return false;
                                }
                            }).submit();
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }
    /**
     * Shows one category's images in a fragment over the list. Any earlier fragment with the same
     * tag is removed first, the new one slides in, and the entry is put on the back stack so back
     * closes it.
     */
    private void showCategoryFragment(ArrayList<BackgroundImage> pList) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final String TAG = "back_category_frgm";
        BackgroundCategoryFragment prev = (BackgroundCategoryFragment) fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        BackgroundCategoryFragment fragment = BackgroundCategoryFragment.newInstance(pList);
        fragmentRefs.add(new WeakReference<Fragment>(fragment));
        fragmentTransaction.setCustomAnimations(R.anim.push_left_in_no_alpha, R.anim.push_left_out_no_alpha);
        fragmentTransaction.add(R.id.frameContainerBackground, fragment, TAG);
        // Because of this back stack entry, system back pops the category screen before it
        // finishes the activity.
        fragmentTransaction.addToBackStack(TAG);

        try {
            // An exception from commit() is only logged, and the category screen is then not shown.
            fragmentTransaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }
    /**
     * Registered after showLoading has started the fetch. Successful data rebuilds the rows;
     * errors show a retry bar.
     */
    private void observeViewModel() {
        // Observer for success response
        viewModel.getThumbnailData().observe(this, new Observer<ThumbBG>() {
            @Override
            public void onChanged(ThumbBG bgs) {
                if (bgs != null) {
                    // The list is replaced with the latest response, and buildCategories then
                    // appends its non-empty categories to background_categories.
                    mainBGS = bgs.getThumbnail_bg();
                    buildCategories();
                }
            }
        });
        // Observer for error response
        viewModel.getErrorData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // The text is fixed, so errorMessage itself is not shown. The bar stays until the
                // user taps Retry, which calls the same fetch again.
                Snackbar.make(activity_select_image, "Network error please try again...", Snackbar.LENGTH_INDEFINITE).setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.fetchBackgrounds(); // Retry the API call
                    }
                }).show();
            }
        });
    }
    /**
     * Categories with an empty image list are skipped. Each row records the ratio as it is when
     * the row is built; a later ratio change does not alter rows that already exist.
     */
    private void buildCategories() {
        for (int i = 0; i < mainBGS.size(); i++) {
            if (mainBGS.get(i).getCategory_list().size() != 0) {
                background_categories.add(new Snap2(Gravity.CENTER_HORIZONTAL, mainBGS.get(i).getCategory_name(), mainBGS.get(i).getCategory_list(), mainBGS.get(i).getCategory_id(), ratio));
            }
        }
        setupRecyclerView();
    }
    /**
     * Shown when a permission is permanently denied. "GOTO SETTINGS" leads to openAppSettings;
     * Cancel only closes the dialog.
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
     * Fills a 720×1280 bitmap with the picked colour and saves it as JPEG bytes to
     * filesDir/bg/tempcolor.png, overwriting the last pick. It then crops that file at the active
     * ratio, so the output shape comes from the ratio, not from 720×1280.
     */
    private void createColorBackground(int color) {
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try {
            File direct = new File(getFilesDir() + "/bg");
            if (!direct.exists()) {
                direct.mkdir();
            }
            File mypath = new File(direct, "tempcolor.png");
            Uri colorImage = null;
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(mypath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                colorImage = Uri.fromFile(mypath);
            } catch (IOException e) {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            if (colorImage != null) {
                String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
                destinationFileName += System.currentTimeMillis() + ".png";
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
                // Same ratio choice as in cropFromPath: the ratio field when isStart is true,
                // otherwise the first two parts of AppConstants.selectedRatio.
                if (isStart && !ratio.equalsIgnoreCase("")) {
                    String[] parts = ratio.split(":");
                    if (parts != null) {
                        int aspectX = Integer.parseInt(parts[0]);
                        int aspectY = Integer.parseInt(parts[1]);
                        UCrop.of(colorImage, destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(this);
                    }
                } else {
                    String[] parts = AppConstants.selectedRatio.split(":");
                    if (parts != null) {
                        int aspectX = Integer.parseInt(parts[0]);
                        int aspectY = Integer.parseInt(parts[1]);
                        UCrop.of(colorImage, destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(this);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Three independent checks: gallery (9072) and camera (9062) results each start a UCrop, and
     * UCrop's own result then comes back here as REQUEST_CROP.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 9072) {
            try {
                String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
                destinationFileName += System.currentTimeMillis() + ".png";
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
                if (isStart && !ratio.equalsIgnoreCase("")){
                    String[] parts = ratio.split(":");
                    if (parts != null) {
                        int aspectX = Integer.parseInt(parts[0]);
                        int aspectY = Integer.parseInt(parts[1]);
                        // data.getData() is the content URI chosen in the picker, passed straight
                        // to UCrop as the crop source.
                        UCrop.of(data.getData(), destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(BackgrounImageActivity.this);
                    }
                } else {
                    String[] parts = AppConstants.selectedRatio.split(":");
                    if (parts != null) {
                        int aspectX = Integer.parseInt(parts[0]);
                        int aspectY = Integer.parseInt(parts[1]);
                        UCrop.of(data.getData(), destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(BackgrounImageActivity.this);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (resultCode == RESULT_OK && requestCode == 9062) {
            try {
                String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
                destinationFileName += System.currentTimeMillis() + ".png";
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
                if (isStart && !ratio.equalsIgnoreCase("")){
                    String[] parts = ratio.split(":");
                    if (parts != null) {
                        int aspectX = Integer.parseInt(parts[0]);
                        int aspectY = Integer.parseInt(parts[1]);
                        // The camera was given EXTRA_OUTPUT, so the photo is read back from cameraFile
                        // rather than from data. The authority here must match the one used in
                        // captureFromCamera.
                        UCrop.of(FileProvider.getUriForFile(this, "com.business.postermaker" + getString(R.string.file_provider_name), cameraFile), destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(BackgrounImageActivity.this);
                    }
                } else {
                    String[] parts = AppConstants.selectedRatio.split(":");
                    if (parts != null) {
                        int aspectX = Integer.parseInt(parts[0]);
                        int aspectY = Integer.parseInt(parts[1]);
                        UCrop.of(FileProvider.getUriForFile(this, "com.business.postermaker" + getString(R.string.file_provider_name), cameraFile), destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(BackgrounImageActivity.this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        // A successful crop continues to handleCropResult, which stores the output URI.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }
    }
    /**
     * The first back press after a ratio has been chosen only hides a visible overlay. Otherwise
     * the default handling runs, which pops the category fragment or closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (fragmen_container.getVisibility() == View.VISIBLE && isRatioSelected){
            fragmen_container.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Routes the header buttons. The ratio label reopens the size overlay so the size can be
     * changed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnColorPicker:
                openColorPicker(false);
                break;
            case R.id.btnGalleryPicker:
                pickFromGallery();
                break;
            case R.id.btnTakePicture:
                captureFromCamera();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.textview_rat:
                // isRatioSelected stays true, so back will hide the reopened overlay.
                fragmen_container.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * The order matters: the view model must exist before showLoading calls fetchBackgrounds, and
     * loading_view must be found before showLoading makes it visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);

        // The factory gets a new CompositeDisposable and a ThumbSource built from
        // AppConstants.BASE_URL + "API/V1/", the app cache directory and 10 * 1024 * 1024 =
        // 10,485,760 as a long.
        viewModel = new ViewModelProvider(BackgrounImageActivity.this,
                new BackgroundViewModelFactory(BackgrounImageActivity.this, new CompositeDisposable(), new ThumbSource(AppConstants.BASE_URL + "API/V1/", getApplication().getCacheDir(), (long) 10 * 1024 * 1024))
        ).get(BackgroundViewModel.class);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(BackgrounImageActivity.this);

        isStart = getIntent().getBooleanExtra("isStart", false);
        // Dialog shown while an interstitial loads. showAdThenReturn opens it; returnResult, the
        // ad callbacks and releaseMemory close it.
        dialog = AppConstants.createLoadingDialog(BackgrounImageActivity.this,"Loading Ad...!");

        isLessMode = sharedPreferences.getInt("less", 0) == 1;

        initViews();
        // With isStart the ratio comes from the caller, and the label is hidden because the ratio
        // cannot be changed here.
        if (isStart) {
            ratio = getIntent().getStringExtra("ratio");
            textview_rat.setVisibility(View.GONE);
        }

        fragmen_container = findViewById(R.id.fragmen_container);
        // Consuming every touch stops taps from reaching the list underneath while the overlay is
        // visible.
        fragmen_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        if (!isStart) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            final String TAG = "size_frgm";

            // A fragment with this tag restored by the FragmentManager is removed before a new one
            // is added, so only one size picker sits in the overlay.
            SizeOptionsFragment prev = (SizeOptionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }

            SizeOptionsFragment fragment = new SizeOptionsFragment();

            fragmentRefs.add(new WeakReference<Fragment>(fragment));
            fragmentTransaction.add(R.id.fragmen_container, fragment, TAG);

            try {
                fragmentTransaction.commit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            fragmen_container.setVisibility(View.GONE);
        }

        // PNG output matches the ".png" names given to every crop destination.
        options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        loading_view = findViewById(R.id.loading_view);
        showLoading();
        observeViewModel();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMemory();
    }
    /**
     * Glide's disk cache clear runs on a background thread because it must not run on the main
     * thread, while clearMemory stays on the main thread. The runtime is then asked to finalize
     * and collect.
     */
    public void releaseMemory() {
        try {
            if (mInterstitialAd != null) {
                mInterstitialAd = null;
            }
            if (dialog!=null && dialog.isShowing()){
                dialog.dismiss();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.get(BackgrounImageActivity.this).clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            Glide.get(BackgrounImageActivity.this).clearMemory();
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    /**
     * Opens the category fragment for the chosen image list.
     */
    public void onBackgroundSelected(ArrayList<BackgroundImage> pList, String name) {
        showCategoryFragment(pList);
    }
    public void onCropFinished() {
        showAdThenReturn();
    }
    /**
     * An interstitial is shown only for users who are not premium, when ads are not disabled, and
     * when at least adTimeoutMillis has passed since the last ad app-wide. In every other case
     * returnResult runs at once.
     */
    public void showAdThenReturn() {
        boolean isThemeAdsDisabled = sharedPreferences.getBoolean("isAdsDisabled", false);
        boolean isPremiumUser = sharedPreferences.getBoolean(AppConstants.premiumKey, false);
        if (!isPremiumUser && !isThemeAdsDisabled) {
            long currentTime = SystemClock.uptimeMillis();
            // uptimeMillis only moves forward since boot, and the timestamp lives in
            // MyApplication, so the gap counts across activities.
            if (currentTime - MyApplication.getInstance().lastAdShownTime >= MyApplication.getInstance().adTimeoutMillis) {
                dialog.show();
                // The time is stamped before the ad loads, so a failed load still starts a new
                // waiting period.
                MyApplication.getInstance().lastAdShownTime = currentTime;
                showInterstitialAd();
            } else {
                returnResult();
            }
        } else {
            returnResult();
        }

    }
    /**
     * Used by cropFromPath for non-"null" paths once permission is granted. It downloads like
     * loadImageFromUrl, but it writes the bitmap and the crop output into the cache directory and
     * does not strip spaces from the ratio.
     */
    public void cropRemoteImage(String url) {
        progressDialog = new ProgressDialog(BackgrounImageActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.plzwait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        final File dir = BackgrounImageActivity.this.getCacheDir();
        Glide.with(BackgrounImageActivity.this).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(
                    Bitmap resource,
                    Object model,
                    Target<Bitmap> target,
                    DataSource dataSource,
                    boolean isFirstResource
            ) {

                try {
                    progressDialog.dismiss();
                    try {
                        File localFile = new File(dir, "localFileName.png");
                        FileOutputStream out = null;

                        out = new FileOutputStream(localFile);
                        resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        try {
                            Uri photoURI = Uri.fromFile(localFile);
                            String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
                            destinationFileName += System.currentTimeMillis() + ".png";
                            Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
                            if (isStart && !ratio.equalsIgnoreCase("")){
                                String[] parts = ratio.split(":");
                                if (parts != null) {
                                    int aspectX = Integer.parseInt(parts[0]);
                                    int aspectY = Integer.parseInt(parts[1]);
                                    UCrop.of(photoURI, destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(BackgrounImageActivity.this);
                                }
                            } else {
                                String[] parts = AppConstants.selectedRatio.split(":");
                                if (parts != null) {
                                    int aspectX = Integer.parseInt(parts[0]);
                                    int aspectY = Integer.parseInt(parts[1]);
                                    UCrop.of(photoURI, destinationUri).withOptions(options).withAspectRatio(aspectX, aspectY).start(BackgrounImageActivity.this);
                                }
                            }

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // True marks the bitmap as handled by this listener.
                return true;
            }

            @Override
            public boolean onLoadFailed(
                    GlideException e,
                    Object model,
                    Target<Bitmap> target,
                    boolean isFirstResource
            ) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return false;
            }
        }).submit();
    }
    /**
     * Starts the permission-checked download and crop for the given URL.
     */
    public void onUrlSelected(String url) {
        loadImageFromUrl(url);
    }
    /**
     * Hands off to cropFromPath, which checks permissions before creating or downloading anything.
     */
    @Override public void onSizeChosen(int w, int h, String path) {
        // "null" selects the local bitmap.
        cropFromPath(w, h, path);
    }
    /**
     * A preset ratio such as "4:5" is stored in both the field and AppConstants.selectedRatio,
     * shown on the label, and the overlay is closed.
     */
    @Override public void onStandardSizeClicked(String ratio) {
        this.ratio = ratio;
        AppConstants.selectedRatio = ratio;
        textview_rat.setText(getResources().getString(R.string.ratio) + ": (" + ratio + ")");
        fragmen_container.setVisibility(View.GONE);
        isRatioSelected = true;
    }
    /**
     * Takes a pixel size "w:h" and stores the reduced ratio followed by the full size. The ratio
     * field keeps the raw size.
     */
    @Override public void onOtherSizeClicked(String size) {
        String[] parts = size.split(":");
        int w = Integer.parseInt(parts[0]);
        int h = Integer.parseInt(parts[1]);
        this.ratio = size;
        int divisor = gcd(w, h);

        // For "1920:1080": gcd is 120, so selectedRatio becomes "16:9:1920:1080". The crop paths
        // then read 16 and 9 as the aspect.
        AppConstants.selectedRatio = w / divisor + ":" + h / divisor + ":" + w + ":" + h;
        textview_rat.setText(getResources().getString(R.string.size) + ":" + w + " x " + h);
        fragmen_container.setVisibility(View.GONE);
        isRatioSelected = true;
    }
}
