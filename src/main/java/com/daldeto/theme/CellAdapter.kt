/*
 * Feeds a RecyclerView whose position 0 is a header and every later position is one DataCell from
 * the fetched list. update swaps in a new list and download count on the UI thread. updatePosition
 * rebinds only the header with the pager index. Taps on rows or the header's controls are routed
 * back to Main. The download count lives in the companion object, so every adapter and header
 * holder shares it.
 */
package com.daldeto.theme

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView

class CellAdapter(private val main: Main) : RecyclerView.Adapter<CellAdapter.Companion.Holder>() {

    /**
     * Rows after the header; the row at adapter position p shows cellItems[p - 1].
     */
    private val cellItems = mutableListOf<DataCell>()

    private var currentIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return if (viewType == CELL_TYPE_DATA) {
            CellHolder(main.activity.layoutInflater.inflate(R.layout.list_cell, parent, false))
        } else {
            HeadHolder(main, main.activity.layoutInflater.inflate(R.layout.head, parent, false))
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (holder is HeadHolder) {
            holder.setData(currentIndex)
        } else if (holder is CellHolder && cellItems.isNotEmpty()) {
            // Offset by one because position 0 is the header; with 3 cells, positions 1..3 map to
            // indices 0..2.
            val cell = cellItems[position - 1]
            holder.setData(cell)
            holder.itemView.setOnClickListener {
                main.onThemeTap(cell)
            }
        }
    }

    override fun getItemCount(): Int {
        // Always one more than the list, so an empty list still shows the header.
        return cellItems.size + 1
    }

    fun update(dl: Int, list: List<DataCell>) {
        main.activity.runOnUiThread {
            cellItems.clear()
            cellItems.addAll(list)
            // Written into the companion field that HeadHolder.setData reads, before any rebind
            // happens.
            dlCount = dl

            // When Main reports the app is not running, the new list is stored but neither loaded
            // nor a redraw is triggered here.
            if (main.isAppRunning()) {
                main.loaded()
                notifyDataSetChanged()
            }
        }
    }

    fun updatePosition(item: Int) {
        currentIndex = item
        // Only the header is rebound, so its horizontal list scrolls to the new index without
        // refreshing the rows.
        notifyItemChanged(0)
    }

    companion object {

        /**
         * Default shown until update supplies a count, giving "500 +Downloads".
         */
        private var dlCount = 500

        private const val CELL_TYPE_HEAD = 2
        private const val CELL_TYPE_DATA = 1

        open class Holder(view: View) : RecyclerView.ViewHolder(view)

        class CellHolder(view: View) : Holder(view) {
            private val cellImage: SimpleDraweeView = itemView.findViewById(R.id.cell_thumb)
            private val cellName: TextView = itemView.findViewById(R.id.cell_name)

            fun setData(dataCell: DataCell) {
                cellName.text = dataCell.name
                cellImage.setImageURI(dataCell.thumbUrl)
            }
        }

        class HeadHolder(main: Main, view: View) : Holder(view) {

            private val horizontal: FrameLayout = itemView.findViewById(R.id.horizontal)
            private val textDownloads: TextView = itemView.findViewById(R.id.downloads)
            private val horizontalView: RecyclerView = itemView.findViewById(R.id.horizontal_view)

            init {
                horizontal.layoutParams.apply {
                    // Height is changed only for LinearLayout params; on a 2000-pixel-tall screen
                    // it becomes 900.
                    if (horizontal.layoutParams is LinearLayout.LayoutParams) {
                        val displayMetrics = main.activity.resources.displayMetrics
                        height = (displayMetrics.heightPixels * 0.45f).toInt()
                        horizontal.layoutParams = this
                    }
                }

                // Tapping preview i moves Main's pager to page i and makes the next-screen view
                // visible.
                horizontalView.adapter = HorizontalAdapter(R.layout.layout_horizontal) {
                    main.pagerView.currentItem = it
                    main.nextScreen.visibility = View.VISIBLE
                }

                itemView.findViewById<Button>(R.id.start_action).setOnClickListener {
                    main.onApplyTap()
                }

            }

            fun setData(index: Int) {
                textDownloads.text = "$dlCount +Downloads"
                horizontalView.scrollToPosition(index)
                // "Apply" only when a settings package name was received and that package is
                // installed; otherwise, including before settings arrive, the label is "Apply
                // (Ad)".
                val btnName = if (!Main.SETTING_PACKAGE.isNullOrEmpty() && itemView.context.isInstalled(Main.SETTING_PACKAGE!!)) {
                    "Apply"
                } else {
                    "Apply (Ad)"
                }
                itemView.findViewById<Button>(R.id.start_action).text = btnName
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 uses the head layout; every other position inflates list_cell.
        return if (position == 0) CELL_TYPE_HEAD else CELL_TYPE_DATA
    }

}
