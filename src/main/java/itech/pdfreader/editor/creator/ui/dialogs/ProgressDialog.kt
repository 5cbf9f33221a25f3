/*
 * Shows a modal progress box that can't be cancelled, whose title and status text depend on the
 * EnumType given at construction. onCreate inflates the layout and picks the texts. After that,
 * onProgressChange updates the percent label, and the notify methods switch the status text for
 * the upload, converting and download steps. The binding exists only after onCreate, so these
 * methods work only once the dialog has been created, for instance by show().
 */
package itech.pdfreader.editor.creator.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ProgressDialogBinding
import itech.pdfreader.editor.creator.model.EnumType

class ProgressDialog(private val context: Activity,private val type: EnumType = EnumType.NONE) : Dialog(context) {

    private lateinit var binding: ProgressDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressDialogBinding.inflate(layoutInflater)

        window?.setGravity(Gravity.CENTER)
        // requestWindowFeature has to come before setContentView, or the platform throws because
        // content was already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Back and outside taps can't close it, so the caller has to dismiss it when the work
        // ends.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvProgress.text = "0%"
        when(type){
            EnumType.Compressor ->{
                binding.tvTitle.text = context.getString(R.string.file_compressor)
                binding.tvStatus.text = context.getString(R.string.compressing)
            }
            EnumType.Merger ->{
                binding.tvTitle.text = context.getString(R.string.file_merger)
                binding.tvStatus.text = context.getString(R.string.merging)
            }
            EnumType.Convertor->{
                binding.tvTitle.text = context.getString(R.string.file_convertor)
                binding.tvStatus.text = context.getString(R.string.please_wait)
            }
            EnumType.Image->{
                binding.tvTitle.text = context.getString(R.string.image_to_text)
                binding.tvStatus.text = context.getString(R.string.extracting_text)
                onProgressChange(0,true)
            }

            EnumType.PdfPassword->{
                binding.tvTitle.text = context.getString(R.string.setting_password)
                binding.tvStatus.text = context.getString(R.string.please_wait)
                onProgressChange(0,true)
            }
            else->{
                binding.tvTitle.text = context.getString(R.string.please_wait)
                binding.tvStatus.text = context.getString(R.string.please_wait)
                binding.tvStatus.visibility = View.GONE
                binding.tvProgress.visibility = View.GONE
                onProgressChange(0,true)
            }
        }



    }

    /**
     * indeterminate hides the percent label but still writes the text, so a later call with false
     * shows the last value written.
     */
    fun onProgressChange(progress: Int, indeterminate: Boolean = false) {
        binding.tvProgress.text = "$progress%"
        binding.tvProgress.visibility = if (indeterminate) View.GONE else View.VISIBLE
    }

    fun notifyUploadingStarted() {
        binding.tvStatus.text =
            context.getString(R.string.uploading_file_to_convert)
        onProgressChange(0,false)
    }

    fun notifyConverting() {
        binding.tvStatus.text = context.getString(R.string.converting)
        // The label is set to 99% yet hidden, since this step reports no measured progress.
        onProgressChange(99,true)
    }

    fun notifyDownloadStarted() {
        binding.tvStatus.text =
            context.getString(R.string.downloading)
        onProgressChange(0,false)
    }


}
