/*
 * Orders bookmarks by fileName ascending; compareValues places a null name before any non-null
 * name.
 */
package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.BookmarkedModel

class BookmarkNameComparator : Comparator<BookmarkedModel> {
    override fun compare(first: BookmarkedModel, second: BookmarkedModel): Int {
        return compareValues(first.fileName, second.fileName)
    }
}
