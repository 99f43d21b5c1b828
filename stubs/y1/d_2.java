package y1;

import com.android.billingclient.api.e_2;

/** Stand-in for Play Billing's BillingClientStateListener (obfuscated y1.d_2). */
public interface d_2 {
    /** onBillingSetupFinished */
    void a(e_2 billingResult);

    /** onBillingServiceDisconnected */
    void b();
}
