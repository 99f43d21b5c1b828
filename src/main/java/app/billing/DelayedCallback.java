/*
 * Delayed task that tells the host activity a purchase finished, when getListener finds one.
 */
package app.billing;

class DelayedCallback implements Runnable {
    private final PurchaseFragment f;

    DelayedCallback(PurchaseFragment f) {
        this.f = f;
    }
    @Override
    public void run() {
        if (f.getListener() != null)
            f.getListener().onPurchaseComplete();
    }
}
