/*
 * Decides at launch whether the app shows ads, then moves on to MainActivity. With a connection, a
 * signed-out user gets ads and leaves straight away. For a signed-in user, a Play Billing
 * connection starts first. Then the user's "informazioni" documents are read from Firestore, and
 * then active subscriptions are queried; the result sets Constants.showAds. The activity is also
 * the billing purchase listener and acknowledges reported purchases. Every navigation goes through
 * goToMainActivity.
 */
package com.fenrito.workmanager.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.ActivitySplashScreenBinding
import com.fenrito.workmanager.model.Informazione
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashScreenActivity : AppCompatActivity(), PurchasesUpdatedListener{

    /**
     * Bound in onCreate before any other work; goToMainActivity reads splashCreen from it.
     */
    private lateinit var binding: ActivitySplashScreenBinding
    private var mAuth: FirebaseAuth?=null
    private var dbFirestore: FirebaseFirestore? = null
    /**
     * Holds the value from the last document in the informazioni snapshot.
     */
    private var timestampRegistrazione: String? = null
    private var billingClient: BillingClient? = null
    /**
     * Starts as false and is overwritten by each Firestore document's devMode, which may be null;
     * null and false both lead to the subscription check.
     */
    private var devMode:Boolean? = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without connectivity only the dialog is shown: no login check, no billing setup and no
        // navigation happen from this method.
        if (CommonMethod.getInternetConnection(this)){
            mAuth = FirebaseAuth.getInstance()
            // Login state is stored globally; only signed-in users go through the billing and
            // Firestore checks.
            Constants.isLOGGED = FirebaseAuth.getInstance().currentUser!=null
            if (Constants.isLOGGED) {
                setupBillingClient()
            } else {
                Constants.showAds=true
                goToMainActivity()
            }
        }else{
            CommonMethod.showDialogInternetAbsent(this,this)
        }

    }

    private fun setupBillingClient() {

        // Passing this activity as listener routes purchase updates to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()


        // Setup is asynchronous; all further work chains off onBillingSetupFinished, and a non-OK
        // result leads to no further step.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Connessione a Google Play riuscita
                    Log.d("IN-APP", "success")
                    mAuth = FirebaseAuth.getInstance()
                    dbFirestore = FirebaseFirestore.getInstance()
                    // Reads utenti/{uid}/informazioni; the non-null assertion relies on onCreate
                    // having confirmed a current user before this path runs.
                    dbFirestore?.collection("utenti")?.document(mAuth?.currentUser!!.uid)?.collection("informazioni")
                        ?.get()
                        ?.addOnSuccessListener { result ->
                            for (document in result) {
                                val informazione = document.toObject(Informazione::class.java)
                                timestampRegistrazione = informazione.timestampRegistrazione
                                devMode = informazione.devMode
                            }
                            if (devMode==null || devMode==false) {
                                var purchase1: Purchase? = null
                                var purchase2: Purchase? = null
                                val queryPurchaseParams = QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                                // Only subscription-type purchases are returned; the callback runs
                                // later, so navigation waits for it.
                                billingClient!!.queryPurchasesAsync(queryPurchaseParams) { billingResult, purchaseList ->
                                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                        // Verifica se l'utente ha un abbonamento valido
                                        if (purchaseList.isNotEmpty()) {
                                            for (purchase in purchaseList) {
                                                // A purchase can list several product ids; each
                                                // matching id fills its own slot, and a later match
                                                // replaces an earlier one.
                                                for (product in purchase.products) {
                                                    if (product == "monthly_subscription") {
                                                        purchase1 = purchase
                                                    }
                                                    if (product == "yearly_subscription") {
                                                        purchase2 = purchase
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Example: a list holding only yearly_subscription sets
                                    // purchase2, so showAds becomes false; a non-OK result or an
                                    // empty list leaves both null, so ads are shown.
                                    Constants.showAds = purchase1 == null && purchase2 == null
                                    goToMainActivity()
                                }
                            } else {
                                // Dev mode skips the Play query entirely and hides ads.
                                Constants.showAds=false
                                goToMainActivity()
                            }
                        }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Gestisci la disconnessione del servizio di fatturazione
                Log.d("IN-APP", "failure")
            }


        })
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Only an OK result with a non-null list leads to acknowledgement, one call per purchase
        // token; other results are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                val purchaseToken = purchase.purchaseToken
                acknowledgePurchase(purchaseToken)
            }
        }
    }

    private fun acknowledgePurchase(purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient?.acknowledgePurchase(acknowledgePurchaseParams) {
        }
    }


    internal fun goToMainActivity(){
        binding.splashCreen.alpha= 1f
        // The splash view is reset to fully opaque and fades out over 2000 ms. Only when the fade
        // ends is MainActivity started with a fade transition. This activity is then finished, so
        // it is not left behind MainActivity.
        binding.splashCreen.animate().setDuration(2000).alpha(0f).withEndAction {
            val main = Intent(this@SplashScreenActivity, MainActivity::class.java)
            startActivity(main)
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        }
    }
}
