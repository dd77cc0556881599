/*
 * Shows a title bar and the app's version name prefixed with "V", and the back icon closes the
 * screen.
 */
package com.tools.box.setting

import android.os.Bundle
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.AboutToolBinding
import com.tools.box.utils.VersionUtils

class AboutToolActivity : BaseActivity() {

    /**
     * Set in onCreate, and requireBinding throws if it is used before then.
     */
    var binding: AboutToolBinding? = null
    fun requireBinding(): AboutToolBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutToolBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)
        requireBinding().layoutTitle.backIv.setOnClickListener {
            finish()
        }
        requireBinding().layoutTitle.titleTv.text = "关于我们"
        // A version name of 1.2.0 is shown as V1.2.0.
        requireBinding().toolVersionLabel.text = "V${VersionUtils.getCurrentVersionName(this)}"
    }
}
