/*
 * Chooses the ViewModelProvider.Factory for a view model lookup. It prefers the owner's default
 * factory and otherwise uses the fragment's own.
 */
package itech.pdfreader.editor.creator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ScannerFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner: Any? =
            this@ScannerFragmentFactoryProducer.ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val defaultFactory: ViewModelProvider.Factory? = owner.defaultViewModelProviderFactory
            // The owner may implement the interface yet yield no factory, so a null result also
            // drops through to the fragment's factory.
            if (defaultFactory != null) {
                return defaultFactory
            }
        }
        return this@ScannerFragmentFactoryProducer.fragment.defaultViewModelProviderFactory
    }
}
