package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's Purchase: an owned subscription. The stand-in store sells nothing,
 * so purchases exist only where a test makes one and hands it to b_2.setPurchasesForTest.
 */
public final class Purchase {
    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    /** For tests only: a purchased, not yet acknowledged product. */
    public Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    /** getProducts */
    public List<String> b() {
        return Collections.singletonList(productId);
    }

    /** getPurchaseState: 1, purchased */
    public int c() {
        return 1;
    }

    /** getPurchaseToken */
    public String d() {
        return purchaseToken;
    }

    /** isAcknowledged */
    public boolean f() {
        return acknowledged;
    }
}
