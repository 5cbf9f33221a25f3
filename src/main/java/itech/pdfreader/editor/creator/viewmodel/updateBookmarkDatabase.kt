/*
 * Repoints a bookmark at the output file after a move or rename. Where isRecent or isBookmarked
 * finds the old path, it replaces that store's entry, then runs onDone on the main thread.
 */
package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.BookmarkedModel
import itech.pdfreader.editor.creator.model.FileModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FilesViewModel.updateBookmarkDatabase(
    bookmark: BookmarkedModel,
    output: File,
    onDone: (() -> Unit)?
) {
    // The old path is kept because both stores are looked up and deleted by it after the move.
    val prevPath = bookmark.filePath
    // Changes the caller's bookmark in place, even when neither store holds the old path.
    bookmark.apply {
        filePath = output.absolutePath
        fileName = output.name
    }

    if (isRecent(prevPath)) {
        filesRepository.deleteRecent(prevPath)
        // Rebuilds a FileModel from the updated bookmark, because the recent store takes that
        // type.
        filesRepository.insertRecent(
            FileModel(
                fileName = bookmark.fileName,
                filePath = bookmark.filePath,
                fileDate = bookmark.fileDate,
                fileSize = bookmark.fileSize,
                fileType = bookmark.fileType,
                fileUri = bookmark.fileUri
            )
        )
    }
    if (isBookmarked(prevPath)) {
        filesRepository.deleteBookmark(prevPath)
        filesRepository.addBookmark(bookmark)
    }
    // onDone always runs on the main thread, whatever dispatcher called this function.
    withContext(Dispatchers.Main) {
        onDone?.invoke()
    }
}
