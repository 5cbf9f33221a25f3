/*
 * Shows a ViewPager2 with five titled tabs (All, PDF, Word, Excel, PPT) and recolors the tab strip
 * on request. The view binding is created in onCreateView, used by initialization and onResume,
 * and cleared in onDestroyView. onResume installs a shared updateTabLayoutBackgroundColor callback
 * that other code invokes with a type key, and every page transition invokes the shared
 * closeSearchView callback.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.adapters.ViewPagerAdapter
import itech.pdfreader.editor.creator.databinding.FragmentRecentBinding
import itech.pdfreader.editor.creator.utils.closeSearchView
import itech.pdfreader.editor.creator.utils.updateTabLayoutBackgroundColor

class RecentFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so calls
     * outside that window do nothing.
     */
    private var binding : FragmentRecentBinding?=null

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         // Inflate the layout for this fragment
        binding = FragmentRecentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialization()
        // Runs on each view creation, so the event is logged again whenever the view is rebuilt,
        // not only once per fragment instance.
        context?.let { FirebaseAnalytics.getInstance(it).logEvent("recent_scr",null) }
    }

    private fun initialization() {
        binding?.apply {

            // The adapter is built from the host activity, so setup is skipped entirely when the
            // fragment is not attached.
            val activity = activity ?: return
            val viewPagerAdapter = ViewPagerAdapter(activity, true)
            homeViewPager.adapter = viewPagerAdapter
            // Keeps one page on each side of the current one alive.
            homeViewPager.offscreenPageLimit = 1
            // Titles are looked up by page index, so their order must match the adapter's page
            // order, and the adapter may supply at most five pages.
            val tabTitles = arrayListOf(getString(R.string.all_), getString(R.string.pdf),getString(R.string.word),getString(R.string.excel),getString(R.string.ppt))
            // attach() creates one tab per adapter page and keeps the tab selection and the
            // current page in step.
            TabLayoutMediator(homeTabLayout, homeViewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()

            // Any page change closes an open search view
            homeViewPager.setPageTransformer { _, _ ->
                closeSearchView?.invoke()
            }
        }

    }

    override fun onResume() {
        val ctx = context ?: return
        binding?.apply {
            // Reassigned on each resume, so the callback always targets the current binding's tab
            // layout; the string argument selects the color.
            updateTabLayoutBackgroundColor = {
                if (prefManager.getBoolean("ThemeDark")) {
                    homeTabLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.dark_card_background_color
                        )
                    )
                } else {
                    // Example: "pdf" sets the primary color background. Keys other than the five
                    // listed change nothing.
                    when (it) {
                        "all" -> {
                            // Only "all" resets the tab text colors (both normal and selected to
                            // black); the other keys keep the text colors already set.
                            homeTabLayout.setTabTextColors(
                                resources.getColor(R.color.black),
                                resources.getColor(R.color.black)
                            )
                            homeTabLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.off_white
                                )
                            )
                        }

                        "pdf" -> {
                            homeTabLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.primary_color
                                )
                            )
                        }

                        "ppt" -> {
                            homeTabLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.orange
                                )
                            )
                        }

                        "word" -> {
                            homeTabLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.blue
                                )
                            )
                        }

                        "excel" -> {
                            homeTabLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.green
                                )
                            )
                        }
                    }
                }
            }
        }
        // The callback is installed before the base class's resume logic runs.
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference so the fragment does not hold destroyed views.
        binding = null
    }

}
