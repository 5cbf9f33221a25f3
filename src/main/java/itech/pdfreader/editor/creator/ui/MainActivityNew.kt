/*
 * Hosts the app's main screen. It combines a navigation host, a bottom bar with a centre camera
 * button, a side drawer and a shared toolbar, and it moves the user between fragments. onCreate
 * builds the view, loads a collapsible banner only if remote config allows it, reads the intent
 * flags, and then wires navigation, the drawer, the toolbar clicks and the theme switch. onResume
 * acts on those flags to jump to the scanner or to saved files. Most fragment changes go through
 * navigateFragment, which keeps the bars and menu icons in step with the destination. Shared
 * callbacks (updateToolbarBackgroundColor, closeSearchView, onBackPressed) let fragments recolour
 * the toolbar, close search and intercept back presses.
 */
package itech.pdfreader.editor.creator.ui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ads.beGone
import itech.pdfreader.editor.creator.ads.beVisible
import itech.pdfreader.editor.creator.ads.isAlreadyPurchased
import itech.pdfreader.editor.creator.ads.loadCollapsibleBanner
import itech.pdfreader.editor.creator.ads.showAdAndGo
import itech.pdfreader.editor.creator.databinding.ActivityMainNewBinding
import itech.pdfreader.editor.creator.databinding.DialogLayoutExitBinding
import itech.pdfreader.editor.creator.model.FileGroupModel
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import itech.pdfreader.editor.creator.ui.dialogs.RateUsDialog
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.changeStatusBarColor
import itech.pdfreader.editor.creator.utils.checkPermissions
import itech.pdfreader.editor.creator.utils.closeSearchView
import itech.pdfreader.editor.creator.utils.getWindowWidth
import itech.pdfreader.editor.creator.utils.log
import itech.pdfreader.editor.creator.utils.openPlaystoreAccount
import itech.pdfreader.editor.creator.utils.openPrivacyPolicy
import itech.pdfreader.editor.creator.utils.permissionsDenied
import itech.pdfreader.editor.creator.utils.shareAppLink
import itech.pdfreader.editor.creator.utils.showToast
import itech.pdfreader.editor.creator.utils.updateToolbarBackgroundColor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Annotated as a Hilt entry point so the RateUsDialog field is injected; the remote config view
 * model comes from Koin instead.
 */
@AndroidEntryPoint
class MainActivityNew : Hilt_MainActivityNew() {

    /**
     * Set from the FileAlreadyExist extra. Together with retakeAction it makes onResume open the
     * scanner once, after which both flags are cleared.
     */
    private var fromContentActivity: Boolean = false
    /**
     * Inflated on first access, which is setContentView in onCreate; every later access returns
     * that same binding and its views.
     */
    private val binding by lazy { ActivityMainNewBinding.inflate(layoutInflater) }
    /**
     * Used as the parameter bundle for the home_view analytics event logged in onCreate.
     */
    var bundle: Bundle? = null
    /**
     * Read from the fromSplash extra, and forced to false when the activity is recreated by a
     * theme change.
     */
    private var fromSplash = false
    private var fromOnBoard = false
    /**
     * Computed in onResume: it follows the stored preference only when BaseActivity.subScreen is
     * true, and is true otherwise.
     */
    private var isSubShown = false

    /**
     * A single injected dialog serves both the drawer's rate item and the back press on home, so
     * each caller sets exitCallback before calling show.
     */
    @Inject
    lateinit var rating: RateUsDialog
    /**
     * Set from the open_saved extra; onResume opens the saved-files screen once and then clears
     * it.
     */
    private var openSavedFiles: Boolean = false
    /**
     * Supplies the remote config read for the banner in onCreate and for the ad gates on the
     * bottom bar and the camera button.
     */
    private val remoteConfigViewModel: RemoteViewModel by viewModel()
    private var lastClickTime = 0L
    /**
     * Set from the FileRetake extra and handled together with fromContentActivity in onResume.
     */
    private var retakeAction: Boolean = false

    companion object {
        /**
         * Kept in the companion so it outlives the instance that a night-mode change recreates;
         * the new onCreate sees true, resets it and clears fromSplash.
         */
        var changingTheme = false
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED. Only the CAMERA entry of the result map counts: true
     * opens the scanner, while false or a missing entry goes to permissionsDenied.
     */
    val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            Log.e("TAG", "isGranted $isGranted")
            if (isGranted[Manifest.permission.CAMERA] == true) {
                Log.e("TAG", ":true ")
                navigateFragment(R.id.scannerFragment)
            } else {
                permissionsDenied()
            }
        }

