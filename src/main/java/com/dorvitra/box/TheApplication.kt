/*
 * Stores the running Application instance in a static field on creation, then passes it to
 * AppInitializer.init.
 */
package com.dorvitra.box

import android.app.Application
import com.tools.box.utils.AppInitializer

class TheApplication : Application() {

    companion object {
        lateinit var application: TheApplication
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        AppInitializer.init(application)
    }
}
