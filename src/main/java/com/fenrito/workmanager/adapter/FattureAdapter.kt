/*
 * Shows a list of invoices in a RecyclerView and lets the user edit, delete or search them.
 * Tapping a row opens an action dialog: edit swaps in a FatturaOperazioni fragment with the
 * invoice in a bundle, while delete asks for confirmation, removes the Firestore document and then
 * swaps in a fresh Fatture list fragment. The filter searches the fixed backupList and replaces
 * fattureList, which binding, clicks and item count all read. The Snackbar used for delete
 * messages is created when view holders are made, so it exists only after at least one row has
 * been created.
 */
package com.fenrito.workmanager.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.view.FatturaOperazioni
import com.fenrito.workmanager.view.Fatture
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Locale

/**
 * fattureList is the list on screen and is swapped for filter results; backupList is never changed
 * and is always the source the filter searches; mActivity supplies the preferences read during
 * binding.
 */
class FattureAdapter(var context: Context, private var fattureList: List<Fattura>?, private val backupList: List<Fattura>?, private val mActivity: Activity) : RecyclerView.Adapter<FattureAdapter.ViewHolder>(), Filterable {
    // db
    private val mAuth: FirebaseAuth? = FirebaseAuth.getInstance()
    private val dbFirestore = FirebaseFirestore.getInstance()
    /**
     * Shared by all rows and replaced on each holder creation, so delete messages go to the most
     * recently created Snackbar with its text reset each time.
     */
    private var snackbar:Snackbar? = null

    // view holder
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var fornitore = itemView.findViewById<TextView>(R.id.fornitore)
        var data = itemView.findViewById<TextView>(R.id.data)
        var importo = itemView.findViewById<TextView>(R.id.importo)
        var note = itemView.findViewById<TextView>(R.id.valorenote)
        /**
         * Holds the notes line; onBindViewHolder hides it when an invoice has no notes.
         */
        val barraFatture2: LinearLayout = itemView.findViewById(R.id.barra_fatture2)

