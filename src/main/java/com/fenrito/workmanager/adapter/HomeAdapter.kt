package com.fenrito.workmanager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.R

/**
 * Section grid of Home: one cell per icon and title. A tap is handed to HomeInterface with the
 * cell position; the cells whose positions are in sectionWithNotify show the notify mark.
 */
class HomeAdapter(var context: Context, private val iconList: List<Int>, private val textList: List<Int>,
                  private var homeInterface: HomeInterface)
    : RecyclerView.Adapter<HomeAdapter.ViewHolder>() {

    private var sectionWithNotify: List<Int> = ArrayList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image = itemView.findViewById<ImageView>(R.id.grid_image)!!
        var notify = itemView.findViewById<ImageView>(R.id.grid_notify)!!
        var text = itemView.findViewById<TextView>(R.id.grid_text)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_gridview_item, parent, false)
        val viewHolder = ViewHolder(view)

        // The position is read when the click happens, so it follows the cell's current place.
        view.setOnClickListener {
            homeInterface.homeSelected(viewHolder.layoutPosition)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return iconList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.setText(textList[position])
        holder.image.setImageResource(iconList[position])
        holder.notify.visibility = if (sectionWithNotify.contains(position)) View.VISIBLE else View.GONE
    }

    /**
     * Positions of the sections with something to notify; the grid is redrawn.
     */
    fun updateData(sectionWithNotify: List<Int>) {
        this.sectionWithNotify = sectionWithNotify
        notifyDataSetChanged()
    }

    interface HomeInterface {
        fun homeSelected(position: Int)
    }
}
