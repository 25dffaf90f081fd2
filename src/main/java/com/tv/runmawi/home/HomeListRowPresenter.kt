/*
 * Extends leanback's ListRowPresenter to indent each row's items by a dimension resource, widen
 * the spacing between items, and restyle row headers. When a row view holder is initialized, it
 * reads the container view holder that RowPresenter.ViewHolder keeps private, through reflection.
 * It then finds the first NonOverlappingLinearLayout among the views that Utils.getAllChildren
 * returns for that container and sets its left padding. It also writes the same pixel value into
 * the holder's private mPaddingLeft field. Binding a row sets the grid's item spacing, and
 * HomeRowHeaderPresenter sets header text and size.
 */
package com.tv.runmawi.home

import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.NonOverlappingLinearLayout
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import androidx.leanback.widget.RowHeaderView
import androidx.leanback.widget.RowPresenter
import com.tv.runmawi.R
import com.tv.runmawi.utils.Utils
import java.lang.reflect.Field

/**
 * Special ListRowPresenter that allows indicating a left padding position
 */
class HomeListRowPresenter(
    focusZoomFactor: Int,
    useFocusDimmer: Boolean,
    startPaddingResId: Int
) : ListRowPresenter(focusZoomFactor, useFocusDimmer) {
    private val startPaddingDimenId: Int

    init {
        startPaddingDimenId = startPaddingResId
        headerPresenter = HomeRowHeaderPresenter()
        // Turns off row shadows.
        this.shadowEnabled = false
    }

    override fun initializeRowViewHolder(holder: RowPresenter.ViewHolder?) {
        super.initializeRowViewHolder(holder)
        val vh = holder as ListRowPresenter.ViewHolder
        // Relies on the private field name inside leanback; if it is absent, getDeclaredField
        // throws NoSuchFieldException.
        val mContainerViewHolder: Field =
            RowPresenter.ViewHolder::class.java.getDeclaredField("mContainerViewHolder")
        mContainerViewHolder.isAccessible = true
        val baseViewHolder =
            mContainerViewHolder[vh] as Presenter.ViewHolder

        // Obtain the NonOverlappingLinearLayout
        var horizontalLinearLayout: View? = null
        val containerLayout = baseViewHolder.view as ViewGroup
        val allChildren: List<View> = with(Utils) { containerLayout.getAllChildren() }
        // Only the first matching layout gets the padding.
        for (v in allChildren) {
            if (v is NonOverlappingLinearLayout) {
                horizontalLinearLayout = v
                break
            }
        }
        // Set the padding
        if (horizontalLinearLayout != null) {
            val padding =
                horizontalLinearLayout.context.resources.getDimensionPixelSize(
                    startPaddingDimenId
                )
            // Only the left padding changes; the other three sides keep their values.
            horizontalLinearLayout.setPadding(
                padding,
                horizontalLinearLayout.paddingTop,
                horizontalLinearLayout.paddingRight,
                horizontalLinearLayout.paddingBottom
            )
        }

        // mPaddingLeft
        val mPaddingLeft: Field = vh.javaClass.getDeclaredField("mPaddingLeft")
        // getDeclaredField on vh.javaClass sees only fields declared in that exact class, not in
        // its superclasses.
        mPaddingLeft.setAccessible(true)
        // Falls back to 100 pixels when no NonOverlappingLinearLayout was found.
        mPaddingLeft[vh] = horizontalLinearLayout?.context?.resources?.getDimensionPixelSize(
            startPaddingDimenId
        ) ?: 100
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        val vh = holder as ListRowPresenter.ViewHolder
        vh.gridView?.horizontalSpacing = Utils.getPixelatedDimension(
            vh.gridView?.context,
            R.dimen.margin_large,
            32
        )
    }

    class HomeRowHeaderPresenter : RowHeaderPresenter() {
        override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
            // Both casts throw if the header view lacks these ids.
            val headerView = viewHolder?.view?.findViewById<RowHeaderView>(R.id.row_header) as RowHeaderView
            val headerDescriptionView = viewHolder?.view?.findViewById<TextView>(
                R.id.row_header_description
            ) as TextView
            val rowItem = item as Row
            val headerItem = rowItem.headerItem
            headerView.text = headerItem?.name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // letterSpacing exists only from API 21 on.
                headerView.letterSpacing = 0.1f
            }
            // The dimension is in pixels, so it is set as pixels.
            headerView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                viewHolder!!.view.context.resources
                    .getDimensionPixelSize(R.dimen.text_normal).toFloat()
            )

            // Rows without a header item keep the description's visibility and the header's
            // gravity as they are.
            if (headerItem != null) {
                headerDescriptionView.visibility = View.GONE
                headerView.gravity = Gravity.TOP
            }
        }
    }
}
