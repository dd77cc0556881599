/*
 * Checks the first screen: the version label, the privacy dialog kept in the fragment manager
 * under the tag "dialog", and what agreeing or rejecting does. Agreeing starts ToolsMainActivity
 * three seconds later and is remembered, so the next launch shows no dialog. Rejecting finishes
 * the screen with nothing started, and the next launch asks again. The linked titles in the dialog
 * text open PolicyToolActivity.
 */
package com.tools.box

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.tools.box.setting.PolicyToolActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private fun launch() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    private fun dialogOf(activity: WelcomeActivity) =
        activity.supportFragmentManager.findFragmentByTag("dialog") as PrivacyDialog?

    private fun startedAfter(activity: WelcomeActivity, millis: Long): Intent? {
        // idleFor moves the main looper's clock forward by millis and runs whatever falls due, so
        // delayed starts can be timed exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun firstLaunchAsksAndAgreeingOpensMainScreenNowAndLater() {
        val activity = launch()
        assertEquals("v1.0.8 版本", activity.findViewById<android.widget.TextView>(R.id.version_text).text)
        val dialog = dialogOf(activity)!!
        assertEquals("温馨提示", dialog.binding.titleText.text)
        assertEquals("欢迎使用工具箱!", dialog.binding.welcomeText.text)
        dialog.binding.agreeButton.performClick()
        // Nothing at 2999 ms and the start at 3000 ms pin the delay to exactly three seconds.
        assertNull(startedAfter(activity, 2999))
        assertEquals(ToolsMainActivity::class.java.name, startedAfter(activity, 1)!!.component!!.className)
        assertTrue(activity.isFinishing)

        // A second launch in the same test sees the stored agreement, skips the dialog and still
        // waits 3000 ms.
        val next = launch()
        assertNull(dialogOf(next))
        assertEquals(ToolsMainActivity::class.java.name, startedAfter(next, 3000)!!.component!!.className)
    }

    @Test
    fun theDialogOutlivesARotationAndStillAnswers() {
        // After recreate, the dialog fragment is restored rather than added twice, so there is one
        // fragment and its agree button still starts the main screen.
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        dialogOf(activity)!!.binding.agreeButton.performClick()
        assertEquals(ToolsMainActivity::class.java.name, startedAfter(activity, 3000)!!.component!!.className)
    }

    @Test
    fun rejectingClosesTheAppAndTheNextLaunchAsksAgain() {
        val activity = launch()
        dialogOf(activity)!!.binding.rejectButton.performClick()
        assertTrue(activity.isFinishing)
        // Even after 5000 ms, no activity has started.
        assertNull(startedAfter(activity, 5000))
        assertTrue(dialogOf(launch()) != null)
    }

    @Test
    fun theTwoLinkedTitlesOpenTheirPolicyPages() {
        val activity = launch()
        val content = dialogOf(activity)!!.binding.contentText
        val text = content.text as Spanned
        for ((link, title, url) in listOf(
            Triple("《用户服务协议》", "用户协议", "https://apps.example/agreement/user.html"),
            Triple("《隐私政策》", "隐私政策", "https://apps.example/agreement/privacy.html")
        )) {
            // Each link must carry exactly one clickable span covering the whole bracketed title,
            // and clicking it must open the policy page with that title and address.
            val start = text.indexOf(link)
            val spans = text.getSpans(start, start + link.length, ClickableSpan::class.java)
            assertEquals(1, spans.size)
            assertEquals(start to start + link.length, text.getSpanStart(spans[0]) to text.getSpanEnd(spans[0]))
            spans[0].onClick(content)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(PolicyToolActivity::class.java.name, intent.component!!.className)
            assertEquals(title, intent.getStringExtra(PolicyToolActivity.EXTRA_TITLE))
            assertEquals(url, intent.getStringExtra(PolicyToolActivity.EXTRA_CONTENT))
        }
    }
}
