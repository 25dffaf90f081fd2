/*
 * Callback pair for an operation's outcome, with untyped success and error payloads.
 */
package com.tv.runmawi.api

interface OperationCallback {
    fun onSuccess(data: Any)
    fun onError(error: Any)
}
