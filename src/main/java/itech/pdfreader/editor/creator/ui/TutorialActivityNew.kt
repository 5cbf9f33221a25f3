/*
 * Runs a three-page onboarding slider that logs an analytics event for each page shown and each
 * Next or Get Start click, and shows a native ad only when remote config allows it. onCreate logs
 * the first page, picks ad or no ad, then calls initSlider to wire the pager and buttons.
 * invalidateButtons is called both from the Next click and from the page-change callback, so the
 * button swap and the dot highlight follow swipes as well as taps. The shared bundle is reused for
 * every "onboarding_scr" event, with its "screen" key overwritten for each page.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.beGone
import itech.pdfreader.editor.creator.ads.loadNativeAd
import itech.pdfreader.editor.creator.databinding.ActivityTutorialNewBinding
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import itech.pdfreader.editor.creator.ui.fragments.TutorialFragmentNew
import itech.pdfreader.editor.creator.utils.changeStatusBarColor
import itech.pdfreader.editor.creator.utils.log
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialActivityNew : BaseActivity() {
    private val binding: ActivityTutorialNewBinding by lazy { ActivityTutorialNewBinding.inflate(layoutInflater) }
    /**
     * Created in onCreate and reused by the page callback, so the same Bundle instance carries
     * whichever "screen" value was written last.
     */
    var bundle: Bundle? = null
    /**
     * Never reassigned in this class, so both extras passed on at the end are always false and
     * true.
     */
    private var fromSplash :Boolean = false
    /**
     * Becomes true once the last page (position 2) is selected, and is cleared when the user
     * swipes back to position 1.
     */
    var isPos2Viewed :Boolean = false
    private var fromOnBoard = true


    private val remoteConfigViewModel by viewModel<RemoteViewModel>()

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        changeStatusBarColor(resources.getColor(R.color.white), isLight = true)


        bundle = Bundle()
        bundle!!.putString("screen", "ob1")
        FirebaseAnalytics.getInstance(this).logEvent("onboarding_scr", bundle)
        val remoteData = remoteConfigViewModel.getRemoteConfig(this)

        // The ad loads only when the remote value equals exactly 1; a null config or a missing
        // field falls to the else branch and hides the ad container.
        if (remoteData?.ad_native_on_boarding?.value == 1) {
            loadNativeAd(
                binding.nativeAdsLayout,
                binding.includedAdsLayout.shimmerFrame,
                binding.includedAdsLayout.adsFrame,
                R.layout.native_ad_layout_for_large_ads,
                getString(R.string.ad_native_on_boarding)
            )
        } else {
            binding.nativeAdsLayout.beGone()
        }
        initSlider()
    }

    private fun initSlider() {
        binding.vpSlider.adapter = VPAdapter(this)
        // With a limit of 2 and only three pages, every page's fragment stays created next to the
        // current one.
        binding.vpSlider.offscreenPageLimit = 2
        binding.tvNext.setOnClickListener {
            // From page 0 this moves to 1, and from 1 it moves to 2. The guard also admits 2, but
            // Next is hidden there, and ViewPager2 clamps any index past the last page.
            if (binding.vpSlider.currentItem <= 2) {
                binding.vpSlider.currentItem = ++binding.vpSlider.currentItem
            }
            // The check runs after the increment, so currentItem 1 means the click came from the
            // first page.
            if (binding.vpSlider.currentItem == 1) {
                "Onboarding1click and viewOnboarding2 ".log()
                FirebaseAnalytics.getInstance(this).logEvent("onboarding_scr_next_click", null)

            } else if (binding.vpSlider.currentItem == 2) {
                "Onboarding2click and viewOnboarding3 ".log()
                FirebaseAnalytics.getInstance(this).logEvent("onboarding_scr_next_click", null)

            }

            invalidateButtons()
        }

        binding.vpSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Swipes do not pass through the Next listener, so the buttons and dots are
                // refreshed here too.
                invalidateButtons()
                if (position == 0) {
                    "Onboarding1".log()
                    bundle?.putString("screen", "ob1")
                    FirebaseAnalytics.getInstance(this@TutorialActivityNew).logEvent("onboarding_scr", bundle)
                } else if (position == 1) {
                    "Onboarding2".log()
                    bundle?.putString("screen", "ob2")
                    FirebaseAnalytics.getInstance(this@TutorialActivityNew).logEvent("onboarding_scr", bundle)

                } else if (position == 2) {
                    "Onboarding3".log()
                    bundle?.putString("screen", "ob3")
                    FirebaseAnalytics.getInstance(this@TutorialActivityNew).logEvent("onboarding_scr", bundle)

                }

                // Only the move from the last page back to the second is logged as a return;
                // position 0 leaves the flag unchanged.
                if (position == 1) {
                    if (isPos2Viewed) {
                        isPos2Viewed = false
                        " User back to Onboarding 2 and pos= $position".log()
                    }
                } else if (position == 2) {
                    isPos2Viewed = true
                    " position= $position".log()
                }


            }
        })


        // Onboarding is marked complete before either branch, so it is stored even if the next
        // screen never finishes. The tutorial then closes, so back does not return to it.
        binding.startBtn.setOnClickListener {
            prefManager.setTutorialCompleted()
            FirebaseAnalytics.getInstance(this)
                .logEvent("onboarding_scr_get_start_click", null)
            // Both targets get the same two extras; only the screen opened depends on the storage
            // permission check.
            if (checkStoragePermissions()) {
                val intent = Intent(this, MainActivityNew::class.java)
                intent.putExtra("fromSplash", fromSplash)
                intent.putExtra("fromOnBoard", fromOnBoard)
                startActivity(intent)
            } else {
                val intent = Intent(this, PermissionActivity::class.java)
                intent.putExtra("fromSplash", fromSplash)
                intent.putExtra("fromOnBoard", fromOnBoard)
                startActivity(intent)
            }
            finish()
        }
    }

    private fun invalidateButtons() {
        val position = binding.vpSlider.currentItem
        // On the last page Start replaces Next; the two are always set to opposite visibility.
        binding.startBtn.visibility = if (position >= 2) View.VISIBLE else View.GONE
        binding.tvNext.visibility = if (position >= 2) View.GONE else View.VISIBLE

        // Only positions 0 to 2 are handled; any other value leaves the dots as they were.
        when (binding.vpSlider.currentItem) {
            0 -> {
                binding.ivDot1.setImageResource(R.drawable.ic_dot1)
                binding.ivDot2.setImageResource(R.drawable.ic_dot0)
                binding.ivDot3.setImageResource(R.drawable.ic_dot0)
            }

            1 -> {
                binding.ivDot1.setImageResource(R.drawable.ic_dot0)
                binding.ivDot2.setImageResource(R.drawable.ic_dot1)
                binding.ivDot3.setImageResource(R.drawable.ic_dot0)
            }

            2 -> {
                binding.ivDot1.setImageResource(R.drawable.ic_dot0)
                binding.ivDot2.setImageResource(R.drawable.ic_dot0)
                binding.ivDot3.setImageResource(R.drawable.ic_dot1)
            }
        }
    }

    // Inner class for ViewPager2 Adapter
    private inner class VPAdapter(val c: FragmentActivity) :
        FragmentStateAdapter(c) {
        /**
         * titles, descriptions and images are parallel arrays indexed by page position.
         * getItemCount uses only descriptions.size, so a shorter titles or images array would make
         * createFragment throw for the last index.
         */
        val titles = arrayOf(
            c.getString(R.string.tutorial1_title_new),
            c.getString(R.string.tutorial2_title_new),
            c.getString(R.string.tutorial3_title_new),
        )
        val descriptions = arrayOf(
            c.getString(R.string.tutorial1_desc_new),
            c.getString(R.string.tutorial2_desc_new),
            c.getString(R.string.tutorial3_desc_new),
        )
        val images = arrayOf(
            R.drawable.ic_tutorial_image1_new,
            R.drawable.ic_tutorial_image2_new,
            R.drawable.ic_tutorial_image3_new,
        )

        override fun getItemCount(): Int {
            return descriptions.size
        }

        override fun createFragment(position: Int): Fragment {
            // Content is passed only through arguments, so FragmentStateAdapter can recreate each
            // page fragment with the same title, text and image.
            return TutorialFragmentNew().apply {
                arguments = Bundle().apply {
                    putString("title", titles[position])
                    putString("desc", descriptions[position])
                    putInt("image", images[position])
                }
            }
        }
    }


    // Back navigation is disabled during onboarding
    override fun onBackPressed() {

    }

}
