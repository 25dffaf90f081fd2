/*
 * Callbacks for when the first or the second content item gains focus.
 */
package com.tv.runmawi.home

interface OnContentItemFocusedListener {
    fun onFirstItemFocused()
    fun onSecondItemFocused()
}
