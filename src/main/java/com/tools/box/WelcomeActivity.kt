/*
 * Splash screen that opens ToolsMainActivity after a delay and then finishes itself. While isFirst
 * is true, it first shows PrivacyDialog: agreeing clears isFirst and starts the timer, and
 * refusing finishes the activity. The pending start is removed in onDestroy.
 */
package com.tools.box

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.WelcomeBinding
import com.tools.box.utils.AppInitializer

/**
 * 欢迎界面
 */
class WelcomeActivity : BaseActivity() {

    private var _binding: WelcomeBinding? = null
    /**
     * Reads and writes go through the AppInitializer delegate under the key "isFirst", with true
     * as the default.
     */
    private var isFirst by AppInitializer("isFirst", true)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is kept so that removeCallbacks can match the one that was
     * posted.
     */
    private val startRunnable = Runnable { navigateToMain() }

    private val binding: WelcomeBinding
        get() = _binding!!

    private fun navigateToMain() {
        startActivity(Intent(this, ToolsMainActivity::class.java))
        finish()
    }

    private fun scheduleStart() {
        // The runnable goes to the main looper and runs after 3000 ms.
        handler.postDelayed(startRunnable, 3000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = WelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.versionText.text = "v1.0.8 版本"
        if (isFirst) {
            val privacyDialog = PrivacyDialog { agreement ->
                if (agreement) {
                    isFirst = false
                    scheduleStart()
                } else finish()
            }
            // A dialog restored after a rotation lost its callback, so this one takes its place.
            (supportFragmentManager.findFragmentByTag("dialog") as PrivacyDialog?)?.dismiss()
            // The tag "dialog" must match the lookup above so that a restored copy can be found
            // and dismissed.
            privacyDialog.show(supportFragmentManager, "dialog")
        } else scheduleStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This keeps navigateToMain from running after the splash is gone.
        handler.removeCallbacks(startRunnable)
    }

}
