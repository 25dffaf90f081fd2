/*
 * Base fragment that gets its view binding from subclasses and forwards progress calls to the host
 * activity. onCreateView assigns binding through getViewBinging and returns its root.
 * onViewCreated then calls the init(Bundle?) hook, so binding is already set there.
 */
package com.tv.runmawi.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tv.runmawi.activities.BaseActivity

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Throws if the fragment has no container. The inflater and container play no part in
        // building the binding.
        init(inflater, container!!)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(savedInstanceState)
    }

    private fun init(inflater: LayoutInflater, container: ViewGroup) {
        binding = getViewBinging()
    }

    open fun init(savedInstanceState:Bundle?) {}
    abstract fun getLayoutResource(): Int
    abstract fun getViewBinging():VB

    /**
     * Hosts that are not a BaseActivity ignore this call.
     */
    open fun showProgress() {
        (activity as? BaseActivity<*>)?.showProgress()
    }

    open fun hideProgress() {
        (activity as? BaseActivity<*>)?.hideProgress()
    }

}
