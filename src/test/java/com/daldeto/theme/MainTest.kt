/*
 * Launches the activity and checks the head row and the controls around it. At start the head
 * shows a strip of three previews with the overlay hidden; tapping a preview opens the pager at
 * that index, and turning pages moves the strip. The tests also cover back closing the overlay
 * before finishing, the Apply label and dialogs with and without the launcher installed, and the
 * component that Apply starts. A last test checks that a config arriving after destroy adds no
 * rows and no dialog. The view getters look the views up again on every call, so they always read
 * the current launcher.
 */
package com.daldeto.theme

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 1, 2, 3, 5, 7 and 8, from Launcher. */
class MainTest : HostTest() {

    private val nextScreen: View get() = launcher.findViewById(R.id.next_screen)

    private val pager: ViewPager2 get() = launcher.findViewById(R.id.pager_view)

    private fun strip() = head().findViewById<RecyclerView>(R.id.horizontal_view)

    private fun applyButton() = head().findViewById<Button>(R.id.start_action)

    /**
     * The Fresco controller's string includes the image uri, which is how the tests see which
     * image is set.
     */
    private fun image(view: View) = (view as SimpleDraweeView).controller.toString()

    @Test
    fun startShowsHeadWithPreviewStripAndDownloads() {
        launch()
        // The overlay starts hidden, so the first back press would finish the activity.
        assertEquals(View.GONE, nextScreen.visibility)
        val strip = strip()
        assertEquals(3, strip.adapter!!.itemCount)
        // Previews come from packaged assets, not from the config.
        assertTrue(image(strip.getChildAt(0)).contains("uri=asset:///screen/screen_1.webp"))

        waitUntil { cellList.adapter!!.itemCount > 1 }
        assertEquals("12345 +Downloads", head().findViewById<TextView>(R.id.downloads).text)
    }

    @Test
    fun previewTapOpensPagerThatMovesStripAndBackClosesIt() {
        // Offline, the config never loads, so no install dialog appears while the pager is being
        // checked.
        offline()
        launch()
        strip().getChildAt(1).performClick()
        idle()
        assertEquals(View.VISIBLE, nextScreen.visibility)
        // The pager opens at the index of the tapped preview.
        assertEquals(1, pager.currentItem)

        pager.setCurrentItem(2, false)
        idle()
        // Paging to 2 scrolls the strip so that 2 is the last visible preview; going back to 0
        // leaves 1 as the last one.
        assertEquals(2, (strip().layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        pager.setCurrentItem(0, false)
        idle()
        assertEquals(1, (strip().layoutManager as LinearLayoutManager).findLastVisibleItemPosition())

        // The first back only hides the overlay, and the second one finishes the activity.
        launcher.onBackPressed()
        assertEquals(View.GONE, nextScreen.visibility)
        assertFalse(launcher.isFinishing)
        launcher.onBackPressed()
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun applyWithoutLauncherOffersItsInstall() {
        launch()
        // Without the launcher installed, the button reads Apply (Ad).
        assertEquals("Apply (Ad)", applyButton().text)
        // This dialog comes from loaded, once the config has set a launcher package that is not
        // installed.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val loadedDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(launcher.getString(R.string.alert_dialog_title_error), shadowOf(loadedDialog).title)
        loadedDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(loadedDialog.isShowing)

        // Each tap on Apply builds a new dialog instead of showing the old one again.
        applyButton().performClick()
        val applyDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(applyDialog !== loadedDialog && applyDialog.isShowing)
        // The positive button opens the store page of the configured launcher package.
        applyDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Uri.parse("market://details?id=com.example.launcher"),
            shadowOf(launcher).nextStartedActivity.data)
    }

    @Test
    fun applyWithLauncherStartsItsComponent() {
        install("com.example.launcher")
        launch()
        waitUntil { cellList.adapter!!.itemCount > 1 }
        // With the launcher installed, loaded shows no dialog, and the label drops the (Ad).
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Apply", applyButton().text)

        applyButton().performClick()
        val started = shadowOf(launcher).nextStartedActivity
        // The config's full class name is used as the component unchanged.
        assertEquals(ComponentName("com.example.launcher", "com.example.launcher.ApplyThemeActivity"), started.component)
        assertEquals(launcher.packageName, started.getStringExtra(Intent.EXTRA_PACKAGE_NAME))
    }

    @Test
    fun configArrivingAfterLeavingIsNotShown() {
        // A server that answers only once the launcher is gone
        val server = oneShotServer()
        launch()
        // The activity is destroyed before the server has answered.
        controller.pause().stop().destroy()
        // accept blocks, so the reply is sent from its own thread while this one polls.
        thread { answer(server) }
        // A written cache shows that the late reply was handled.
        waitUntil { cache.exists() }
        settle()
        // Only the head remains, so the late config added no rows.
        assertEquals(1, cellList.childCount)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
