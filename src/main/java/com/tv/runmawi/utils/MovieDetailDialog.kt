/*
 * Modal dialog showing a title, an optional subtitle, release, genre and duration, plus an OK
 * button and an optional cancel button. onCreate inflates the layout, wires the buttons, then
 * fills or hides each field from the constructor values. Custom click listeners must be set before
 * the dialog is first created, because the init methods read them only once; without one, a button
 * click dismisses the dialog through onClick.
 */
package com.tv.runmawi.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.tv.runmawi.R

class MovieDetailDialog(context: Context, val titleText: String?, val genreText: String? = null, val releaseText: String? = null, val timeText: String? = null, val subTitleText: String? = null, val okText: String?, val cancelText: String?) : Dialog(context), View.OnClickListener {

    private lateinit var textTitle: TextView
    private lateinit var textSubtitle: TextView
    private lateinit var txtRelease: TextView
    private lateinit var txtGenre: TextView
    private lateinit var txtTime: TextView
    private lateinit var btnOk: Button
    private lateinit var btnKO: Button
    private lateinit var releaseContainer: LinearLayout
    private lateinit var genreContainer: LinearLayout
    private lateinit var timeContainer: LinearLayout

    /**
     * Null by default; when set before onCreate, it replaces this dialog as the OK button's click
     * handler.
     */
    private var clickOkListener: View.OnClickListener? = null
    private var clickCancelListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_movie_detail)
        window?.setBackgroundDrawable(context?.resources?.getDrawable(R.color.transparent))
        textTitle = findViewById(R.id.textTitle)
        textSubtitle = findViewById(R.id.textSubtitle)
        txtRelease = findViewById(R.id.txtRelease)
        txtGenre = findViewById(R.id.txtGenre)
        txtTime = findViewById(R.id.txtTime)
        releaseContainer = findViewById(R.id.releaseContainer)
        genreContainer = findViewById(R.id.genreContainer)
        timeContainer = findViewById(R.id.timeContainer)

        btnOk = findViewById(R.id.btnOk)
        btnKO = findViewById(R.id.btnKO)
        initOKButton()
        initKOButton()
        textTitle.text = titleText
        // A null subtitle leaves the view as the layout defines it; an empty one hides it.
        if (subTitleText != null) {
            if (subTitleText.isEmpty())
                textSubtitle.visibility = View.GONE
            else {
                textSubtitle.visibility = View.VISIBLE
                textSubtitle.text = subTitleText
            }
        }

        // Containers are only ever made visible here, so a missing value keeps whatever visibility
        // the layout gives them.
        if (!releaseText.isNullOrEmpty()) {
            releaseContainer.visibility = View.VISIBLE
            txtRelease.text = releaseText.toString()
        }

        if (!genreText.isNullOrEmpty()) {
            genreContainer.visibility = View.VISIBLE
            txtGenre.text = genreText.toString()
        }

        if (!timeText.isNullOrEmpty()) {
            timeContainer.visibility = View.VISIBLE
            txtTime.text = timeText.toString()
        }

    }

    override fun show() {
        super.show()
        // Puts focus on OK after showing, so key navigation starts there and its focus listener
        // darkens its text.
        btnOk.requestFocus()
    }

    private fun initOKButton() {
        btnOk.text = okText

        btnOk.setOnClickListener(this)
        // Text turns grey_black while focused and grey_light_2 otherwise, marking the selected
        // button.
        btnOk.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                btnOk.setTextColor(context.resources.getColor(R.color.grey_black))
            else
                btnOk.setTextColor(context.resources.getColor(R.color.grey_light_2))
        }
        // Set after the line above, so a custom listener overrides this dialog's own onClick.
        if (clickOkListener != null)
            btnOk.setOnClickListener(clickOkListener)
    }

    private fun initKOButton() {
        // Null or empty cancel text hides the button entirely, leaving only OK.
        if (cancelText.isNullOrEmpty())
            btnKO.visibility = View.GONE
        else {
            btnKO.visibility = View.VISIBLE
            btnKO.text = cancelText
            btnKO.setOnClickListener(this)
            btnKO.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus)
                    btnKO.setTextColor(context.resources.getColor(R.color.grey_black))
                else
                    btnKO.setTextColor(context.resources.getColor(R.color.grey_light_2))
            }
            if (clickCancelListener != null)
                btnKO.setOnClickListener(clickCancelListener)
        }
    }

    fun setOnClickListenerOkButton(clickListener: View.OnClickListener) {
        clickOkListener = clickListener
    }

    fun setOnClickListenerCancelButton(clickListener: View.OnClickListener) {
        clickCancelListener = clickListener
    }

    /**
     * Reached only for buttons still using this dialog as their listener; either way the dialog is
     * dismissed.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnOk -> if (clickOkListener == null) dismiss()
        }
        dismiss()
    }
}
