/*
 * Reads a merge input's size and display name from its Uri. File Uris are measured on disk. Other
 * Uris ask the content resolver for the OpenableColumns row, and if that gives no name, the Uri's
 * last path segment is used. Failures leave size at 0.
 */
package itech.pdfreader.editor.creator.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * One input of a merge. A content Uri is read through the content resolver (pdfFile); a file Uri
 * is read as a plain file (file). size is in bytes.
 */
class PDFDocument(context: Context, uri: Uri?) {
    /**
     * For a non-null uri exactly one of pdfFile and file is set; a null uri leaves both null, so
     * size stays 0 and the name stays empty.
     */
    val pdfFile: Uri? = if (uri?.scheme == "file") null else uri
    val file: File? = if (uri?.scheme == "file") uri.path?.let { File(it) } else null
    var size: Long = 0L
    var fileName: String = ""

    init {
        if (file != null) {
            size = file.length()
            fileName = file.name
        } else if (pdfFile != null) {
            try {
                context.contentResolver.query(pdfFile, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // A missing or null SIZE column keeps size at 0 rather than reading a null
                        // as a number.
                        if (sizeIndex != -1 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
                        if (nameIndex != -1) fileName = cursor.getString(nameIndex) ?: ""
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This also runs after a failed query. For example, a Uri whose path ends in
            // /docs/report.pdf gives report.pdf.
            if (fileName.isEmpty()) fileName = pdfFile.lastPathSegment ?: ""
        }
    }
}
