/*
 * Reads device fields from Build and screen figures from the resources' DisplayMetrics once in
 * onCreate, then writes them as one multi-line text into infoTv.
 */
package com.tools.box.tools

import android.os.Build
import android.os.Bundle
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.ActivityPhoneBinding

/**
 * 手机信息: brand, model, Android version and API level, screen size and density.
 */
class PhoneActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeTitle.titleTv.text = "手机信息"
        binding.includeTitle.backIv.setOnClickListener { finish() }
        val metrics = resources.displayMetrics
        // trimIndent removes the shared leading spaces and the first and last blank lines, so each
        // label starts its own line at the left edge.
        binding.infoTv.text = """
            品牌：${Build.BRAND}
            型号：${Build.MODEL}
            Android 版本：${Build.VERSION.RELEASE}
            API 级别：${Build.VERSION.SDK_INT}
            屏幕分辨率：${metrics.widthPixels} × ${metrics.heightPixels}
            屏幕密度：${metrics.density}（${metrics.densityDpi} dpi）
        """.trimIndent()
    }
}
