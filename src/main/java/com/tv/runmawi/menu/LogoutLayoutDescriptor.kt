/*
 * Menu entry labelled Logout, returning 0 for both icons, with its menu view built lazily and
 * cached.
 */
package com.tv.runmawi.menu

import android.content.Context

class LogoutLayoutDescriptor : LayoutDescriptor() {

    private  var menuItem: MenuItem ? = null

    override fun getName():String {
        return "Logout"
    }

    override fun getMenuIcon():Int {
        return 0
    }

    override fun getFilledMenuIcon(): Int {
        return 0
    }

    override fun getLayoutName():String {
        return "logout"
    }

    override fun getMenuItem(context: Context): MenuItem {
        // The view is built on the first call and reused afterwards, so it keeps the Context from
        // that first call.
        if(menuItem == null){menuItem =  MenuItem(context,this@LogoutLayoutDescriptor)}
        return menuItem!!
    }
}
