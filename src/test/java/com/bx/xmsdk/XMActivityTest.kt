/*
 * Checks XMActivity under Robolectric. It must hand its CampaignFragment to XMSdk.callback and
 * load the campaign address built from the userId and placeId extras. A control image must appear
 * only after a delay, and taps on it route by x position to reload, back or close. A second test
 * recreates the activity and expects one fragment still showing the same address.
 */
package com.bx.xmsdk

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XMActivityTest {

    /**
     * Sends only an ACTION_UP at (x, 10), so the image's touch handling has to act on the up event
     * and its x coordinate alone.
     */
    private fun tap(activity: XMActivity, x: Float) {
        val time = SystemClock.uptimeMillis()
        activity.imageView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 10f, 0))
    }

    @Test
    fun showsTheCampaignPageAndItsButtonReloadsGoesBackAndCloses() {
        var handed: CampaignFragment? = null
        // Records what the callback receives, so the test can check it is the activity's own
        // fragment.
        XMSdk.callback = CampaignCallback { handed = it }
        val intent = Intent(RuntimeEnvironment.getApplication(), XMActivity::class.java)
            .putExtra("userId", "u 1").putExtra("placeId", "p1")
        val started = System.currentTimeMillis()
        val controller = Robolectric.buildActivity(XMActivity::class.java, intent).setup()
        val activity = controller.get()
        assertSame(activity.fragment, handed)
        val page = shadowOf(activity.fragment.mWebView)
        // The space in "u 1" must come out as %20, with placeId before userId.
        assertEquals("https://saas.campaign.example/?placeId=p1&userId=u%201", page.lastLoadedUrl)

        assertEquals(View.GONE, activity.imageView.visibility)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds until the image becomes visible, idling the main looper each
        // round so posted and delayed work runs.
        while (activity.imageView.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, activity.imageView.visibility)
        // The image must not appear before 1.5 seconds of real time since the start.
        assertTrue(System.currentTimeMillis() - started >= 1500)

        // An x of 100 reloads; an x of 200 goes back while the page can, and finishes the activity
        // once it cannot.
        tap(activity, 100f)
        assertEquals(1, page.reloadInvocations)
        page.setCanGoBack(true)
        tap(activity, 200f)
        assertEquals(1, page.goBackInvocations)
        assertFalse(activity.isFinishing)
        page.setCanGoBack(false)
        tap(activity, 200f)
        assertTrue(activity.isFinishing)

        controller.destroy()
        // Destroying the activity must clear the callback.
        assertNull(XMSdk.callback)
    }

    @Test
    fun aRotatedScreenShowsOnePageForThePlace() {
        val intent = Intent(RuntimeEnvironment.getApplication(), XMActivity::class.java).putExtra("userId", "u").putExtra("placeId", "p1")
        val activity = Robolectric.buildActivity(XMActivity::class.java, intent).setup().recreate().get()
        assertEquals(listOf(activity.fragment), activity.supportFragmentManager.fragments)
        assertEquals("https://saas.campaign.example/?placeId=p1&userId=u", shadowOf(activity.fragment.mWebView).lastLoadedUrl)
    }
}
