package com.soldera.fatiantian.utils

import android.text.SpannableStringBuilder

/**
 * A SpannableStringBuilder whose setSpan ignores spans that fall outside the text, so a stale
 * topic range cannot crash the view.
 */
class TrySpannableStringBuilder(text: CharSequence = "") : SpannableStringBuilder(text) {
    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        try {
            super.setSpan(what, start, end, flags)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
