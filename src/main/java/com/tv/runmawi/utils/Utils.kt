/*
 * Small stateless helpers for resource dimensions, view children and the app's version name.
 */
package com.tv.runmawi.utils

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup

object Utils {
    fun getPixelatedDimension(context: Context?, resId: Int, defaultValue: Int): Int {
        // Only a null context gives defaultValue; otherwise the dimension is read and converted to
        // whole pixels.
        if (context == null) return defaultValue
        context.resources?.let {
            return context.resources.getDimensionPixelSize(resId)
        }
        return defaultValue
    }

    fun ViewGroup.getAllChildren(): List<View> = (0 until childCount).map { getChildAt(it) }


    fun getApplicationVersionName(context: Context?): String {
        // This value is returned when the context is null or the package lookup fails.
        var version = "10.0"
        if (context != null) {
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                version = pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) { }
        }
        return version
    }
}
