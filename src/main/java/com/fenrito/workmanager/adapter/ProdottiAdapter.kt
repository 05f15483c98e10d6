/*
 * Shows Prodotto records in a RecyclerView, opens an action dialog when a row is tapped, and
 * filters the rows by text. prodottiList is what is on screen, and backupList is the full source
 * that every filter pass searches. A tap first reports the product through ProdottiInterface.
 * Choosing edit opens ProdottoOperazioni in EDIT mode. Choosing delete asks for confirmation,
 * removes the Firestore document under utenti/{uid}/prodotti, and then swaps in a fresh Prodotti
 * screen. Each bind reads the currency suffix from the activity's preferences.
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
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.view.Prodotti
import com.fenrito.workmanager.view.ProdottoOperazioni
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Locale

/**
 * prodottiList must be non-null before the first layout, because getItemCount dereferences it with
 * !!.
 */
class ProdottiAdapter(
    var context: Context,
    private var prodottiList: List<Prodotto>?,
    private val backupList: List<Prodotto>?,
    private val mActivity: Activity,
    private var prodottiInterface: ProdottiInterface,
) : RecyclerView.Adapter<ProdottiAdapter.ViewHolder>(), Filterable {

    private var mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    private var dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    private var snackbar: Snackbar? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.riga_prodotto, parent, false)
        // One field is shared by every holder and is overwritten each time a holder is created, so
        // the delete callbacks show the snackbar built most recently.
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
        val holder = ViewHolder(view)
        view.setOnClickListener {
            // The position is NO_POSITION while the holder is being removed or the data changed
            // before the next layout, so the tap is ignored then.
            val position = holder.absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val prodotto = prodottiList!![position]
            prodottiInterface.prodottoSelected(prodotto)
            // The title and the delete use layoutPosition rather than the adapter position read
            // above, and the two can differ while an update is pending.
            val posizioneLayout = holder.layoutPosition
            val builder = AlertDialog.Builder(context)
            builder.setTitle(prodottiList?.get(posizioneLayout)?.nome_prodotto)
            // Index 0 of the common_action array edits and index 1 deletes, while any other index
            // leaves fragment null.
            builder.setItems(R.array.common_action) { _, which ->
                val fragment: Fragment?
                val bundle = Bundle()
                if (which == 0) {
                    fragment = ProdottoOperazioni()
                    bundle.putString("mode", "EDIT")
                } else if (which == 1) {
                    fragment = null
                    val myalert = AlertDialog.Builder(context).create()
                    myalert.setCanceledOnTouchOutside(false)
                    myalert.setTitle(context.getString(R.string.elimina))
                    myalert.setMessage(context.getString(R.string.elimina_testo))
                    // The positive button carries the no label and only dismisses, while the
                    // negative button carries the yes label and runs the delete.
                    myalert.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        context.getString(R.string.no)
                    ) { dialog, _ -> dialog.dismiss() }
                    myalert.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        context.getString(R.string.si)
                    ) { _, _ ->
                        dbFirestore
                            .collection("utenti")
                            .document(
                                mAuth.currentUser!!.uid
                            )
                            .collection("prodotti")
                            .document(
                                prodottiList?.get(posizioneLayout)?.id_prodotto!!
                            )
                            .delete()
                            .addOnSuccessListener { aVoid: Void? ->
                                val activity =
                                    FragmentComponentManager.findActivity(
                                        context
                                    ) as AppCompatActivity?
                                val transaction =
                                    activity!!.supportFragmentManager.beginTransaction()
                                // After a successful delete the Prodotti screen replaces the
                                // container instead of the row being removed from this adapter's
                                // list.
                                transaction.replace(R.id.menuFragment, Prodotti())
                                transaction.addToBackStack(null)
                                // commitAllowingStateLoss still commits after the activity has
                                // saved its state, but the transaction may be lost if that state
                                // is later restored.
                                transaction.commitAllowingStateLoss()
                                snackbar!!.setText(R.string.eliminazione_testo).show()
                            }
                            .addOnFailureListener { e: Exception? ->
                                snackbar!!.setText(R.string.errore_elimina).show()
                            }
                    }
                    myalert.show()
                } else fragment = null
                // Branch 1 navigates only inside the delete success callback, so this block
                // handles the edit path.
                if (which != 1) {
                    fragment!!.arguments = bundle
                    val activity =
                        FragmentComponentManager.findActivity(context) as AppCompatActivity?
                    val transaction = activity!!.supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.menuFragment, fragment)
                    transaction.addToBackStack(null)
                    transaction.commitAllowingStateLoss()
                }
            }
                .show()
        }
        return holder
    }

    override fun getItemCount(): Int {
        // This counts the currently shown list, which after filtering can be shorter than
        // backupList.
        return prodottiList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prefs = mActivity.getPreferences(Context.MODE_PRIVATE)
        // The default is an empty string, so price "12.50" with no saved currency displays as
        // "12.50 " with a trailing space.
        val currencyString = prefs.getString("check_monete", "")
        val prodotto = prodottiList?.get(position)
        holder.nome.text = prodotto?.nome_prodotto
        holder.codice.text = prodotto?.codice_prodotto
        holder.peso.text = prodotto?.peso_prodotto
        holder.prezzoacquisto.text = "${prodotto?.prezzo_acquisto_prodotto} $currencyString"
        holder.prezzo.text = "${prodotto?.prezzo_prodotto} $currencyString"
        holder.quantita.text = prodotto?.quantita_prodotto
        holder.note.text = prodotto?.note_prodotto
        // A null value displays "0", but the check below compares the raw value to "0", so a null
        // leaves barraProdotti5 visible.
        holder.fidelity.text = prodotto?.fidelity_points_prodotto ?: "0"
        // Both branches set visibility explicitly because recycled holders keep whatever state the
        // previous product left.
        if (prodotto?.note_prodotto.isNullOrEmpty()) {
            holder.barraProdotti4.visibility = View.GONE
        } else {
            holder.barraProdotti4.visibility = View.VISIBLE
        }
        if (prodotto?.fidelity_points_prodotto == "0") {
            holder.barraProdotti5.visibility = View.GONE
        } else {
            holder.barraProdotti5.visibility = View.VISIBLE
        }
    }

    override fun getFilter(): Filter {
        return DialogSearchNome
    }

    // Matches the trimmed, lowercased query against name, price or code
    private val DialogSearchNome: Filter = object : Filter() {
        // Filter runs this off the main thread and always starts from backupList, so each query
        // searches the full set instead of narrowing the previous result, and an empty query
        // restores every item.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            val filteredList: MutableList<Prodotto> = ArrayList()
            if (constraint.isNotEmpty()) {
                // The trim removes spaces and control characters, so "  AB12 " becomes "ab12",
                // which matches a code of "xab123".
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                if (backupList != null) {
                    for (item in backupList) {
                        // Name, price and code must all be non-null, because !! throws on any null
                        // field.
                        if (item.nome_prodotto!!.lowercase(Locale.getDefault()).contains(filterPattern) || item.prezzo_prodotto!!.lowercase(
                                Locale.getDefault()
                            ).contains(filterPattern) || item.codice_prodotto!!.lowercase(Locale.getDefault()).contains(filterPattern)
                        ) {
                            filteredList.add(item)
                        }
                    }
                }
            } else {
                if (backupList != null) {
                    filteredList.addAll(backupList)
                }
            }
            results.values = filteredList
            results.count = filteredList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // This runs on the main thread, replaces the shown list with the matches, and redraws
            // every row since the contents may differ entirely.
            prodottiList = results.values as ArrayList<Prodotto>
            notifyDataSetChanged()
        }
    }

    /**
     * The holder looks up each row view once at creation so that binding only assigns text and
     * visibility.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nome: TextView = itemView.findViewById(R.id.nome_prodotto)
        var codice: TextView = itemView.findViewById(R.id.codice_prodotto)
        var peso: TextView = itemView.findViewById(R.id.peso_prodotto)
        var prezzoacquisto: TextView = itemView.findViewById(R.id.prezzo_acquisto_prodotto)
        var prezzo: TextView = itemView.findViewById(R.id.prezzo_prodotto)
        var quantita: TextView = itemView.findViewById(R.id.quantita_prodotto)
        var note: TextView = itemView.findViewById(R.id.note_prodotto)
        var fidelity: TextView = itemView.findViewById(R.id.valore_fidelity)
        var barraProdotti5: LinearLayout = itemView.findViewById(R.id.barra_prodotti5)
        var barraProdotti4: LinearLayout = itemView.findViewById(R.id.barra_prodotti4)


        init {
            itemView.isClickable = true
        }
    }

    /**
     * The adapter calls prodottoSelected with the tapped product before it shows the action
     * dialog.
     */
    interface ProdottiInterface {
        fun prodottoSelected(prodotto: Prodotto)
    }


    /**
     * The id equals the position, so the same product gets a different id after filtering moves
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()

    }

    /**
     * Each position is its own view type, and RecyclerView pools holders by type, so a holder is
     * reused only at the same position and onCreateViewHolder runs for each new position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
