/*
 * Holds a language code, its display name and a flag resource id.
 */
package itech.pdfreader.editor.creator.model

data class LanguageModel(var langCode: String, var langName: String, var langFlagResource: Int)
