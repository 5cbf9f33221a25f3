/*
 * Gates entry to the main screen on storage access, and on Android 13 and later it first asks for
 * notification permission. Tapping the allow button runs the notification step, then the storage
 * step. On Android 11 and later, storage means all-files access granted on a settings screen.
 * Below 11, it means the read and write runtime permissions requested through the multi-permission
 * launcher. Each granted path ends in goNext, which opens MainActivityNew in a fresh task with the
 * fromSplash and fromOnBoard flags, while denials show a dialog leading to the app's settings
 * page.
 */
package itech.pdfreader.editor.creator.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ActivityPermissionBinding

class PermissionActivity : AppCompatActivity() {
    private val binding: ActivityPermissionBinding by lazy {
        ActivityPermissionBinding.inflate(layoutInflater)
    }
    private lateinit var requestMultiplePermissionsLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private var fromSplash = false
    private var fromOnBoard = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both launchers are registered in onCreate because registration has to happen before the
        // activity is started. Notifications are optional: granted or denied, the storage check
        // runs next.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { _: Boolean ->
                checkAndRequestStoragePermissions()
            }
        // Any single denied entry shows the settings dialog and stops, so {READ: true, WRITE:
        // false} gives the dialog. An empty result map moves on to the dashboard just like a full
        // grant.
        requestMultiplePermissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                if (permissions.isNotEmpty()) {
                    permissions.forEach { (_, isGranted) ->
                        if (!isGranted) {
                            showSettingsDialog()
                            return@registerForActivityResult
                        }
                    }
                    goNext()
                } else {
                    goNext()
                }
            }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this@PermissionActivity)
        firebaseAnalytics.logEvent("permission_scr", null)

        // Both flags default to false when the extra or the intent is missing, and are only passed
        // through to the next screen.
        fromSplash = intent?.getBooleanExtra("fromSplash", false) ?: false
        fromOnBoard = intent?.getBooleanExtra("fromOnBoard", false) ?: false

        binding.btnAllowPermission.setOnClickListener {
            handleNotificationPermission()
        }
    }



    /**
     * POST_NOTIFICATIONS is only a runtime permission from API 33 (TIRAMISU), so older versions go
     * straight to the storage step.
     */
    private fun handleNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this@PermissionActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                checkAndRequestStoragePermissions()
            }
        } else {
            checkAndRequestStoragePermissions()
        }
    }
    /**
     * The storage state is re-checked on every resume, so returning from the all-files or app
     * settings screen with access granted leaves this screen without another tap.
     */
    override fun onResume() {
        super.onResume()
        if (checkStoragePermissions()) {
            goNext()
        }
    }
    private fun checkAndRequestStoragePermissions() {
        if (!checkStoragePermissions()) {
            this.verifyPermissions(this)
        } else {
            goNext()
        }
    }

    /**
     * The caller has already found storage missing, so the inner checks repeat that test per API
     * level before asking.
     */
    private fun verifyPermissions(activity: Activity) {
        if (isVersionAbove11()) {
            if (!checkPermission11()) {
                getManageExternalStoragePermission(activity)
            }
        } else {
            if (!checkPermissionBelow11(activity)) {
                requestMultiplePermissionsLauncher.launch(storagePermissions)
            }
        }
    }

    /**
     * First opens the per-app all-files access screen addressed by a package URI. If starting it
     * throws, it falls back to the general all-files access list. The grant is then picked up by
     * the onResume re-check when the user comes back.
     */
    private fun getManageExternalStoragePermission(activity: Activity) {
        try {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.parse(String.format("package:%s", activity.packageName))
            activity.startActivityForResult(intent, permissionCode)
        } catch (e: Exception) {
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
            activity.startActivityForResult(intent, permissionCode)
        }
    }


    /**
     * Only results carrying permissionCode are handled here, and all others are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionCode) {
            handlePermissionsResult(grantResults)
        }
    }

    /**
     * Every entry must be granted for success, and an empty grantResults array counts as granted.
     * For example, [GRANTED, DENIED] stops at the second entry and shows the dialog.
     */
    private fun handlePermissionsResult(grantResults: IntArray) {
        var isGranted = true
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isGranted = false
                break
            }
        }
        if (!isGranted) {
            showSettingsDialog()
        } else {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this@PermissionActivity)
            firebaseAnalytics.logEvent("permission_accept", null)

            goNext()
        }
    }
    /**
     * Cancel only dismisses the dialog, leaving the user on this screen to tap the button again.
     */
    private fun showSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.files_permission_required))
            .setMessage(getString(R.string.please_allow_files_access))
            .setPositiveButton(getString(R.string.ok_)) { _, _ -> openStorageSettings() }
            .setNegativeButton(getString(R.string.cancel), null)
            .create()
            .show()
    }

    /**
     * Opens this app's details page in system settings, where storage permissions can be changed
     * by hand.
     */
    private fun openStorageSettings() {
        val uri = Uri.fromParts("package", packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {

    }

    private fun goNext() {
        val dashboardActivity = Intent(this, MainActivityNew::class.java)
        // CLEAR_TASK together with NEW_TASK empties the current task before the dashboard starts,
        // so back from the dashboard cannot return here.
        dashboardActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        dashboardActivity.putExtra("fromSplash",fromSplash)
        dashboardActivity.putExtra("fromOnBoard",fromOnBoard)
        startActivity(dashboardActivity)
        finish()
    }
}

/**
 * Request code passed to startActivityForResult for the all-files screen and matched in
 * onRequestPermissionsResult.
 */
const val permissionCode = 212

internal val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)
/**
 * Chooses the check by API level: all-files access on 11 and later, the two runtime permissions
 * below.
 */
fun Activity.checkStoragePermissions(): Boolean {
    return if (isVersionAbove11()) {
        checkPermission11()
    } else {
        checkPermissionBelow11(this)
    }
}

/**
 * Returns false at the first permission not granted, and true only when both are held.
 */
internal fun checkPermissionBelow11(activity: Activity): Boolean {
    var allPermissionsGranted = true
    for (permission in storagePermissions) {
        if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            allPermissionsGranted = false
            break
        }
    }
    return allPermissionsGranted
}

/**
 * Environment.isExternalStorageManager exists only from API 30, so it is called only behind
 * isVersionAbove11.
 */
internal fun checkPermission11(): Boolean {
    return Environment.isExternalStorageManager()
}

/**
 * VERSION_CODES.R is API 30 (Android 11), and the comparison includes it.
 */
internal fun isVersionAbove11(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
