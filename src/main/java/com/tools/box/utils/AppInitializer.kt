package com.tools.box.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A flag kept in SharedPreferences under [name], so its value lasts across launches; [default] is
 * read until it is first set. init must run first (TheApplication does).
 */
class AppInitializer(private val name: String, private val default: Boolean) :
    ReadWriteProperty<Any?, Boolean> {

    companion object {
        private lateinit var preferences: SharedPreferences

        fun init(context: Context) {
            preferences = context.getSharedPreferences("tools_box", Context.MODE_PRIVATE)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>) = preferences.getBoolean(name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        preferences.edit().putBoolean(name, value).apply()
    }
}
