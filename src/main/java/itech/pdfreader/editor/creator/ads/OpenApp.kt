/*
 * Shows a full-screen app-open ad each time the whole app process comes back to the foreground,
 * and keeps one ad preloaded for the next time. The constructor registers for activity callbacks,
 * which track the latest started or resumed activity, and for process ON_START, which runs
 * showAdIfAvailable. A show needs an ad to be cached, several shared companion flags to allow it,
 * a suitable current activity and no purchase. A loading dialog covers the gap before the ad
 * appears. Dismissing the ad clears it and starts fetchAd again, so the cycle repeats.
 */
package itech.pdfreader.editor.creator.ads

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import itech.pdfreader.editor.creator.MyApp
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ui.StartActivity
import itech.pdfreader.editor.creator.ui.Subscription2Activity

class OpenApp(private val globalClass: MyApp) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    private var currentActivity: Activity? = null
    private var appOpenAd: AppOpenAd? = null
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    private var myApplication: MyApp = globalClass
    private var appOpenLoading: AppOpenLoading? = null

    init {
        myApplication = globalClass
        // AD_UNIT_ID is lateinit in the companion, so fetchAd throws
        // UninitializedPropertyAccessException if it runs before any OpenApp has been constructed.
        AD_UNIT_ID = globalClass.getString(R.string.ad_app_opn_resume)
        myApplication.registerActivityLifecycleCallbacks(this)
        // ProcessLifecycleOwner reports ON_START once when the first activity starts after the
        // whole app was in the background, not on every switch between activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            showAdIfAvailable()
        } else {
            showAdIfAvailable()
        }

        Log.d(LOG_TAG, "onStart")
    }

    private fun showAdIfAvailable() {
        // When remote config turns ads off, this returns before fetchAd, so nothing is loaded
        // either.
        if (!isRemoteConfig) {
            Log.d(LOG_TAG, "remote is false")
            return
        }
        // isShowingAd reads as "no ad on screen": it drops to false in onAdShowedFullScreenContent
        // and returns to true on dismiss, which blocks a second show while one is open.
        if (isShowingAd && isAdAvailable() && !isInterstitialShown) {
            // The ad is never shown over StartActivity or Subscription2Activity, or to users who
            // have already purchased; in those cases execution falls through to fetchAd below.
            if (currentActivity !is StartActivity && currentActivity !is Subscription2Activity && !globalClass.isAlreadyPurchased()
            ) {
                Log.d(LOG_TAG, "Will show ad.")

                val fullScreenCallback: FullScreenContentCallback =
                    object : FullScreenContentCallback() {

                        override fun onAdDismissedFullScreenContent() {
                            Log.d("opeennnnn", "onAdDismissedFullScreenContent: add dismissed")
                            // Clearing the ad before fetchAd matters, because fetchAd returns
                            // early while an ad is still cached.
                            appOpenAd = null
                            isShowingAd = true
                            loadingDialogue = false
                            fetchAd()
                            if (appOpenLoading != null && appOpenLoading!!.isShowing) {
                                appOpenLoading?.dismiss()
                            }
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            appOpenAd = null
                            loadingDialogue = false
                            Log.d("opeennnnn", "onAdFailedToShowFullScreenContent: add Failed")
                            if (appOpenLoading != null && appOpenLoading!!.isShowing) {
                                appOpenLoading?.dismiss()
                            }
                            super.onAdFailedToShowFullScreenContent(adError)
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d("opeennnnn", "onAdShowedFullScreenContent: add showww ")
                            isShowingAd = false
                        }
                    }

                // The callback is attached before show so that dismissal and failure reach the
                // handlers above.
                appOpenAd?.fullScreenContentCallback = fullScreenCallback
                currentActivity?.let {
                    // showLoading sets loadingDialogue to true, so later "Can not show" paths
                    // leave this dialog for the ad callbacks to close.
                    showLoading()
                    appOpenAd?.show(it)
                }
                return
            } else {
                // The dialog is only closed here when no ad show is in progress, that is, when
                // loadingDialogue is false.
                if (!loadingDialogue) {
                    Log.d(LOG_TAG, "Can not show ad.")
                    if (appOpenLoading != null && appOpenLoading!!.isShowing) {
                        appOpenLoading?.dismiss()
                    }
                }
            }

            // This only starts a load when no ad is cached and none is already loading.
            fetchAd()
        } else {
            if (!loadingDialogue) {
                Log.d(LOG_TAG, "Can not show ad.")
                if (appOpenLoading != null && appOpenLoading!!.isShowing) {
                    appOpenLoading?.dismiss()
                }
            }
            fetchAd()
        }

    }

    /**
     * A fresh dialog is built each time and replaces the previous reference; nothing is shown if
     * there is no activity or it is finishing.
     */
    private fun showLoading() {
        if (currentActivity != null && !currentActivity!!.isFinishing) {
            appOpenLoading = AppOpenLoading(currentActivity!!)
            appOpenLoading!!.show()
            loadingDialogue = true
        }
    }

    fun fetchAd() {
        // Both flags are shared state, so overlapping calls, such as from dismissal and from
        // onStart, start at most one load at a time.
        if (isAdAvailable() || isAdBeingLoaded) {
            return
        }
        isAdBeingLoaded = true
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d("opeennnnn", "onAdLoaded: Open Add Loaded")

                // Called when an app open ad has loaded.
                isAdBeingLoaded = false
                appOpenAd = ad
                if (appOpenLoading != null && appOpenLoading!!.isShowing) {
                    appOpenLoading?.dismiss()
                }
            }

            // Resetting isAdBeingLoaded on failure lets the next fetchAd call try again.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Called when an app open ad has failed to load.
                isAdBeingLoaded = false
                if (appOpenLoading != null && appOpenLoading!!.isShowing) {
                    appOpenLoading?.dismiss()
                }
                super.onAdFailedToLoad(loadAdError)
            }
        }
        val request = getAdRequest()
        // The ad is requested for portrait orientation and loaded with the application context, so
        // loading does not depend on an activity.
        AppOpenAd.load(
            myApplication, AD_UNIT_ID, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback
        )
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * An ad counts as available from onAdLoaded until it is dismissed or fails to show.
     */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Any destroyed activity clears the reference, so showAdIfAvailable and showLoading see no
     * activity until another one starts or resumes.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    /**
     * Both start and resume update the reference, so it follows the most recently shown activity.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }


    /**
     * These flags are static, so they are shared by every OpenApp instance; ShowAdAfterPremium
     * writes isInterstitialShown through checkInterAdShown.
     */
    companion object {
        private lateinit var AD_UNIT_ID: String
        private const val LOG_TAG = "AppOpenManager"
        var isShowingAd: Boolean = true
        var isAdBeingLoaded: Boolean = false
        var isInterstitialShown: Boolean = false
        /**
         * True from showLoading until the ad is dismissed or fails to show.
         */
        var loadingDialogue: Boolean = false
        var isRemoteConfig: Boolean = true
    }


}
