@file:JvmName("StartActivityKt")

package itech.pdfreader.editor.creator.ui

/**
 * Process-wide mutable state, reset when the process dies. It starts as false, not null.
 */
var buttonVisibilty: Boolean? = false
var savedAnimationProgress: Float = 0f
