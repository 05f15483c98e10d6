/*
 * Binds Cliente records to rows of the riga_liste layout in a RecyclerView. Whenever
 * listaRifiltrata is non-null and non-empty, both the count and the binding read from it;
 * otherwise they fall back to lista. Each row shows name, surname, mobile, email and an age from
 * CommonMethod.calcoloEta, plus a checkbox whose state lives in the shared Constants.arrCb array,
 * indexed by adapter position.
 */
package com.fenrito.workmanager.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod

class ListaAdapter(
    var context: Context,
    private var lista: List<Cliente>?,
    private var listaRifiltrata: List<Cliente>?,
    private val mActivity: Activity
) :
    RecyclerView.Adapter<ListaAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.riga_liste, parent, false)
        val holder = ViewHolder(view)
        view.setOnClickListener(View.OnClickListener {
            val pos = holder.layoutPosition
            lista?.get(pos)?.apply {

            }
        })
        return holder
    }

    override fun getItemCount(): Int {
        // With a filtered list of 3 clients the count is 3; with an empty filtered list it is
        // lista's size, so lista must then be non-null because of the !! assertion.
        return if (listaRifiltrata != null && !listaRifiltrata!!.isEmpty()) listaRifiltrata!!.size else lista?.size!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var cliente: Cliente? = null
        if (listaRifiltrata != null && !listaRifiltrata!!.isEmpty()) {
            listaRifiltrata?.get(position)?.apply { cliente = this }
        } else {
            cliente = lista!![position]
        }

        // Constants.arrCb needs an entry for every position; checks are stored per position, not
        // per client, so they stay on the same row when the filter changes.
        holder.checkTab.isChecked = Constants.arrCb[position]
        holder.checkTab.setOnClickListener {
            var checked = holder.checkTab.isChecked
            Constants.arrCb[position] = checked
        }

        holder.checkTab.tag = position


        holder.nomeTab.text = cliente?.nome
        holder.cognomeTab.text = cliente?.cognome
        holder.cellTab.text = cliente?.cellulare
        holder.emailTab.text = cliente?.email

        val data = cliente?.data_nasc

        var anni = CommonMethod.calcoloEta(data)

        // A known age such as 34 is shown as 34 followed by the anni string; "N.D." is shown
        // alone.
        if (anni == "N.D.") holder.etaTab.text = "N.D." else holder.etaTab.text =
            anni + " " + context.getString(
                R.string.anni
            )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkTab: CheckBox
        val nomeTab: TextView
        val cognomeTab: TextView
        val cellTab: TextView
        val emailTab: TextView
        val etaTab: TextView

        init {
            itemView.isClickable = true
            nomeTab = itemView.findViewById(R.id.nomeTab)
            cognomeTab = itemView.findViewById(R.id.cognomeTab)
            cellTab = itemView.findViewById(R.id.cellTab)
            emailTab = itemView.findViewById(R.id.emailTab)
            etaTab = itemView.findViewById(R.id.etaTab)
            checkTab = itemView.findViewById(R.id.checkTab)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
