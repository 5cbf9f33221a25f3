/*
 * Copies a picked document from a content Uri into a local file, then acts on it on the main
 * thread according to its type. Images are either returned for a retake or sent to cropping. Other
 * files have their pages extracted through extractPagesFromPdf. The suspending run() dismisses the
 * activity's progress dialog both when the copy completes and when an exception is caught.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Context
import android.net.Uri
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.copyFiles
import itech.pdfreader.editor.creator.utils.getImageMimeType
import itech.pdfreader.editor.creator.utils.getUriPath
import itech.pdfreader.editor.creator.utils.showToast
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CopyFileTask(
    private val context: Context,
    private val uri: Uri,
    private val file: File,
    private val activity: RelaunchScannerActivity,
    private val isImage: Boolean
) {

    suspend fun run() {
        try {
            // If openInputStream yields null, let skips the whole block, so no copy or callback
            // happens.
            context.contentResolver.openInputStream(uri)?.let { inputStream ->
                inputStream.copyFiles(file) {
                    // The UI work is launched on a Main-dispatcher coroutine, because dismissing
                    // dialogs and starting activities must happen on the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        with(activity) {
                            dismissProgressDialog()
                            if (isImage) {
                                if (retake) {
                                    // For a retake, the copied file is wrapped in a FileModel
                                    // built from its name, path, modification time, size and image
                                    // MIME type.
                                    sendBackToContentActivity(
                                        FileModel(
                                            file.name,
                                            file.absolutePath,
                                            file.lastModified(),
                                            file.length(),
                                            getImageMimeType(),
                                            context.getUriPath(file.absolutePath)
                                        )
                                    )
                                } else launchCropActivity(file.absolutePath)
                            } else {
                                extractPagesFromPdf(context,file)
                            }
                        }
                    }
                    // The stream is closed inside the completion callback, after the UI coroutine
                    // has been launched.
                    inputStream.close()
                }
            }
        } catch (e: Exception) {
            // Exceptions from opening or copying are caught here. The dialog is dismissed and the
            // message is shown in a toast, both on the main thread.
            withContext(Dispatchers.Main) {
                activity.dismissProgressDialog()
                context.showToast("File error: ${e.message}")
            }
        }
    }
}
