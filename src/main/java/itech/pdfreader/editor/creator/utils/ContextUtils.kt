/*
 * Wraps a base Context and adds nothing, delegating every call to it.
 */
package itech.pdfreader.editor.creator.utils

import android.content.Context
import android.content.ContextWrapper

class ContextUtils(base: Context) : ContextWrapper(base) {}
