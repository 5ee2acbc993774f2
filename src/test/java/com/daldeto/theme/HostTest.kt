/*
 * Base for the Robolectric tests. Before each test it clears Main's companion settings, points the
 * theme.config.url system property at the local server and makes sure a python3 http.server
 * serving stubs/config on port 8089 is running. Its helpers fake the host: installed packages, no
 * network, and one-shot sockets whose reply the test controls. The config is fetched on another
 * thread while Robolectric's main looper stays paused, so idle, waitUntil and settle are what let
 * posted results reach the views. rows and head scroll the list and idle so that the view holder
 * at each position is bound before it is read.
 */
package com.daldeto.theme

import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldeto.neon.boy.theme.Launcher
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Plays the host: the stand-in config server of stubs/, the network, what is installed. */
@RunWith(RobolectricTestRunner::class)
abstract class HostTest {

    /**
     * Set only by launch; reading launcher or cellList before that throws.
     */
    lateinit var controller: ActivityController<Launcher>

    val launcher: Launcher get() = controller.get()

    val cellList: RecyclerView get() = launcher.findViewById(R.id.cell_list)

    /**
     * The cache file the tests expect the app to write in its cache directory.
     */
    val cache: File get() = File(RuntimeEnvironment.getApplication().cacheDir, "settings.json")

    @Before
    fun resetConfig() {
        Main.SETTING_PACKAGE = null
        Main.SETTING_COMPONENT = null
        System.setProperty("theme.config.url", "$SERVER/cell_items.json")
        startServer()
    }

    fun launch() {
        // setup drives the activity through create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(Launcher::class.java).setup()
    }

    /** A server for the config that answers only when [answer] is called on it. */
    fun oneShotServer(): ServerSocket = ServerSocket(0).also {
        // Port 0 takes a free port. Nothing accepts on it until answer is called, so the app's
        // connection waits in the backlog and its read blocks.
        System.setProperty("theme.config.url", "http://127.0.0.1:${it.localPort}/cell_items.json")
    }

    /** Answers the config's one request on [server] with the stand-in's config, then closes it. */
    fun answer(server: ServerSocket) {
        // The listener closes after accepting one connection, and the socket closes after the
        // write.
        server.use { it.accept() }.use { socket ->
            val request = socket.getInputStream().bufferedReader()
            // Request headers end at a blank line, and a null at end of stream also ends the loop.
            while (!request.readLine().isNullOrEmpty()) continue
            val body = File("stubs/config/cell_items.json").readText()
            // An HTTP/1.0 reply without Content-Length, so the client reads the body until the
            // socket closes.
            socket.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n$body".toByteArray())
        }
    }

    fun offline() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network is how the app sees being offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
    }

    fun install(pack: String) {
        val app = RuntimeEnvironment.getApplication()
        // Registers a bare PackageInfo carrying only the name, which is enough for the package to
        // count as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pack })
    }

    fun idle() {
        // Advances the looper clock by 100 ms and runs whatever becomes due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    fun waitUntil(condition: () -> Boolean) {
        // Each of the 100 tries runs the looper and then sleeps 50 ms of real time for the loader
        // thread, which gives about 5 s before the test fails.
        repeat(100) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    /** Waits for the config thread to finish where nothing on screen tells it. */
    fun settle() {
        // About 500 ms of real time, with the looper run after each sleep, for cases with no
        // visible change to wait for.
        repeat(10) {
            Thread.sleep(50)
            idle()
        }
    }

    /** The theme rows below the head as the list shows them, each its name and row. */
    fun rows(): List<Pair<String, View>> = (1 until cellList.adapter!!.itemCount).map {
        // Scrolling to the position and then idling lays the row out; without it the view holder
        // lookup returns null and the !! throws.
        cellList.scrollToPosition(it)
        idle()
        val row = cellList.findViewHolderForAdapterPosition(it)!!.itemView
        row.findViewById<TextView>(R.id.cell_name).text.toString() to row
    }

    fun head(): View {
        // The head may have been scrolled away by rows, so it is brought back first.
        cellList.scrollToPosition(0)
        idle()
        return cellList.findViewHolderForAdapterPosition(0)!!.itemView
    }

    companion object {
        /**
         * Must match the port and bind address used by startServer and serverUp.
         */
        const val SERVER = "http://127.0.0.1:8089"

        /**
         * Only a successful connect counts as up; any exception means it is down.
         */
        private fun serverUp() = runCatching { Socket("127.0.0.1", 8089).close() }.isSuccess

        private fun startServer() {
            // A server left running by an earlier test in the same JVM, or by anything else on
            // that port, is reused as is.
            if (serverUp()) return
            val server = ProcessBuilder(
                "python3", "-m", "http.server", "8089", "--bind", "127.0.0.1", "--directory", "stubs/config"
            ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            // The started process is only stopped when the JVM shuts down, so it serves every
            // later test.
            Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
            // Polls for up to about 5 s, then returns quietly even if the server never came up.
            repeat(100) {
                if (serverUp()) return
                Thread.sleep(50)
            }
        }
    }
}
