package com.android.billingclient.api;

/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the callers pass lambdas). */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(e_2 billingResult);
}
