/*
 * Shows the pages of one folder group in a two-column grid and turns them into a PDF to share or
 * save. The group arrives as an intent extra on first creation and is kept in
 * FolderContentViewModel, so a recreated screen reuses it instead of rereading the intent. Tapping
 * a page opens EffectsActivity, and the edited image replaces that slot. The add-page tile opens
 * the scanner, and the returned pages are copied into the group's folder and appended. Save writes
 * a permanent PDF, opens the result screen and finishes with RESULT_OK, while Share writes a
 * temporary PDF and passes its URI to shareFile.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.adapters.FolderContentAdapter
import itech.pdfreader.editor.creator.ads.beGone
import itech.pdfreader.editor.creator.ads.loadNativeAd
import itech.pdfreader.editor.creator.databinding.ActivityFolderContentBinding
import itech.pdfreader.editor.creator.model.CropModel
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileGroupModel
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import itech.pdfreader.editor.creator.ui.fragments.RelaunchScannerActivity
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.afterDelay
import itech.pdfreader.editor.creator.utils.getUriPath
import itech.pdfreader.editor.creator.utils.log
import itech.pdfreader.editor.creator.utils.openConvertResultScreen
import itech.pdfreader.editor.creator.utils.saveImagesAsPdf
import itech.pdfreader.editor.creator.utils.showToast
import itech.pdfreader.editor.creator.viewmodel.CamViewModel
import itech.pdfreader.editor.creator.viewmodel.FolderContentViewModel

import java.io.File

import com.evtavo.office.ads.shareFile

import org.koin.androidx.viewmodel.ext.android.viewModel

class FolderContentActivity : BaseActivity(), FolderContentAdapter.FileListener {
    private val binding by lazy {
        ActivityFolderContentBinding.inflate(layoutInflater)
    }
    /**
     * Created in initRecycler and null before it, so every use goes through a safe call.
     */
    private var folderContentAdaptor: FolderContentAdapter? = null
    /**
     * The group whose folder (path) receives copied pages and PDFs. While it is null, saving,
     * sharing and copying returned pages do nothing.
     */
    var fileGroupModel: FileGroupModel? = null
    /**
     * Grid position of the page last tapped, so the effects result replaces that same slot.
     */
    private var prevPos: Int = 0
    private val remoteConfigViewModel by viewModel<RemoteViewModel>()

    private val camViewModel: CamViewModel by viewModels()
    private val contentViewModel: FolderContentViewModel by viewModels()

    override fun onStart() {
        // The locale is applied before super.onStart so the screen's strings use it.
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Log.d("checkifrelloded", "onCreate:1 ")
        // The order matters: initRecycler must create the adapter before getValueFromIntent calls
        // addAllFiles on it, or the first load would be lost through the null safe call.
        initViews()
        initRecycler()
        getValueFromIntent()

        with(binding) {
            // The native ad loads only when the remote flag is exactly 1. A missing config or any
            // other value hides the ad layout.
            if (remoteConfigViewModel.getRemoteConfig(this@FolderContentActivity)?.ad_native_images_to_pdf_list?.value == 1)
            this@FolderContentActivity.loadNativeAd(
                nativeAdsLayout,
                includedAdsLayout.shimmerFrame,
                includedAdsLayout.adsFrame,
                R.layout.native_ad_layout_for_small_ads,
                this@FolderContentActivity.getString(R.string.ad_native_images_to_pdf_list)
            )
            else nativeAdsLayout.beGone()

        }

    }

    private fun saveFileGroup(listener: () -> Unit) {
        // Works on the adapter's list, which holds the pages followed by the add-page tile. Save's
        // click handler has already checked that the size is not 1.
        val dataList = folderContentAdaptor?.geFileGrpList() as MutableList<FileModel>?
        dataList?.let {
            "saveFileGroup: ${it[0].filePath}".log()
            // The last adapter entry is not a page and is dropped before saving
            if (it.size > 0) {
                dataList.removeAt(dataList.lastIndex)
            }

            // The listener runs only when a group exists. Otherwise Save produces nothing.
            fileGroupModel?.let { group ->
                group.fileList = dataList as ArrayList<FileModel>
                listener()
            }
        }
    }

    /**
     * With no argument this re-enables both buttons. disableViews passes false.
     */
    private fun enableViews(enable: Boolean = true) {
        binding.imgShare.isEnabled = enable
        binding.imgSavePdf.isEnabled = enable

    }

    private fun disableViews() {
        enableViews(false)
        // Share and Save stay disabled for 1.5 seconds so a double tap cannot start two PDF
        // builds.
        afterDelay(1500L) {
            enableViews()
        }
    }

    private fun initViews() {
        binding.apply {
            imgBack.setOnClickListener {
                backPressed()
            }

            imgShare.setOnClickListener {
                disableViews()

                val fileList =
                    folderContentAdaptor?.geFileGrpList()
                // A size of 1 means only the add-page tile is present, so there is no page to put
                // in a PDF. A null list skips this check and shares the group's current list.
                if (fileList != null && fileList.size == 1) {
                    this@FolderContentActivity.showToast(getString(R.string.no_data_found))
                    return@setOnClickListener
                }
                // Share builds a temporary PDF from the pages on screen (the adapter's list less
                // its last entry, the add-page tile), as Save does.
                fileList?.let { fileGroupModel?.fileList = ArrayList(it.dropLast(1)) }
                getPdfFile() {
                    getUriPath(it)?.let { uri ->
                        this@FolderContentActivity.shareFile(uri)
                    }
                }

            }
            imgSavePdf.setOnClickListener {
                disableViews()
                val fileList =
                    folderContentAdaptor?.geFileGrpList()
                if (fileList != null && fileList.size == 1) {
                    this@FolderContentActivity.showToast(getString(R.string.no_data_found))
                    return@setOnClickListener
                }
                saveFileGroup {
                    // Passing false asks saveImagesAsPdf for a permanent file rather than the
                    // temporary one Share uses.
                    getPdfFile(false) { it ->
                        runOnUiThread {
                            val fileModel = camViewModel.getFileModel(this@FolderContentActivity, File(it))
                            if (fileGroupModel != null && fileModel != null) {
                                sentFileModelCallback(fileModel, fileGroupModel!!)
                            }

                        }

                    }
                }
            }
        }

    }

    /**
     * Builds the PDF in the group's folder from the group's fileList paths, in list order. The
     * progress dialog is dismissed on success and on failure. On failure the listener is not
     * called and the returned path is logged instead. Without a group, no dialog is shown and
     * nothing happens.
     */
    fun getPdfFile(isTempFile: Boolean = true, listener: (filePath: String) -> Unit) {
        fileGroupModel?.let { group ->

            showProgressDialog()
            val mDir = File(group.path)
            val imagesPaths = group.fileList.map { it.filePath }
            saveImagesAsPdf(
                mDir, ArrayList(imagesPaths), isTempFile
            ) { success, path ->
                dismissProgressDialog()
                if (success) {
                    listener(path)

                } else {
                    "saveImagesAsPdf: exception: $path".log()
                }
            }
        }
    }

    private fun getValueFromIntent() {
        if (contentViewModel.fileGroupModel == null) {
            // The first creation reads the group from the "FileGrpModel" extra and stores it in
            // the ViewModel. The else branch below covers recreation.
            fileGroupModel = intent?.getParcelableExtra("FileGrpModel") as FileGroupModel?
            if (fileGroupModel != null) {
                contentViewModel.fileGroupModel = fileGroupModel
                binding.txtTitle.text = fileGroupModel?.name
                folderContentAdaptor?.addAllFiles(fileGroupModel!!.fileList)
            }
        } else {
            // After a recreation the group comes back from the ViewModel.
            fileGroupModel = contentViewModel.fileGroupModel
            binding.txtTitle.text = fileGroupModel?.name
        }
    }

    private fun initRecycler() {
        folderContentAdaptor = FolderContentAdapter(contentViewModel, this)
        with(binding) {
            // Two pages per row.
            recyclerFiles.layoutManager = GridLayoutManager(this@FolderContentActivity, 2)
            recyclerFiles.adapter = folderContentAdaptor
        }
    }

    override fun onImageClick(fileModel: FileModel, position: Int) {
        prevPos = position
        // The file path is sent as a URI to the effects screen.
        launchCropActivity(fileModel.filePath)
    }

    private val requestEffect =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The edited image comes back as the "CropperModel" extra. A cancelled or empty
                // result changes nothing.
                val cropModel: CropModel? = result.data?.getParcelableExtra("CropperModel")
                cropModel?.let {
                    fileGroupModel?.let { group ->
                        val file = File(it.absolutePath)
                        // The copy is named by the current time in milliseconds with no extension.
                        // For example, group.path "/docs/A" at 123456 ms gives "/docs/A/123456".
                        val copy = File(group.path + "/" + System.currentTimeMillis())
                        "requestEffects: ${file.exists()} || ${it.absolutePath}".log()
                        val copied = file.copyTo(copy)

                        // The new model takes the tapped slot, and the old page file is left in
                        // place.
                        camViewModel.getFileModel(this, copied)?.let { fileModel ->
                            folderContentAdaptor?.replaceModel(fileModel, prevPos)

                        }
                    }
                }

            }
        }

    private val requestCam =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The scanner can return either a whole group of pages or a single cropped image.
                // The run branch below handles the single image.
                val fileGroup: FileGroupModel? =
                    result.data?.getParcelableExtra("FileGrpModel")
                fileGroup?.let {

                    fileGroupModel?.let { group ->
                        for (item in it.fileList) {
                            val existing = File(item.filePath)
                            // Each returned page is copied into this group's folder under its own
                            // fileName, and filePath is rewritten so the model points at the copy.
                            val new = File(group.path + "/" + item.fileName)
                            existing.copyTo(new)
                            item.filePath = group.path + "/" + item.fileName

                        }
                    }
                    // Pages are appended even when fileGroupModel is null. In that case they keep
                    // their original paths.
                    for (item in it.fileList) {

                        folderContentAdaptor?.addNewFileModel(item)
                    }


                } ?: run {
                    var cropModel: CropModel? = null
                    result?.data?.let {
                        cropModel = it.getParcelableExtra("CropperModel")
                    }
                    cropModel?.let {
                        fileGroupModel?.let { group ->
                            val file = File(it.absolutePath)
                            // The cropped image gets a millisecond-named copy, as in
                            // requestEffect, but it is appended rather than replacing a page.
                            val copy = File(group.path + "/" + System.currentTimeMillis())
                            val copied = file.copyTo(copy)

                            camViewModel.getFileModel(this, copied)?.let { fileModel ->
                                folderContentAdaptor?.addNewFileModel(fileModel)

                            }
                        }
                    }


                }
                // Scrolls toward the end so the newly added pages come into view.
                binding.recyclerFiles.smoothScrollToPosition(
                    folderContentAdaptor?.itemCount ?: 0
                )
            }
        }

    private fun launchCropActivity(path: String) {
        val fileUri = getUriPath(path)
        val intent = Intent(this, EffectsActivity::class.java)
        intent.putExtra("FilterImageUri", fileUri)
        requestEffect.launch(intent)
    }


    override fun onAddPage() {
        requestCam.launch(Intent(this, RelaunchScannerActivity::class.java).apply {
            // Tells the scanner that the pages join an existing group.
            putExtra("FileAlreadyExist", true)

        })

    }

    fun sentFileModelCallback(
        fileModel: FileModel,
        fileGrpModel: FileGroupModel,
        ) {
        // Only the file name and the Saved type reach the result screen. RESULT_OK then closes
        // this screen.
        openConvertResultScreen(fileModel.fileName, EnumType.Saved)
        setResult(RESULT_OK)
        finish()
    }

    override fun backPressed() {
        // The size comes from the ViewModel's list, not the adapter.
        val count = contentViewModel.fileList.value?.size ?: 0
        "FolderContentActivity backPressed: $count".log()
        // A count of 0 or 1 finishes with CLEAR_RESULT_OK. For example, a count of 1 gives
        // CLEAR_RESULT_OK and a count of 3 gives RESULT_CANCELED.
        if (count <= 1) {
            setResult(GlobalConstants.CLEAR_RESULT_OK)

        } else setResult(RESULT_CANCELED)
        finish()
    }
}
