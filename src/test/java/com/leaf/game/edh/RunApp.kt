/*
 * Launches the app through AppDriver and waits for the home tab. It then prints every text on
 * screen and writes a PNG of the activity's decor view.
 */
package com.leaf.game.edh

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's way to start the app as its users would, here. Starts the backend
 * stand-in, launches SplashAct (through MyApp), waits for MainActivity, prints the texts on screen
 * and saves a screenshot to target/screenshot.png. Run: mvn test -Dtest=RunApp
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w375dp-h812dp-xxhdpi")
class RunApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val app = AppDriver(compose)
        val main = app.startFromLauncher()
        app.waitFor(10000) { app.shows("首页") }
        // A real-time pause, so work the app does off the main thread can land before the capture.
        Thread.sleep(1500)
        app.waitFor { true }
        println("Texts on screen:")
        app.texts().forEach { println("  $it") }
        main.onActivity { activity ->
            val view = activity.window.decorView
            // The size comes from the Config qualifiers: 375 by 812 dp at xxhdpi, three pixels per
            // dp, gives about 1125 by 2436 pixels.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // NATIVE graphics mode makes this draw real pixels into the bitmap.
            view.draw(Canvas(bitmap))
            // Resolved against the JVM working directory, which under Maven is the module
            // directory. mkdirs creates target when it is missing.
            val file = File(System.getProperty("user.dir"), "target/screenshot.png")
            file.parentFile.mkdirs()
            // PNG is lossless, so the quality argument has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $file")
        }
    }
}
