package com.tools.box.tools

import android.os.Bundle
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.ActivityRulerBinding

/**
 * 尺子: numTv reads, in cm, the ruler's mark at the left edge of the screen as it scrolls.
 */
class RulerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRulerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val showReading = { scrollX: Int ->
            binding.numTv.text = "%.1f cm".format(scrollX / binding.ruleView.pxPerMm / 10)
        }
        showReading(0)
        binding.horScrollview.onScrollListener = showReading
    }
}
