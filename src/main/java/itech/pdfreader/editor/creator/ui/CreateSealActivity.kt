/*
 * Builds a seal image: a camera preview takes a background photo, imported images are laid on a
 * sticker view as movable stickers, and the sticker view is then saved as a PNG. onCreate creates
 * the ViewModel's camera executor and calls handlePermissions, which starts the camera or asks for
 * permission; a denial leads to a dialog that asks again or opens settings, and returning from
 * settings runs handlePermissions again. The camera button has two modes switched by
 * imageCaptured: it takes a photo until one has been shown, and after that it saves the sticker
 * view. The crop path hands its bitmap to CropDocumentActivity through the shared
 * GlobalConstants.original field.
 */
package itech.pdfreader.editor.creator.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.FlashStatusEnum
import com.stickers.DrawableSticker
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.isAppOpenEnabled
import itech.pdfreader.editor.creator.databinding.ActivityCreateSealBinding
import itech.pdfreader.editor.creator.model.CropModel
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.afterDelay
import itech.pdfreader.editor.creator.utils.delayClickable
import itech.pdfreader.editor.creator.utils.getBitmapFromPath
import itech.pdfreader.editor.creator.utils.getBitmapFromUri
import itech.pdfreader.editor.creator.utils.getMySealCreationFolderPath
import itech.pdfreader.editor.creator.utils.getSettingsIntent
import itech.pdfreader.editor.creator.utils.getTempFile
import itech.pdfreader.editor.creator.utils.getUriPath
import itech.pdfreader.editor.creator.utils.hasCameraPermission
import itech.pdfreader.editor.creator.utils.openCreationSuccessActivity
import itech.pdfreader.editor.creator.utils.saveStickerImage
import itech.pdfreader.editor.creator.utils.showToast
import itech.pdfreader.editor.creator.viewmodel.CamViewModel
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateSealActivity : BaseActivity() {
    private val binding: ActivityCreateSealBinding by lazy {
        ActivityCreateSealBinding.inflate(layoutInflater)
    }

    /**
     * Set to true only after a captured photo has been decoded and shown, which switches the
     * camera button from capturing to saving.
     */
    var imageCaptured = false

    private var initCamera = false

    override fun onStart() {
        setLocale()
        super.onStart()

    }
    private val camViewModel: CamViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener {
            backPressed()
        }
        // Created before handlePermissions so it already exists if the camera starts right away;
        // onDestroy shuts it down.
        camViewModel.cameraExecutor = Executors.newSingleThreadExecutor()
        handlePermissions()
        initCamera = true
    }

    override fun onStop() {
        super.onStop()
        if (hasCameraPermission()) {
            initCamera = false
        }
    }

    override fun onResume() {
        super.onResume()

    }


    private fun handlePermissions() {
        if (hasCameraPermission()) {
            startCamera()
        } else {
            requestCameraPermission()
        }
    }

    private fun startCamera() {
        // This can run more than once, from the permission callback or after returning from
        // settings, but setOnClickListener replaces the listeners rather than adding new ones.
        camViewModel.startCamera(binding.root.context, this, binding.viewFinder, false, false)
        // First tap captures the photo, later taps save the seal
        binding.fabCamera.setOnClickListener {
            it.delayClickable()
            if (!imageCaptured){
                // In AutoFlash mode the torch is turned on 500 ms before the shot so the light is
                // already on; captureImage turns it off once the photo result arrives.
                if (camViewModel.flashMenuItem.type == FlashStatusEnum.AutoFlash) {
                    camViewModel.turnOnTorch()
                    Handler(Looper.getMainLooper()).postDelayed({
                        captureImage()
                    }, 500)
                } else captureImage()
            } else {
                saveStickerView()
            }
        }
        binding.tvImportSeal.setOnClickListener {
            selectSingleImage()
        }
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()){ isGranted: Boolean ->
            if (isGranted){
                startCamera()
            }else{
                showPermissionDialog()
            }
        }

    /**
     * The rationale check is false once the user has denied with "don't ask again", so the dialog
     * then sends the user to app settings instead of asking again.
     */
    private fun showPermissionDialog() { val isRational = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        val message = if (isRational)
            getString(R.string.please_allow_camera_permission)
        else getString(R.string.please_allow_camera_permission_manually)

        AlertDialog.Builder(this)
            .setTitle(getString(R.string.camera_permission_required))
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok_)) { dialog, which ->
                dialog.dismiss()
                if (isRational) requestCameraPermission() else activityLauncher.launch(getSettingsIntent())
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
                // Refusing the camera permission leaves this screen.
                backPressed()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * takePhoto's callback hands over a LiveData; its observer decodes the saved file off the main
     * thread, then shows it behind the stickers, hides the preview and turns the button into a
     * save button.
     */
    private fun captureImage() = camViewModel.takePhoto(this, getTempFile("png")){
        it.observe(this, Observer {
            if (camViewModel.flashMenuItem.type == FlashStatusEnum.AutoFlash) {
                camViewModel.turnOffTorch()
            }
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                val bitmap = getBitmapFromPath(it.filePath)

                withContext(Dispatchers.Main) {
                    imageCaptured = true
                    dismissProgressDialog()
                    binding.image.setImageBitmap(bitmap)
                    // INVISIBLE rather than GONE, so the preview keeps its space in the layout.
                    binding.viewFinder.visibility = View.INVISIBLE
                    binding.fabCamera.setImageResource(R.drawable.ic_saved_files_new)
                    showToast(getString(R.string.select_seal_to_create))
                }
            }
        })
    }

    /**
     * Used for the settings screen: when the user comes back the permission is checked again,
     * which starts the camera or asks once more.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePermissions()
            if (isAppOpenEnabled) {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics.logEvent(
                    "splash_resume_scr_appopen_view",
                    null
                )
            }
        }

    private fun saveStickerView(){
        // An empty sticker view has nothing to save, so the user is asked to import a seal first.
        if (binding.stickerView.isNoneSticker()){
            showToast(getString(R.string.please_import_seal_to_create))
            return
        }
        showProgressDialog()
        // Locked so the stickers can't be moved or edited while the view is being saved.
        binding.stickerView.isLocked = true
        // Saving starts 1500 ms later and runs on the IO dispatcher; the result callback returns
        // to Main before it touches any views.
        afterDelay(1500) {
            lifecycleScope.launch(Dispatchers.IO) {
                // The name carries the time since boot, for example "seal 845123.png", so each
                // save gets a new file; the callback receives the saved path, or null on failure.
                saveStickerImage(binding.stickerView,getMySealCreationFolderPath(),
                    "seal ${SystemClock.elapsedRealtime()}.png",Bitmap.CompressFormat.PNG){ filepath->
                    lifecycleScope.launch(Dispatchers.Main) {
                        dismissProgressDialog()
                        // A saved path opens the success screen with that file and closes this
                        // activity.
                        filepath?.let {
                            openCreationSuccessActivity(it)
                            finish()
                        }?:let {
                            // Unlocked again, so the user can edit the seal and retry.
                            binding.stickerView.isLocked = false
                            showToast(getString(R.string.something_went_wrong_please_try_again))
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves a Uri for the path and decodes it on IO, stores the bitmap in the shared
     * GlobalConstants.original for the crop screen, then starts the crop screen on Main;
     * requestCropImage receives its result. Any exception thrown by the launch is swallowed, and a
     * null Uri or bitmap launches nothing.
     */
    private fun launchCropActivity(filePath: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            getUriPath(filePath)?.let { mUri ->
                getBitmapFromUri(mUri)?.let {
                    GlobalConstants.original = it
                    withContext(Dispatchers.Main) {
                        try {
                            requestCropImage.launch(Intent(this@CreateSealActivity, CropDocumentActivity::class.java))
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * On RESULT_OK, reads the CropModel extra "CropperModel", decodes its Uri on IO and adds the
     * bitmap as a new sticker. A missing model or Uri, or a failed decode, shows an error toast
     * instead. Any other result code is ignored.
     */
    internal val requestCropImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val cropperModel = result.data?.getParcelableExtra<CropModel>("CropperModel")
                lifecycleScope.launch(Dispatchers.IO) {
                    cropperModel?.uri?.let {uri->
                        withContext(Dispatchers.Main) {
                            showProgressDialog()
                        }
                        // A failed decode ends the coroutine here, after the dialog is closed and
                        // the toast is shown on Main.
                        val bitmap = getBitmapFromUri(uri)?: return@launch withContext(Dispatchers.Main) {
                            dismissProgressDialog()
                            showToast(getString(R.string.something_went_wrong_please_try_again))
                        }

                        val drawable = BitmapDrawable(resources, bitmap)
                        withContext(Dispatchers.Main) {
                            dismissProgressDialog()
                            binding.stickerView.addSticker(DrawableSticker(drawable))
                            binding.stickerView.invalidate()
                        }
                    }?:let {
                        withContext(Dispatchers.Main) {
                            dismissProgressDialog()
                            showToast(getString(R.string.something_went_wrong_please_try_again))
                        }
                    }
                }
            }
        }
    /**
     * Takes the single image picked through the chooser and adds it straight to the sticker view
     * as a sticker, with no crop step. The analytics event below is logged for every result,
     * including cancels.
     */
    private val requestImages =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    it.data?.let { uri ->
                showProgressDialog()
                lifecycleScope.launch(Dispatchers.IO) {
                    val bitmap = getBitmapFromUri(uri)?: return@launch withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        showToast(getString(R.string.something_went_wrong_please_try_again))
                    }
                    val drawable = BitmapDrawable(resources, bitmap)

                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                            binding.stickerView.addSticker(DrawableSticker(drawable))
                            binding.stickerView.invalidate()
                        }
                    }
                }
                }
            }
            if (isAppOpenEnabled) {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics.logEvent(
                    "splash_resume_scr_appopen_view",
                    null
                )
            }

        }
      /**
       * Opens a chooser that asks for exactly one image of any image type; if no app can handle
       * it, ActivityNotFoundException is caught and nothing happens.
       */
      private fun selectSingleImage() {
          try {
              val intent = Intent()
              intent.action = Intent.ACTION_GET_CONTENT
              intent.type = "image/*"
              intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
              requestImages.launch(Intent.createChooser(intent, "Select Image"))
          } catch (e: ActivityNotFoundException) {
          }
    }

    override fun onDestroy() {
        // The executor is shut down before the base onDestroy runs, so no new camera work is
        // accepted after this screen is destroyed.
        camViewModel.cameraExecutor.shutdown()
        super.onDestroy()
    }
}
