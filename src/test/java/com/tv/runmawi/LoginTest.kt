/*
 * Tests LoginActivity's phone and TV key form. A matching pair stores the user id and opens
 * MainActivity, while a missing field, an unreachable server or a wrong key each end in an error
 * dialog. login builds a fresh activity, fills both fields and clicks login. subtitle reads the
 * newest dialog, so each check sees the last message shown.
 */
package com.tv.runmawi

import android.os.Looper
import android.view.View
import com.tv.runmawi.activities.LoginActivity
import com.tv.runmawi.activities.MainActivity
import com.tv.runmawi.activities.Splash
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun login(phone: String, key: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.username.setText(phone)
        activity.binding.password.setText(key)
        activity.binding.login.performClick()
        return activity
    }

    private fun subtitle() = latestDialog()!!.text(R.id.textSubtitle)

    @Test
    fun matchingPhoneAndKeyStoreUserAndOpenMain() {
        // Starts signed out, so the stored id checked later can only come from this login.
        storeUserId("")
        stub = startStub()
        val logged = mutableListOf<String>()
        // Collects every message logged under OkHttpClient's logger name while the login runs.
        val httpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        httpLog.addHandler(handler)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.username.setText("9862000001")
        activity.binding.password.requestFocus()
        activity.binding.password.setText("482")
        // Focus is expected to jump to the login button once the key has four characters, not at
        // three.
        assertFalse(activity.binding.login.hasFocus())
        activity.binding.password.append("1")
        assertTrue(activity.binding.login.hasFocus())

        activity.binding.login.performClick()
        // The login answer arrives through the main looper, so the looper is stepped until the
        // next activity is asked for.
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals("1", storedUserId())
        httpLog.removeHandler(handler)
        // The phone number and the TV key stay out of the device log.
        assertEquals(emptyList<String>(), logged.filter { "9862000001" in it || "4821" in it })

        // With the id now stored, Splash is expected to go straight to MainActivity after its
        // one-second wait.
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun errorsShowTheirDialogs() {
        storeUserId("")
        // Binds a free port and closes it at once, so requests to that port are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        pointAt("http://127.0.0.1:$closedPort/api/")

        // Nothing is sent without a phone: no server error follows the phone dialog.
        val noPhone = login("", "4821")
        assertEquals("Please enter phone number.", subtitle())
        // Allows half a second for a late server answer. The subtitle must still be the phone
        // message, and the spinner must never have shown.
        runFor(500)
        assertEquals("Please enter phone number.", subtitle())
        assertEquals(View.GONE, noPhone.binding.loading.visibility)

        login("9862000001", "")
        assertEquals("Please enter Tv key.", subtitle())

        val noServer = login("9862000001", "4821")
        // The spinner shows while the refused request is failing.
        assertEquals(View.VISIBLE, noServer.binding.loading.visibility)
        runUntil { subtitle() == "Error loading data from server." }
        assertEquals(View.GONE, noServer.binding.loading.visibility)

        stub = startStub()
        // ApiStub answers a wrong key with 200 and an empty object with no users field. The app
        // must report that as a sign-in error and store no id.
        val wrongKey = login("9862000001", "4822")
        runUntil { subtitle() == "Sign in Error." }
        assertFalse(wrongKey.isFinishing)
        assertEquals("", storedUserId())
    }
}
