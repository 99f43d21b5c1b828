/*
 * Runnable posted to the UI thread to run showPurchasedState on the fragment.
 */
package app.billing;

class RefreshRunnable implements Runnable{
    private final PurchaseFragment f;

    RefreshRunnable(PurchaseFragment f){
        this.f = f;
    }
    @Override
    public void run() {
        f.showPurchasedState();
    }
}
