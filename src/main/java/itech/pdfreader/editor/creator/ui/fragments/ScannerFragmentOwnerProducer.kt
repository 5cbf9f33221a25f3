/*
 * Forwards each call to the wrapped producer, so the owner is fetched anew every time rather than
 * cached here.
 */
package itech.pdfreader.editor.creator.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ScannerFragmentOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return this@ScannerFragmentOwnerProducer.ownerProducer()
    }
}
