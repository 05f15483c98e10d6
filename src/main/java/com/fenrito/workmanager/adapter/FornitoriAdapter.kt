/*
 * Lists the signed-in account's suppliers and filters them by company name. fornitoriList is what
 * is shown; the filter rebuilds it from backupList and swaps it in through publishResults. Tapping
 * a row opens an action dialog. Item 0 opens FornitoreOperazioni with the supplier and mode EDIT.
 * Item 1 asks for confirmation, deletes the supplier's document under utenti/{uid}/fornitori in
 * Firestore, and on success puts a fresh Fornitori screen in place.
 */
package com.fenrito.workmanager.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Fornitore
import com.fenrito.workmanager.view.FornitoreOperazioni
import com.fenrito.workmanager.view.Fornitori
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Locale

/**
 * fornitoriList is a var so the filter can replace it. It must be non-null whenever getItemCount
 * or a bind runs, because those read it directly.
 */
class FornitoriAdapter(var context: Context, private var fornitoriList: List<Fornitore>?, private val backupList: List<Fornitore>?, private val mActivity: Activity) : RecyclerView.Adapter<FornitoriAdapter.ViewHolder>(), Filterable {
    /**
     * Set in onCreateViewHolder from the parent. Each new holder overwrites it, so the delete
     * callbacks show whichever Snackbar was made last.
     */
    private var snackbar: Snackbar? = null
    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()

    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()

    private val filter = object: Filter(){
        // Filter runs this on a worker thread. It only reads backupList and builds a new list; the
        // shown list changes later, in publishResults on the UI thread.
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filterList: MutableList<Fornitore?> = ArrayList()
            val filterResults = FilterResults()
            // Filtering always starts from backupList, so an empty query restores everything.
            if (charSequence.isEmpty()) {
                if (backupList != null) {
                    filterList.addAll(backupList)
                }
            } else {
                // Lowercases the query and trims spaces and control characters from both ends.
                // Example: "  TOR " becomes "tor", which matches "Motori".
                val contraints = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                if (backupList != null) {
                    for (list in backupList) {
                        // Substring match on the company name, which Fornitori already requires
                        // non-null for its sort.
                        if (list.nomeAziendaFornitore!!.lowercase(Locale.getDefault()).contains(contraints)) {
                            filterList.add(list)
                        }
                    }
                }
            }
            filterResults.values = filterList
            filterResults.count = filterList.size
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast holds because values is always the ArrayList built in performFiltering. The
            // adapter then shows that list until the next filter run.
            fornitoriList = filterResults.values as ArrayList<Fornitore>
            notifyDataSetChanged()
        }
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var nome: TextView = itemView.findViewById(R.id.nomeTab)
        var email: TextView = itemView.findViewById(R.id.emailTab)
        var cell: TextView = itemView.findViewById(R.id.cellTab)

        init {
            // Makes the row clickable, so the listener set in onCreateViewHolder receives taps.
            itemView.isClickable = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.riga_fornitore, parent, false)

        snackbar = Snackbar.make(parent,"", Snackbar.LENGTH_LONG)
        val holder = ViewHolder(view)

        holder.itemView.setOnClickListener {
            // Read at click time, so the index matches the current (filtered) list.
            val position = holder.layoutPosition
            val builder = AlertDialog.Builder(context)
            // The title comes from the list as it is now, so after a filter it is the tapped
            // match.
            builder.setTitle(fornitoriList?.get(position)?.nomeAziendaFornitore)
            builder.setItems(R.array.common_action) { _, which ->
                var fragment: Fragment? = null
                val bundle = Bundle()
                // The supplier goes into the bundle under "fornitore" on every branch, but only
                // the edit fragment receives the bundle.
                bundle.putSerializable("fornitore", fornitoriList?.get(position))
                when (which) {
                    0 -> {
                        fragment = FornitoreOperazioni()
                        bundle.putString("mode", "EDIT")
                    }
                    1 -> {
                        // The confirmation dialog ignores touches outside it, so it is closed only
                        // by one of its two buttons.
                        val dialog_elimina = AlertDialog.Builder(context).create()
                        dialog_elimina.setCanceledOnTouchOutside(false)
                        dialog_elimina.setTitle(context.getString(R.string.elimina))
                        dialog_elimina.setMessage(context.getString(R.string.elimina_testo))
                        // The positive button carries R.string.no and only dismisses. The deletion
                        // sits on the negative button, labelled R.string.si.
                        dialog_elimina.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.no)) { di, _ ->
                            di.dismiss()
                        }
                        // Deletes utenti/{uid}/fornitori/{id_fornitore} using the position
                        // captured at click time. With no signed-in user, or a supplier without an
                        // id, the !! throws before any request is sent.
                        dialog_elimina.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.si)) { _, _ ->
                            dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("fornitori").document(fornitoriList?.get(position)?.id_fornitore!!).delete()
                                .addOnSuccessListener {
                                    // A new Fornitori replaces the current screen, so the list is
                                    // read again.
                                    val fragmentManager: FragmentManager = (FragmentComponentManager.findActivity(context) as AppCompatActivity).supportFragmentManager
                                    val fragmentTransaction = fragmentManager.beginTransaction()
                                    fragmentTransaction.replace(R.id.menuFragment, Fornitori())
                                    fragmentTransaction.addToBackStack(null)
                                    // The commit happens in an async callback, possibly after the
                                    // activity has saved its state; allowing state loss lets the
                                    // transaction run anyway.
                                    fragmentTransaction.commitAllowingStateLoss()
                                    snackbar!!.setText(R.string.eliminazione_testo).show()
                                }.addOnFailureListener {
                                    // On failure only the error Snackbar shows; the list and the
                                    // screen stay as they were.
                                    snackbar!!.setText(R.string.errore_elimina).show()
                                }
                        }
                        dialog_elimina.show()
                    }
                }
                // Delete navigates on its own after the async result.
                if (which != 1) {
                    // fragment was set by the 0 branch, and the bundle carries both the supplier
                    // and mode EDIT.
                    fragment!!.arguments = bundle

                    val fragmentManager: FragmentManager = (FragmentComponentManager.findActivity(context) as AppCompatActivity).supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    // Adding the replacement to the back stack means Back returns to this supplier
                    // list.
                    fragmentTransaction.replace(R.id.menuFragment, fragment)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commitAllowingStateLoss()
                }
            }
            builder.show()
        }

        return holder
    }

    override fun getItemCount(): Int {
        // Counts the current list, which after filtering holds only the matches.
        return fornitoriList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes fornitoriList, not backupList, so rows follow the last filter result.
        val mFornitore = fornitoriList?.get(position)

        holder.nome.text = mFornitore?.nomeAziendaFornitore
        holder.email.text = mFornitore?.emailFornitore
        holder.cell.text = mFornitore?.cellulareFornitore
    }

    override fun getFilter(): Filter {
        return filter
    }

}
