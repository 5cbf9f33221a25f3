/*
 * Fills a placeholder frame with a native ad and keeps the surrounding views in step with the
 * load. setNativeAd either hides everything at once when no ad unit is given, or starts a shimmer
 * and an AdLoader request; the loaded callback inflates the ad layout, fills it through
 * populateNativeAdView and swaps it into the frame, while the failure callback hides the same
 * views as the no-unit path. adArea finds the outer container to hide by walking up the view tree.
 */
package itech.pdfreader.editor.creator.ads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.utils.GlobalConstants

/**
 * Loads one native ad into adsFrame, inflating layoutId (a NativeAdView) for it. The shimmer runs
 * while the ad loads; without an ad the shimmer, the frame and the screen's ad area around them
 * (the nativeAdsLayout that holds them) are hidden.
 */
class NativeAdsHelper(private val context: Context) {
    private val TAG = "native_ads"

    fun setNativeAd(
        shimmerViewContainer: ShimmerFrameLayout?,
        adsFrame: FrameLayout,
        layoutId: Int,
        adsId: String?
    ) {
        // A null unit ID makes no request; the views collapse exactly as on a failed load.
        if (adsId == null) {
            shimmerViewContainer?.stopShimmer()
            shimmerViewContainer?.visibility = View.GONE
            adsFrame.visibility = View.GONE
            adArea(adsFrame)?.visibility = View.GONE
            return
        }
        shimmerViewContainer?.visibility = View.VISIBLE
        shimmerViewContainer?.startShimmer()
        // Each call builds a new loader, so a second call on the same frame starts a second
        // request.
        val adLoader = AdLoader.Builder(context, adsId)
            .forNativeAd { nativeAd ->
                Log.d(TAG, "onNativeAdLoaded: $adsId")
                // Inflated without a parent, so it takes its layout params only when added to
                // adsFrame.
                val adView = LayoutInflater.from(context).inflate(layoutId, null) as NativeAdView
                populateNativeAdView(nativeAd, adView)
                shimmerViewContainer?.stopShimmer()
                shimmerViewContainer?.visibility = View.GONE
                // Earlier children are cleared first, so a reload replaces the previous ad instead
                // of stacking beside it.
                adsFrame.removeAllViews()
                adsFrame.addView(adView)
                adsFrame.visibility = View.VISIBLE
                // Runs the app-wide hook only if one was set; null skips it.
                GlobalConstants.NativeAdSplashShown?.invoke()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                    shimmerViewContainer?.stopShimmer()
                    shimmerViewContainer?.visibility = View.GONE
                    adsFrame.visibility = View.GONE
                    adArea(adsFrame)?.visibility = View.GONE
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /** The screen's ad area (nativeAdsLayout) that holds adsFrame, if it has one. */
    private fun adArea(adsFrame: View): View? {
        // Walks up from the frame, e.g. a frame inside a card inside nativeAdsLayout matches on
        // the second step; reaching a parent that is not a View ends the search with null.
        var parent = adsFrame.parent
        while (parent is View) {
            if (parent.id == R.id.nativeAdsLayout) return parent
            parent = parent.parent
        }
        return null
    }

    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Asset views are registered before setNativeAd so the SDK binds these views when the ad
        // is attached.
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        (adView.headlineView as? TextView)?.text = nativeAd.headline
        (adView.bodyView as? TextView)?.text = nativeAd.body
        (adView.callToActionView as? Button)?.text = nativeAd.callToAction
        // A missing or differently typed view leaves its text unset through the safe casts above,
        // but the ad is still attached.
        adView.setNativeAd(nativeAd)
    }
}
