/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's default
 * ViewModel factory each time it is called.
 */
package itech.pdfreader.editor.creator.ui.fragments

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
