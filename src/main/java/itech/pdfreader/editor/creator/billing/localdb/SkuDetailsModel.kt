package itech.pdfreader.editor.creator.billing.localdb

/**
 * One product as the store reports it. canPurchase is false once the user owns the product.
 */
data class SkuDetailsModel(
    val sku: String,
    val canPurchase: Boolean,
    val price: String,
    val freeTrialPeriod: String
)
