/*
 * Minimal view and presenter contracts covering progress display and teardown.
 */
package com.tv.runmawi.base

class ViewContract {
    interface View {
        fun showProgress()
        fun hideProgress()
    }

    interface Presenter {
        fun onDestroy()
    }
}
