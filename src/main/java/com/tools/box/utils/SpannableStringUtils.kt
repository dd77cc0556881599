/*
 * Assembles styled text in one SpannableStringBuilder. append records where the newest piece
 * begins, and each setter spans from there to the current end.
 */
package com.tools.box.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

object SpannableStringUtils {

    /**
     * Builds a text piece by piece: each setting applies to the text appended last.
     */
    class Builder {
        private val text = SpannableStringBuilder()
        /**
         * Start offset of the last appended piece: appending "ab" and then "cde" leaves it at 2,
         * so a colour set next covers offsets 2 to 5.
         */
        private var start = 0

        fun append(piece: CharSequence) = apply {
            start = text.length
            text.append(piece)
        }

        fun setForegroundColor(color: Int) = span(ForegroundColorSpan(color))

        fun setClickSpan(clickSpan: ClickableSpan) = span(clickSpan)

        private fun span(what: Any) = apply {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later outside this span, so a later piece
            // does not take on its style.
            text.setSpan(what, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fun create() = text
    }
}
