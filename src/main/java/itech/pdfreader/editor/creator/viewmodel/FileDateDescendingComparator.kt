package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.FileModel

class FileDateDescendingComparator : Comparator<FileModel> {
    override fun compare(p0: FileModel, p1: FileModel): Int {
        // The arguments are swapped, so the newest files sort first.
        return p1.fileDate.compareTo(p0.fileDate)
    }
}
