/*
 * Hosts the signed-in screen: a menu fragment on one side and a home fragment built with the
 * stored user id. Menu choices arrive through OnMenuListener, where refresh reloads the home
 * fragment and logout clears the stored id and returns to LoginActivity. onKeyDown moves focus
 * between the two panes on D-pad left and right, using IFocusHandler on the content fragment. Back
 * asks for confirmation before ending the process.
 */
package com.tv.runmawi.activities

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.tv.runmawi.R
import com.tv.runmawi.databinding.ActivityHomeBinding
import com.tv.runmawi.fragments.HomeFragment
import com.tv.runmawi.fragments.MenuFragment
import com.tv.runmawi.fragments.newHomeFragment
import com.tv.runmawi.fragments.newMenuFragment
import com.tv.runmawi.home.IFocusHandler
import com.tv.runmawi.menu.LayoutDescriptor
import com.tv.runmawi.menu.LogoutLayoutDescriptor
import com.tv.runmawi.menu.OnMenuListener
import com.tv.runmawi.menu.RefreshLayoutDescriptor
import com.tv.runmawi.utils.PopupDialog
import com.tv.runmawi.utils.PreferenceCache
import kotlin.system.exitProcess

class MainActivity : BaseActivity<ActivityHomeBinding>(), OnMenuListener{
    private lateinit var userId: String
    /**
     * Records which pane focus was last sent to; set by focusMovedToMenu and focusMovedToContent.
     */
    private var lastFocusWasOnMenu: Boolean = false
    private var menuFragment: MenuFragment? = null
    private var contentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty string when no id is stored.
        userId = PreferenceCache.getInstance(applicationContext).getString(PreferenceCache.USER_ID) ?: ""
        initMenuView()
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        initHomeView()
    }

    override fun showProgress() {
        binding.homeProgressBar?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.homeProgressBar?.visibility = View.GONE
    }

    private fun setContent(content: Fragment, holder: Int) {
        // commitAllowingStateLoss lets the swap run even after state is saved, at the cost that it
        // may be lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(holder,content).commitAllowingStateLoss()
    }

    private fun initMenuView() {
        binding.fragmentMenu?.visibility = View.VISIBLE
        menuFragment = newMenuFragment()
        setContent(menuFragment!!,R.id.fragmentMenu)
    }

    private fun initHomeView() {
        contentFragment = newHomeFragment(userId)
        setContent(contentFragment!!, R.id.fragmentHolder)
    }

    override fun getViewBinging(): ActivityHomeBinding = ActivityHomeBinding.inflate(layoutInflater)

    override fun getLayoutResource(): Int = R.layout.activity_home

    override fun onMenuFocused() {
    }

    override fun onMenuSelected(item: LayoutDescriptor, refresh: Boolean) {
        // Descriptors of any other type are ignored here.
        if (item is RefreshLayoutDescriptor) reload() else if (item is LogoutLayoutDescriptor) logout()
    }

    private fun reload() {
        contentFragment?.apply {
            // Only an attached HomeFragment is reloaded; any other content fragment is left as is.
            if(this is HomeFragment && this.isAdded) this.reload()
        }
    }

    private fun logout() {
        // An empty id is what Splash treats as signed out, so the next start opens the login
        // screen.
        PreferenceCache.getInstance(applicationContext).putString(PreferenceCache.USER_ID,"")
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        if(!isDestroyed) {
            Glide.with(applicationContext).pauseRequests()
        }
        super.onDestroy()
    }

    private fun focusMovedToMenu(forceFocus: Boolean) {
        lastFocusWasOnMenu = true
        onMenuFocused()
        menuFragment?.requestMenuFocus(forceFocus)
    }

    private fun focusMovedToContent() {
        lastFocusWasOnMenu = false
        (contentFragment as? IFocusHandler)?.requestFocus()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Left moves to the menu only when the menu is not focused and the content reports its
        // first item selected; otherwise the key falls through to super.
        if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT && menuFragment?.hasFocus()!=true) {
            (contentFragment as? IFocusHandler)?.apply {
                // The apply block returns true from onKeyDown after the focus move, consuming the
                // key.
                if(this.isFirstItemSelected()) focusMovedToMenu(true).apply { return true }
            }
        } else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && menuFragment?.hasFocus()==true) {
            // Right from the menu hands focus to the content and consumes the key.
            focusMovedToContent().apply { return true }
        }
        else if( keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if(menuFragment?.hasFocus()!=true) {
                if(contentFragment is HomeFragment) {
                    if ((contentFragment as HomeFragment).isFirstRowSelected()) {
                        // Consuming up on the first row stops focus from leaving the content's top
                        // edge.
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        PopupDialog(
            this,
            "Close Application",
            "Do you really want to close the application ?",
            "OK",
            "Cancel"
        ).apply {
            setOnClickListenerOkButton {
                // exitProcess ends the whole process instead of just finishing the activity;
                // Cancel only closes the dialog.
                exitProcess(0)
            }
            show()
        }
    }
}
