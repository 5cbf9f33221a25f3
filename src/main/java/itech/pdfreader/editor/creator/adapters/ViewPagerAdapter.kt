/*
 * Supplies five ViewPager2 pages, each a new BookmarkedFragment when isFvrt is set and an
 * AllFilesFragment otherwise. Each page's arguments carry a category key under "allFiles", plus
 * the isRecent and isFvrt flags.
 */
package itech.pdfreader.editor.creator.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import itech.pdfreader.editor.creator.ui.fragments.AllFilesFragment
import itech.pdfreader.editor.creator.ui.fragments.BookmarkedFragment

class ViewPagerAdapter(
    activity: FragmentActivity,
    private val isRecent: Boolean = false,
    private val isFvrt: Boolean = false,
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        // Must stay equal to the number of cases in createFragment's when, or extra pages get no
        // category.
        return 5
    }

    override fun createFragment(position: Int): Fragment {

        val fragment = if (isFvrt) {
            BookmarkedFragment()
        } else {
            AllFilesFragment()
        }
        val bundle = Bundle()
        when (position) {
            // Positions map to keys as 0 all, 1 pdf, 2 word, 3 excel and 4 ppt.
            0 -> bundle.putString("allFiles", "all")
            1 -> bundle.putString("allFiles", "pdf")
            2 -> bundle.putString("allFiles", "word")
            3 -> bundle.putString("allFiles", "excel")
            4 -> bundle.putString("allFiles", "ppt")
        }
        bundle.putBoolean("isRecent", isRecent)
        bundle.putBoolean("isFvrt", isFvrt)
        fragment.arguments = bundle

        return fragment
    }
}
