package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingResult (obfuscated e_2): a response code, 0 being OK. */
public final class e_2 {
    private final int responseCode;

    e_2(int responseCode) {
        this.responseCode = responseCode;
    }

    /** getResponseCode */
    public int b() {
        return responseCode;
    }
}
