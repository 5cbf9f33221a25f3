/*
 * Lists saved signature or seal images from their folder as SignModel entries, newest first.
 */
package itech.pdfreader.editor.creator.viewmodel

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import itech.pdfreader.editor.creator.model.SignModel
import itech.pdfreader.editor.creator.utils.getMySealCreationFolderPath
import itech.pdfreader.editor.creator.utils.getMySignCreationFolderPath

import java.io.File
import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SignsRepository @Inject constructor(@ApplicationContext val context: Context){

    fun getSigns(type: String): ArrayList<SignModel> {
        val list = ArrayList<SignModel>()
        val folderPath = if(type=="sign")
            context.getMySignCreationFolderPath()
        else
            context.getMySealCreationFolderPath()

        val signFolder = File(folderPath)
        // A missing or unreadable folder gives a null listing and so an empty result. Sorting here
        // is oldest first by modification time.
        val files = signFolder.listFiles()?.sortedBy { it.lastModified() }

        // Newest entries first: files are stored in reverse listing order
        var slots: Array<SignModel?> = arrayOfNulls<SignModel>(files?.size ?: 0)
        files?.forEachIndexed { index, f ->
            if (f.exists()) {
                // Reverses the order: with three files, index 0 (oldest) lands in slot 2 and index
                // 2 lands in slot 0.
                slots[(slots.size - 1) - index] = SignModel(f)
            }
        }
        // Skips null slots, which are left by files deleted since the listing.
        for (slot in slots) {
            slot?.let {
                list.add(it)
            }
        }
        return list
    }
}
