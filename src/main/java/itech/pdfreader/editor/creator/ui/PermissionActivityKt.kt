package itech.pdfreader.editor.creator.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat

/**
 * This request code is shared by the all-files settings launch and onRequestPermissionsResult.
 */
const val permissionCode = 212

internal val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)
/**
 * This returns true only when the access this API level needs is held, and it also gates onResume.
 */
fun Activity.checkStoragePermissions(): Boolean {
    return if (isVersionAbove11()) {
        checkPermission11()
    } else {
        checkPermissionBelow11(this)
    }
}

/**
 * This returns true only if every entry in storagePermissions is granted. It stops at the first
 * one that is not.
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

internal fun checkPermission11(): Boolean {
    return Environment.isExternalStorageManager()
}

internal fun isVersionAbove11(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
