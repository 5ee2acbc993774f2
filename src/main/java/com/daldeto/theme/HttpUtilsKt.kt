@file:JvmName("HttpUtilsKt")

package com.daldeto.theme

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun Context.isInstalled(pack: String): Boolean {
    return try {
        packageManager.getPackageInfo(pack, PackageManager.GET_META_DATA)
        true
    } catch (e: Exception) {
        false
    }
}

fun Activity.isOnline(): Boolean {
    return try {
        val networkInfo =
            (getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager?
        networkInfo?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                networkInfo.getNetworkCapabilities(networkInfo.activeNetwork)?.apply {
                    return hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } else {
                return networkInfo.activeNetworkInfo?.isConnected == true
            }
        }
        false
    } catch (e: java.lang.Exception) {
        return false
    }
}
