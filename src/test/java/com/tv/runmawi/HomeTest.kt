/*
 * Drives MainActivity on a TV-sized landscape screen against ApiStub and checks the home rows, the
 * side menu, D-pad focus, the details dialog, playback and the close dialog. Each test calls open,
 * which stores a user id, starts the stub on a data file and waits until loading ends with the
 * expected number of rows. The helpers then look up HomeFragment and MenuFragment by their
 * container ids. ApiStub reads its data file on every request, so tests that need other data copy
 * the file under target/ and change the copy.
 */
package com.tv.runmawi

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ListRow
import com.google.android.exoplayer2.Player
import androidx.leanback.widget.ListRowPresenter
import com.tv.runmawi.activities.LoginActivity
import com.tv.runmawi.activities.MainActivity
import com.tv.runmawi.base.BaseCardLayoutLBPresenter
import com.tv.runmawi.fragments.HomeFragment
import com.tv.runmawi.fragments.MenuFragment
import com.tv.runmawi.model.Order
import com.tv.runmawi.player.CustomPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The class qualifiers give a 960x540 dp landscape TV screen. Tests that add +xhdpi keep these and
 * set two pixels per dp, so a size set as a raw number instead of from a dimension resource would
 * fail the pixel checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class HomeTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * rows is the number of rows the home adapter must hold once loading ends: 2 when purchased
     * and free movies both load, and 1 or 0 when requests fail.
     */
    private fun open(userId: String, data: File = File("stubs/api-data.json"), rows: Int = 2): MainActivity {
        storeUserId(userId)
        stub = startStub(data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val main = controller.get()
        // Checked after start and before resume: loading must already show the bar before the
        // screen becomes visible.
        assertEquals(View.VISIBLE, main.binding.homeProgressBar.visibility)
        controller.postCreate(null).resume().visible()
        // Waits for both the hidden bar and the row count, since either may come first; runUntil
        // throws if they don't settle within ten seconds.
        runUntil { main.binding.homeProgressBar.visibility == View.GONE && home(main).adapter.size() == rows }
        return main
    }

    /**
     * Looked up on each call instead of kept, so after a detach and attach each call sees the
     * fragment and its current binding.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fragmentHolder) as HomeFragment

    private fun menu(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fragmentMenu) as MenuFragment

    private fun row(main: MainActivity, index: Int) = home(main).adapter[index] as ListRow

    private fun titles(row: ListRow) = (0 until row.adapter.size()).map { (row.adapter[it] as Order).title }

    /**
     * A row or card that the grid hasn't laid out yet has no view holder, and the cast here then
     * fails.
     */
    private fun card(main: MainActivity, row: Int, index: Int): BaseCardLayoutLBPresenter.BasicCardViewHolder {
        val rowHolder = home(main).getRowViewHolder(row) as ListRowPresenter.ViewHolder
        return rowHolder.getItemViewHolder(index) as BaseCardLayoutLBPresenter.BasicCardViewHolder
    }

    /**
     * Sends only the key-down; the result tells whether some view handled the key.
     */
    private fun key(main: MainActivity, code: Int) = main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))

    /**
     * Reads every dialog shown so far, in order, by its subtitle field, where the app's error
     * dialogs put their message.
     */
    private fun shownSubtitles() = ShadowDialog.getShownDialogs().map { it.text(R.id.textSubtitle) }

    @Test
    @Config(qualifiers = "+xhdpi")
    fun rowsShowPurchasedThenFreeMoviesAsPosterCards() {
        val main = open("1")
        assertEquals("Purchased Movies", row(main, 0).headerItem.name)
        val header = (home(main).getRowViewHolder(0) as ListRowPresenter.ViewHolder).headerViewHolder.view
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.text_normal).toFloat(), header.findViewById<TextView>(R.id.row_header).textSize)
        // Purchased titles come in the data file's movie order, because ApiStub filters the movie
        // list by the user's order ids instead of walking the ids.
        assertEquals(listOf("Khawvel Tawpna", "Thlan Lungphun", "Ni Thar"), titles(row(main, 0)))
        assertEquals("Free Movies", row(main, 1).headerItem.name)
        assertEquals(listOf("Hmangaihna", "Lui Kam"), titles(row(main, 1)))

        // The third purchased card is expected to show the option-card drawable at once, while the
        // first card waits for its poster to download.
        val noPoster = card(main, 0, 2).mainImage.drawable
        assertEquals(R.drawable.bg_option_card, shadowOf(noPoster).createdFromResId)
        runUntil { card(main, 0, 0).mainImage.drawable != null }
        assertNotEquals(R.drawable.bg_option_card, shadowOf(card(main, 0, 0).mainImage.drawable).createdFromResId)
    }

    @Test
    fun posterThatFailsToLoadFallsBackToOptionCard() {
        // The copy sits in a folder with no posters/ beside it. ApiStub looks for posters next to
        // its data file, so every poster request gets a 404.
        val data = File("target/no-posters/api-data.json")
        data.parentFile.mkdirs()
        File("stubs/api-data.json").copyTo(data, overwrite = true)
        val main = open("1", data)
        runUntil { card(main, 0, 0).mainImage.drawable != null }
        assertEquals(R.drawable.bg_option_card, shadowOf(card(main, 0, 0).mainImage.drawable).createdFromResId)
    }

    @Test
    fun freeMoviesShowWhenOrdersFail() {
        // orders.php answers 404 when no user in the data has the id. With id 999 only the free
        // row loads and one error dialog shows.
        val main = open("999", rows = 1)
        assertEquals(listOf("Error loading data from server."), shownSubtitles())
        assertEquals("Free Movies", row(main, 0).headerItem.name)
        assertEquals(2, row(main, 0).adapter.size())
    }

    @Test
    fun failingFreeMoviesShowTheirError() {
        // The file doesn't exist, so ApiStub's reads throw and every API call is answered with a
        // 500; neither row loads.
        val main = open("1", File("target/no-such-data.json"), rows = 0)
        // The second error dialog may come after open returns, hence the wait for two.
        runUntil { shownSubtitles().size == 2 }
        assertEquals(listOf("Error loading data from server.", "Error loading free movies."), shownSubtitles())
        assertEquals(0, home(main).adapter.size())
    }

    @Test
    @Config(qualifiers = "+xhdpi")
    fun menuRefreshReloadsRowsAndLogoutSignsOut() {
        // Copied so that the edit below leaves stubs/api-data.json unchanged for the other tests.
        val data = File("target/refresh-data.json")
        File("stubs/api-data.json").copyTo(data, overwrite = true)
        val main = open("2", data)
        // A new view of the menu after the old one is destroyed, as in a fragment's detach and attach.
        main.supportFragmentManager.beginTransaction().detach(menu(main)).commitNow()
        main.supportFragmentManager.beginTransaction().attach(menu(main)).commitNow()
        // After the reattach, focus is expected to be on the menu's new view.
        assertTrue(menu(main).hasFocus())
        val items = menu(main).binding.principalMenuLayout
        val labels = (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.menu_text).text }
        assertEquals(listOf("Refresh", "Logout"), labels)
        val size = items.getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.menu_item_height), size.height)
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.margin_x_small), size.topMargin)
        assertEquals(listOf("Tlang Chhip"), titles(row(main, 0)))

        // The text must match the file exactly; otherwise nothing changes and the wait below times
        // out. The added order makes the purchased row two cards long.
        data.writeText(data.readText().replace("\"orders\": [\"104\"]", "\"orders\": [\"104\", \"101\"]"))
        items.getChildAt(0).performClick()
        // Waits for the reload to finish: two rows, with two purchased cards.
        runUntil { home(main).adapter.size() == 2 && row(main, 0).adapter.size() == 2 }
        // The added title comes first because the movies keep their order in the file.
        assertEquals(listOf("Khawvel Tawpna", "Tlang Chhip"), titles(row(main, 0)))

        // Logout is expected to clear the stored id, ask for LoginActivity and finish
        // MainActivity.
        items.getChildAt(1).performClick()
        assertEquals("", storedUserId())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun remoteKeysMoveFocusBetweenRowsAndMenu() {
        val main = open("1")
        val grid = home(main).verticalGridView
        assertTrue(grid.hasFocus())

        // Left from the rows must reach the menu and right must come back; the key must be handled
        // each time, not passed on.
        assertTrue(key(main, KeyEvent.KEYCODE_DPAD_LEFT))
        assertTrue(menu(main).hasFocus())
        assertFalse(grid.hasFocus())

        assertTrue(key(main, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertTrue(grid.hasFocus())
        assertFalse(menu(main).hasFocus())

        // Up on the first row is expected to keep focus in the grid, still on row 0.
        assertTrue(key(main, KeyEvent.KEYCODE_DPAD_UP))
        assertTrue(grid.hasFocus())
        assertEquals(0, grid.selectedPosition)
    }

    @Test
    fun cardOpensDetailsAndCancelClosesThem() {
        val main = open("1")
        // Clicking the first purchased card is expected to open its details dialog with the
        // movie's fields and both buttons.
        card(main, 0, 0).view.performClick()
        val dialog = latestDialog()!!
        assertTrue(dialog.isShowing)
        assertEquals(
            listOf("Khawvel Tawpna", "A village waits for the last bus of the year.", "Drama", "2019", "1h 52m", "Play Movie", "Cancel"),
            listOf(R.id.textTitle, R.id.textSubtitle, R.id.txtGenre, R.id.txtRelease, R.id.txtTime, R.id.btnOk, R.id.btnKO).map { dialog.text(it) })
        assertEquals(View.VISIBLE, dialog.findViewById<ViewGroup>(R.id.genreContainer).visibility)
        dialog.findViewById<View>(R.id.btnKO).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun playMovieOpensThePlayerOnTheMovieUrl() {
        val main = open("1")
        card(main, 0, 0).view.performClick()
        latestDialog()!!.findViewById<View>(R.id.btnOk).performClick()
        // Play Movie asks for the player activity, which startNext launches as the system would.
        val player = startNext<CustomPlayerView>()
        // ApiStub prefixes media paths with its base URL, so the player gets an absolute URL on
        // the stub.
        assertEquals(stub!!.baseUrl + "media/101.wav", player.streamUrl)
        assertEquals(View.VISIBLE, player.progressBar.visibility)
        // Each state the player reaches, with the bar as the app left it then: READY can pass
        // between two looks, so it is heard, not looked for.
        val heard = mutableListOf<Pair<Int, Int>>()
        // Added after the player starts, so only the states reached from here are heard. Without a
        // seconds query the stub sends one second of tone, so playback ends soon.
        player.simpleExoplayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                heard += state to player.progressBar.visibility
            }
        })
        runUntil { player.simpleExoplayer.playbackState == Player.STATE_ENDED }
        // The bar must already be hidden when READY is reported and still hidden at the end.
        assertEquals(listOf(Player.STATE_READY to View.INVISIBLE, Player.STATE_ENDED to View.INVISIBLE), heard)
    }

    @Test
    fun backAsksBeforeClosingAndCancelKeepsTheApp() {
        val main = open("1")
        // Back is expected to show a confirm dialog rather than close the app.
        main.onBackPressed()
        val dialog = latestDialog()!!
        assertEquals(
            listOf("Close Application", "Do you really want to close the application ?", "OK", "Cancel"),
            listOf(R.id.textTitle, R.id.textSubtitle, R.id.btnOk, R.id.btnKO).map { dialog.text(it) })
        dialog.findViewById<View>(R.id.btnKO).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
    }
}
