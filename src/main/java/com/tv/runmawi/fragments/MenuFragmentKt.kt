@file:JvmName("MenuFragmentKt")

package com.tv.runmawi.fragments

/**
 * Factory method that creates a new instance of [MenuFragment].
 */
fun newMenuFragment(): MenuFragment {
    // No arguments are set; the menu loads once the view is created.
    return MenuFragment()
}
