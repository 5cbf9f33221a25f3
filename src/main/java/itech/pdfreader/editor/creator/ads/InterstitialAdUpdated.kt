/*
 * Loads and shows full-screen interstitial ads, keeping at most one loaded ad per instance.
 * Outside the subscription case, it spaces shows at least 30 seconds apart. loadInterstitialAd
 * fills mInterstitialAd and retries on failure or when offline. setListener attaches callbacks to
 * that ad, and showInterstitialAdNew either shows the ad or runs the caller's work at once. After
 * a show, the callbacks clear the ad, start loading the next one and run the work passed to
 * setListener. The companion holds a shared instance, plus a failure count and a last show time
 * that all instances share.
 */
package itech.pdfreader.editor.creator.ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

open class InterstitialAdUpdated {
    companion object {
        /**
         * Counts load failures across all loads and instances. A failure retries only while the
         * count is below 3: the first and second failures retry, and the third does not.
         */
        var count = 0

        @Volatile
        private var instance: InterstitialAdUpdated? = null
        /**
         * The volatile read skips the lock once the instance exists. The second check inside the
         * lock stops two threads from each creating an instance.
         */
        fun getInstance(): InterstitialAdUpdated {
            return instance ?: synchronized(this) {
                instance ?: InterstitialAdUpdated().also { instance = it }
            }
        }

        private const val AD_INTERVAL = 30000 // 30 seconds
        private var lastAdShownTime: Long = 0
    }

    var mInterstitialAd: InterstitialAd? = null
    var TAG = "interstitial_ads"
    fun loadInterstitialAd(context: Context, adsId: String) {
        Log.e(TAG, "$TAG adsId is:: $adsId")
        // An already loaded ad is kept, not replaced. After a show, the callbacks set it to null
        // so that the next load can go ahead.
        if (mInterstitialAd != null) {
            Log.e(TAG, "$TAG Ads is already loaded")
            return
        }

        if (!context.isNetworkConnected()) {
            Log.e(TAG, "$TAG No internet connection, retrying in a few seconds.")
            retryAdLoading(context, adsId)
            return
        }

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context,
            adsId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    count++
                    if (count < 3) {
                        if (context.isNetworkConnected()) {
                            loadInterstitialAd(context, adsId) // Retry loading
                        } else {
                            Log.e(TAG, "$TAG No internet during retry, scheduling another attempt.")
                            retryAdLoading(context, adsId)
                        }
                    }
                    OpenApp.isInterstitialShown = false
                    Log.e(TAG, "$TAG onAdFailedToLoad ")
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                    Log.d(TAG, "$TAG onAdLoaded : $adsId")
                }
            })
    }

    fun retryAdLoading(context: Context, adsId: String) {
        val handler = android.os.Handler(Looper.getMainLooper())
        // Checks the network every 5 seconds on the main thread, rescheduling itself until the
        // network is back, then loads.
        handler.postDelayed({
            if (context.isNetworkConnected()) {
                loadInterstitialAd(context, adsId)
            } else {
                Log.e(TAG, "$TAG Still no internet, not retrying yet.")
                retryAdLoading(context, adsId)
            }
        }, 5000) // Retry every 5 seconds

    }


    fun showInterstitialAdNew(
        activity: Activity,
        isFromSubscription: Boolean = false,
        afterAdWork: () -> Unit
    ) {
        // Subscription shows skip the gap. Otherwise, last shown at 100000 ms and now 120000 ms
        // gives 20000 < 30000, so afterAdWork runs at once without an ad, as it does when no ad is
        // loaded.
        val currentTime = System.currentTimeMillis()
        // Neither show branch calls afterAdWork; it runs from the callbacks set by setListener. So
        // setListener must be called on the current ad first, or the work does not run after the
        // ad closes.
        if (mInterstitialAd != null && isFromSubscription) {
            mInterstitialAd?.show(activity)
            lastAdShownTime = currentTime
        } else if (mInterstitialAd != null && currentTime - lastAdShownTime >= AD_INTERVAL) {
            mInterstitialAd?.show(activity)
            lastAdShownTime = currentTime
        } else {
            afterAdWork()
            Log.e(TAG, "Ad was shown less than 30 seconds ago.")
        }
    }

    fun setListener(context: Context, afterAdWork: () -> Unit, adsId: String) {
        // Attaches callbacks only to the ad loaded now, and does nothing if none is loaded. It
        // must therefore be called again for each newly loaded ad.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                ShowAdAfterPremium.getInstance().checkInterAdShown(false)
                OpenApp.isInterstitialShown = false
                loadInterstitialAd(context, adsId)
                afterAdWork()
                Log.e(TAG, "$TAG onAdDismissedFullScreenContent")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                ShowAdAfterPremium.getInstance().checkInterAdShown(false)
                super.onAdFailedToShowFullScreenContent(adError)
                OpenApp.isInterstitialShown = false
                // The ad that failed is dropped and a fresh one loads, as after a dismiss.
                mInterstitialAd = null
                loadInterstitialAd(context, adsId)
                afterAdWork()
                Log.e(TAG, "$TAG onAdFailedToShowFullScreenContent " + adError.message)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                ShowAdAfterPremium.getInstance().checkInterAdShown(true)
                // Clearing the ad here lets the load started on dismiss get past the
                // already-loaded guard, and stops the same ad from being shown twice.
                mInterstitialAd = null
                OpenApp.isInterstitialShown = true
                Log.e(TAG, "$TAG onAdShowedFullScreenContent ")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                ShowAdAfterPremium.getInstance().checkInterAdShown(true)
                OpenApp.isInterstitialShown = true
            }
        }
    }

    /**
     * Returns null when nothing is loaded or the last ad has already been shown.
     */
    fun getInter(): InterstitialAd? {
        return mInterstitialAd
    }
}
