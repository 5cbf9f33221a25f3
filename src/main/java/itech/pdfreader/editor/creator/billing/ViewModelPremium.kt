/*
 * Passes the repository's list and purchase calls through unchanged, so the view model keeps no
 * state of its own.
 */
package itech.pdfreader.editor.creator.billing

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import itech.pdfreader.editor.creator.billing.localdb.SkuDetailsModel
import javax.inject.Inject

/**
 * Built by Hilt in the Hilt activities and by Koin (diModule1); both hand in the one repository
 * of their container.
 */
@HiltViewModel
class ViewModelPremium @Inject constructor(private val repository: RepositoryPremium) : ViewModel() {
    /**
     * The same LiveData object as the repository's, so anything the repository posts reaches
     * observers here.
     */
    val subSkuDetailsModelListLiveData: LiveData<List<SkuDetailsModel>> =
        repository.subSkuDetailsModelListLiveData

    fun getBySkuId(sku: String): SkuDetailsModel? = repository.getBySkuId(sku)

    fun makePurchase(activity: Activity, skuDetailsModel: SkuDetailsModel) {
        repository.makePurchase(activity, skuDetailsModel)
    }
}
