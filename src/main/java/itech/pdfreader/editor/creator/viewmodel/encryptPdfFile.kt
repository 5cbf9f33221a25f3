/*
 * Writes an AES-128 encrypted copy of the given PDF into the locked folder, with only printing
 * allowed, then reports success or failure to onComplete on the main dispatcher. The reading and
 * writing run on the caller's dispatcher.
 */
package itech.pdfreader.editor.creator.viewmodel

import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.PdfWriter
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.getLockedFolderPath
import itech.pdfreader.editor.creator.utils.log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun encryptPdfFile(
    fileModel: FileModel,
    userPassword: ByteArray,
    ownerPassword: ByteArray,
    onComplete: (Boolean) -> Unit,
) {
    val pdfLockedFolderPath = getLockedFolderPath()
    val lockedFolder = File(pdfLockedFolderPath)
    // The folder must exist before FileOutputStream opens the target, or the open throws and the
    // result is false.
    lockedFolder.mkdirs()
    // For "report.pdf" this gives "<locked folder>/locked_report.pdf"; an existing file with that
    // name is overwritten.
    val outFileName = lockedFolder.toString() + "/locked_" + fileModel.fileName
    "startEncryption: $userPassword + $ownerPassword = $outFileName".log()
    var status = false
    var pdfReader: PdfReader? = null
    var output: FileOutputStream? = null
    try {
        pdfReader = PdfReader(FileInputStream(fileModel.filePath))
        output = FileOutputStream(outFileName)
        val stamper = PdfStamper(pdfReader, output)
        stamper.setEncryption(
            userPassword, ownerPassword,
            PdfWriter.ALLOW_PRINTING,
            PdfWriter.ENCRYPTION_AES_128
        )

        // Closing the stamper writes the encrypted document, so status becomes true only after
        // this succeeds.
        stamper.close()
        pdfReader.close()
        status = true
    } catch (e: Exception) {
        // An unreadable or protected source, or a failed write, ends in the failure callback.
        status = false
    } finally {
        pdfReader?.close()
        output?.close()
    }

    // The callback runs on the main thread, so it can update UI.
    withContext(Dispatchers.Main) {
        onComplete(status)
    }
}
