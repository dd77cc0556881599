/*
 * Shows a settings screen whose title bar closes the host activity and whose three rows open other
 * screens: two launch PolicyToolActivity with a title and a document address as extras, and one
 * launches AboutToolActivity. onCreateView inflates the view binding into _binding, then
 * onViewCreated calls initView, which wires every click listener through binding, so the binding
 * must exist before initView runs.
 */
package com.tools.box.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tools.box.base.BaseFragment
import com.tools.box.databinding.FragmentSettingToolBinding
import com.tools.box.setting.AboutToolActivity
import com.tools.box.setting.PolicyToolActivity

class SettingToolFragment : BaseFragment() {


    companion object {
        fun getInstance() = SettingToolFragment()
    }

    /**
     * Holds the inflated binding and stays null until onCreateView runs.
     */
    var _binding: FragmentSettingToolBinding? = null
    /**
     * Reading this before onCreateView sets _binding throws NullPointerException through !!.
     */
    val binding: FragmentSettingToolBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingToolBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has set _binding, so the binding getter inside initView
        // does not throw.
        initView(view)
    }

    override fun initView(view: View) {
        binding.includeTitle.titleTv.text = "设置"
        binding.includeTitle.backIv.setOnClickListener {
            // Finishes the whole host activity rather than just removing this fragment.
            requireActivity().finish()
        }
        binding.userTv.setOnClickListener {
            // Passes the page title and the content address as extras under PolicyToolActivity's
            // two keys.
            val intent = Intent(requireActivity(), PolicyToolActivity::class.java)
            intent.putExtra(PolicyToolActivity.EXTRA_TITLE, "用户协议")
            intent.putExtra(
                PolicyToolActivity.EXTRA_CONTENT,
                "https://docs.example/agreement/user.html"
            )
            requireActivity().startActivity(intent)
        }
        binding.provcyTv.setOnClickListener {
            val intent = Intent(requireActivity(), PolicyToolActivity::class.java)
            intent.putExtra(PolicyToolActivity.EXTRA_TITLE, "隐私政策")
            intent.putExtra(
                PolicyToolActivity.EXTRA_CONTENT,
                "https://docs.example/agreement/privacy.html"
            )
            requireActivity().startActivity(intent)
        }
        binding.aboutTv.setOnClickListener {
            val intent = Intent(requireActivity(), AboutToolActivity::class.java)
            requireActivity().startActivity(intent)
        }
    }
}
