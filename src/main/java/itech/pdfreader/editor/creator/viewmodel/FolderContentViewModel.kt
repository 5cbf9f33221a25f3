/*
 * Holds a folder screen's state: an observable, initially empty list of file entries, plus the
 * file group that callers set directly.
 */
package itech.pdfreader.editor.creator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import itech.pdfreader.editor.creator.model.FileGroupModel
import itech.pdfreader.editor.creator.model.FileModel

import javax.inject.Inject

@HiltViewModel
class FolderContentViewModel @Inject constructor() :
    ViewModel() {

    /**
     * Starts with an empty list, so observers first see an empty list rather than no value.
     */
    private val _fileList = MutableLiveData<MutableList<FileModel>>(ArrayList())
    val fileList: LiveData<MutableList<FileModel>> = _fileList

    var fileGroupModel: FileGroupModel? = null

}
