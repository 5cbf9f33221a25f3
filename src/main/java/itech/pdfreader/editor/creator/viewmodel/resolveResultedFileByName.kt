/*
 * Finds a file by exact name in the folder chosen by type and passes the first match, or null, to
 * onResult. The lookup still runs when onResult is null.
 */
package itech.pdfreader.editor.creator.viewmodel

import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.getCompressedFolderPath
import itech.pdfreader.editor.creator.utils.getConvertedFolderPath
import itech.pdfreader.editor.creator.utils.getPdfFilesFolderPath
import itech.pdfreader.editor.creator.utils.getTextFolderPath
import itech.pdfreader.editor.creator.utils.log

internal fun resolveResultedFileByName(
    type: String,
    viewModel: FilesViewModel,
    onResult: ((FileModel?) -> Unit)?,
    fileName: String
) {
    // Any type other than the three listed, for example "Merge", searches the PDF files folder.
    val folderPath = when(type) {
        "Compressor" -> viewModel.filesRepository.context.getCompressedFolderPath()
        "Convertor" -> viewModel.filesRepository.context.getConvertedFolderPath()
        "Image" -> viewModel.filesRepository.context.getTextFolderPath()
        else -> {
            viewModel.filesRepository.context.getPdfFilesFolderPath()
        }
    }

    val files = viewModel.filesRepository.getAllFilesFrom(folderPath)
    val matchedFiles = arrayListOf<FileModel>()

    files.forEach {
        "getFileModelByName: ${it.fileName} == $fileName".log()
        // Matching uses exact string equality, so names that differ only in case do not match.
        if (it.fileName == fileName) {
            matchedFiles.add(it)
        }
    }

    if (matchedFiles.isNotEmpty()) {
        // When several files share the name, the first in the order that getAllFilesFrom returned
        // wins.
        onResult?.invoke(matchedFiles[0])
    } else {
        onResult?.invoke(null)
    }
}
