/*
 * Shows a list of contacts, each with a checkbox, and reports every tick to the host through
 * ContattiInterface. The checked state is stored by position in Constants.arrCb and copied into
 * the matching ContactModel, so both must stay aligned with lista.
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
import com.fenrito.workmanager.view.Contatti

class ContattiAdapter(
    var context: Context,
    private var lista: List<Contatti.ContactModel>?,
    private val mActivity: Activity,
    private var contattiInterface: ContattiInterface
) : RecyclerView.Adapter<ContattiAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkTab: CheckBox = itemView.findViewById(R.id.checkTab)
        val nomeTab: TextView = itemView.findViewById(R.id.nomeTab)
        val cognomeTab: TextView = itemView.findViewById(R.id.cognomeTab)
        val cellTab: TextView = itemView.findViewById(R.id.cellTab)

        init {
            itemView.isClickable = true
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.riga_contatti, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // lista must be non-null once the adapter is attached, because the count asserts it.
        return lista!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Constants.arrCb needs an entry for every position, or the lookup throws.
        holder.checkTab.isChecked = Constants.arrCb[position]

        // The listener captures the position it was bound with, so it writes to that index even if
        // the row moves before the next bind. After updating the state it asks the host to
        // recount, then hands over the whole list, not only the checked contacts.
        holder.checkTab.setOnClickListener {
            Constants.arrCb[position] = holder.checkTab.isChecked
            lista?.get(position)?.checked = holder.checkTab.isChecked
            contattiInterface.totaleContattiSelezioni()
            contattiInterface.updateListaSelezionati(lista)
        }
        val curContact = lista?.get(position)
        holder.checkTab.tag = position
        holder.nomeTab.text = curContact?.name
        holder.cognomeTab.text = curContact?.surname
        holder.cellTab.text = curContact?.mobileNumber
    }

    /**
     * Implemented by the host screen; every checkbox click calls both methods, the recount first.
     */
    interface ContattiInterface {
        fun totaleContattiSelezioni()
        fun updateListaSelezionati(lista: List<Contatti.ContactModel>?)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * One view type per position means a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
