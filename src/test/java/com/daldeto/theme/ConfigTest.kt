/*
 * Launches the activity through HostTest against the local config server and checks what the list
 * shows for several network conditions. Covered cases are a normal fetch, a reply held back until
 * the list is drawn, no network with and without a cache file, a refused connection, and a reply
 * that is not a config. Each test reads the visible rows, the head's download text, the cache file
 * and Main's companion settings. Rows only ever appear after the main looper is idled, so every
 * check is preceded by waitUntil, settle or idle.
 */
package com.daldeto.theme

import android.net.Uri
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 4 and 6: the config, fetched from the stand-in server or read from its cache, and the other themes. */
class ConfigTest : HostTest() {

    /**
     * Position 0 of the list is the head row, so the download count is read from there.
     */
    private fun downloads() = head().findViewById<TextView>(R.id.downloads).text.toString()

    @Test
    fun onlineListsOtherThemesNewestFirstAndCachesConfig() {
        // With retro installed, its package is left out of the rows, and only neon girl and galaxy
        // remain.
        install("com.example.theme.retro")
        launch()
        // The head is always item 0, so a count above 1 means at least one theme row has been
        // bound.
        waitUntil { cellList.adapter!!.itemCount > 1 }

        val rows = rows()
        assertEquals(listOf("Neon Girl Theme", "Galaxy Theme"), rows.map { it.first })
        val thumb = rows[0].second.findViewById<SimpleDraweeView>(R.id.cell_thumb)
        assertTrue(thumb.controller.toString().contains("uri=$SERVER/thumbs/neon_girl.webp"))
        assertEquals("12345 +Downloads", downloads())
        // The cache holds the served bytes exactly as fetched, not a re-encoded copy.
        assertEquals(URL("$SERVER/cell_items.json").readText(), cache.readText())
        assertEquals("com.example.launcher", Main.SETTING_PACKAGE)
        assertEquals("com.example.launcher.ApplyThemeActivity", Main.SETTING_COMPONENT)

        // Tapping the first row opens the store for that row's package, not for the launcher.
        rows[0].second.performClick()
        assertEquals(Uri.parse("market://details?id=com.example.theme.neon.girl"),
            shadowOf(launcher).nextStartedActivity.data)
    }

    @Test
    fun loneOtherThemeIsShownAndOpensItsStorePage() {
        // Two of the three themes are installed, which leaves retro as the only row.
        install("com.example.theme.neon.girl")
        install("com.example.theme.galaxy")
        launch()
        waitUntil { cellList.adapter!!.itemCount > 1 }

        val rows = rows()
        assertEquals(listOf("Retro Wave Theme"), rows.map { it.first })
        rows[0].second.performClick()
        assertEquals(Uri.parse("market://details?id=com.example.theme.retro"),
            shadowOf(launcher).nextStartedActivity.data)
    }

    @Test
    fun fetchedThemesReachTheListOnItsUiThread() {
        // A server that answers once the list is drawn
        val server = oneShotServer()
        launch()
        // Taken while the load thread is blocked on the unanswered socket, this picks out the
        // threads with HttpUtils frames so the test can join them after answering.
        val loaders = Thread.getAllStackTraces().filterValues { trace ->
            trace.any { it.className.startsWith(HttpUtils::class.java.name) }
        }.keys
        answer(server)
        loaders.forEach { it.join(5000) }

        // The loader threads have ended, yet only the head is present, because the rows are posted
        // to the paused main looper and appear only once it runs.
        assertEquals(1, cellList.adapter!!.itemCount)
        idle()
        // Four means the head plus all three themes, since nothing is installed.
        assertEquals(4, cellList.adapter!!.itemCount)
    }

    @Test
    fun offlineReadsTheCacheAndShowsNothingWithoutOne() {
        // With no active network and no cache, the list stays at the head and no cache file is
        // written.
        offline()
        launch()
        settle()
        assertEquals(1, cellList.adapter!!.itemCount)
        assertFalse(cache.exists())
        // The first activity is torn down before the cache is seeded and a second one is launched.
        controller.pause().stop().destroy()

        cache.writeText(URL("$SERVER/cell_items.json").readText())
        launch()
        waitUntil { cellList.adapter!!.itemCount > 1 }
        assertEquals(listOf("Neon Girl Theme", "Galaxy Theme", "Retro Wave Theme"), rows().map { it.first })
    }

    @Test
    fun unreachableServerFallsBackToTheCache() {
        // Port 1 refuses the connection, so the themes and the 12345 count can only come from the
        // cache written below.
        System.setProperty("theme.config.url", "http://127.0.0.1:1/cell_items.json")
        cache.writeText(URL("$SERVER/cell_items.json").readText())
        launch()
        waitUntil { cellList.adapter!!.itemCount > 1 }
        assertEquals(3, rows().size)
        assertEquals("12345 +Downloads", downloads())
    }

    @Test
    fun malformedConfigListsNothing() {
        // The server's folder listing: a page, not a config
        System.setProperty("theme.config.url", "$SERVER/")
        launch()
        // The cache is written even for the unparsable body, so its existence marks that the fetch
        // has finished.
        waitUntil { cache.exists() }
        settle()
        assertEquals(1, cellList.adapter!!.itemCount)
        // No rows appear, the head keeps its 500 count, and the launcher setting stays unset.
        assertEquals("500 +Downloads", downloads())
        assertNull(Main.SETTING_PACKAGE)
    }
}
