/*
 * Horizontal scroll container that passes each new horizontal offset, in pixels, to an optional
 * listener after the base class has handled the change.
 */
package com.tools.box.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that tells [onScrollListener] its new scroll position.
 */
class MyHorizontalScrollView(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    var onScrollListener: ((scrollX: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.invoke(l)
    }
}
