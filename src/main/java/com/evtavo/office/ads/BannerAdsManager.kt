/*
 * Builds and loads one AdMob banner into a FrameLayout that the caller supplies. loadBanner picks
 * the ad size and request from the adType string. For the adaptive and collapsible types, it asks
 * getAdSize for an anchored adaptive width. The new AdView is placed into the container only when
 * it loads. The optional BannerAdLoadListener is told whether the load succeeded or failed.
 */
package com.evtavo.office.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object BannerAdsManager {
    private val TAG = BannerAdsManager::class.java.name


    /**
     * Converts the container's pixel width to dp for the anchored adaptive size. The context must
     * be an AppCompatActivity, or the cast throws. Before layout the container width is 0, so the
     * full screen width is used instead. For example, 1080 px at density 2.75 is 392.7, which
     * truncates to 392 dp.
     */
    private fun getAdSize(context: Context, container: FrameLayout): AdSize {
        val display = (context as AppCompatActivity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = container.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }


    fun loadBanner(
        context: Activity,
        container: FrameLayout,
        adType: String,
        adUnitId: String,
        listener: BannerAdLoadListener? = null
    ) {
        // The container becomes visible before any ad arrives, so it can show empty until
        // onAdLoaded fills it.
        container.visibility = View.VISIBLE
        val adBanner = AdView(context).apply {
            this.adUnitId = adUnitId
        }

        // Creating  a Ad Request
        val adRequest = when (adType) {
            "adaptive_banner" -> {
                adBanner.adSize = getAdSize(context, container)
                AdRequest.Builder().build()
            }

            "collapsible_banner" -> {
                adBanner.adSize = getAdSize(context, container)
                // The collapsible variant adds an AdMob network extras bundle with "collapsible"
                // set to "bottom". Otherwise it builds the same request as the adaptive case.
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply {
                    putString("collapsible", "bottom")
                }).build()
            }

            else -> {
                // Any other adType string, including an empty one, falls back to the fixed
                // standard banner size.
                adBanner.adSize = AdSize.BANNER
                AdRequest.Builder().build()
            }
        }

        // load adView with this ad request
        Log.d(TAG, "onAdLoaded: banner load request sent")
        adBanner.loadAd(adRequest)
        adBanner.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.d("bannerAd", "onAdFailedToLoad: code:${adError.code} message:${adError.message}")
                // On failure the container's current children are left as they are, and only the
                // listener is told.
                listener?.onAdLoadFailed()

            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d("bannerAd", "onAdLoaded: banner loaded")
                // Existing children are cleared first, so repeated loads into the same container
                // leave only the newest banner.
                container.removeAllViews()
                container.addView(adBanner)
                container.invalidate()
                listener?.onAdLoad(adBanner)
            }
        }
    }
}
