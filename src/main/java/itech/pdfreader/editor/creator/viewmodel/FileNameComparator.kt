/*
 * Orders files by fileName ascending; compareValues places a null name before any non-null name.
 */
package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.FileModel

class FileNameComparator : Comparator<FileModel> {
    override fun compare(first: FileModel, second: FileModel): Int {
        return compareValues(first.fileName, second.fileName)
    }
}
