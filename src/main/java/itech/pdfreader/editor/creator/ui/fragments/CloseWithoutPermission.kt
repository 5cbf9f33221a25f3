/*
 * Adds to RelaunchScannerActivity a suspend call that leaves the screen through its backPressed.
 */
package itech.pdfreader.editor.creator.ui.fragments

/**
 * Closes the screen through the activity's back handling, after the camera permission is refused.
 */
internal suspend fun RelaunchScannerActivity.closeWithoutPermission() {
    this.backPressed()
}
