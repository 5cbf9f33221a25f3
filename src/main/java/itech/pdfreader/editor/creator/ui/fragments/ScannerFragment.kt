/*
 * Runs a camera screen that captures or imports pages and then sends them into a new document
 * folder or back to a calling activity. The tab listeners set selectedModule, and that value
 * decides what a crop result does. Docs and ID card pages go through an effects screen and are
 * then copied as PNGs, image-to-text runs recognition in the view model, and QR mode restarts the
 * camera with a decoder that opens a result dialog. Pages build up in imagesUriList,
 * txtCountImages shows its size, and createGroupModel turns the list into a folder. Startup order
 * matters: arguments are read before the tabs are built, the view model gets its executor before
 * handlePermissions can start the camera, and onDestroyView shuts that executor down and clears
 * the binding.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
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
import itech.pdfreader.editor.creator.ui.EffectsActivity
import itech.pdfreader.editor.creator.ui.FolderContentActivity
import itech.pdfreader.editor.creator.ui.MainActivityNew
import itech.pdfreader.editor.creator.ui.dialogs.ProgressDialog
import itech.pdfreader.editor.creator.ui.dialogs.QrDialog
import itech.pdfreader.editor.creator.utils.*
import itech.pdfreader.editor.creator.viewmodel.CamViewModel

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener so that initViews can register this fragment as the one click
 * handler for every header and bottom control; onClick then branches on the view id.
 */
class ScannerFragment : BaseFragment(), View.OnClickListener {
    /**
     * Scoped to this fragment by viewModels(). It holds the camera state and the executor that
     * onViewCreated installs and onDestroyView shuts down.
     */
    val camViewModel: CamViewModel by viewModels()
    /**
     * Set in onCreateView and set to null in onDestroyView. Every access goes through a null
     * check, so callbacks that arrive after the view is gone do nothing.
     */
    var binding: FragmentScannerBinding? = null
    /**
     * Set to true once onViewCreated has asked for the camera. onStop clears it when the
     * permission is held, which makes the next onResume start the camera again.
     */
    private var initCamera = false
    private var isFrontCam = false
    private var isGrid = false

    /**
     * Read from the "FileAlreadyExist" argument. When true, finished pages are handed back to the
     * host activity instead of going into a new folder.
     */
    private var isFromContentActivity = false
    /**
     * Read from the "FileRetake" argument. When true, the tabs are hidden and the module is fixed
     * to Docs.
     */
    var retake = false
    /**
     * Together with openTextToPdf, this picks the first selected tab: index 2 for this flag, index
     * 1 for the other, otherwise index 0.
     */
    private var openScanId = false
    private var openTextToPdf = false
    /**
     * Holds the pages collected for the current module. It is cleared on every tab change, on each
     * multi-page toggle, on an ID card reset and before each crop result is handled.
     */
    val imagesUriList = ArrayList<FileModel>()


    /**
     * The default matches tab 0 of the full five-tab layout.
     */
    var selectedModule = CamModuleType.ImagesToText
    var isMultipleFiles = false
    /**
     * Counts the sides captured in double-side or passport ID mode. When it reaches 2,
     * createIdCardModel calls createGroupModel.
     */
    private var doubleSideCamCounter = 0
    /**
     * True means a single captured card goes straight to the crop screen. False means captures are
     * stored until two sides exist.
     */
    private var isSingleSide = true
    /**
     * The background copy started by copyFile. It is cancelled before a new copy starts, so only
     * the latest pick keeps copying.
     */
    private var job: Job? = null


