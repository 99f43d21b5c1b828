package app.billing;

/**
 * Runnable posted to the UI thread after a restore, calling showPurchasedState through the
 * listener's fragment.
 */
class RestoreRefreshRunnable implements Runnable {
    private final RestoreListener restoreListener;

    RestoreRefreshRunnable(RestoreListener restoreListener) {
        this.restoreListener = restoreListener;
    }

    @Override
    public void run() {
        restoreListener.f.showPurchasedState();
    }
}
