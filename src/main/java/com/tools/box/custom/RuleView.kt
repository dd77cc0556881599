package com.tools.box.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A ruler in real millimetres for this screen, from its xdpi: 0 at the left edge, a tick each mm,
 * a longer one each 5 mm, the longest with its number each cm.
 */
class RuleView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Screen pixels in one millimetre. */
    val pxPerMm = resources.displayMetrics.xdpi / 25.4f
    private val lengthMm = 300
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        strokeWidth = 2f
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension((lengthMm * pxPerMm).toInt() + 1, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tick = 3 * pxPerMm
        for (mm in 0..lengthMm) {
            val x = mm * pxPerMm
            val length = when {
                mm % 10 == 0 -> tick * 2.5f
                mm % 5 == 0 -> tick * 1.7f
                else -> tick
            }
            canvas.drawLine(x, 0f, x, length, paint)
            if (mm % 10 == 0) canvas.drawText((mm / 10).toString(), x + 4, length + paint.textSize, paint)
        }
    }
}
