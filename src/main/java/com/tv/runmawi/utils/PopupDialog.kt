/*
 * Shows a dialog with a title, an optional subtitle and one or two buttons filled from the
 * constructor strings. Views are found and buttons wired in onCreate, which the Dialog base runs
 * on first show, so the lateinit view fields are usable only from then on. Listeners given to the
 * setters replace the built-in onClick, which dismisses on any click, only if they are set before
 * onCreate.
 */
package com.tv.runmawi.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.tv.runmawi.R

/**
 * Request dialog with a title, an optional subtitle, an OK button and an optional cancel button
 */
class PopupDialog(context: Context, val titleText: String?, val subTitleText: String?, val okText: String?, val cancelText: String?) : Dialog(context), View.OnClickListener {

    /**
     * When set before onCreate these become the button's click handler, so dismissing the dialog
     * is then up to them.
     */
    private var clickOkListener: View.OnClickListener? = null
    private var clickCancelListener: View.OnClickListener? = null


    private lateinit var textTitle: TextView
    private lateinit var textSubtitle: TextView
    private lateinit var btnOk: Button
    private lateinit var btnKO: Button


    /**
     * Override functions
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_request)
        // A transparent window background means only the layout itself is drawn.
        window?.setBackgroundDrawable(context?.resources?.getDrawable(R.color.transparent))


        //Init view
        textTitle = findViewById<TextView>(R.id.textTitle)
        textSubtitle = findViewById<TextView>(R.id.textSubtitle)
        btnOk = findViewById<Button>(R.id.btnOk)
        btnKO = findViewById<Button>(R.id.btnKO)

        initOKButton()
        initKOButton()

        textTitle.text = titleText

        // A null subtitle skips this block and keeps the layout's own visibility, while an empty
        // one hides the view.
        subTitleText?.let {
            if (subTitleText.isNullOrEmpty()) {
                textSubtitle.visibility = View.GONE
            } else {
                textSubtitle.visibility = View.VISIBLE
                textSubtitle.text = subTitleText
            }
        }
    }

    /**
     * This runs after super.show, by which point onCreate has set btnOk.
     */
    override fun show() {
        super.show()
        btnOk.requestFocus()
    }

    private fun initOKButton() {
        btnOk.text = okText
        btnOk.setOnClickListener(this)

        // Focused text is grey_black and unfocused text is grey_light_2; the cancel button uses
        // the same scheme.
        btnOk.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                btnOk.setTextColor(context.resources.getColor(R.color.grey_black))
            } else {
                btnOk.setTextColor(context.resources.getColor(R.color.grey_light_2))
            }
        }

        clickOkListener?.let {
            btnOk.setOnClickListener(clickOkListener)
        }
    }

    private fun initKOButton() {
        // Null or empty cancel text hides the button and attaches no handlers to it.
        if (cancelText.isNullOrEmpty()) {
            btnKO.visibility = View.GONE
        } else {
            btnKO.visibility = View.VISIBLE
            btnKO.text = cancelText

            btnKO.setOnClickListener(this)

            btnKO.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    btnKO.setTextColor(context.resources.getColor(R.color.grey_black))
                } else {
                    btnKO.setTextColor(context.resources.getColor(R.color.grey_light_2))
                }
            }

            clickCancelListener?.let {
                btnKO.setOnClickListener(clickCancelListener)
            }
        }
    }

    /**
     * Set Click Listener
     */

    fun setOnClickListenerOkButton(clickListener: View.OnClickListener) {
        this.clickOkListener = clickListener
    }

    fun setOnClickListenerCancelButton(clickListener: View.OnClickListener) {
        this.clickCancelListener = clickListener
    }

    /**
     * Every click that reaches here ends in dismiss, whichever button it came from.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnOk -> {
                if (clickOkListener == null) {
                    dismiss()
                }
            }


        }
        dismiss()
    }


}
