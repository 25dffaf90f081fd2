package com.tv.runmawi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (not part of the test run): Robolectric, as the host, starts the app from its launcher
 * activity against the API stand-in of stubs/, lets the main looper run, then starts each activity
 * that the app asks for in turn. Each screen reached is printed and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
class StartApp {
    @Test
    fun start() {
        leaveTouchMode()
        val stub = startStub()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            runFor(2000)
            val view = activity.window.decorView
            val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(picture))
            val file = File("target/screens/${++screen}-${type.simpleName}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen ${type.name}: $file")
            intent = shadowOf(app).nextStartedActivity
        }
        stub.stop()
    }
}
