/*
 * Gson model for a JSON object with one integer field, value.
 */
package itech.pdfreader.editor.creator.remotconfig

import com.google.gson.annotations.SerializedName

data class RemoteDefaultVal(
    @SerializedName("value") val value: Int = 0
)
