/*
 * Lists five file categories, TYPE_PDF through TYPE_PPT, plus TYPE_OTHER.
 */
package itech.pdfreader.editor.creator.model

enum class FileType {
    TYPE_PDF,
    TYPE_WORD,
    TYPE_EXCEL,
    TYPE_PPT,
    TYPE_OTHER

}
