/*
 * Lets the user pick a PDF and either compress it on the device or hand it to UploadingFileService
 * for conversion to docx, xlsx or pptx, with the mode taken from the ModuleType intent extra.
 * onCreate reads that extra and setViews wires the buttons; the picker result fills selectedFile,
 * and convert sends it to compressPDF or startConverting. Compression writes a uniquely named file
 * in the compressed folder, while conversion copies the PDF to a temp file, starts the service in
 * the foreground and registers a companion-object listener that drives the shared progressDialog.
 * Coroutines started with job are cancelled in onDestroy.
 */
package itech.pdfreader.editor.creator.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.firebase.analytics.FirebaseAnalytics
import com.evtavo.office.ads.isNetworkAvailable
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.beGone
import itech.pdfreader.editor.creator.ads.loadNativeAd
import itech.pdfreader.editor.creator.ads.showAdAndGo
import itech.pdfreader.editor.creator.databinding.ActivityConvertBinding
import itech.pdfreader.editor.creator.interfaces.ConvertFileStatusListener
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import itech.pdfreader.editor.creator.services.UploadingFileService
import itech.pdfreader.editor.creator.ui.dialogs.ProgressDialog
import itech.pdfreader.editor.creator.utils.CompressPdfUtil
import itech.pdfreader.editor.creator.utils.afterDelay
import itech.pdfreader.editor.creator.utils.copyFiles
import itech.pdfreader.editor.creator.utils.getCompressedFolderPath
import itech.pdfreader.editor.creator.utils.getTempFile
import itech.pdfreader.editor.creator.utils.getUriPath
import itech.pdfreader.editor.creator.utils.isFileSizeOk
import itech.pdfreader.editor.creator.utils.log
import itech.pdfreader.editor.creator.utils.openConvertResultScreen
import itech.pdfreader.editor.creator.utils.scanMediaFile
import itech.pdfreader.editor.creator.utils.showToast
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PdfConvertActivity : BaseActivity() {
    /**
     * Parent of the IO and Main scopes built in startConverting, so cancelling it in onDestroy
     * stops the copy work still running for this screen; lifecycleScope work is not tied to it.
     */
    private val job = Job()
    /**
     * Stays "NONE" when the ModuleType extra is missing, in which case setViews is never called
     * and neither button gets a click listener.
     */
    private var moduleType = "NONE"
    private var selectedFile: FileModel? = null
    /**
     * Shared by startConverting, which creates it, and handleConversionStatus, which only
     * registers the listener if this dialog is showing; compressPDF uses its own local dialog
     * instead.
     */
    var progressDialog: ProgressDialog? = null

    companion object{
         /**
          * Lives in the companion object, so it is shared by all instances and keeps a reference
          * to the last registered listener after this activity is gone.
          */
         var convertFileListener : ConvertFileStatusListener? = null
    }

    internal val remoteConfigViewModel: RemoteViewModel by viewModel()
    var convertToType = EnumType.NONE

    private val binding: ActivityConvertBinding by lazy {
        ActivityConvertBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires.
     */
    private val selectPdfLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // API 33 and later use the typed getParcelableExtra overload; older versions use
                // the untyped one.
                val fileModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getParcelableExtra("FileModel", FileModel::class.java)
                } else {
                    result.data?.getParcelableExtra<FileModel>("FileModel")
                }
                // A cancelled pick or a missing FileModel extra leaves the previous selection
                // unchanged.
                fileModel?.let {
                    selectedFile = it
                    setPdfSelected(it.fileName)
                }
            }
        }

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val remoteConfig = remoteConfigViewModel.getRemoteConfig(this)
        // Only a config value of exactly 1 loads the native ad; a null config or any other value
        // hides the ad layout.
        if (remoteConfig?.ad_native_convert_screen_main?.value == 1) {
            Log.e("testFileAds", "onCreate: ads remote true")

            loadNativeAd(
                binding.nativeAdsLayout,
                binding.includedAdsLayout.shimmerFrame,
                binding.includedAdsLayout.adsFrame,
                R.layout.native_ad_layout_for_small_ads,
                getString(R.string.ad_native_convert_screen_main)
            )
        } else {
            Log.e("testFileAds", "onCreate: ads remote false")
            binding.nativeAdsLayout.beGone()
        }
        binding.toolbarIncluded.imgBack.setOnClickListener {
            backPressed()
        }

        intent.getStringExtra("ModuleType")?.let {
            moduleType = it
            setViews()
        }
    }
    override fun onResume() {
        super.onResume()

    }

    private fun setViews() {
        // Both branches differ only in the convert button label and toolbar title; any other
        // module type leaves the buttons without listeners.
        when (moduleType) {
            "PdfToWord", "PdfToExcel", "PdfToPpt" -> {
                binding.pdfResultLayout.visibility = View.GONE
                binding.btnSelectPdf.visibility = View.VISIBLE
                binding.btnConvert.text = getString(R.string.convert)
                binding.btnSelectPdf.setOnClickListener {
                    launchPdfSelector()
                }
                binding.btnConvert.setOnClickListener {
                    convert()
                }
                binding.toolbarIncluded.txtTitle.text = getString(R.string.pdf_converter)
            }

            "Compressor" -> {
                binding.pdfResultLayout.visibility = View.GONE
                binding.btnSelectPdf.visibility = View.VISIBLE
                binding.btnConvert.text = getString(R.string.compress)
                binding.btnSelectPdf.setOnClickListener {
                    launchPdfSelector()
                }
                binding.btnConvert.setOnClickListener {
                    convert()
                }
                binding.toolbarIncluded.txtTitle.text =
                    getString(R.string.compress_pdf)
            }
        }
    }

    private fun setPdfSelected(fileName: String) {
        "setPdfSelected: $fileName :: ${selectedFile?.filePath}".log()
        binding.tvSelectedPdfName.text = fileName
        binding.pdfResultLayout.visibility = View.VISIBLE
        binding.btnSelectPdf.visibility = View.GONE
        // performClick runs the hidden select button's listener, so tapping the chosen file opens
        // the picker again.
        binding.pdfResultLayout.setOnClickListener {
            binding.btnSelectPdf.performClick()
        }
    }

    private fun convert() {
        // With nothing selected, the elvis branch shows the please-select toast; an unknown
        // moduleType does nothing.
        selectedFile?.let { fileModel ->
            when (moduleType) {
                "Compressor" -> {
                    compressPDF(this, 50, fileModel.filePath, fileModel.fileName)
                }

                "PdfToWord", "PdfToExcel", "PdfToPpt" -> {
                    // The size check applies only to conversion; compression accepts any size.
                    if (isFileSizeOk(fileModel.filePath)) {
                        // Any module type other than PdfToExcel or PdfToPpt falls back to
                        // PdfToWord, which startConverting later maps to "docx".
                        convertToType = if (moduleType == "PdfToExcel") {
                            EnumType.PdfToExcel
                        } else if (moduleType == "PdfToPpt") {
                            EnumType.PdfToPpt
                        } else {
                            EnumType.PdfToWord
                        }
                        startConverting(fileModel)
                    } else {
                        showToast(getString(R.string.file_size_should_not_be))
                    }
                }
            }
        } ?: showToast(getString(R.string.please_select_a_file))
    }

    private fun launchPdfSelector() {
        val intent = Intent(this@PdfConvertActivity, SelectPdfActivity::class.java)
        intent.putExtra("ModuleType", moduleType)
        selectPdfLauncher.launch(intent)
    }

    private fun compressPDF(activity: Activity, quality: Int, filePath: String, fileName: String) {
        // This local dialog shadows the progressDialog field, so it is owned and dismissed only by
        // the callbacks below.
        val progressDialog = ProgressDialog(activity, EnumType.Compressor).also {
            it.setCancelable(false)
            it.show()
        }

        val compressedFilePath = generateOutputFileName(activity, fileName)
        // Inverts the requested value before passing it on; with the 50 used by convert the result
        // is also 50, while 30 would become 70.
        val pdfQuality = 100 - quality

        CompressPdfUtil.compressPDF(
            filePath,
            compressedFilePath,
            pdfQuality,
            { progress ->
                progressDialog.onProgressChange(progress)
            },
            { _, isSuccess ->
                afterDelay(1500) {
                    progressDialog.dismiss()
                    if (isSuccess) {
                        activity.scanMediaFile(compressedFilePath)
                        FirebaseAnalytics.getInstance(activity).logEvent("compress_success", null)
                        activity.openConvertResultScreen(File(compressedFilePath).name, EnumType.Compressor)
                        // Success closes this screen after opening the result screen; failure
                        // shows the encrypted-PDF toast and keeps the screen open for another try.
                        activity.finish()
                    } else {
                        activity.showToast(activity.getString(R.string.encrypted_pdf))
                    }
                }
            }
        )
    }

    // Appends a counter to the base name until no file with that path exists
    private fun generateOutputFileName(activity: Activity, fileName: String): String {
        // Only a lowercase ".pdf" ending is removed, so "A.PDF" becomes "A.PDF.pdf".
        val baseName = fileName.removeSuffix(".pdf")
        var compressedFileName: String
        var file: File
        var count = 0

        // For "report.pdf" the loop tries report.pdf, then report_1.pdf, report_2.pdf and so on,
        // returning the first path with no existing file.
        do {
            compressedFileName = if (count == 0) {
                "${activity.getCompressedFolderPath()}/$baseName.pdf"
            } else {
                "${activity.getCompressedFolderPath()}/${baseName}_$count.pdf"
            }
            file = File(compressedFileName)
            count++
        } while (file.exists())

        return compressedFileName
    }

    private fun startConverting(fileModel: FileModel) {
        // The service's static flag allows only one conversion at a time; a second request just
        // shows the alert.
        if (!UploadingFileService.isInProgress) {
            // Closes a dialog left over from an earlier attempt before a new one may be created.
            progressDialog?.dismiss()
            if (isNetworkAvailable()) {

                try {
                    // Copy the selected PDF to a temp file, then hand it to the upload service
                    CoroutineScope(Dispatchers.IO + job).async {
                        val outputPdfFile = this@PdfConvertActivity.getTempFile("pdf")

                        val uri = this@PdfConvertActivity.getUriPath(fileModel.filePath)
                        var inputStream: InputStream? = null

                        // The dialog is created only when the path resolves to a uri. Otherwise,
                        // or when the file can't be opened (it is gone), inputStream stays null and
                        // the else branch closes the dialog and shows the error toast.
                        if (uri != null) {
                            // The coroutine runs on IO, so the dialog must be created and shown on
                            // the main thread.
                            withContext(Dispatchers.Main) {
                                progressDialog = ProgressDialog(this@PdfConvertActivity, EnumType.Convertor)
                                progressDialog?.setCancelable(false)
                                progressDialog?.show()
                            }

                            // runCatching turns any exception from openInputStream into null,
                            // which leads to the error branch.
                            inputStream = runCatching { contentResolver.openInputStream(uri) }.getOrNull()
                        }

                        if (inputStream != null) {
                            // A separate Main scope also uses job, so cancelling job in onDestroy
                            // cancels it too.
                            CoroutineScope(Dispatchers.Main + job).launch {
                                // The callback builds the service intent from the temp file's name
                                // and absolute path, not from the original file.
                                inputStream.copyFiles(outputPdfFile) {
                                    val intent = Intent(this@PdfConvertActivity, UploadingFileService::class.java).apply {
                                        putExtra("FileName", outputPdfFile.name)
                                        putExtra("FilePath", outputPdfFile.absolutePath)
                                        // Maps the chosen target to the file extension the service
                                        // receives; NONE falls through to "docx".
                                        putExtra("ConvertTo", when(convertToType){
                                            EnumType.PdfToExcel -> "xlsx"
                                            EnumType.PdfToPpt -> "pptx"
                                            else -> "docx"
                                        })
                                    }
                                    // A foreground start is used here; handleConversionStatus is
                                    // called right after the service starts.
                                    ContextCompat.startForegroundService(this@PdfConvertActivity, intent)
                                    handleConversionStatus()
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                progressDialog?.dismiss()
                                this@PdfConvertActivity.showToast(
                                    getString(R.string.something_went_wrong_please_try_again)
                                )
                            }
                        }
                    }

                } catch (e: Exception) {
                    progressDialog?.dismiss()
                    showToast(e.toString())
                }
            } else {
                showToast(getString(R.string.no_internet_connection))
            }
        } else {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.already_file_conversion_in_progress))
                .setPositiveButton(getString(R.string.ok_), null)
                .create().show()

        }
    }


    private fun handleConversionStatus() {
        // Captures the current dialog so the listener keeps updating it even if the field is later
        // replaced.
        val dialog = progressDialog
        if (dialog?.isShowing == true) {
            dialog.notifyUploadingStarted()

            // Overwrites any earlier listener; only the latest registration receives status
            // callbacks.
            convertFileListener = object : ConvertFileStatusListener {
                override fun onDownloadCompleted(fileName: String) {
                    dialog.onProgressChange(100)
                    // After a 100 ms pause, withResumed waits until the activity is resumed before
                    // touching the UI, so a result arriving in the background is shown on return.
                    lifecycleScope.launch {
                        delay(100)
                        lifecycle.withResumed {
                            this@PdfConvertActivity.showToast(getString(R.string.download_complete))
                            dialog.dismiss()
                            Log.e("testFileAds", "onDownloadCompleted: ")
                            val remoteConfig = remoteConfigViewModel.getRemoteConfig(this@PdfConvertActivity)
                            // Shows the interstitial only when the remote value is 1; both paths
                            // open the result screen with the same file name.
                            if (remoteConfig?.ad_interstitial_compress_pdf_on_success?.value == 1) {
                                this@PdfConvertActivity.showAdAndGo(
                                    {
                                        this@PdfConvertActivity.openConvertResultScreen(fileName, EnumType.Convertor)
                                    },
                                    false,
                                    getString(R.string.ad_interstitial_all),
                                )
                            } else {
                                this@PdfConvertActivity.openConvertResultScreen(fileName, EnumType.Convertor)
                            }
                            // Closes this screen right after starting the result screen, whether
                            // or not an ad was shown.
                            backPressed()
                        }
                    }
                }

                override fun uploadProgressUpdate(progress: Int) {
                    // Upload values below 99 move the bar; at 99 or above the dialog switches to
                    // its converting state, e.g. 98 shows 98 but 99 shows converting.
                    if (progress < 99) {
                        dialog.onProgressChange(progress)
                    } else {
                        dialog.notifyConverting()
                    }
                }

                // On failure the dialog closes and the error text is shown as it is; the screen
                // stays open.
                override fun onConversionFailed(error: String) {
                    this@PdfConvertActivity.showToast(error)
                    dialog.dismiss()
                }

                override fun downloadProgressUpdate(progress: Int) {
                    // Zero or a negative value marks the start of the download phase, and the
                    // value is still passed to the bar, so 0 resets it.
                    if (progress <= 0) {
                        dialog.notifyDownloadStarted()
                    }
                    dialog.onProgressChange(progress)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancels the copy coroutines before the superclass tears the activity down.
        job.cancel()
        super.onDestroy()
    }

}
