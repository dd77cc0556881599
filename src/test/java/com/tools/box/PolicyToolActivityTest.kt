/*
 * Opens PolicyToolActivity with a title and an address in its extras. It checks that the title
 * view shows the title, the WebView loaded the address, and the back image finishes the screen.
 */
package com.tools.box

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.tools.box.setting.PolicyToolActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolicyToolActivityTest {

    @Test
    fun showsTheTitleLoadsTheUrlAndTheBackImageCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PolicyToolActivity::class.java)
            .putExtra(PolicyToolActivity.EXTRA_TITLE, "隐私政策")
            .putExtra(PolicyToolActivity.EXTRA_CONTENT, "https://docs.example/agreement/privacy.html")
        val activity = Robolectric.buildActivity(PolicyToolActivity::class.java, intent).setup().get()
        // requireBinding gives the activity's view binding, so the views are read through it
        // rather than looked up by id.
        val binding = activity.requireBinding()
        assertEquals("隐私政策", binding.titleTv.text)
        assertEquals("https://docs.example/agreement/privacy.html", shadowOf(binding.webview).lastLoadedUrl)
        // performClick runs the listener at once, so isFinishing can be checked straight after.
        binding.policybackIv.performClick()
        assertTrue(activity.isFinishing)
    }
}
