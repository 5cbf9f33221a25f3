/*
 * A suspending action that sends the fragment's host activity to the home screen when that
 * activity is MainActivityNew. For any other host, or none, it does nothing.
 */
package itech.pdfreader.editor.creator.ui.fragments

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ui.MainActivityNew
import kotlinx.coroutines.CoroutineScope

internal class ScannerFragmentPermissionNavigation(
    private val fragment: ScannerFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // getActivity() returns null once the fragment is detached, and the is-check then fails.
        val activity = fragment.getActivity()
        if (activity is MainActivityNew) {
            activity.navigateFragment(R.id.homeFragment)
            return;
        }
        if (activity is MainActivityNew) {
            activity.navigateFragment(R.id.homeFragment_old)
            return;
        }
    }
}
