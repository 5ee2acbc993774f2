package com.daldeto.neon.boy.theme

import android.app.Activity
import android.os.Bundle
import com.daldeto.theme.Main

class Launcher : Activity() {
    private var theme: Main? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        theme = Main(this)
        super.onCreate(savedInstanceState)
        theme?.create(savedInstanceState)
    }

    override fun onBackPressed() {
        if (theme?.back() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        theme?.destroy()
        super.onDestroy()
    }
}
