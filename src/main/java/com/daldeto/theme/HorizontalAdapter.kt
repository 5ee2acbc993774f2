/*
 * Shows a fixed strip of three preview images loaded from bundled assets and reports which one was
 * tapped through a callback that takes its position.
 */
package com.daldeto.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView

class HorizontalAdapter(
    @LayoutRes private val layoutId: Int = R.layout.layout_horizontal,
    private val onItemClick: (Int) -> Unit = {}
) :
    RecyclerView.Adapter<HorizontalAdapter.Companion.Holder>() {

    companion object {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            var image: SimpleDraweeView = itemView.findViewById(R.id.image_horizontal)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Asset names are one-based: position 0 loads screen/screen_1.webp and position 2 loads
        // screen_3.webp.
        holder.image.setImageURI("asset:///screen/screen_${position + 1}.webp")
        holder.itemView.setOnClickListener {
            onItemClick.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        // Hard-coded, so the bound URIs range from screen_1.webp to screen_3.webp.
        return 3
    }
}
