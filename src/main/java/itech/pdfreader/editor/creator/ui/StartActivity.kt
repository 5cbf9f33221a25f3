/*
 * Runs the splash screen: a progress animation plays while a consent request runs, then the screen
 * either reveals a start button or moves straight on to the next screen. onCreate starts the
 * consent request, the purchase watcher and the animation listener, in that order. The consent
 * callbacks set consentAnswered and, where allowed, start the ads SDK and the remote-config
 * observer, which loads splash ads and sets showStartButton. Each time the animation ends, the
 * listener replays it until consent has an answer, then uses showStartButton to choose between the
 * button and showStartButton(), which routes by purchase state, chosen language and tutorial
 * progress. Two top-level variables keep the animation progress and button state across instances
 * of the activity.
 */
package itech.pdfreader.editor.creator.ui

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.evtavo.office.ads.SharedPreferenceData
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.InterstitialAdUpdated
import itech.pdfreader.editor.creator.ads.OpenApp
import itech.pdfreader.editor.creator.ads.ShowAdAfterPremium
import itech.pdfreader.editor.creator.ads.TinyDB
import itech.pdfreader.editor.creator.ads.beGone
import itech.pdfreader.editor.creator.ads.isAlreadyPurchased
import itech.pdfreader.editor.creator.ads.isNetworkConnected
import itech.pdfreader.editor.creator.ads.loadNativeAd
import itech.pdfreader.editor.creator.ads.showAdAndGo
import itech.pdfreader.editor.creator.billing.ViewModelPremium
import itech.pdfreader.editor.creator.billing.localdb.SkuDetailsModel
import itech.pdfreader.editor.creator.databinding.AperoStyleSplashBinding
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.delayClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

class StartActivity : BaseActivity() {
    /**
     * Assigned in getContsentForm, which onCreate calls before getStarted, so the animation
     * listener can always read it.
     */
    internal lateinit var consentInformation: ConsentInformation
    // Set once the consent request has answered, whether or not ads may be requested.
    private var consentAnswered = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read from the fromDocumentViewer extra at the end of onCreate; when true, onCreate hands off
     * to PdfActivity, and showStartButton opens neither the tutorial nor the subscription screen.
     */
    internal var fromDocViewer:Boolean = false

    var isPurchased: Boolean = false
    /**
     * Driven by the show_start_button remote value: 1 sets it, 0 clears it, and any other value
     * keeps the last one. When the animation finishes it decides between revealing letsStart and
     * navigating at once; it stays false if remote config is never observed.
     */
    var showStartButton: Boolean = false
    private val bindingBefore: AperoStyleSplashBinding by lazy {
        AperoStyleSplashBinding.inflate(layoutInflater)
    }
    private val TAG = StartActivity::class.java.name
    /**
     * Guards MobileAds.initialize so it runs at most once per activity instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Taken from the filePath extra, empty when absent, and passed on to PdfActivity.
     */
    private var filePath: String=""
    private val remoteConfigViewModel: RemoteViewModel by viewModel()
    private val billingViewModel: ViewModelPremium by lazy {
        ViewModelProvider(this)[ViewModelPremium::class.java]
    }

