/*
 * Runs a CameraX scanning session and a few related helpers. startCamera waits for the process
 * camera provider, then on the main thread builds a preview, a capture use case and one of two
 * analysis use cases, keeps the analysis rotation in step with device orientation, and binds
 * everything to the given lifecycle owner. takePhoto, the torch methods and the QR delivery all
 * depend on the objects that this binding stores in the fields. The HD popup choice sets the
 * analysis resolution for the next non-QR start, while the flash popup choice is only stored and
 * reported. getFileModel classifies a file by mime type, and imageToTextMl runs ML Kit text
 * recognition on an image URI.
 */
package itech.pdfreader.editor.creator.viewmodel

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.HdPowerMenuItem
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.scannerUtils.FlashMenuItem
import itech.pdfreader.editor.creator.scannerUtils.FlashPopup
import itech.pdfreader.editor.creator.scannerUtils.HDPopup
import itech.pdfreader.editor.creator.scannerUtils.QrCodeAnalyzer
import itech.pdfreader.editor.creator.utils.getImageMimeType
import itech.pdfreader.editor.creator.utils.getMimeTypeFromUri
import itech.pdfreader.editor.creator.utils.pdfMimeType
import itech.pdfreader.editor.creator.utils.getUriPath
import itech.pdfreader.editor.creator.utils.log
import java.io.File
import java.util.concurrent.ExecutorService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CamViewModel @Inject constructor(): ViewModel() {
    /**
     * Set after a successful bind and cleared when binding fails; the torch methods read the
     * camera's own control instead of this field.
     */
    private var cameraControl: CameraControl? = null
    /**
     * Must be assigned by the caller before startCamera's listener runs, because both analysis
     * builders register their analyzers on it; an unassigned value throws at build time.
     */
    lateinit var cameraExecutor: ExecutorService
    private var camera: Camera? = null
    /**
     * Replaced on every startCamera and read later by the orientation listener and the QR
     * callback, which therefore always act on the latest analysis use case.
     */
    lateinit var imageAnalysis: ImageAnalysis


    private var imageCapture: ImageCapture? = null
    private var cameraSelector: CameraSelector? = null

    /**
     * Holds the last item picked in the flash popup and is passed back as the current selection
     * the next time the popup opens.
     */
    var flashMenuItem = FlashMenuItem()
    /**
     * Its width and height become the analysis target resolution, so a new choice only takes
     * effect when buildImageAnalysis runs again.
     */
    var hdModel = HdPowerMenuItem()

    /**
     * One recognizer client is shared by every imageToTextMl call.
     */
    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    /**
     * Runs on the main looper and holds at most one pending QR delivery, because both startCamera
     * and each new code clear it first.
     */
    private var qrHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The orientation listener of the last startCamera, disabled when the camera starts again or
     * its lifecycle owner is destroyed.
     */
    private var orientationListener: OrientationEventListener? = null

    /**
     * With STRATEGY_KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy are dropped.
     * The analyzer reports only the frame's rotation as text, for example "90", and never looks at
     * the image content.
     */
    private fun buildImageAnalysis(imageAnalyzerValue: ((String) -> Unit)? = null): ImageAnalysis {
        return ImageAnalysis.Builder()
            .setTargetResolution(Size(hdModel.width, hdModel.height))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .apply {
                setAnalyzer(cameraExecutor) { image ->
                    val rotationDegrees = image.imageInfo.rotationDegrees
                    Log.d("rotationDegrees", rotationDegrees.toString())
                    imageAnalyzerValue?.invoke(rotationDegrees.toString())
                }
            }
    }

    /**
     * Returns without calling savedUri when startCamera's listener has not yet created
     * imageCapture. On failure the error is only logged and savedUri is never invoked. On success
     * the callback runs on the main thread.
     */
    fun takePhoto(
        context: Context,
        photoFile: File,
        savedUri: (LiveData<FileModel>) -> Unit
    ) {
        // Get a stable reference of the modifiable image capture use case
        val _imageCapture = imageCapture ?: return

        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Set up image capture listener, which is triggered after photo has
        // been taken
        _imageCapture.takePicture(outputOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e("file**", "Photo capture failed: ${exc.message}", exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // A new LiveData that already holds the value is made for each photo, so an
                    // observer receives this one result right away.
                    val liveData: MutableLiveData<FileModel> = MutableLiveData()
                    // Size and modification time are read after the save, so they describe the
                    // written file. fileType is always the image mime type, whatever the file
                    // holds.
                    liveData.value = FileModel(
                        fileName = photoFile.name,
                        filePath = photoFile.absolutePath,
                        fileDate = photoFile.lastModified(),
                        fileSize = photoFile.length(),
                        fileType = getImageMimeType(),
                        fileUri = output.savedUri
                    )
                    savedUri.invoke(liveData)
                }
            })
    }




    /**
     * Returns null when getUriPath gives no Uri. A mime type equal to pdfMimeType maps to PDF,
     * "text/plain" maps to TEXT, and anything else, including a null mime type, maps to Image. For
     * example, a file that resolves to "text/plain" yields type TEXT with fileType "text/plain".
     */
    fun getFileModel(context: Context, photoFile: File): FileModel? {
        var type: EnumType
        val uri = context.getUriPath(photoFile.absolutePath)

        if (uri != null){
            val mimeType = context.getMimeTypeFromUri(uri)

            type = if (mimeType == pdfMimeType){
                EnumType.PDF
            }else if (mimeType == "text/plain"){
                EnumType.TEXT
            }else{
                EnumType.Image
            }

            val model = FileModel(
                fileName = photoFile.name,
                filePath = photoFile.absolutePath,
                fileDate = photoFile.lastModified(),
                fileSize = photoFile.length(),
                fileType = mimeType
            )
            model.type = type
            model.isSelected = false

            return model

        }else{
            Log.d("TESTING", "getFileModel: null ")
            return null
        }

    }


    /**
     * All setup happens inside the provider listener on the main executor, so the fields stay
     * unchanged until the provider is ready. Clearing qrHandler first drops any QR result still
     * pending from an earlier start.
     */
    fun startCamera(context: Context, viewLifeCycleOwner: LifecycleOwner, viewFinder: PreviewView, isFrontCam: Boolean, isQRAnalysis: Boolean, imageAnalyzerValue: ((String) -> Unit)? = null) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        qrHandler.removeCallbacksAndMessages(null)

        cameraProviderFuture.addListener({

            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(viewFinder.surfaceProvider)
            }

            // A new capture use case is made on each start, so takePhoto always uses the one from
            // the latest start.
            imageCapture = ImageCapture.Builder().build()


            imageAnalysis = if (isQRAnalysis.not()) {
                buildImageAnalysis {
                    imageAnalyzerValue?.invoke(it)
                }
            } else {
                // Each decoded QR code stops further analysis and restarts a 2000 ms timer. Only
                // the last code seen before the timer fires is delivered, after every use case has
                // been unbound; a camera start before then drops it. imageAnalysis is already
                // assigned when this runs, because results arrive only after binding.
                buildQrCodeImageAnalysis { code ->
                    imageAnalysis.clearAnalyzer()
                    qrHandler.removeCallbacksAndMessages(null)
                    qrHandler.postDelayed({
                        cameraProvider.unbindAll()
                        imageAnalyzerValue?.invoke(code)
                    }, 2000)
                }
            }

            // Maps the sensor angle to a display rotation in 90 degree bands. For example, 100
            // falls in 45..134 and gives ROTATION_270. An unknown orientation (-1) also falls to
            // ROTATION_0. Only the analysis use case is rotated; preview and capture keep their
            // defaults.
            val orientationEventListener = object :OrientationEventListener(context){
                override fun onOrientationChanged(orientation : Int) {

                    // Monitors orientation values to determine the target rotation value
                    val rotation : Int = when (orientation){
                        in 45..134 -> Surface.ROTATION_270
                        in 135..224 -> Surface.ROTATION_180
                        in 225..314 -> Surface.ROTATION_90
                        else -> Surface.ROTATION_0
                    }

                    imageAnalysis.targetRotation = rotation
                }

            }

            // Disabling the previous listener before replacing it keeps only one listener active
            // across repeated starts.
            orientationListener?.disable()
            orientationListener = orientationEventListener
            orientationEventListener.enable()
            // Each start adds its own observer, which disables only the listener created in that
            // same call.
            viewLifeCycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) orientationEventListener.disable()
            })

            // Select back camera as a default
            cameraSelector = if (isFrontCam.not()) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA

            // If binding throws, the failure is logged, and camera and cameraControl are cleared,
            // since unbindAll has already released the previous binding.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                camera = cameraProvider.bindToLifecycle(
                    viewLifeCycleOwner, cameraSelector!!, imageAnalysis, preview, imageCapture)
                // The control is taken from the new camera so that it matches the current binding.
                cameraControl = camera?.cameraControl

            } catch(exc: Exception) {
                //Camera Exception
                Log.e("CamViewModel", "Use case binding failed", exc)
                camera = null
                cameraControl = null
            }

        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Does nothing when no camera is bound or the camera has no flash unit; the future returned by
     * enableTorch is ignored.
     */
    fun turnOnTorch() {
        camera?.let { cam ->
            if (cam.cameraInfo.hasFlashUnit()) {
                cam.cameraControl.enableTorch(true)
            }
        }
    }

    /**
     * Has the same guards as turnOnTorch: with no bound camera or no flash unit it does nothing.
     */
    fun turnOffTorch() {
        camera?.let { cam ->
            if (cam.cameraInfo.hasFlashUnit()) {
                cam.cameraControl.enableTorch(false)
            }
        }
    }


    /**
     * Uses the default builder settings, so the HD size does not apply in QR mode. Each barcode
     * string that QrCodeAnalyzer reports is forwarded to codeValue.
     */
    private fun buildQrCodeImageAnalysis(codeValue: ((String) -> Unit)? = null): ImageAnalysis {
        return ImageAnalysis.Builder().build()
            .apply {
                val analyzer = QrCodeAnalyzer { barcode ->
                    codeValue?.invoke(barcode)
                }
                setAnalyzer(cameraExecutor, analyzer)
            }
    }



    /**
     * FlashPopup is used through getInstance, and each call replaces its click handler, so only
     * the latest listener receives picks. The choice is stored and reported but does not change
     * the torch here.
     */
    fun showFlashPopUp(view: View, activity: Activity, listener: (FlashMenuItem) -> Unit) {
        FlashPopup.getInstance().setOnItemClick(object : FlashPopup.OnItemClick {
            override fun onClick(flashMenuItem: FlashMenuItem) {
                this@CamViewModel.flashMenuItem = flashMenuItem
                listener.invoke(flashMenuItem)
            }
        })
        FlashPopup.getInstance().show(view, activity, flashMenuItem)
    }

    fun showHdPopUp(view: View, activity: Activity, listener: () -> Unit) {
        HDPopup.getInstance().setOnItemClick(object : HDPopup.OnItemClick {
            override fun onClick(model: HdPowerMenuItem) {
                // The model is replaced when the height or the width differs. Choosing the
                // current size again is ignored, and the listener is not called.
                if (this@CamViewModel.hdModel.height != model.height || this@CamViewModel.hdModel.width != model.width) {
                    this@CamViewModel.hdModel = model
                    listener.invoke()
                }
            }
        })
        // The current hdModel is passed so that the popup can show the active size.
        HDPopup.getInstance().show(view, activity, hdModel)
    }


    /**
     * Every failure reports an empty string, whether fromFilePath throws for an unreadable Uri or
     * recognition fails. An image with no recognised text also gives an empty string, so callers
     * cannot tell these cases apart.
     */
    fun imageToTextMl(context: Context, uri: Uri, listener: (String) -> Unit) {
        val image: InputImage
        try {
            image = InputImage.fromFilePath(context, uri)
            recognizer.process(image)
                .addOnSuccessListener { visionText ->
                    listener.invoke(visionText.text)
                }
                .addOnFailureListener {
                    listener.invoke("")
                }
        } catch (e: Exception) {
            "imageToText exception: ${e.message}".log()
            listener.invoke("")
        }

    }
}
