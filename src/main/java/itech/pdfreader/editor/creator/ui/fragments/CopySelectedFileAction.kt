/*
 * A function object that, when invoked, appends a FileModel for an already copied file to the
 * shared merge list. The name is taken from the source URI, while the path, timestamp and size
 * come from the local file.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Context
import android.net.Uri

import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.getFileNameByUri

import java.io.File

class CopySelectedFileAction(
    private val context: Context,
    private val uri: Uri,
    private val file: File,
    private val mimeType: String,
    private val mergeList: ArrayList<FileModel>,
    private val type: EnumType
) : () -> Unit {
    override fun invoke() {

        mergeList.add(
            FileModel(
                context.getFileNameByUri(uri),
                file.absolutePath,
                file.lastModified(),
                file.length(),
                mimeType
            ).apply {
                // The qualified this is needed because inside apply a bare type would refer to the
                // FileModel's own property.
                this.type = this@CopySelectedFileAction.type
                isSelected = false
            }
        )
    }
}
