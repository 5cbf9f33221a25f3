/*
 * Puts a signature page into a PDF in two stages. First it merges the two given files through
 * MergeFileHandler, with the companion as the merge callback. When the merge completes, the last
 * page of the merged file replaces the chosen page, and that last page is then dropped. The page
 * number, the file pair and the listener sit in companion fields between the two stages, so a
 * second call made before the first merge finishes overwrites them. The single-page path skips all
 * PDF work and reports the given path at once.
 */
package itech.pdfreader.editor.creator.scannerUtils

import com.itextpdf.text.DocumentException
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.MergeFileHandler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SignatureFileHandler {

    interface OnSignaturePageInsert {
        fun onPageInsertComplete(newFilePath: String)
        fun onError(mergeFile: File, message: String)
    }

    companion object : MergeFileHandler.OnMergeComplete {

        /**
         * Stays null until the first multi-page call; onMergeComplete throws if it runs before
         * that call.
         */
        private var pageNo: Int? = null
        /**
         * Index 0 is the original file and index 1 is the new file; onMergeComplete relies on
         * index 1.
         */
        private var selectedPdfFiles = ArrayList<File>()
        private var onSignaturePageInsert: OnSignaturePageInsert? = null

        fun insertSignaturePageInMultiplePagesPdf(
            pageNo: Int,
            oldFile: File,
            newFile: File,
            oldFilePath: String,
            onSignaturePageInsert: OnSignaturePageInsert
        ) {

            selectedPdfFiles = ArrayList()
            selectedPdfFiles.add(oldFile)
            selectedPdfFiles.add(newFile)
            this.onSignaturePageInsert = onSignaturePageInsert
            this.pageNo = pageNo
            MergeFileHandler.mergePdfFiles(newFile.name, oldFilePath, selectedPdfFiles, this)

        }

        fun insertSignaturePageInSinglePagesPdf(
            newFilePath: String,
            onSignaturePageInsert: OnSignaturePageInsert
        ) {
            // No file is read or written here; the listener gets the same path back.
            onSignaturePageInsert.onPageInsertComplete(newFilePath)
        }

        @Throws(DocumentException::class, IOException::class)
        private fun insertPageInMultiplePagesPdf(
            oldFilePath: String,
            newFilePath: String,
            pageNo: Int,
            onSignaturePageInsert: OnSignaturePageInsert
        ) {
            val reader1: PdfReader?

            reader1 = PdfReader(newFilePath)
            // A separate reader is opened only to count the merged pages before stamping.
            val reader2 = PdfReader(newFilePath)
            val originalPages = reader2.numberOfPages
            reader2.close()


            println("HellLELLO0: $newFilePath")
            println("HellLELLO2: $oldFilePath")
            println("HellPagePageImported: $originalPages")
            println("HellPagePageReplaced: $pageNo")
            // Opens the stamper in append mode ('1' is the version argument) and writes to the
            // path of the second selected file, not to the merged file.
            val stamper = PdfStamper(reader1, FileOutputStream(oldFilePath), '1', true)

            // With 4 merged pages and pageNo 2, page 4 replaces page 2.
            stamper.replacePage(reader1, originalPages, pageNo)
            stamper.close()

            val secondReader = PdfReader(oldFilePath)
            // For the same example this selects "1-3", which drops the last page after it has been
            // copied into place.
            secondReader.selectPages("1-" + (originalPages - 1))
            val finalStamper = PdfStamper(secondReader, FileOutputStream(newFilePath))
            finalStamper.close()

            // Deletes the intermediate output, which is the new file first given to
            // insertSignaturePageInMultiplePagesPdf.
            File(oldFilePath).delete()

            onSignaturePageInsert.onPageInsertComplete(newFilePath)
        }

        @Throws(DocumentException::class, IOException::class)
        override fun onMergeComplete(mergeFile: File) {
            // Takes the new file's path as the intermediate target, so the result is written back
            // over the merged file.
            val oldFilePath = selectedPdfFiles[1].path
            val path = mergeFile.path
            insertPageInMultiplePagesPdf(oldFilePath, path, pageNo!!, onSignaturePageInsert!!)
        }

        /**
         * Errors are forwarded only if a listener is stored; otherwise they are dropped.
         */
        override fun onError(file: File, message: String) {
            onSignaturePageInsert?.onError(file, message)
        }
    }
}
