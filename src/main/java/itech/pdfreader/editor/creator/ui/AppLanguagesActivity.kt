/*
 * Shows a list of languages and, once the user saves a choice, moves on to the next screen.
 * onCreate decides from remote config whether to show a native ad. It also reads the fromSplash
 * and fromDocumentViewer extras, fills the list off the main thread and wires the save button. A
 * save click logs the adapter's selected language to analytics, stores it in preferences and calls
 * nextActivity. nextActivity picks the next screen from those extras, tutorial status and storage
 * permission.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.firebase.analytics.FirebaseAnalytics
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
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AppLanguagesActivity : Hilt_AppLanguagesActivity() {

    private val binding by lazy {
        ActivityAppLanguagesBinding.inflate(layoutInflater)
    }
    /**
     * Set true in onStop and read only in onResume, for a log line. Once the screen first leaves
     * the foreground it stays true for the rest of this instance.
     */
    var backFromOutside = false

    @Inject
    lateinit var languageRepository: LanguageRepository

    @Inject
    lateinit var langAdapter: LanguagesAdapter

    @Inject
    lateinit var prefs: PrefManager

    private val remoteConfigViewModel: RemoteViewModel by viewModel()

    /**
     * The same bundle is reused across clicks. Each save overwrites its selectedLanguage entry
     * before it is logged, and only this class can replace the bundle.
     */
    var bundle: Bundle? = Bundle()
        private set

    private var fromDocumentViewer = false

    private var fromSplash: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The ad loads only when the flag value is exactly 1. A null config, a null flag or any
        // other value, such as 0 or 2, hides the ad container instead.
        if (remoteConfigViewModel.getRemoteConfig(this)?.ad_native_language_first_time?.value == 1) {
            loadNativeAd(
                binding.nativeAdsLayout,
                binding.includedAdsLayout.shimmerFrame,
                binding.includedAdsLayout.adsFrame,
                R.layout.native_ad_layout_for_small_ads,
                getString(R.string.ad_native_language)
            )
        } else binding.nativeAdsLayout.beGone()

        binding.tvTitle.text = getString(R.string.language)
        // A missing intent or a missing extra both give false.
        fromSplash = intent?.getBooleanExtra("fromSplash", false) ?: false
        Log.d("WhichActivity", "onCreate: AppLanguagesActivity")
        FirebaseAnalytics.getInstance(this).logEvent("language_fo_scr", null)
        fromDocumentViewer = intent?.getBooleanExtra("fromDocumentViewer", false) ?: false
        loadLanguagesAndShow()
        setViews()
    }

    override fun onResume() {
        super.onResume()
        if (backFromOutside) {
            Log.d("NativeSplash", "OnResumeLoaded....")
        }
    }

    private fun setViews() {
        binding.ivSet.setOnClickListener {

            // Same rule as the native ad: only a value of 1 passes the save steps to showAdAndGo
            // as a callback. The steps then run when that call invokes them; otherwise the else
            // branch runs them at once.
            if (remoteConfigViewModel.getRemoteConfig(this)?.ad_interstitial_language_first_time?.value == 1) {
                showAdAndGo(
                    {
                        bundle?.putString(
                            "selectedLanguage",
                            langAdapter.selectedLanguage.toString()
                        )
                        FirebaseAnalytics.getInstance(this)
                            .logEvent("language_fo_scr_save_click", bundle)
                        it.delayClickable()
                        // The language is stored before the next screen starts, so it opens in it.
                        prefs.setLanguageSelected(langAdapter.selectedLanguage)
                        nextActivity()
                    },
                    adsId = getString(R.string.ad_interstitial_all)

                )
            }
            else {
                bundle?.putString(
                    "selectedLanguage",
                    langAdapter.selectedLanguage.toString()
                )
                FirebaseAnalytics.getInstance(this)
                    .logEvent("language_fo_scr_save_click", bundle)
                it.delayClickable()
                prefs.setLanguageSelected(langAdapter.selectedLanguage)
                nextActivity()
            }
        }
    }

    override fun onStart() {
        // setLocale runs before super.onStart on every start, including returns from screens this
        // one launched.
        setLocale()
        super.onStart()
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

    fun nextActivity() {
        // When opened from the document viewer, the screen just closes and returns there without
        // starting anything.
        if (fromDocumentViewer) {
            finish()
            return
        }
        // In the tutorial branch this screen is not finished, so it stays beneath the tutorial.
        // The other two branches finish it after starting the next screen.
        if (!prefManager.isTutorialCompleted()) {
            Intent(this, TutorialActivityNew::class.java).apply {
                putExtra("fromSplash", fromSplash)
                startActivity(this)
            }

        } else {
            // fromSplash is forwarded unchanged to whichever screen starts.
            if (checkStoragePermissions()) {
                Intent(this, MainActivityNew::class.java).apply {
                    putExtra("fromSplash", fromSplash)
                    startActivity(this)

                }
            } else {
                Intent(this, PermissionActivity::class.java).apply {
                    putExtra("fromSplash", fromSplash)
                    startActivity(this)
                }
            }
            finish()
        }
    }

    /** Loads the language list off the main thread and hands it to the adapter. */
    private fun loadLanguagesAndShow() {
        // The adapter is attached before loading, so the list is bound at once and fills in when
        // setList runs.
        binding.rvLanguages.adapter = langAdapter
        // lifecycleScope cancels the load if the activity is destroyed first. setList is switched
        // back to Main because adapter updates drive views.
        lifecycleScope.launch(Dispatchers.IO) {
            val langList = languageRepository.getLanguagesList(this@AppLanguagesActivity)
            withContext(Dispatchers.Main) {
                langAdapter.setList(langList)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        backFromOutside = true
    }

    override fun onPause() {
        super.onPause()

    }

}
