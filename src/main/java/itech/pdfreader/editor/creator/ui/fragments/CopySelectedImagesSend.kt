/*
 * Forwards a created file group to the scanner fragment so that it can pass it on to the content
 * screen.
 */
package itech.pdfreader.editor.creator.ui.fragments

import itech.pdfreader.editor.creator.model.FileGroupModel

class CopySelectedImagesSend (private val fragment: ScannerFragment) : (FileGroupModel) -> Unit{

    override fun invoke(createdFile: FileGroupModel) {
       fragment.sendToContentActivity(createdFile)
    }

}
