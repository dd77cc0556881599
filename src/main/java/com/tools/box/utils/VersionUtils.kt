package com.tools.box.utils

import android.content.Context

object VersionUtils {

    /**
     * The version name of the installed package, as its manifest gives it.
     */
    fun getCurrentVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
