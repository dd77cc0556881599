/*
 * Hosts a single WebView as the whole layout and loads one page into it, chosen by the ToolPageUrl
 * extra. JavaScript is switched on before loading because the bundled tool pages run inline
 * scripts.
 */
package com.tools.box.tools

import android.annotation.SuppressLint
import android.os.Bundle
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.ActivityEatBinding

/**
 * Shows a web tool page: the ToolPageUrl address, or for "0" this screen's own page, 今天吃什么.
 */
class EatActivity : BaseActivity() {

    companion object {
        const val ToolPageUrl = "ToolPageUrl"
        const val EAT_PAGE = "file:///android_asset/game/jintianchishenme/index.html"
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityEatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.settings.javaScriptEnabled = true
        val url = intent.getStringExtra(ToolPageUrl)
        // The value "0" maps to EAT_PAGE, and any other extra goes to loadUrl unchanged; the main
        // screen sends full asset addresses for the other web tools.
        binding.root.loadUrl(if (url == "0") EAT_PAGE else url.toString())
    }
}
