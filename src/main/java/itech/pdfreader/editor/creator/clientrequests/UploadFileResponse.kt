package itech.pdfreader.editor.creator.clientrequests

import com.google.gson.annotations.SerializedName

/**
 * Answer of v1/upload: the name the server stored the file under.
 */
data class UploadFileResponse(
    @SerializedName("server_filename")
    val serverfilename: String?
)
