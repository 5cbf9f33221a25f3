/*
 * Produces the ViewModelStore from the lazily resolved owner. The first call forces the owner, and
 * later calls reuse it.
 */
package itech.pdfreader.editor.creator.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ScannerFragmentStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this@ScannerFragmentStoreProducer.ownerDelegate.value.viewModelStore
    }
}
