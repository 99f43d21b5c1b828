package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import error.DownloadException;
import listener.DownloadListener;
import util.FileDownloader;

/**
 * Fetches one file into a folder under a given name, on a background thread:
 * {@code DownloadRequest.download(url, dir, name).build().start(listener)}. The listener hears on
 * the main thread.
 */
public class DownloadRequest {
    private final String url;
    private final String dir;
    private final String name;

    private DownloadRequest(String url, String dir, String name) {
        this.url = url;
        this.dir = dir;
        this.name = name;
    }

    public static DownloadRequest download(String url, String dir, String name) {
        return new DownloadRequest(url, dir, name);
    }

    /** The request is complete as made; build() keeps the callers' builder-style chain. */
    public DownloadRequest build() {
        return this;
    }

    public void start(DownloadListener listener) {
        Thread thread = new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                FileDownloader.save(url, new File(dir, name));
                main.post(listener::onDownloadComplete);
            } catch (IOException | RuntimeException e) {
                DownloadException error = new DownloadException(url + ": " + e.getMessage(), e);
                main.post(() -> listener.onError(error));
            }
        }, "DownloadRequest");
        thread.setDaemon(true);
        thread.start();
    }
}
