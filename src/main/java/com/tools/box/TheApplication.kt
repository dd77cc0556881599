/*
 * Stores the running Application in a companion field during startup, then passes it to
 * AppInitializer.init.
 */
package com.tools.box

import android.annotation.SuppressLint
import android.app.Application
import com.tools.box.utils.AppInitializer

/**
 * 主Application
 */
class TheApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        // 初始化设置必要信息
        AppInitializer.init(application)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var application: TheApplication
    }
}
