/*
 * Home screen that shows tool shortcuts and, once storage permission is granted, a tabbed pager of
 * document lists. onViewCreated checks permission first: if it is granted the pager and tabs are
 * built, otherwise a permission panel is shown whose button opens PermissionActivity. Each
 * shortcut tap debounces its view, logs an analytics event, opens an activity or a host-activity
 * method, and then calls showInterAd, which may show an interstitial depending on remote config.
 * The binding is shared by every method and nulled in onDestroyView, so each use guards against
 * null.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.showAdAndGo
import itech.pdfreader.editor.creator.adapters.ViewPagerAdapter
import itech.pdfreader.editor.creator.databinding.FragmentHomeNewBinding
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import itech.pdfreader.editor.creator.ui.MainActivityNew
import itech.pdfreader.editor.creator.ui.MergePdfActivity
import itech.pdfreader.editor.creator.ui.PdfConvertActivity
import itech.pdfreader.editor.creator.ui.PermissionActivity
import itech.pdfreader.editor.creator.ui.SignActivity
import itech.pdfreader.editor.creator.ui.checkStoragePermissions
import itech.pdfreader.editor.creator.utils.delayClickable
import itech.pdfreader.editor.creator.utils.closeSearchView
import itech.pdfreader.editor.creator.utils.updateTabLayoutBackgroundColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragmentNew : BaseFragment() {
    private var binding: FragmentHomeNewBinding? = null
    /**
     * Readable from outside but only set here; the same Bundle is reused for every compress tap,
     * so the "source" key is simply overwritten each time.
     */
    var bundle: Bundle? = Bundle()
        private set
    private val remoteConfigViewModel: RemoteViewModel by viewModel()
    override fun onStart() {
        // The locale is applied before the base onStart runs.
        setLocale()
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentHomeNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("aasdassaasasas", "onViewCreated: Started")
        // Runs before setMenuClickers; both rely on the binding inflated in onCreateView.
        handlePermission()

        setMenuClickers()
        context?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent("home_scr", null)
        }

    }

    private fun setMenuClickers() {
        val binding = binding ?: return
        binding.tvScanId.setOnClickListener {
            it.delayClickable()
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("home_scr_scan_id", null)
            // The scan, image-to-text and images-to-PDF shortcuts only act when the host is
            // MainActivityNew; under any other host the tap just logs and may show an ad.
            if (activity is MainActivityNew) (activity as MainActivityNew).openScanIdCard()
            showInterAd()
        }
        binding.tvImageToText.setOnClickListener {
            it.delayClickable()
            if (activity is MainActivityNew) (activity as MainActivityNew).openImageToText()
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("home_scr_image_to_text", null)
            showInterAd()
        }
        binding.tvImagesToPdf.setOnClickListener {
            it.delayClickable()
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("home_scr_image_to_pdf", null)
            if (activity is MainActivityNew) (activity as MainActivityNew).openTextToPdf()
            showInterAd()
        }
        binding.tvCompressPdf.setOnClickListener {
            it.delayClickable()
            launchPdfCompressor()
            // "source" marks where the tap came from.
            bundle?.putString("source", "home")
            FirebaseAnalytics.getInstance(requireContext()).logEvent("home_scr_compress_pdf", bundle)
            showInterAd()
        }
        binding.tvSignPdf.setOnClickListener {
            it.delayClickable()
            openSignPdf()
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("home_scr_esign_pdf", null)
            showInterAd()
        }
        binding.tvMergeToPdf.setOnClickListener {
            it.delayClickable()
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("home_scr_merge_pdf", null)
            margePdf()
            showInterAd()

        }

    }

    private fun showInterAd() {
        // The ad is shown only when a remote config is returned and
        // ad_interstitial_home_buttons_top has the value 1; the empty lambda means nothing runs
        // after the ad.
        remoteConfigViewModel.getRemoteConfig(requireContext())?.let {
            if (it.ad_interstitial_home_buttons_top?.value == 1 ) {
                val inter = getString(R.string.ad_interstitial_all)
                requireActivity().showAdAndGo({}, false, inter)
            }
        }
    }

    private fun openSignPdf() {
        startActivity(
            Intent(
                context,
                SignActivity::class.java
            )
        )
    }

    private fun launchPdfCompressor() {
        val intent = Intent(context, PdfConvertActivity::class.java)

        // PdfConvertActivity is opened with the "Compressor" module type in its extras.
        intent.putExtra("ModuleType", "Compressor")
        startActivity(intent)
    }


    private fun margePdf() {
        // Launched through the result launcher rather than startActivity so that a successful
        // merge can move the user to the recent list.
        startForResult.launch(Intent(context, MergePdfActivity::class.java))
    }

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment reaches STARTED. Only RESULT_OK navigates; a
     * cancelled merge leaves the screen as it is.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // PDF has been merged successfully
                findNavController().navigate(R.id.recentFragment)
            }
        }

    /**
     * Called only from handlePermission when storage permission is granted.
     */
    private fun initialization() {
        val binding = binding ?: return
        // Without an attached activity there is no adapter, so the pager is left unbuilt.
        val pagerAdapter = activity?.let { ViewPagerAdapter(it) } ?: return
        val viewPager = binding.homeViewPager
        viewPager.adapter = pagerAdapter
        // Keeps one page on each side of the current page alive.
        viewPager.offscreenPageLimit = 1


        // The mediator maps tab position to this list, so the adapter's page order must match
        // these five titles and it must not report more than five pages.
        val tabs = arrayListOf(
            getString(R.string.all_),
            getString(R.string.pdf),
            getString(R.string.word),
            getString(R.string.excel),
            getString(R.string.ppt),
        )
        TabLayoutMediator(binding.homeTabLayout, binding.homeViewPager) { tab, position ->
            tab.text = tabs.get(position)

        }.attach()
        viewPager.setCurrentItem(0, true)


        // The transformer runs for each visible page on every scroll frame, so the search view
        // closer is invoked repeatedly while swiping; if no closer is set, the safe call skips it.
        viewPager.setPageTransformer { page, position ->
            closeSearchView?.invoke()
        }
    }

    override fun onResume() {
        val ctx = context ?: return
        // Each resume replaces the shared callback with one that captures this fragment's context
        // and binding.
        updateTabLayoutBackgroundColor = {
            if (prefManager.getBoolean("ThemeDark"))
                binding?.clMenubg?.setBackgroundColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.dark_card_background_color
                    )
                )
            else {
                // In light theme the colour is picked by the tab key, for example "word" gives
                // blue; any other key leaves the background unchanged. In dark theme the key is
                // ignored.
                when (it) {
                    "all" -> binding?.clMenubg?.setBackgroundColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.off_white
                        )
                    )

                    "pdf" -> binding?.clMenubg?.setBackgroundColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.primary_color
                        )
                    )

                    "ppt" -> binding?.clMenubg?.setBackgroundColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.orange
                        )
                    )

                    "word" -> binding?.clMenubg?.setBackgroundColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.blue
                        )
                    )

                    "excel" -> binding?.clMenubg?.setBackgroundColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.green
                        )
                    )
                }
            }
        }
        super.onResume()
    }

    private fun handlePermission() {
        // A detached fragment counts as having no permission.
        val permission = activity?.checkStoragePermissions() ?: false
        val binding = binding ?: return
        // The panel is visible exactly when permission is missing.
        binding.llPermissionNeeded.isVisible = !permission
        if (permission) {
            initialization()
        } else {
            // handlePermission runs only from onViewCreated, so after PermissionActivity the pager
            // is built the next time the view is created.
            binding.btnAllow.setOnClickListener {
                context?.let { it1 ->
                    it1.startActivity(Intent(it1, PermissionActivity::class.java))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; the listeners and callbacks use null-safe
        // access so they do nothing afterwards.
        binding = null
    }
}
