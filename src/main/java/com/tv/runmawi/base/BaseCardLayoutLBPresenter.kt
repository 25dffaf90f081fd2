/*
 * Leanback presenter that shows Order items as fixed-size image cards. onCreateViewHolder wraps
 * base_layout_item in a CardView whose setSelected override redraws the selection overlay.
 * onBindViewHolder sizes the card and image from getCardWidth and getCardHeight, which subclasses
 * may override, and loads the thumbnail with Glide or falls back to defaultCardImage.
 * onUnbindViewHolder removes the image. defaultCardImage is assigned only in onCreateViewHolder,
 * so binding depends on at least one holder having been created first.
 */
package com.tv.runmawi.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tv.runmawi.R
import com.tv.runmawi.model.Order

abstract class BaseCardLayoutLBPresenter : Presenter() {

    /**
     * Reloaded on every onCreateViewHolder call, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultCardImage: Drawable

    fun updateCardBackgroundColor(view: CardView, selected: Boolean) {
        val mainImage: ImageView = view.findViewById(R.id.mainImage)
        // Update image drawable to match card background color.
        val resId =
            if (selected) R.drawable.bg_basic_card_selected else R.drawable.bg_basic_card_unselected
        // From API 23 the selection state is drawn as a foreground drawable over the image. Older
        // versions fall back to a white or transparent background colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mainImage.foreground = view.resources.getDrawable(resId, null)
        } else {
            if (selected) {
                mainImage.setBackgroundColor(view.resources.getColor(R.color.white))
            } else {
                mainImage.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }



    class BasicCardViewHolder(view: View) : Presenter.ViewHolder(view) {
        var item: Order? = null
        var mainImage: ImageView = view.findViewById(R.id.mainImage)

    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        defaultCardImage = parent.resources.getDrawable(R.drawable.bg_option_card)
        // Overriding setSelected makes every selection change redraw the overlay before the
        // framework records the new state.
        val cardView: CardView = object : CardView(ContextThemeWrapper(parent.context, R.style.BasicCardTheme)) {
            override fun setSelected(selected: Boolean) {
                updateCardBackgroundColor(this, selected)
                super.setSelected(selected)
            }
        }

        LayoutInflater.from(parent.context).inflate(R.layout.base_layout_item, cardView, true)
        cardView.setBackgroundColor(cardView.context.resources.getColor(R.color.transparent))
        // Child views get the first chance at focus, and the card takes focus only if none of them
        // accepts it.
        cardView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        // Cards start in the unselected state.
        updateCardBackgroundColor(cardView, false)
        return BasicCardViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // These casts throw ClassCastException if the row holds anything other than an Order or
        // the holder came from another presenter.
        val vh = viewHolder as BasicCardViewHolder
        val cardView = vh.view as CardView
        val order: Order = item as Order
        vh.item = order
        val layoutParams: ViewGroup.LayoutParams = vh.mainImage.layoutParams
        // The same width and height go to both the image and the card, so the image fills the card
        // exactly.
        layoutParams.width = getCardWidth(cardView.context)
        layoutParams.height = getCardHeight(cardView.context)
        vh.mainImage.setLayoutParams(layoutParams)
        cardView.setLayoutParams(
            FrameLayout.LayoutParams(
                getCardWidth(cardView.context),
                getCardHeight(cardView.context)
            )
        )
        cardView.setFocusable(true)
        // Both a null and an empty thumbnail take the default-image branch.
        if (!order.thumbnail.isNullOrEmpty()) {
            val options: RequestOptions = RequestOptions()
                .error(R.drawable.bg_option_card)
            Glide.with(viewHolder.view.context)
                .load(order.thumbnail)
                .apply(options)
                .into(vh.mainImage)
        } else {
            // A load still pending for the card's previous order would replace the default image.
            Glide.with(viewHolder.view.context).clear(vh.mainImage)
            vh.mainImage.setImageDrawable(defaultCardImage)
        }

    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val vh = viewHolder as BasicCardViewHolder
        // Recycled holders drop their drawable so no stale image shows before the next bind.
        vh.mainImage.setImageDrawable(null)
    }

    /**
     * Subclasses override this and getCardWidth to resize cards. Both values are read on every
     * bind.
     */
    protected open fun getCardHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.card_default_height)
    }

    protected open fun getCardWidth(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.card_default_width)
    }
}
