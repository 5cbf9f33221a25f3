/*
 * Shows the bitmap held in GlobalConstants.original and lets the user place signature stickers
 * over it. It then saves the sticker view as a JPEG in the temp folder and returns that file's
 * path to the caller. Signatures are made in AddSignatureActivity, and on an OK result the
 * drawable is read from GlobalConstants.signatureDrawable rather than from the result intent.
 * Saving locks the sticker view and shows a progress dialog for 1500 ms. It then writes the file
 * on the IO dispatcher and switches to the main thread to deliver the path or show an error toast.
 */
package itech.pdfreader.editor.creator.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.stickers.DrawableSticker
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ActivitySaveSignatureImageBinding
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.afterDelay
import itech.pdfreader.editor.creator.utils.getTempFolderPath
import itech.pdfreader.editor.creator.utils.saveStickerImage
import itech.pdfreader.editor.creator.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveSignatureImageActivity : BaseActivity(), View.OnClickListener {

    private val binding: ActivitySaveSignatureImageBinding by lazy {
        ActivitySaveSignatureImageBinding.inflate(layoutInflater)
    }

    /**
     * setLocale is called before super.onStart runs.
     */
    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything the superclass wrote, so a recreated instance
        // restores no view state and rebuilds from GlobalConstants.
        outState.clear()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
    }


    private fun initViews() {
        binding.apply {
            // When no bitmap is stored, the image view keeps whatever the layout sets.
            GlobalConstants.original?.let {
                image.setImageBitmap(it)
            }

            contentLayout.setOnClickListener(this@SaveSignatureImageActivity)
            imgAddSignature.setOnClickListener(this@SaveSignatureImageActivity)
            imgSave.setOnClickListener(this@SaveSignatureImageActivity)
            imgBack.setOnClickListener(this@SaveSignatureImageActivity)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgBack -> {
                onBackPressed()
            }

            R.id.contentLayout -> {
                binding.apply {
                    // Each tap on the content area flips the lock, so two taps return the view to
                    // its previous state.
                    stickerView.isLocked = !stickerView.isLocked
                }
            }

            R.id.imgAddSignature -> {
                val intent = Intent(this@SaveSignatureImageActivity, AddSignatureActivity::class.java)
                resultLauncher.launch(intent)
            }

            R.id.imgSave -> {
                binding.apply {
                    // Saving needs at least one sticker. The view is locked first and stays
                    // locked, and the dialog is dismissed before the capture starts.
                    if (!stickerView.isNoneSticker) {
                        stickerView.isLocked = true
                        showProgressDialog()
                        afterDelay(1500){
                            dismissProgressDialog()
                            saveImage(stickerView)
                        }
                    } else {
                        showToast(getString(R.string.no_signature_to_save))
                    }
                }

            }
        }
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data

                // Both RESULT_OK and a non-null data intent are required, and a null shared
                // drawable adds nothing.
                if (data != null) {
                    val modifiedDrawable = GlobalConstants.signatureDrawable
                    if (modifiedDrawable != null) {
                        // Add the modified drawable as a sticker
                        binding.stickerView.addSticker(DrawableSticker(modifiedDrawable))
                        binding.stickerView.invalidate()
                    }
                }
            }
        }


    private fun saveImage(view: View) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The name is the current time in milliseconds plus ".jpg", for example 123456789.jpg,
            // so saves at different times get different names.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            saveStickerImage(
                view,
                getTempFolderPath(),
                fileName,
                Bitmap.CompressFormat.JPEG)
            { newPath ->
                lifecycleScope.launch(Dispatchers.Main) {
                    if (newPath != null) {
                        returnUriResult(newPath)
                    } else {
                        showToast(getString(R.string.something_went_wrong_please_try_again))
                    }
                }
            }
        }
    }

    private fun returnUriResult(strPath: String) {
        val returnIntent = Intent()
        // The caller reads the saved file's path from the "UriSignaturePath" extra.
        returnIntent.putExtra("UriSignaturePath", strPath)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
