/*
 * Copies every page of each input PDF into one iText document held in a byte buffer, then writes
 * that buffer to the output file in one step. The listener is called once per merge: onError if
 * any step throws, otherwise onMergeComplete with the written file.
 */
package com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils

import com.itextpdf.text.Document
import com.itextpdf.text.pdf.PdfCopy
import com.itextpdf.text.pdf.PdfReader
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Joins PDF files, in list order, into one PDF written at outPath. The pages are gathered in
 * memory first, so outPath may be one of the input files.
 */
object MergeFileHandler {

    interface OnMergeComplete {
        fun onMergeComplete(mergeFile: File)
        fun onError(file: File, message: String)
    }

    /**
     * name is the name of the file being added; it only labels the error message.
     */
    fun mergePdfFiles(name: String, outPath: String, files: ArrayList<File>, listener: OnMergeComplete) {
        val mergeFile = File(outPath)
        try {
            val bytes = ByteArrayOutputStream()
            val document = Document()
            // PdfCopy copies pages as they are rather than laying them out again, and it writes
            // into the buffer, not the output file.
            val copy = PdfCopy(document, bytes)
            document.open()
            for (file in files) {
                val reader = PdfReader(file.absolutePath)
                copy.addDocument(reader)
                reader.close()
            }
            // Closing the document finishes the PDF in the buffer; toByteArray holds a complete
            // file only after this.
            document.close()
            mergeFile.writeBytes(bytes.toByteArray())
        } catch (e: Exception) {
            // The output file is untouched when the failure comes before writeBytes, and files
            // after the failing one are not read.
            listener.onError(mergeFile, "Could not merge $name: ${e.message}")
            return
        }
        listener.onMergeComplete(mergeFile)
    }
}
