/*
 * Wraps a ComponentActivity as a function returning that activity's ViewModelStore on each call.
 */
package itech.pdfreader.editor.creator.ui.fragments

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
