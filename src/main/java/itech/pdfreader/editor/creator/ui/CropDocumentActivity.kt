/*
 * Lets the user set a crop frame over a page image, apply one of three scan filters or rotate it,
 * then save the result and return it to the caller. init scales the shared
 * GlobalConstants.original into the local original and shows it with a full-image crop frame.
 * Filter taps work from original on the IO dispatcher, then crop the filtered preview through
 * cropImageAndSet, which writes the crop back to GlobalConstants.original. Rotate commits the
 * current crop and turns it 90 degrees, and Next crops once more, writes the shared bitmap to a
 * Uri and finishes with a CropModel result.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.scanlibrary.ScanActivity

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ActivityCropDocumentBinding
import itech.pdfreader.editor.creator.model.CropModel
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.getBitmapFromPath
import itech.pdfreader.editor.creator.utils.getImageUri
import itech.pdfreader.editor.creator.utils.getMyColor
import itech.pdfreader.editor.creator.utils.getResizedBitmap
import itech.pdfreader.editor.creator.utils.log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropDocumentActivity : BaseActivity() {

    internal val binding: ActivityCropDocumentBinding by lazy {
        ActivityCropDocumentBinding.inflate(layoutInflater)
    }

    /**
     * Scaled, unfiltered base image that every filter starts from; set by setBitmap and by
     * rotation, and shown again by the Original button.
     */
    private var original: Bitmap? = null
    /**
     * Last filter output, or original after an OutOfMemoryError or the Original button; it is only
     * read to refresh the preview.
     */
    private var tempBitmap: Bitmap? = null


    /**
     * Only RESULT_OK with a FileModel extra replaces the shared bitmap, recycling the old one
     * first, and reruns init so the new image is scaled and shown with a full crop frame; any
     * other outcome leaves the current image as it is.
     */
    private val retakeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            "retakeLauncher result: ${it.resultCode}".log()
            when (it.resultCode) {
                RESULT_OK -> {
                    val fileModel = it.data?.getParcelableExtra<FileModel>("FileModel")
                    if (fileModel != null) {
                        GlobalConstants.original?.recycle()
                        System.gc()
                        GlobalConstants.original = getBitmapFromPath(fileModel.filePath)
                        init()
                    }
                }
            }
        }

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before init because init writes into binding's views, and
        // listeners are attached only after the first image is shown.
        setContentView(binding.root)
        init()
        onClickListeners()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun init() {
        // If GlobalConstants.original is null nothing is shown, and any exception while resizing
        // is swallowed, leaving the preview as it was.
        try {
            GlobalConstants.original?.let { bitmap ->
                // Limit the longer side to 1900 px and the shorter side to 1080 px
                val maxWidth = if (bitmap.width >= bitmap.height) 1900 else 1080
                // A square image passes both checks, so both limits become 1900; a 4000x3000 image
                // gets 1440x1080, since both sides take the one scale that fits both limits.
                val maxHeight = if (bitmap.height >= bitmap.width) 1900 else 1080
                // scale is always computed but used only when a side is over its limit; a 1000x800
                // image is passed through unchanged by the else branch.
                val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
                setBitmap(
                    if (bitmap.width > maxWidth || bitmap.height > maxHeight) {
                        bitmap.getResizedBitmap(
                            (bitmap.width * scale).toInt(),
                            (bitmap.height * scale).toInt()
                        )
                    } else bitmap
                )
            }
        } catch (_: Exception) {
        }
    }

    private fun setBitmap(bitmap: Bitmap) {
        binding.ivPreviewCrop.setImageBitmap(bitmap)
        // The new image shows in the preview; a filtered crop of the last one goes out of sight.
        binding.ivPreviewCrop.visibility = View.VISIBLE
        binding.ivCroped.visibility = View.GONE
        original = bitmap
        // Resets the crop frame to cover the whole new image.
        binding.ivPreviewCrop.setFullImgCrop()
    }

    private fun onClickListeners() {
        binding.apply {
            // Shows the unfiltered original again without cropping, so the crop frame can still be
            // adjusted before another filter or Next.
            ivOriginal.setOnClickListener {
                try {
                    binding.animLayout.visibility = View.VISIBLE
                    tempBitmap = original
                    ivPreviewCrop.setImageBitmap(original)
                    ivPreviewCrop.visibility = View.VISIBLE
                    ivCroped.visibility = View.GONE
                    binding.animLayout.visibility = View.GONE
                } catch (_: OutOfMemoryError) {
                    binding.animLayout.visibility = View.GONE
                }
                // Only one of the four filter buttons is highlighted at a time: the tapped one
                // gets the selection background and white text, the others the plain background
                // and black text.
                ivOriginal.setBackgroundResource(R.drawable.filter_selection_bg)
                ivOriginal.setTextColor(getMyColor(R.color.white))
                ivColor.setBackgroundResource(R.drawable.filter_bg)
                ivColor.setTextColor(getMyColor(R.color.black))
                ivSharpBlack.setBackgroundResource(R.drawable.filter_bg)
                ivSharpBlack.setTextColor(getMyColor(R.color.black))
                ivOcvBlack.setBackgroundResource(R.drawable.filter_bg)
                ivOcvBlack.setTextColor(getMyColor(R.color.black))
            }
            ivOcvBlack.setOnClickListener {
                binding.animLayout.visibility = View.VISIBLE
                // The filter always reads original, the uncropped base, so switching filters never
                // stacks one filter on another; the button highlight below changes at once, before
                // the filter finishes.
                CoroutineScope(IO).launch {
                    try {
                        tempBitmap = ScanActivity.getBWBitmap(original)
                    } catch (e: OutOfMemoryError) {
                        // The fallback and the display block are posted to the main thread in this
                        // order, so tempBitmap is already original when the preview is refreshed.
                        runOnUiThread {
                            tempBitmap = original
                            e.printStackTrace()
                        }
                    }
                    runOnUiThread {
                        ivPreviewCrop.setImageBitmap(tempBitmap)
                        binding.animLayout.visibility = View.GONE
                        // Crops the filtered preview with the current frame, replacing
                        // GlobalConstants.original and showing the crop in ivCroped.
                        cropImageAndSet()
                    }
                }
                ivOriginal.setBackgroundResource(R.drawable.filter_bg)
                ivOriginal.setTextColor(getMyColor(R.color.black))
                ivColor.setBackgroundResource(R.drawable.filter_bg)
                ivColor.setTextColor(getMyColor(R.color.black))
                ivSharpBlack.setBackgroundResource(R.drawable.filter_bg)
                ivSharpBlack.setTextColor(getMyColor(R.color.black))
                ivOcvBlack.setBackgroundResource(R.drawable.filter_selection_bg)
                ivOcvBlack.setTextColor(getMyColor(R.color.white))
            }
            ivColor.setOnClickListener {
                binding.animLayout.visibility = View.VISIBLE
                CoroutineScope(IO).launch {
                    try {
                        // Same flow as the black-and-white button, with the color filter.
                        tempBitmap = ScanActivity.getMagicColorBitmap(original)
                    } catch (e: OutOfMemoryError) {
                        runOnUiThread {
                            tempBitmap = original
                            e.printStackTrace()
                        }
                    }
                    runOnUiThread {
                        ivPreviewCrop.setImageBitmap(tempBitmap)
                        binding.animLayout.visibility = View.GONE
                        cropImageAndSet()
                    }
                }
                ivOriginal.setBackgroundResource(R.drawable.filter_bg)
                ivOriginal.setTextColor(getMyColor(R.color.black))
                ivColor.setBackgroundResource(R.drawable.filter_selection_bg)
                ivColor.setTextColor(getMyColor(R.color.white))
                ivSharpBlack.setBackgroundResource(R.drawable.filter_bg)
                ivSharpBlack.setTextColor(getMyColor(R.color.black))
                ivOcvBlack.setBackgroundResource(R.drawable.filter_bg)
                ivOcvBlack.setTextColor(getMyColor(R.color.black))
            }
            ivSharpBlack.setOnClickListener {
                binding.animLayout.visibility = View.VISIBLE
                CoroutineScope(IO).launch {
                    try {
                        // Same flow with the gray filter; on OutOfMemoryError the original is
                        // shown at once, then shown and cropped again by the block that follows.
                        tempBitmap = ScanActivity.getGrayBitmap(original)
                    } catch (e: OutOfMemoryError) {
                        runOnUiThread {
                            tempBitmap = original
                            ivPreviewCrop.setImageBitmap(original)
                            binding.animLayout.visibility = View.GONE
                        }
                    }
                    runOnUiThread {
                        ivPreviewCrop.setImageBitmap(tempBitmap)
                        binding.animLayout.visibility = View.GONE
                        cropImageAndSet()
                    }
                }
                ivOriginal.setBackgroundResource(R.drawable.filter_bg)
                ivOriginal.setTextColor(getMyColor(R.color.black))
                ivColor.setBackgroundResource(R.drawable.filter_bg)
                ivColor.setTextColor(getMyColor(R.color.black))
                ivSharpBlack.setBackgroundResource(R.drawable.filter_selection_bg)
                ivSharpBlack.setTextColor(getMyColor(R.color.white))
                ivOcvBlack.setBackgroundResource(R.drawable.filter_bg)
                ivOcvBlack.setTextColor(getMyColor(R.color.black))
            }
            ivBack.setOnClickListener {
                backPressed()
            }
            ivRotateDoc.setOnClickListener {
                // Rotation commits the current crop first: the cropped bitmap becomes the shared
                // image and the input to the rotation, so later filters work on the rotated crop.
                GlobalConstants.original = ivPreviewCrop.crop()
                GlobalConstants.original?.let {
                    binding.ivPreviewCrop.visibility = View.VISIBLE
                    binding.ivCroped.visibility = View.GONE
                    showProgressDialog()
                    // The button stays disabled until the rotation completes, so a second tap
                    // can't start another rotation of the same shared bitmap.
                    binding.ivRotateDoc.isEnabled = false
                    CoroutineScope(IO).launch {
                        // A 90 degree turn of a W x H crop yields an H x W bitmap; the true flag
                        // asks for filtered scaling.
                        val matrix = Matrix().apply {
                            postRotate(90F)
                        }
                        val rotatedBitmap = Bitmap.createBitmap(
                            it, 0, 0,
                            it.width, it.height,
                            matrix, true
                        )
                        // The crop is recycled only after the rotated copy exists; both the shared
                        // and the local bitmap then point to the rotated one.
                        GlobalConstants.original?.recycle()
                        GlobalConstants.original = rotatedBitmap
                        original = rotatedBitmap
                        System.gc()
                    }.invokeOnCompletion {
                        // invokeOnCompletion may run off the main thread, so the view updates are
                        // posted to it; the crop frame is reset to the whole rotated image.
                        runOnUiThread {
                            dismissProgressDialog()
                            ivPreviewCrop.setImageBitmap(GlobalConstants.original)
                            ivPreviewCrop.setFullImgCrop()
                            binding.ivRotateDoc.isEnabled = true
                        }
                    }
                }
            }
            ivNextButton.setOnClickListener {
                showProgressDialog()
                // The callback runs on the main thread after the crop, or at once when
                // canRightCrop is false; its Boolean is ignored, so Next always goes on to save
                // whatever GlobalConstants.original holds.
                cropImageAndSet {
                    var imageUri: Uri? = null
                    CoroutineScope(IO).launch {
                        imageUri =
                            GlobalConstants.original?.let {
                                getImageUri(it)
                            }
                    }.invokeOnCompletion {
                        // With no Uri the caller gets RESULT_CANCELED; with a Uri it gets
                        // RESULT_OK, and the CropperModel extra is null when the Uri has no path.
                        dismissProgressDialog()
                        imageUri?.let { uri ->
                            val intent = Intent()
                            val cropModel = uri.path?.let { path -> CropModel(uri, path) }
                            intent.putExtra("CropperModel", cropModel)
                            setResult(RESULT_OK, intent)
                        } ?: setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
            ivFullCrop.setOnClickListener {
                ivPreviewCrop.setFullImgCrop()
            }
            ivRetake.setOnClickListener {
                // The FileRetake extra and SINGLE_TOP flag open the pick screen for a new image,
                // whose result is handled by retakeLauncher.
                val intent = Intent(this@CropDocumentActivity, MainActivityNew::class.java)
                intent.putExtra("FileRetake", true)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                retakeLauncher.launch(intent)
            }
        }
    }


    /**
     * Crops the preview view's current bitmap with its current frame on the IO dispatcher and
     * stores the crop as the shared image, then on the main thread runs onCropped(true) before
     * swapping the preview for ivCroped. When canRightCrop is false nothing is cropped and
     * onCropped(false) runs synchronously.
     */
    private fun cropImageAndSet(onCropped: ((Boolean) -> Unit)? = null) {
        binding.apply {
            if (ivPreviewCrop.canRightCrop()) {
                CoroutineScope(IO).launch {
                    GlobalConstants.original = ivPreviewCrop.crop()

                    withContext(Main) {
                        onCropped?.invoke(true)
                        ivPreviewCrop.visibility = View.GONE
                        ivCroped.setImageBitmap(GlobalConstants.original)
                        ivCroped.visibility = View.VISIBLE
                    }
                }
            } else {
                onCropped?.invoke(false)
            }
        }
    }
}
