package com.tv.runmawi.activities

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable becomes the string "null" through the template, not an empty string.
            afterTextChanged.invoke("$editable")
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    })
}

fun EditText.onTextChanged(onTextChanged: (String) -> Unit) {
    addTextChangedListener(object: TextWatcher{
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // This runs before the edit is final and passes the whole current text, not just the
            // changed span.
            onTextChanged.invoke(s.toString())
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    })
}
