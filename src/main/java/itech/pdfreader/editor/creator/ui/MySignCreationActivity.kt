/*
 * Hosts a two-page ViewPager2 with a TabLayout; each page is a SignsFragment, and its "type"
 * argument tells it which list to show. TabLayoutMediator names the tabs through getTabTitle, and
 * setListSize later rewrites a tab's name to add a count.
 */
package itech.pdfreader.editor.creator.ui

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ActivityMySignCreationBinding
import itech.pdfreader.editor.creator.ui.fragments.SavedFragment
import itech.pdfreader.editor.creator.ui.fragments.SignsFragment

/**
 * My creations: tab 0 lists the saved signatures, tab 1 the saved seals. Each SignsFragment reports
 * its count through setListSize, which shows it in the tab title; both pages are made at once, so
 * both tabs show their counts from the start.
 */
@AndroidEntryPoint
class MySignCreationActivity : Hilt_MySignCreationActivity() {
    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityMySignCreationBinding.inflate(layoutInflater) }

    override fun onStart() {
        // setLocale runs before super.onStart on every start, not only when the screen is created.
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener {
            backPressed()
        }

        // Tab order matches setListSize's tab index: 0 "sign", 1 "seal".
        val adapter = SavedFragment.ViewPagerSavedFragmentAdapter(this).apply {
            addFragment(newSignsFragment("sign"))
            addFragment(newSignsFragment("seal"))
        }
        binding.signsPager.adapter = adapter
        // With two pages and a limit of 1, showing page 0 also builds page 1.
        binding.signsPager.offscreenPageLimit = 1
        TabLayoutMediator(binding.signsTabLayout, binding.signsPager) { tab, position ->
            tab.text = getTabTitle(position)
        }.attach()
    }

    private fun newSignsFragment(type: String) = SignsFragment().apply {
        arguments = Bundle().apply { putString("type", type) }
    }

    /**
     * Any index other than 0 gets the seal title.
     */
    private fun getTabTitle(tab: Int) = getString(if (tab == 0) R.string.your_sign else R.string.your_seal)

    /**
     * Called by each SignsFragment when its list is loaded; tab is 0 for signs and 1 for seals.
     */
    fun setListSize(size: Int, tab: Int) {
        // Example: setListSize(3, 0) sets tab 0 to the your_sign text followed by " (3)"; a tab
        // index with no tab gives null, and nothing changes.
        binding.signsTabLayout.getTabAt(tab)?.text = "${getTabTitle(tab)} ($size)"
    }
}
