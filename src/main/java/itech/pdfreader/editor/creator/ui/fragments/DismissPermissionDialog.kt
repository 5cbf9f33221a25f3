package itech.pdfreader.editor.creator.ui.fragments

/**
 * Dismissal goes through the activity's back handling rather than closing a dialog directly.
 */
internal suspend fun RelaunchScannerActivity.dismissPermissionDialog() {
    this.backPressed()
}
