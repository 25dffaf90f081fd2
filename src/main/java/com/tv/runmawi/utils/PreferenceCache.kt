/*
 * Wraps one private SharedPreferences file with typed getters and setters, and offers a
 * process-wide shared instance through getInstance. Every write opens an editor, applies one
 * change and commits synchronously, returning whether the write reached storage. Getters fall back
 * to -1, false or null when the key is absent.
 */
package com.tv.runmawi.utils

import android.content.Context
import android.content.SharedPreferences

class PreferenceCache(context: Context, preferenceName: String?) {

    var settings: SharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

    fun putString(key: String?, value: String?): Boolean {
        val editor = settings.edit()
        editor.putString(key, value)
        return editor.commit()
    }

    @JvmOverloads
    fun getString(key: String?, defaultValue: String? = null): String? {
        return settings.getString(key, defaultValue)
    }

    fun putInt(key: String?, value: Int): Boolean {
        val editor = settings.edit()
        editor.putInt(key, value)
        return editor.commit()
    }

    /**
     * A default of -1 lets callers tell a missing int from zero, unless -1 itself was stored.
     */
    @JvmOverloads
    fun getInt(key: String?, defaultValue: Int = -1): Int {
        return settings.getInt(key, defaultValue)
    }

    fun putLong(key: String?, value: Long): Boolean {
        val editor = settings.edit()
        editor.putLong(key, value)
        return editor.commit()
    }

    @JvmOverloads
    fun getLong(key: String?, defaultValue: Long = -1): Long {
        return settings.getLong(key, defaultValue)
    }

    fun putFloat(key: String?, value: Float): Boolean {
        val editor = settings.edit()
        editor.putFloat(key, value)
        return editor.commit()
    }

    @JvmOverloads
    fun getFloat(key: String?, defaultValue: Float = -1f): Float {
        return settings.getFloat(key, defaultValue)
    }

    fun putBoolean(key: String?, value: Boolean): Boolean {
        val editor = settings.edit()
        editor.putBoolean(key, value)
        return editor.commit()
    }

    @JvmOverloads
    fun getBoolean(key: String?, defaultValue: Boolean = false): Boolean {
        return settings.getBoolean(key, defaultValue)
    }

    fun remove(key: String?): Boolean {
        return settings.edit().remove(key).commit()
    }

    fun clear(): Boolean {
        return settings.edit().clear().commit()
    }


    companion object {

        var USER_ID = "user_id"
        var PREFERENCE_NAME = "RunMawiPreferences"

        @Volatile
        private var instance: PreferenceCache? = null

        /**
         * This uses double-checked locking: the volatile read skips the lock once the instance is
         * set, and the second check inside stops two threads from both creating one. The first
         * caller's context and the PREFERENCE_NAME at that moment fix the file for the rest of the
         * process.
         */
        fun getInstance(context: Context): PreferenceCache {
            return instance ?: synchronized(this) {
                instance ?: PreferenceCache(context, PREFERENCE_NAME).also { instance = it }
            }
        }
    }

}
