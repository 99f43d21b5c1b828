package y1;

import com.android.billingclient.api.f_2;

import java.util.List;

/** Stand-in for Play Billing's ProductDetailsResponseListener (obfuscated y1.e_2). */
public interface e_2 {
    /** onProductDetailsResponse */
    void a(com.android.billingclient.api.e_2 billingResult, List<f_2> productDetails);
}
