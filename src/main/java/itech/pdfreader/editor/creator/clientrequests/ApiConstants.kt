/*
 * Companion-object state shared across one conversion run: the task server, task id and file names
 * that earlier requests set and later requests read.
 */
package itech.pdfreader.editor.creator.clientrequests

class ApiConstants {

    companion object {
        const val token = "YOUR_API_TOKEN"
        const val ROOT_FOLDER_NAME = "PDF Reader"
        var currentserver: String = ""
        var currentaskid: String = ""
        var serverfilename: String = ""
        var actualFilename: String = ""
        const val LOCKED_PATH = "PdfLock"
    }

}
