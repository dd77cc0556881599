/*
 * Fills the home screen's list with the twelve tool titles. onCreateView inflates a layout whose
 * root is the list itself. onViewCreated then calls initView, which binds that root again, gives
 * it a new ToolAdapter and passes the titles in, so the adapter only gets its data once the view
 * exists.
 */
package com.tools.box.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tools.box.base.BaseFragment
import com.tools.box.databinding.FragmentToolsBinding
import com.tools.box.home.ToolAdapter

/**
 * Home list of the tools, in the order that ToolAdapter.openTool maps them.
 */
class ToolsFragment : BaseFragment() {

    companion object {
        fun newInstance() = ToolsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentToolsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun initView(view: View) {
        val adapter = ToolAdapter(requireContext())
        FragmentToolsBinding.bind(view).root.adapter = adapter
        adapter.setData(
            arrayListOf(
                "今天吃什么", "进制转换", "MD5加密", "二十四节气", "屏幕检测", "手机信息",
                "手电筒", "历史朝代", "字数统计", "计数器", "法定节假日", "尺子"
            )
        )
    }
}
