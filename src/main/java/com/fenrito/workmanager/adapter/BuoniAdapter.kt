/*
 * Shows a list of Buono entries in a RecyclerView, offers edit or delete from a dialog when a row
 * is tapped, and filters the list by text. Rows are always bound from buoniList, while the filter
 * always rebuilds its result from backupList and then replaces buoniList with it. Option 0 opens
 * BuonoOperazioni in EDIT mode with the entry passed as a serialized argument. Option 1 asks for
 * confirmation, deletes the entry's Firestore document under the signed-in user, and then reloads
 * the Buoni fragment. The snackbar used for delete feedback is created in onCreateViewHolder, so
 * it exists only once a row has been inflated.
 */
package com.fenrito.workmanager.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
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
import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.view.Buoni
import com.fenrito.workmanager.view.BuonoOperazioni
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Locale

class BuoniAdapter(
    var context: Context, private var buoniList: MutableList<Buono>?, private val backupList: MutableList<Buono>?,
    private val mActivity: Activity
) : RecyclerView.Adapter<BuoniAdapter.ViewHolder>(), Filterable {
    /**
     * Recreated on every onCreateViewHolder and anchored to the RecyclerView, so the most recently
     * created instance is the one that shows feedback.
     */
    private var snackbar: Snackbar? = null
    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rigaBuono = LayoutInflater.from(parent.context).inflate(R.layout.riga_buono, parent, false)
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
        return ViewHolder(
            rigaBuono).apply {
            itemView.setOnClickListener { v: View? ->
                val adapterPosition = layoutPosition
                val listOptions = AlertDialog.Builder(context)
                listOptions.setTitle(buoniList?.get(adapterPosition)?.nome_buono)
                // Option 0 opens the edit screen, option 1 asks for confirmation and deletes the entry
                listOptions.setItems(R.array.common_action) { dialog: DialogInterface?, which: Int ->
                    val select = Bundle()
                    var newFragment: Fragment? = null
                    // The bundle is filled for every choice, but only the edit path below hands it
                    // to a fragment.
                    select.putSerializable("buono", buoniList?.get(adapterPosition))
                    when (which) {
                        0 -> {
                            newFragment = BuonoOperazioni()
                            select.putString("mode", "EDIT")
                        }
                        1 -> {
                            val elimina = AlertDialog.Builder(context).create()
                            elimina.setCanceledOnTouchOutside(false)
                            elimina.setTitle(context.getString(R.string.elimina))
                            elimina.setMessage(context.getString(R.string.elimina_testo))
                            // The positive button carries the R.string.no label and only dismisses
                            // the dialog.
                            elimina.setButton(
                                DialogInterface.BUTTON_POSITIVE, context.getString(R.string.no)
                            ) { dialog1: DialogInterface, _: Int -> dialog1.dismiss() }
                            // The negative button, labelled R.string.si, deletes the document at
                            // utenti/{uid}/buoni/{id_buono}; the non-null assertions throw if no
                            // user is signed in or the entry has no id.
                            elimina.setButton(
                                DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.si)
                            ) { _: DialogInterface?, _: Int ->
                                dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("buoni")
                                    .document(buoniList?.get(adapterPosition)!!.id_buono!!)
                                    .delete().addOnSuccessListener { _: Void? ->
                                        val frgManager = (FragmentComponentManager.findActivity(context) as AppCompatActivity).supportFragmentManager
                                        // On success the list is not edited in place: a new Buoni
                                        // fragment replaces the one in R.id.menuFragment, so the
                                        // data is loaded again. commitAllowingStateLoss lets the
                                        // commit run even after the activity has saved its state.
                                        frgManager.beginTransaction().replace(R.id.menuFragment, Buoni()).addToBackStack(null)
                                            .commitAllowingStateLoss()
                                        snackbar!!.setText(R.string.eliminazione_testo).show()
                                    }
                                    .addOnFailureListener { snackbar!!.setText(R.string.errore_elimina).show() }
                            }
                            elimina.show()
                        }
                    }
                    // Deletion already ran inside its own dialog, so navigation happens here only
                    // for the edit choice.
                    if (which != 1) {
                        newFragment!!.arguments = select
                        val frgManager = (FragmentComponentManager.findActivity(context) as AppCompatActivity).supportFragmentManager
                        frgManager.beginTransaction().replace(R.id.menuFragment, newFragment).addToBackStack(null)
                            .commitAllowingStateLoss()
                    }
                }.show()
            }
        }
    }

    /**
     * Holds the row's views; the two bars are the containers for the code and note rows, which are
     * hidden when empty.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nome: TextView = itemView.findViewById(R.id.nome)
        var prezzo: TextView = itemView.findViewById(R.id.prezzo)
        var codice: TextView = itemView.findViewById(R.id.codice)
        var note: TextView = itemView.findViewById(R.id.valorenote)
        val barraTrattamenti2: LinearLayout = itemView.findViewById(R.id.barra_trattamenti2)
        val barraTrattamenti3: LinearLayout = itemView.findViewById(R.id.barra_trattamenti3)

        init {

            itemView.isClickable = true
        }
    }

    override fun getItemCount(): Int {
        return buoniList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The currency suffix is read from the activity's preferences on each bind. For example,
        // price "5" with "€" stored shows "5 €".
        val preferences = mActivity.getPreferences(Context.MODE_PRIVATE)
        val moneta = preferences.getString("check_monete", "")
        val buono = buoniList?.get(position)
        holder.nome.text = buono?.nome_buono
        holder.prezzo.text = buono?.prezzo_buono.toString() + " " + moneta
        holder.codice.text = buono?.codice_buono
        holder.note.text = buono?.note_buono
        // Both branches set the visibility because holders are recycled, and a bar hidden for one
        // entry would otherwise stay hidden for the next.
        if (buono?.codice_buono.isNullOrEmpty()){
            holder.barraTrattamenti2.visibility = View.GONE
        } else {
            holder.barraTrattamenti2.visibility = View.VISIBLE
        }
        if (buono?.note_buono.isNullOrEmpty()){
            holder.barraTrattamenti3.visibility = View.GONE
        } else {
            holder.barraTrattamenti3.visibility = View.VISIBLE
        }
    }

    private val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<Buono> = ArrayList()
            val filterResults = FilterResults()
            if (constraint.isNotEmpty()) {
                // Lowercased with the default locale and trimmed of surrounding spaces and control
                // characters, so "  Pizza " becomes "pizza".
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                if (backupList != null) {
                    for (item  in backupList)
                        // A plain substring match on name, price or note keeps the entry, so
                        // "pizza" matches "Buono Pizza".
                        if (item .nome_buono!!.lowercase(Locale.getDefault()).contains(filterPattern) ||
                            item.prezzo_buono!!.lowercase(Locale.getDefault()).contains(filterPattern) ||
                            item.note_buono!!.lowercase(Locale.getDefault()).contains(filterPattern))
                            filteredList.add(item)
                }
            } else {
                // An empty query restores a full copy of backupList.
                backupList?.let { filteredList.addAll(it) }
            }
            filterResults.values = filteredList
            filterResults.count = filteredList.size
            return filterResults
        }
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The cast fits because performFiltering always stores an ArrayList; buoniList now
            // refers to the filtered list.
            buoniList = results.values as ArrayList<Buono>
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Ids equal positions, so the same entry gets a different id after filtering.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type gives each position its own type, so RecyclerView
        // does not reuse a holder created for another position.
        return position
    }
}
