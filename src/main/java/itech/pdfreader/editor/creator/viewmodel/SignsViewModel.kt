/*
 * Loads signatures or seals off the main thread through SignsRepository, and publishes the list
 * and a loading flag as LiveData for the UI.
 */
package itech.pdfreader.editor.creator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import itech.pdfreader.editor.creator.model.SignModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SignsViewModel @Inject constructor(
    private val signsRepo: SignsRepository
) :
    ViewModel() {

    private val _signs = MutableLiveData<ArrayList<SignModel>>()
    val signs: LiveData<ArrayList<SignModel>> = _signs

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    fun loadSigns(type: String) {
        // Runs on the IO dispatcher and so must use postValue, because setValue throws off the
        // main thread. Loading stays true until the list has been posted.
        viewModelScope.launch(Dispatchers.IO) {
            _loading.postValue(true)
            val signs = signsRepo.getSigns(type)
            _signs.postValue(signs)
            _loading.postValue(false)
        }
    }
}