    /**
     * Handles the result of the gallery picker. A returned uri is copied as a PNG through
     * copyFile. The analytics event is logged whenever isAppOpenEnabled is set, whatever the
     * result code.
     */
    private val requestImages =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it?.data?.data?.let { imageUri ->
                    context?.let { context ->
                        copyFile(context, imageUri, true)
                    }
                }
            }
            if (isAppOpenEnabled) {
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("splash_resume_scr_appopen_view", null)
            }
        }

    /**
     * Handles the result of the PDF picker in the same way, but copies the file with a ".pdf"
     * extension. The analytics event also does not depend on the result code.
     */
    private val requestSinglePdf =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it?.data?.data?.let { pdfUri ->
                    context?.let { context ->
                        copyFile(context, pdfUri)
                    }
                }
            }
            if (isAppOpenEnabled) {
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("splash_resume_scr_appopen_view", null)
            }
        }

    /**
     * Both RESULT_OK and CLEAR_RESULT_OK simulate a tap on txtBack, which resets the current
     * module's page state. Any other code leaves the screen as it is.
     */
    private val requestFileGroup =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                binding?.txtBack?.performClick()
            } else if (it.resultCode == GlobalConstants.CLEAR_RESULT_OK) {
                binding?.txtBack?.performClick()
            }
        }

    /**
     * Takes the filtered image that EffectsActivity returns under "CropperModel", wraps its uri in
     * a one-item list and copies it through copySelectedImages. If the model or its uri is
     * missing, nothing happens.
     */
    private val resultEffects =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ("resultEffects result: " + it.resultCode).log()
            if (it.resultCode == Activity.RESULT_OK) {

                val cropModel: CropModel? = it?.data?.getParcelableExtra("CropperModel")
                ("resultEffects result: " + cropModel?.uri.toString()).log()

                cropModel?.uri?.let { uri ->
                    val imgUraList = arrayListOf<Uri>()
                    imgUraList.add(uri)
                    copySelectedImages(imgUraList)
                }
            }
        }

    /**
     * On success, drops any previously collected pages, then branches on selectedModule. Docs and
     * ID card send the cropped uri to EffectsActivity as "FilterImageUri". Image-to-text shows a
     * progress dialog and runs recognition. QR code and book results are not handled here.
     */
    val requestCropImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                imagesUriList.clear()
                val cropModel: CropModel? =
                    it?.data?.getParcelableExtra<CropModel>("CropperModel")
                when (selectedModule) {
                    CamModuleType.IDCard, CamModuleType.Docs -> {
                        cropModel?.uri?.let { uri ->
                            val intent = Intent(context, EffectsActivity::class.java)
                            intent.putExtra("FilterImageUri", uri)
                            "resultEffects: launch $selectedModule || $isFromContentActivity".log()
                            resultEffects.launch(intent)
                        }
                    }
                    CamModuleType.ImagesToText -> {
                        cropModel?.uri?.let { uri ->
                            showProgressDialog(EnumType.Image)
                            val context = requireContext()
                            camViewModel.imageToTextMl(
                                context,
                                uri,
                                ScannerFragmentCropImageTextHandler(this@ScannerFragment)
                            )
                        }
                    }

                    CamModuleType.QrCode -> {
                    }

                    CamModuleType.Books -> {
                    }
                }
            }
        }

    /**
     * Shared by FolderContentActivity and the system settings screen. Whatever result comes back,
     * handlePermissions runs again, so the camera starts if the permission is now granted.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePermissions()
            if (isAppOpenEnabled) {
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("splash_resume_scr_appopen_view", null)
            }
        }

    /**
     * A main-thread handler used only for the delayed QR restart. Leaving the QR tab clears it, so
     * a pending restart cannot reopen the QR analyzer.
     */
    private var qrHandler = Handler(Looper.getMainLooper())
    /**
     * Keeps the last QR result dialog. A new scan result is ignored while this dialog is still
     * showing.
     */
    private var qrDialog: QrDialog? = null


    /**
     * A grant starts the camera at once. A denial falls through to the explanation dialog.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            startCamera()
        } else {
            showPermissionDialog()
        }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach. If the callback has not been set, this does nothing.
        updateToolbarBackgroundColor?.invoke("all")
        super.onAttach(context)
    }

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentScannerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dark-theme preference chooses between the card background attribute and
        // colorPrimary. resolveAttribute with resolveRefs set to true writes the final color into
        // typedValue.data, and the header uses that color.
        val typedValue = TypedValue()
        val resourceId =
            if (prefManager.getBoolean("ThemeDark", false)) androidx.cardview.R.attr.cardBackgroundColor
            else android.R.attr.colorPrimary
        activity?.theme?.resolveAttribute(resourceId, typedValue, true)
        binding?.headerLayout?.root?.setBackgroundColor(typedValue.data)

        // Each flag defaults to false when there are no arguments or the key is absent.
        isFromContentActivity = arguments?.getBoolean("FileAlreadyExist", false) ?: false
        retake = arguments?.getBoolean("FileRetake", false) ?: false
        openScanId = arguments?.getBoolean("OpenScanId", false) ?: false
        openTextToPdf = arguments?.getBoolean("OpenTextToPdf", false) ?: false

        // In retake or content mode, back sets RESULT_CANCELED and finishes the host activity
        // instead of navigating; the installed lambda returns true. onDestroyView removes this
        // handler again.
        if (isFromContentActivity || retake) {
            if (activity is MainActivityNew) {
                (activity as MainActivityNew).onBackPressed = {
                    activity?.let { activity ->
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                    true
                }
            } else if (activity is MainActivityNew) {
                (activity as MainActivityNew).onBackPressed = {
                    activity?.let { activity ->
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                    true
                }
            }
        }

        // Click listeners and the ID card option listeners are wired before any tab is selected.
        initViews()
        setIdCardViews()

        // Picks one of three layouts. Retake hides the tabs and adds none. Content mode adds three
        // tabs (Docs, ID card, Book) and shows the multi-page toggle. Any other case adds all five
        // tabs.
        if (retake) {
            binding?.tabLayout?.visibility = View.GONE
            selectedModule = CamModuleType.Docs
        } else if (isFromContentActivity) {
            initTabLayout2()
            selectedModule = CamModuleType.Docs
            binding?.txtMultiplePages?.visibility = View.VISIBLE
        } else {
            initTabLayout()
        }

        // Example: with openScanId set, pos is 2. That is the ID card tab in the five-tab layout
        // but the Book tab in the three-tab layout, because the two layouts use different indices.
        var pos = 0
        if (openScanId) {
            pos = 2
        } else if (openTextToPdf) {
            pos = 1
        }
        binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(pos))

        // A new single-thread executor is made on each view creation because onDestroyView shuts
        // down the previous one. It must be installed before handlePermissions can call
        // startCamera.
        val cameraExecutor = Executors.newSingleThreadExecutor()
        camViewModel.cameraExecutor = cameraExecutor

        // initCamera is set only after the first start attempt, so the onResume that follows does
        // not start the camera a second time.
        handlePermissions()
        initCamera = true
    }

    /**
     * Starts the camera when the permission is already held. Otherwise the permission prompt is
     * shown, unless an interstitial is on screen; in that case the request waits for the
     * interstitial to close or fail, and the callback clears itself first so it runs only once.
     */
    private fun handlePermissions() {
        val context = context
        if (context != null && context.hasCameraPermission()) {
            startCamera()
        } else {
            if (!isInterstitialShown)
                requestCameraPermission()
            else onInterstitialClosedOrFailed = {
                onInterstitialClosedOrFailed = null
                requestCameraPermission()
            }
        }
    }

    /**
     * The flag is cleared only when the permission is held. On return from the background,
     * onResume then rebinds the camera. Without the permission the flag stays as it was.
     */
    override fun onStop() {
        super.onStop()
        context?.let { context ->
            if (context.hasCameraPermission()) initCamera = false
        }
    }

    /**
     * Logs the analytics event on every resume. The camera is restarted only when onStop has
     * cleared initCamera and the permission is still granted.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(requireContext()).logEvent("splash_resume_scr_appopen_view", null)
        if (!initCamera) context?.let { context ->
            if (context.hasCameraPermission()) startCamera()
        }
    }

    /**
     * Copies the picked or filtered images into temporary PNG files. In content mode the result
     * goes back to the host activity; otherwise a new folder is created through
     * CopySelectedImagesSend. An empty result shows the "select images" toast instead.
     */
    private fun copySelectedImages(uriArrayList: ArrayList<Uri>) {
        context?.let { context ->
            copySelectedFiles(
                context,
                uriArrayList,
                strExtension = "png"
            ) { imagesList ->
                if (imagesList.size > 0) {
                    if (isFromContentActivity)
                        sendBackToContentActivity(imagesList)
                    else
                        context.createFolderAndSendToContentActivity(
                            imagesList,
                            CopySelectedImagesSend(this@ScannerFragment)
                        )
                } else {
                    context.showToast(getString(R.string.kindly_select_images))
                }
            }
        }
    }

    /**
     * For each uri, creates a temporary file with the given extension and copies the stream into
     * it. The extension decides the type and MIME type: "pdf" means PDF, anything else means
     * image. A failure on one uri shows a toast on the UI thread and the loop moves to the next
     * one. The listener gets filesList after the loop, holding whatever the copy actions added.
     */
    private fun copySelectedFiles(
        context: Context,
        uriArrayList: ArrayList<Uri>,
        strExtension: String = "pdf",
        listener: (ArrayList<FileModel>) -> Unit
    ) {
        val filesList = arrayListOf<FileModel>()
        uriArrayList.forEach { fileUri ->
            val mTempFile = context.getTempFile(strExtension)
            val type = if (strExtension == "pdf") EnumType.PDF else EnumType.Image
            val mimeType = if (strExtension == "pdf") pdfMimeType else getImageMimeType()
            try {
                // When the resolver returns no stream for a uri, that uri is skipped without a
                // message.
                context.contentResolver.openInputStream(fileUri)?.let { inputStream ->
                    inputStream.copyFiles(
                        mTempFile,
                        CopySelectedFileAction(context, fileUri, mTempFile, mimeType, filesList, type)
                    )
                }
            } catch (e: Exception) {
                activity?.runOnUiThread { context.showToast(e.toString()) }
            }
        }
        listener(filesList)
    }

    /**
     * Opens the folder screen through activityLauncher, so coming back re-checks the camera
     * permission. The "fromMain" extra is set to true.
     */
    fun sendToContentActivity(model: FileGroupModel) {
        val intent = Intent(context, FolderContentActivity::class.java)
        intent.putExtra("FileGrpModel", model)
        intent.putExtra("fromMain", true)
        activityLauncher.launch(intent)
    }

    /**
     * shouldShowRequestPermissionRationale returns true when the system would still show the
     * prompt after an earlier denial. In that case OK asks again. Otherwise OK opens the app
     * settings through activityLauncher, whose result runs handlePermissions again. The dialog
     * cannot be dismissed without choosing a button.
     */
    private fun showPermissionDialog() {
        val isPermissionPermanentlyDenied =
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        val message =
            if (isPermissionPermanentlyDenied) getString(R.string.please_allow_camera_permission)
            else getString(R.string.please_allow_camera_permission_manually)
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.camera_permission_required))
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok_)) { dialog, _ ->
                dialog.dismiss()
                if (isPermissionPermanentlyDenied) {
                    requestCameraPermission()
                } else context?.let { context ->
                    activityLauncher.launch(context.getSettingsIntent())
                }
            }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                // On cancel, navigation away is postponed until the fragment is resumed. It runs
                // in the lifecycle scope, so it is dropped if the fragment is destroyed first.
                lifecycleScope.launchWhenResumed {
                    ScannerFragmentPermissionNavigation(this@ScannerFragment).invoke(this)
                }
            }.setCancelable(false)
            .create()
            .show()
    }

    /**
     * Binds the camera preview without the QR analyzer; the final false argument is what setQrView
     * passes as true. It does nothing when there is no binding.
     */
    private fun startCamera() {
        binding?.let { binding ->
            camViewModel.startCamera(
                binding.root.context,
                viewLifecycleOwner,
                binding.viewFinder,
                isFrontCam,
                false
            )
        }
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * The three ID card options are exclusive, so each first calls resetViews, which clears pages,
     * the counter and the highlights. Single side keeps the side label hidden. Double side and
     * passport show the label and set isSingleSide to false, so captures are collected until two
     * sides exist.
     */
    private fun setIdCardViews() {
        binding?.let { binding ->
            binding.idCardLayout.apply {
                txtSingleSide.setOnClickListener {
                    resetViews()
                    txtSingleSide.setTextViewDrawableColor(R.color.white)
                    txtSingleSide.setTextColor(Color.WHITE)
                    isSingleSide = true
                }
                txtDoubleSide.setOnClickListener {
                    resetViews()
                    txtIdCard.visibility = View.VISIBLE
                    txtDoubleSide.setTextViewDrawableColor(R.color.white)
                    txtDoubleSide.setTextColor(Color.WHITE)
                    isSingleSide = false
                }
                txtPassportSide.setOnClickListener {
                    resetViews()
                    txtIdCard.visibility = View.VISIBLE
                    txtPassportSide.setTextViewDrawableColor(R.color.white)
                    txtPassportSide.setTextColor(Color.WHITE)
                    isSingleSide = false
                }
            }
        }
    }

    /**
     * Tab positions 0 to 4 map to image-to-text, Docs, ID card, book and QR code. Every selection
     * hides the module views, shows the shutter and clears collected pages before the chosen
     * module shows its own controls.
     */
    private fun initTabLayout() {
        binding?.apply {
            tabLayout.addTab(tabLayout.newTab().apply { text = getString(R.string.image_to_text) })
            tabLayout.addTab(tabLayout.newTab().apply { text = getString(R.string.docs) })
            tabLayout.addTab(tabLayout.newTab().apply { text = getString(R.string.id_card) })
            tabLayout.addTab(tabLayout.newTab().apply { text = getString(R.string.book) })
            tabLayout.addTab(tabLayout.newTab().apply { text = getString(R.string.qr_code) })
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(selected: TabLayout.Tab) {
                    hideViews()
                    fabCamera.visibility = View.VISIBLE
                    imagesUriList.clear()
                    setImageSizeText()
                    when (selected.position) {
                        0 -> {
                            selectedModule = CamModuleType.ImagesToText
                            txtGallery.visibility = View.VISIBLE
                        }
                        1 -> {
                            selectedModule = CamModuleType.Docs
                            if (!isFromContentActivity) txtFiles.visibility = View.VISIBLE
                            // Selecting Docs always starts in single-page mode. setMultiplePage
                            // also clears the page list and resets the toggle color.
                            isMultipleFiles = false
                            setMultiplePage()
                            txtGallery.visibility = View.VISIBLE
                            txtMultiplePages.visibility = View.VISIBLE
                        }
                        2 -> {
                            // ID card always opens in single-side mode. resetViews greys every
                            // option, then the single-side icon is tinted white.
                            resetViews()
                            idCardLayout.txtSingleSide.setTextViewDrawableColor(R.color.white)
                            selectedModule = CamModuleType.IDCard
                            idCardLayout.root.visibility = View.VISIBLE
                        }
                        3 -> {
                            selectedModule = CamModuleType.Books
                            bookLayout.root.visibility = View.VISIBLE
                        }
                        4 -> {
                            // QR mode has no shutter: the camera is restarted with the QR
                            // analyzer. The overlay's viewfinder is set in a post so that it runs
                            // after the newly visible overlay has been laid out.
                            selectedModule = CamModuleType.QrCode
                            overlay.visibility = View.VISIBLE
                            fabCamera.visibility = View.GONE
                            setQrView()
                            overlay.post {
                                overlay.setViewFinder()
                            }
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Leaving the QR tab drops a pending QR restart and restarts the camera without
                    // the QR analyzer
                    if (tab.position == 4) qrHandler.removeCallbacksAndMessages(null)
                    if (tab.position == 4) binding?.let { binding ->
                        camViewModel.startCamera(
                            binding.root.context,
                            viewLifecycleOwner,
                            binding.viewFinder,
                            isFrontCam,
                            false
                        )
                    }
                }
            })
        }
    }

    /**
     * The reduced tab set used in content mode: positions 0 to 2 are Docs, ID card and book. There
     * is no QR tab, so unselecting a tab has nothing to undo.
     */
    private fun initTabLayout2() {
        binding?.apply {
            tabLayout.addTab(tabLayout.newTab().apply { text = getString(R.string.docs) })
            tabLayout.addTab(tabLayout.newTab().apply { text = getString(R.string.id_card) })
            tabLayout.addTab(tabLayout.newTab().apply { text = getString(R.string.book) })
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(selected: TabLayout.Tab) {
                    hideViews()
                    fabCamera.visibility = View.VISIBLE
                    imagesUriList.clear()
                    setImageSizeText()
                    when (selected.position) {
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
                            idCardLayout.txtSingleSide.setTextViewDrawableColor(R.color.white)
                            selectedModule = CamModuleType.IDCard
                            idCardLayout.root.visibility = View.VISIBLE
                        }
                        2 -> {
                            selectedModule = CamModuleType.Books
                            bookLayout.root.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    /**
     * Restarts the camera with the QR analyzer and a result callback. If a dialog is still
     * showing, the result is ignored. If no dialog exists, or the last one was dismissed, a new
     * dialog is shown for the result, and dismissing it schedules resetQrView.
     */
    private fun setQrView() {
        binding?.let { binding ->
            camViewModel.startCamera(
                binding.root.context,
                viewLifecycleOwner,
                binding.viewFinder,
                isFrontCam,
                true,
                { strResult ->
                    qrDialog?.let { dialog ->
                        if (!dialog.isShowing) {
                            qrDialog = QrDialog(
                                binding.root.context,
                                strResult,
                                ScannerFragmentQrResultCallback(strResult, this@ScannerFragment)
                            )
                            qrDialog?.show()
                            qrDialog?.setOnDismissListener {
                                // Dismissing the result dialog restarts scanning after a 500 ms
                                // delay, unless the QR tab is left first.
                                resetQrView()
                            }
                        }
                    } ?: kotlin.run {
                        qrDialog =
                            QrDialog(
                                binding.root.context,
                                strResult,
                                ScannerFragmentQrResultCallback(strResult, this@ScannerFragment)
                            )
                        qrDialog?.show()
                        qrDialog?.setOnDismissListener {
                            resetQrView()
                        }
                    }
                })
        }
    }

    /**
     * Removing pending callbacks first means several quick dismissals lead to only one restart,
     * 500 ms after the last one.
     */
    private fun resetQrView() {
        qrHandler.removeCallbacksAndMessages(null)
        qrHandler.postDelayed({
            setQrView()
        }, 500)
    }

    /**
     * Every toggle clears the collected pages. The toggle turns orange while multi-page is on and
     * returns to the primary color when it is off.
     */
    private fun setMultiplePage() {
        imagesUriList.clear()
        setImageSizeText()
        binding?.let { binding ->
            if (isMultipleFiles) binding.txtMultiplePages.changeTextColor(R.color.orange)
            else binding.txtMultiplePages.changeTextColor(R.color.primary_color)
        }
    }

    /**
     * Every header and bottom control is routed to onClick, which tells them apart by view id.
     */
    private fun initViews() {
        binding?.let { binding ->
            binding.headerLayout.apply {
                imgClose.setOnClickListener(this@ScannerFragment)
                imgFlash.setOnClickListener(this@ScannerFragment)
                imgHD.setOnClickListener(this@ScannerFragment)
                imgGrid.setOnClickListener(this@ScannerFragment)
                imgCamRotate.setOnClickListener(this@ScannerFragment)
                binding.txtMultiplePages.setOnClickListener(this@ScannerFragment)
                binding.txtBack.setOnClickListener(this@ScannerFragment)
                binding.imgNext.setOnClickListener(this@ScannerFragment)
                binding.fabCamera.setOnClickListener(this@ScannerFragment)
                binding.txtFiles.setOnClickListener(this@ScannerFragment)
                binding.txtGallery.setOnClickListener(this@ScannerFragment)
            }
        }
    }

    /**
     * Shows the current number of collected pages. Callers run it after each change to
     * imagesUriList that should be visible.
     */
    fun setImageSizeText() {
        binding?.txtCountImages?.let { txtCount ->
            txtCount.text = imagesUriList.size.toString()
        }
    }

    /**
     * Hides every control that depends on a module; the shutter is not hidden here. Callers then
     * show what the chosen module needs.
     */
    fun hideViews() {
        binding?.apply {
            txtBack.visibility = View.GONE
            txtFiles.visibility = View.GONE
            txtGallery.visibility = View.GONE
            txtMultiplePages.visibility = View.GONE
            forwardLayout.visibility = View.GONE
            overlay.visibility = View.GONE
            multiProgressBar.visibility = View.GONE
            idCardLayout.root.visibility = View.GONE
            bookLayout.root.visibility = View.GONE
        }
    }

    /**
     * Puts the ID card state back to its start: single side, counter at 0, no pages, label reading
     * "front side" and hidden, all three options grey.
     */
    private fun resetViews() {
        binding?.apply {
            idCardLayout.apply {
                isSingleSide = true
                txtIdCard.visibility = View.GONE
                doubleSideCamCounter = 0
                imagesUriList.clear()
                setImageSizeText()
                txtIdCard.text = getString(R.string.front_side)
                txtSingleSide.setTextViewDrawableColor(R.color.lightGray)
                txtSingleSide.setTextColor(idCardLayout.context.getMyColor(R.color.lightGray))
                txtDoubleSide.setTextViewDrawableColor(R.color.lightGray)
                txtDoubleSide.setTextColor(idCardLayout.context.getMyColor(R.color.lightGray))
                txtPassportSide.setTextViewDrawableColor(R.color.lightGray)
                txtPassportSide.setTextColor(
                    idCardLayout.context.getMyColor(
                        R.color.lightGray
                    )
                )
            }
        }
    }


    /**
     * The single click handler for every control that initViews registers.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgClose -> {
                // In retake or content mode, closing cancels the host's result and finishes it.
                // Otherwise it navigates to the home destination.
                if (retake || isFromContentActivity) {
                    activity?.let { activity ->
                        activity.setResult(Activity.RESULT_CANCELED)
                    }
                    activity?.finish()
                } else {
                    if (activity is MainActivityNew) {
                        (activity as MainActivityNew).navigateFragment(R.id.homeFragment)
                    } else if (activity is MainActivityNew) {
                        (activity as MainActivityNew).navigateFragment(R.id.homeFragment_old)
                    }
                }
            }
            // The flash popup reports the chosen mode to FlashMenuClickHandler, which gets the
            // header views and this fragment.
            R.id.imgFlash -> binding?.let { binding ->
                camViewModel.showFlashPopUp(view, requireActivity(), FlashMenuClickHandler(binding.headerLayout, this@ScannerFragment))
            }
            // After an HD choice, the camera is bound again without the QR analyzer so the new
            // setting applies.
            R.id.imgHD -> binding?.let { binding ->
                camViewModel.showHdPopUp(view, requireActivity()) {
                    camViewModel.startCamera(
                        binding.root.context,
                        viewLifecycleOwner,
                        binding.viewFinder,
                        isFrontCam,
                        false
                    )
                }
            }
            // Toggles the grid overlay and swaps the header icon to match.
            R.id.imgGrid -> binding?.let { binding ->
                isGrid = !isGrid
                if (isGrid) {
                    binding.gridLayout.root.visibility = View.VISIBLE
                    binding.headerLayout.imgGrid.setImageResource(R.drawable.ic_grid_on_svg)
                } else {
                    binding.gridLayout.root.visibility = View.GONE
                    binding.headerLayout.imgGrid.setImageResource(R.drawable.ic_pixels_grid_svg)
                }
            }
            // Toggles the lens and binds the camera again. The icon shows the camera that the next
            // tap will switch to.
            R.id.imgCamRotate -> binding?.let { binding ->
                isFrontCam = !isFrontCam
                if (isFrontCam) binding.headerLayout.imgCamRotate.setImageResource(R.drawable.ic_photo_camera_back)
                else binding.headerLayout.imgCamRotate.setImageResource(R.drawable.ic_photo_camera_front)
                camViewModel.startCamera(
                    binding.headerLayout.root.context,
                    viewLifecycleOwner,
                    binding.viewFinder,
                    isFrontCam,
                    false
                )
            }
            // The controls are locked for 1500 ms against double taps. In auto-flash mode the
            // torch is turned on and the capture waits 500 ms; in any other mode the capture runs
            // at once.
            R.id.fabCamera -> {
                disableViews()
                if (camViewModel.flashMenuItem.type == FlashStatusEnum.AutoFlash) {
                    camViewModel.turnOnTorch()
                    Handler(Looper.getMainLooper()).postDelayed({ captureImage() }, 500)
                } else {
                    captureImage()
                }
            }
            // Toggling multi-page also clears the pages collected so far.
            R.id.txtMultiplePages -> {
                isMultipleFiles = !isMultipleFiles
                setMultiplePage()
            }
            // Resets the current module after hiding the views. requestFileGroup triggers this
            // through performClick. Docs gets its pick and toggle controls back in single-page
            // mode, ID card resets its options, and book clears its pages.
            R.id.txtBack -> binding?.apply {
                hideViews()
                when (selectedModule) {
                    CamModuleType.Docs -> {
                        binding?.txtFiles?.visibility = View.VISIBLE
                        binding?.txtGallery?.visibility = View.VISIBLE
                        binding?.txtMultiplePages?.visibility = View.VISIBLE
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
            // The gallery pick applies only to image-to-text and Docs; in any other module the tap
            // is ignored.
            R.id.txtGallery -> {
                if (selectedModule == CamModuleType.ImagesToText || selectedModule == CamModuleType.Docs) {
                    disableViews()
                    selectSingleImage()
                }
            }
            R.id.txtFiles -> {
                disableViews()
                selectPdfFile()
            }
            // Turns the collected pages into a folder, or sends them back in content mode.
            R.id.imgNext -> {
                disableViews()
                createGroupModel()
            }
        }
    }

    /**
     * Asks for one image only. When no app can handle the intent, the exception is swallowed, and
     * disableViews turns the controls back on after its delay.
     */
    private fun selectSingleImage() {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_GET_CONTENT
                type = "image/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            }
            requestImages.launch(Intent.createChooser(intent, "Select Image"))
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    /**
     * Same as the image picker, filtered to the PDF MIME type.
     */
    private fun selectPdfFile() {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_GET_CONTENT
                type = pdfMimeType
            }
            requestSinglePdf.launch(Intent.createChooser(intent, "Select Pdf File"))
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    /**
     * Outside content mode this needs at least one page, because imagesUriList[0] throws on an
     * empty list. The folder name is the first page's name up to its first dot: "scan.1.png"
     * becomes "scan".
     */
    private fun createGroupModel() {
        if (isFromContentActivity)
            sendBackToContentActivity(imagesUriList)
        else {
            val presentTime: Long = Calendar.getInstance().timeInMillis
            var displayName = imagesUriList[0].fileName
            if (displayName.contains(".")) displayName =
                displayName.substring(0, displayName.indexOf("."))

            context?.let { context ->
                context.createFileFolder(displayName ) { folderPath, folderName ->
                    val cacheDir = File(folderPath)
                    // Copies each page into the new folder and then points its filePath at the
                    // copy. The models are changed in place, so imagesUriList now refers to the
                    // folder files. With overwrite set to false, copyTo throws if a file with that
                    // name already exists.
                    imagesUriList.forEach { model ->
                        File(model.filePath).copyTo(
                            File(cacheDir, model.fileName),
                            overwrite = false
                        )
                        model.filePath = "$folderPath/${model.fileName}"
                    }
                    // Builds an "Image" group whose page count equals the list size at this
                    // moment.
                    val model = FileGroupModel(
                        name = folderName,
                        type = "Image",
                        path = folderPath,
                        date = presentTime.getDate(),
                        numOfPages = imagesUriList.size,
                        fileList = imagesUriList
                    )
                    // The fragment's context is read again because this callback may run later. If
                    // the fragment is detached by then, nothing is launched.
                    this@ScannerFragment.context?.let { context ->
                        val intent = Intent(context, FolderContentActivity::class.java)
                        intent.putExtra("FileGrpModel", model)
                        requestFileGroup.launch(intent)
                    }
                }
            }

        }
    }

    /**
     * Wraps the pages in a FileGroupModel that sets only fileList and passes it to the host
     * activity.
     */
    private fun sendBackToContentActivity(uriList: ArrayList<FileModel>) {
        val fileModel = FileGroupModel(
            fileList = uriList
        )
        if (activity is MainActivityNew)
            (activity as MainActivityNew).sendBackToContentActivity(fileModel)
        else if (activity is MainActivityNew)
            (activity as MainActivityNew).sendBackToContentActivity(fileModel)
    }

    /**
     * Public overload for a single page, used from outside this class's private flow.
     */
    fun sendBackToContentActivity(fileModel: FileModel) {
        if (activity is MainActivityNew)
            (activity as MainActivityNew).sendBackToContentActivity(fileModel)
        else if (activity is MainActivityNew)
            (activity as MainActivityNew).sendBackToContentActivity(fileModel)
    }

    /**
     * Locks the next, files, gallery and shutter controls and re-enables them after 1500 ms,
     * whether or not the started action has finished.
     */
    private fun disableViews() {
        enableViews(false)
        afterDelay(1500) {
            enableViews()
        }
    }

    private fun enableViews(enable: Boolean = true) {
        binding?.apply {
            imgNext.isEnabled = enable
            txtFiles.isEnabled = enable
            txtGallery.isEnabled = enable
            fabCamera.isEnabled = enable
        }
    }

    /**
     * Shows the progress bar, then captures into a temporary PNG. The LiveData is observed with
     * the fragment, not its view, as lifecycle owner, so the observer stops while the fragment is
     * stopped and is removed when the fragment is destroyed.
     */
    private fun captureImage() {
        binding?.multiProgressBar?.visibility = View.VISIBLE
        context?.let { context ->
            camViewModel.takePhoto(context, context.getTempFile("png")) { liveData ->
                liveData.observe(this@ScannerFragment, Observer(ScannerFragmentCaptureImageHandler(this@ScannerFragment, context)))
            }
        }
    }

    /**
     * Writes the bitmap to a file and adds it as a page only when both the write and the model
     * lookup succeed. The page count text is not refreshed here.
     */
    fun addBitmapToList(bitmap: Bitmap) {
        context?.let { context ->
            val bitmapFile = context.writeBitmap(bitmap)
            if (bitmapFile != null) {
                camViewModel.getFileModel(context, bitmapFile)?.let { fileModel ->
                    imagesUriList.add(fileModel)
                }
            }
        }
    }

    /**
     * Loads the captured file and crops it to the card frame defined by the ID card layout and its
     * image view. In single-side mode the crop goes straight to the crop screen. Otherwise it is
     * stored as a page with a thumbnail, the label switches to "back side", and the second capture
     * creates the folder. Any exception is shown as a toast.
     */
    fun createIdCardModel(cardModel: FileModel) {
        context?.let { context ->
            val imageUri = context.getUriPath(cardModel.filePath)
            context.loadBitmapFromContentUri(imageUri)?.let { sourceBitmap ->
                binding?.let { binding ->
                    try {
                        val finalBitmap = cropImage(sourceBitmap, binding.idCardLayout.root, binding.idCardLayout.imageView10)
                        context.writeBitmap(finalBitmap)?.let { bitmapFile ->
                            camViewModel.getFileModel(context, bitmapFile)?.let { fileModel ->
                                if (isSingleSide) launchCropActivity(fileModel.filePath)
                                else {
                                    binding.forwardLayout.visibility = View.VISIBLE
                                    imagesUriList.add(fileModel)
                                    Glide.with(binding.idCardLayout.root.context)
                                        .load(fileModel.filePath)
                                        .into(binding.circleImage)
                                    setImageSizeText()
                                    doubleSideCamCounter += 1
                                    binding.idCardLayout.txtIdCard.text =
                                        getString(R.string.back_side)
                                    if (doubleSideCamCounter == 2) createGroupModel()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        context.showToast(e.toString())
                    }
                }
            }
        }
    }

    /**
     * The crop launch runs in an IO coroutine that is not tied to the fragment's lifecycle; the
     * helper receives this fragment to act on afterwards.
     */
    fun launchCropActivity(filePath: String) {
        context?.let { context ->
            CoroutineScope(Dispatchers.IO).launch {
                launchCropActivityInBackground(context, filePath, this@ScannerFragment)
            }
        }
    }

    /**
     * Each call to showProgressDialog creates a new dialog and replaces this reference, so
     * dismissProgressDialog only reaches the most recent one.
     */
    private var progressDialog: ProgressDialog? = null
    fun showProgressDialog(type: EnumType = EnumType.NONE) {
        activity?.let { activity ->
            progressDialog = ProgressDialog(activity, type)
            progressDialog?.setCancelable(false)
            progressDialog?.show()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * Cancels any earlier copy, then builds the target name from the picked file's name minus the
     * expected extension. "report.pdf" becomes "report.pdf" in the temp folder, but an image named
     * "photo.jpg" becomes "photo.jpg.png". Any existing file of that name is replaced by an empty
     * one before the IO coroutine copies into it.
     */
    private fun copyFile(context: Context, uri: Uri, isImage: Boolean = false) {
        job?.cancel()
        showProgressDialog()
        val extension = if (isImage) ".png" else ".pdf"
        var displayName = File(context.getFileNameByUri(uri)).name.removeSuffix(extension)
        val mTempFile = File(context.getTempFolderPath(), "$displayName$extension")
        if (mTempFile.exists()) mTempFile.delete()
        mTempFile.createNewFile()
        job = CoroutineScope(Dispatchers.IO).launch {
            copyFileCoroutine(context, uri, mTempFile, this@ScannerFragment, isImage)
        }
    }

    /**
     * Shows a progress dialog, then hands the file and an empty list to the background helper,
     * which collects the extracted pages.
     */
    fun extractPagesFromPdf(context: Context, file: File) {
        val localList = arrayListOf<FileModel>()
        showProgressDialog()
        CoroutineScope(Dispatchers.IO).launch {
            extractPagesInBackground(file, context, localList, this@ScannerFragment)
        }
    }

    /**
     * mutate() stops the tint from spreading to other views that share the same drawable state.
     * Null slots in the compound drawables are skipped.
     */
    fun TextView.setTextViewDrawableColor(color: Int) {
        for (drawable in this.compoundDrawablesRelative) {
            drawable?.mutate()
            drawable?.setTintList(context.getColorTint(color))
        }
    }

    /**
     * Gives the drawables and the text the same color from one resource id.
     */
    fun AppCompatTextView.changeTextColor(id: Int) {
        this.compoundDrawableTintList = context.getColorTint(id)
        this.setTextColor(context.getMyColor(id))
    }

    /**
     * Shuts down this view's executor before the view goes away, clears the binding after super,
     * and removes the back-press handler installed in onViewCreated.
     */
    override fun onDestroyView() {
        camViewModel.cameraExecutor.shutdown()
        super.onDestroyView()
        binding = null
        if (activity is MainActivityNew)
            (activity as MainActivityNew).onBackPressed = null
    }
}
