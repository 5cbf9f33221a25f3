/*
 * Keys by which file lists can be ordered: name, date, size.
 */
package itech.pdfreader.editor.creator.model

enum class EnumSortType{
        Name,
        Date,
        Size,
    }
