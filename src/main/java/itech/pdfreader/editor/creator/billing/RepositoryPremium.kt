/*
 * Keeps a small cache of the store's subscription details and of which products the user owns, and
 * turns both into a list of SkuDetailsModel for observers. Setup runs as a chain: the constructor
 * connects, a successful connection queries existing purchases, and the details query follows, so
 * the first list already shows ownership. Later purchases arrive through onPurchasesUpdated and
 * republish the list; skuDetails is the lock for both shared collections.
 */
package itech.pdfreader.editor.creator.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import itech.pdfreader.editor.creator.billing.localdb.SkuDetailsModel

/**
 * Talks to Play Billing. The subscription list holds what the store reports: a product counts as
 * owned only when the store returns a purchased Purchase for it, so without a store it stays
 * purchasable.
 */
class RepositoryPremium(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * The only product queried; an ID added here joins every details query and every published
     * list.
     */
    private val subSkus = listOf("sku_weeklysub_pdf")
    private val skuDetails = HashMap<String, SkuDetails>()
    /**
     * Only grows within one repository; nothing here removes an ID once it is marked owned.
     */
    private val ownedSkus = HashSet<String>()
    private val _subSkuDetailsModelListLiveData = MutableLiveData<List<SkuDetailsModel>>()
    val subSkuDetailsModelListLiveData: LiveData<List<SkuDetailsModel>> = _subSkuDetailsModelListLiveData

    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("RepositoryPremium", "onBillingSetupFinished: ${billingResult.responseCode}")
        // On a failed connection nothing is queried and no list is published.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) handlePurchases(purchases)
            // Called whatever the purchase query returned, so prices still load when ownership is
            // unknown.
            querySkuDetails()
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d("RepositoryPremium", "onBillingServiceDisconnected")
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(subSkus)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { result, detailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && detailsList != null) {
                synchronized(skuDetails) {
                    // Keyed by product ID, so a repeated answer replaces the earlier entry instead
                    // of adding one.
                    detailsList.forEach { skuDetails[it.sku] = it }
                }
                publish()
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled or failed purchase changes nothing and publishes nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases)
            publish()
        }
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // Pending purchases are skipped, so a pending product still reads as purchasable.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            synchronized(skuDetails) { ownedSkus.addAll(purchase.skus) }
            // Acknowledgement is sent for each unacknowledged purchase seen; its result is only
            // logged.
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(params) {
                    Log.d("RepositoryPremium", "acknowledgePurchase: ${it.responseCode}")
                }
            }
        }
    }

    private fun publish() {
        val list = synchronized(skuDetails) {
            skuDetails.values.map {
                // For example, with sku_weeklysub_pdf in ownedSkus its model gets canPurchase
                // false; only products whose details have arrived appear, so a publish before
                // details load posts an empty list.
                SkuDetailsModel(it.sku, !ownedSkus.contains(it.sku), it.price, it.freeTrialPeriod)
            }
        }
        // postValue allows publishing from billing callback threads; observers get only the latest
        // posted list.
        _subSkuDetailsModelListLiveData.postValue(list)
    }

    fun getBySkuId(sku: String): SkuDetailsModel? {
        // Reads the last value the LiveData delivered, so it returns null before the first list
        // lands or for an ID not in it.
        return subSkuDetailsModelListLiveData.value?.firstOrNull { it.sku == sku }
    }

    /**
     * Starts the store's purchase screen; the result comes back through onPurchasesUpdated.
     */
    fun makePurchase(activity: Activity, skuDetailsModel: SkuDetailsModel) {
        // Does nothing when details for that ID have not been fetched.
        val details = synchronized(skuDetails) { skuDetails[skuDetailsModel.sku] } ?: return
        val params = BillingFlowParams.newBuilder().setSkuDetails(details).build()
        billingClient.launchBillingFlow(activity, params)
    }
}
