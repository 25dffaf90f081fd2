/*
 * Inflates the menu_item layout and styles it from a descriptor: a fixed height, equal top and
 * bottom margins, the name as text, the unfocused text size and colour, and a transparent
 * background. All of this runs once, from init, during construction.
 */
package com.tv.runmawi.menu

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tv.runmawi.R

class MenuItem(private val context: Context, private val menuItemDescriptor: LayoutDescriptor,
            var opensNewActivity: Boolean? = false, var itemColor: Int?  = R.color.grey_dark_opacity_70, var textSizeFocus: Int? =R.dimen.paragraph,
            var textSizeUnFocus: Int? =R.dimen.paragraph)  {


    /**
     * The view is inflated with no parent, so no layout params come from XML, and createView must
     * set them.
     */
    val menuItemView: View = LayoutInflater.from(context).inflate(R.layout.menu_item, null,false)
    lateinit var menu_text: TextView

    init {
        createView()

    }


    private fun createView() {

        // Layout params and margins take pixels, as getDimension gives them.
        val paramMenuItemHeight =
            context.resources.getDimension(R.dimen.menu_item_height)
        val paramMenuItem = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            paramMenuItemHeight.toInt()
        )

        var paramMenuItemMargin =
            context.resources.getDimension(R.dimen.margin_x_small)
        menu_text = menuItemView.findViewById(R.id.menu_text)


        paramMenuItem.setMargins(0, paramMenuItemMargin.toInt(), 0, paramMenuItemMargin.toInt())
            menuItemView.layoutParams = paramMenuItem
            menu_text.text = menuItemDescriptor.getName()

            // getDimension yields pixels and setTextSize(float) takes sp, so dividing by density
            // converts: a 32px dimension at density 2.0 gives 16. A null size or colour throws at
            // the !!.
            val txtDimension = context.resources.getDimension(textSizeUnFocus!!)/context.resources.displayMetrics.density
            menu_text.setTextSize(txtDimension)
            menu_text.setTextColor(context.resources.getColor(itemColor!!))

            menuItemView.setBackgroundColor(Color.TRANSPARENT)

    }
}
