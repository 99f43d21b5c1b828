/*
 * Listener for the restore client: when its a() result is zero it queries type "subs" and,
 * depending on whether any purchase came back, sets or clears both flags in the fragment's
 * preferences and shows a snackbar on the fab.
 */
package app.billing;

import com.android.billingclient.api.b_2;

import java.util.List;

import common.AppConstants;

import y1.d_2;

class RestoreListener implements d_2 {
    final PurchaseFragment f;
    private final b_2 billingClient;
    RestoreListener(PurchaseFragment f,b_2 billingClient){
        this.f = f;
        this.billingClient = billingClient;
    }
    @Override
    public void a(com.android.billingclient.api.e_2 billingResult) {
        if (billingResult.b() == 0){
            billingClient.g(y1.h_2.a().b("subs").a(), (result, purchases) -> handleRestoreResult(result,purchases));
        }
    }
    /**
     * Left empty, so unlike startConnection no reconnect is tried.
     */
    @Override
    public void b() {

    }


    private void handleRestoreResult(com.android.billingclient.api.e_2 billingResult, List purchases){
        if (billingResult.b() == 0) {
            // Any returned purchase counts, with no c() check as in handleQueryPurchases;
            // purchasesMap is not filled here, so the posted refresh changes views only if an
            // earlier query already stored entries.
            if (purchases.size() > 0) {
                f.prefsEditor = f.prefs.getPreferences().edit();
                f.prefsEditor.putBoolean("isAdsDisabled", true);
                f.prefsEditor.putBoolean("removeWatermark", true);
                f.prefsEditor.apply();
                f.showSnackbar(f.fab,"Successfully restored");
                if (AppConstants.isActivityAvailable(f.activity))
                    f.activity.runOnUiThread(new RestoreRefreshRunnable(this));
            } else {
                f.showSnackbar(f.fab,  "Oops, No purchase found.");
                f.prefsEditor = f.prefs.getPreferences().edit();
                f.prefsEditor.putBoolean("isAdsDisabled", false);
                f.prefsEditor.putBoolean("removeWatermark", false);
                f.prefsEditor.apply();
            }
        }
    }
}
