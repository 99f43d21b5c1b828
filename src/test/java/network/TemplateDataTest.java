/*
 * Drives the app's view models and downloaders over HTTP against a TemplateServer that is started
 * before each test on the port in MyApplication.apiBaseUrl and stopped after it. Each test builds
 * a fresh view model through its factory with a ThumbSource on that base URL and asks for data. It
 * then waits with await, which idles the Robolectric main looper until a value posted from
 * background work arrives. Download results are captured in LiveData so that the same await can
 * wait for them. The last test reads Firebase Remote Config values after fetchAndActivate.
 */
package network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.business.postermaker.MyApplication;
import com.business.postermaker.activity.mainactivity.ThumbnailViewModel;
import com.business.postermaker.activity.model.MainBG;
import com.business.postermaker.activity.model.ThumbBG;
import com.business.postermaker.activity.model.ThumbnailCo;
import com.business.postermaker.activity.model.ThumbnailDataList;
import com.business.postermaker.activity.model.ThumbnailThumbFull;
import com.business.postermaker.activity.model.ThumbnailWithList;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.backgrounds.ThumbViewModel;
import app.backgrounds.ThumbViewModelFactory;
import app.poster.gallery.MainViewModelFactory;
import backgrounds.BackgroundViewModel;
import backgrounds.BackgroundViewModelFactory;
import download.DownloadRequest;
import error.DownloadException;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import listener.DownloadListener;
import server.TemplateServer;
import util.FileDownloader;

/** The data layer against the template server stand-in, started in-process. */
@RunWith(RobolectricTestRunner.class)
public class TemplateDataTest {
    private final MyApplication app = MyApplication.getInstance();
    /**
     * Served files on disk, relative to the working directory; downloaded copies are compared with
     * these byte for byte.
     */
    private final File files = new File("stubs/server/data/files");
    /**
     * The server root without the API path: template and background files are fetched from base
     * plus a relative path, while API calls go through apiBaseUrl itself.
     */
    private final String base = MyApplication.apiBaseUrl.replace("API/V1/", "");

    @Before
    public void startServer() throws Exception {
        // The server listens on the port the app's clients already use, so no URL has to change;
        // stopServer stops it so the next test can start it again.
        TemplateServer.start(Uri.parse(MyApplication.apiBaseUrl).getPort());
    }

    @After
    public void stopServer() {
        TemplateServer.stop();
    }

    private ThumbnailViewModel templates() {
        // A new view model on each call, so no test sees a LiveData value left by another; each
        // one gets its own CompositeDisposable and a fresh source.
        return new MainViewModelFactory(null, new CompositeDisposable(), source()).create(ThumbnailViewModel.class);
    }

    private ThumbSource source() {
        // The third argument is 10 × 1024 × 1024 = 10,485,760, that is 10 MiB.
        return new ThumbSource(MyApplication.apiBaseUrl, app.getCacheDir(), 10L * 1024L * 1024L);
    }

