package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.BookmarkedModel

class BookmarkSizeDescendingComparator : Comparator<BookmarkedModel> {
    override fun compare(p0: BookmarkedModel, p1: BookmarkedModel): Int {
        // The arguments are swapped, so the largest bookmarks sort first.
        return p1.fileSize.compareTo(p0.fileSize)
    }
}