    /**
     * setLocale runs before super.onStart, so it is applied every time the activity becomes
     * visible, not only on creation.
     */
    override fun onStart() {
        setLocale()
        Log.d("ActivityState", "onStart: ")

        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before any binding view is touched below.
        setContentView(binding.root)
        // The banner loads only when ad_collapsible_main is exactly 1; a null config or any other
        // value hides the banner view.
        val remoteConfig = remoteConfigViewModel.getRemoteConfig(this)
        val collapsible = binding.appBarMain.collapsibleBanner
        if (remoteConfig?.ad_collapsible_main?.value == 1) {
            loadCollapsibleBanner(
                this,
                collapsible,
                getString(R.string.ad_collapsible_main)
            )
        } else {
            collapsible.beGone()
        }
        Log.d("mainActivitysho", "onCreate:New ")
        bundle = Bundle()
        // Stores the layout style in BaseActivity's shared field.
        BaseActivity.layoutStyle = "new"
        // A missing intent or extra gives false for this flag and each flag below.
        fromSplash = intent?.getBooleanExtra("fromSplash", false) ?: false
        fromOnBoard = intent?.getBooleanExtra("fromOnBoard", false) ?: false
        bundle?.putString("HomeScreenView", "User views Home Screen")
        FirebaseAnalytics.getInstance(this).logEvent("home_view", bundle)

        fromContentActivity = intent?.getBooleanExtra("FileAlreadyExist", false) ?: false
        retakeAction = intent?.getBooleanExtra("FileRetake", false) ?: false

        openSavedFiles = intent?.getBooleanExtra("open_saved", false) ?: false
        // initialization sets up navigation and installs updateToolbarBackgroundColor,
        // initNavDrawer handles drawer item clicks, setClickers wires the toolbar buttons, and
        // setTheme fills the themeSwitch field that the drawer's theme item clicks.
        initialization()
        initNavDrawer()
        setClickers()
        setTheme()
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        binding.appBarMain.toolbarIncluded.imgSearch.setImageResource(R.drawable.ic_search_new)
        binding.appBarMain.toolbarIncluded.ivDrawer.setOnClickListener {
            // The drawer opens 500 ms after the tap, posted to the main looper.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }, 500L)

        }
        // After a theme switch recreates the activity, the flag is consumed here, so a later
        // recreation is treated as a normal start.
        if (changingTheme) {
            changingTheme = false
            fromSplash = false
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("ActivityState", "onResume: ")

        isSubShown = if (BaseActivity.subScreen) {
            prefManager.isSubShown()
        } else {
            true
        }
        val navView: BottomNavigationView = binding.appBarMain.bottomNav
        // Either content flag sends the user straight to the scanner with both flags in its
        // arguments, and hides the toolbar and bottom bar; the flags are then cleared, so a later
        // resume does not open the scanner again. Otherwise the saved-files screen may open.
        if (!(fromContentActivity || retakeAction)) {
            if (openSavedFiles) {
                openSavedFiles = false
                val bundle = Bundle()
                // The ModuleType extra becomes the saved fragment's argument, or null if the extra
                // is absent.
                bundle.putString("ModuleType", intent?.getStringExtra("ModuleType"))
                getNavController().navigate(R.id.savedFragment, bundle)
            }
        } else {
            hideToolbar()
            val bundle = Bundle()
            bundle.putBoolean("FileAlreadyExist", fromContentActivity)
            bundle.putBoolean("FileRetake", retakeAction)
            getNavController().navigate(R.id.scannerFragment, bundle)
            showBottomNavigation(false)
            fromContentActivity = false
            retakeAction = false
        }

        // Reassigned on every resume, so the shared closeSearchView callback clears the query
        // without submitting it and hides this activity's search view.
        closeSearchView = {
            Log.d("searchViewClose", "onResume: ")
            val searchView = binding.appBarMain.toolbarIncluded.searchView
            searchView.setQuery("", false)
            searchView.visibility = View.GONE
        }


    }

    /**
     * Prepares the drawer. Menu icons keep their own colours because the tint list is null, the
     * cancel-subscription item shows only to users who have not purchased, and item actions run
     * after the drawer closes.
     */
    private fun initNavDrawer() = with(binding) {
        navView.itemIconTintList = null
        if (this@MainActivityNew.isAlreadyPurchased()) {
            navView.menu.findItem(R.id.navCancelAnyTime)?.isVisible = false
        } else {
            navView.menu.findItem(R.id.navCancelAnyTime)?.isVisible = true
        }
        // Each click launches a main-thread coroutine that closes the drawer, waits 200 ms and
        // then acts on the item. The listener returns true at once, so the item counts as handled.
        navView.setNavigationItemSelectedListener { it ->

            MainScope().launch {
                if (drawerLayout.isDrawerOpen(GravityCompat.START))
                    drawerLayout.closeDrawer(GravityCompat.START)

                delay(200L)
                when (it.itemId) {

                    R.id.navBookmarkedFiles -> startActivity(
                        Intent(
                            this@MainActivityNew,
                            BookmarkedActivity::class.java
                        )
                    )
                    // Passes this fixed subscription id to openPlaystoreAccount.
                    R.id.navCancelAnyTime -> this@MainActivityNew.openPlaystoreAccount(
                        "pdfreader.yearly"
                    )
                    R.id.navLanguages -> startActivity(
                        Intent(
                            this@MainActivityNew,
                            LanguagesSettingActivity::class.java
                        )
                    )
                    R.id.navPrivacyPolicy -> this@MainActivityNew.openPrivacyPolicy()
                    R.id.navRateUs -> {
                        // Checks whether a rating was already submitted. If so, only a toast
                        // shows. Otherwise the dialog opens with an empty exitCallback, which
                        // replaces any finishAffinity callback set by the home back press, so
                        // closing the dialog here keeps the app open.
                        prefManager.getBooleanAsync(GlobalConstants.ratingKey, false) { isSubmitted ->
                            if (isSubmitted) {
                                this@MainActivityNew.showToast(getString(R.string.your_feedback_already_submitted))
                            } else {
                                rating.exitCallback = {
                                }
                                rating.show()
                            }
                        }
                    }
                    R.id.navShare -> this@MainActivityNew.shareAppLink()
                    R.id.navTheme -> {
                        // Delegates to the switch's click listener, so the drawer item and the
                        // switch toggle the theme the same way; nothing happens while themeSwitch
                        // is still null.
                        themeSwitch?.performClick()
                    }
                }
            }
            true
        }
    }

    /**
     * Filled by setTheme from the navTheme item's action view.
     */
    var themeSwitch: SwitchCompat? = null

    /**
     * Binds the drawer's theme switch to the ThemeDark preference; the switch starts checked when
     * that preference is true.
     */
    private fun setTheme() = with(binding) {

        var isDarkModeIsEnabled =
            prefManager.getBoolean("ThemeDark")

        themeSwitch = navView.menu.findItem(R.id.navTheme).actionView as SwitchCompat

        themeSwitch?.isChecked = isDarkModeIsEnabled
        themeSwitch?.setOnClickListener {

            drawerLayout.closeDrawer(GravityCompat.START)
            // The preference is read again inside the coroutine, so each toggle uses the stored
            // value rather than the one captured at setup. Example: a stored true is written as
            // false, and after 200 ms MODE_NIGHT_NO is applied on the main thread.
            MainScope().launch(Dispatchers.IO) {
                isDarkModeIsEnabled =
                    prefManager.getBoolean("ThemeDark")
                if (isDarkModeIsEnabled) {
                    prefManager.putBoolean("ThemeDark", false)
                } else {
                    prefManager.putBoolean("ThemeDark", true)
                }
                delay(200L)
                withContext(Dispatchers.Main) {
                    // Set just before setDefaultNightMode, which recreates the activity, so the
                    // new instance can tell it came from a theme change.
                    changingTheme = true
                    if (isDarkModeIsEnabled) {
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_NO
                        )
                    } else {
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_YES
                        )
                    }
                }

            }
        }


    }

    /**
     * Wires the toolbar. The billing button shows only when the user has not purchased, and it
     * opens the subscription screen with fromMain set 500 ms after a tap. The settings icon opens
     * the sort popup.
     */
    private fun setClickers() = with(binding.appBarMain.toolbarIncluded) {

        if (this@MainActivityNew.isAlreadyPurchased()) {
            billing.beGone()
        } else billing.beVisible()

        billing.setOnClickListener {
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(
                    Intent(
                        this@MainActivityNew,
                        Subscription2Activity::class.java
                    ).putExtra("fromMain", true)
                )
            }, 500L)

        }
        imgSetting.setOnClickListener {
            showSortPopUp(it)
        }
        // Opening search shows the frame and the expanded, focused search view. Of the listener's
        // two lambdas, the first hides billing; the second restores it and then, posted to the
        // view's queue, clears the query and hides the frame.
        imgSearch.setOnClickListener {
            Log.e("onClosed", "SearchView opened")
            frame.visibility = View.VISIBLE
            searchView.visibility = View.VISIBLE
            searchView.setIconified(false)
            searchView.requestFocus()

            this.searchView.initSearchListener({
                billing.visibility = View.GONE
                Log.e("onOpened", "SearchView opened")
            }, {
                billing.visibility = View.VISIBLE
                Log.e("onClosed", "SearchView closed")
                searchView.post {
                    searchView.setQuery("", false)
                    frame.visibility = View.GONE
                }
            })
        }

    }

    /**
     * Shows or hides the sort and search icons together; the default is to show them.
     */
    private fun showMenuItems(show: Boolean = true) {
        binding.appBarMain.toolbarIncluded.imgSetting.visibility =
            if (show) View.VISIBLE else View.GONE
        binding.appBarMain.toolbarIncluded.imgSearch.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * Connects the bottom bar to the NavController and installs the shared toolbar colour
     * callback.
     */
    private fun initialization() = with(binding) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // setupWithNavController keeps the checked item in step with the destination. The listener
        // set next replaces its selection handling, so taps navigate through navigateFragment
        // instead.
        appBarMain.bottomNav.setupWithNavController(navController)
        appBarMain.bottomNav.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id == item.itemId) {
                return@setOnItemSelectedListener true
            }

            val remoteConfig = remoteConfigViewModel.getRemoteConfig(this@MainActivityNew)

            // A value of exactly 1 routes the tap through an interstitial, with the navigation as
            // its continuation; any other value or a null config navigates at once. Both paths
            // first reset the toolbar colour with "all".
            if (remoteConfig?.ad_interstitial_bottom_nav?.value == 1) {

                this@MainActivityNew.showAdAndGo(
                    {
                        updateToolbarBackgroundColor?.invoke("all")
                        navigateFragment(item.itemId)
                    },
                    false,
                    getString(R.string.ad_interstitial_all)
                )
            } else {
                updateToolbarBackgroundColor?.invoke("all")
                navigateFragment(item.itemId)
            }
            true
        }

        // The camera button uses the same ad gate and then checks permissions. If they are not
        // granted, it asks for CAMERA through permissionRequest, whose callback opens the scanner.
        appBarMain.ivCameraNew.setOnClickListener {
            val remoteConfig = remoteConfigViewModel.getRemoteConfig(this@MainActivityNew)

            if (remoteConfig?.ad_interstitial_bottom_nav?.value == 1) {

                this@MainActivityNew.showAdAndGo({
                    Log.d("camera", "initialization: ")
                    this@MainActivityNew.checkPermissions { isGranted ->
                        if (isGranted) {
                            navigateFragment(R.id.scannerFragment)
                        } else {
                            permissionRequest.launch(
                                arrayOf(
                                    Manifest.permission.CAMERA
                                )
                            )
                        }
                    }
                }, false, getString(R.string.ad_interstitial_all))
            } else {
                Log.d("camera", "initialization: ")
                this@MainActivityNew.checkPermissions { isGranted ->
                    if (isGranted) {
                        navigateFragment(R.id.scannerFragment)
                    } else {
                        permissionRequest.launch(
                            arrayOf(
                                Manifest.permission.CAMERA
                            )
                        )
                    }
                }
            }

        }

        // Because a reselect listener is set, reselecting the checked item runs this empty handler
        // instead of the selection listener.
        appBarMain.bottomNav.setOnItemReselectedListener {
        }

        // Dark mode wins over any type: every call then uses dark-mode icons on the dark card
        // colour. In light mode, pdf, ppt, word and excel get white icons on primary, orange, blue
        // or green. Anything else, such as "all", gets dark icons on off-white, with the light
        // flag passed to changeStatusBarColor.
        updateToolbarBackgroundColor = { backgroundType ->
            if (prefManager.getBoolean("ThemeDark")) {
                setToolBarIconsForDarKMode()
                setStatusBarColor(
                    ContextCompat.getColor(
                        this@MainActivityNew,
                        R.color.dark_card_background_color
                    )
                )
            } else {
                when (backgroundType) {
                    "pdf" -> {
                        setToolBarIcons()
                        setStatusBarColor(
                            ContextCompat.getColor(
                                this@MainActivityNew,
                                R.color.primary_color
                            )
                        )
                    }
                    "ppt" -> {
                        setToolBarIcons()
                        setStatusBarColor(
                            ContextCompat.getColor(
                                this@MainActivityNew,
                                R.color.orange
                            )
                        )
                    }
                    "word" -> {
                        setToolBarIcons()
                        setStatusBarColor(
                            ContextCompat.getColor(
                                this@MainActivityNew,
                                R.color.blue
                            )
                        )
                    }
                    "excel" -> {
                        setToolBarIcons()
                        setStatusBarColor(
                            ContextCompat.getColor(
                                this@MainActivityNew,
                                R.color.green
                            )
                        )
                    }
                    else -> {
                        setToolBarIconsDefault()
                        setStatusBarColor(
                            ContextCompat.getColor(
                                this@MainActivityNew,
                                R.color.off_white
                            ), true
                        )
                    }
                }
            }
        }
    }

    /**
     * Dark theme: primary-coloured title, with a white second title and white icons.
     */
    private fun setToolBarIconsForDarKMode() = with(binding.appBarMain.toolbarIncluded) {
        txtTitle.setTextColor(resources.getColor(R.color.primary_color))
        txtTitle2.setTextColor(resources.getColor(R.color.white))
        imgSearch.setColorFilter(resources.getColor(R.color.white))
        imgSetting.setColorFilter(resources.getColor(R.color.white))
        ivDrawer.setColorFilter(resources.getColor(R.color.white))
    }

    /**
     * For coloured light-mode backgrounds: white titles and icons.
     */
    private fun setToolBarIcons() = with(binding.appBarMain.toolbarIncluded) {
        txtTitle.setTextColor(resources.getColor(R.color.white))
        txtTitle2.setTextColor(resources.getColor(R.color.white))
        imgSearch.setColorFilter(resources.getColor(R.color.white))
        imgSetting.setColorFilter(resources.getColor(R.color.white))
        ivDrawer.setColorFilter(resources.getColor(R.color.white))
    }

    /**
     * For the off-white default: primary title, with a black second title and black icons.
     */
    private fun setToolBarIconsDefault() = with(binding.appBarMain.toolbarIncluded) {
        txtTitle.setTextColor(resources.getColor(R.color.primary_color))
        txtTitle2.setTextColor(resources.getColor(R.color.black))
        imgSearch.setColorFilter(resources.getColor(R.color.black))
        imgSetting.setColorFilter(resources.getColor(R.color.black))
        ivDrawer.setColorFilter(resources.getColor(R.color.black))
    }


    /**
     * @param itemId R.id of the Fragment which will be open from Bottom Navigation
     * This function navigates to the given Fragment and shows or hides the Bottom Navigation Bar,
     * the Menu Items and MainActivity's Toolbar to suit that destination.
     * */
    fun navigateFragment(itemId: Int) {
        // Example: scannerFragment hides the bottom bar, the camera button, the menu icons and the
        // toolbar. homeFragment and recentFragment show all of them. Any other id keeps the bars
        // but hides the sort and search icons. NavController.navigate throws for an id that
        // matches no action or destination.
        when (itemId) {
            R.id.homeFragment, R.id.recentFragment -> {
                showBottomNavigation()
                getNavController().navigate(itemId)
                showToolbar()
                showMenuItems()
            }
            R.id.scannerFragment -> {

                Log.e("TAG", ":id match bf")
                showBottomNavigation(false)
                getNavController().navigate(itemId)
                showMenuItems(false)
                hideToolbar()
            }
            else -> {
                showBottomNavigation()
                getNavController().navigate(itemId)
                showToolbar()
                showMenuItems(false)
            }
        }
    }

    /**
     * The centre camera button is hidden and shown together with the bottom bar.
     */
    private fun showBottomNavigation(show: Boolean = true) = with(binding.appBarMain) {
        bottomBar.visibility = if (show) View.VISIBLE else View.GONE
        ivCameraNew.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * It is responsible for changing Activity (MainActivityNew) toolbar and status bar background color.
     * @param color is used to set color to MainActivityNew's toolbar and status bar.
     * @param isLight is passed on to the status bar update; its default value is false.
     * */
    private fun setStatusBarColor(color: Int, isLight: Boolean = false) {
        // The toolbar and its header take the same colour as the status bar.
        binding.appBarMain.toolbarIncluded.toolbar.setBackgroundColor(color)
        binding.appBarMain.toolbarIncluded.headerLayout.setBackgroundColor(color)
        changeStatusBarColor(color, isLight)
    }

    /**
     * This function is responsible for getting Fragment's Navigation Controller
     *@return NavController
     * */
    fun getNavController(): NavController {
        // Looks up the controller through the nav_host_fragment view on every call.
        return findNavController(R.id.nav_host_fragment)
    }

    /**
     * Every back press is routed to handleBackPress.
     */
    override fun backPressed() {
        handleBackPress()
    }

    /**
     * Priority order: an open drawer closes first; then a fragment handler in onBackPressed may
     * consume the press by returning true; then the current destination decides.
     */
    private fun handleBackPress() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        if (onBackPressed?.invoke() == true) {
            // Fragment handled the back press
            return
        }

        // Handle back press based on the current fragment
        when (getNavController().currentDestination?.id) {

            R.id.homeFragment -> {
                // On home, a user who has not submitted a rating sees the rating dialog, whose
                // exit callback ends the task's activities; otherwise the exit confirmation opens.
                prefManager.getBooleanAsync(GlobalConstants.ratingKey, false) { isSubmitted ->
                    if (!isSubmitted)
                        rating.apply {
                            exitCallback = {
                                finishAffinity()
                            }
                        }.show()
                    else
                        showExitDialog()
                }

            }
            else -> {
                // Any other destination, or none, returns to home with its bars and menu icons
                // shown.
                navigateFragment(R.id.homeFragment)
            }
        }

    }

    /**
     * Set by a fragment to intercept back presses; returning false, or leaving this null, lets the
     * activity handle the press.
     */
    var onBackPressed: (() -> Boolean)? = null

    /**
     * Returns the chosen group under FileGrpModel with RESULT_OK to whichever activity started
     * this one for a result, then closes this screen.
     */
    fun sendBackToContentActivity(model: FileGroupModel) {
        Log.d("abuget", "sendBackToContentActivity: ")
        setResult(
            RESULT_OK,
            Intent().apply {
                this.putExtra("FileGrpModel", model)
            })

        finish()
    }

    /**
     * Same as the overload above, but sends a single file under FileModel and logs its path first.
     */
    fun sendBackToContentActivity(model: FileModel) {
        Log.d("abuget", "sendBackToContentActivity: ")
        "sendBackToContentActivity: ${model.filePath}".log()
        setResult(
            RESULT_OK,
            Intent().apply {
                this.putExtra("FileModel", model)
            })
        finish()
    }

    /**
     * The exit dialog is cancelable and uses the app's dialog background. Its width comes from
     * getWindowWidth(0.90f) and its height wraps the content. Confirming dismisses the dialog and
     * calls finishAffinity; cancelling only dismisses it.
     */
    private fun showExitDialog() = with(DialogLayoutExitBinding.inflate(layoutInflater)) {
        val dialog = Dialog(this@MainActivityNew).apply {
            setCancelable(true)
            setContentView(this@with.root)
            window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@MainActivityNew,
                    R.drawable.dialog_background
                )
            )
            window?.setLayout(
                this@MainActivityNew.getWindowWidth(
                    0.90f
                ), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            finishAffinity()
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showToolbar() {
        binding.appBarMain.toolbarIncluded.root.visibility = View.VISIBLE
    }

    private fun hideToolbar() {
        binding.appBarMain.toolbarIncluded.root.visibility = View.GONE
    }

    /**
     * Opens the scanner with OpenScanId set and hides the toolbar and bottom bar; unlike
     * navigateFragment, it does not change the menu icons.
     */
    fun openScanIdCard() {
        val bundle = Bundle()
        bundle.putBoolean("OpenScanId", true)
        getNavController().navigate(R.id.scannerFragment, bundle)
        hideToolbar()
        showBottomNavigation(false)

    }

    /**
     * Opens the scanner with no arguments, in the same hidden-bars state.
     */
    fun openImageToText() {
        getNavController().navigate(R.id.scannerFragment)
        hideToolbar()
        showBottomNavigation(false)

    }

    /**
     * Opens the scanner with OpenTextToPdf set, again hiding the toolbar and bottom bar.
     */
    fun openTextToPdf() {
        val bundle = Bundle()
        bundle.putBoolean("OpenTextToPdf", true)
        getNavController().navigate(R.id.scannerFragment, bundle)
        hideToolbar()
        showBottomNavigation(false)
    }
}
