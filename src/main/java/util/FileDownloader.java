package util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the URLs of a task into its folder, one after another on a background thread, and
 * hands back on the main thread either the local paths in the order of the URLs, or the first URL
 * that failed.
 */
public class FileDownloader {
    private static final OkHttpClient client = new OkHttpClient();
    private static FileDownloader instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "FileDownloader");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized FileDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * Each file is named by its position and the URL's last path segment, so two URLs with the
     * same file name do not overwrite each other.
     */
    public void enqueue(DownloadTask task) {
        executor.execute(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < task.urls.size(); i++) {
                String url = task.urls.get(i);
                try {
                    File target = new File(task.dir, i + "_" + Uri.parse(url).getLastPathSegment());
                    save(url, target);
                    paths.add(target.getPath());
                } catch (IOException | RuntimeException e) {
                    DownloadError error = new DownloadError(url, e);
                    main.post(() -> task.listener.onFailure(error));
                    return;
                }
            }
            main.post(() -> task.listener.onComplete(task, paths));
        });
    }

    /**
     * Saves the body of url as target, through a temporary file, so that target exists only once
     * it is complete.
     */
    public static void save(String url, File target) throws IOException {
        File part = new File(target.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                sink.writeAll(response.body().source());
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
        } finally {
            part.delete();
        }
    }

    public enum TaskType {
        DOWNLOAD
    }

    /** The URLs to fetch and the folder to store them in; tag and type are the caller's own. */
    public static class DownloadTask {
        private final ArrayList<String> urls;
        private final String dir;
        private final DownloadListener listener;

        public DownloadTask(Object tag, TaskType type, ArrayList<String> urls, String dir, DownloadListener listener) {
            this.urls = urls;
            this.dir = dir;
            this.listener = listener;
        }
    }

    /** The URL that failed, and why. */
    public static class DownloadError extends Exception {
        private final String url;

        DownloadError(String url, Exception cause) {
            super(url + ": " + cause.getMessage(), cause);
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public interface DownloadListener {
        void onFailure(DownloadError error);

        void onComplete(DownloadTask task, ArrayList<String> paths);
    }
}
