/*
 * Shows expense records (Spesa) in a RecyclerView, filters them by a text query, and lets the user
 * edit or delete a row through dialogs. The filter always searches backupList and swaps the result
 * into speseList, which getItemCount, onBindViewHolder and the click handler all read. Tapping a
 * row offers two actions: choice 0 opens SpesaOperazioni in "EDIT" mode with the record in a
 * Bundle, and choice 1 asks for confirmation, deletes the Firestore document, then shows a new
 * Spese fragment. Both paths replace the fragment in R.id.menuFragment and add it to the back
 * stack. The snackbar created in onCreateViewHolder reports the delete outcome.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Spesa
import com.fenrito.workmanager.view.SpesaOperazioni
import com.fenrito.workmanager.view.Spese
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Locale

/**
 * speseList is what the user sees and gets replaced by each filter run, while backupList stays the
 * unfiltered source; mActivity supplies the preferences read during binding.
 */
class SpeseAdapter(var context: Context, private var speseList: List<Spesa>?, private val backupList: List<Spesa>?, private val mActivity: Activity) : RecyclerView.Adapter<SpeseAdapter.ViewHolder>() , Filterable {
    /**
     * Recreated on every onCreateViewHolder call, so the delete callbacks show the one made most
     * recently.
     */
    private var snackbar: Snackbar? = null
    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()

    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()

    private val filter = object: Filter(){
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filterList: MutableList<Spesa?> = ArrayList()
            val filterResults = FilterResults()
            // An empty query restores the whole backupList, so clearing the search box shows every
            // record again.
            if (charSequence.isEmpty()) {
                if (backupList != null) {
                    filterList.addAll(backupList)
                }
            } else {
                // Lowercases the query and trims leading and trailing characters up to space, so "
                // Cibo " becomes "cibo".
                val contraints = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                if (backupList != null) {
                    for (list in backupList) {
                        // A record matches when the query is a substring of any one of four
                        // fields; each field is force-unwrapped, so a record with a null field
                        // throws here.
                        if (list.dataPagamentoSpesa!!.lowercase(Locale.getDefault()).contains(contraints) || list.categoriaSpesa!!.lowercase(Locale.getDefault()).contains(contraints)
                            || list.noteSpesa!!.lowercase(Locale.getDefault()).contains(contraints) || list.importoSpesa!!.lowercase(Locale.getDefault()).contains(contraints)) {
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
            // The cast holds because performFiltering returns an ArrayList, and from here on
            // adapter positions index the filtered list.
            speseList = filterResults.values as ArrayList<Spesa>
            notifyDataSetChanged()
        }
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var categoria: TextView
        var data: TextView
        var importo: TextView
        var note: TextView
        val barraFatture2: LinearLayout

        init {
            categoria = itemView.findViewById(R.id.categoria)
            data = itemView.findViewById(R.id.data)
            importo = itemView.findViewById(R.id.importo)
            note = itemView.findViewById(R.id.valorenote)
            barraFatture2 = itemView.findViewById(R.id.barra_fatture2)

            itemView.isClickable = true

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.riga_spesa, parent, false)

        snackbar = Snackbar.make(parent,"", Snackbar.LENGTH_LONG)
        val holder = ViewHolder(view)

        holder.itemView.setOnClickListener {
            // Reads the position at click time rather than bind time, so a recycled holder still
            // picks the record currently shown in the filtered list.
            val position = holder.layoutPosition
            val builder = AlertDialog.Builder(context)
            builder.setTitle(speseList?.get(position)?.categoriaSpesa)
            builder.setItems(R.array.common_action) { dialog, which ->
                var fragment: Fragment? = null
                val bundle = Bundle()
                bundle.putSerializable("spesa", speseList?.get(position))
                when (which) {
                    0 -> {
                        fragment = SpesaOperazioni()
                        bundle.putString("mode", "EDIT")
                    }
                    1 -> {
                        val dialog_elimina = AlertDialog.Builder(context).create()
                        dialog_elimina.setCanceledOnTouchOutside(false)
                        dialog_elimina.setTitle(context.getString(R.string.elimina))
                        dialog_elimina.setMessage(context.getString(R.string.elimina_testo))
                        // The positive button is labelled with R.string.no and only closes the
                        // dialog, while the negative button labelled R.string.si performs the
                        // delete.
                        dialog_elimina.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.no)) { di, _ ->
                            di.dismiss()
                        }
                        // Deletes utenti/{uid}/spese/{id_spesa}, which needs a signed-in user and
                        // a record id; both are force-unwrapped.
                        dialog_elimina.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.si)) { di, _ ->
                            dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("spese").document(speseList?.get(position)?.id_spesa!!).delete()
                                .addOnSuccessListener {
                                    // Runs asynchronously after Firestore answers, so
                                    // commitAllowingStateLoss lets the swap to a new Spese
                                    // fragment go through even if the activity state was already
                                    // saved.
                                    val fragmentManager: FragmentManager = (FragmentComponentManager.findActivity(context) as AppCompatActivity).supportFragmentManager
                                    val fragmentTransaction = fragmentManager.beginTransaction()
                                    val spese = Spese()

                                    fragmentTransaction.replace(R.id.menuFragment, spese)
                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.commitAllowingStateLoss()
                                    snackbar!!.setText(R.string.eliminazione_testo).show()
                                }.addOnFailureListener {
                                    snackbar!!.setText(R.string.errore_elimina).show()
                                }
                        }
                        dialog_elimina.show()
                    }
                }
                // Choice 1 navigates inside its own delete callback, so it is skipped here; the
                // edit fragment built for choice 0 receives the bundle.
                if (which != 1) {
                    fragment!!.arguments = bundle

                    // Resolves the Activity behind context, which must be an AppCompatActivity
                    // hosting R.id.menuFragment or the cast fails.
                    val fragmentManager: FragmentManager = (FragmentComponentManager.findActivity(context) as AppCompatActivity).supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()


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
        // Counts the current list, which is the filtered one after a search.
        return speseList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Reads the "check_monete" preference on every bind and appends it after the date with a
        // space, so an unset preference leaves only a trailing space.
        val sh = mActivity.getPreferences(Context.MODE_PRIVATE)
        val monete_preferenze = sh.getString("check_monete","")

        val mSpesa = speseList?.get(position)

        holder.categoria.text = mSpesa?.categoriaSpesa
        holder.data.text = mSpesa?.dataPagamentoSpesa+" "+monete_preferenze
        holder.importo.text = mSpesa?.importoSpesa
        holder.note.text = mSpesa?.noteSpesa
        // The else branch is needed because a recycled holder may still carry GONE from a previous
        // row without notes.
        if (mSpesa?.noteSpesa.isNullOrEmpty()){
            holder.barraFatture2.visibility = View.GONE
        }else{
            holder.barraFatture2.visibility = View.VISIBLE
        }


    }

    /**
     * Gives each position its own view type, so holders are never shared between positions and
     * onCreateViewHolder runs for each one.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id follows the position, so the same record gets a different id once filtering moves it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return filter
    }

}
