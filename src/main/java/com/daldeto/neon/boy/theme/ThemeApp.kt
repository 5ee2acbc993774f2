/*
 * Application subclass that initializes Fresco once at process start, before any SimpleDraweeView
 * loads an image.
 */
package com.daldeto.neon.boy.theme

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco

class ThemeApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Fresco.initialize(applicationContext)
    }
}
