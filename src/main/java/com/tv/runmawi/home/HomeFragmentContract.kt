/*
 * Declares the calls between the home view and its presenter: the presenter initializes and
 * fetches orders, and the view gets orders, videos or their errors.
 */
package com.tv.runmawi.home

import com.tv.runmawi.base.ViewContract
import com.tv.runmawi.model.Order

class HomeFragmentContract {
    interface View : ViewContract.View {
        fun onPresenterInit()

        fun onOrdersReceived(orders: List<Order>)

        fun onOrdersErrorReceived()

        fun onVideosReceived(videos: List<Order>)

        fun onVideosErrorReceived()
    }

    interface Presenter : ViewContract.Presenter {
        fun initPresenter()

        fun getOrders(userId: String, forceRefresh: Boolean)
    }
}
