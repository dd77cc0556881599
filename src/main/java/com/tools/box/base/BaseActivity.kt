package com.tools.box.base

import androidx.appcompat.app.AppCompatActivity

/**
 * 所有界面的基类
 */
open class BaseActivity : AppCompatActivity()
