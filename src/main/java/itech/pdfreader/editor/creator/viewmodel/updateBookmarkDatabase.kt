package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.BookmarkedModel
import itech.pdfreader.editor.creator.model.FileModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FilesViewModel.updateBookmarkDatabase(
    o: BookmarkedModel,
    output: File,
    onDone: (() -> Unit)?
) {
    // The old path is kept because both stores are looked up and deleted by it after o is moved.
    val prevPath = o.filePath
    o.apply {
        filePath = output.absolutePath
        fileName = output.name
    }

    if (isRecent(prevPath)) {
        filesRepository.deleteRecent(prevPath)
        // Recents store FileModel, so a copy is built from the already-updated bookmark fields.
        filesRepository.insertRecent(
            FileModel(
                fileName = o.fileName,
                filePath = o.filePath,
                fileDate = o.fileDate,
                fileSize = o.fileSize,
                fileType = o.fileType,
                fileUri = o.fileUri
            )
        )
    }
    if (isBookmarked(prevPath)) {
        filesRepository.deleteBookmark(prevPath)
        filesRepository.addBookmark(o)
    }
    // Switches to the main thread so onDone can update UI.
    withContext(Dispatchers.Main) {
        onDone?.invoke()
    }
}
