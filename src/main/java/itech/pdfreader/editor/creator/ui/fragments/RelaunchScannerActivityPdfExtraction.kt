/*
 * Turns every page of a PDF into a saved image: iText's PdfReader gives the page count,
 * getBitmapFromPdf renders each page and saveBitmapTask stores it, collecting results into
 * fileList. Page work runs in the caller's coroutine context, while the dialog and toasts run on
 * Dispatchers.Main. Every exit path, success or failure, closes the progress dialog first.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Context

import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.getBitmapFromPdf
import itech.pdfreader.editor.creator.utils.showToast

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RelaunchScannerActivity.extractPages(
    file: File,
    context: Context,
    fileList: ArrayList<FileModel>,
) {
    try {
        // The reader is only used for the page count and is closed before any page is rendered.
        val document = PdfReader(file.absolutePath)
        val totalPages = document.numberOfPages
        document.close()
        // Pages are zero-based, so a 3-page file renders pages 0, 1 and 2; a page whose bitmap or
        // saved model is null is skipped.
        for (page in 0 until totalPages) {
            context.getBitmapFromPdf(file, page)?.let {
                saveBitmapTask(context, it)?.let { model ->
                    fileList.add(model)
                }
            }
        }
        // Nothing is passed on when no page produced an image, and the user is told so; the
        // dialog is closed either way.
        if (fileList.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                createFolderAndSendToContentActivity(context, fileList)
            }
        } else withContext(Dispatchers.Main) {
            dismissProgressDialog()
            context.showToast(context.getString(R.string.something_went_wrong_please_try_again))
        }

    } catch (error: IOException) {
        withContext(Dispatchers.Main) {
            dismissProgressDialog()
            // BadPasswordException is an IOException in iText, so it lands in this branch and gets
            // its own message.
            if (error is BadPasswordException) {
                context.showToast(context.getString(R.string.file_password_protected))
            } else {
                context.showToast("Problem with page format " + error.message)
            }
        }
    } catch (e: Exception) {
        // Any other failure, from reading, rendering or saving, ends here; models already added to
        // fileList stay in it.
        withContext(Dispatchers.Main) {
            dismissProgressDialog()
            context.showToast("Pdf file Error: " + e.message)
        }
    }
}
