/*
 * Holds billing identifiers, with product IDs split into a subscription list (weekly and yearly)
 * and a one-time in-app list (lifetime).
 */
package itech.pdfreader.editor.creator.utils

import java.util.ArrayList

object BillingConstants {
    const val billingKey = "YOUR_BILLING_PUBLIC_KEY"
    const val purchaseKey = "KEY_IS_ALREADY_PURCHASED"

    // Product Keys
    const val subscriptionWeekly = "pdfreader.weekly"
    const val subscriptionYearly = "pdfreader.yearly"
    const val purchaseLifeTime = "pdfreader.lifetime"
    /**
     * These are mutable ArrayLists in a singleton, so an edit made anywhere changes the list every
     * caller sees.
     */
    val subscriptionPackages: ArrayList<String> = arrayListOf(
        subscriptionWeekly,
        subscriptionYearly
    )
    val inAppIds: ArrayList<String> = arrayListOf(
        purchaseLifeTime
    )

}
