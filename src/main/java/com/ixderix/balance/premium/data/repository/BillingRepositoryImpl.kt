package com.ixderix.balance.premium.data.repository

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.ixderix.balance.premium.data.model.BillingState
import com.ixderix.balance.premium.domain.repository.BillingRepository
import com.ixderix.balance.snackbar.domain.model.ExceptionResponse
import com.ixderix.balance.snackbar.domain.model.ResponseMessage
import com.ixderix.balance.snackbar.presentation.SnackbarController
import com.ixderix.balance.snackbar.presentation.SnackbarEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Play Billing for the one-time premium product: connects at once, publishes the product's local
 * price, and marks the state purchased once a purchase of it is acknowledged.
 */
class BillingRepositoryImpl(
    private val activity: Activity
) : BillingRepository, PurchasesUpdatedListener {

    private val _billingState = MutableStateFlow(BillingState())
    override val billingState: StateFlow<BillingState> = _billingState.asStateFlow()

    private val scope = MainScope()
    private var premiumProduct: ProductDetails? = null

    private val billingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPremiumProduct()
                } else {
                    // Without Play Store the app stays unpaid; the error shows once a purchase is tried.
                    _billingState.update { it.copy(error = ExceptionResponse(ResponseMessage.BILLING_ERROR)) }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryPremiumProduct() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PREMIUM_PRODUCT_ID)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { result, productDetails ->
            val premium = productDetails.firstOrNull()
            if (result.responseCode == BillingClient.BillingResponseCode.OK && premium != null) {
                premiumProduct = premium
                _billingState.update { it.copy(localPrice = premium.oneTimePurchaseOfferDetails?.formattedPrice) }
            } else {
                _billingState.update { it.copy(error = ExceptionResponse(ResponseMessage.BILLING_ERROR)) }
            }
        }
    }

    override suspend fun makePurchase() {
        val product = premiumProduct ?: return fail()
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build())
            )
            .build()
        if (billingClient.launchBillingFlow(activity, params).responseCode != BillingClient.BillingResponseCode.OK) {
            fail()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases.orEmpty()
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && PREMIUM_PRODUCT_ID in it.products }
                .forEach(::acknowledge)
            BillingClient.BillingResponseCode.USER_CANCELED -> {}
            else -> scope.launch { fail() }
        }
    }

    private fun acknowledge(purchase: Purchase) {
        if (purchase.isAcknowledged) {
            _billingState.update { it.copy(hasPurchased = true, error = null) }
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                _billingState.update { it.copy(hasPurchased = true, error = null) }
            } else {
                scope.launch { fail() }
            }
        }
    }

    private suspend fun fail() {
        val error = ExceptionResponse(ResponseMessage.BILLING_ERROR)
        _billingState.update { it.copy(error = error) }
        SnackbarController.sendEvent(SnackbarEvent(error))
    }

    private companion object {
        const val PREMIUM_PRODUCT_ID = "premium"
    }
}
