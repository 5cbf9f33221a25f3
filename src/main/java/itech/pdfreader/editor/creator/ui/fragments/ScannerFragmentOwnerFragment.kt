/*
 * Hands back the fragment it was built with on every call, as an owner producer.
 */
package itech.pdfreader.editor.creator.ui.fragments

import androidx.fragment.app.Fragment

class ScannerFragmentOwnerFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this@ScannerFragmentOwnerFragment.fragment
    }
}
