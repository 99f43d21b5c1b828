package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails (obfuscated f_2) with its SubscriptionOfferDetails
 * (d_2), PricingPhases (c_2) and PricingPhase (b_2). The stand-in store knows no products, so none
 * is ever made: these only give the callers' reads their types.
 */
public abstract class f_2 {
    /** getProductId */
    public abstract String b();

    /** getSubscriptionOfferDetails */
    public abstract List<d_2> d();

    public abstract static class d_2 {
        /** getOfferToken */
        public abstract String a();

        /** getPricingPhases */
        public abstract c_2 b();
    }

    public abstract static class c_2 {
        /** getPricingPhaseList */
        public abstract List<b_2> a();
    }

    public abstract static class b_2 {
        /** getFormattedPrice */
        public abstract String a();
    }
}
