/*
 * Binds one Lavoro per row without fetching anything. Each bind reads the currency suffix from the
 * activity's private preferences, turns categoria_lavoro into a label, and finds the client in the
 * shared cache by id. A row therefore shows whatever the cache holds at the moment it is bound.
 */
package com.fenrito.workmanager.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.model.Lavoro

/**
 * Jobs of the chosen day on the Incassi screen: kind of job, client, job name and amount. The
 * client name comes from Constants.cacheClienti, which Incassi fills.
 */
class IncassiAdapter(var context: Context, private var lista: List<Lavoro>?, private val mActivity: Activity) : RecyclerView.Adapter<IncassiAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title_servizio)
        var cliente: TextView = itemView.findViewById(R.id.clienteTab)
        var trattamento: TextView = itemView.findViewById(R.id.trattamentoTab)
        var incasso: TextView = itemView.findViewById(R.id.incassoTab)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.riga_incasso, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The list must be non-null before the RecyclerView asks for the count.
        return lista!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Currency suffix for the amount, as on the Incassi totals.
        val moneta = mActivity.getPreferences(Context.MODE_PRIVATE).getString("check_monete", "")
        val lavoro = lista?.get(position)

        // Any other code, including a null category or lavoro, falls back to the treatment label.
        holder.title.text = when (lavoro?.categoria_lavoro) {
            "P" -> context.getString(R.string.prodotto)
            "PR" -> context.getString(R.string.pacchetto)
            "BR" -> context.getString(R.string.buonoregalo)
            else -> context.getString(R.string.trattamento)
        }
        // Linear search over the cache for each row. With no match, for example when the cache is
        // not filled yet, the client text is empty.
        val cliente = Constants.cacheClienti.find { it.id_cliente == lavoro?.id_cliente_esterno }
        holder.cliente.text = if (cliente != null) cliente.nome + " " + cliente.cognome else ""
        holder.trattamento.text = lavoro?.nome_lavoro
        // Example: a price of "25" with a stored suffix of "€" shows "25 €".
        holder.incasso.text = lavoro?.prezzo_lavoro + " " + moneta
    }
}
