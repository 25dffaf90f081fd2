/*
 * Describes one menu entry by its name, icons and layout name, and builds its view; the filled
 * icon falls back to the plain icon.
 */
package com.tv.runmawi.menu

import android.content.Context

abstract class LayoutDescriptor {
    abstract fun getName():String
    abstract fun getMenuIcon():Int
    open fun getFilledMenuIcon():Int{return getMenuIcon()}
    abstract fun getLayoutName():String
    abstract fun getMenuItem(context: Context):MenuItem


}