    override fun onStart() {
        super.onStart()
        setLocale()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new splash shows its progress again, also when the process lived on from an earlier start.
        buttonVisibilty = false
        setContentView(bindingBefore.root)
        Log.d("showState", "onCreate: what the hell ")
        filePath = intent.getStringExtra("filePath") ?: ""
        bindingBefore.splashProgress.playAnimation()

        val adContainerView = bindingBefore.nativeAdsLayout

        // Hides the native ad slot up front, before any remote config arrives, when the device is
        // offline or the user has already purchased.
        if (!this.isNetworkConnected() || this.isAlreadyPurchased()){
            adContainerView.beGone()
        }

        allRestrictedClass()
        // Order matters: getContsentForm assigns consentInformation, which the listener added by
        // getStarted reads when the animation ends.
        getContsentForm()
        initPremium()

        getStarted()

        bindingBefore.letsStart.setOnClickListener {
            it.delayClickable()
            val remoteConfig = remoteConfigViewModel.getRemoteConfig(this@StartActivity)
            // A null config takes the else branch, so navigation happens without an interstitial.
            if (remoteConfig?.ad_interstitial_splash?.value == 1) {

                 this@StartActivity.showAdAndGo({ showStartButton() }, false, getString(R.string.ad_interstitial_all))

            } else {
                showStartButton()
            }
        }
        FirebaseAnalytics.getInstance(this).logEvent("splash_scr", null)
        fromDocViewer = intent?.getBooleanExtra("fromDocumentViewer", false)?:false
        Log.d("dobaraString", "onCreate: $fromDocViewer ")
        // Skips the splash: PdfActivity receives the same filePath and this activity finishes,
        // although the consent request and animation listener above have already been started.
        if (fromDocViewer) {
            val intent = Intent(this, PdfActivity::class.java)
            intent.putExtra("filePath", filePath)
            startActivity(intent)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Saved to a top-level variable so the next onResume, even in a new instance, restores the
        // same point.
        savedAnimationProgress = bindingBefore.splashProgress.progress
        Log.d("showState", "onPause: $savedAnimationProgress ")
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume. Cancelling the animation goes into onAnimationCancel, which moves
        // on without waiting for consent, and progress 1f leaves the bar full.
        GlobalConstants.NativeAdSplashShown = {
            Log.d("nativeeeShowwncall", "onResume: native shown call back")
            bindingBefore.splashProgress.cancelAnimation()
            bindingBefore.splashProgress.progress = 1f
        }
        Log.d("showState", "onResume: $savedAnimationProgress ")
        bindingBefore.splashProgress.progress = savedAnimationProgress

        // Once the start button has been revealed, the progress stays hidden after returning to
        // this screen.
        if (buttonVisibilty == true)
            bindingBefore.splashProgress.visibility = View.GONE
        else
            bindingBefore.splashProgress.visibility = View.VISIBLE
    }

    /**
     * Purchased users go through showAdAndGo to MainActivityNew, and this activity is not
     * finished. For others, no saved language opens AppLanguagesActivity, a language plus
     * fromDocViewer does nothing, a pending tutorial opens TutorialActivityNew, and otherwise
     * Subscription2Activity opens; the last two finish the splash.
     */
    fun showStartButton() {
        if (this.isAlreadyPurchased()) {

            this.showAdAndGo({
                Intent(this, MainActivityNew::class.java).apply {
                    putExtra("fromMain", false)
                    startActivity(this)

                }
            }, false, getString(R.string.ad_interstitial_all))
        } else {
            // Used only in the final branch; the other branches shadow it with their own intent.
            val intent = Intent(this, Subscription2Activity::class.java)
            // The tutorial flag is read on the IO dispatcher, then work switches back to Main
            // before the language lookup and startActivity.
            CoroutineScope(Dispatchers.IO).launch {
                val tutorialCompleted = prefManager.isTutorialCompleted()
                withContext(Dispatchers.Main) {
                    prefManager.getSelectedLanguage {
                        if (it == null) {
                            val intent = Intent(this@StartActivity, AppLanguagesActivity::class.java)
                            intent.putExtra("fromSplash", false)
                            intent.putExtra("fromDocumentViewer", fromDocViewer)
                            this@StartActivity.startActivity(intent)
                        } else {
                            if (fromDocViewer){
                                Log.d("fromOutside", "showStartButton: ")
                            }
                            else
                            {
                                if (!tutorialCompleted) {
                                    val intent =
                                        Intent(this@StartActivity, TutorialActivityNew::class.java)
                                    intent.putExtra("fromSplash", false)
                                    this@StartActivity.startActivity(intent)
                                    this@StartActivity.finish()
                                } else {
                                    // navigate to the subscription screen
                                    intent.putExtra("fromMain", false)
                                    startActivity(intent)
                                    this@StartActivity.finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun backPressed() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so back leaves the stack instead of returning to a caller.
        finishAffinity()
    }

    override fun onDestroy() {

        super.onDestroy()
        countDownTimer?.cancel()
    }

    private fun getContsentForm() {

        // The shimmer placeholder is shown and the real ad frame hidden while consent and the ad
        // load are pending.
        bindingBefore.includedAdsLayout.shimmerFrame.visibility = View.VISIBLE
        bindingBefore.includedAdsLayout.shimmerFrame.startShimmer()
        bindingBefore.includedAdsLayout.adsFrame.visibility = View.GONE

        // Create ConsentRequestParameters and set tag for under age of consent.
        //false means users are not under age of consent.

        val debugSettings = ConsentDebugSettings.Builder(this@StartActivity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId(getMD5HashedDeviceId(this@StartActivity))
            .build()

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)

            .build()


        consentInformation = UserMessagingPlatform.getConsentInformation(this@StartActivity)
        // On success the form is shown only if required. Its callback then gets a null error, so
        // the warning logs "null: null" in that case.
        consentInformation.requestConsentInfoUpdate(
            this@StartActivity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this@StartActivity
                ) { loadAndShowError ->
                    Log.w(
                        TAG,
                        String.format(
                            "%s: %s",
                            loadAndShowError?.errorCode,
                            loadAndShowError?.message
                        )
                    )
                    Log.d("consentForm", "getContsentForm: ")
                    consentAnswered = true
                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        Log.d("consentForm", "getContsentForm: if condition call ")
                        // Remote config is observed only when ads are allowed. Otherwise
                        // showStartButton keeps false, no splash ads are requested, and the
                        // animation end navigates straight on.
                        initializeMobileAdsSdk()
                        initAdsRemoteConfig()
                    } else {
                        Log.d("consentForm", "getContsentForm: else condition call ")
                    }
                }
            },
            { requestConsentError ->
                consentAnswered = true
                // A failed request still loads remote config, but the ads SDK is not initialized
                // on this path.
                initAdsRemoteConfig()
                Log.d(
                    "consentForm",
                    "getContsentForm: else condition call " + requestConsentError.errorCode + " And " + requestConsentError.message + " "
                )
                Log.w(
                    "TAG",
                    String.format(
                        "%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )
                // Consent gathering failed.
            })

    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value: the first call sees false and continues, and every
        // later call returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this@StartActivity)

    }

    /**
     * Returns the ANDROID_ID hashed with MD5 as uppercase hex, or an empty string when the id is
     * null.
     */
    private fun getMD5HashedDeviceId(activity: Activity): String {
        val deviceId: String? = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        if (deviceId == null) {
            return ""
        }

        val md5 = MessageDigest.getInstance("MD5")

        val bytes = md5.digest(deviceId.toByteArray(Charsets.UTF_8))
        // Each of the 16 digest bytes becomes two hex digits, giving 32 characters. A byte of -1
        // formats as "ff", because %x treats a Byte as unsigned, and then becomes "FF".
        return bytes.joinToString("") { "%02x".format(it)}.uppercase()
    }

    private fun getStarted() {
        lifecycleScope.launch(Dispatchers.Main) {
            bindingBefore.splashProgress.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                    // The animation replays until consent allows ads or the consent flow has
                    // answered (also with an error, as offline), so the splash waits for it.
                    if (!consentAnswered && !consentInformation.canRequestAds()) {
                        bindingBefore.splashProgress.playAnimation()
                    } else {
                        // With consent answered, the remote flag decides whether the user taps
                        // letsStart or is routed immediately.
                        if (showStartButton) {
                            bindingBefore.letsStart.visibility = View.VISIBLE
                        } else {
                            showStartButton()
                        }

                        bindingBefore.splashProgress.visibility = View.GONE
                        // Records whether the button is visible, so that onResume keeps the
                        // progress hidden later.
                        buttonVisibilty = bindingBefore.letsStart.visibility == View.VISIBLE
                        // Here only the case of being offline and purchased together hides the ad
                        // slot.
                        if (!isNetworkConnected() && isAlreadyPurchased()) {
                            bindingBefore.nativeAdsLayout.beGone()
                        }
                    }
                }

                // Reached through NativeAdSplashShown. It runs the same steps as onAnimationEnd
                // but skips the consent check, so a cancel always moves on.
                override fun onAnimationCancel(animation: Animator) {
                        if (showStartButton) {
                            bindingBefore.letsStart.visibility = View.VISIBLE
                        } else {
                            showStartButton()
                        }

                        bindingBefore.splashProgress.visibility = View.GONE
                        buttonVisibilty = bindingBefore.letsStart.visibility == View.VISIBLE
                        if (!isNetworkConnected() && isAlreadyPurchased()) {
                            bindingBefore.nativeAdsLayout.beGone()
                        }
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
    }

    private fun initAdsRemoteConfig() {

        // The observer is registered before the fetch requested at the end of this method, and
        // each call adds another observer bound to this activity's lifecycle.
        remoteConfigViewModel.remoteConfig.observe(this) { remoteConfig ->


            if (remoteConfig.ad_native_splash.value == 1) {
                this@StartActivity.loadNativeAd(
                    bindingBefore.nativeAdsLayout,

                    bindingBefore.includedAdsLayout.shimmerFrame,
                    bindingBefore.includedAdsLayout.adsFrame,
                    R.layout.native_ad_layout_for_large_ads,
                    getString(R.string.ad_native_splash)
                )
            } else {
                bindingBefore.nativeAdsLayout.beGone()
            }

            if (remoteConfig.doc_viewer_adaptive_banr.value == 1) {
                // Stores 1 or 0 for the doc viewer adaptive banner; the call names no key.
                SharedPreferenceData.putInteger(
                    this,
                    1
                )
            } else {
                SharedPreferenceData.putInteger(
                    this,
                    0
                )
            }
            // Preloads an interstitial: the splash unit when flagged, or the shared unit
            // otherwise, including when the value is null.
            if (remoteConfig.ad_interstitial_splash?.value == 1) {
                InterstitialAdUpdated.getInstance()
                    .loadInterstitialAd(this@StartActivity, getString(R.string.ad_interstitial_splash))
                Log.e("splashLog", "splash interstitial is true ")
            } else {
                Log.e("splashLog", "splash interstitial is false ")
                InterstitialAdUpdated.getInstance()
                    .loadInterstitialAd(this@StartActivity, getString(R.string.ad_interstitial_all))
            }

            // Both this flag and show_ad_after_premium can clear OpenApp.isRemoteConfig; nothing
            // here sets it to true.
            if (remoteConfig.ad_app_opn_resume.value == 0) {

                OpenApp.isRemoteConfig = false;
            }
            if (remoteConfig.show_ad_after_premium.value == 1) {
                OpenApp.isRemoteConfig = false;
                Log.d("aaaaAAAAA", "calling enableActivityAfterBackground: ")
                ShowAdAfterPremium.getInstance().enableActivityAfterBackground(
                    true, Subscription2Activity::class.java, allRestrictedClass()
                );

            }

            // Values other than 0 and 1 leave showStartButton unchanged.
            if (remoteConfig.show_start_button.value == 1) {
                showStartButton = true
            } else if (remoteConfig.show_start_button.value == 0) {
                showStartButton = false
            }
        }

        // Requests the splash config, and the results arrive through the observer above.
        remoteConfigViewModel.getRemoteConfigSplash(this)
    }

    private fun initPremium() {

        billingViewModel.subSkuDetailsModelListLiveData.observe(this) {
            Log.d("billingviews", "${it} ")
            for (skuDetailModel: SkuDetailsModel in it) {
                // A weekly subscription that can no longer be purchased counts as owned. It is
                // saved under KEY_PURCHASE and passed to ShowAdAfterPremium, and nothing here
                // resets it to false.
                if (skuDetailModel.sku == "sku_weeklysub_pdf" && !skuDetailModel.canPurchase)
                {
                    TinyDB(applicationContext).putBoolean("KEY_PURCHASE", true)
                    ShowAdAfterPremium.getInstance().setPurchaseStatus(true)
                }
            }

        }


    }

    /**
     * Builds a fresh list of the five screens passed to
     * ShowAdAfterPremium.enableActivityAfterBackground.
     */
    private fun allRestrictedClass(): ArrayList<Class<out Activity>> {
        return arrayListOf<Class<out Activity>>(
            StartActivity::class.java,
            LanguagesSettingActivity::class.java,
            PermissionActivity::class.java,
            TutorialActivityNew::class.java,
            Subscription2Activity::class.java
        )
    }

}

/**
 * Top-level, so it lives for the whole process across StartActivity instances. It is nullable but
 * only compared with == true, so null behaves like false.
 */
var buttonVisibilty: Boolean? = false
/**
 * Animation progress from 0f to 1f saved in onPause and restored in onResume; it starts at 0f.
 */
var savedAnimationProgress: Float = 0f
