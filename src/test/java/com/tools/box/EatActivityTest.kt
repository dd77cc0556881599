/*
 * Starts EatActivity once per web tool: "0" for the bundled eating page, and full asset addresses
 * for five others, each paired with its asset folder. For each, it checks that JavaScript is on,
 * the WebView loaded the expected address, and the page's asset file holds an inline script.
 */
package com.tools.box

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.tools.box.tools.EatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EatActivityTest {

    @Test
    fun eachToolAddressLoadsItsBundledPageWithJavaScriptOn() {
        val context = RuntimeEnvironment.getApplication()
        for ((extra, page) in listOf("0" to "jintianchishenme") + listOf(
            "jinzhizhuanhuan", "ershisijieqi", "lishichaodai", "zishutongji", "fadingjiejiari"
        ).map { "file:///android_asset/game/$it/index.html" to it }) {
            val intent = Intent(context, EatActivity::class.java).putExtra(EatActivity.ToolPageUrl, extra)
            val activity = Robolectric.buildActivity(EatActivity::class.java, intent).setup().get()
            // The layout root is the WebView itself, so it is the only child of the content frame.
            val webView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            assertTrue(webView.settings.javaScriptEnabled)
            assertEquals("file:///android_asset/game/$page/index.html", shadowOf(webView).lastLoadedUrl)
            val html = context.assets.open("game/$page/index.html").bufferedReader().readText()
            assertTrue(page, html.contains("<script>"))
        }
    }
}
