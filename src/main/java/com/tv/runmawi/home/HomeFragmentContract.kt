package com.tv.runmawi.home

import com.tv.runmawi.base.ViewContract
import com.tv.runmawi.model.Order

/**
 * Contract for the home screen. Videos are also delivered as Order lists; orders load first, then
 * videos.
 */
class HomeFragmentContract {
    interface View : ViewContract.View {
        fun onPresenterInit()

        fun onOrdersReceived(orders: MutableList<Order>?)

        fun onOrdersErrorReceived()

        fun onVideosReceived(videos: MutableList<Order>?)

        fun onVideosErrorReceived()
    }

    interface Presenter : ViewContract.Presenter {
        fun initPresenter()

        fun getOrders(userId: String, forceRefresh: Boolean)
    }
}
