/*
 * Shows a list of Trattamento records in a RecyclerView and handles edit, delete and text search
 * for them. Tapping a row opens a dialog whose first choice opens TrattamentoOperazioni in EDIT
 * mode with the record attached, and whose second choice asks for confirmation and deletes the
 * record from Firestore under the signed-in user's "trattamenti" collection before reloading
 * Trattamenti. Searching scans backupList and swaps the filtered result into trattamentiList,
 * which binding, counting and click handling all read. The snackbar is created in
 * onCreateViewHolder, so it exists before any row can be tapped and its delete callbacks fire.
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
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.view.Trattamenti
import com.fenrito.workmanager.view.TrattamentoOperazioni
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

class TrattamentiAdapter(
    var context: Context,
    private var trattamentiList: List<Trattamento>?,
    private val backupList: List<Trattamento>?,
    private val mActivity: Activity
) : RecyclerView.Adapter<TrattamentiAdapter.ViewHolder>(), Filterable {

    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.riga_trattamento, parent, false)
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
        val viewHolder = ViewHolder(itemView)
        itemView.setOnClickListener {
            // The position is read when the row is tapped, not when it was bound, so it indexes
            // the list as it is after any later filtering.
            val adapterPosition = viewHolder.layoutPosition
            val builder = AlertDialog.Builder(context)
            builder.setTitle(trattamentiList?.get(adapterPosition)?.nome_trattamento)
            // Item 0 of R.array.common_action means edit and item 1 means delete.
            builder.setItems(R.array.common_action) { _, which ->
                val bundle = Bundle()
                var fragment: Fragment?
                bundle.putSerializable("trattamento", trattamentiList?.get(adapterPosition) as Serializable?)
                // The Bundle already holds the tapped record under "trattamento", and "mode" =
                // "EDIT" is added only on this branch.
                fragment = if (which == 0) {
                    bundle.putString("mode", "EDIT")
                    TrattamentoOperazioni()
                } else {
                    null
                }
                if (which == 1) {
                    val dialog = AlertDialog.Builder(context)
                        .create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setTitle(context.getString(R.string.elimina))
                    dialog.setMessage(context.getString(R.string.elimina_testo))
                    // The positive button, labelled with the "no" string, only closes the dialog,
                    // while the negative button, labelled "si", runs the delete.
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.no)
                    ) { d: DialogInterface, _: Int -> d.dismiss() }
                    // The document path is utenti/{current uid}/trattamenti/{id_trattamento},
                    // matching how the list is keyed per user.
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.si)
                    ) { _: DialogInterface?, _: Int ->
                        dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("trattamenti")
                            .document(trattamentiList?.get(adapterPosition)?.id_trattamento!!)
                            .delete().addOnSuccessListener {
                                // findActivity unwraps the Hilt context wrapper to reach the
                                // hosting AppCompatActivity. A fresh Trattamenti then replaces
                                // menuFragment so the list is rebuilt without the deleted record.
                                val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                                activity.supportFragmentManager.beginTransaction().run {
                                    replace(
                                        R.id.menuFragment,
                                        Trattamenti()
                                    )
                                    addToBackStack(null)
                                    // This commits even if the activity has already saved its
                                    // state, because the Firestore callback can arrive late, and
                                    // in that case the transaction can be lost on restore.
                                    commitAllowingStateLoss()
                                }
                                snackbar!!.setText(R.string.eliminazione_testo).show()
                            }
                            .addOnFailureListener {
                                snackbar!!.setText(R.string.errore_elimina)
                                snackbar!!.show()
                            }
                    }
                    dialog.show()
                }
                if (which != 1) {
                    fragment!!.arguments = bundle
                    val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                    activity.supportFragmentManager.beginTransaction().run {
                        replace(
                                R.id.menuFragment,
                                fragment
                            )
                        addToBackStack(null)
                        commitAllowingStateLoss()
                    }
                }
            }.show()
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return trattamentiList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The currency suffix comes from the activity's private preferences under "check_monete".
        // For example, price "25" and "€" display as "25 €".
        val pref = mActivity.getPreferences(Context.MODE_PRIVATE)
        val valuta = pref.getString("check_monete", "")
        val ct = trattamentiList?.get(position)
        holder.nome.text = ct?.nome_trattamento
        holder.prezzo.text = "${ct?.prezzo_trattamento} $valuta"
        holder.durata.text = (ct?.durata_trattamento.toString() + " min")
        // A null fidelity value is shown as "0" instead of the text "null".
        holder.fidelity.text = if (ct?.fidelity_points_trattamento == null) "0" else 
            (ct.fidelity_points_trattamento)
        holder.codice.text = (ct?.codice_trattamento)
        holder.note.text = (ct?.note_trattamento)

        // The note bar is hidden when the note is null or empty, so empty rows take no space.
        if (ct?.note_trattamento.isNullOrEmpty()) {
            holder.barraTrattamenti3.visibility = View.GONE
        } else {
            holder.barraTrattamenti3.visibility = View.VISIBLE
        }

        // The second bar shows when there is a code or when fidelity is anything but the string
        // "0", and a null fidelity counts as not "0". For example, code "" with fidelity "0" hides
        // it.
        if (!ct?.codice_trattamento.isNullOrEmpty() || ct?.fidelity_points_trattamento != "0") {
            holder.barraTrattamenti2.visibility = View.VISIBLE
        } else {
            holder.barraTrattamenti2.visibility = View.GONE
        }
    }

    /**
     * Each onCreateViewHolder call replaces this with a snackbar anchored to the RecyclerView, and
     * the delete callbacks use whichever one was created last.
     */
    private var snackbar: Snackbar? = null

    /**
     * Looks up the row's views once so binding does not repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nome: TextView = itemView.findViewById(R.id.nome)
        val prezzo: TextView = itemView.findViewById(R.id.prezzo)
        val durata: TextView = itemView.findViewById(R.id.durata)
        val fidelity: TextView = itemView.findViewById(R.id.fidelity)
        val codice: TextView = itemView.findViewById(R.id.codice)
        val note: TextView = itemView.findViewById(R.id.note_trattamento)
        val barraTrattamenti2: LinearLayout = itemView.findViewById(R.id.barra_trattamenti2)
        val barraTrattamenti3: LinearLayout = itemView.findViewById(R.id.barra_trattamenti3)

        init {
            itemView.isClickable = true
        }
    }

    private val filter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filteredList: MutableList<Trattamento> = ArrayList()
            val filterResults = FilterResults()
            // An empty query restores every record from backupList.
            if (charSequence.isEmpty()) {
                if (backupList != null) {
                    filteredList.addAll(backupList)
                }
            } else {
                // The query is lowercased with the default locale and stripped of spaces and
                // control characters, so " Taglio " becomes "taglio".
                val filterPattern = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                if (backupList != null) {
                    for (ct in backupList) {
                        // A record matches when the query is a substring of its name, price or
                        // duration text.
                        if (ct.nome_trattamento!!.lowercase(Locale.getDefault()).contains(filterPattern)
                            || ct.prezzo_trattamento!!.lowercase(Locale.getDefault()).contains(filterPattern)
                            || ct.durata_trattamento!!.lowercase(Locale.getDefault()).contains(filterPattern)
                        ) {
                            filteredList.add(ct)
                        }
                    }
                }
            }
            filterResults.values = filteredList
            filterResults.count = filteredList.size
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Replacing trattamentiList changes what getItemCount, onBindViewHolder and the click
            // handler see, and notifyDataSetChanged redraws every row.
            trattamentiList = filterResults.values as ArrayList<Trattamento>
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemId(position: Int): Long {
        // The ID is the row's position, so it follows the position and not the record when the
        // list is filtered.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so a holder is only reused at
        // the same position.
        return position
    }

}
