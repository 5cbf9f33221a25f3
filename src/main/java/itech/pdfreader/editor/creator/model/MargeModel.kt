/*
 * Wraps a FileModel with its own selection flag, false unless given.
 */
package itech.pdfreader.editor.creator.model

data class MargeModel(var fileModel: FileModel, var isSelected: Boolean = false)
