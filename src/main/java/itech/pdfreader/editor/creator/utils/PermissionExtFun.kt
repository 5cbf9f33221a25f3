/*
 * Activity extensions for the camera permission flow. checkPermissions only reports whether CAMERA
 * is granted, and never requests it, so the caller acts on false. When a rationale is due, it
 * shows an explanation dialog first. permissionsDenied offers a shortcut to this app's page in
 * system settings.
 */
package itech.pdfreader.editor.creator.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Activity.checkPermissions(
    isGrantedPermission: (Boolean) -> Unit
) {
    Log.d("TAG", "checkPermissions() called")

    val hasPermission = ContextCompat.checkSelfPermission(
        this, android.Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    if (hasPermission) {
        isGrantedPermission(true)
    } else {
        // When a rationale is due, false is delivered only after the user taps Ok in the dialog.
        if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
            MaterialAlertDialogBuilder(this)
                .setTitle("Permission Denied")
                .setMessage("we need camera permission in order to scan Documents from camera")
                .setPositiveButton("Ok") { _, _ ->
                    isGrantedPermission(false)
                }
                .show()
        } else {
            // Covers both a first-time check and a permanently denied permission, without telling
            // them apart.
            isGrantedPermission(false)
        }
    }
}


fun Activity.permissionsDenied() {
        Log.d("Permissions", "permissionsDenied() called")

        MaterialAlertDialogBuilder(this)
            .setTitle("Permission Denied")
            .setMessage("In order to work properly we need this Permission")
            .setNegativeButton("Settings") { _, _ ->
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package-scheme URI points the settings action at this app's own details
                // screen.
                val uri = Uri.fromParts("package", applicationContext.packageName, null)
                intent.setData(uri)
                startActivity(intent)
            }
            .setPositiveButton("Ok") { _, _ ->
            }
            .show()
    }
