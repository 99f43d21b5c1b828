package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing's BillingClient, called here under the obfuscated name b_2 (the
 * store cannot be had). It connects, knows no products, finds no purchases and buys nothing: the
 * app stays unpaid. Only a test's own call to setPurchasesForTest gives it purchases. Answers
 * arrive on the main thread, as the real client's do.
 */
public class b_2 {
    static final int OK = 0;
    static final int ITEM_UNAVAILABLE = 4;

    private static final List<Purchase> purchases = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    /** newBuilder */
    public static Builder e(Context context) {
        return new Builder();
    }

    /** For tests only: the purchases the store owns from now on; no arguments clears them. */
    public static void setPurchasesForTest(Purchase... owned) {
        purchases.clear();
        Collections.addAll(purchases, owned);
    }

    /** isReady */
    public boolean c() {
        return ready;
    }

    /** endConnection */
    public void b() {
        ready = false;
    }

    /** startConnection */
    public void h(y1.d_2 listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.a(new e_2(OK));
        });
    }

    /** queryPurchasesAsync */
    public void g(y1.h_2 params, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>(purchases);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new e_2(OK), owned));
    }

    /** queryProductDetailsAsync: the store knows no products. */
    public void f(g_2 params, y1.e_2 listener) {
        mainHandler.post(() -> listener.a(new e_2(OK), new ArrayList<>()));
    }

    /** launchBillingFlow: nothing can be bought. */
    public e_2 d(Activity activity, d_2 params) {
        return new e_2(ITEM_UNAVAILABLE);
    }

    /** acknowledgePurchase */
    public void a(y1.a_2 params, AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> {
            for (Purchase purchase : purchases) {
                if (purchase.d().equals(params.getPurchaseToken())) {
                    purchase.acknowledged = true;
                }
            }
            listener.onAcknowledgePurchaseResponse(new e_2(OK));
        });
    }

    public static final class Builder {
        /** enablePendingPurchases */
        public Builder b() {
            return this;
        }

        /** setListener: nothing is ever bought, so the listener is never called. */
        public Builder c(PurchasesUpdatedListener listener) {
            return this;
        }

        /** build */
        public b_2 a() {
            return new b_2();
        }
    }
}
