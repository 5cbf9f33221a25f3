/*
 * Wraps a single File in a read-only data class.
 */
package itech.pdfreader.editor.creator.model

import java.io.File

data class SignModel(val file: File
)
