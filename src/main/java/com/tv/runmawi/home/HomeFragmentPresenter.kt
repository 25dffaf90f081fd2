/*
 * Loads a user's orders and then the free videos, passing each result or error to the home view.
 * getOrders shows progress and queues the orders call. When that call completes, success or
 * failure, its callback starts getVideos, so the two requests run one after the other. Progress is
 * hidden only in the video callbacks, so the indicator stays up through both requests.
 * initPresenter creates the LayoutDescriptorProvider before telling the view.
 */
package com.tv.runmawi.home

import com.tv.runmawi.api.ApiClient
import com.tv.runmawi.base.ViewPresenter
import com.tv.runmawi.menu.LayoutDescriptorProvider
import com.tv.runmawi.model.OrdersResponse
import com.tv.runmawi.model.VideosResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * After onDestroy the view is null, and every callback is dropped, because each call goes through
 * view?.
 */
class HomeFragmentPresenter(view: HomeFragmentContract.View?) :
    ViewPresenter<HomeFragmentContract.View>(view), HomeFragmentContract.Presenter {

    private var ordersService: Call<OrdersResponse>? = null
    private var videosService: Call<VideosResponse>? = null

    override fun initPresenter() {
        layoutDescriptorProvider = LayoutDescriptorProvider()
        view?.onPresenterInit()
    }

    var layoutDescriptorProvider: LayoutDescriptorProvider? = null

    override fun getOrders(userId: String, forceRefresh: Boolean) {
        view?.showProgress()
        // If buildApi yields null, nothing is queued, no callback runs and the videos are not
        // loaded.
        ordersService = ApiClient.buildApi(ApiClient.API_BASE_URL)?.getOrdersById(userId)
        ordersService?.enqueue(object : Callback<OrdersResponse> {
            override fun onResponse(
                call: Call<OrdersResponse>,
                response: Response<OrdersResponse>
            ) {
                // A successful response whose orders are null is reported as an error.
                if (response.isSuccessful && response.body()?.orders != null) {
                    view?.onOrdersReceived(response.body()!!.orders)
                } else {
                    view?.onOrdersErrorReceived()
                }
                getVideos()
            }

            override fun onFailure(call: Call<OrdersResponse>, t: Throwable) {
                // A network failure goes to the same orders-error callback as a bad response.
                onError()
                getVideos()
            }
        })
    }

    /**
     * Runs only from the orders callbacks.
     */
    private fun getVideos() {
        view?.showProgress()
        videosService = ApiClient.buildApi(ApiClient.API_BASE_URL)?.getFreeVideos()
        videosService?.enqueue(object : Callback<VideosResponse> {
            override fun onResponse(
                call: Call<VideosResponse>,
                response: Response<VideosResponse>
            ) {
                view?.hideProgress()
                if (response.isSuccessful && response.body()?.videos != null) {
                    view?.onVideosReceived(response.body()!!.videos)
                } else {
                    view?.onVideosErrorReceived()
                }
            }

            override fun onFailure(call: Call<VideosResponse>, t: Throwable) {
                view?.hideProgress()
                view?.onVideosErrorReceived()
            }
        })
    }

    private fun onError() {
        view?.onOrdersErrorReceived()
    }
}
