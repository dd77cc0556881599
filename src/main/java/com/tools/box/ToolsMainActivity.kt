/*
 * Main screen that hosts fragments in R.id.container and has a button that opens
 * SettingToolActivity. onCreate inflates the binding, sets the content view and wires the button.
 * On a fresh start it puts a new ToolsFragment in place through showFragment. showFragment first
 * hides every fragment in the list, then shows the requested fragment or adds it to the container.
 */
package com.tools.box

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tools.box.base.BaseActivity
import com.tools.box.fragment.ToolsFragment
import com.tools.box.setting.SettingToolActivity
import com.tools.box.databinding.ActivityMainToolsBinding

/**
 * 工具 管理器
 */
class ToolsMainActivity : BaseActivity() {

    var _binding: ActivityMainToolsBinding? = null
    /**
     * The !! throws if this is read before onCreate assigns _binding.
     */
    val binding: ActivityMainToolsBinding
        get() = _binding!!
    private var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * 隐藏所有
     */
    private fun hideAllFragments() {
        if (fragments.size > 0) {
            fragments.forEach { fragment ->
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.hide(fragment)
                fragmentTransaction.commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * 显示
     */
    private fun showFragment(fragment: Fragment?) {
        hideAllFragments()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // A fragment already in the list is shown. A fragment that is not yet added is attached to
        // the container. For null, or an unlisted fragment that is already added, the empty
        // transaction is committed.
        if (fragment != null && fragments.contains(fragment)) {
            fragmentTransaction.show(fragment)
        } else if (fragment != null && !fragment.isAdded) {
            fragmentTransaction.add(R.id.container, fragment)
        }
        fragmentTransaction.commitNowAllowingStateLoss()
    }


    private fun initViews() {
        binding.settingTv.setOnClickListener {
            startActivity(Intent(this, SettingToolActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMainToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        // After a rotation or a restore the fragment manager has already put the list back.
        if (savedInstanceState == null) showFragment(ToolsFragment.newInstance())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onStop() {
        super.onStop()
    }

}
