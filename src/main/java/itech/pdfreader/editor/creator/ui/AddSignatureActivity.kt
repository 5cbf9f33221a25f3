/*
 * Collects a signature image and hands it back to the calling screen. The user either draws on the
 * signature pad or imports an image through a system content picker. Both paths end in
 * returnUriResult, which stores the bitmap as a drawable in the shared
 * GlobalConstants.signatureDrawable field, sets RESULT_OK and closes the screen. The caller must
 * read that field once the result arrives, because the returned intent carries no data. A
 * colour-picker dialog changes only the pad's pen colour.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.isAppOpenEnabled
import itech.pdfreader.editor.creator.databinding.ActivityAddSignatureBinding
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.getBitmapFromUri
import itech.pdfreader.editor.creator.utils.getMyColor
import itech.pdfreader.editor.creator.utils.showToast

class AddSignatureActivity : BaseActivity(), View.OnClickListener {
    private val binding by lazy { ActivityAddSignatureBinding.inflate(layoutInflater) }


    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires. If the picker returns no URI or getBitmapFromUri yields
     * null, nothing is returned and the screen stays open.
     */
    private val requestSingleImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let {
                    getBitmapFromUri(it)?.let { bitmap ->
                        returnUriResult(bitmap)
                    }
                }
            }
            // Runs for every result code, including a cancelled pick, whenever isAppOpenEnabled is
            // true.
            if (isAppOpenEnabled) FirebaseAnalytics.getInstance(this@AddSignatureActivity)
                .logEvent("splash_resume_scr_appopen_view", null)
        }

    override fun onStart() {
        // setLocale is called before super.onStart so it takes effect before the base start logic
        // runs.
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.imgBack.setOnClickListener(this)

        binding.imgSignatureDone.setOnClickListener(this)
        binding.txtImportSignature.setOnClickListener(this)
        binding.txtReset.setOnClickListener(this)
        binding.colorPick.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> {
                finish()
            }

            R.id.imgSignatureDone -> {
                // An empty pad produces no result and shows a toast instead.
                if (!binding.signaturePad.isEmpty) {
                    binding.signaturePad.transparentSignatureBitmap.let { bitmap ->
                        returnUriResult(bitmap)
                    }
                } else {
                    showToast(
                        getString(R.string.please_draw_signature)
                    )
                }
            }

            R.id.txtImportSignature -> {
                selectSingleImage()
            }

            R.id.txtReset -> {
                binding.signaturePad.clear()
            }

            // Only the positive button changes the pen colour; live selection and cancel leave it
            // as it is.
            R.id.color_pick -> {
                ColorPickerDialogBuilder.with(this).setTitle(getString(R.string.choose_color))
                    .initialColor(getMyColor(R.color.primary_color))
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener {

                    }
                    .setPositiveButton(getString(R.string.ok_)) { _, selectedColor, _ ->
                        binding.signaturePad.setPenColor(selectedColor)
                    }
                    .setNegativeButton(getString(R.string.cancel)) { _, _ ->

                    }.build().show()
            }
        }
    }

    private fun selectSingleImage() {

        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "image/*"

        requestSingleImage.launch(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is emptied after super has written into it, so nothing saved here is restored
        // if the activity is recreated.
        outState.clear()
    }

    private fun returnUriResult(bitmap: Bitmap) {
        val intent = Intent()
        // The bitmap is passed through this static field, not through the intent, so each new
        // signature replaces the previous one.
        GlobalConstants.signatureDrawable = BitmapDrawable(resources, bitmap)
        setResult(RESULT_OK, intent)
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
