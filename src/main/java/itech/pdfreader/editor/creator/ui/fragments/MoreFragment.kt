/*
 * Builds the "more" tools screen: it inflates a view binding, wires a click handler to each tool
 * tile and its text label, and drops the binding when the view is destroyed. Tile handlers log an
 * analytics event, then start an activity (AI module, PDF converter, document converter, password)
 * or navigate to the saved-files screen, and may then show an interstitial ad that remote config
 * switches on. Label handlers log their own event and then trigger the matching tile, so all the
 * launch logic lives on the tiles.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.showAdAndGo
import itech.pdfreader.editor.creator.aipdf.AiModuleActivity
import itech.pdfreader.editor.creator.databinding.FragmentMoreBinding
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import itech.pdfreader.editor.creator.ui.DocumentConvertActivity
import itech.pdfreader.editor.creator.ui.PdfConvertActivity
import itech.pdfreader.editor.creator.ui.PdfPasswordActivity
import itech.pdfreader.editor.creator.utils.updateToolbarBackgroundColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Code that uses it through ?. quietly
     * does nothing outside that window.
     */
    private var binding: FragmentMoreBinding? = null
    /**
     * Shared by the two compress-related handlers. Each call to putString("source", "more")
     * overwrites the same key, so the bundle never grows beyond that one entry.
     */
    var bundle: Bundle? = Bundle()
        private set
    /**
     * Resolved lazily by Koin on first access, which here is the first call to
     * showInterstitialAds.
     */
    private val remoteConfigViewModel: RemoteViewModel by viewModel()
    override fun onAttach(context: Context) {
        // The toolbar callback is a nullable function value, so nothing happens unless it has been
        // set. It runs before super.onAttach.
        updateToolbarBackgroundColor?.invoke("all")
        super.onAttach(context)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView has set binding, because setClickers works through
        // binding?.apply.
        setClickers()
        // context?.let skips logging when the fragment has no context. Handlers that call
        // requireContext would throw in that case instead.
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent("more_scr", null)
        }
    }

    private fun setClickers() {
        binding?.apply {
            // The three AI tiles only pass a "destination" string to AiModuleActivity. They log no
            // event and show no ad.
            summarizePdfImageView.setOnClickListener {
                startActivity(
                    Intent(requireContext(), AiModuleActivity::class.java).apply {
                        putExtra("destination", "pdf_summarize")
                    }
                )
            }
            summarizeExcelImageView.setOnClickListener {
                startActivity(
                    Intent(requireContext(), AiModuleActivity::class.java).apply {
                        putExtra("destination", "excel_summarize")
                    }
                )
            }
            chatPdfImageView.setOnClickListener {
                startActivity(
                    Intent(requireContext(), AiModuleActivity::class.java).apply {
                        putExtra("destination", "chat_with_pdf")
                    }
                )
            }
            pdfToWord.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_pdf_to_word", null)
                }
                // The activity is started before the ad check runs, so the ad does not hold back
                // the navigation.
                launchPdfConverter(EnumType.PdfToWord)
                showInterstitialAds()
            }
            pdfToExcel.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_pdf_to_excel", null)
                }
                launchPdfConverter(EnumType.PdfToExcel)
                showInterstitialAds()
            }
            pdfToPPt.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_pdf_to_ppt", null)
                }
                launchPdfConverter(EnumType.PdfToPpt)
                showInterstitialAds()
            }
            // The compressor tile logs the generic "more_scr" screen event, not a
            // compressor-specific one.
            pdfCompressor.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr", null)
                }
                launchPdfConverter(EnumType.Compressor)
                showInterstitialAds()
            }
            compressedFiles.setOnClickListener {
                // Writes into the shared field bundle, then sends it with the
                // home_scr_compress_pdf event.
                bundle?.putString("source", "more")
                FirebaseAnalytics.getInstance(requireContext()).logEvent("home_scr_compress_pdf", bundle)
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_compressed_file", null)
                }
                // EnumType.Compressor is used both here, to list saved results, and by
                // pdfCompressor, to open the tool.
                openSavedFiles(EnumType.Compressor)
                showInterstitialAds()
            }
            convertedFiles.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_converted_file", null)
                }
                // Converted files are listed under EnumType.Convertor, separately from the
                // single-conversion types such as PdfToWord.
                openSavedFiles(EnumType.Convertor)
                showInterstitialAds()
            }
            wordToPdf.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_word_to_pdf", null)
                }
                launchDocumentConverter(EnumType.WordToPdf)
                showInterstitialAds()
            }
            excelToPdf.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_excel_to_pdf", null)
                }
                launchDocumentConverter(EnumType.ExcelToPdf)
                showInterstitialAds()
            }
            pptToPdf.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_ppt_to_pdf", null)
                }
                launchDocumentConverter(EnumType.PptToPdf)
                showInterstitialAds()
            }
            pdfPassword.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_pdf_password", null)
                }
                // Unlike the other tiles, this one starts the activity through the nullable
                // context, so nothing opens if the fragment is detached.
                context?.let { it.startActivity(Intent(it, PdfPasswordActivity::class.java)) }
                showInterstitialAds()
            }
            // pdfToWord's listener logs "more_scr_pdf_to_word" again, so one tap on this label
            // records that event twice.
            tvPdfToWord.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_pdf_to_word", null)
                }
                // performClick runs the pdfToWord listener, so the launch logic and the ad for each
                // tool live only on its image view. Every tv* label below delegates the same way.
                pdfToWord.performClick()
            }
            tvPdfToExcel.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_pdf_to_excel", null)
                }
                pdfToExcel.performClick()
            }
            tvPdfToPpt.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_pdf_to_ppt", null)
                }
                pdfToPPt.performClick()
            }
            tvWordToPdf.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_word_to_pdf", null)
                }
                wordToPdf.performClick()
            }
            tvExcelToPdf.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_excel_to_pdf", null)
                }
                excelToPdf.performClick()
            }
            tvPptToPdf.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_ppt_to_pdf", null)
                }
                pptToPdf.performClick()
            }
            // The events differ along this chain: this label logs home_scr_compress_pdf and
            // more_scr_compressed_file, then pdfCompressor logs more_scr.
            tvPdfCompressor.setOnClickListener {
                bundle?.putString("source", "more")
                FirebaseAnalytics.getInstance(requireContext()).logEvent("home_scr_compress_pdf", bundle)
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_compressed_file", null)
                }
                pdfCompressor.performClick()
            }
            tvPdfPassword.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_pdf_password", null)
                }
                pdfPassword.performClick()
            }
            tvConvertedFiles.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr_converted_file", null)
                }
                convertedFiles.performClick()
            }
            // This label logs the events in the reverse mix: more_scr here, then compressedFiles
            // logs home_scr_compress_pdf with the bundle and more_scr_compressed_file.
            tvCompressedFiles.setOnClickListener {
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("more_scr", null)
                }
                compressedFiles.performClick()
            }
        }
    }

    private fun launchDocumentConverter(moduleType: EnumType) {
        val intent = Intent(context, DocumentConvertActivity::class.java)
        // Only the enum constant's name is passed as the extra. For example, EnumType.WordToPdf
        // travels as the string "WordToPdf".
        intent.putExtra("ModuleType", moduleType.name)
        startActivity(intent)
    }

    /**
     * This mirrors launchDocumentConverter, using the same "ModuleType" key but targeting
     * PdfConvertActivity.
     */
    private fun launchPdfConverter(moduleType: EnumType) {
        val intent = Intent(context, PdfConvertActivity::class.java)
        intent.putExtra("ModuleType", moduleType.name)
        startActivity(intent)
    }

    private fun openSavedFiles(moduleType: EnumType) {
        // This local bundle shadows the field of the same name, so each navigation gets a fresh
        // bundle with only "ModuleType" in it.
        val bundle = Bundle().apply {
            putString("ModuleType", moduleType.name)
        }
        // Navigates inside this fragment's navigation graph, unlike the converters, which start
        // separate activities.
        findNavController().navigate(R.id.savedFragment, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    fun showInterstitialAds() {
        // Check remote config and show interstitial ad if enabled
        val remoteConfig =
            remoteConfigViewModel.getRemoteConfig(requireContext())  // Retrieve remote config

        remoteConfig?.let {
            // An ad appears only when the config exists and its value is exactly 1. A null config,
            // a null field, 0 or any other number skips the ad.
            if (it.ad_interstitial_more_button?.value == 1) {
               // The empty lambda is the continuation passed to showAdAndGo, so nothing further
               // runs after the ad. The same ad unit ID is used for every tile.
               requireActivity().showAdAndGo({}, adsId = getString(R.string.ad_interstitial_all))
            }
        }
    }
}
