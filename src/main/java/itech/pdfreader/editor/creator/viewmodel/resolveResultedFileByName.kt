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
    // Any type string not listed here falls back to the PDF files folder.
    val folderPath = when(type) {
        "Compressor" -> getCompressedFolderPath(viewModel.filesRepository.context)
        "Convertor" -> getConvertedFolderPath(viewModel.filesRepository.context)
        "Image" -> getTextFolderPath(viewModel.filesRepository.context)
        else -> {
            getPdfFilesFolderPath(viewModel.filesRepository.context)
        }
    }

    val files = viewModel.filesRepository.getAllFilesFrom(folderPath)
    val matchedFiles = arrayListOf<FileModel>()

    files.forEach {
        log("getFileModelByName: ${it.fileName} == $fileName")
        // Names must match exactly, including case and extension.
        if (it.fileName == fileName) {
            matchedFiles.add(it)
        }
    }

    // If several files share the name, the first in listing order wins. No match passes null.
    if (matchedFiles.isNotEmpty()) {
        onResult?.invoke(matchedFiles[0])
    } else {
        onResult?.invoke(null)
    }
}
