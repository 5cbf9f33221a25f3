/*
 * Shows bookmarked documents in a tabbed pager, with a toolbar search field that opens on demand.
 * The pager adapter is built in favourites mode (isRecent false, isFvrt true), and each tab is
 * labelled by its position in a five-entry title list. Turning to another page clears and hides
 * the search field. Going back, from either the toolbar icon or backPressed, first hides a visible
 * search field and finishes the activity only once the field is already hidden.
 */
package itech.pdfreader.editor.creator.ui

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.adapters.ViewPagerAdapter
import itech.pdfreader.editor.creator.databinding.ActivityBookmarkedBinding

class BookmarkedActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated lazily on first access, which is setContentView in onCreate; every later access
     * reuses that same binding.
     */
    private val binding: ActivityBookmarkedBinding by lazy {
        ActivityBookmarkedBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        initTabLayout()

        // Set after initViews, so this listener replaces the one registered there for imgSearch;
        // it shows the search view itself.
        binding.toolbarIncluded.imgSearch.setOnClickListener {
            binding.toolbarIncluded.searchView.visibility = View.VISIBLE
            binding.toolbarIncluded.searchView.isIconified = false
            binding.toolbarIncluded.searchView.requestFocus()
            // The lambda given to initSearchListener empties, collapses, unfocuses and hides the
            // search view; when it runs is decided inside initSearchListener.
            binding.toolbarIncluded.searchView.initSearchListener {
                binding.toolbarIncluded.searchView.visibility = View.GONE
                binding.toolbarIncluded.searchView.visibility = View.GONE
                binding.toolbarIncluded.searchView.setQuery("", false)
                binding.toolbarIncluded.searchView.isIconified = true
                binding.toolbarIncluded.searchView.clearFocus()
                // visibility gone
                binding.toolbarIncluded.searchView.visibility = View.GONE
            }
        }

        // Returning false keeps SearchView's default close handling, so it still clears the query
        // itself; this listener only adds the hiding.
        binding.toolbarIncluded.searchView.setOnCloseListener {
            binding.toolbarIncluded.searchView.visibility = View.GONE
            false
        }
    }

    private fun initViews() {
        binding.toolbarIncluded.imgSetting.setOnClickListener(this)
        binding.toolbarIncluded.imgBack.setOnClickListener(this)
        binding.toolbarIncluded.imgSearch.setOnClickListener(this)
        binding.toolbarIncluded.txtTitle.text = getString(R.string.bookmarked)
        binding.toolbarIncluded.txtTitle2.visibility = View.GONE
    }

    private fun initTabLayout() {
        val adapter = ViewPagerAdapter(this, isRecent = false, isFvrt = true)
        binding.viewPager.adapter = adapter
        // Keeps one page on each side of the current one built, so nearby tabs don't rebuild on
        // every swipe.
        binding.viewPager.offscreenPageLimit = 1
        val titles = arrayListOf(getString(R.string.all_),getString(R.string.pdf),getString(R.string.word),getString(R.string.excel),getString(R.string.ppt))
        // Titles are read by position, so a page index of five or more would throw
        // IndexOutOfBounds here.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // Any page change resets and hides the search view
        binding.viewPager.setPageTransformer { _, _ ->
            val searchView = binding.toolbarIncluded.searchView
            // The transformer is called for every attached page on each scroll frame, so this
            // reset repeats throughout a swipe, not once per page change.
            searchView.setQuery("", false)
            searchView.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgSearch -> {
                binding.toolbarIncluded.searchView.visibility = View.VISIBLE
            }

            R.id.imgSetting -> {
                this@BookmarkedActivity.showSortPopUp(v)
            }

            R.id.imgBack -> {
                backPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Two-stage back: a first press with search showing only hides it; a second press finishes the
     * activity.
     */
    override fun backPressed() {
        if (binding.toolbarIncluded.searchView.visibility == View.VISIBLE) {
            binding.toolbarIncluded.searchView.visibility = View.GONE
        } else {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
