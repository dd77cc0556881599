/*
 * Keeps a tap count in a field and copies it into countTv after each change; the title bar's back
 * image closes the screen.
 */
package com.tools.box.tools

import android.os.Bundle
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.ActivityJiShuQiBinding

/**
 * 计数器: counts taps from 0; reset sets it back to 0.
 */
class JiShuQiActivity : BaseActivity() {

    /**
     * Nothing saves this, so a recreated screen is a new instance and starts again from 0.
     */
    private var count = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityJiShuQiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeTitle.titleTv.text = "计数器"
        binding.includeTitle.backIv.setOnClickListener { finish() }
        binding.countTv.text = "0"
        // Pre-increment makes the first tap show 1, not 0.
        binding.addBtn.setOnClickListener { binding.countTv.text = (++count).toString() }
        binding.resetBtn.setOnClickListener {
            count = 0
            binding.countTv.text = "0"
        }
    }
}
