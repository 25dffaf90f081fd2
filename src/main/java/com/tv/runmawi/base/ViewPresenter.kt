/*
 * Base presenter holding a nullable view that onDestroy clears, so code that runs after teardown
 * must check view for null.
 */
package com.tv.runmawi.base

import android.content.DialogInterface

abstract class ViewPresenter<T : ViewContract.View>(var view: T?) : ViewContract.Presenter {
    override fun onDestroy() {
        view = null
    }

    protected fun showError(
        anything: Any?,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        finishActivity: Boolean = false,
        topEndIconResId: Int = -1
    ) {
    }

}
