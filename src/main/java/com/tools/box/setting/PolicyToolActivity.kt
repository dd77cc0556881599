/*
 * Shows a title and loads a web view, taking both values from the starting intent's extras under
 * EXTRA_TITLE and EXTRA_CONTENT. The back icon closes the screen.
 */
package com.tools.box.setting

import android.os.Bundle
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.ActivityPolicyToolBinding

class PolicyToolActivity : BaseActivity() {

    var binding: ActivityPolicyToolBinding? = null
    fun requireBinding(): ActivityPolicyToolBinding {
        return binding!!
    }

    var titleText = ""
    var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPolicyToolBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)
        if (intent != null) {
            // Calling toString on a missing extra gives the text "null" rather than an empty
            // string.
            titleText = intent.getStringExtra(EXTRA_TITLE).toString()
            content = intent.getStringExtra(EXTRA_CONTENT).toString()
        }
        requireBinding().policybackIv.setOnClickListener {
            finish()
        }
        requireBinding().titleTv.text = titleText
        // The content is loaded as a URL, so callers must pass an address and not page text.
        requireBinding().webview.loadUrl(content)
    }

    /**
     * These are the keys callers must use with putExtra to fill the title and the page.
     */
    companion object {
        val EXTRA_TITLE = "TITLE"

        val EXTRA_CONTENT = "CONTENT"

    }
}