        init {
            itemView.isClickable = true
        }
    }

    // quando crea un nuovo viewHolder
    // chiamato dal recycler view, per creare un nuovo holder per gli elementi della lista
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.riga_fattura, parent, false)
        // Anchored to the RecyclerView parent so the message appears over the list; its text is
        // filled in only when a delete finishes.
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)

        // crea il view holder (passando il view)
        val viewHolder = ViewHolder(layoutView)

        // The listener is set once per holder, so the position is read at click time through
        // layoutPosition rather than captured at bind time, matching the current possibly filtered
        // list.
        layoutView.setOnClickListener {
            // posizione clicata
            val pos = viewHolder.layoutPosition
            // creazione dialogo (alert)
            val alert = AlertDialog.Builder(context)
            // titolo alert
            alert.setTitle(fattureList?.get(pos)?.fornitoreFattura)
            // impostazione elementi
            alert.setItems(R.array.common_action) { _, opt ->
                // oggetto fattura
                val bundle = Bundle()
                // The edit fragment receives the invoice under "fattura" and, for edits, the
                // "mode" string set below.
                bundle.putSerializable("fattura", fattureList?.get(pos))
                // frammento
                val fragment: Fragment? = if (opt == 0) {
                    // modifica fattura
                    bundle.putString("mode", "EDIT")

                    FatturaOperazioni()
                } else if (opt==1) {
                    // Delete shows its own confirmation instead of opening a fragment, which is
                    // why this branch yields null and the replacement step below skips opt 1.
                    val alertDialog = AlertDialog.Builder(context).create()
                    alertDialog.setCanceledOnTouchOutside(false)
                    alertDialog.setTitle(context.getString(R.string.elimina))
                    alertDialog.setMessage(context.getString(R.string.elimina_testo))
                    // The positive button carries the "no" label and only closes the dialog; the
                    // negative one, labelled "si", runs the delete.
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.si)) { _, _ ->
                        // elimina dal database
                        val fatturaRef = dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!)
                            .collection("fatture").document(fattureList?.get(pos)?.id_fattura!!)

                        // The Firestore path is utenti/{current user id}/fatture/{invoice id}. On
                        // success the list is rebuilt by swapping in a new Fatture fragment rather
                        // than by changing this adapter's data.
                        fatturaRef.delete().addOnSuccessListener {
                            // findActivity unwraps the context to reach the hosting activity,
                            // which must be an AppCompatActivity for its support fragment manager.
                            val activity: Activity = FragmentComponentManager.findActivity(context) as Activity

                            // gestore dei frammenti dell'activity
                            val fragmentManager = (activity as AppCompatActivity).supportFragmentManager

                            val transaction = fragmentManager.beginTransaction()

                            // sostituisce con la lista delle fatture
                            transaction.replace(R.id.menuFragment, Fatture())
                            transaction.addToBackStack(null)

                            // commitAllowingStateLoss lets the commit go through even if the
                            // activity has already saved its state by the time the async callback
                            // runs.
                            transaction.commitAllowingStateLoss()

                            snackbar!!.setText(R.string.eliminazione_testo).show()
                        }?.addOnFailureListener{_ ->
                            snackbar!!.setText(R.string.errore_elimina).show()
                        }
                    }

                    alertDialog.show()

                    null
                } else {
                    null
                }

                // tranne per l'eliminazione, sostituisce il frammento
                if (opt != 1) {
                    // passargli il bundle
                    fragment!!.arguments = bundle

                    // frammento
                    val activity: Activity = FragmentComponentManager.findActivity(context) as Activity

                    // gestore dei frammenti dell'activity
                    val fragmentManager = (activity as AppCompatActivity).supportFragmentManager

                    // The chosen fragment replaces whatever is in menuFragment; adding to the back
                    // stack lets Back return to the list.
                    val transaction = fragmentManager.beginTransaction()

                    // sostituisce
                    transaction.replace(R.id.menuFragment, fragment)
                    transaction.addToBackStack(null)

                    transaction.commitAllowingStateLoss()
                }
            }
            // mostra
            alert.show()
        }

        return viewHolder
    }

    // grandezza della lista, chiamato dal recycler view
    override fun getItemCount(): Int {
        // Assumes fattureList is non-null; the filter always publishes a non-null list.
        return fattureList!!.size
    }

    // collega un view holder a una posizione determinata
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The currency string stored under check_monete is appended after the payment date; with
        // the empty default the date is followed by a single space.
        val pref = mActivity.getPreferences(Context.MODE_PRIVATE)
        // valuta
        val check_valuta = pref.getString("check_monete", "")

        val fattura = fattureList?.get(position)

        holder.fornitore.text = fattura?.fornitoreFattura
        holder.data.text = fattura?.dataPagamentoFattura + " " + check_valuta
        holder.importo.text = fattura?.importoFattura
        holder.note.text = fattura?.noteFattura

        // Null and empty notes are treated alike, so an invoice whose notes are "" also hides the
        // notes line.
        if (fattura?.noteFattura.isNullOrEmpty()) {
            holder.barraFatture2.visibility = View.GONE
        } else {
            holder.barraFatture2.visibility = View.VISIBLE
        }
    }

    // creare il filtro e restituirlo
    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread, so only publishResults touches fattureList.
     */
    private val filter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            // lista delle fatture
            val filteredList = ArrayList<Fattura>()

            // risultato del filtro
            val filterResults = FilterResults()

            if (charSequence.isNotEmpty()) {
                // The query is lowercased in the default locale and trimmed, so " ACME " becomes
                // "acme" and matches a supplier "Acme Srl".
                val filterPattern = charSequence.toString().lowercase(Locale.getDefault()).trim()

                // cicla fatture della backup list
                if (backupList != null) {
                    for (fattura in backupList) {
                        // Every searched field except the notes must be non-null, otherwise filtering throws.
                        if (fattura.dataPagamentoFattura!!.lowercase(Locale.getDefault()).contains(filterPattern) ||
                            fattura.fornitoreFattura!!.lowercase(Locale.getDefault()).contains(filterPattern) ||
                            fattura.noteFattura?.lowercase(Locale.getDefault())?.contains(filterPattern) == true ||
                            fattura.importoFattura!!.lowercase(Locale.getDefault()).contains(filterPattern)) {
                            // Each invoice is added at most once, even when several of its fields
                            // match.
                            filteredList.add(fattura)
                        }
                    }
                }
            } else {
                if (backupList != null) {
                    // An empty query brings back every invoice from backupList.
                    filteredList.addAll(backupList)
                }
            }

            // valori del filtro
            filterResults.values = filteredList
            // The adapter reads only values; count is kept equal to the list size.
            filterResults.count = filteredList.size

            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // FilterResults.values is typed Any, hence the unchecked cast back to the list built
            // in performFiltering.
            fattureList = filterResults.values as ArrayList<Fattura>
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes each position its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position
    }

    override fun getItemId(position: Int): Long {
        // The id is the position, so after filtering the same id can point to a different invoice.
        return position.toLong()
    }
}
