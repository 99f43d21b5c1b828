package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams (obfuscated g_2) and its Product (b_2).
 * The stand-in store knows no products, so the query reads none of what is set.
 */
public final class g_2 {
    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        /** setProductList */
        public Builder b(List<b_2> productList) {
            return this;
        }

        /** build */
        public g_2 a() {
            return new g_2();
        }
    }

    public static final class b_2 {
        /** newBuilder */
        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            /** setProductId */
            public Builder b(String productId) {
                return this;
            }

            /** setProductType */
            public Builder c(String productType) {
                return this;
            }

            /** build */
            public b_2 a() {
                return new b_2();
            }
        }
    }
}