    /** Idles the main looper until the value arrives from the background threads. */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        // At most 500 rounds of 10 ms, so about 5 seconds plus idling time. After that it returns
        // null, which fails the caller's assertion. Idling runs the main-thread callbacks that set
        // the value.
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }

    private static List<Integer> postIds(ThumbnailWithList list) {
        List<Integer> ids = new ArrayList<>();
        // Ids come out in category order, then poster order within each category, so a list
        // comparison checks both membership and order.
        for (ThumbnailDataList category : list.getData()) {
            for (ThumbnailThumbFull poster : category.getPoster_list()) {
                ids.add(poster.getPost_id());
            }
        }
        return ids;
    }

    @Test
    public void keyThenTemplatesOfTheRatioOrOfEveryRatioForZero() throws Exception {
        ThumbnailViewModel model = templates();
        // The key has to be loaded first, because searchThumbnails and loadCoData take it as an
        // argument.
        model.loadKeys();
        String key = await(model.getKeyData()).getKey();
        // The server filters by ratio: 9:16 gives posts 2, 4, 6 and 8 in three categories, while
        // ratio "0" below gives all nine.
        model.searchThumbnails(key, "9:16");
        ThumbnailWithList list = await(model.getListData());
        assertEquals(3, list.getData().size());
        assertEquals("Business", list.getData().get(0).getCat_name());
        assertEquals(Arrays.asList(2, 4, 6, 8), postIds(list));
        // Thumbnail URLs come back absolute and point at the local server.
        assertTrue(list.getData().get(0).getPoster_list().get(0).getPost_thumb().startsWith("http://localhost:"));

        // A second view model, so getListData starts empty; on the same model, await would return
        // the earlier list at once.
        ThumbnailViewModel all = templates();
        all.searchThumbnails(key, "0");
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9), postIds(await(all.getListData())));
    }

    @Test
    public void aWrongKeyGivesTheErrorText() throws Exception {
        ThumbnailViewModel model = templates();
        // The server rejects this key, so the view model posts the exception's text to
        // getListError and leaves getListData unset.
        model.searchThumbnails("1-0123456789abcdef", "0");
        assertEquals("retrofit2.adapter.rxjava3.HttpException: HTTP 401 Unauthorized", await(model.getListError()));
        assertNull(model.getListData().getValue());
    }

    @Test
    public void aTemplateByCategoryAndIdThenItsFilesInUrlOrder() throws Exception {
        ThumbnailViewModel model = templates();
        model.loadKeys();
        model.loadCoData(await(model.getKeyData()).getKey(), 2, 5);
        ThumbnailCo template = await(model.getCoData());
        assertEquals("1:1", template.getRatio());
        assertEquals(3, template.getSticker_info().size());
        assertEquals("triangle_yellow.png", template.getSticker_info().get(0).getSt_image());
        // A delta of 0 demands exactly 0.6f.
        assertEquals(0.6f, template.getSticker_info().get(1).getY(), 0f);

        // The back image URL comes from the template as it is, while sticker URLs are built from
        // base because the template holds only file names. The byte comparison below relies on the
        // downloader returning paths in the same order as urls.
        ArrayList<String> urls = new ArrayList<>();
        urls.add(template.getBack_image());
        for (int i = 0; i < template.getSticker_info().size(); i++) {
            urls.add(base + "template/sticker/" + template.getSticker_info().get(i).getSt_image());
        }
        MutableLiveData<ArrayList<String>> paths = download(urls, null);
        // Files under files/template, listed in the same order as urls: the back image first, then
        // the three stickers.
        List<String> served = Arrays.asList("back/square_maroon.png", "sticker/triangle_yellow.png",
                "sticker/square_green.png", "sticker/circle_red.png");
        assertEquals(served.size(), await(paths).size());
        for (int i = 0; i < served.size(); i++) {
            assertArrayEquals(Files.readAllBytes(new File(files, "template/" + served.get(i)).toPath()),
                    Files.readAllBytes(new File(paths.getValue().get(i)).toPath()));
        }
    }

    @Test
    public void theDownloaderReportsTheFailingUrl() throws Exception {
        // The middle URL names a file the server does not have.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(base + "background/Cool/cool_1.png",
                base + "background/Cool/missing.png", base + "background/Cool/cool_2.png"));
        MutableLiveData<String> failed = new MutableLiveData<>();
        MutableLiveData<ArrayList<String>> paths = download(urls, failed);
        // onFailure reports that URL and onComplete is not called, so no path list is posted.
        assertEquals(urls.get(1), await(failed));
        assertNull(paths.getValue());
    }

    /**
     * Queues one task for all urls into files/.Resorces; mkdir does nothing when the folder
     * already exists. The failed argument may be null only when the download is expected to
     * succeed, since onFailure calls setValue on it.
     */
    private MutableLiveData<ArrayList<String>> download(ArrayList<String> urls, MutableLiveData<String> failed) {
        MutableLiveData<ArrayList<String>> paths = new MutableLiveData<>();
        File dir = new File(app.getFilesDir(), ".Resorces");
        dir.mkdir();
        FileDownloader.getInstance(app).enqueue(new FileDownloader.DownloadTask(this, FileDownloader.TaskType.DOWNLOAD,
                urls, dir.getPath(), new FileDownloader.DownloadListener() {
            @Override
            public void onFailure(FileDownloader.DownloadError error) {
                failed.setValue(error.getUrl());
            }

            @Override
            public void onComplete(FileDownloader.DownloadTask task, ArrayList<String> result) {
                // LiveData's setValue must run on the main thread, so the downloader has to
                // deliver its callbacks there.
                paths.setValue(result);
            }
        }));
        return paths;
    }

    @Test
    public void aStickerDownloadLeavesNoFileWhenItFails() throws Exception {
        // Both downloads use this folder: white_circle.png exists there and gone.png does not.
        String folder = base + "background/Sticker/White/";
        MutableLiveData<String> result = new MutableLiveData<>();
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                result.setValue("done");
            }

            @Override
            public void onError(DownloadException error) {
                result.setValue("error");
            }
        };
        DownloadRequest.download(folder + "white_circle.png", app.getFilesDir().getPath(), "a.png").build().start(listener);
        assertEquals("done", await(result));
        assertTrue(new File(app.getFilesDir(), "a.png").exists());

        // Clears result so that await waits for the second download instead of returning the first
        // "done" at once.
        result.setValue(null);
        DownloadRequest.download(folder + "gone.png", app.getFilesDir().getPath(), "b.png").build().start(listener);
        assertEquals("error", await(result));
        // A failed download must leave no b.png behind, not even a partial file.
        assertFalse(new File(app.getFilesDir(), "b.png").exists());
    }

    /**
     * Turns each category into name:count, for example Cool:6, so one comparison checks names,
     * order and sizes.
     */
    private static List<String> names(ThumbBG categories) {
        List<String> names = new ArrayList<>();
        for (MainBG category : categories.getThumbnail_bg()) {
            names.add(category.getCategory_name() + ":" + category.getCategory_list().size());
        }
        return names;
    }

    @Test
    public void backgroundCategories() throws Exception {
        BackgroundViewModel model = new BackgroundViewModelFactory(null, new CompositeDisposable(), source())
                .create(BackgroundViewModel.class);
        model.fetchBackgrounds();
        ThumbBG categories = await(model.getThumbnailData());
        assertEquals(Arrays.asList("Cool:6", "Warm:6"), names(categories));
        // Image URLs are relative to the category folder: the first image of the second category,
        // Warm, is Warm/warm_1.png.
        assertEquals("Warm/warm_1.png", categories.getThumbnail_bg().get(1).getCategory_list().get(0).getImage_url());
    }

    @Test
    public void stickerCategories() throws Exception {
        ThumbViewModel model = new ThumbViewModelFactory(null, new CompositeDisposable(), source())
                .create(ThumbViewModel.class);
        model.loadThumbs();
        ThumbBG categories = await(model.getThumb());
        assertEquals(Arrays.asList("Colour:4", "White:4"), names(categories));
        assertEquals("White/white_circle.png", categories.getThumbnail_bg().get(1).getCategory_list().get(0).getImage_url());
    }

    @Test
    public void remoteConfigValuesArriveAndAMissingKeyReadsAsTheDefaults() throws Exception {
        // addOnCompleteListener with an Activity removes the listener when that activity stops, so
        // the activity is built and set up first.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        MutableLiveData<Task<Boolean>> done = new MutableLiveData<>();
        config.fetchAndActivate().addOnCompleteListener(activity, done::setValue);
        assertTrue(await(done).isSuccessful());
        assertEquals("0", config.getString("less"));
        assertEquals(30000L, config.getLong("time"));
        assertTrue(config.getBoolean("is_enable"));
        assertEquals("stand-in-interstitial", config.getString("interstitial_ad"));
        // A key with no value reads as the static defaults: an empty string, 0 and false.
        assertEquals("", config.getString("no_such_key"));
        assertEquals(0L, config.getLong("no_such_key"));
        assertFalse(config.getBoolean("no_such_key"));
    }
}
