/*
 * Shows a list of promotions in a RecyclerView and lets the user edit, delete or text-filter them.
 * The adapter inflates one row per promotion and fills up to five treatment slots, a summed price,
 * the new price, expiry, fidelity points and notes. Tapping a row opens an action dialog: editing
 * swaps in a PromozioneOperazioni fragment, and deleting removes the Firestore document under the
 * signed-in user and then reloads the Promozioni fragment. The filter always searches backupList
 * and replaces promozioniList, which every bind and click reads, so positions always refer to the
 * currently shown subset.
 */
package com.fenrito.workmanager.adapter

import android.annotation.SuppressLint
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
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.view.PromozioneOperazioni
import com.fenrito.workmanager.view.Promozioni
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Locale

/**
 * promozioniList is what is displayed and is swapped by the filter; backupList is the full set
 * that every search starts from. mActivity is used only for its preferences, while context is used
 * for dialogs and for finding the hosting activity.
 */
class PromozioniAdapter (var context: Context,
                          private var promozioniList: List<Promozione>?,
                          private val backupList: List<Promozione>?,
                          private val mActivity: Activity): RecyclerView.Adapter<PromozioniAdapter.ViewHolder>(), Filterable {
    /**
     * Created from the parent in onCreateViewHolder, so it is set before any row can be tapped; it
     * is shared by all rows and overwritten each time a holder is created.
     */
    private var snackbar: Snackbar? = null
    private var mAuth:FirebaseAuth? = FirebaseAuth.getInstance()
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()

    /**
     * The click listener is attached once per holder here rather than in onBindViewHolder, so it
     * must look up the promotion from the holder's position at click time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.riga_promozione, parent, false)
        snackbar = Snackbar.make(parent,"", Snackbar.LENGTH_LONG)
        val holder = ViewHolder(view)
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads the position at click time, so after filtering it indexes the filtered
                // promozioniList, matching the row the user sees.
                val pos = holder.layoutPosition
                val builder = AlertDialog.Builder(context)
                builder.setTitle(promozioniList?.get(pos)?.nome_promozione)
                // The item index decides the action: 0 opens the edit screen and 1 asks for delete
                // confirmation; the Bundle is filled for both but is only used by the edit path.
                builder.setItems(R.array.common_action) { dialog, which ->
                    var fragment: Fragment? = null
                    val b = Bundle()
                    b.putSerializable("promozione", promozioniList?.get(pos))
                    when (which) {
                        //Modifica
                        0 -> {
                            fragment = PromozioneOperazioni()
                            b.putString("mode", "EDIT")
                        }
                        //Elimina
                        1 -> {
                            val dialog1 = AlertDialog.Builder(context).create()
                            dialog1.setCanceledOnTouchOutside(false)
                            dialog1.setTitle(context.getString(R.string.elimina))
                            dialog1.setMessage(context.getString(R.string.elimina_testo))
                            // The positive button is labelled with the "no" string and only
                            // dismisses; the delete runs from the negative button, labelled "si".
                            dialog1.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.no),
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface?, which: Int) {
                                        dialog?.dismiss()
                                    }
                                })
                            dialog1.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.si),
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface?, which: Int) {
                                        // Deletes utenti/{uid}/promozioni/{id_promozione};
                                        // currentUser and the promotion id must both be non-null
                                        // here or `!!` throws before any request is made.
                                        dbFirestore!!.collection("utenti")
                                            .document(mAuth?.currentUser!!.uid)
                                            .collection("promozioni")
                                            .document(promozioniList?.get(pos)?.id_promozione!!)
                                            .delete()
                                            .addOnSuccessListener {
                                                // After a successful delete, a fresh Promozioni
                                                // fragment replaces the current screen so the list
                                                // is rebuilt from the data that remains, instead of
                                                // this adapter updating itself.
                                                val activity = FragmentComponentManager.findActivity(context)
                                                val manager = (activity as AppCompatActivity).supportFragmentManager
                                                val ft = manager.beginTransaction()
                                                val redirectFragment: Fragment = Promozioni()
                                                ft.replace(R.id.menuFragment, redirectFragment)
                                                ft.addToBackStack(null)
                                                // commitAllowingStateLoss lets the transaction go
                                                // through even if the activity has already saved its
                                                // state when the asynchronous callback arrives.
                                                ft.commitAllowingStateLoss()
                                                snackbar!!.setText(R.string.eliminazione_testo).show()
                                            }
                                            .addOnFailureListener { snackbar!!.setText(R.string.errore_elimina).show() }
                                    }
                                })
                            dialog1.show()
                        }
                    }
                    // Delete handles its own navigation inside the dialog callback, so only the
                    // edit choice reaches this generic fragment replacement.
                    if (which != 1) {
                        fragment!!.arguments = b
                        val activity = FragmentComponentManager.findActivity(context)
                        val manager = (activity as AppCompatActivity).supportFragmentManager
                        val ft = manager.beginTransaction()
                        ft.replace(R.id.menuFragment, fragment)
                        ft.addToBackStack(null)
                        ft.commitAllowingStateLoss()
                    }
                }
                builder.show()
            }
        })
        return holder
    }

    /**
     * promozioniList must be non-null, because `!!` throws on null here.
     */
    override fun getItemCount(): Int {
        return promozioniList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The currency suffix comes from the activity's private preferences under "check_monete";
        // if the key is absent it is empty, so prices end with a trailing space.
        val preferences = mActivity.getPreferences(Context.MODE_PRIVATE)
        val moneta = preferences.getString("check_monete", "")
        holder.nome.text = promozioniList?.get(position)?.nome_promozione
        holder.nometratt1.text = promozioniList?.get(position)?.nome_trattamento_promozione1
        holder.quantita1.text = promozioniList?.get(position)?.quantita_trattamento_promozione1
        // Slots 2 to 5 are hidden when their treatment name is null or the placeholder "---"; slot
        // 1 is always shown. VISIBLE is also set explicitly because a reused view may have been
        // hidden for an earlier promotion.
        if (promozioniList?.get(position)?.nome_trattamento_promozione2 == null || promozioniList?.get(position)?.nome_trattamento_promozione2 == "---"){
            holder.barrapromo2.visibility = View.GONE
        }else {
            holder.barrapromo2.visibility = View.VISIBLE
            holder.nometratt2.text = promozioniList?.get(position)?.nome_trattamento_promozione2
            holder.quantita2.text = promozioniList?.get(position)?.quantita_trattamento_promozione2
        }
        if (promozioniList?.get(position)?.nome_trattamento_promozione3 == null || promozioniList?.get(position)?.nome_trattamento_promozione3 == "---") {
            holder.barrapromo3.visibility = View.GONE
        }else {
            holder.barrapromo3.visibility = View.VISIBLE
            holder.nometratt3.text = promozioniList?.get(position)?.nome_trattamento_promozione3
            holder.quantita3.text = promozioniList?.get(position)?.quantita_trattamento_promozione3
        }
        if (promozioniList?.get(position)?.nome_trattamento_promozione4 == null || promozioniList?.get(position)?.nome_trattamento_promozione4 == "---") {
            holder.barrapromo4.visibility = View.GONE
        }else {
            holder.barrapromo4.visibility = View.VISIBLE
            holder.nometratt4.text = promozioniList?.get(position)?.nome_trattamento_promozione4
            holder.quantita4.text = promozioniList?.get(position)?.quantita_trattamento_promozione4
        }
        if (promozioniList?.get(position)?.nome_trattamento_promozione5 == null || promozioniList?.get(position)?.nome_trattamento_promozione5 == "---") {
            holder.barrapromo5.visibility = View.GONE
        }else {
            holder.barrapromo5.visibility = View.VISIBLE
            holder.nometratt5.text = promozioniList?.get(position)?.nome_trattamento_promozione5
            holder.quantita5.text = promozioniList?.get(position)?.quantita_trattamento_promozione5
        }
        // Each slot's price and quantity go through calcoloPrezzo independently, including slots
        // that are hidden above.
        val prezzo1 =
            CommonMethod.calcoloPrezzo(promozioniList?.get(position)?.prezzo_trattamento_promozione1,promozioniList?.get(position)?.quantita_trattamento_promozione1)
        val prezzo2 =
            CommonMethod.calcoloPrezzo(promozioniList?.get(position)?.prezzo_trattamento_promozione2,promozioniList?.get(position)?.quantita_trattamento_promozione2)
        val prezzo3 =
            CommonMethod.calcoloPrezzo(promozioniList?.get(position)?.prezzo_trattamento_promozione3,promozioniList?.get(position)?.quantita_trattamento_promozione3)
        val prezzo4 =
            CommonMethod.calcoloPrezzo(promozioniList?.get(position)?.prezzo_trattamento_promozione4,promozioniList?.get(position)?.quantita_trattamento_promozione4)
        val prezzo5 =
            CommonMethod.calcoloPrezzo(promozioniList?.get(position)?.prezzo_trattamento_promozione5,promozioniList?.get(position)?.quantita_trattamento_promozione5)
        val result: Double = prezzo1?.toDouble()!! + prezzo2?.toDouble()!! +
                prezzo3?.toDouble()!! + prezzo4?.toDouble()!! +
                prezzo5?.toDouble()!!

        // The original price is the computed sum; the new price is shown as stored, without
        // recalculation.
        holder.prezzo.text = CommonMethod.calcolaDecimali(result.toString()) + " " + moneta
        holder.nuovoprezzo.text = promozioniList?.get(position)?.nuovo_prezzo_promozione + " " + moneta
        holder.scadenza.text = promozioniList?.get(position)?.scadenza_promozione

        // A null points value is shown as "0", but the row below stays visible because it is
        // hidden only when the stored value is exactly "0".
        if (promozioniList?.get(position)?.fidelity_points_promozione == null){
            holder.fidelity.text = "0"
        } else{
            holder.fidelity.text = promozioniList?.get(position)?.fidelity_points_promozione
        }
        holder.note.text = promozioniList?.get(position)?.note_promozione
        if (promozioniList?.get(position)?.note_promozione.isNullOrEmpty()){
            holder.barraPromozioni7.visibility = View.GONE
        }else {
            holder.barraPromozioni7.visibility = View.VISIBLE
        }
        if (promozioniList?.get(position)?.fidelity_points_promozione == "0") {
            holder.barraPromozioni6.visibility = View.GONE
        }else{
            holder.barraPromozioni6.visibility = View.VISIBLE
        }
    }

    /**
     * Returns one Filter instance that belongs to this adapter, so every search writes into the
     * same promozioniList.
     */
    override fun getFilter(): Filter {
        return filter
    }

    private val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<Promozione> = ArrayList()
            val results = FilterResults()
            // An empty constraint restores the full backupList; any other text is trimmed and
            // matched case-insensitively as a substring.
            if (constraint.isNotEmpty()) {
                var str = constraint.toString()
                str = str.toLowerCase(Locale.getDefault())
                var query: CharSequence = str
                var start = 0
                var end = str.length - 1
                var startFound = false
                // Trim leading and trailing whitespace/control characters
                while (true) {
                    // Moves start past leading characters with codes up to ' ', then moves end
                    // back past trailing ones. For "  ab " (end 4) start stops at 2 and end at 3,
                    // which gives "ab"; an all-blank query ends with start past end and becomes
                    // "", which every field contains.
                    var isBlank: Boolean
                    if (start <= end) {
                        isBlank = query[if (startFound) end else start] <= ' '
                        if (!startFound) {
                            if (isBlank) {
                                ++start
                                continue
                            }
                            startFound = true
                            continue
                        } else if (isBlank) {
                            --end
                            continue
                        }
                    }
                    // The loop exits only through this break, after exactly one matching pass over
                    // backupList.
                    query = query.subSequence(start, end + 1).toString()
                    if (backupList != null) {
                        for (item in backupList) {
                            // Matches on name, new price or expiry; each of these must be non-null
                            // on every item or `!!` throws during filtering.
                            if (item.nome_promozione!!.toLowerCase(Locale.getDefault())
                                    .contains(query) || item.nuovo_prezzo_promozione!!.toLowerCase(Locale.getDefault())
                                    .contains(query) || item.scadenza_promozione!!.toLowerCase(Locale.getDefault())
                                    .contains(query) || item.scadenza_promozione!!.toLowerCase(Locale.getDefault())
                                    .contains(query)) {
                                filteredList.add(item)
                            }
                        }
                    }
                    break
                }
            } else {
                // A null backupList leaves the result empty in both branches.
                if (backupList != null) {
                    filteredList.addAll(backupList)
                }
            }
            results.values = filteredList
            results.count = filteredList.size
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The cast holds because performFiltering always returns an ArrayList. Replacing the
            // list invalidates every row, so the whole data set is refreshed.
            promozioniList = results.values as ArrayList<Promozione>
            notifyDataSetChanged()
        }
    }

    /**
     * Ids are positions, so they change when the filter reorders the list and do not identify a
     * promotion.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up every row view once, so binding only sets text and visibility. barrapromo2 to
     * barrapromo5 map to the layout ids barra_promozioni4, 5, 8 and 9, which wrap treatment slots
     * 2 to 5.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nome: TextView = itemView.findViewById(R.id.nome) as TextView
        var quantita1: TextView = itemView.findViewById(R.id.quantita1) as TextView
        var nometratt1: TextView = itemView.findViewById(R.id.nometratt1) as TextView
        var quantita2: TextView = itemView.findViewById(R.id.quantita2) as TextView
        var nometratt2: TextView = itemView.findViewById(R.id.nometratt2) as TextView
        var quantita3: TextView = itemView.findViewById(R.id.quantita3) as TextView
        var nometratt3: TextView = itemView.findViewById(R.id.nometratt3) as TextView
        var quantita4: TextView = itemView.findViewById(R.id.quantita4) as TextView
        var nometratt4: TextView = itemView.findViewById(R.id.nometratt4) as TextView
        var quantita5: TextView = itemView.findViewById(R.id.quantita5) as TextView
        var nometratt5: TextView = itemView.findViewById(R.id.nometratt5) as TextView
        var prezzo: TextView = itemView.findViewById(R.id.prezzo) as TextView
        var nuovoprezzo: TextView = itemView.findViewById(R.id.nuovoprezzo) as TextView
        var scadenza: TextView = itemView.findViewById(R.id.scadenza) as TextView
        var barrapromo2: LinearLayout = itemView.findViewById<View>(R.id.barra_promozioni4) as LinearLayout
        var barrapromo3: LinearLayout = itemView.findViewById<View>(R.id.barra_promozioni5) as LinearLayout
        var barrapromo4: LinearLayout = itemView.findViewById<View>(R.id.barra_promozioni8) as LinearLayout
        var barrapromo5: LinearLayout = itemView.findViewById<View>(R.id.barra_promozioni9) as LinearLayout
        var fidelity: TextView = itemView.findViewById(R.id.valorefidelity) as TextView
        var note: TextView = itemView.findViewById(R.id.note_promozioni) as TextView
        var barraPromozioni6: LinearLayout = itemView.findViewById(R.id.barra_promozioni6) as LinearLayout
        var barraPromozioni7: LinearLayout = itemView.findViewById(R.id.barra_promozioni7) as LinearLayout

        init {
            // Makes the row view clickable so taps reach the listener that onCreateViewHolder sets
            // on it.
            itemView.isClickable = true
        }
    }
}
