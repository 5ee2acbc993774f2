/*
 * Holds one theme entry parsed from the remote config: display name, package name compared against
 * installed apps, thumbnail URI, download count and a timestamp used for sorting.
 */
package com.daldeto.theme

data class DataCell(
    val name: String,
    val packageName: String,
    val thumbUrl: String,
    val downloadCounts: Int = 500,
    val launchedTime: Long = 0
)
