@file:JvmName("HomeFragmentKt")

package com.tv.runmawi.fragments

import android.os.Bundle

/**
 * This same key is written by newHomeFragment and read in onCreate.
 */
const val USER_ID = "USER_ID"

/**
 * Create the fragment through here so onCreate finds its arguments.
 */
fun newHomeFragment(id: String): HomeFragment {
    return HomeFragment().apply {
        val bundle = Bundle()
        bundle.putString(USER_ID, id)
        arguments = bundle
    }
}
