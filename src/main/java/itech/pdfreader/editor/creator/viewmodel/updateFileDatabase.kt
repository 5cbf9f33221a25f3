/*
 * Repoints a FileModel at the output file, moves its recent and bookmark entries from the old path
 * to the new one, then runs onDone on the main thread.
 */
package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.BookmarkedModel
import itech.pdfreader.editor.creator.model.FileModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FilesViewModel.updateFileDatabase(
    file: FileModel,
    output: File,
    onDone: (() -> Unit)?
) {
    // Captured before the apply below overwrites filePath, because the lookups and deletes need
    // the old key.
    val prevPath = file.filePath
    file.apply {
        filePath = output.absolutePath
        fileName = output.name
    }

    if (isRecent(prevPath)) {
        filesRepository.deleteRecent(prevPath)
        filesRepository.insertRecent(file)
    }
    if (isBookmarked(prevPath)) {
        filesRepository.deleteBookmark(prevPath)
        // The bookmark store takes its own model, built here from the already updated file fields.
        filesRepository.addBookmark(
            BookmarkedModel(
                fileName = file.fileName,
                filePath = file.filePath,
                fileDate = file.fileDate,
                fileSize = file.fileSize,
                fileType = file.fileType,
                fileUri = file.fileUri
            )
        )
    }
    withContext(Dispatchers.Main) {
        onDone?.invoke()
    }
}
