/*
 * Builds one FileModel for a document and appends it to the mergeList the caller passed in, so the
 * caller sees the new entry through its own list. The class is itself a no-argument function, so
 * invoking it runs the whole step.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Context
import android.net.Uri

import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.getFileNameByUri

import java.io.File

class RelaunchScannerActivityCopyFileTask(
    private val context: Context,
    private val uri: Uri,
    private val file: File,
    private val mimeType: String,
    private val mergeList: ArrayList<FileModel>,
    private val type: EnumType
) : () -> Unit {
    override fun invoke() {
        addModel()
    }

    private fun addModel() {
        FileModel.apply {
            // The display name comes from the uri, while path, modification time and size are read
            // from the file object.
            val model = FileModel(
                context.getFileNameByUri(uri),
                file.absolutePath,
                file.lastModified(),
                file.length(),
                mimeType
            )
            model.type = type
            // Every entry added here starts unselected.
            model.isSelected = false
            mergeList.add(model)
        }
    }
}
