/*
 * Full-screen dialog that lists two products requested with type "subs", shows their prices,
 * starts a purchase for the chosen one and locks the screen once one is held. onViewCreated binds
 * views, builds billingClient and calls startConnection; a zero result there chains
 * loadSkuDetails, then showSkuPrices and queryActiveSubscriptions, whose entries with c() equal to
 * 1 fill purchasesMap and post showPurchasedState to the UI thread. A purchase started from the
 * pay view comes back through handlePurchasesUpdate, every purchase goes through
 * acknowledgePurchase, and a zero acknowledgement result writes two preference flags and notifies
 * the host a second later. The fab swaps in a second client for RestoreListener, which shares
 * prefs, prefsEditor, fab and activity with this fragment.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.business.postermaker.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;

import common.AppConstants;

import y1.a_2;

public class PurchaseFragment extends DialogFragment implements View.OnClickListener {

    public static PurchaseFragment newInstance() {
        return new PurchaseFragment();
    }

    /**
     * Implemented by the host activity; getListener returns it only when the attached activity
     * implements this interface, otherwise both callbacks are dropped.
     */
    public interface PurchaseListener {
        void onPurchaseComplete();

        void onCloseRequested();
    }

    Activity activity;
    RelativeLayout plan1Month, plan3Months, plan6Months, planYear;
    TextView txt1Month, txt3Months, txt6Months, txt1Year;
    LinearLayout payLayout, manageLayout;
    ImageView closeButton;
    TextView payText;
    ExtendedFloatingActionButton fab;
    PreferenceStore prefs;
    Handler handler;
    /**
     * Keyed by each entry's b(); every lookup uses the literal ids "postr_app_one_week" and
     * "poster_app_one_year", so an entry stored under another key is never read.
     */
    Map<String, com.android.billingclient.api.f_2> skuDetailsMap;
    /**
     * Keyed by the first element of each purchase's b() list and rebuilt from scratch on each
     * zero-result query; showPurchasedState acts only while it is non-empty.
     */
    Map<String, Purchase> purchasesMap;
    /**
     * 1 selects "postr_app_one_week" and 2 "poster_app_one_year"; starting at 1 matches
     * showSkuPrices putting the weekly price into payText.
     */
    int selectedPlan = 1;
    private b_2 billingClient;
    /**
     * Shared with RestoreListener, which writes the same two flags through this field.
     */
    SharedPreferences.Editor prefsEditor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this.getActivity();
        // Style 0 with a full-screen no-title theme makes the dialog cover the whole screen.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_in_app_screen, container, false);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client goes through b() and is dropped only when c() returns true.
        if (billingClient != null && billingClient.c()) {
            billingClient.b();
            billingClient = null;
        }
        if (handler != null) {
            // Passing null to removeCallbacksAndMessages clears every pending post, so neither the
            // delayed map refill nor DelayedCallback runs after the fragment is destroyed.
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

    }

    /**
     * Resolved on each call rather than cached, so it returns null once the fragment is detached
     * or when the activity does not implement PurchaseListener; every caller null-checks it.
     */
    PurchaseListener getListener() {
        if (this.getActivity() == null) {
            return null;
        }
        if (this.getActivity() instanceof PurchaseListener)
            return (PurchaseListener) this.getActivity();
        else
            return null;
    }


    /**
     * Called from initialize inside onViewCreated; every later method that touches these views
     * depends on it having run, and every clickable view routes to onClick, which dispatches on
     * the view id.
     */
    private void bindViews(View v) {
        this.plan1Month = v.findViewById(R.id.rl_1_month);
        this.plan3Months = v.findViewById(R.id.rl_3_month);
        this.plan6Months = v.findViewById(R.id.rl_6_month);
        this.planYear = v.findViewById(R.id.rl_1_year);
        this.txt1Month = v.findViewById(R.id.txt1_month);
        this.txt3Months = v.findViewById(R.id.txt3_month);
        this.txt6Months = v.findViewById(R.id.txt6_month);
        this.txt1Year = v.findViewById(R.id.txt1_year);
        this.payLayout = v.findViewById(R.id.rl_pay);
        this.manageLayout = v.findViewById(R.id.rl_manage);
        this.payText = v.findViewById(R.id.txt_pay);
        this.fab = v.findViewById(R.id.fab);
        this.closeButton = v.findViewById(R.id.img_close);
        this.closeButton.setOnClickListener(this);
        this.plan1Month.setOnClickListener(this);
        this.plan3Months.setOnClickListener(this);
        this.plan6Months.setOnClickListener(this);
        this.planYear.setOnClickListener(this);
        this.payLayout.setOnClickListener(this);

        this.fab.setOnClickListener(this);
    }

    /**
     * Acts only when billingClient exists and skuDetailsMap has entries; each price is the a() of
     * the first element of b().a() on the first d() entry. An exception from an empty list or
     * missing element is caught and printed, leaving the texts unchanged.
     */
    private void showSkuPrices() {
        if (billingClient != null) {
            try {
                if (skuDetailsMap != null && skuDetailsMap.size() > 0) {
                    if (skuDetailsMap.get("postr_app_one_week") != null) {
                        String price = ((com.android.billingclient.api.f_2.b_2) ((com.android.billingclient.api.f_2.d_2) skuDetailsMap.get("postr_app_one_week").d().get(0)).b().a().get(0)).a();
                        // The weekly price also goes into payText because selectedPlan starts at
                        // 1.
                        this.txt1Month.setText("" + price);
                        this.payText.setText("" + price);
                    }
                    if (skuDetailsMap.get("poster_app_one_year") != null) {
                        String price = ((com.android.billingclient.api.f_2.b_2) ((com.android.billingclient.api.f_2.d_2) skuDetailsMap.get("poster_app_one_year").d().get(0)).b().a().get(0)).a();
                        this.txt1Year.setText("" + price);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callers then set rounded_button_inapp_1 on the chosen plan, so exactly one looks selected.
     */
    private void resetPlanBackgrounds() {
        this.plan1Month.setBackgroundResource(R.drawable.rounded_button_inapp_2);
        this.plan3Months.setBackgroundResource(R.drawable.rounded_button_inapp_2);
        this.plan6Months.setBackgroundResource(R.drawable.rounded_button_inapp_2);
        this.planYear.setBackgroundResource(R.drawable.rounded_button_inapp_2);
    }

    /**
     * Any value other than 1 maps to the yearly id, e.g. 2 gives "poster_app_one_year" and so
     * would 0.
     */
    private String getSkuId(int selectedPlan) {
        String skuId;
        if (selectedPlan == 1) {
            skuId = "postr_app_one_week";
        } else {
            skuId = "poster_app_one_year";
        }
        return skuId;
    }

    // Marks the owned plan, locks the plan choice and swaps the pay button for a manage link
    void showPurchasedState() {
        // Nothing changes while purchasesMap is empty, so a call before handleQueryPurchases has
        // stored an entry leaves the screen as it is.
        if (this.purchasesMap != null && this.purchasesMap.size() > 0) {
            // The weekly entry wins when both ids are present; with neither, no plan is
            // highlighted but all are still locked and the manage link uses the weekly id.
            int selectedPlan = 1;
            resetPlanBackgrounds();
            if (purchasesMap.get("postr_app_one_week") != null) {
                this.plan1Month.setBackgroundResource(R.drawable.rounded_button_inapp_1);
                selectedPlan = 1;
            } else if (purchasesMap.get("poster_app_one_year") != null) {
                this.planYear.setBackgroundResource(R.drawable.rounded_button_inapp_1);
                selectedPlan = 2;
            }
            this.plan1Month.setEnabled(false);
            this.plan3Months.setEnabled(false);
            this.plan6Months.setEnabled(false);
            this.planYear.setEnabled(false);
            this.payLayout.setVisibility(View.GONE);
            this.manageLayout.setVisibility(View.VISIBLE);
            // Copied into a final local so the click listener keeps the plan chosen here.
            final int selectedPlanId = selectedPlan;
            this.manageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (purchasesMap != null && purchasesMap.size() > 0) {
                        // The store subscriptions page address carries the product id from
                        // getSkuId and this app's package name.
                        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + getSkuId(selectedPlanId) + "&package=" + activity.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Resolving first keeps startActivity from being called with no handler; a
                        // missing or non-exported handler shows a toast instead.
                        ActivityInfo activityInfo = intent.resolveActivityInfo(activity.getPackageManager(), PackageManager.GET_META_DATA);
                        if (activityInfo == null || !activityInfo.exported) {
                            Toast.makeText(activity, activity.getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        } else {
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Must run before the billing client is built, since billing callbacks use the handler and
     * both maps; new Handler() binds to the looper of the thread running onViewCreated.
     */
    private void initialize(View v) {
        this.handler = new Handler();
        this.prefs = new PreferenceStore(this.getContext());
        this.skuDetailsMap = new HashMap();
        this.purchasesMap = new HashMap();
        bindViews(v);
    }


    /**
     * Wraps the given details and the a() of its first d() entry in a one-element list, builds the
     * params and passes them with the activity to billingClient.d(). billingClient is whichever
     * client was built last; after a fab tap that is the one whose builder got ignorePurchases
     * instead of handlePurchasesUpdate.
     */
    void launchPurchaseFlow(com.android.billingclient.api.f_2 skuDetails) {
        ImmutableList params = ImmutableList.of(com.android.billingclient.api.d_2.b_2.a().c(skuDetails).b(((com.android.billingclient.api.f_2.d_2) skuDetails.d().get(0)).a()).a());
        com.android.billingclient.api.d_2 build = com.android.billingclient.api.d_2.a().b(params).a();
        this.billingClient.d(this.activity, build);
    }


    /**
     * Acts only when the result's b() is 0; a null list is skipped, otherwise every entry goes to
     * acknowledgePurchase whatever its state.
     */
    private void handlePurchasesUpdate(com.android.billingclient.api.e_2 billingResult, List purchases) {
        if (billingResult.b() == 0) {
            if (purchases != null) {
                Iterator iterator = purchases.iterator();
                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    this.acknowledgePurchase(purchase);
                }
            }
        }
    }

    /**
     * Builds a_2 params from purchase.d() and hands onAcknowledged as the callback to the current
     * billingClient, so the field must be non-null when this runs.
     */
    void acknowledgePurchase(Purchase purchase) {
        a_2 acknowledgePurchaseParams = a_2.b().b(purchase.d()).a();
        this.billingClient.a(acknowledgePurchaseParams, result -> onAcknowledged(result));
    }

    /**
     * purchasesMap is cleared only on a zero result, so a failed query keeps the previous entries.
     * Purchases with c() equal to 1 are stored, and those with f() false are also acknowledged.
     * The refresh is posted once per stored purchase, e.g. two matching purchases post
     * RefreshRunnable twice.
     */
    private void handleQueryPurchases(com.android.billingclient.api.e_2 billingResult, List purchases) {
        if (billingResult.b() == 0) {
            this.purchasesMap.clear();
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                if (purchase.c() == 1) {
                    this.purchasesMap.put(((String) purchase.b().get(0)), purchase);
                    if (!purchase.f()) {
                        this.acknowledgePurchase(purchase);
                    }

                    if (AppConstants.isActivityAvailable(activity)) {
                        this.activity.runOnUiThread(new RefreshRunnable(this));
                    }
                }
            }
        }
    }

    /**
     * Builder callback for the restore client in initBillingClient; everything reported to it is
     * discarded.
     */
    private static void ignorePurchases(com.android.billingclient.api.e_2 billingResult, List purchases) {
    }

    /**
     * Queries type "subs" and routes the outcome to handleQueryPurchases; started from
     * loadSkuDetails only after the details map is filled.
     */
    private void queryActiveSubscriptions() {
        this.billingClient.g(y1.h_2.a().b("subs").a(), (result, purchases) -> handleQueryPurchases(result,purchases));
    }

    private void onAcknowledged(com.android.billingclient.api.e_2 billingResult) {
        // On a zero result both flags are written through one editor and one apply(); 1000 ms
        // later DelayedCallback notifies the host, unless onDestroy has already cleared the
        // handler.
        if (billingResult.b() == 0) {
            this.prefsEditor = this.prefs.getPreferences().edit();
            this.prefsEditor.putBoolean("isAdsDisabled", true);
            this.prefsEditor.putBoolean("removeWatermark", true);
            this.prefsEditor.apply();
            this.handler.postDelayed(new DelayedCallback(this), 1000L);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialize comes first because the client's callbacks read the handler and maps it
        // creates.
        initialize(view);
        // Updates for this client go to handlePurchasesUpdate; initBillingClient may later replace
        // this reference.
        this.billingClient = b_2.e(this.getContext()).b().c((result, purchases) -> handlePurchasesUpdate(result,purchases)).a();
        this.startConnection();
    }

    public void showSnackbar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    @SuppressLint("SetTextI18n")
    void loadSkuDetails() {
        ImmutableList productList = ImmutableList.of(com.android.billingclient.api.g_2.b_2.a().b("postr_app_one_week").c("subs").a(), com.android.billingclient.api.g_2.b_2.a().b("poster_app_one_year").c("subs").a());
        com.android.billingclient.api.g_2 params = com.android.billingclient.api.g_2.a().b(productList).a();
        this.billingClient.f(params, new y1.e_2() {
            // Stores entries by b() first because showSkuPrices reads the map, then starts the
            // subscription query.
            private void c(List list) {
                for (com.android.billingclient.api.f_2 details : (List<com.android.billingclient.api.f_2>) list) {
                    skuDetailsMap.put(details.b(), details);
                }
                showSkuPrices();
                queryActiveSubscriptions();
            }

            @Override
            public void a(com.android.billingclient.api.e_2 billingResult, List<com.android.billingclient.api.f_2> list) {
                // Between this clear and the posted refill, a plan tap finds an empty map and
                // shows no price, and the pay view launches nothing.
                skuDetailsMap.clear();
                // Fill the map back on the handler's thread
                handler.postDelayed(() -> c(list), 100L);
            }
        });

    }


    void startConnection() {
        // a() with a zero result starts loadSkuDetails; b() calls startConnection again at once,
        // on whatever client the field holds then.
        this.billingClient.h(new y1.d_2() {
            @Override
            public void a(com.android.billingclient.api.e_2 billingResult) {
                if (billingResult.b() == 0) {
                    loadSkuDetails();
                }
            }

            @Override
            public void b() {
                startConnection();
            }
        });
    }

    // Restore: connects a new billing client and checks the existing subscriptions
    void initBillingClient() {
        // The new client's builder gets ignorePurchases, and it replaces billingClient, so later
        // purchase flows and acknowledgements go through it.
        b_2 tempClient = b_2.e(this.getContext()).b().c((result, purchases) -> ignorePurchases(result,purchases)).a();
        this.billingClient = tempClient;

        // RestoreListener gets this client directly, so a later replacement of billingClient does
        // not change which client it queries.
        tempClient.h(new RestoreListener(this, tempClient));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                // The host decides how to close; nothing happens when getListener returns null.
                if (getListener() != null)
                    getListener().onCloseRequested();
                break;
            case R.id.fab:
                initBillingClient();
                break;
            case R.id.rl_1_month:
                resetPlanBackgrounds();
                this.plan1Month.setBackgroundResource(R.drawable.rounded_button_inapp_1);
                // The price shows only once skuDetailsMap has entries; the highlight and
                // selectedPlan change either way.
                if (skuDetailsMap != null && skuDetailsMap.size() > 0) {
                    String price = ((com.android.billingclient.api.f_2.b_2) ((com.android.billingclient.api.f_2.d_2) skuDetailsMap.get("postr_app_one_week").d().get(0)).b().a().get(0)).a();
                    this.payText.setText("" + price);
                }
                selectedPlan = 1;
                break;
            case R.id.rl_1_year:
                resetPlanBackgrounds();
                this.planYear.setBackgroundResource(R.drawable.rounded_button_inapp_1);
                if (skuDetailsMap != null && skuDetailsMap.size() > 0) {
                    String price = ((com.android.billingclient.api.f_2.b_2) ((com.android.billingclient.api.f_2.d_2) skuDetailsMap.get("poster_app_one_year").d().get(0)).b().a().get(0)).a();
                    this.payText.setText("" + price);
                }
                selectedPlan = 2;
                break;
            case R.id.rl_pay:
                // Nothing is launched while skuDetailsMap is empty, e.g. before the posted refill
                // in loadSkuDetails has run.
                if (selectedPlan == 1) {
                    if (skuDetailsMap != null && skuDetailsMap.size() > 0)
                        launchPurchaseFlow(skuDetailsMap.get("postr_app_one_week"));
                } else if (selectedPlan == 2) {
                    if (skuDetailsMap != null && skuDetailsMap.size() > 0)
                        launchPurchaseFlow(skuDetailsMap.get("poster_app_one_year"));
                }
                break;
        }
    }


}
