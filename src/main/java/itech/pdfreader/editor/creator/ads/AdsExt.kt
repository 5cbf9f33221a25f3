/*
 * Ad helpers that check a stored purchase flag and network state before showing anything.
 * showAdAndGo runs the caller's continuation at once when the user has purchased or no
 * interstitial is loaded. Otherwise it passes the continuation to the InterstitialAdUpdated
 * singleton, first for its listener and then for display. Native ads go through NativeAdsHelper,
 * and a collapsible bottom banner is built inside a given FrameLayout with an adaptive width.
 * updateSubscriptionStatus writes the same flag that every gate here reads.
 */
package itech.pdfreader.editor.creator.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

/**
 * Holds only the most recent banner; each loadCollapsibleBanner call replaces it.
 */
private var adView: AdView? = null
val bannerLogs: String = "banner_ads"


fun Context.isAlreadyPurchased(): Boolean {
    val mDb = TinyDB(this.applicationContext)
    // The same "KEY_PURCHASE" key is written by updateSubscriptionStatus.
    return mDb.getBoolean("KEY_PURCHASE")
}


fun Activity.showAdAndGo(afterAdWork: () -> Unit, isFromSubscription: Boolean = false, adsId: String) {
    if (!isAlreadyPurchased()) {
        // The listener is attached before showing, and both calls receive afterAdWork; every other
        // branch runs afterAdWork immediately, so the caller's next step does not wait when no ad
        // is ready.
        if (isInterstitialLoaded()) {
            setInterstitialListener(afterAdWork, adsId)
            showInterstitial(afterAdWork, isFromSubscription)
        } else {
            afterAdWork()
        }
    }
    else {
        afterAdWork()
    }
}

fun Activity.showInterstitial(afterAdWork: () -> Unit, isFromSubscription : Boolean) {
    InterstitialAdUpdated.getInstance().showInterstitialAdNew(this, isFromSubscription) { afterAdWork() }
}


fun Activity.isInterstitialLoaded(): Boolean {
    // Loaded means the singleton's getInter() currently returns a non-null ad.
    return InterstitialAdUpdated.getInstance().getInter() != null
}



fun Activity.setInterstitialListener(afterAdWork: () -> Unit, adsId : String) {
    InterstitialAdUpdated.getInstance().setListener(this, afterAdWork, adsId)
}



fun Context.loadNativeAd(
    adView: View,
    shimmerViewContainer: ShimmerFrameLayout? = null,
    adsFrame: FrameLayout,
    layoutId: Int,
    adsId: String?
) {
    if (!isAlreadyPurchased()) {
        if (isNetworkConnected()) {
            val nativeAdsHelper = NativeAdsHelper(this)
            nativeAdsHelper.setNativeAd(
                shimmerViewContainer = shimmerViewContainer,
                adsFrame = adsFrame,
                layoutId = layoutId,
                adsId = adsId
            )
        } else {
            // When offline or purchased, no request is made and adView.beGone() is called on the
            // placeholder instead.
            adView.beGone()
        }
    }
    else{
        adView.beGone()
    }
}

fun Context.isNetworkConnected(): Boolean {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
    // A null activeNetworkInfo, meaning no network, yields false.
    return activeNetwork?.isConnected == true
}



fun loadCollapsibleBanner(activity: Activity, view: FrameLayout, bannerId:String?) {
    val context = activity
    // When offline or purchased, the container is hidden and no request is sent.
    if (!context.isNetworkConnected() || context.isAlreadyPurchased()) {
        view.visibility = View.GONE
        return
    }
    Log.d(bannerLogs, "loadAdaptiveBanner : bannerId : $bannerId")

    val extras = Bundle()
    // The AdMob "collapsible" extra set to "bottom" requests a collapsible banner anchored at the
    // bottom.
    extras.putString("collapsible", "bottom")

    // Earlier banners are cleared first, so repeated calls do not stack AdViews in the container.
    view.removeAllViews()
    adView = AdView(context)
    view.addView(adView)

    // A null bannerId leaves the unit id unset.
    bannerId?.let {
        adView?.adUnitId = it
    }

    adView?.setAdSize(adSize(activity, view))

    val adRequest: AdRequest = AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        .build()

    adView?.loadAd(adRequest)
    adView?.adListener = object : AdListener() {

        /**
         * Called when an impression is recorded for an ad.
         */
        override fun onAdImpression() {
            Log.d(bannerLogs, "BannerWithSize : onAdImpression")
            super.onAdImpression()
        }


        /**
         * Called when an ad opens an overlay that covers the screen.
         */
        override fun onAdOpened() {
            Log.d(bannerLogs, "BannerWithSize : onAdOpened")
            super.onAdOpened()
        }

        override fun onAdLoaded() {
            // The container becomes visible only once an ad has loaded, and it is hidden again on
            // failure.
            view.visibility = View.VISIBLE
            Log.d(bannerLogs, "BannerWithSize : onAdLoaded")
            super.onAdLoaded()

        }

        /**
         * Called when an ad request failed.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            view.visibility = View.GONE
            Log.d(bannerLogs, "BannerWithSize : onAdFailedToLoad ${loadAdError.message}")
            super.onAdFailedToLoad(loadAdError)
        }

        /**
         * Called when a click is recorded for an ad.
         */
        override fun onAdClicked() {
            Log.d(bannerLogs, "BannerWithSize : onAdClicked")
            super.onAdClicked()
        }

        /**
         * Called when an ad closes an overlay that covered the screen.
         */
        override fun onAdClosed() {
            Log.d(bannerLogs, "BannerWithSize : onAdClosed")
            super.onAdClosed()
        }
    }
}



private fun adSize(context: Activity, view: ViewGroup): AdSize {
    // Determine the screen width (less decorations) to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    val display: Display = context.windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    val density: Float = outMetrics.density
    // Before layout the view width is 0, so screen width is used instead; for example, 1080 px at
    // density 2.75 gives 392 dp.
    var adWidthPixels = view.width.toFloat()
    if (adWidthPixels == 0f) {
        adWidthPixels = outMetrics.widthPixels.toFloat()
    }
    val adWidth = (adWidthPixels / density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
}


fun updateSubscriptionStatus(context: Context, value: Boolean) {
    val mDb = TinyDB(context)
    // Setting true makes every purchase check in this file skip ads.
    mDb.putBoolean("KEY_PURCHASE", value)
}


fun initMobileAds(
    context: Context
) {
    try {
        // Initialization uses an empty completion callback, and the request configuration is set
        // right after without waiting for it.
        MobileAds.initialize(context.applicationContext) {}
        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(
                listOf(
                    "A95B009103374DD2C46C269860258AC8",
                    "A95B009103374DD2C46C269860258AC8",
                    "F825A22300B1331731B3579287A1668Esdf",
                    "F825A22300B1331731B3579287A1668Efdstest"
                )
            )
            .build()
        MobileAds.setRequestConfiguration(requestConfiguration)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
