/*
 * Loads a banner ad into a container view and works out an adaptive banner size from the screen
 * width. loadBanner shows the container and a shimmer placeholder, then starts the request. Once
 * the listener reports a loaded ad, it swaps the ad view into the container. getAdSize gives a
 * size that callers can pass in place of the fixed default.
 */
package itech.pdfreader.editor.creator.ads

import android.content.Context
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAds(private val context: Context) {
    /**
     * The width in dp is the pixel width divided by the density, truncated. For example, 1080 px
     * at density 2.75 gives 392.7, so the width is 392.
     */
    fun getAdSize(context: Context): AdSize {
        val outMetrics = context.resources.displayMetrics
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    fun loadBanner(
        id: String,
        frameView: FrameLayout,
        bannerAdSize: AdSize = AdSize.BANNER,
        shimmerFrameLayout: ShimmerFrameLayout
    ) {
        val adView = AdView(context)
        frameView.beVisible()
        shimmerFrameLayout.beVisible()
        shimmerFrameLayout.startShimmer()
        adView.adUnitId = id
        adView.setAdSize(bannerAdSize)
        val adRequest: AdRequest = AdRequest.Builder().build()
        // Start loading the ad in the background.
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Clearing the container first means that, if it is reused, it holds only this
                // banner.
                frameView.removeAllViews()
                frameView.addView(adView)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)

            }
        }
    }
}
