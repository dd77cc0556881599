/*
 * Base for dialogs whose view comes from a ViewBinding. onCreateView stores createBinding's result
 * in binding and returns its root, onViewCreated calls initView before setupListeners, and onStart
 * resizes the window from the screen size. Subclasses may touch binding only from onViewCreated
 * on.
 */
package com.tools.box.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog 基类. widthRatio and heightRatio size the window as parts of the screen; 0 keeps that
 * side to its content.
 */
abstract class BaseDialog<VB : ViewBinding>(
    private val widthRatio: Float,
    private val heightRatio: Float
) : DialogFragment() {

    lateinit var binding: VB

    abstract fun createBinding(): VB

    abstract fun initView()

    abstract fun setupListeners()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        val metrics = resources.displayMetrics
        dialog?.window?.setLayout(size(metrics.widthPixels, widthRatio), size(metrics.heightPixels, heightRatio))
    }

    /**
     * On a screen 1080 pixels wide with ratio 0.8 the width is 864; a ratio of 0 or below gives
     * WRAP_CONTENT.
     */
    private fun size(screen: Int, ratio: Float) =
        if (ratio > 0) (screen * ratio).toInt() else WindowManager.LayoutParams.WRAP_CONTENT
}
