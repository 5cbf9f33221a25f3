/*
 * Copies the content behind a URI into a local file and then routes the result on the main thread
 * after closing the progress dialog. An image goes back to the content screen as a FileModel when
 * retaking, or else opens cropping. Any other file has its PDF pages extracted. Errors while
 * opening or copying close the dialog and show a toast.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Context
import android.net.Uri

import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.copyFiles
import itech.pdfreader.editor.creator.utils.getUriPath
import itech.pdfreader.editor.creator.utils.getImageMimeType
import itech.pdfreader.editor.creator.utils.showToast

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun copyFileCoroutine(
    context: Context,
    uri: Uri,
    file: File,
    fragment: ScannerFragment,
    isImage: Boolean
) {
    try {
        val inputStream = context.contentResolver.openInputStream(uri)
        // A null stream means nothing is copied and no callback runs.
        inputStream?.let { stream ->
            stream.copyFiles(file) {
                // UI calls are posted to Dispatchers.Main in a new scope that is not tied to the
                // caller's coroutine.
                CoroutineScope(Dispatchers.Main).launch {
                    fragment.dismissProgressDialog()
                    if (isImage) {
                        if (fragment.retake) {
                            fragment.sendBackToContentActivity(
                                FileModel(
                                    file.name,
                                    file.absolutePath,
                                    file.lastModified(),
                                    file.length(),
                                    getImageMimeType(),
                                    context.getUriPath(file.absolutePath)
                                )
                            )
                        } else {
                            fragment.launchCropActivity(file.absolutePath)
                        }
                    } else {
                        fragment.extractPagesFromPdf(context, file)
                    }
                }
                // The stream is closed only from the copy's completion callback, possibly before
                // the launched UI block runs.
                stream.close()
            }
        }

    } catch (e: Exception) {
        // Only exceptions thrown directly in this function reach here, not those from inside the
        // launched block.
        withContext(Dispatchers.Main) {

            fragment.dismissProgressDialog()
            context.showToast("File error: ${e.message}")
        }
    }

}
