/*
 * Shows the result after a file is converted, compressed or saved, with an optional native ad and
 * buttons to share or open the new file. onCreate reads the file name and module type from the
 * intent, picks the success label and decides from remote config whether to load the ad. onResume
 * then looks up the file by name and type through fileViewModel and, if found, fills in the path
 * and sets up the share and open buttons. The home button restarts the main screen in a fresh
 * task.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.evtavo.office.ads.shareFile
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.beGone
import itech.pdfreader.editor.creator.ads.loadNativeAd
import itech.pdfreader.editor.creator.databinding.ActivityConvertResultBinding
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConvertResultActivity : BaseActivity() {
    private val binding: ActivityConvertResultBinding by lazy {
        ActivityConvertResultBinding.inflate(layoutInflater)
    }

    var fileName: String? = null
    var type: String? = null
    private var nativeLoaded: Boolean = false
    private val remoteConfigViewModel: RemoteViewModel by viewModel()
    override fun onStart() {
        setLocale()
        super.onStart()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        FirebaseAnalytics.getInstance(this).logEvent("image_to_text_success", null)

        val remoteConfigData = remoteConfigViewModel.getRemoteConfig(this)
        // The ad loads only when the flag's value is exactly 1; a null config, a missing flag or
        // any other value hides the ad layout.
        if (remoteConfigData?.ad_native_pdf_convert_success?.value == 1) {
            loadNativeAd(
                adView = binding.nativeAdsLayout,
                shimmerViewContainer = binding.includedAdsLayout.shimmerFrame,
                adsFrame = binding.includedAdsLayout.adsFrame,
                layoutId = R.layout.native_ad_layout_for_small_ads,
                adsId = getString(
                    R.string.ad_native_pdf_convert_success
                )
            )
        } else {
            binding.nativeAdsLayout.beGone()
        }
        binding.imgBack.setOnClickListener {
            backPressed()
        }
        binding.imgHome.setOnClickListener {
            startActivity(
                Intent(
                    this, MainActivityNew::class.java
                ).apply {
                    // CLEAR_TASK with NEW_TASK wipes the existing task so MainActivityNew starts
                    // alone, and finishAffinity also closes this screen.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
            finishAffinity()
        }
        fileName = intent?.getStringExtra("FileName")
        // A missing ModuleType falls back to "Convertor", so the label reads converted;
        // "Compressor" gives compressed, and any other string, such as "Editor", gives saved.
        type = intent?.getStringExtra("ModuleType") ?: "Convertor"
        binding.tvLabel.text = if (type == "Convertor") {
            getString(R.string.file_converted_successfully)
        } else if (type == "Compressor") {
            getString(R.string.file_compressed_successfully)
        } else {
            getString(R.string.file_saved_successfully)
        }
    }

    override fun onResume() {
        super.onResume()
        // The lookup runs on every resume and needs both values; type is never null after
        // onCreate, so only a missing FileName skips it, and a null result leaves the views unset.
        fileName?.let { fileNameNotNull ->
            type?.let { typeNotNull ->
                fileViewModel.getResultedFileByName(fileNameNotNull, typeNotNull) {
                    if (it != null) {
                        initViews(it)
                    }
                }
            }
        }
    }

    private fun initViews(fileModel: FileModel) {
        // runOnUiThread lets the lookup callback arrive on any thread. The path line drops every
        // occurrence of the name, so "/docs/a.pdf" with name "a.pdf" shows "/docs/".
        runOnUiThread {
            // Show only the containing folder of the resulting file
            binding.tvFilePath.text = fileModel.filePath.replace(fileModel.fileName, "")
            binding.tvShare.setOnClickListener {
                // With a null fileUri, tapping share does nothing.
                fileModel.fileUri?.let { uri -> this@ConvertResultActivity.shareFile(uri) }
            }
            binding.tvOpen.setOnClickListener {
                executeOpenFile(fileModel)
            }
        }
    }
}
