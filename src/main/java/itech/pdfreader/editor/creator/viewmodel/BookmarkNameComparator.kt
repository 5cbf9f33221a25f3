package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.BookmarkedModel

class BookmarkNameComparator : Comparator<BookmarkedModel> {
    override fun compare(p0: BookmarkedModel, p1: BookmarkedModel): Int {
        // Sorts by name, ascending. compareValues puts a null name before any other.
        return compareValues(p0.fileName, p1.fileName)
    }
}
