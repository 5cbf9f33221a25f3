/*
 * Shows scanned text in a centered box that can't be cancelled, and tells the caller whether the
 * user chose to open it or cancel.
 */
package itech.pdfreader.editor.creator.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.WindowManager
import android.webkit.URLUtil
import itech.pdfreader.editor.creator.databinding.QrDialogLayoutBinding

class QrDialog(context: Context, private val strText: String, private val listener: (shouldOpenUrl: Boolean) -> Unit) : Dialog(context) {
    private lateinit var binding: QrDialogLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QrDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        // ScrollingMovementMethod lets long text scroll inside the view.
        binding.txtText.movementMethod = ScrollingMovementMethod()
        // URLUtil.isValidUrl decides only the underline. The text is set the same way in both
        // branches, and the open button stays clickable either way.
        if (URLUtil.isValidUrl(strText)){
            binding.txtText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.txtText.text = strText
        } else{
            binding.txtText.text = strText
        }
        // Each button reports its choice to the listener before dismissing: true for open, false
        // for cancel.
        binding.txtOpenUrl.setOnClickListener {
            listener.invoke(true)
            dismiss()
        }
        binding.txtCancel.setOnClickListener {
            listener.invoke(false)
            dismiss()
        }
    }
}
