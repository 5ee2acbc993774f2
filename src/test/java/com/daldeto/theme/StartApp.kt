package com.daldeto.theme

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, as Android runs it, in its host Robolectric (README: `mvn test -Dtest=StartApp`; not part of
 * `mvn test`): ThemeApp and Launcher from the manifest, the config from the stand-in server of stubs/, and the
 * screen drawn to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : HostTest() {

    @Test
    fun start() {
        launch()
        waitUntil { cellList.adapter!!.itemCount > 1 }
        val screen = launcher.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started; the screen is in target/screen.png")
    }
}
