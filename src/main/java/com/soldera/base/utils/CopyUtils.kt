/*
 * Puts plain text on the system clipboard, and does nothing when no clipboard service comes back.
 */
package com.soldera.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Clipboard helper; callers show their own "copied" toast. */
object CopyUtils {
    @JvmStatic
    fun copyTextToClipboard(context: Context, text: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // Null text is copied as an empty string.
        cm.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
    }
}
