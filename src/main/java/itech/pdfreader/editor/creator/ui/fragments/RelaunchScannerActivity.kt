/*
 * Runs a camera scanner screen whose mode is chosen by tabs and hands the captured or picked pages
 * either back to the calling screen or on to a new folder. Captures go through
 * camViewModel.takePhoto, whose LiveData is observed by CaptureImageHandler. Gallery images and
 * PDFs arrive through activity-result launchers and are copied into temp files on the IO
 * dispatcher. Shared state such as imagesUriList, selectedModule, isSingleSide and
 * doubleSideCamCounter is reset by tab changes, resetViews and setMultiplePage. onCreate must hand
 * the view model its camera executor before handlePermissions can start the camera, and onDestroy
 * shuts that executor down.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.FlashStatusEnum
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.*
import itech.pdfreader.editor.creator.databinding.FragmentScannerBinding
import itech.pdfreader.editor.creator.model.CropModel
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileGroupModel
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.scannerUtils.CamModuleType
import itech.pdfreader.editor.creator.ui.BaseActivity
import itech.pdfreader.editor.creator.ui.EffectsActivity
import itech.pdfreader.editor.creator.ui.FolderContentActivity
import itech.pdfreader.editor.creator.ui.dialogs.QrDialog
import itech.pdfreader.editor.creator.utils.*
import itech.pdfreader.editor.creator.viewmodel.CamViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RelaunchScannerActivity : BaseActivity(), View.OnClickListener {
    /**
     * Counts the sides captured in double-side or passport ID mode. createIdCardModel groups the
     * images once it reaches 2, and resetViews sets it back to 0.
     */
    private var doubleSideCamCounter = 0
    /**
     * Toggled by txtMultiplePages. The Docs and Books resets set it to false, and setMultiplePage
     * colours the button orange while it is true.
     */
    var isMultipleFiles = false
    /**
     * Read from the "FileAlreadyExist" extra. When it is true, results go back to the caller
     * through setResult instead of into a new folder.
     */
    private var isFromContentActivity = false
    private var isFrontCam = false
    private var isGrid = false
    /**
     * True means an ID capture goes straight to cropping. False means two captures are collected
     * before grouping.
     */
    private var isSingleSide = true
    /**
     * Main-thread handler used only to delay restarting the QR scan. resetQrView clears it before
     * each post, so at most one restart is ever pending.
     */
    private var qrHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * At most one QR result dialog exists at a time. Scan results that arrive while it is showing
     * are ignored.
     */
    private var qrDialog: QrDialog? = null
    /**
     * Pages collected in the current session. Tab changes, mode resets and crop results clear it,
     * and its size is shown in txtCountImages by setImageSizeText.
     */
    val imagesUriList = ArrayList<FileModel>()
    /**
     * Inflated lazily. The first access is setContentView in onCreate, so every later use gets the
     * attached view tree.
     */
    val binding: FragmentScannerBinding by lazy {
        FragmentScannerBinding.inflate(layoutInflater)
    }

    val camViewModel: CamViewModel by viewModels()
    /**
     * The default matches tab 0 of the five-tab layout. onCreate switches it to Docs for the
     * retake and content-screen paths.
     */
    var selectedModule = CamModuleType.ImagesToText
    var retake = false

    /**
     * The locale is applied each time the activity becomes visible, before the superclass onStart
     * runs.
     */
    override fun onStart() {
        setLocale()
        super.onStart()
    }

    private fun hasCameraPermission(): Boolean = ContextCompat.checkSelfPermission(
        applicationContext, Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // With the "ThemeDark" preference the header takes the card background colour; otherwise
        // it takes the theme's colorPrimary.
        val colorAttr =
            if (prefManager.getBoolean("ThemeDark")) androidx.cardview.R.attr.cardBackgroundColor else android.R.attr.colorPrimary

        val typedValue = TypedValue()
        // resolveRefs is true, so typedValue.data ends up holding the final colour int rather than
        // a reference.
        theme?.resolveAttribute(colorAttr, typedValue, true)

        val colorBack = typedValue.data

        binding.headerLayout.root.setBackgroundColor(colorBack)



        // A missing intent or extra counts as false for both flags.
        isFromContentActivity = intent?.getBooleanExtra("FileAlreadyExist", false) ?: false
        retake = intent?.getBooleanExtra("FileRetake", false) ?: false
        initViews()
        setIdCardViews()
        // There are three setups. Retake shows no tabs and uses Docs. Opening from the content
        // screen uses the three-tab layout with Docs and shows the multiple-pages button.
        // Otherwise all five tabs are built.
        if (retake) {
            binding.tabLayout.visibility = View.GONE
            selectedModule = CamModuleType.Docs
        } else {
            if (isFromContentActivity) {
                initTabLayout2()
                selectedModule = CamModuleType.Docs
                binding.txtMultiplePages.visibility = View.VISIBLE
            } else {
                initTabLayout()
            }
        }

        // In the retake path no tabs were added, so getTabAt(0) returns null here.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        // The single-thread executor is given to the view model before handlePermissions can call
        // startCamera.
        val service = Executors.newSingleThreadExecutor()
        camViewModel.cameraExecutor = service
        handlePermissions()
        // Set last so the onResume that follows onCreate does not start the camera a second time.
        initCamera = true
    }


    private var job: Job? = null
    /**
     * On success the picked image is copied as a PNG. The analytics event is logged whenever
     * isAppOpenEnabled is true, whatever the result code.
     */
    private val requestImages = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val file = result.data?.data
            file?.let { copyFile(this, it, true) }
        }
        if (isAppOpenEnabled) {
            FirebaseAnalytics.getInstance(this)
                .logEvent("splash_resume_scr_appopen_view", null)
        }
    }

    /**
     * Copies the picked document with isImage false, so it gets a ".pdf" name.
     */
    private val requestSinglePdf = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val file = result.data?.data
            file?.let { copyFile(this, it) }
        }
    }

    /**
     * Both success and CLEAR_RESULT_OK click txtBack, which restores the current mode's controls
     * and clears collected pages.
     */
    private val requestFileGroup = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            binding.txtBack.performClick()
        } else if (result.resultCode == GlobalConstants.CLEAR_RESULT_OK) {
            binding.txtBack.performClick()
        }
    }

    /**
     * The cropped, filtered image returned as "CropperModel" is copied to a PNG.
     * copySelectedImages then routes it to the caller or to a new folder.
     */
    private val resultEffects =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            ("resultEffects result: " + activityResult.resultCode).log()
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val model = activityResult.data?.getParcelableExtra<CropModel?>("CropperModel")
                ("resultEffects result: " + model?.uri.toString()).log()
                model?.uri?.let { copySelectedImages(arrayListOf(it)) }
            }
        }

    /**
     * IDCard and Docs results are sent on to EffectsActivity for filtering. ImagesToText results
     * run ML text recognition behind a progress dialog. Books and QrCode results are dropped.
     */
    val requestCropImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Cleared first because the cropped result replaces whatever was collected before.
                imagesUriList.clear()
                val cropModel = result.data?.getParcelableExtra<CropModel>("CropperModel")
                when (selectedModule) {
                    CamModuleType.IDCard, CamModuleType.Docs -> {
                        cropModel?.uri?.let {
                            val intent = Intent(this, EffectsActivity::class.java)
                            intent.putExtra("FilterImageUri", it)
                            "resultEffects: launch $selectedModule || $isFromContentActivity".log()
                            resultEffects.launch(intent)
                        }
                    }
                    CamModuleType.ImagesToText -> {
                        cropModel?.uri?.let {
                            showProgressDialog(EnumType.Image)
                            camViewModel.imageToTextMl(this, it, RelaunchScannerActivityOcrTextListener(this))
                        }
                    }
                    else -> {}
                }
            }
        }

    /**
     * Used for the app settings screen and for FolderContentActivity. On return, whatever the
     * result, the permission is checked again, which either starts the camera or asks again.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handlePermissions()
    }

    /**
     * Starts the preview in viewFinder with the last flag false. setQrView passes true together
     * with a result callback for QR scanning.
     */
    private fun startCamera() {
        with(binding) {
            camViewModel.startCamera(
                root.context, this@RelaunchScannerActivity,
                viewFinder, isFrontCam, false
            )
        }
    }

    /**
     * Cleared in onStop while permission is held, so onResume restarts the camera when the user
     * returns.
     */
    private var initCamera = false

    private fun handlePermissions() {
        if (hasCameraPermission()) {
            startCamera()
        } else {
            // While an interstitial ad is up, the request is deferred into a callback that nulls
            // itself first, so it runs only once.
            if (isInterstitialShown) {
                onInterstitialClosedOrFailed = {
                    onInterstitialClosedOrFailed = null
                    requestCameraPermission() // ✅ runs after interstitial ad closed / failed
                }
            } else {
                requestCameraPermission()

            }

        }
    }

    override fun onStop() {
        super.onStop()
        if (hasCameraPermission()) {
            initCamera = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (!initCamera) {
            if (hasCameraPermission()) {
                startCamera()
            }
        }
    }

    /**
     * Copies the URIs to PNG temp files, then routes the list. A non-empty list goes back to the
     * caller when opened from the content screen; otherwise it becomes a new folder. An empty
     * list, for example when every copy failed, only shows a toast.
     */
    private fun copySelectedImages(uriArrayList: ArrayList<Uri>) {
        copySelectedFiles(this, uriArrayList, "png") { imagesList ->
            if (imagesList.isNotEmpty() && isFromContentActivity) {
                sendBackToContentActivity(imagesList)
            } else {
                if (imagesList.isNotEmpty()) {
                    createFolderAndSendToContentActivity(this, imagesList)
                } else {
                    showToast(getString(R.string.kindly_select_images))
                }
            }
        }
    }

    /**
     * Each URI gets a fresh temp file with strExtension. Only "pdf" selects the PDF type and mime;
     * any other extension means image. After each stream copy, RelaunchScannerActivityCopyFileTask
     * is run with the list. An exception on one URI is shown as a toast and the loop goes on with
     * the next.
     */
    private fun copySelectedFiles(
        context: Context,
        uriArrayList: ArrayList<Uri>, strExtension: String = "pdf",
        listener: (ArrayList<FileModel>) -> Unit,
    ) {
        val list = arrayListOf<FileModel>()
        for (uri in uriArrayList) {
            val file = context.getTempFile(strExtension)
            val enumType = if (strExtension == "pdf") {
                EnumType.PDF
            } else {
                EnumType.Image
            }
            val fileMimeType = if (strExtension == "pdf") {
                pdfMimeType
            } else {
                getImageMimeType()
            }
            try {
                val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
                inputStream?.let {
                    it.copyFiles(file) {
                        RelaunchScannerActivityCopyFileTask(context, uri, file, fileMimeType, list, enumType)()
                    }
                }
            } catch (e: Exception) {
                runOnUiThread { context.showToast(e.toString()) }
            }

        }
        // The listener receives the list as it stands once the loop ends.
        listener.invoke(list)
    }

    /**
     * Requires a non-empty list. The folder name is the first file's name cut at its first dot, so
     * "scan.page.png" gives "scan".
     */
    fun createFolderAndSendToContentActivity(
        context: Context,
        imagesList: ArrayList<FileModel>
    ) {
        // The time is taken before the folder is created and passed to the action, which dates the
        // group with it.
        val currentTime = Calendar.getInstance().timeInMillis
        var folderName = imagesList[0].fileName
        if (folderName.contains(".")) {
            folderName = folderName.substring(0, folderName.indexOf("."))
        }
        context.createFileFolder(folderName, RelaunchScannerActivityCreateFolderAction(imagesList, currentTime, this))
    }

    /**
     * Launched through activityLauncher, so returning from FolderContentActivity re-runs the
     * permission and camera check.
     */
    fun sendToContentActivity(fileGroupModel: FileGroupModel) {
        val intent = Intent(this, FolderContentActivity::class.java)
        intent.putExtra("FileGrpModel", fileGroupModel)
        intent.putExtra("fromMain", true)
        activityLauncher.launch(intent)
    }


    /**
     * A grant starts the camera. A denial opens the explanation dialog.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startCamera()
            } else {
                showPermissionDialog()
            }
        }

    /**
     * When a rationale may be shown, OK asks for the permission again. Otherwise the system will
     * not show the prompt again, so OK opens the settings screen instead. The dialog cannot be
     * cancelled, so one of the two buttons must be chosen.
     */
    private fun showPermissionDialog() {
        val showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        val msg = if (showRationale) {
            getString(R.string.please_allow_camera_permission)
        } else {
            getString(R.string.please_allow_camera_permission_manually)
        }
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.camera_permission_required))
            .setMessage(msg)
            .setPositiveButton(getString(R.string.ok_)) { dialog, _ ->
                dialog.dismiss()
                if (showRationale) {
                    requestCameraPermission()
                } else {
                    activityLauncher.launch(getSettingsIntent())
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                // Deferred until the activity is resumed, so closeWithoutPermission never runs
                // while it is in the background.
                lifecycleScope.launchWhenResumed {
                    closeWithoutPermission()
                }
            }
            .setCancelable(false)
            .create().show()
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Each side selector first calls resetViews, which drops collected images and the side
     * counter, and then highlights itself. Double and passport both mean two captures and show the
     * side prompt.
     */
    private fun setIdCardViews() {
        binding.idCardLayout.apply {
            txtSingleSide.setOnClickListener {
                resetViews()
                setTextViewDrawableColor(txtSingleSide, R.color.white)
                txtSingleSide.setTextColor(Color.WHITE)
                isSingleSide = true
            }
            txtDoubleSide.setOnClickListener {
                resetViews()
                txtIdCard.visibility = View.VISIBLE
                setTextViewDrawableColor(txtDoubleSide, R.color.white)
                txtDoubleSide.setTextColor(Color.WHITE)
                isSingleSide = false
            }
            txtPassportSide.setOnClickListener {
                resetViews()
                txtIdCard.visibility = View.VISIBLE
                setTextViewDrawableColor(txtPassportSide, R.color.white)
                txtPassportSide.setTextColor(Color.WHITE)
                isSingleSide = false
            }
        }
    }

    /**
     * Five tabs map positions 0 to 4 to ImagesToText, Docs, IDCard, Books and QrCode. Every
     * selection hides the mode views, shows the capture button, clears collected pages and
     * refreshes the count before setting up the chosen mode.
     */
    private fun initTabLayout() {
        with(binding) {
            tabLayout.addTab(
                tabLayout.newTab().apply { text = getString(R.string.image_to_text) }
            )
            tabLayout.addTab(
                tabLayout.newTab().apply { text = getString(R.string.docs) }
            )
            tabLayout.addTab(
                tabLayout.newTab().apply { text = getString(R.string.id_card) }
            )
            tabLayout.addTab(
                tabLayout.newTab().apply { text = getString(R.string.book) }
            )
            tabLayout.addTab(
                tabLayout.newTab().apply { text = getString(R.string.qr_code) }
            )

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    hideViews()
                    fabCamera.visibility = View.VISIBLE
                    imagesUriList.clear()
                    setImageSizeText()
                    when (tab.position) {
                        0 -> {
                            selectedModule = CamModuleType.ImagesToText
                            txtGallery.visibility = View.VISIBLE
                        }
                        1 -> {
                            selectedModule = CamModuleType.Docs
                            if (!isFromContentActivity) txtFiles.visibility = View.VISIBLE
                            isMultipleFiles = false
                            setMultiplePage()
                            txtGallery.visibility = View.VISIBLE
                            txtMultiplePages.visibility = View.VISIBLE
                        }
                        // The ID card mode starts out as single side, with that option
                        // highlighted.
                        2 -> {
                            resetViews()
                            setTextViewDrawableColor(
                                binding.idCardLayout.txtSingleSide,
                                R.color.white
                            )
                            selectedModule = CamModuleType.IDCard
                            idCardLayout.root.visibility = View.VISIBLE
                        }
                        3 -> {
                            selectedModule = CamModuleType.Books
                            bookLayout.root.visibility = View.VISIBLE
                        }
                        // QR mode has no capture button. Scanning runs through setQrView, and the
                        // overlay's viewfinder is set in a posted task, after the overlay has been
                        // made visible.
                        4 -> {
                            selectedModule = CamModuleType.QrCode
                            overlay.visibility = View.VISIBLE
                            fabCamera.visibility = View.GONE
                            setQrView()

                            binding.overlay.post {
                                binding.overlay.setViewFinder()
                            }
                        }
                    }


                }

                // Leaving the QR tab restarts the camera in normal capture mode.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.position == 4) {
                        with(binding) {
                            camViewModel.startCamera(
                                root.context, this@RelaunchScannerActivity,
                                viewFinder, isFrontCam, false
                            )
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }


    }

    /**
     * The content-screen layout has only Docs, ID card and Book, so positions are shifted by one
     * compared with initTabLayout. There is no QR tab, so unselecting needs no camera restart.
     */
    private fun initTabLayout2() {
        with(binding) {
            tabLayout.addTab(
                tabLayout.newTab().apply { text = getString(R.string.docs) }
            )
            tabLayout.addTab(
                tabLayout.newTab().apply { text = getString(R.string.id_card) }
            )
            tabLayout.addTab(
                tabLayout.newTab().apply { text = getString(R.string.book) }
            )

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    hideViews()
                    fabCamera.visibility = View.VISIBLE
                    imagesUriList.clear()
                    setImageSizeText()
                    when (tab.position) {
                        0 -> {
                            selectedModule = CamModuleType.Docs
                            if (!isFromContentActivity) txtFiles.visibility = View.VISIBLE
                            isMultipleFiles = false
                            setMultiplePage()
                            txtGallery.visibility = View.VISIBLE
                            txtMultiplePages.visibility = View.VISIBLE
                        }
                        1 -> {
                            resetViews()
                            setTextViewDrawableColor(
                                binding.idCardLayout.txtSingleSide,
                                R.color.white
                            )
                            selectedModule = CamModuleType.IDCard
                            idCardLayout.root.visibility = View.VISIBLE
                        }
                        2 -> {
                            selectedModule = CamModuleType.Books
                            bookLayout.root.visibility = View.VISIBLE
                        }
                    }

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }


    }


    /**
     * Starts the camera in QR mode. Each result opens a QrDialog only if none is showing, and
     * dismissing it schedules a fresh scan.
     */
    private fun setQrView() {
        with(binding) {
            camViewModel.startCamera(
                root.context, this@RelaunchScannerActivity,
                viewFinder, isFrontCam, true
            ) {
                if (qrDialog == null || qrDialog?.isShowing == false) {
                    qrDialog = QrDialog(root.context, it, QrResultHandler(it, this@RelaunchScannerActivity))
                    qrDialog?.show()
                    qrDialog?.setOnDismissListener {
                        resetQrView()
                    }
                }
            }

        }

    }

    /**
     * Pending restarts are removed first, so repeated dismissals yield one restart, 500 ms later.
     */
    private fun resetQrView() {
        qrHandler.removeCallbacksAndMessages(null)
        qrHandler.postDelayed({
            setQrView()
        }, 500)
    }

    /**
     * Switching between single and multiple pages discards collected pages and recolours the
     * button to show the current state.
     */
    private fun setMultiplePage() {
        imagesUriList.clear()
        setImageSizeText()
        with(binding) {
            if (isMultipleFiles) {
                changeTextColor(txtMultiplePages, R.color.orange)

            } else {
                changeTextColor(txtMultiplePages, R.color.primary_color)
            }
        }

    }


    /**
     * All header and bottom controls are routed to onClick.
     */
    private fun initViews() = with(binding) {
        headerLayout.imgClose.setOnClickListener(this@RelaunchScannerActivity)
        headerLayout.imgFlash.setOnClickListener(this@RelaunchScannerActivity)
        headerLayout.imgHD.setOnClickListener(this@RelaunchScannerActivity)
        headerLayout.imgGrid.setOnClickListener(this@RelaunchScannerActivity)
        headerLayout.imgCamRotate.setOnClickListener(this@RelaunchScannerActivity)

        txtMultiplePages.setOnClickListener(this@RelaunchScannerActivity)

        txtBack.setOnClickListener(this@RelaunchScannerActivity)
        imgNext.setOnClickListener(this@RelaunchScannerActivity)
        fabCamera.setOnClickListener(this@RelaunchScannerActivity)
        txtFiles.setOnClickListener(this@RelaunchScannerActivity)
        txtGallery.setOnClickListener(this@RelaunchScannerActivity)
    }

    fun setImageSizeText() {
        binding.txtCountImages.text = imagesUriList.size.toString()
    }

    /**
     * Hides every mode-specific control. The capture button and the tabs stay as they are.
     */
    fun hideViews() = with(binding) {
        txtBack.visibility = View.GONE
        txtFiles.visibility = View.GONE
        txtGallery.visibility = View.GONE
        txtMultiplePages.visibility = View.GONE
        forwardLayout.visibility = View.GONE
        binding.overlay.visibility = View.GONE
        binding.multiProgressBar.visibility = View.GONE
        binding.idCardLayout.root.visibility = View.GONE
        binding.bookLayout.root.visibility = View.GONE
    }

    /**
     * Puts the ID card mode back to single side. It clears the prompt, counter and collected
     * images and greys out all three side selectors.
     */
    private fun resetViews() {
        binding.idCardLayout.apply {
            isSingleSide = true
            txtIdCard.visibility = View.GONE
            doubleSideCamCounter = 0
            imagesUriList.clear()
            setImageSizeText()
            txtIdCard.text = getString(R.string.front_side)
            setTextViewDrawableColor(txtSingleSide, R.color.lightGray)
            txtSingleSide.setTextColor(root.context.getMyColor(R.color.lightGray))
            setTextViewDrawableColor(txtDoubleSide, R.color.lightGray)
            txtDoubleSide.setTextColor(root.context.getMyColor(R.color.lightGray))
            setTextViewDrawableColor(txtPassportSide, R.color.lightGray)
            txtPassportSide.setTextColor(root.context.getMyColor(R.color.lightGray))
        }
    }

    /**
     * Dispatches every registered control by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgClose -> {
                backPressed()
            }
            R.id.imgFlash -> {
                with(binding) {
                    camViewModel.showFlashPopUp(
                        v,
                        this@RelaunchScannerActivity,
                        RelaunchScannerActivityFlashListener(headerLayout, this@RelaunchScannerActivity)
                    )
                }
            }
            R.id.imgHD -> {
                with(binding) {
                    camViewModel.showHdPopUp(v, this@RelaunchScannerActivity) {
                        camViewModel.startCamera(
                            root.context,
                            this@RelaunchScannerActivity,
                            viewFinder,
                            isFrontCam,
                            false
                        )
                    }
                }
            }
            R.id.imgGrid -> {
                with(binding) {
                    isGrid = !isGrid
                    if (isGrid) {
                        binding.gridLayout.root.visibility = View.VISIBLE
                        headerLayout.imgGrid.setImageResource(R.drawable.ic_grid_on_svg)
                    } else {
                        binding.gridLayout.root.visibility = View.GONE
                        headerLayout.imgGrid.setImageResource(R.drawable.ic_pixels_grid_svg)
                    }
                }
            }
            R.id.imgCamRotate -> {
                with(binding) {
                    isFrontCam = !isFrontCam
                    if (isFrontCam) {
                        headerLayout.imgCamRotate.setImageResource(R.drawable.ic_photo_camera_back)
                    } else {
                        headerLayout.imgCamRotate.setImageResource(R.drawable.ic_photo_camera_front)
                    }
                    camViewModel.startCamera(
                        headerLayout.root.context, this@RelaunchScannerActivity,
                        viewFinder, isFrontCam, false
                    )
                }
            }
            // Controls are disabled for 1.5 s against repeated taps. With auto flash the torch is
            // turned on and the capture waits 500 ms.
            R.id.fabCamera -> {
                disableViews()
                if (camViewModel.flashMenuItem.type == FlashStatusEnum.AutoFlash) {
                    camViewModel.turnOnTorch()
                    Handler(Looper.getMainLooper()).postDelayed({ captureImage() }, 500)
                } else {
                    captureImage()
                }
            }
            R.id.txtMultiplePages -> {
                isMultipleFiles = !isMultipleFiles
                setMultiplePage()
            }
            // Restores the controls of the current mode after a forward step and discards its
            // collected pages.
            R.id.txtBack -> {
                with(binding) {
                    hideViews()
                    when (selectedModule) {
                        CamModuleType.Docs -> {
                            txtFiles.visibility = View.VISIBLE
                            txtGallery.visibility = View.VISIBLE
                            txtMultiplePages.visibility = View.VISIBLE
                            isMultipleFiles = false
                            setMultiplePage()
                        }
                        CamModuleType.IDCard -> resetViews()
                        CamModuleType.Books -> {
                            isMultipleFiles = false
                            setMultiplePage()
                        }
                        else -> {

                        }
                    }
                }

            }
            // Groups the collected pages, either back to the caller or into a new folder.
            R.id.imgNext -> {
                disableViews()
                createGroupModel()
            }
            R.id.txtFiles -> {
                disableViews()
                selectPdfFile()
            }
            // The gallery is used only by the ImagesToText and Docs modes; taps in other modes are
            // ignored.
            R.id.txtGallery -> {
                if (selectedModule == CamModuleType.ImagesToText || selectedModule == CamModuleType.Docs) {
                    disableViews()
                    selectSingleImage()
                }
            }
        }
    }

    /**
     * Opens a chooser for one image. If no activity can handle it, the exception is caught and
     * nothing happens.
     */
    private fun selectSingleImage() {
        try {
            val mime = "image/*"
            val intent = Intent()
            intent.action = Intent.ACTION_GET_CONTENT
            intent.type = mime
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            val chooser = Intent.createChooser(intent, "Select Image")
            requestImages.launch(chooser)
        } catch (e: ActivityNotFoundException) {

        }
    }

    private fun selectPdfFile() {
        try {
            val mime = pdfMimeType
            val intent = Intent()
            intent.action = Intent.ACTION_GET_CONTENT
            intent.type = mime
            val chooser = Intent.createChooser(intent, "Select Pdf File")
            requestSinglePdf.launch(chooser)
        } catch (e: ActivityNotFoundException) {

        }
    }

    /**
     * Requires a non-empty imagesUriList. From the content screen the list is returned as is.
     * Otherwise each file is copied into a folder named after the first file, and its filePath is
     * updated in place, before FolderContentActivity opens the group.
     */
    private fun createGroupModel() {
        if (isFromContentActivity) {
            sendBackToContentActivity(imagesUriList)
        } else {
            val currentTime = Calendar.getInstance().timeInMillis
            var folderName = imagesUriList[0].fileName
            if (folderName.contains(".")) {
                folderName = folderName.substring(0, folderName.indexOf("."))
            }
            createFileFolder(folderName) { path, name ->
                imagesUriList.forEach {
                    // copyTo does not overwrite, so an existing file with that name in the folder
                    // makes it throw.
                    File(it.filePath).copyTo(File("$path/${it.fileName}"))
                    it.filePath = "$path/${it.fileName}"
                }
                val fileGroupModel = FileGroupModel(
                    name = name, type = "Image", path = path,
                    date = currentTime.getDate(), numOfPages = imagesUriList.size,
                    fileList = imagesUriList
                )
                val intent = Intent(this, FolderContentActivity::class.java)
                intent.putExtra("FileGrpModel", fileGroupModel)
                requestFileGroup.launch(intent)
            }

        }
    }

    /**
     * Returns the whole list under "FileGrpModel". The single-file overload uses the "FileModel"
     * key, which lets the caller tell the two apart.
     */
    private fun sendBackToContentActivity(uriList: ArrayList<FileModel>) {
        val fileGroupModel = FileGroupModel(fileList = uriList)
        val intent = Intent()
        intent.putExtra("FileGrpModel", fileGroupModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun sendBackToContentActivity(uriModel: FileModel) {
        "sendBackToContentActivity: ${uriModel.filePath}".log()
        val intent = Intent()
        intent.putExtra("FileModel", uriModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * Blocks the capture, next, files and gallery controls, then turns them back on after 1500 ms.
     */
    private fun disableViews() {
        enableViews(false)
        afterDelay(1500) { enableViews() }
    }

    private fun enableViews(enable: Boolean = true) {
        binding.apply {
            if (this != null) {
                imgNext.isEnabled = enable
                txtFiles.isEnabled = enable
                txtGallery.isEnabled = enable
                fabCamera.isEnabled = enable
            }

        }
    }

    /**
     * Shows the progress bar and captures into a fresh PNG temp file. The resulting LiveData is
     * observed with this activity as lifecycle owner, so updates stop after it is destroyed.
     */
    private fun captureImage() {
        binding.multiProgressBar.visibility = View.VISIBLE
        camViewModel.takePhoto(
            this,
            getTempFile("png")
        ) { liveData ->
            liveData.observe(
                this, Observer(CaptureImageHandler(this, this))
            )
        }
    }

    /**
     * If the bitmap cannot be written or no model is produced, nothing is added. The count text is
     * not refreshed here.
     */
    fun addBitmapToList(bitmap: Bitmap) {
        val bitmapFile = writeBitmap(bitmap)
        bitmapFile?.let {
            val model = camViewModel.getFileModel(this, bitmapFile)
            model?.let { m -> imagesUriList.add(m) }
        }

    }

    /**
     * Crops the captured image against the ID card frame. Single side goes straight to cropping.
     * Otherwise each capture is added and previewed and the prompt changes to the back side.
     * Example: the first capture makes the counter 1; the second makes it 2 and groups both
     * images.
     */
    fun createIdCardModel(model: FileModel) {
        loadBitmapFromContentUri(getUriPath(model.filePath))
            ?.let { bitmap ->
                binding.idCardLayout.apply {
                    val croppedBitmap = cropImage(bitmap, root, imageView10)
                    val tempImage = this@RelaunchScannerActivity.writeBitmap(croppedBitmap)
                    tempImage?.let {
                        val model = camViewModel.getFileModel(this@RelaunchScannerActivity, it)
                        model?.let { idCard ->
                            if (isSingleSide) {
                                launchCropActivity(idCard.filePath)
                            } else {
                                binding.forwardLayout.visibility = View.VISIBLE
                                imagesUriList.add(idCard)
                                Glide.with(root.context).load(idCard.filePath)
                                    .into(binding.circleImage)
                                setImageSizeText()
                                // Increments the counter by exactly one.
                                doubleSideCamCounter = ++doubleSideCamCounter
                                txtIdCard.text = getString(R.string.back_side)
                                if (doubleSideCamCounter == 2) {
                                    createGroupModel()
                                }
                            }
                        }

                    }


                }
            }
    }

    /**
     * Decodes the file off the main thread and stores the bitmap in GlobalConstants.original
     * before the no-argument launchCropActivity runs on Main. If the URI or bitmap is null,
     * nothing is launched.
     */
    fun launchCropActivity(filePath: String) {
        CoroutineScope(Dispatchers.IO).launch {
            getUriPath(filePath)?.let { uriPath ->
                getBitmapFromUri(uriPath)?.let {
                    GlobalConstants.original = it
                    withContext(Dispatchers.Main) { launchCropActivity() }
                }
            }
        }
    }

    /**
     * Finishes with RESULT_CANCELED so the caller receives no files.
     */
    override fun backPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Stops the camera executor handed to the view model in onCreate.
     */
    override fun onDestroy() {
        camViewModel.cameraExecutor.shutdown()
        super.onDestroy()
    }


    /**
     * Cancels any copy still running, then builds the target name from the source name with the
     * extension stripped and re-added. "report.pdf" stays "report.pdf", while an image "photo.jpg"
     * becomes "photo.jpg.png". Any existing file of that name is replaced by an empty one before
     * CopyFileTask fills it on IO.
     */
    private fun copyFile(context: Context, uri: Uri, isImage: Boolean = false) {
        job?.cancel()
        showProgressDialog()
        val extension = if (isImage) ".png" else ".pdf"
        val mFileName = File(context.getFileNameByUri(uri)).name.removeSuffix(extension)
        val file = File(context.getTempFolderPath(), "$mFileName$extension")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        job = CoroutineScope(Dispatchers.IO).launch {
            CopyFileTask(context, uri, file, this@RelaunchScannerActivity, isImage).run()
        }
    }

    /**
     * Shows progress, then runs extractPages on the IO dispatcher with a fresh empty list.
     */
    fun extractPagesFromPdf(context: Context, file: File) {
        val list = arrayListOf<FileModel>()
        showProgressDialog()
        CoroutineScope(Dispatchers.IO).launch {
            extractPages(file, context, list)
        }

    }

    /**
     * Names the file by the current time in milliseconds inside the temp folder. PNG is lossless,
     * so the quality of 100 has no effect. The stream is closed by use, and on an IOException null
     * is returned.
     */
    fun saveBitmapTask(context: Context, saveImage: Bitmap): FileModel? {
        val newFileName = "${Calendar.getInstance().timeInMillis}.png"
        val folderName = context.getTempFolderPath()
        val folder = File(folderName)
        val file = File(folder, newFileName)
        return try {
            FileOutputStream(file).use { outputStream ->
                saveImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }
            FileModel(
                fileName = newFileName,
                filePath = file.absolutePath,
                fileDate = file.lastModified(),
                fileSize = file.length(), fileType = getImageMimeType()
            )
        } catch (e: IOException) {
            "saveBitmapTask exception: ${e.message}".log()
            null
        }
    }

    /**
     * Each drawable is mutated before tinting, so views sharing the same drawable keep their own
     * colour.
     */
    fun setTextViewDrawableColor(textView: TextView, color: Int) {
        textView.compoundDrawablesRelative.forEach { drawable ->
            drawable?.mutate()
            drawable?.setTintList(textView.context.getColorTint(color))
        }
    }

    /**
     * Applies one colour resource to both the compound drawables and the text.
     */
    fun changeTextColor(txtMultiplePages: AppCompatTextView, id: Int) {
        txtMultiplePages.compoundDrawableTintList =
            txtMultiplePages.context.getColorTint(id)
        txtMultiplePages.setTextColor(txtMultiplePages.context.getMyColor(id))
    }


}
