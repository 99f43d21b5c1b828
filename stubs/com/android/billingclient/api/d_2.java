package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's BillingFlowParams (obfuscated d_2) and its ProductDetailsParams
 * (b_2). The stand-in store sells nothing, so the flow reads none of what is set.
 */
public final class d_2 {
    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        /** setProductDetailsParamsList */
        public Builder b(List<b_2> productDetailsParams) {
            return this;
        }

        /** build */
        public d_2 a() {
            return new d_2();
        }
    }

    public static final class b_2 {
        /** newBuilder */
        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            /** setProductDetails */
            public Builder c(f_2 productDetails) {
                return this;
            }

            /** setOfferToken */
            public Builder b(String offerToken) {
                return this;
            }

            /** build */
            public b_2 a() {
                return new b_2();
            }
        }
    }
}
