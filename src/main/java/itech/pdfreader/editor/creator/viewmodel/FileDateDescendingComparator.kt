/*
 * Orders files newest first by swapping the arguments to fileDate's compareTo, so later dates
 * lead.
 */
package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.FileModel

class FileDateDescendingComparator : Comparator<FileModel> {
    override fun compare(first: FileModel, second: FileModel): Int {
        return second.fileDate.compareTo(first.fileDate)
    }
}
