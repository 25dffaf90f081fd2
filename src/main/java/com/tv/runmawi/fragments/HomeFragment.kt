/*
 * Shows a leanback home screen of movie rows for one user and opens a detail dialog that can start
 * playback. onViewCreated builds an empty row adapter and then starts the presenter;
 * onPresenterInit, part of the view contract, clears the rows and asks for orders, and results
 * come back through onOrdersReceived, onVideosReceived or the error callbacks. Selection events
 * record the current row and item index and tell the host activity, if it implements
 * OnContentItemFocusedListener, which item position has focus. A click stores the chosen Order so
 * the dialog's play button can hand its direct_url to the player activity.
 */
package com.tv.runmawi.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

import com.tv.runmawi.R
import com.tv.runmawi.activities.BaseActivity
import com.tv.runmawi.activities.MainActivity
import com.tv.runmawi.home.HomeFragmentContract
import com.tv.runmawi.home.HomeFragmentPresenter
import com.tv.runmawi.home.HomeListRowPresenter
import com.tv.runmawi.home.IFocusHandler
import com.tv.runmawi.home.OnContentItemFocusedListener
import com.tv.runmawi.home.PosterItemsLBPresenter
import com.tv.runmawi.model.Order
import com.tv.runmawi.player.CustomPlayerView
import com.tv.runmawi.utils.MovieDetailDialog
import com.tv.runmawi.utils.PopupDialog
import com.tv.runmawi.utils.Utils

class HomeFragment : RowsSupportFragment(), HomeFragmentContract.View, IFocusHandler {

    private var userId: String = ""

    private lateinit var rowsAdapter: ArrayObjectAdapter

    private var selectedRow: Row? = null

    /**
     * Holds the view holder of the most recently selected item, written by the selection listener.
     */
    private var currentItemViewHodel: Presenter.ViewHolder? = null

    /**
     * Position of the selected item inside its row; stays 0 until a selection arrives, and
     * isFirstItemSelected reads it.
     */
    private var currentItemIndexInRow: Int = 0

    private var presenter: HomeFragmentContract.Presenter? = null

    /**
     * Written on each click and read later by the dialog's play lambda, so a newer click changes
     * which URL play uses.
     */
    private var clickedMovie: Order? = null

    private var contentItemFocusedListener: OnContentItemFocusedListener? = null

    private var refreshContent: Boolean = true

    /**
     * Keeps the list from the latest onOrdersReceived.
     */
    private var orders: List<Order>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when the fragment has no arguments, which is why newHomeFragment
        // sets them; a missing key yields an empty id.
        userId  = requireArguments().getString(USER_ID).orEmpty()
        presenter = HomeFragmentPresenter(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast leaves the listener null for an activity that does not implement it, so
        // every focus callback below is skipped.
        contentItemFocusedListener = activity as? OnContentItemFocusedListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initPresenter, because loadContent clears the lateinit rowsAdapter and
        // would throw if it were not yet assigned.
        initView()
        presenter?.initPresenter()
    }

    override fun onPresenterInit() {
        loadContent(userId = userId, forceRefresh = true)
    }

    /**
     * Takes the same path as the first load, so the current rows are cleared before the new
     * request.
     */
    fun reload() {
        loadContent(userId = userId, forceRefresh = true)
    }

    private fun initView(){
        val listRowPresenter = HomeListRowPresenter(FocusHighlight.ZOOM_FACTOR_XSMALL, false, R.dimen.lb_browse_padding_start_home)

        val selector = ClassPresenterSelector()
        selector.addClassPresenter(ListRow::class.java, listRowPresenter)

        rowsAdapter = ArrayObjectAdapter(selector)
        adapter = rowsAdapter

        onItemViewClickedListener = OnItemViewClickedListener{ viewHolder, _, _, _ ->
            currentItemViewHodel = viewHolder
        }
        onItemViewSelectedListener = ItemViewSelectedListener()
        onItemViewClickedListener = ItemViewClickedListener()

        // With zero item offsets each row aligns by its top edge, and the window offset places
        // that edge layout_top_padding from the top; WINDOW_ALIGN_BOTH_EDGE stops the first and
        // last rows from scrolling past the grid edges.
        verticalGridView?.itemAlignmentOffset = 0
        verticalGridView?.itemAlignmentOffsetPercent = 0f
        verticalGridView?.windowAlignmentOffset = Utils.getPixelatedDimension(activity as Context, R.dimen.layout_top_padding, 24)
        verticalGridView?.windowAlignmentOffsetPercent = 0f
        verticalGridView?.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
    }

    private fun loadContent(userId: String, forceRefresh: Boolean){
        // Clearing first drops stale rows; the rows for the new response are added when the
        // callbacks run.
        rowsAdapter.clear()

        presenter?.getOrders(userId, forceRefresh)
    }

    override fun onOrdersReceived(orders: List<Order>) {
        this.orders = orders
        populateOrders(orders, isReloaded = false)

        // After the purchased row is inserted at index 0, selecting position 0 and requesting
        // focus puts the cursor on that row.
        setSelectedPosition(0)

        requestFocus()
    }

    override fun onVideosReceived(orders: List<Order>) {
        populateVideos(orders)
    }

