/*
 * Renders each page of a PDF to a bitmap, saves each bitmap as a file, and appends the results to
 * the caller's list. It then switches to the main thread to close the fragment's progress dialog.
 * If any files were collected, they go through a folder-creation step whose callback hands the
 * result to the fragment; otherwise a toast is shown. Rendering and saving run on the caller's
 * dispatcher, and only the UI steps use the main thread. Failures are turned into toasts.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Context

import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.createFolderAndSendToContentActivity
import itech.pdfreader.editor.creator.utils.getBitmapFromPdf
import itech.pdfreader.editor.creator.utils.saveBitmapTask
import itech.pdfreader.editor.creator.utils.showToast

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend  fun extractPagesInBackground(pdfFile: File, mContext: Context, fileList: ArrayList<FileModel>, fragment: ScannerFragment) {
    try {
        // The reader is opened only to count the pages and is closed before rendering. A
        // password-protected file throws here, before any page is touched.
        val reader = PdfReader(pdfFile.absolutePath)
        val n = reader.numberOfPages
        reader.close()
        var i = 0
        while (i < n) {
            // Pages are indexed from 0. A page that fails to render or save is skipped without a
            // message, so a 5-page file with one bad page yields 4 files.
            val bitmap = mContext.getBitmapFromPdf(pdfFile, i)
            if (bitmap != null) {
                val file = mContext.saveBitmapTask(bitmap)
                if (file != null) {
                    fileList.add(file)
                }
            }
            i++
        }
        // The hand-off happens only when at least one page image was saved; otherwise the dialog
        // is closed with a message.
        if (fileList.isNotEmpty()) {
            // Entries already in fileList before this call also count as non-empty.
            withContext(Dispatchers.Main) {
                fragment.dismissProgressDialog()
                mContext.createFolderAndSendToContentActivity(fileList) {
                    fragment.sendToContentActivity(it)
                }
            }
        } else withContext(Dispatchers.Main) {
            fragment.dismissProgressDialog()
            fragment.context?.showToast(mContext.getString(R.string.something_went_wrong_please_try_again))
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            fragment.dismissProgressDialog()
           // BadPasswordException reaches this IOException branch, so a locked PDF gets its own
           // message and other I/O failures show the exception text.
           if( e is BadPasswordException){
               fragment.context?.showToast( mContext.getString(R.string.file_password_protected))
           }else{
               fragment.context?.showToast("Problem with page format ${e.message}")
           }
        }
    } catch (e: Exception) {
        // Any non-I/O failure also dismisses the dialog, so it never stays open after an error.
        withContext(Dispatchers.Main) {
            fragment.dismissProgressDialog()
            fragment.context?.showToast("Pdf file Error: ${e.message}")
        }
    }
}
