/*
 * Gives ViewModel creation extras as a function object: the passed producer's result when one is
 * given, otherwise the activity's default extras.
 */
package itech.pdfreader.editor.creator.ui.fragments

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
