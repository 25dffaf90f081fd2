/*
 * Registers the two menu descriptors twice: once keyed by the integer constants for lookup, and
 * once as an ordered list that sets the display order, Refresh then Logout.
 */
package com.tv.runmawi.menu

class LayoutDescriptorProvider {


    val descriptors:MutableMap<Int, LayoutDescriptor>
    val menuList:MutableList<LayoutDescriptor>

    companion object {  var REFRESH = 0
                        var LOGOUT = 1
    }

    init {

        descriptors = HashMap()
        descriptors.put(REFRESH,RefreshLayoutDescriptor())
        descriptors.put(LOGOUT,LogoutLayoutDescriptor())

        menuList = ArrayList<LayoutDescriptor>()
        // These are new instances, separate from the map's, so each one caches its own MenuItem.
        menuList.add(RefreshLayoutDescriptor())
        menuList.add(LogoutLayoutDescriptor())


    }

    /**
     * Throws NullPointerException for any index other than the two keys put in init.
     */
    fun getDescriptor(index:Int):LayoutDescriptor{
        return descriptors[index]!!
    }

    enum class LAYOUT(val value : Int) {
        REFRESH(LayoutDescriptorProvider.REFRESH),
        LOGOUT(LayoutDescriptorProvider.LOGOUT)
    }
}
