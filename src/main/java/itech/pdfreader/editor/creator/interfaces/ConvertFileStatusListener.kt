/*
 * Callbacks reporting a conversion's upload and download progress, the finished file's name, or an
 * error.
 */
package itech.pdfreader.editor.creator.interfaces

interface ConvertFileStatusListener {

    fun onDownloadCompleted(fileName: String)

    fun onConversionFailed(error: String)

    fun uploadProgressUpdate(progress: Int)

    fun downloadProgressUpdate(progress: Int)

}
