// The host's part in the tests and the start: the API stand-in, the main looper, started activities.
package com.tv.runmawi

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.tv.runmawi.utils.PreferenceCache
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.ApiStub
import java.io.File
import java.time.Duration

/**
 * On a device Retrofit answers on the main thread. It does so only when its Platform class loads
 * on a VM named Dalvik, so it is loaded once that way in each sandbox.
 */
fun callbacksOnMainThread() {
    val vmName = System.getProperty("java.vm.name")
    System.setProperty("java.vm.name", "Dalvik")
    try {
        Class.forName("retrofit2.Platform")
    } finally {
        System.setProperty("java.vm.name", vmName)
    }
}

/** A TV has no touch screen, so its host is never in touch mode and D-pad focus moves as there. */
fun leaveTouchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

/** A test of the app on a TV host against the stand-in, which is stopped after each test. */
abstract class AppTest {
    var stub: ApiStub? = null

    @Before
    fun tv() = leaveTouchMode()

    @After
    fun stopStub() {
        stub?.stop()
    }
}

/** Starts the API stand-in of stubs/ on this machine and points the app at it. */
fun startStub(data: File = File("stubs/api-data.json")): ApiStub {
    val stub = ApiStub(data).start()
    pointAt(stub.baseUrl)
    return stub
}

fun pointAt(baseUrl: String) {
    System.setProperty("runmawi.api.url", baseUrl)
    callbacksOnMainThread()
}

/** Lets the main looper run 20 ms of its clock while other threads answer. */
private fun step() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    Thread.sleep(10)
}

fun runFor(millis: Long) = repeat((millis / 20).toInt()) { step() }

fun runUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        step()
    }
}

/** Starts the activity that the app asked for last, as the system does. */
fun <T : Activity> startNext(): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun storeUserId(id: String) {
    PreferenceCache.getInstance(RuntimeEnvironment.getApplication()).putString(PreferenceCache.USER_ID, id)
}

fun storedUserId(): String? =
    PreferenceCache.getInstance(RuntimeEnvironment.getApplication()).getString(PreferenceCache.USER_ID)

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()
