package listener;

import error.DownloadException;

/**
 * Hears how a download.DownloadRequest ended, on the main thread.
 */
public interface DownloadListener {
    void onDownloadComplete();

    void onError(DownloadException error);
}
