/*
 * Lets the user choose an app language from a list and apply it. On create, a remote config flag
 * decides whether a native ad loads. The language list is fetched off the main thread and handed
 * to the adapter, and the set button is wired up. Pressing set builds a locale from the adapter's
 * selection, makes it the default, updates this activity's resources and saves it in preferences.
 * It then moves on according to storage permission, behind an interstitial ad when a second flag
 * is 1.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.adapters.LanguagesAdapter
import itech.pdfreader.editor.creator.ads.beGone
import itech.pdfreader.editor.creator.ads.loadNativeAd
import itech.pdfreader.editor.creator.ads.showAdAndGo
import itech.pdfreader.editor.creator.databinding.ActivityAppLanguagesBinding
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import itech.pdfreader.editor.creator.utils.PrefManager
import itech.pdfreader.editor.creator.utils.delayClickable
import itech.pdfreader.editor.creator.viewmodel.LanguageRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class LanguagesSettingActivity : Hilt_LanguagesSettingActivity() {

    @Inject
    lateinit var langAdapter: LanguagesAdapter

    @Inject
    lateinit var languageRepository: LanguageRepository

    @Inject
    lateinit var prefs: PrefManager

    /**
     * Inflated lazily on first access, which happens in setContentView in onCreate.
     */
    private val binding by lazy {
        ActivityAppLanguagesBinding.inflate(layoutInflater)
    }
    /**
     * Obtained through Koin's viewModel delegate, while the fields above come from Hilt injection.
     */
    private val remoteConfigViewModel: RemoteViewModel by viewModel()

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {

            // The native ad loads only when the flag equals 1. A null config or any other value
            // hides the ad container instead.
            if (remoteConfigViewModel.getRemoteConfig(this@LanguagesSettingActivity)?.ad_native_language_from_menu?.value ==1){
                this@LanguagesSettingActivity.loadNativeAd(
                    nativeAdsLayout,
                    includedAdsLayout.shimmerFrame,
                    includedAdsLayout.adsFrame,
                    R.layout.native_ad_layout_for_small_ads,
                    getString(R.string.ad_native_language)
                )
            }else{
                nativeAdsLayout.beGone()
            }

            tvTitle.text = (getString(R.string.language_setting))
            Log.d("WhichActivity", "onCreate: LanguagesSettingActivity")
            loadLanguagesAndShow()

            // Both branches run the same steps. With the interstitial flag on, they run inside the
            // callback given to showAdAndGo, so they follow the ad flow.
            ivSet.setOnClickListener { sender ->
                if (remoteConfigViewModel.getRemoteConfig(this@LanguagesSettingActivity)?.ad_interstitial_language_from_menu?.value ==1) {
                    this@LanguagesSettingActivity.showAdAndGo(
                        {
                            sender.delayClickable()
                            // The adapter's selected code is used as the language, e.g. "fr" gives
                            // Locale("fr").
                            val locale = Locale(langAdapter.selectedLanguage)
                            Locale.setDefault(locale)
                            val configuration = Configuration(resources.configuration)
                            configuration.setLocale(locale)
                            createConfigurationContext(configuration)
                            // Updates this activity's resources in place, so strings resolved
                            // afterwards use the new locale.
                            resources.updateConfiguration(
                                configuration, resources.displayMetrics
                            )
                            // The same code that built the locale is saved, so the stored value
                            // matches what was just applied.
                            prefs.setLanguageSelected(langAdapter.selectedLanguage)
                            nextActivity()
                        }, adsId = getString(R.string.ad_interstitial_all)
                    )

                } else {
                    sender.delayClickable()

                    val locale = Locale(langAdapter.selectedLanguage)
                    Locale.setDefault(locale)
                    val configuration = Configuration(resources.configuration)
                    configuration.setLocale(locale)
                    createConfigurationContext(configuration)
                    resources.updateConfiguration(
                        configuration, resources.displayMetrics
                    )
                    prefs.setLanguageSelected(langAdapter.selectedLanguage)
                    nextActivity()
                }
            }


        }
    }

    /**
     * With storage permission, opens the main screen and finishes this one so Back does not return
     * here. Otherwise it opens the permission screen and keeps this activity on the stack.
     */
    fun nextActivity() {
        if (checkStoragePermissions()) {
            startActivity(Intent(this@LanguagesSettingActivity, MainActivityNew::class.java))
            finish()
        } else {
            startActivity(Intent(this@LanguagesSettingActivity, PermissionActivity::class.java))
        }
    }

    /**
     * The adapter is attached first, so the list shows empty until setList runs. lifecycleScope
     * cancels the load if the activity is destroyed.
     */
    private fun loadLanguagesAndShow() {
        binding.rvLanguages.adapter = langAdapter
        // Load the list off the main thread, then hand it to the adapter on the main thread
        lifecycleScope.launch(Dispatchers.Default) {
            val languages = languageRepository.getLanguagesList(this@LanguagesSettingActivity)
            withContext(Dispatchers.Main) {
                langAdapter.setList(languages)
            }
        }
    }

}
