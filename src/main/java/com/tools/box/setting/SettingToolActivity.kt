/*
 * Hosts SettingToolFragment in the layout's container view. It adds the fragment only on a fresh
 * start, so rotation does not stack copies.
 */
package com.tools.box.setting

import android.os.Bundle
import com.tools.box.R
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.SettingToolBinding
import com.tools.box.fragment.SettingToolFragment

class SettingToolActivity : BaseActivity() {

    var binding: SettingToolBinding? = null
    fun requireBinding(): SettingToolBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingToolBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)
        // After a rotation or a restore the fragment manager has already put the page back.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.container, SettingToolFragment.getInstance())
            // Runs the transaction at once, so the fragment is attached before onCreate returns.
            // If state has already been saved, the commit goes ahead instead of throwing.
            commitNowAllowingStateLoss()
        }
    }

}
