/*
 * Checks the settings screen and the about screen. SettingToolActivity holds one fragment whose
 * rows start PolicyToolActivity with a title and address, or start AboutToolActivity, and its back
 * arrow finishes it. A recreate must not add a second fragment. The about screen shows the
 * installed version with a V prefix.
 */
package com.tools.box

import com.tools.box.databinding.FragmentSettingToolBinding
import com.tools.box.setting.AboutToolActivity
import com.tools.box.setting.PolicyToolActivity
import com.tools.box.setting.SettingToolActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settingsOpenThePolicyPagesAndAboutAndTheBackArrowCloses() {
        val activity = Robolectric.buildActivity(SettingToolActivity::class.java).setup().get()
        // The settings rows live in the only fragment, so that fragment's view is bound with its
        // layout binding.
        val binding = FragmentSettingToolBinding.bind(activity.supportFragmentManager.fragments.single().requireView())
        assertEquals("设置", binding.includeTitle.titleTv.text)
        for ((row, title, url) in listOf(
            Triple(binding.userTv, "用户协议", "https://docs.example/agreement/user.html"),
            Triple(binding.provcyTv, "隐私政策", "https://docs.example/agreement/privacy.html")
        )) {
            assertEquals(title, row.text)
            row.performClick()
            // nextStartedActivity takes and removes the newest recorded intent, so each click is
            // checked against its own intent.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(PolicyToolActivity::class.java.name, intent.component!!.className)
            assertEquals(title, intent.getStringExtra(PolicyToolActivity.EXTRA_TITLE))
            assertEquals(url, intent.getStringExtra(PolicyToolActivity.EXTRA_CONTENT))
        }
        assertEquals("关于我们", binding.aboutTv.text)
        binding.aboutTv.performClick()
        assertEquals(AboutToolActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.includeTitle.backIv.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rotatingSettingsKeepsOnePage() {
        // recreate rebuilds the activity as a rotation would; a fragment added again on every
        // create would make the count two.
        val controller = Robolectric.buildActivity(SettingToolActivity::class.java).setup().recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.size)
    }

    @Test
    fun aboutShowsTheInstalledVersionAndTheBackArrowCloses() {
        val activity = Robolectric.buildActivity(AboutToolActivity::class.java).setup().get()
        val binding = activity.requireBinding()
        assertEquals("关于我们", binding.layoutTitle.titleTv.text)
        // The expected label is the package's version name with a V in front.
        assertEquals("V1.0.8", binding.toolVersionLabel.text)
        binding.layoutTitle.backIv.performClick()
        assertTrue(activity.isFinishing)
    }
}
