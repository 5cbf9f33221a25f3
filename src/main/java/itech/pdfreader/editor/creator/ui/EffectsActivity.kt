/*
 * Lets the user apply photo filters, a tiled text watermark, crops and signatures to one page
 * image, then returns the edited page to the caller. The page arrives as a uri extra and is
 * decoded into originalBitmap; bindDataToAdapter shows it and rebuilds the filter thumbnail strip
 * from it. Three bitmap slots hold the state: originalBitmap is the plain base, watermarkBitmap is
 * the base while a watermark is on, and filterBitmap is the last filter result. getFilterBitmap
 * picks the source for filters and setBitmap picks the slot a new image replaces. Crop, signature
 * and Done all read the image currently shown in imgFilter rather than any slot, and crop and
 * signature swap bitmaps with their activities through GlobalConstants.
 */
package itech.pdfreader.editor.creator.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.watermark.androidwm_light.WatermarkBuilder
import com.watermark.androidwm_light.bean.WatermarkText
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.adapters.FilterEffectsAdapter
import itech.pdfreader.editor.creator.databinding.ActivityEffectsBinding
import itech.pdfreader.editor.creator.model.CropModel
import itech.pdfreader.editor.creator.model.FilterEffectModel
import itech.pdfreader.editor.creator.scannerUtils.ThumbnailManager
import itech.pdfreader.editor.creator.ui.dialogs.WatermarkDialog
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.afterDelay
import itech.pdfreader.editor.creator.utils.getBitmapFromUri
import itech.pdfreader.editor.creator.utils.getImageUri
import itech.pdfreader.editor.creator.utils.log
import itech.pdfreader.editor.creator.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EffectsActivity : BaseActivity(), FilterEffectsAdapter.FilterListener {
    private val binding: ActivityEffectsBinding by lazy {
        ActivityEffectsBinding.inflate(layoutInflater)
    }
    /**
     * Handles the signature screen's result. The signed image is read from
     * GlobalConstants.resultedBitmap, not from the intent; the intent only has to be non-null with
     * RESULT_OK. The signed image becomes the new base and the thumbnails are rebuilt from it.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            GlobalConstants.resultedBitmap?.let {
                isSignatureAdded = true
                setBitmap(it, true)
                bindDataToAdapter(it)
            }
        }
    }

    /**
     * The unwatermarked base. Filter results never replace it, so picking a second filter starts
     * again from this image rather than stacking on the first.
     */
    var originalBitmap: Bitmap? = null
    var isFilterAdded = false
    var isWatermarkAdded = false
    /**
     * The base while isWatermarkAdded is true; filters and crops made under a watermark start from
     * or replace this slot.
     */
    var watermarkBitmap: Bitmap? = null
    private var isSignatureAdded = false

    /**
     * Handles the cropper's result. RESULT_OK brings a CropModel under the same "CropperModel" key
     * that Done uses for its own result.
     */
    val requestCropImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val data = result.data
                    data?.getParcelableExtra<CropModel>("CropperModel")?.let { intentModel ->
                        intentModel.uri?.let { uri ->
                            getBitmapFromUri(uri)?.let { croppedBitmap ->
                                setBitmap(croppedBitmap, true)
                                // With no watermark, reloads originalBitmap from the cropped uri, so
                                // the crop becomes the new base for filters. Under a watermark the
                                // crop holds it, and originalBitmap stays the unmarked page.
                                if (!isWatermarkAdded) setImage(uri)
                                bindDataToAdapter(croppedBitmap)
                            }
                        }
                    }
                }

                // This result code from the cropper closes this screen through backPressed; any
                // other code is ignored.
                GlobalConstants.CLEAR_RESULT_OK -> {
                    backPressed()
                }
            }
        }

    lateinit var adapter: FilterEffectsAdapter

    private var filterList = mutableListOf<FilterEffectModel>()
    private var imageUri: Uri? = null
    /**
     * Last filter output; kept apart from the base slots so the base stays intact.
     */
    private var filterBitmap: Bitmap? = null

    /**
     * The running filter job, kept so a new tap or onDestroy can cancel it.
     */
    private var job: Job? = null
    private var isDefaultBitmap = true

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        try {
            // The native library is loaded before any Filter runs, since the filter pack processes
            // pixels natively. Any exception in this setup shows a toast and closes the screen.
            System.loadLibrary("NativeImageProcessor")
            getValueFromIntent()
            initViews()
            bindDataToAdapter(originalBitmap)
        } catch (e: Exception) {
            showToast(getString(R.string.something_went_wrong_please_try_again))
            finish()
        }
    }

    private fun getValueFromIntent() {
        intent.getParcelableExtra<Uri>("FilterImageUri")?.let { uri ->
            imageUri = uri
            setImage(uri)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setImage(uri: Uri) {
        originalBitmap = getBitmapFromUri(uri)
        originalBitmap?.let {
            binding.imgFilter.setImageBitmap(it)
        }
    }

    /**
     * Draws bm into a new ARGB_8888 bitmap of the given size. onFilterClick passes bm's own size,
     * so both scales are 1.0 and the result is a plain mutable copy the filter can write into
     * without touching the base bitmap.
     */
    private fun getScaledBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bm.width.toFloat()
        val height = bm.height.toFloat()

        val scaledBitmap = Bitmap.createBitmap(
            newWidth, newHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(scaledBitmap)

        // Scale to the wanted size and center vertically
        val scaleHeight = newHeight.toFloat() / height
        val scaleMatrix = Matrix()
        // Because height times scaleHeight equals newHeight, this offset always works out to zero;
        // e.g. 1000 tall to 500 tall gives scale 0.5 and (500 - 500) / 2 = 0. preScale makes the
        // scale apply before the translation.
        scaleMatrix.postTranslate(0f, (newHeight.toFloat() - height * scaleHeight) / 2f)
        scaleMatrix.preScale(newWidth / width, scaleHeight)

        val paint = Paint()
        paint.isFilterBitmap = true
        canvas.drawBitmap(bm, scaleMatrix, paint)
        return scaledBitmap
    }

    private fun enableAllViews() {
        binding.btnDone.isEnabled = true
        binding.txtEdit.isEnabled = true
        binding.txtSignature.isEnabled = true
        binding.txtWatermark.isEnabled = true
    }

    private fun disableAllViews() {
        binding.btnDone.isEnabled = false
        binding.txtEdit.isEnabled = false
        binding.txtSignature.isEnabled = false
        binding.txtWatermark.isEnabled = false
        // Re-enables the four controls 1500 ms later, so repeated taps in that window are ignored.
        afterDelay(1500L) {
            enableAllViews()
        }
    }

    private fun initViews() {
        binding.imgBack.setOnClickListener {
            backPressed()
        }

        binding.btnDone.setOnClickListener {
            disableAllViews()
            showProgressDialog()
            // Saves whatever imgFilter currently shows, filtered or not, and returns its uri and
            // path to the caller in a CropModel. If there is no bitmap or no path, a toast is
            // shown and the screen stays open.
            val bitmap = getBitmap()
            bitmap?.let {
                val uri = getImageUri(it)
                uri.path?.let { path ->
                    val intent = Intent()
                    intent.putExtra(
                        "CropperModel",
                        CropModel(
                            uri,
                            path
                        )
                    )
                    "bitmap path: $path".log()
                    setResult(RESULT_OK, intent)
                    finish()
                }
                    ?: showToast(getString(R.string.something_went_wrong_please_try_again))
            } ?: showToast(getString(R.string.something_went_wrong_please_try_again))
            // Runs after finish() too, so the progress dialog is closed on every path.
            dismissProgressDialog()
        }

        binding.txtEdit.setOnClickListener {
            showProgressDialog()
            CoroutineScope(Dispatchers.Default).launch {
                val bitmap = getBitmap()
                if (bitmap == null) {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        showToast(
                            getString(R.string.something_went_wrong_please_try_again)
                        )
                    }
                } else {
                    // The cropper receives the shown image through GlobalConstants.original, not
                    // through the intent.
                    GlobalConstants.original = bitmap
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        val intent = Intent(this@EffectsActivity, CropDocumentActivity::class.java)
                        requestCropImage.launch(intent)
                    }
                }
            }
        }

        binding.txtSignature.setOnClickListener {
            disableAllViews()
            showProgressDialog()
            CoroutineScope(Dispatchers.Default).launch {
                val bitmap = getBitmap()
                if (bitmap == null) {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        showToast(
                            getString(R.string.something_went_wrong_please_try_again)
                        )
                    }
                } else {
                    // The signature screen is handed the shown image the same way, and answers
                    // through GlobalConstants.resultedBitmap.
                    GlobalConstants.original = bitmap
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        val intent = Intent(this@EffectsActivity, SaveSignatureImageActivity::class.java)
                        resultLauncher.launch(intent)
                    }
                }
            }
        }

        binding.txtWatermark.setOnClickListener {
            disableAllViews()
            if (isWatermarkAdded) {
                // Removing the watermark also drops any filter, and any crop or signature made
                // under the watermark, because those live in watermarkBitmap or filterBitmap; the
                // strip is rebuilt from originalBitmap.
                isFilterAdded = false
                isWatermarkAdded = false
                binding.txtWatermark.text = getString(R.string.watermark)
                setTopDrawable(binding.txtWatermark, R.drawable.ic_watermark)
                bindDataToAdapter(originalBitmap)
            } else {
                // The dialog passes the entered text in as it. The watermark is drawn on
                // originalBitmap, so a filter shown at that moment is discarded and isFilterAdded
                // is reset.
                WatermarkDialog(this) {
                    isWatermarkAdded = true
                    binding.txtWatermark.text = getString(R.string.remove_watermark)
                    setTopDrawable(binding.txtWatermark, R.drawable.ic_remove_watermark)
                    originalBitmap?.let { bitmap ->
                        isFilterAdded = false
                        getWatermarkBitmap(it, bitmap)?.let { wBitmap ->
                            watermarkBitmap = wBitmap
                            bindDataToAdapter(watermarkBitmap)
                        }
                    }
                }.show()
            }
        }
    }

    /**
     * Returns dest with the text tiled across it, white with a gray shadow and rotated 30 degrees,
     * or null if the watermark library throws.
     */
    fun getWatermarkBitmap(text: String, dest: Bitmap): Bitmap? {
        var newBitmap: Bitmap? = null
        try {
            val watermark = WatermarkText(text)
                .setPositionX(0.3)
                .setPositionY(0.3)
                .setTextColor(Color.WHITE)
                .setTextShadow(0.1f, 5f, 5f, Color.GRAY)
                .setTextAlpha(90)
                .setRotation(30.0)
                .setTextSize(80f)
            newBitmap =
                WatermarkBuilder.create(this, dest).loadWatermarkText(watermark).setTileMode(true)
                    .watermark.outputImage
        } catch (e: Exception) {
            // A failed watermark yields no bitmap
        }
        return newBitmap
    }

    /**
     * Shows thumbImage at once, then posts the strip rebuild to the main looper so it runs after
     * the current work. A null thumbImage leaves the image unchanged and builds the strip from an
     * emptied thumbnail list.
     */
    fun bindDataToAdapter(thumbImage: Bitmap?) {
        thumbImage?.let {
            binding.imgFilter.setImageBitmap(it)
        }
        Handler(Looper.getMainLooper()).post {
            ThumbnailManager.clearThumbs()
            // Position 0 is the unfiltered entry, then one entry per filter of the pack.
            thumbImage?.let { image ->
                ThumbnailManager.addThumb(FilterEffectModel(getString(R.string.original), image, Filter(), false))
                FilterPack.getFilterPack(this).forEach { filter ->
                    ThumbnailManager.addThumb(FilterEffectModel(filter.name, image, filter, false))
                }
            }
            // A fresh adapter replaces the old one on each rebuild; onFilterClick later marks
            // selections through whichever adapter was assigned last.
            filterList = ThumbnailManager.processThumbs(this)
            adapter = FilterEffectsAdapter(this, filterList, this)
            binding.recyclerEffects.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerEffects.setHasFixedSize(true)
            binding.recyclerEffects.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Reads the bitmap currently shown in imgFilter. It returns null when there is no drawable, or
     * when the drawable is not a BitmapDrawable, since the failed cast is caught.
     */
    fun getBitmap(): Bitmap? {
        var result: Bitmap? = null
        try {
            result = (binding.imgFilter.drawable as BitmapDrawable?)?.bitmap
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Position 0 is the Original entry, whose empty Filter is applied like any other. The filter
     * is always applied to the base from getFilterBitmap, never to the previous filter result, so
     * filters replace each other rather than combine.
     */
    override fun onFilterClick(filter: Filter?, position: Int) {
        // Cancelling lets a quick second tap stop the earlier job before its result reaches the
        // main thread.
        job?.cancel()
        isDefaultBitmap = (position == 0)
        val bitmap = getFilterBitmap()
        bitmap?.let { imageBitmap ->
            job = CoroutineScope(Dispatchers.IO).launch {
                val workingBitmap: Bitmap =
                    getScaledBitmap(imageBitmap, imageBitmap.width, imageBitmap.height)
                val mutableBitmap: Bitmap? = filter?.processFilter(workingBitmap)
                withContext(Dispatchers.Main) {
                    mutableBitmap?.let {
                        isFilterAdded = true
                        // Setting isFilterAdded first makes setBitmap store this result in
                        // filterBitmap, so the base slots stay unchanged.
                        setBitmap(it, false)
                        binding.imgFilter.setImageBitmap(mutableBitmap)
                    }
                    // Runs even when the filter returns null, so the tapped item is still marked.
                    adapter.changeItemStatus(position, true)
                }
            }
        } ?: showToast(getString(R.string.could_not_get_result_image))
    }


    /**
     * Puts the drawable above the text; 0 in the other three positions means no drawable there.
     */
    fun setTopDrawable(textView: AppCompatTextView, drawable: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            drawable,
            0,
            0
        )
    }


    /**
     * Stops a pending filter job so its main-thread step does not touch the views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        job?.cancel()
        super.onDestroy()
    }

    /**
     * Under a watermark both branches return watermarkBitmap; once a filter has been applied, that
     * image is also copied into filterBitmap. Without a watermark the source is originalBitmap.
     */
    private fun getFilterBitmap(): Bitmap? {
        return if (isWatermarkAdded) {
            if (!isFilterAdded) {
                watermarkBitmap
            } else {
                filterBitmap = watermarkBitmap
                filterBitmap
            }
        } else {
            originalBitmap
        }
    }

    /**
     * Picks the slot a new image replaces from the watermark and filter state. Filter results
     * (isOriginal false) never land in originalBitmap, so the base survives for the next pick;
     * under a watermark a new base (a crop or signature) goes to watermarkBitmap, where filters
     * start.
     */
    fun setBitmap(newBitmap: Bitmap, isOriginal: Boolean) {
        if (isWatermarkAdded) {
            // onFilterClick sets isFilterAdded to true before it calls here, so filter results
            // under a watermark land in filterBitmap, while isOriginal images replace
            // watermarkBitmap.
            if (!isFilterAdded || isOriginal) {
                watermarkBitmap = newBitmap
            } else {
                filterBitmap = newBitmap
            }
        } else {
            if (isOriginal) {
                originalBitmap = newBitmap
            } else {
                filterBitmap = newBitmap
            }
        }
    }


}
