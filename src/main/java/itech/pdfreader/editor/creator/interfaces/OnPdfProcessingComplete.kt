package itech.pdfreader.editor.creator.interfaces

/**
 * Processing callbacks; every argument except progress may arrive null.
 */
interface OnPdfProcessingComplete {
    fun pdfProcessingStart(filename: String?, fileExtension: String?)
    fun pdfProcessingComplete(downloadUrl: String?, fileExtension: String?)
    fun onError(errorReason: String?)
    fun onProgressSent(value: Int)
}
