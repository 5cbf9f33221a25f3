/*
 * Orders bookmarks newest first by swapping the arguments to fileDate's compareTo, so a later date
 * sorts ahead.
 */
package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.BookmarkedModel

class BookmarkDateDescendingComparator : Comparator<BookmarkedModel> {
    override fun compare(first: BookmarkedModel, second: BookmarkedModel): Int {
        return second.fileDate.compareTo(first.fileDate)
    }
}
