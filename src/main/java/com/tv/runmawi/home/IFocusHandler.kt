package com.tv.runmawi.home

/**
 * Interface for focus handling of fragments that contain a list of items.
 */
interface IFocusHandler {
    /**
     * Lets a caller move focus into the list and check where it is.
     */
    fun requestFocus()
    fun hasFocus(): Boolean
    fun isFirstItemSelected(): Boolean
}
