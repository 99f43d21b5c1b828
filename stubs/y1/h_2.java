package y1;

/**
 * Stand-in for Play Billing's QueryPurchasesParams (obfuscated y1.h_2). The stand-in store's
 * purchases are all subscriptions, so the query reads nothing of what is set.
 */
public final class h_2 {
    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        /** setProductType */
        public Builder b(String productType) {
            return this;
        }

        /** build */
        public h_2 a() {
            return new h_2();
        }
    }
}
