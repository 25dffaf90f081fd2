/*
 * Checks that Splash, opened by the leanback launcher intent, waits one second and then opens
 * LoginActivity when the stored user id is empty, or MainActivity when one is stored. It finishes
 * itself in both cases. This class extends no test base, so no server is started for it.
 */
package com.tv.runmawi

import android.os.Looper
import com.tv.runmawi.activities.LoginActivity
import com.tv.runmawi.activities.MainActivity
import com.tv.runmawi.activities.Splash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(): Splash {
        // Fails at once if the manifest declares no leanback launcher entry for the app.
        val intent = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(Splash::class.java, intent).setup().get()
    }

    @Test
    fun withoutUserOpensLoginAfterOneSecond() {
        storeUserId("")
        val splash = launch()
        // The expected text has two spaces between the word and the number.
        assertEquals("Version  1.0", splash.binding.versionText.text.toString())
        // Back during the wait is expected neither to finish the splash nor to skip ahead.
        splash.onBackPressed()
        // 900 ms is just short of the delay; the next 100 ms must start LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertFalse(splash.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withStoredUserOpensMain() {
        storeUserId("2")
        val splash = launch()
        // A full second covers the whole delay before MainActivity is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
