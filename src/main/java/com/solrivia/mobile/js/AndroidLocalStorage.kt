/*
 * Backs LocalStorageBase with the app's default SharedPreferences, opened lazily and holding every
 * value as a string.
 */
package com.solrivia.mobile.js

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.solrivia.mobile.js.modules.LocalStorageBase

internal class AndroidLocalStorage(context: Context) : LocalStorageBase() {

    private val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    override suspend fun getItem(key: String): String? {
        return try {
            prefs.getString(key, null)
        } catch (e: ClassCastException) {
            prefs.edit().remove(key).apply()
            null
        }
    }

    override suspend fun setItem(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
