package com.tools.box.base

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fragment 基类: subclasses set up their views in initView.
 */
abstract class BaseFragment : Fragment() {

    abstract fun initView(view: View)
}
