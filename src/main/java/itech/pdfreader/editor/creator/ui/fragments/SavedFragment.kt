/*
 * Shows saved files in three tabs (compressed, converted, saved), each page a SavedFilesFragment
 * for module type Compressor, Convertor or Saved. After the view is created it logs an analytics
 * event, then builds tabs and pages in the same order so tab index equals page index. A tab
 * listener and a page callback keep the tab row and pager in step both ways. Shortly after setup,
 * the ModuleType argument picks the starting page.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ActivitySavedFilesBinding
import itech.pdfreader.editor.creator.model.MainTabModel

import java.util.ArrayList

class SavedFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; code running outside that window sees null
     * and skips its work.
     */
    private var binding: ActivitySavedFilesBinding? = null
    private val tabList: ArrayList<MainTabModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivitySavedFilesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent("saved_scr", null)
        }
        binding?.let { initTabLayout() }
    }

    private fun initTabLayout() {
        // The view may be recreated while this instance survives; start from an empty list
        tabList.clear()
        tabList.add(MainTabModel(getString(R.string.compressed), null))
        tabList.add(MainTabModel(getString(R.string.converted), null))
        tabList.add(MainTabModel(getString(R.string.saved), null))

        // Pages are added in the same order as tabList, so tab i and page i match; the adapter
        // hands back these stored instances rather than new ones.
        val adapter = ViewPagerSavedFragmentAdapter(this).apply {
            addFragment(SavedFilesFragment.newInstance("Compressor"))
            addFragment(SavedFilesFragment.newInstance("Convertor"))
            addFragment(SavedFilesFragment.newInstance("Saved"))
        }

        binding?.apply {
            tabList.forEach {
                tabLayout.addTab(tabLayout.newTab().setText(it.name))
            }
            tabLayout.tabIconTint = null
            tabLayout.isInlineLabel = false
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            // Keeps one neighbouring page on each side created while off screen.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = adapter
            tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Because indexes match, the selected tab position is used directly as the
                    // page number.
                    viewPager.currentItem = tabLayout.selectedTabPosition
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Closes the loop with the tab listener, so swiping the pager also moves the
                    // highlighted tab.
                    tabLayout.selectTab(tabLayout.getTabAt(position))
                }
            })

            // The start page is chosen 200 ms later from the pager's message queue, not during
            // this setup.
            viewPager.postDelayed({
                getValuesFromIntent()
            }, 200)
        }

    }

    private fun getValuesFromIntent() {
        // With no ModuleType argument, an unknown value, or "Compressor", nothing changes and the
        // pager stays on page 0.
        arguments?.getString("ModuleType")?.let { type ->
            when (type) {
                "Compressor" -> {
                }

                "Convertor" -> {
                    binding?.let {
                        it.viewPager.setCurrentItem(1)
                        it.tabLayout.selectTab(it.tabLayout.getTabAt(1))
                    }
                }

                "Saved" -> {
                    binding?.let {
                        it.viewPager.setCurrentItem(2)
                        it.tabLayout.selectTab(it.tabLayout.getTabAt(2))
                        // Posted to run on a later pass of the message queue, then scrolls the tab
                        // row by its own width toward the last tab.
                        it.tabLayout.post {
                            it.tabLayout.scrollX = it.tabLayout.width
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while this fragment instance
        // lives on.
        binding = null
    }

    /**
     * Pages live in a list: the item count is its size and createFragment looks up by position, so
     * an index outside 0 until size throws.
     */
    class ViewPagerSavedFragmentAdapter : FragmentStateAdapter {
        constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
        constructor(fragment: Fragment) : super(fragment)
        private val fragmentList = ArrayList<Fragment>()

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }
}
