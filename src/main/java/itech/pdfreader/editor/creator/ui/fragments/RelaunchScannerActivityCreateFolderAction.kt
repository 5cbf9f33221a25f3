/*
 * Copies each image in imagesList into the given folder, points each model at its copy, then wraps
 * the list in a FileGroupModel and hands it to the activity.
 */
package itech.pdfreader.editor.creator.ui.fragments

import itech.pdfreader.editor.creator.model.FileGroupModel
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.getDate

import java.io.File

class RelaunchScannerActivityCreateFolderAction(
    private val imagesList: ArrayList<FileModel>,
    private val time: Long,
    private val activity: RelaunchScannerActivity
) : (String, String) -> Unit {
    override fun invoke(folderPath: String, folderName: String) {
        for (model: FileModel in imagesList) {
            val file = File(model.filePath)
            val destinationFile = File("$folderPath/${model.fileName}")
            // copyTo keeps its default of not overwriting, so an existing destination file throws
            // and stops the loop, leaving earlier images already copied and repointed.
            file.copyTo(destinationFile)
            // The models are changed in place, so the group built below holds the new paths.
            model.filePath = folderPath + "/" + model.fileName
        }
        val model = FileGroupModel(
            folderName,
            "Image",
            folderPath, time.getDate(), imagesList.size, imagesList
        )
        activity.sendToContentActivity(model)
    }
}
