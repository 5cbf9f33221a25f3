/*
 * Lets the user pick a Word, Excel or PowerPoint document and sends it to a foreground upload
 * service for conversion to PDF, then shows progress and opens a result screen. The "ModuleType"
 * intent extra decides the labels, the icons, the picker filter and the temp-file extension.
 * selectDocumentLauncher stores the chosen FileModel. convert checks that a file is chosen and its
 * size, and startConverting copies the file to a temp file on coroutines parented to job and
 * starts the service. handleConversionStatus then registers a listener on PdfConvertActivity that
 * drives the shared progressDialog, and onDestroy cancels job.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed

import com.evtavo.office.ads.isNetworkAvailable

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.beGone
import itech.pdfreader.editor.creator.ads.loadNativeAd
import itech.pdfreader.editor.creator.ads.showAdAndGo
import itech.pdfreader.editor.creator.databinding.ActivityDocumentConvertBinding
import itech.pdfreader.editor.creator.interfaces.ConvertFileStatusListener
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import itech.pdfreader.editor.creator.services.UploadingFileService
import itech.pdfreader.editor.creator.ui.dialogs.ProgressDialog
import itech.pdfreader.editor.creator.utils.copyFiles
import itech.pdfreader.editor.creator.utils.getTempFile
import itech.pdfreader.editor.creator.utils.getUriPath
import itech.pdfreader.editor.creator.utils.isFileSizeOk
import itech.pdfreader.editor.creator.utils.openConvertResultScreen
import itech.pdfreader.editor.creator.utils.showToast

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentConvertActivity : BaseActivity() {
    /**
     * Inflated on first access, which is onCreate passing its root to setContentView, so every
     * later binding access works on that same view tree.
     */
    private val binding by lazy { ActivityDocumentConvertBinding.inflate(layoutInflater) }
    /**
     * Stays "NONE" when the launching intent has no "ModuleType" extra, and in that case setViews
     * never runs, so the select card and the convert button get no click listeners.
     */
    private var moduleType = "NONE"
    private var convertToType: EnumType = EnumType.NONE
    private val remoteConfigViewModel: RemoteViewModel by viewModel()
    /**
     * Must be registered while the activity is being constructed, before it is started. Only
     * RESULT_OK with a non-null "FileModel" extra replaces the selection, so cancelling the picker
     * keeps any earlier choice.
     */
    private val selectDocumentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { it: ActivityResult ->
        if (it.resultCode == RESULT_OK) {
            // API 33 and later use the typed getParcelableExtra overload, and older versions use
            // the deprecated reified form.
            val selectedFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.data?.getParcelableExtra("FileModel", FileModel::class.java)
            } else {
                it.data?.getParcelableExtra<FileModel>("FileModel")
            }
            if (selectedFile != null) {
                this.selectedFile = selectedFile
                setDocumentSelected(selectedFile.fileName)
            }
        }
    }
    /**
     * Shared by startConverting, which creates and shows it, and handleConversionStatus, which
     * feeds it progress. Each new conversion replaces it.
     */
    var progressDialog: ProgressDialog? = null
    private var selectedFile: FileModel? = null
    /**
     * Parent of both coroutine scopes in startConverting, so cancelling it in onDestroy also
     * cancels the pending copy and main-thread work.
     */
    private val job = Job()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val remoteConfig = remoteConfigViewModel.getRemoteConfig(this)

        // Only a value of exactly 1 loads the native ad. A null config, a missing key or any other
        // value hides the ad container.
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
        // This local shadows the field, and the field is updated only when the extra is present.
        val moduleType = intent.getStringExtra("ModuleType")
        if (moduleType != null) {
            this.moduleType = moduleType
            setViews()
        }

    }

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    /**
     * Swaps the select card for the result card. Tapping the result card replays the select card's
     * click, which opens the picker again so another file can be chosen.
     */
    private fun setDocumentSelected(fileName: String) {
        binding.tvSelectedFileName.text = fileName
        binding.cvResultLayout.visibility = View.VISIBLE
        binding.cvSelectWord.visibility = View.GONE

        binding.cvResultLayout.setOnClickListener {
            binding.cvSelectWord.performClick()
        }
    }

    private fun setViews() {
        binding.cvSelectWord.visibility = View.VISIBLE
        binding.cvResultLayout.visibility = View.GONE
        binding.btnConvert.text = getString(R.string.convert)

        binding.cvSelectWord.setOnClickListener {
            launchDocumentSelector()
        }
        binding.toolbarIncluded.txtTitle.text = getString(R.string.document_converter)


        binding.btnConvert.setOnClickListener {
            convert()
        }

        // Any module type other than "ExcelToPdf" or "PptToPdf", including "WordToPdf", gets the
        // Word texts and icons.
        when (moduleType) {
            "ExcelToPdf" -> {
                binding.tvSelectFile.text = getString(R.string.select_excel_file)
                binding.ivSelectFile.setImageResource(R.drawable.ic_select_excel_file)
                binding.ivSelectedFile.setImageResource(R.drawable.ic_selected_excel_file)
            }

            "PptToPdf" -> {
                binding.tvSelectFile.text = getString(R.string.select_ppt_file)
                binding.ivSelectFile.setImageResource(R.drawable.ic_select_ppt_file)
                binding.ivSelectedFile.setImageResource(R.drawable.ic_selected_ppt_file)
            }

            else -> {
                binding.tvSelectFile.text = getString(R.string.select_word_file)
                binding.ivSelectFile.setImageResource(R.drawable.ic_select_word_file)
                binding.ivSelectedFile.setImageResource(R.drawable.ic_selected_word_file)
            }
        }
    }


    private fun convert() {

        // Both branches inside let end with return@let, so let yields Unit, which is non-null. The
        // elvis toast below therefore runs only when selectedFile is null.
        selectedFile?.let { file ->
            if (isFileSizeOk(file.filePath)) {
                // The picked value is stored in the field, while startConverting works from
                // moduleType.
                convertToType = when (moduleType) {
                    "WordToPdf" -> {
                        EnumType.WordToPdf
                    }

                    "ExcelToPdf" -> {
                        EnumType.ExcelToPdf
                    }

                    "PptToPdf" -> {
                        EnumType.WordToPdf
                    }

                    else -> {
                        EnumType.WordToPdf
                    }
                }
                startConverting(file)
                return@let
            }
            val msg = getString(R.string.file_size_should_not_be)
            showToast(msg)
            return@let
        }

            ?: showToast(getString(R.string.please_select_a_file))


    }

    private fun launchDocumentSelector() {
        val intent = Intent(this, SelectDocumentActivity::class.java)
        // Tells the picker which kind of file to list: "ppt", "excel", or "word" for any other
        // module type.
        intent.putExtra(
            "allFiles", when (moduleType) {
                "PptToPdf" -> {
                    "ppt"
                }

                "ExcelToPdf" -> {
                    "excel"
                }


                else -> {
                    "word"
                }
            }
        )
        selectDocumentLauncher.launch(intent)
    }

    private fun startConverting(fileModel: FileModel) {

        // A static flag on the service. While it is set, the user only gets an alert, so just one
        // conversion runs at a time.
        if (!UploadingFileService.isInProgress) {

            // Clears a dialog left over from an earlier attempt before a new one is created.
            progressDialog?.dismiss()

            //Check for internet connectivity
            if (this.isNetworkAvailable()) {
                try {

                    // File and URI work runs on an IO thread, and the returned Deferred is not
                    // kept.
                    CoroutineScope(Dispatchers.IO + job).async {
                        // For example, "ExcelToPdf" gives a temp file ending in "xls", and
                        // "WordToPdf" or any other type gives "doc".
                        val extension = when (moduleType) {
                            "PptToPdf" -> {
                                "ppt"
                            }

                            "ExcelToPdf" -> {
                                "xls"
                            }

                            else -> {
                                "doc"
                            }
                        }
                        val file = this@DocumentConvertActivity.getTempFile(extension)

                        val uri = this@DocumentConvertActivity.getUriPath(fileModel.filePath)
                        uri?.let {
                            // The dialog has to be built and shown on the main thread. Making it
                            // non-cancelable stops the user from dismissing it while the
                            // conversion runs.
                            withContext(Dispatchers.Main) {
                                progressDialog =
                                    ProgressDialog(this@DocumentConvertActivity, EnumType.Convertor)
                                progressDialog?.setCancelable(false)
                                progressDialog?.show()
                            }
                            // runCatching turns any exception from openInputStream into null, so a
                            // file that can't be opened falls through to the failure toast.
                            val inputStream = runCatching { contentResolver.openInputStream(it) }.getOrNull()
                            inputStream?.let {
                                // The copy runs on the main dispatcher under job. The lambda given
                                // to copyFiles starts the service with the temp file's name and
                                // path, not the original file's.
                                CoroutineScope(Dispatchers.Main + job).launch {
                                    it.copyFiles(file) {
                                        val startIntent = Intent(
                                            this@DocumentConvertActivity,
                                            UploadingFileService::class.java
                                        )
                                        startIntent.putExtra(
                                            "FileName",
                                            file.name
                                        )
                                        startIntent.putExtra(
                                            "FilePath",
                                            file.absolutePath
                                        )
                                        // The target format is "pdf" for every module type.
                                        startIntent.putExtra("ConvertTo", "pdf")
                                        // ContextCompat uses startForegroundService on API 26 and
                                        // later and startService below that.
                                        ContextCompat.startForegroundService(
                                            this@DocumentConvertActivity,
                                            startIntent
                                        )
                                        // Runs after the service has been asked to start, while
                                        // the dialog shown above is still open. That open dialog
                                        // is what lets the listener be registered.
                                        handleConversionStatus()
                                    }
                                }
                                // Returning here means the failure toast below only runs when the
                                // uri or the input stream is null (a file that can't be opened).
                                return@async inputStream
                            }
                        }
                        // Reached only when the URI or the input stream is null. It closes the
                        // dialog opened above and reports a generic error.
                        withContext(Dispatchers.Main) {
                            progressDialog?.dismiss()

                            this@DocumentConvertActivity.showToast(
                                getString(R.string.something_went_wrong_please_try_again)
                            )
                        }
                        return@async null
                    }


                } catch (e: Exception) {
                    // Handles exceptions thrown while the coroutine is being created on the
                    // calling thread.
                    progressDialog?.dismiss()
                    showToast(e.toString())
                }
            } else {
                val msg = getString(R.string.no_internet_connection)
                showToast(msg)
            }

        } else {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.already_file_conversion_in_progress))
                .setPositiveButton(getString(R.string.ok_), null).create().show()
        }
    }

    /**
     * Does nothing unless the dialog is showing. It stores the listener in a static field on
     * PdfConvertActivity, which replaces any listener registered before.
     */
    internal fun handleConversionStatus() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.notifyUploadingStarted()
            // Captures the current dialog, so the callbacks keep updating this instance even if
            // the field is later reassigned.
            val progressDialog = progressDialog

            PdfConvertActivity.convertFileListener = object :
                ConvertFileStatusListener {
                override fun uploadProgressUpdate(progress: Int) {
                    // For example, 42 moves the bar to 42, while 99 or 100 switches the dialog to
                    // its converting state.
                    if (progress < 99) progressDialog?.onProgressChange(progress) else progressDialog?.notifyConverting()
                }

                override fun downloadProgressUpdate(progress: Int) {
                    // A value of 0 or less first marks the download as started, and the value is
                    // still passed to the bar afterwards.
                    if (progress <= 0) progressDialog?.notifyDownloadStarted()
                    progressDialog?.onProgressChange(progress)
                }

                override fun onDownloadCompleted(fileName: String) {

                    progressDialog?.onProgressChange(100)

                    // The short delay leaves time for the 100% state to render. withResumed holds
                    // the toast and navigation until the activity is resumed, so from the
                    // background they wait until the user returns.
                    lifecycleScope.launch {
                        delay(100)
                        lifecycle.withResumed {
                            this@DocumentConvertActivity.showToast(
                                getString(R.string.download_complete)
                            )
                            progressDialog?.dismiss()

                            val remoteConfig =
                                remoteConfigViewModel.getRemoteConfig(
                                    this@DocumentConvertActivity
                                )
                            // Only a value of 1 shows an interstitial ad before the result screen
                            // opens. Otherwise the result screen opens right away.
                            if (remoteConfig?.ad_interstitial_compress_pdf_on_success?.value == 1) {
                                this@DocumentConvertActivity.showAdAndGo(
                                    {
                                        this@DocumentConvertActivity.openConvertResultScreen(
                                            fileName,
                                            EnumType.Convertor
                                        )
                                    },
                                    false,
                                    getString(R.string.ad_interstitial_all)
                                )
                            } else {
                                this@DocumentConvertActivity.openConvertResultScreen(
                                    fileName,
                                    EnumType.Convertor
                                )
                            }

                            // Runs right after the result screen is requested, in both the ad and
                            // no-ad paths.
                            backPressed()
                        }
                    }
                }

                // Shows the service's message and closes the dialog. The listener stays
                // registered.
                override fun onConversionFailed(errorMsg: String) {
                    this@DocumentConvertActivity.showToast(errorMsg)
                    progressDialog?.dismiss()
                }
            }
        }

    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Cancels the copy and dialog coroutines before the activity is torn down.
        job.cancel()
        super.onDestroy()
    }


}
