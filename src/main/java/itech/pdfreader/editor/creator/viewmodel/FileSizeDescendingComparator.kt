/*
 * Orders files largest first: comparing 500 and 200 gives 200.compareTo(500), negative, so 500
 * leads.
 */
package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.FileModel

class FileSizeDescendingComparator : Comparator<FileModel> {
    override fun compare(first: FileModel, second: FileModel): Int {
        return second.fileSize.compareTo(first.fileSize)
    }
}
