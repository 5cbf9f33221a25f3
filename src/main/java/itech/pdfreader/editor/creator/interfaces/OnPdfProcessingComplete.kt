package itech.pdfreader.editor.creator.interfaces

/**
 * Processing callbacks: start, upload progress, then completion or failure.
 */
interface OnPdfProcessingComplete {
    fun pdfProcessingStart(filename: String, fileExtension: String)
    fun pdfProcessingComplete(downloadUrl: String, fileExtension: String)
    fun onError(errorReason: String)
    fun onProgressSent(value: Int)
}
