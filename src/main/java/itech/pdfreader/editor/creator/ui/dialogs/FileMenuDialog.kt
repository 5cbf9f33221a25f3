/*
 * Shows a bottom sheet of file actions, titled with a file name, and reports which action the user
 * picked. The constructor builds the sheet and sets a first layout. Each showDialog call then
 * inflates a fresh layout, swaps it in and shows the sheet. It wires every action row to dismiss
 * the sheet and then pass the tapped view's id to the listener.
 */
package itech.pdfreader.editor.creator.ui.dialogs

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.FileMenuDialogLayoutBinding

class FileMenuDialog(private val act: Activity){

    private var dialog: BottomSheetDialog? = BottomSheetDialog(act,R.style.MyBottomSheetDialog)
    private var binding: FileMenuDialogLayoutBinding? = null
    init {
        binding = FileMenuDialogLayoutBinding.inflate(act.layoutInflater,null,false)
        dialog?.setContentView(binding!!.root)
    }

    /**
     * isFav picks the bookmark row's label between add and remove, and showCopyButton set to false
     * hides the copy row. With a null listener, taps only close the sheet.
     */
    fun showDialog(fileName: String,isFav: Boolean,showCopyButton: Boolean = false,listener: ((id: Int) -> Unit)? = null){
        val inflater = act.layoutInflater
        val binding = FileMenuDialogLayoutBinding.inflate(inflater)

        dialog?.setContentView(binding.root)
        dialog?.show()
        // Stretches the sheet to full width while its height follows the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        if (showCopyButton)
            binding.tvCopy.visibility = View.VISIBLE
        else
            binding.tvCopy.visibility = View.GONE

        binding.tvTitle.text = fileName

        binding.tvAddToBookmark.text = act.getString(if (isFav) R.string.remove_from_Bookmarks else R.string.add_to_bookmarks)
        // Every row dismisses first, then hands its own view id to the caller, which tells the
        // actions apart by that id.
        binding.tvAddToBookmark.setOnClickListener {
            dialog?.dismiss()
            listener?.invoke(it.id)
        }
        binding.tvAddSignature.setOnClickListener {
            dialog?.dismiss()
            listener?.invoke(it.id)
        }

        binding.tvShare.setOnClickListener {
            dialog?.dismiss()
            listener?.invoke(it.id)
        }
        binding.tvEmail.setOnClickListener {
            dialog?.dismiss()
            listener?.invoke(it.id)
        }
        binding.tvCopy.setOnClickListener {
            dialog?.dismiss()
            listener?.invoke(it.id)
        }
        binding.tvDelete.setOnClickListener {
            dialog?.dismiss()
            listener?.invoke(it.id)
        }
        binding.tvRename.setOnClickListener {
            dialog?.dismiss()
            listener?.invoke(it.id)
        }
    }

}
