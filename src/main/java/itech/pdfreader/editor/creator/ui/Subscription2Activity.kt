/*
 * Shows a subscription offer for the weekly SKU and sends the user on from it. The activity
 * observes the view model's list of SKU details, writes the weekly price into the price text, and
 * treats a weekly SKU that can no longer be bought as already owned. Owned status is recorded as
 * premium and the user goes straight to the main screen. The close icon and the back handler share
 * the same routing, which depends on the "fromMain" and "isFromOutSideApp" intent extras.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evtavo.office.ads.hideSystemUI
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.ShowAdAfterPremium
import itech.pdfreader.editor.creator.ads.TinyDB
import itech.pdfreader.editor.creator.ads.showAdAndGo
import com.evtavo.office.ads.SharedPreferenceData
import itech.pdfreader.editor.creator.billing.ViewModelPremium
import itech.pdfreader.editor.creator.databinding.ActivitySubscription2Binding
import kotlinx.coroutines.Dispatchers

@AndroidEntryPoint
class Subscription2Activity : BaseTermPrivacyActivity() {
    /**
     * Inflated on first access; onCreate touches it in setContentView, so later handlers always
     * see the same inflated views.
     */
    private val binding by lazy { ActivitySubscription2Binding.inflate(layoutInflater) }
    private val premiumViewModel by lazy { ViewModelProvider(this)[ViewModelPremium::class.java] }
    /**
     * Nullable, so every check compares with == true rather than testing the value directly.
     */
    private var isFromMainActivity: Boolean? = false


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { it.hideSystemUI() }
        setContentView(binding.root)

           isFromMainActivity = intent.getBooleanExtra("fromMain",false)

        setupObserver()
        innitClickListener()


    }

    /**
     * Called from both onCreate and onResume; setOnClickListener replaces any earlier listener, so
     * the repeat call never stacks handlers.
     */
    private fun innitClickListener() {

        binding.ivCrossIcon.setOnClickListener {
            Log.d("clickFunction", "onCreate: iv cross icon clicked!! ")
            // Opened from the main screen: MainActivityNew is restarted in a cleared task with no
            // ad, and the cleared task also removes this screen.
            if (isFromMainActivity == true) {
                val intent = Intent(this, MainActivityNew::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else {

                // Opened from outside the app: an ad is shown and this screen simply finishes.
                // Otherwise an ad is shown before MainActivityNew starts in a cleared task.
                if (intent.getBooleanExtra("isFromOutSideApp", false)) {
                    showAdAndGo({ finish() }, true,getString(R.string.ad_interstitial_all))


                } else {
                    showAdAndGo({
                        val intent = Intent(this, MainActivityNew::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }, false,getString(R.string.ad_interstitial_all))

                }
            }
        }

        binding.conSubscriptionBtn.setOnClickListener {
            // If the view model has no details for this SKU yet, the lookup yields null and the
            // tap does nothing.
            val  weeklySku = premiumViewModel.getBySkuId("sku_weeklysub_pdf")
            weeklySku?.let {
                premiumViewModel.makePurchase(
                    this@Subscription2Activity,
                    weeklySku
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        window?.let { it.hideSystemUI() }
        innitClickListener()
    }

    override fun onStart() {
        // setLocale runs before super.onStart so the locale is in place before the screen starts.
        setLocale()
        super.onStart()
    }

    private fun setupObserver() {
        // The observer is tied to this activity's lifecycle. Each emission scans the whole list,
        // and only the weekly SKU is acted on.
        premiumViewModel.subSkuDetailsModelListLiveData.observe(
            this, Observer { it1 ->
                it1.forEach {
                    if (it.sku == "sku_weeklysub_pdf") {

                        Log.d("price***", "setObserver: augmentedSkuDetails: $it")
                        Log.d("", "weekly: " + it.freeTrialPeriod)


                        var priceFormate = it.price

                        // For example, a price of "1.99" gives "1.99/ " followed by the
                        // week-after-free-trial text.
                        binding.tvPrice.setText("$priceFormate/ " + getString(R.string.week_after_FREE_trial))



                        // Subscription already owned: store premium state and go to the main screen
                        if (!it.canPurchase) {
                            Dispatchers.IO
                            // Premium is recorded in three places: SharedPreferenceData, TinyDB
                            // under "KEY_PURCHASE", and the ShowAdAfterPremium singleton.
                            SharedPreferenceData.putBoolean( this@Subscription2Activity, true)
                            TinyDB(this@Subscription2Activity).putBoolean("KEY_PURCHASE", true)
                            ShowAdAfterPremium.getInstance().setPurchaseStatus(true)
                            runOnUiThread {
                                // After the main screen starts, finish removes this screen from
                                // the back stack.
                                startActivity(Intent(this@Subscription2Activity, MainActivityNew::class.java))
                                finish()
                            }

                        }

                    }

                }
            }
        )
    }

    override fun backPressed() {
        // The parent handler runs first, and then the same origin-based routing as the close icon.
        super.backPressed()
        activityBackPress()
    }

    private fun activityBackPress() {
        if (isFromMainActivity == true) {

            val intent = Intent(this, MainActivityNew::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {

            if (intent.getBooleanExtra("isFromOutSideApp", false)) {
                showAdAndGo({ finish() }, true,getString(R.string.ad_interstitial_all))
            } else {
                showAdAndGo({
                    val intent = Intent(this, MainActivityNew::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }, false,getString(R.string.ad_interstitial_all))

            }
        }
    }


}
