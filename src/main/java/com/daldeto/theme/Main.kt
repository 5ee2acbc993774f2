/*
 * Wraps an Activity and runs one screen: create sets the layout, puts a CellAdapter on the cell
 * list, forwards each page the ViewPager2 selects to that adapter, and then hands the activity and
 * adapter to HttpUtils.load. The companion's SETTING_PACKAGE and SETTING_COMPONENT are shared
 * static state that loaded and onApplyTap read. When SETTING_PACKAGE is set but not installed,
 * both show the install dialog, whose positive button opens that package's store page. create must
 * run before back, because back reads a lateinit view.
 */
package com.daldeto.theme

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class Main(val activity: Activity) {

    lateinit var pagerView: ViewPager2

    lateinit var nextScreen: View

    /**
     * Starts true; destroy sets it to false, nothing here sets it back, and isAppRunning only
     * reports it.
     */
    private var running = true

    fun create(savedInstanceState: Bundle?) {
        activity.setContentView(R.layout.main_layout)
        val cellAdapter = CellAdapter(this)
        activity.findViewById<RecyclerView>(R.id.cell_list).adapter = cellAdapter

        nextScreen = activity.findViewById(R.id.next_screen)
        pagerView = activity.findViewById(R.id.pager_view)
        pagerView.adapter = HorizontalAdapter(R.layout.layout_horizontal_next)
        pagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                cellAdapter.updatePosition(position)
            }
        })

        HttpUtils.load(activity, cellAdapter)
    }

    /**
     * Returns true when the press was used to hide the next_screen overlay, and false otherwise,
     * so the caller can handle the press itself; MainTest sees the second back finish the
     * activity.
     */
    fun back(): Boolean {
        if (nextScreen.visibility == View.VISIBLE) {
            nextScreen.visibility = View.GONE
            return true
        }
        return false
    }

    fun destroy() {
        running = false
    }

    fun isAppRunning(): Boolean {
        return running
    }

    fun loaded() {
        val launcher = SETTING_PACKAGE
        // A null or empty package skips the dialog entirely, so nothing is shown before a config
        // has set one.
        if (!launcher.isNullOrEmpty() && !activity.isInstalled(launcher)) {
            showInstallDialog()
        }
    }

    fun onApplyTap() {
        val launcher = SETTING_PACKAGE
        if (!launcher.isNullOrEmpty() && activity.isInstalled(launcher)) {
            // createRelative prefixes the package only when the class starts with a dot; a full
            // name such as com.example.launcher.ApplyThemeActivity is used as is, and the extra
            // tells the started activity which theme package asked.
            val intent = Intent()
                .setComponent(ComponentName.createRelative(launcher, SETTING_COMPONENT!!))
                .putExtra(Intent.EXTRA_PACKAGE_NAME, activity.packageName)
            activity.startActivity(intent)
        } else {
            showInstallDialog()
        }
    }

    fun onThemeTap(cell: DataCell) {
        openStore(cell.packageName)
    }

    private fun showInstallDialog() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.alert_dialog_title_error)
            .setMessage(R.string.alert_dialog_message1_error)
            .setPositiveButton(R.string.alert_dialog_yes_error) { _, _ ->
                SETTING_PACKAGE?.let { openStore(it) }
            }
            .setNegativeButton(R.string.alert_dialog_no_error, null)
            .show()
    }

    private fun openStore(pack: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pack")))
    }

    /**
     * Static fields shared by every Main instance, so a value set during one launch stays for the
     * next; HostTest clears them before each test.
     */
    companion object {
        var SETTING_PACKAGE: String? = null
        var SETTING_COMPONENT: String? = null
    }
}
