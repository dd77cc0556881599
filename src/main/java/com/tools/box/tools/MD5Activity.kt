/*
 * Hashes the typed text with MD5 when the button is tapped and shows the hex digest. When the
 * field is empty, it clears the result and shows a toast instead.
 */
package com.tools.box.tools

import android.os.Bundle
import android.widget.Toast
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.ActivityMd5Binding
import java.security.MessageDigest

/**
 * MD5加密: the 32-character lowercase hex MD5 of the text typed in.
 */
class MD5Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMd5Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeTitle.titleTv.text = "MD5加密"
        binding.includeTitle.backIv.setOnClickListener { finish() }
        binding.md5Btn.setOnClickListener {
            val text = binding.inputEt.text.toString()
            if (text.isEmpty()) {
                binding.resultTv.text = ""
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            } else {
                binding.resultTv.text = md5(text)
            }
        }
    }

    /**
     * toByteArray uses UTF-8, and each of the 16 digest bytes becomes two lowercase hex digits, so
     * a byte of -112 prints as 90 and the result has 32 characters; for example, "abc" gives
     * 900150983cd24fb0d6963f7d28e17f72.
     */
    private fun md5(text: String) = MessageDigest.getInstance("MD5")
        .digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
