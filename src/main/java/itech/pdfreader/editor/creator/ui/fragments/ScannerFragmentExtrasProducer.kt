/*
 * Supplies CreationExtras for a view model lookup. An explicit producer wins, then the owner's
 * default extras, then an empty set.
 */
package itech.pdfreader.editor.creator.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ScannerFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        } else {
            val owner: HasDefaultViewModelProviderFactory =
                ownerDelegate.value as? HasDefaultViewModelProviderFactory ?: return CreationExtras.Empty
            return owner.defaultViewModelCreationExtras
        }
    }
}
