package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.FileModel

class FileSizeDescendingComparator : Comparator<FileModel> {
    override fun compare(p0: FileModel, p1: FileModel): Int {
        // The arguments are swapped, so the largest files sort first.
        return p1.fileSize.compareTo(p0.fileSize)
    }
}
