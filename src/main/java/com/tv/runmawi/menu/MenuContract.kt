/*
 * Pairs the menu view, which receives the built descriptor list, with the presenter that requests
 * it.
 */
package com.tv.runmawi.menu

import com.tv.runmawi.base.ViewContract

class MenuContract {

    interface View : ViewContract.View {
        fun onMenuCreated(menuList: MutableList<LayoutDescriptor>)
    }

    interface Presenter : ViewContract.Presenter {
        fun getMenu()
    }
}
