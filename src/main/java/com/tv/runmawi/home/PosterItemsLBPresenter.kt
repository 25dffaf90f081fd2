/*
 * Supplies poster-sized card width and height to the shared card presenter base, reading both from
 * dimension resources as whole pixels.
 */
package com.tv.runmawi.home

import android.content.Context

import com.tv.runmawi.R
import com.tv.runmawi.base.BaseCardLayoutLBPresenter

class PosterItemsLBPresenter: BaseCardLayoutLBPresenter(){
    override fun getCardWidth(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.card_poster_width)
    }

    override fun getCardHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.card_poster_height)
    }

}
