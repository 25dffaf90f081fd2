/*
 * Gives each screen a shared setup: onCreate builds the subclass's view binding and sets its root
 * as the content view, so subclasses may touch binding only after calling super.onCreate.
 */
package com.tv.runmawi.activities

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

@Suppress("ANNOTATION")
abstract class BaseActivity<VB: ViewBinding>: FragmentActivity() {

    abstract fun getLayoutResource(): Int

    abstract fun getViewBinging(): VB

    lateinit var binding: VB

    abstract fun showProgress()

    abstract fun hideProgress()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinging()
        setContentView(binding.root)
    }
}
