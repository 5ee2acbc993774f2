/*
 * Fetches the theme configuration on a background thread, keeps the last successful download in
 * the cache directory, and parses it into settings for Main and a list of DataCells for
 * CellAdapter.update. The parse step also takes this app's own download count from the same list
 * and drops themes whose packages are already installed. The Context and Activity extensions at
 * the end report whether a package is installed and whether any network is available.
 */
@file:JvmName("HttpUtilsKt")

package com.daldeto.theme

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import java.io.File
import java.net.URL
import org.json.JSONObject

object HttpUtils {

    fun load(activity: Activity, cellAdapter: CellAdapter) {
        // Network and file I/O run off the main thread; CellAdapter.update posts its work back to
        // the UI thread.
        Thread {
            val cache = File(activity.cacheDir, "settings.json")
            var config = ""
            if (activity.isOnline()) {
                // A system property can override the built-in address.
                val address = System.getProperty("theme.config.url", "http://203.0.113.10/cell_items.json")
                // Any fetch failure becomes an empty string, which leads to the cache fallback
                // below.
                config = runCatching { URL(address).readText() }.getOrDefault("")
                if (config.isNotEmpty()) {
                    cache.writeText(config)
                }
            }

            // Fall back to the cached copy when nothing was fetched
            if (config.isEmpty() && cache.exists()) {
                config = cache.readText()
            }
            // With neither a download nor a cache file, the adapter is never updated and the list
            // shows only the header.
            if (config.isEmpty()) return@Thread
            val (dl, cells) = parse(activity, config)
            cellAdapter.update(dl, cells)
        }.start()
    }

    private fun parse(activity: Activity, content: String): Pair<Int, List<DataCell>> {
        val cells = mutableListOf<DataCell>()
        try {
            // The decoded settings text must split on '&' into exactly two parts; any other count
            // or any exception leaves Main's values unchanged.
            val settings = Base64.decode(JSONObject(content).getString("settings"), Base64.DEFAULT)
                .toString(Charsets.UTF_8)
                .split("&")
            if (settings.size == 2) {
                Main.SETTING_PACKAGE = settings[0]
                Main.SETTING_COMPONENT = settings[1]
            }
        } catch (_: Exception) {
        }

        var dlNumber = 500

        try {
            val jsonArray = JSONObject(content).getJSONArray("themes")

            if (jsonArray.length() > 0) {
                val packageName = activity.packageName
                for (i in 0 until jsonArray.length()) {
                    val cell = jsonArray.getJSONObject(i).toCell()
                    // The entry for this app's own package only supplies the header's download
                    // count and is never listed.
                    if (cell.packageName == packageName) {
                        dlNumber = cell.downloadCounts
                    } else if (activity.isInstalled(cell.packageName).not()) {
                        cells.add(cell)
                    }
                }
            }
        } catch (e: Exception) {
        }

        if (cells.size > 1) {
            // Newest launchedTime first.
            cells.sortByDescending { it.launchedTime }
        }
        return Pair(dlNumber, cells)
    }

    private fun JSONObject.toCell(): DataCell {
        // Missing keys give empty strings and zeros, so a cell without dl_count gets 0 rather than
        // the default 500.
        return DataCell(
            optString("title"),
            optString("pack"),
            optString("thumb"),
            optInt("dl_count"),
            optLong("time")
        )
    }

}

fun Context.isInstalled(pack: String): Boolean {
    return try {
        // getPackageInfo throws when the package is not found, which becomes false.
        packageManager.getPackageInfo(pack, PackageManager.GET_META_DATA)
        true
    } catch (e: Exception) {
        false
    }
}

fun Activity.isOnline(): Boolean {
    return try {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.let {
            // On API 23 and later, a cellular, Wi-Fi or Ethernet transport on the active network
            // counts as online; older versions use the connected flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.apply {
                    return hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } else {
                return connectivityManager.activeNetworkInfo?.isConnected == true
            }
        }
        // Reached when there is no ConnectivityManager or no capabilities for the active network.
        false
    } catch (e: Exception) {
        false
    }
}
