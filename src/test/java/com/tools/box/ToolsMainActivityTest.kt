/*
 * Checks the main screen's tool list: twelve rows whose titles, icon colours and click targets
 * match the tools table. It also checks the settings entry, and that one list fragment remains
 * after recreation. Each row click is read back from the shadow's queue of started activities,
 * comparing the target class and the ToolPageUrl extra.
 */
package com.tools.box

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import com.tools.box.home.ToolAdapter
import com.tools.box.setting.SettingToolActivity
import com.tools.box.tools.EatActivity
import com.tools.box.tools.JiShuQiActivity
import com.tools.box.tools.LightActivity
import com.tools.box.tools.MD5Activity
import com.tools.box.tools.PhoneActivity
import com.tools.box.tools.RulerActivity
import com.tools.box.tools.ScreenTestActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The 1000 dp tall screen lets all twelve rows lay out, so findViewHolderForAdapterPosition finds
 * a holder for each one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ToolsMainActivityTest {

    private val page = "file:///android_asset/game/%s/index.html"
    /**
     * Native tools expect null because their intents carry no ToolPageUrl extra; 今天吃什么 is sent as
     * "0" rather than as an address.
     */
    private val tools = listOf(
        Triple("今天吃什么", EatActivity::class.java, "0"),
        Triple("进制转换", EatActivity::class.java, page.format("jinzhizhuanhuan")),
        Triple("MD5加密", MD5Activity::class.java, null),
        Triple("二十四节气", EatActivity::class.java, page.format("ershisijieqi")),
        Triple("屏幕检测", ScreenTestActivity::class.java, null),
        Triple("手机信息", PhoneActivity::class.java, null),
        Triple("手电筒", LightActivity::class.java, null),
        Triple("历史朝代", EatActivity::class.java, page.format("lishichaodai")),
        Triple("字数统计", EatActivity::class.java, page.format("zishutongji")),
        Triple("计数器", JiShuQiActivity::class.java, null),
        Triple("法定节假日", EatActivity::class.java, page.format("fadingjiejiari")),
        Triple("尺子", RulerActivity::class.java, null)
    )
    /**
     * Icon colours repeat every four rows: index 4 uses the first colour again, and index 5 the
     * second.
     */
    private val colors = listOf(0xFFFFC107, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0).map { it.toInt() }

    @Test
    fun listsTheTwelveToolsAndEachRowOpensItsTool() {
        val activity = Robolectric.buildActivity(ToolsMainActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.fragments.single().requireView() as RecyclerView
        assertEquals(tools.size, list.adapter!!.itemCount)
        tools.forEachIndexed { i, (title, tool, url) ->
            val holder = list.findViewHolderForAdapterPosition(i) as ToolAdapter.ToolViewHolder
            assertEquals(title, holder.binding.toolTitle.text)
            // GradientDrawable.color is a ColorStateList, so its default colour is what gets
            // compared.
            assertEquals(colors[i % 4], (holder.binding.toolIcon.background as GradientDrawable).color!!.defaultColor)
            holder.itemView.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            // The title is the assertion message, so a failure names the row.
            assertEquals(title, tool.name, intent.component!!.className)
            assertEquals(title, url, intent.getStringExtra(EatActivity.ToolPageUrl))
        }
        activity.binding.settingTv.performClick()
        assertEquals(SettingToolActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun rotatingKeepsOneList() {
        val controller = Robolectric.buildActivity(ToolsMainActivity::class.java).setup().recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.size)
    }
}
