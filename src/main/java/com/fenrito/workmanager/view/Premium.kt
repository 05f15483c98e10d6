/*
 * Connects a billing client when the view is created and, once setup reports OK, queries the owned
 * subscriptions to choose which of two panels to show. The buy button asks the store for the
 * chosen product's details and launches its purchase flow with the first offer. The store then
 * reports back through onPurchasesUpdated on this fragment, which acknowledges each purchase and
 * repeats the query so the panels follow the new state. The binding, the billing client and one
 * Snackbar are shared by these callbacks, so the view must exist before any of them runs.
 */
package com.fenrito.workmanager.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.snackbar.Snackbar
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.PremiumBinding
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

/**
 * Subscription screen: shows the active subscription, if the store reports one, or the monthly and
 * yearly choice with the buy button.
 */
@AndroidEntryPoint
class Premium : BaseFragment(), PurchasesUpdatedListener {

    /**
     * Set in onCreateView and read by every billing callback to switch panels and read the radio
     * labels.
     */
    private lateinit var binding: PremiumBinding
    /**
     * Built in onViewCreated; every call goes through ?. so a call made before it is built does
     * nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * Made once with empty text and reused by buySubscription, which sets the error text each time
     * before showing it.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The menu provider is tied to the view lifecycle, so it is registered here and removed
        // when the view is destroyed.
        setMenu()
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = PremiumBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.premium)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "Premium"
        CommonMethod.setFirebaseAnalytics("Premium", "Fragment", context)

        // The listener is this fragment, so results of launchBillingFlow arrive in
        // onPurchasesUpdated; the library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // The connection is asynchronous. Only an OK setup triggers the query; any other code
        // leaves the panels as the layout declares them.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) checkSubscription()
            }

            override fun onBillingServiceDisconnected() {}
        })

        binding.acquistaAbbonamento.setOnClickListener {
            // Any state other than yearly checked, including neither button checked, buys the
            // monthly product.
            val productId = if (binding.annuale.isChecked) Constants.ITEM_YEARLY_SUBSCRIPTION else Constants.ITEM_MONTHLY_SUBSCRIPTION
            buySubscription(productId)
        }
        binding.gestioneAbb.setOnClickListener {
            // Opens the store's subscription page in whichever app handles ACTION_VIEW for that
            // address.
            val viewIntent = Intent()
            viewIntent.action = Intent.ACTION_VIEW
            viewIntent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            startActivity(viewIntent)
        }
    }

    /**
     * Shows the active subscription (monthly or yearly) or, when there is none, the choice to buy.
     */
    private fun checkSubscription() {
        // Only subscription products are queried; one-time products are never looked at here.
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient?.queryPurchasesAsync(params) { billingResult, purchaseList ->
            var attivo: CharSequence? = null
            // A non-OK result leaves attivo null, so an error shows the buy panel just as having
            // no subscription does.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // If both products are owned, the last one met wins. For example, purchases
                // [monthly, yearly] show the yearly label.
                for (purchase in purchaseList) {
                    for (product in purchase.products) {
                        // The radio button's own label is reused as the text of the active
                        // subscription.
                        if (product == Constants.ITEM_MONTHLY_SUBSCRIPTION) attivo = binding.mensile.text
                        if (product == Constants.ITEM_YEARLY_SUBSCRIPTION) attivo = binding.annuale.text
                    }
                }
            }
            if (attivo != null) {
                binding.abbAttivo.text = attivo
                binding.abbonamentoAttivo.visibility = View.VISIBLE
                binding.abbonamentoDaAttivare.visibility = View.GONE
            } else {
                binding.abbonamentoAttivo.visibility = View.GONE
                binding.abbonamentoDaAttivare.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens the store's purchase flow for productId; the result arrives in onPurchasesUpdated.
     */
    private fun buySubscription(productId: String) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // Only the first product returned and its first offer token are used, whatever else the
        // store returns.
        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            val offers = productDetailsList.firstOrNull()?.subscriptionOfferDetails
            // Both checks are needed. An OK result with an empty list makes firstOrNull null, so
            // offers is null and the error Snackbar shows.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !offers.isNullOrEmpty()) {
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailsList[0])
                    .setOfferToken(offers[0].offerToken)
                    .build()
                val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams)).build()
                // The flow needs the hosting activity; its outcome comes back later through
                // onPurchasesUpdated, not here.
                billingClient?.launchBillingFlow(requireActivity(), flowParams)
            } else snackbar!!.setText(R.string.erroregenerico).show()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed flows and a null list are ignored, so the panels stay as they were.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Each purchase is acknowledged by its token, since Play refunds subscriptions
                // that stay unacknowledged.
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) {}
            }
            // Runs right after the acknowledgement requests are sent, without waiting for their
            // results.
            checkSubscription()
        }
    }

    private fun setMenu() {
        // Active only while the view is at least RESUMED.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == android.R.id.home) goToFragment(Home())
                // Returning true consumes every item, not only the up arrow, so no other handler
                // receives them.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
