package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.FileModel

class FileNameComparator : Comparator<FileModel> {
    override fun compare(p0: FileModel, p1: FileModel): Int {
        // Sorts by name, ascending. compareValues puts a null name before any other.
        return compareValues(p0.fileName, p1.fileName)
    }
}
