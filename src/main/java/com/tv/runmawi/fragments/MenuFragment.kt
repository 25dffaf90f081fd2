/*
 * Builds a vertical menu from layout descriptors that a MenuPresenter supplies, tracks which item
 * is selected and which has focus, and reports selections to the hosting activity. When the view
 * is created, a presenter is made and asked for the menu. Its list arrives in onMenuCreated, which
 * adds each item's view to the layout, tags the view with its list index, and forces focus onto
 * the current selection. Click and focus listeners use that tag to find their item again.
 * currentSelectedIndex and previousSelectedIndex hold the selection, and focusedIndex follows
 * whichever item holds focus.
 */
package com.tv.runmawi.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.tv.runmawi.R
import com.tv.runmawi.databinding.FragmentMenuBinding
import com.tv.runmawi.menu.LayoutDescriptor
import com.tv.runmawi.menu.MenuContract
import com.tv.runmawi.menu.MenuItem
import com.tv.runmawi.menu.MenuPresenter
import com.tv.runmawi.menu.OnMenuListener

class MenuFragment : BaseFragment<FragmentMenuBinding>(), MenuContract.View {
    private var currentSelectedIndex = 0
    private var focusedIndex = 0
    /**
     * Set by requestMenuFocus and cleared by forceMenuFocus; while it is true, the next focus gain
     * on any item is redirected to the selected item.
     */
    private var isRequestedMenuFocus = false
    private var menuCallback: OnMenuListener? = null
    private var presenter: MenuContract.Presenter? = null
    private var previousSelectedIndex = 0
    private var rootView: View? = null

    private var menuItemDescriptorList: MutableList<LayoutDescriptor> = mutableListOf()
    private var isFirstTime = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null if the activity does not implement OnMenuListener; selections are then not
        // reported to anyone.
        menuCallback = activity as? OnMenuListener
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_menu
    }

    override fun getViewBinging(): FragmentMenuBinding {
        return FragmentMenuBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        loadMenu()
    }

    private fun loadMenu() {
        presenter = MenuPresenter(this)
        presenter?.getMenu()
    }

    /**
     * All indices reset to 0, so the first item starts out selected and focused. The list starts
     * again, so a new view of the menu holds only its own items, tagged from 0.
     */
    override fun onMenuCreated(menuList: MutableList<LayoutDescriptor>) {
        menuItemDescriptorList.clear()
        focusedIndex = 0
        previousSelectedIndex = 0
        currentSelectedIndex = 0
        // Items are added in list order, so the view tags run 0, 1, 2 and match positions in
        // menuItemDescriptorList.
        val it = menuList.iterator()
        while (true) {
            if (!it.hasNext()) {
                break
            }
            addMenuItem(it.next(), binding.principalMenuLayout)
        }
        // The menu needs at least one item, because an empty list makes the index 0 lookup in
        // forceMenuFocus throw.
        forceMenuFocus()
    }

    private fun forceMenuFocus() {
        // The flag is cleared before requestFocus, so the focus change this triggers is handled
        // normally and does not call back into this method.
        isRequestedMenuFocus = false
        setSelectedItem(menuItemDescriptorList[currentSelectedIndex].getMenuItem(context!!))
        menuItemDescriptorList[currentSelectedIndex].getMenuItem(context!!).menuItemView
            .requestFocus()
        // Aligning previous and focused indices with the selection lets the next selectMenuItem
        // unselect the right item.
        previousSelectedIndex = currentSelectedIndex
        focusedIndex = currentSelectedIndex
    }

    /**
     * Checks only the item at focusedIndex, not the whole menu.
     */
    fun hasFocus(): Boolean {
        return menuItemDescriptorList[focusedIndex].getMenuItem(context!!)
            .menuItemView.hasFocus()
    }

    fun requestMenuFocus(needToForce: Boolean? = false) {
        isRequestedMenuFocus = true
        // With the default false, only the flag is set and focus moves at the next focus gain; an
        // explicit null throws here.
        if (needToForce!!) {
            forceMenuFocus()
        }
    }

    private fun addMenuItem(menuItem: LayoutDescriptor, menuLayout: LinearLayout) {
        // The tag is the size before the add on the last line, which is this item's index; for
        // example, the third item gets tag 2.
        menuItem.getMenuItem(context!!).menuItemView.tag = menuItemDescriptorList.size
        menuItem.getMenuItem(context!!).menuItemView
            .setOnClickListener(ItemViewClickedListener())
        menuItem.getMenuItem(context!!).menuItemView
            .setOnFocusChangeListener(OnFocusChangeMenuListener())
        menuLayout.addView(menuItem.getMenuItem(context!!).menuItemView)
        menuItemDescriptorList.add(menuItem)
    }

    private fun onMenuSelected(item: LayoutDescriptor, refresh: Boolean) {
        menuCallback?.onMenuSelected(item, refresh)
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    fun selectMenuItem(selectedIndex: Int) {
        val menuItem = menuItemDescriptorList[selectedIndex].getMenuItem(context!!)
        onMenuSelected(
            menuItemDescriptorList[selectedIndex],
            false
        )
        // The listener is always told, but the selection moves only for items that stay in this
        // activity; a null opensNewActivity throws. Example: previous 0, select 2 marks item 2 and
        // unmarks item 0; selecting 2 again unmarks nothing.
        if (!menuItem.opensNewActivity!!) {
            currentSelectedIndex = selectedIndex
            this.setSelectedItem(menuItem)
            if (currentSelectedIndex != previousSelectedIndex) {
                this.setUnselectedItem(
                    menuItemDescriptorList[previousSelectedIndex].getMenuItem(context!!)
                )
            }
            previousSelectedIndex = currentSelectedIndex
        }
    }

    private fun setSelectedItem(menuItem: MenuItem) {
    }

    private fun setUnselectedItem(menuItem: MenuItem) {
    }

    private inner class ItemViewClickedListener : View.OnClickListener {
        override fun onClick(v: View?) {
            selectMenuItem(v?.tag as Int)
        }
    }

    private inner class OnFocusChangeMenuListener : View.OnFocusChangeListener {
        /**
         * Set on each focus change so the theme helpers below style the item that changed.
         */
        var menuItem: MenuItem? = null
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            menuItem = menuItemDescriptorList[v?.tag as Int].getMenuItem(context!!)
            if (hasFocus) {
                // On focus
                if (isRequestedMenuFocus) {
                    focusedIndex = currentSelectedIndex
                    forceMenuFocus()
                    return
                }
                // Without a pending request, focus stays where it landed and focusedIndex follows
                // it.
                focusedIndex = v?.tag as Int
                setThemeOnFocus(v)
            } else if (v != null) {
                // Lost focus
                setThemeOnUnFocus(v)
            }
        }

        /**
         * The focused item gets full opacity and light text, and an unfocused one drops to 0.8
         * opacity with darker text.
         */
        private fun setThemeOnFocus(v: View) {
            if (menuItem != null) {
                menuItem?.menu_text?.setTextColor(
                    context?.resources?.getColor(R.color.grey_light_2) ?: 0
                )
                // Change alpha
                v.alpha = 1.0f
            }
        }

        private fun setThemeOnUnFocus(v: View) {
            if (menuItem != null) {
                // Change alpha
                v.alpha = 0.8f
                menuItem?.menu_text?.setTextColor(
                    context?.resources?.getColor(R.color.grey_dark_opacity_70) ?: 0
                )
            }
        }
    }
}

/**
 * Factory method that creates a new instance of [MenuFragment].
 */
fun newMenuFragment(): MenuFragment {
    return MenuFragment()
}
