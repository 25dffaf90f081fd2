/*
 * Answers a menu request by building a descriptor provider and handing its ordered list to the
 * view.
 */
package com.tv.runmawi.menu

import com.tv.runmawi.base.ViewPresenter

class MenuPresenter constructor(view: MenuContract.View?): ViewPresenter<MenuContract.View>(view), MenuContract.Presenter  {

        var layoutDescriptorProvider: LayoutDescriptorProvider? = null

    //============================================================================
    //  GET MENUS
    //============================================================================

    override fun getMenu() {


        // A new provider is built on every call, so each call yields new descriptors whose
        // MenuItems are built anew.
        layoutDescriptorProvider = LayoutDescriptorProvider()
        view.let {
            // Skipped when view is null.
            it?.onMenuCreated(layoutDescriptorProvider!!.menuList)
        }



    }

}