    override fun onOrdersErrorReceived() {
        // A dialog needs a live window, so it is shown only while the activity exists and is
        // neither finishing nor destroyed.
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
            PopupDialog(requireContext(), "Error", "Error loading data from server." , "OK", null).show()
        }
    }

    override fun onVideosErrorReceived() {
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
            PopupDialog(requireContext(), "Error", "Error loading free movies.", "OK", null).show()
        }
    }

    override fun hasFocus(): Boolean {
        TODO("Not yet implemented")
    }

    override fun requestFocus() {
        verticalGridView?.isFocusable = true
        // Each call installs a new listener in place of the previous one, so repeated calls do not
        // stack callbacks.
        verticalGridView?.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                contentItemFocusedListener?.onFirstItemFocused()
            }
        }

        // FOCUS_BEFORE_DESCENDANTS lets the grid take focus itself before any child does, which
        // triggers the listener above.
        verticalGridView?.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        verticalGridView?.requestFocus()
    }

    fun isFirstRowSelected(): Boolean {
        // When the grid is null, null == 0 is false, so no row counts as first.
        return verticalGridView?.selectedPosition == 0

    }

    override fun isFirstItemSelected(): Boolean {
        return currentItemIndexInRow == 0
    }

    fun isLastRowSelected(): Boolean {
        return true
    }

    private fun populateOrders(orders: List<Order>, isReloaded: Boolean){
        var listRowAdapter: ArrayObjectAdapter
        val listRowPresenter = when(isReloaded){
            true -> PosterItemsLBPresenter()
            else -> PosterItemsLBPresenter()
        }
        listRowAdapter = ArrayObjectAdapter(listRowPresenter)
        // Inserting at 0 into the fresh adapter keeps the orders in list order.
        listRowAdapter.addAll(0, orders)
        val header = HeaderItem(1, "Purchased Movies")

        // Index 0 puts the purchased row above any free row already added, whichever response
        // arrived first.
        rowsAdapter.add(0, ListRow(header, listRowAdapter))
    }

    private fun populateVideos(orders: List<Order>){
        var rowAdapter: ArrayObjectAdapter
        val listRowPresenter = PosterItemsLBPresenter()
        rowAdapter = ArrayObjectAdapter(listRowPresenter)
        // Inserting at 0 into the new adapter keeps the free movies in list order.
        rowAdapter.addAll(0, orders)
        val header = HeaderItem(2, "Free Movies")

        // The free movies row goes right below the purchased movies row, or first when there is none
        rowsAdapter.add(ListRow(header, rowAdapter))
    }

    override fun onDestroy() {
        // Lets the presenter release its work before the fragment finishes destroying.
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun showProgress() {
        (activity as? BaseActivity<*>)?.showProgress()
    }

    override fun hideProgress() {
        (activity as? BaseActivity<*>)?.hideProgress()
    }

    private fun showMovieDetailsPopup(){
        if(activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
            val dialog = MovieDetailDialog(requireContext(),
                    clickedMovie?.title,
                    clickedMovie?.genre,
                    clickedMovie?.release_year,
                    clickedMovie?.length,
                    clickedMovie?.description,
                    "Play Movie", "Cancel")

            dialog.setOnClickListenerOkButton {
                dialog.dismiss()

                // The "URL" extra carries direct_url, which is null when the order has none.
                startActivity(Intent((activity as MainActivity), CustomPlayerView::class.java).putExtra("URL", clickedMovie?.direct_url))
            }
            dialog.show()

        }
    }

    private inner class ItemViewClickedListener : OnItemViewClickedListener {
        override fun onItemClicked(
                itemViewHolder: Presenter.ViewHolder?,
                item: Any?,
                rowViewHolder: RowPresenter.ViewHolder?,
                row: Row?
        ) {
            // The safe cast leaves clickedMovie null for items that are not Orders, so no dialog
            // opens for them.
            clickedMovie = item as? Order
            if(clickedMovie != null) {
                showMovieDetailsPopup()
            }
        }
    }

    private inner class ItemViewSelectedListener : OnItemViewSelectedListener {
        override fun onItemSelected(
                itemViewHolder: Presenter.ViewHolder?,
                item: Any?,
                rowViewHolder: RowPresenter.ViewHolder?,
                row: Row?
        ) {
            selectedRow = row
            // Null when the row is not a ListRow or its adapter is not an ArrayObjectAdapter;
            // indexOf gives -1 for an item the adapter does not hold.
            val itemPositionInRow: Int? = ((row as? ListRow)?.adapter as? ArrayObjectAdapter)?.indexOf(item)
            currentItemViewHodel = itemViewHolder
            if(itemPositionInRow != null) {
                currentItemIndexInRow = itemPositionInRow
                // Example: index 0 or 1 reports onFirstItemFocused, index 2 reports
                // onSecondItemFocused, and index 5 or -1 falls to the else branch, which also
                // reports onSecondItemFocused.
                when {
                    isFirstElement(itemPositionInRow) -> contentItemFocusedListener?.onFirstItemFocused()
                    isSecondElement(itemPositionInRow) -> contentItemFocusedListener?.onSecondItemFocused()
                    else -> contentItemFocusedListener?.onSecondItemFocused()
                }
            }


        }

        private fun isFirstElement(index: Int): Boolean {
            return index == 0 || index == 1
        }

        private fun isSecondElement(index: Int): Boolean {
            return index == 2
        }
    }
}

const val USER_ID = "USER_ID"

/**
 * Builds the fragment with the user id in its arguments, where onCreate reads it back under
 * USER_ID.
 */
fun newHomeFragment(id: String): HomeFragment {
    return HomeFragment().apply {
        val bundle = Bundle()
        bundle.putString(USER_ID, id)
        arguments = bundle
    }
}
