package y1;

/** Stand-in for Play Billing's AcknowledgePurchaseParams (obfuscated y1.a_2). */
public final class a_2 {
    private final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** newBuilder */
    public static Builder b() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class Builder {
        private String purchaseToken;

        /** setPurchaseToken */
        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /** build */
        public a_2 a() {
            // Builds with a null token; Play Billing's build throws IllegalArgumentException
            // there.
            return new a_2(purchaseToken);
        }
    }
}
