/*
 * Modal dialog that asks for watermark text and hands it to a caller-supplied callback. onCreate
 * inflates the layout and sets the background drawable, then wires OK to check the trimmed input
 * and Cancel to close. The callback runs only for non-blank text, and the dialog dismisses itself
 * right after it.
 */
package itech.pdfreader.editor.creator.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.DialogLayoutWatermarkBinding
import itech.pdfreader.editor.creator.utils.showToast

class WatermarkDialog(
    private val context: Activity,
    private val listener: (text: String) -> Unit
) : Dialog(context) {

    private var binding: DialogLayoutWatermarkBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLayoutWatermarkBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(context, R.drawable.dialog_background)
        )
        binding?.run {
            txtOk.setOnClickListener {
                // Because the text is trimmed first, input of only spaces counts as empty: it
                // shows a toast and keeps the dialog open.
                val text = edtWatermark.text.toString().trim()
                if (text.isEmpty()) {
                    context.showToast(context.getString(R.string.enter_watermark_content))
                } else {
                    listener.invoke(text)
                    dismiss()
                }
            }
            txtCancel.setOnClickListener {
                dismiss()
            }
        }
    }
}
