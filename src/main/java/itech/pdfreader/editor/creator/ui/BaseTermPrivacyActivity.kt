package itech.pdfreader.editor.creator.ui

/**
 * Base of the subscription screen. It adds nothing of its own to BaseActivity, so locale, theme
 * and back handling come from there.
 */
abstract class BaseTermPrivacyActivity : BaseActivity()
