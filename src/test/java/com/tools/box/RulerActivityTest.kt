/*
 * Builds RulerActivity and checks three things: the RuleView's scale matches real millimetres on
 * this screen, its size fits a 300 mm ruler 200 dp high, and numTv turns the scroll offset into
 * centimetres.
 */
package com.tools.box

import android.os.Looper
import com.tools.box.custom.MyHorizontalScrollView
import com.tools.box.custom.RuleView
import com.tools.box.tools.RulerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RulerActivityTest {

    @Test
    fun rulerIsInRealMillimetresAndTheReadingFollowsTheScroll() {
        val activity = Robolectric.buildActivity(RulerActivity::class.java).setup().get()
        // Runs the work posted to the main looper, such as layout, before the ruler's size is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val ruler = activity.findViewById<RuleView>(R.id.rule_view)
        val numTv = activity.findViewById<android.widget.TextView>(R.id.numTv)
        // An inch is 25.4 mm, so a screen at 400 xdpi gives about 15.75 px per mm.
        assertEquals(activity.resources.displayMetrics.xdpi / 25.4f, ruler.pxPerMm, 0.001f)
        // The width is 300 mm in pixels, truncated, plus one pixel.
        assertEquals((300 * ruler.pxPerMm).toInt() + 1, ruler.width)
        assertEquals((200 * activity.resources.displayMetrics.density).toInt(), ruler.height)
        assertEquals("0.0 cm", numTv.text)
        // Scrolls to just over 25 mm: at 15.75 px per mm that is 394 px, and 394 / 15.75 / 10 is
        // about 2.50, which shows as "2.5 cm".
        activity.findViewById<MyHorizontalScrollView>(R.id.hor_scrollview).scrollTo((ruler.pxPerMm * 25).toInt() + 1, 0)
        assertEquals("2.5 cm", numTv.text)
    }
}
