/*
 * Drives each native tool screen under Robolectric by clicking its views. It then reads back text,
 * background colour, toasts, torch state or the finishing flag. Camera tests add fake cameras to
 * the shadow CameraManager before the activity is built, because LightActivity looks up its flash
 * camera only once, in onCreate.
 */
package com.tools.box

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.tools.box.tools.JiShuQiActivity
import com.tools.box.tools.LightActivity
import com.tools.box.tools.MD5Activity
import com.tools.box.tools.PhoneActivity
import com.tools.box.tools.ScreenTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NativeToolsTest {

    @Test
    fun md5HashesTheTextAndAsksForTextWhenEmpty() {
        val activity = Robolectric.buildActivity(MD5Activity::class.java).setup().get()
        val result = activity.findViewById<TextView>(R.id.result_tv)
        activity.findViewById<EditText>(R.id.input_et).setText("abc")
        activity.findViewById<Button>(R.id.md5_btn).performClick()
        // The known MD5 of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", result.text.toString())
        activity.findViewById<EditText>(R.id.input_et).setText("")
        activity.findViewById<Button>(R.id.md5_btn).performClick()
        // An empty field must clear the previous hash, not leave it showing, and also show the
        // prompt toast.
        assertEquals("", result.text.toString())
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun screenTestShowsEachColourInTurnThenCloses() {
        val activity = Robolectric.buildActivity(ScreenTestActivity::class.java).setup().get()
        val screen = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        // Each colour must be showing, with the screen still open, before the tap that moves past
        // it; the fifth tap, on black, is the one that finishes.
        for (color in listOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK)) {
            assertEquals((screen.background as ColorDrawable).color, color)
            assertFalse(activity.isFinishing)
            screen.performClick()
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun phoneInfoShowsTheDeviceAndScreen() {
        val activity = Robolectric.buildActivity(PhoneActivity::class.java).setup().get()
        val info = activity.findViewById<TextView>(R.id.info_tv).text.toString()
        val metrics = activity.resources.displayMetrics
        // Only substrings are checked, so the labels and line layout around each value can change
        // without breaking this test.
        for (part in listOf(Build.BRAND, Build.MODEL, Build.VERSION.RELEASE, "API 级别：${Build.VERSION.SDK_INT}",
                "${metrics.widthPixels} × ${metrics.heightPixels}", "${metrics.densityDpi} dpi")) {
            assertTrue(part, info.contains(part))
        }
    }

    /**
     * Builds camera characteristics whose only set key is the flash flag, the one key
     * LightActivity reads.
     */
    private fun camera(hasFlash: Boolean) = ShadowCameraCharacteristics.newCameraCharacteristics().also {
        shadowOf(it).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, hasFlash)
    }

    @Test
    fun torchSwitchesOnTheFirstCameraWithAFlash() {
        val cameras = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Camera 0 has no flash, so the torch must go to camera 1; this proves the first camera
        // with a flash is chosen, not simply the first camera.
        shadowOf(cameras).addCamera("0", camera(false))
        shadowOf(cameras).addCamera("1", camera(true))
        val button = Robolectric.buildActivity(LightActivity::class.java).setup().get().findViewById<Button>(R.id.light_btn)
        assertEquals("打开手电筒", button.text)
        button.performClick()
        assertTrue(shadowOf(cameras).getTorchMode("1"))
        assertEquals("关闭手电筒", button.text)
        // A second tap turns the torch off and restores the first label.
        button.performClick()
        assertFalse(shadowOf(cameras).getTorchMode("1"))
        assertEquals("打开手电筒", button.text)
    }

    @Test
    fun torchWithoutAFlashSaysSo() {
        val cameras = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // With only a camera that has no flash, cameraId is null, so the tap only shows the toast
        // and the label stays unchanged.
        shadowOf(cameras).addCamera("0", camera(false))
        val button = Robolectric.buildActivity(LightActivity::class.java).setup().get().findViewById<Button>(R.id.light_btn)
        button.performClick()
        assertEquals("此设备没有闪光灯", ShadowToast.getTextOfLatestToast())
        assertEquals("打开手电筒", button.text)
    }

    @Test
    fun counterAddsOneAndResetsToZero() {
        val activity = Robolectric.buildActivity(JiShuQiActivity::class.java).setup().get()
        val count = activity.findViewById<TextView>(R.id.count_tv)
        assertEquals("0", count.text)
        // Three taps give 3, and after reset the next tap gives 1, so reset zeroes the count field
        // and not just the text.
        repeat(3) { activity.findViewById<Button>(R.id.add_btn).performClick() }
        assertEquals("3", count.text)
        activity.findViewById<Button>(R.id.reset_btn).performClick()
        assertEquals("0", count.text)
        activity.findViewById<Button>(R.id.add_btn).performClick()
        assertEquals("1", count.text)
    }
}
