/*
 * Callback for menu selection, with a refresh flag, and for menu focus.
 */
package com.tv.runmawi.menu

interface OnMenuListener {

    fun onMenuSelected(item: LayoutDescriptor, refresh : Boolean)
    fun onMenuFocused()
}
