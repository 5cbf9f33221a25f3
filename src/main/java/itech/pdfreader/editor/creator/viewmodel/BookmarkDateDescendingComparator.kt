package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.BookmarkedModel

class BookmarkDateDescendingComparator : Comparator<BookmarkedModel> {
    override fun compare(p0: BookmarkedModel, p1: BookmarkedModel): Int {
        // The arguments are swapped, so the newest bookmarks sort first.
        return p1.fileDate.compareTo(p0.fileDate)
    }
}
