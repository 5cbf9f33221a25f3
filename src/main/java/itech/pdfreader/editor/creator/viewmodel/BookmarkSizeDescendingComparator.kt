/*
 * Orders bookmarks largest first: comparing 500 and 200 returns 200.compareTo(500), negative, so
 * 500 leads.
 */
package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.BookmarkedModel

class BookmarkSizeDescendingComparator : Comparator<BookmarkedModel> {
    override fun compare(first: BookmarkedModel, second: BookmarkedModel): Int {
        return second.fileSize.compareTo(first.fileSize)
    }
}
