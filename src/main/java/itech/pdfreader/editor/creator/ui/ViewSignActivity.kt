/*
 * Shows an image file whose path arrives in the "filePath" extra, titled with its file name, and
 * lets the user share it or delete it. Deleting goes through a confirmation dialog and
 * fileViewModel. On success the activity returns RESULT_OK to its caller. A missing path, the back
 * icon or the back action all return RESULT_CANCELED.
 */
package itech.pdfreader.editor.creator.ui

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.evtavo.office.ads.shareFile
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ActivityViewSignBinding
import itech.pdfreader.editor.creator.databinding.DialogLayoutDeleteFileBinding
import itech.pdfreader.editor.creator.utils.delayClickable
import itech.pdfreader.editor.creator.utils.getUriPath
import itech.pdfreader.editor.creator.utils.getWindowWidth
import itech.pdfreader.editor.creator.utils.scanMediaFile
import itech.pdfreader.editor.creator.utils.showToast
import java.io.File

class ViewSignActivity : BaseActivity() {
    private val binding: ActivityViewSignBinding by lazy { ActivityViewSignBinding.inflate(layoutInflater) }

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener {
            backPressed()
        }

        val filePath = intent?.getStringExtra("filePath")

        // Without a path there is nothing to show, so the activity closes at once with a cancelled
        // result.
        if (filePath != null) {

            val docFile = File(filePath)
            binding.txtTitle.text = docFile.name
            Glide.with(binding.ivImage).load(filePath).into(binding.ivImage)

            binding.ivDelete.setOnClickListener {
                deleteFile(docFile.name, filePath)
            }

            binding.ivShare.setOnClickListener {
                it.delayClickable()
                // Sharing happens only when getUriPath yields a URI; otherwise the tap does
                // nothing.
                getUriPath(filePath)?.let { shareFile(it) }

            }

        } else {
            resultCancelled()
        }

    }

    /**
     * A new dialog is built on every call, with the file name placed in the question, for example
     * "…delete scan1.png?".
     */
    override fun deleteFile(fileName: String, filePath: String) {
        val binding: DialogLayoutDeleteFileBinding =
            DialogLayoutDeleteFileBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.dialog_background
            )
        )
        // Width comes from getWindowWidth(0.9f), and height wraps the content.
        dialog.window?.setLayout(getWindowWidth(0.9f), ViewGroup.LayoutParams.WRAP_CONTENT)
        val message = getString(R.string.are_you_sure_you_want_to_delete) + " " + fileName + "?"
        binding.tvMessage.text = message
        binding.btnConfirm.setOnClickListener {
            // The callback's Boolean reports success. The media scan and the dismiss run in both
            // cases. Only success finishes with RESULT_OK, and a failure leaves the screen open so
            // the user can try again.
            fileViewModel.deleteFile(filePath, onDone = {
                scanMediaFile(filePath)
                dialog.dismiss()
                if (it) {
                    val message = getString(R.string.file_deleted_successfully)
                    showToast(message)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    val message = getString(R.string.something_went_wrong_please_try_again)
                    showToast(message)
                }
            })
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Used for a missing path, the back icon and the back action, so every exit other than a
     * successful delete reports RESULT_CANCELED.
     */
    private fun resultCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }


    override fun backPressed() {
        resultCancelled()

    }

}
