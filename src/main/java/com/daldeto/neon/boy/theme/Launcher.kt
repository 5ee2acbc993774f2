/*
 * Activity entry point that builds a Main for itself and hands it the create, back-press and
 * destroy lifecycle events.
 */
package com.daldeto.neon.boy.theme

import android.app.Activity
import android.os.Bundle
import com.daldeto.theme.Main

class Launcher : Activity() {
    private var main: Main? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        main = Main(this)
        super.onCreate(savedInstanceState)
        main?.create(savedInstanceState)
    }

    override fun onBackPressed() {
        // A true result consumes the press; otherwise default back handling runs.
        if (main?.back() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        main?.destroy()
        super.onDestroy()
    }
}
