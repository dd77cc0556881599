package com.tools.box.tools

import android.graphics.Color
import android.os.Bundle
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.ActivityScreenTestBinding

/**
 * 屏幕检测: the whole screen in one colour; each tap shows the next, a tap on the last closes it.
 */
class ScreenTestActivity : BaseActivity() {

    private val colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK)
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScreenTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(colors[index])
        binding.root.setOnClickListener {
            if (++index < colors.size) binding.root.setBackgroundColor(colors[index]) else finish()
        }
    }
}
