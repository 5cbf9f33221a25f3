/*
 * Holds app-wide constants (string keys, folder names, a MIME type and numeric codes) plus several
 * mutable fields that act as process-wide shared state. Because the var fields live in a singleton
 * object, any component can set a bitmap, drawable, callback or fragment name and another can read
 * it later. Those values persist until overwritten or the process ends.
 */
package itech.pdfreader.editor.creator.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

object GlobalConstants {
    const val fileModel = "FileModel"
    const val openSavedFiles = "open_saved"
    const val CropperModel = "CropperModel"
    const val ModuleType = "ModuleType"
    /**
     * Has the same value as fileModel, so the two constants are interchangeable as keys.
     */
    const val FileModel = "FileModel"
    const val filesTypeKey = "allFiles"
    const val FileGrpModel = "FileGrpModel"
    const val FileUri = "FileUri"
    const val FileURL = "FileURL"
    const val FileExtension = "FileExtension"
    const val FileName = "FileName"
    const val FilePath = "FilePath"
    const val convertorFolder = "PdfConvertor"
    const val mergerFolder = "PdfMerger"
    const val compressorFolder = "PdfCompressor"
    const val PdfFilesFolder = "PdfFilesFolder"
    const val FilesFolder = "Files"
    const val isRecentKey = "isRecent"
    const val isFvrtKey = "isFvrt"
    const val isFile = "isFile"
    const val tempFolder = ".temp"
    const val txtMimeTypeNew = "text/plain"
    const val SignatureFolder = "SignaturePdf"
    const val SignCreationFolder = "SignCreation"
    const val SealCreationFolder = "SealCreation"
    const val FileAlreadyExist = "FileAlreadyExist"
    const val ConvertTo = "ConvertTo"
    const val Header = 7
    const val AddNewItem = 6
    var signatureDrawable: Drawable? = null
    /**
     * A bitmap held here stays referenced, and so stays in memory, until this field is set to
     * null.
     */
    var resultedBitmap: Bitmap? = null
    const val UriSignaturePath = "UriSignaturePath"
    const val TextFolder = "Text"
    const val FileRetake = "FileRetake"
    const val RESULT_RETAKE = 1213
    /**
     * Shares the value 1213 with RESULT_RETAKE, so a result-code comparison against either one
     * matches both.
     */
    const val CLEAR_RESULT_OK = 1213
    const val OcrResult = "OcrResult"
    const val ThemeDark = "ThemeDark"
    const val ReaderOutLoud = "readOutLoud"
    const val FilterImageUri = "FilterImageUri"
    const val OpenScanId = "OpenScanId"
    const val OpenTextToPdf = "OpenTextToPdf"
    var ratingKey = "isRating"
    /**
     * Nullable, so callers must use a safe call such as NativeAdSplashShown?.invoke().
     */
    var NativeAdSplashShown : (() -> Unit) ?= null

    var SourceFragment = "Home"
    var original :Bitmap? = null
    var TabFragment = ""
    const val FromDocumentViewer = "fromDocumentViewer"
}
