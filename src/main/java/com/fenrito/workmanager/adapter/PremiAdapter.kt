/*
 * Shows a list of Premio records in a RecyclerView, choosing one of two row layouts and one of two
 * Firestore subcollections from the global flag Constants.fromPersona. Tapping a row opens an
 * action dialog. The edit action opens an operations fragment and passes the record in a Bundle.
 * The delete action asks for confirmation, deletes the record's document under the signed-in user
 * and then swaps in a fresh list fragment. A Filter matches text against mListFull and replaces
 * mDataset with the matches, and every bind reads a currency suffix from the activity's private
 * preferences.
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
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.view.Premi
import com.fenrito.workmanager.view.PremiCliente
import com.fenrito.workmanager.view.PremioClienteOperazioni
import com.fenrito.workmanager.view.PremioOperazioni
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Locale

/**
 * mDataset is the list currently displayed and indexed by clicks, while mListFull is the
 * unfiltered source that the filter reads from.
 */
class PremiAdapter(

        var context: Context,
        private var mDataset: MutableList<Premio>?,
        private val mListFull: MutableList<Premio>?,
        private val mActivity: Activity

) : RecyclerView.Adapter<PremiAdapter.ViewHolder>(), Filterable {
    private var mAuth: FirebaseAuth
    private var dbFirestore: FirebaseFirestore
    /**
     * Recreated in every onCreateViewHolder call and dereferenced with !! in the delete callbacks,
     * which only run after at least one holder exists.
     */
    private var snackbar: Snackbar? = null

    init {
        mAuth = FirebaseAuth.getInstance()
        dbFirestore = FirebaseFirestore.getInstance()
    }

    /**
     * Returning the position as the view type gives each row its own type, so holders are not
     * reused across positions and onCreateViewHolder runs once per position shown.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id is the row's position, not anything taken from the Premio record.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout is chosen when the holder is created, so the flag must already be set before
        // the list is first laid out.
        val vista: View = if (Constants.fromPersona) {
            LayoutInflater.from(parent.context).inflate(R.layout.riga_premio_persona, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.riga_premio, parent, false)
        }
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
        val holder = ViewHolder(vista)
        vista.setOnClickListener {
            // The position is read when the click happens rather than captured at creation, and it
            // indexes mDataset, which may be the filtered list at that moment.
            val pos = holder.layoutPosition
            val builder = AlertDialog.Builder(context)
            builder.setTitle(mDataset?.get(pos)?.nome_premio)
            builder.setItems(R.array.common_action) { _, which ->
                val mBundle = Bundle()
                // The edit fragment receives the record under the key "premio"; the delete branch
                // builds this bundle but never uses it.
                mBundle.putSerializable("premio", mDataset?.get(pos))
                var fragment: Fragment? = null
                // 0 = edit, 1 = delete
                when (which) {
                    0 -> {
                        fragment = if (Constants.fromPersona) {
                            PremioClienteOperazioni()
                        } else {
                            PremioOperazioni()
                        }
                        mBundle.putString("mode", "EDIT")
                    }
                    1 -> {
                        // Name of the Firestore subcollection under the user's document that holds
                        // these records.
                        val partecipante = if (Constants.fromPersona) {
                            "premiCliente"
                        } else {
                            "premi"
                        }
                        val ad = AlertDialog.Builder(context).create()
                        ad.setCanceledOnTouchOutside(false)
                        ad.setTitle(context.getString(R.string.elimina))
                        ad.setMessage(context.getString(R.string.elimina_testo))
                        // The positive button is labelled with the "no" string and only closes the
                        // dialog; the negative button, labelled "si", runs the deletion.
                        ad.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.no)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                        ad.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.si)) { _: DialogInterface?, _: Int ->
                            dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection(partecipante).document(mDataset?.get(pos)?.id_premio!!).delete()
                                    .addOnSuccessListener {
                                        // On success the adapter list is not edited in place; a
                                        // new list fragment replaces the current one so the data
                                        // is loaded again.
                                        val fragment1 = if (Constants.fromPersona) {
                                            PremiCliente()
                                        } else {
                                            Premi()
                                        }
                                        val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                                        val ft = activity.supportFragmentManager.beginTransaction()
                                        ft.replace(R.id.menuFragment, fragment1)
                                        ft.addToBackStack(null)
                                        ft.commitAllowingStateLoss()
                                        snackbar!!.setText(R.string.eliminazione_testo).show()
                                    }
                                    .addOnFailureListener { snackbar!!.setText(R.string.errore_elimina).show() }
                        }
                        ad.show()
                    }
                }
                // Delete navigates only inside its Firestore callback, so this transaction is for
                // the edit choice, the only branch that assigns fragment.
                if (which != 1) {
                    fragment!!.arguments = mBundle
                    val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                    val ft = activity.supportFragmentManager.beginTransaction()
                    ft.replace(R.id.menuFragment, fragment)
                    ft.addToBackStack(null)
                    ft.commitAllowingStateLoss()
                }
            }.show()
        }
        return holder
    }

    override fun getItemCount(): Int {
        // Throws if the adapter was built with a null list.
        return mDataset?.size!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pref = mActivity.getPreferences(Context.MODE_PRIVATE)
        // Falls back to an empty string, so with no stored preference the suffix is a single
        // space.
        val check_monete = pref.getString("check_monete", "")
        val premio = mDataset?.get(position)
        val euro = " $check_monete"
        holder.nome.text = premio?.nome_premio
        // For valore_premio "10" and check_monete "EUR", the text becomes the valore label, then
        // ": 10 EUR".
        holder.valore.text = """${context.getString(R.string.valore)}: ${premio?.valore_premio}$euro"""
        holder.fidelitynecessari.text = premio?.punti_fidelity_da_raggiungere
        holder.fidelitysottrarre.text = premio?.punti_fidelity_da_sottrarre
        holder.dipendente?.text = premio?.dipendente_premio
        holder.codice.text = premio?.codice_premio
        holder.note.text = premio?.note_premio
        // The persona layout shows the redemption date and hides the note and employee bars when
        // their fields are empty; the other layout shows the expiry date instead.
        if (Constants.fromPersona) {
            holder.data?.text = premio?.data_riscatto_premio
            if (premio?.note_premio.isNullOrEmpty()) {
                holder.barraTrattamenti5.visibility = View.GONE
            } else {
                holder.barraTrattamenti5.visibility = View.VISIBLE
            }
            if (premio?.dipendente_premio.isNullOrEmpty()) {
                holder.barraTrattamenti6?.visibility = View.GONE
            } else {
                holder.barraTrattamenti6?.visibility = View.VISIBLE
            }
        } else {
            holder.scadenza?.text = premio?.scadenza_premio
            // Bar 2 is hidden only when both code and expiry are empty; if either has text, it
            // stays visible.
            if (premio?.codice_premio.isNullOrEmpty() && premio?.scadenza_premio.isNullOrEmpty()) {
                holder.barraTrattamenti2?.visibility = View.GONE
            } else {
                holder.barraTrattamenti2?.visibility = View.VISIBLE
            }
            if (premio?.note_premio.isNullOrEmpty()) {
                holder.barraTrattamenti5.visibility = View.GONE
            } else {
                holder.barraTrattamenti5.visibility = View.VISIBLE
            }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    private val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<Premio> = ArrayList()
            val filterResults = FilterResults()
            // An empty constraint copies the whole of mListFull, which restores the unfiltered
            // list.
            if (constraint.toString().isNotEmpty()) {
                // The query is lower-cased in the default locale and trimmed of spaces and control
                // characters, so " Sconto " becomes "sconto".
                val filteredText = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                if (mListFull != null) {
                    for (item in mListFull) {
                        // A record matches when the query is a substring of its name, code or
                        // notes. The name is dereferenced with !!, so a record with a null name
                        // throws here.
                        if (item.nome_premio!!.lowercase(Locale.getDefault()).contains(filteredText) || item.codice_premio?.lowercase(Locale.getDefault())?.contains(filteredText) == true || item.note_premio?.lowercase(Locale.getDefault())?.contains(filteredText) == true) {
                            filteredList.add(item)
                        }
                    }
                }
            } else {
                if (mListFull != null) {
                    filteredList.addAll(mListFull)
                }
            }
            // A new list is returned each time, so mListFull itself is never changed by filtering.
            filterResults.values = filteredList
            filterResults.count = filteredList.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the main thread and replaces the displayed list; later row clicks index into
            // this filtered list.
            mDataset = results.values as ArrayList<Premio>
            // Rebinds every row, because the filter gives no per-item change information.
            notifyDataSetChanged()
        }
    }

    /**
     * Views typed as nullable appear in only one of the two row layouts, and findViewById returns
     * null for the others; barraTrattamenti5 is assumed present in both.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nome: TextView = itemView.findViewById(R.id.nome)
        var valore: TextView = itemView.findViewById(R.id.valore)
        var fidelitynecessari: TextView = itemView.findViewById(R.id.fidelitynecessari)
        var fidelitysottrarre: TextView =itemView.findViewById(R.id.fidelitydasottrarre)
        var codice: TextView = itemView.findViewById(R.id.codice)
        var note: TextView = itemView.findViewById(R.id.valorenote)
        var data: TextView? = itemView.findViewById(R.id.data)
        var scadenza: TextView? = itemView.findViewById(R.id.scadenza)
        var dipendente: TextView? = itemView.findViewById(R.id.dipendente)
        val barraTrattamenti2: LinearLayout? = itemView.findViewById(R.id.barra_trattamenti2)
        val barraTrattamenti6: LinearLayout? = itemView.findViewById(R.id.barra_trattamenti6)
        val barraTrattamenti5: LinearLayout = itemView.findViewById(R.id.barra_trattamenti5)

        init {
            // Makes the row view respond to the click listener set in onCreateViewHolder.
            itemView.isClickable = true
        }
    }

}
