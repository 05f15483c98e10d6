/*
 * Binds a list of Appuntamento objects to appointment rows and turns a tap on a row into an action
 * menu. onCreateViewHolder builds each row and attaches its click handler, and onBindViewHolder
 * fills the row from the list and a stored currency symbol. Choosing edit opens
 * AppuntamentoOperazioni with the appointment in its arguments. Choosing delete asks for
 * confirmation, removes the Firestore document under the signed-in user, empties
 * Constants.cacheClienti and shows a new Calendario. The snackbar and auth fields are set when a
 * holder is created and are read later by the delete callbacks.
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
import com.fenrito.workmanager.model.Appuntamento
import com.fenrito.workmanager.view.AppuntamentoOperazioni
import com.fenrito.workmanager.view.Calendario
import dagger.hilt.android.internal.managers.FragmentComponentManager

class CalendarioAdapter(var context: Context,
                        private var appuntamentiList: ArrayList<Appuntamento>,
                        private val mActivity: Activity) :

    RecyclerView.Adapter<CalendarioAdapter.ViewHolder>() {


    private var dbFirestore: FirebaseFirestore? = null
    private var mAuth: FirebaseAuth? = null
    /**
     * Rebuilt for every holder created and anchored to the RecyclerView; the delete callbacks read
     * the field when they run, so they show the most recently made snackbar.
     */
    private lateinit var snackbar: Snackbar

    /**
     * Looks up each row view once at creation, so riga_appuntamento must contain all of these ids.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title_servizio)
        var oraApp: TextView = itemView.findViewById(R.id.oraapp)
        var nomeApp: TextView = itemView.findViewById(R.id.nomeapp)
        var trattApp: TextView = itemView.findViewById(R.id.trattapp)
        var prezzoApp: TextView = itemView.findViewById(R.id.prezzoapp)
        var durataApp: TextView = itemView.findViewById(R.id.durataapp)
        var dipendenteApp: TextView = itemView.findViewById(R.id.dipendenteapp)
        var noteApp: TextView = itemView.findViewById(R.id.noteapp)
        var barraDip: LinearLayout = itemView.findViewById(R.id.barra_appuntamentoDip)
        var barraNote: LinearLayout = itemView.findViewById(R.id.barra_appuntamentoNote)

        init {
            itemView.isClickable = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.riga_appuntamento, parent, false)
        val anchorView: View = parent
        // mAuth is fetched here too, so both fields exist before any click can happen.
        snackbar = Snackbar.make(anchorView, "", Snackbar.LENGTH_LONG)
        mAuth = FirebaseAuth.getInstance()
        val holder = ViewHolder(itemView)
        itemView.setOnClickListener {
            // layoutPosition is read at click time, so it gives the row this holder shows now
            // rather than the one it was created for.
            val position = holder.layoutPosition
            val builder = AlertDialog.Builder(context)
            builder.setTitle(
                appuntamentiList[position].nome_appuntamento + " " + appuntamentiList[position].cognome_appuntamento
            )
            // The code treats index 0 of common_action as edit and 1 as delete; the appointment
            // goes into the bundle before the choice is known.
            builder.setItems(R.array.common_action) { dialogs, which ->
                var fragment: Fragment? = null
                val bundle = Bundle()
                bundle.putSerializable("appuntamento", appuntamentiList[position])
                when (which) {
                    0 -> {
                        fragment = AppuntamentoOperazioni()
                        bundle.putString("mode", "EDIT")
                    }

                    1 -> {
                        // The confirmation cannot be closed by tapping outside it. Its positive
                        // button carries the "no" string and only dismisses, while the negative
                        // button carries "si" and performs the delete.
                        val builder = AlertDialog.Builder(context).create()
                        builder.setCanceledOnTouchOutside(false)
                        builder.setTitle(context.getString(R.string.elimina))
                        builder.setMessage(context.getString(R.string.elimina_testo))
                        builder.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            context.getString(R.string.no)
                        ) { dialog, _ -> dialog.dismiss() }
                        builder.setButton(
                            AlertDialog.BUTTON_NEGATIVE,
                            context.getString(R.string.si)
                        ) { _, _ ->
                            dbFirestore = FirebaseFirestore.getInstance()
                            // Deletes utenti/{uid}/appuntamenti/{id_appuntamento}; the current
                            // user's uid and the appointment id must both be non-null, or the !!
                            // throws before any request is sent.
                            dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
                                .collection("appuntamenti").document(
                                    appuntamentiList[position].id_appuntamento!!
                                ).delete().addOnSuccessListener {
                                    Constants.cacheClienti = ArrayList()
                                    // A new Calendario instance replaces the content of
                                    // menuFragment, and the transaction goes on the back stack.
                                    val currentActivity = (FragmentComponentManager.findActivity(context) as AppCompatActivity)
                                    val fragmentManager = currentActivity.supportFragmentManager
                                    val fragmentTransaction = fragmentManager.beginTransaction()
                                    fragmentTransaction.replace(R.id.menuFragment, Calendario())
                                    fragmentTransaction.addToBackStack(null)
                                    // commitAllowingStateLoss lets the swap go through even after
                                    // the activity has saved its state, at the cost of the change
                                    // being dropped if that state is restored.
                                    fragmentTransaction.commitAllowingStateLoss()
                                    snackbar.setText(R.string.eliminazione_testo).show()
                                }.addOnFailureListener { snackbar.setText(R.string.errore_elimina).show() }
                        }
                        builder.show()
                    }
                }
                // Only the edit path reaches here with a fragment; delete runs its own transaction
                // from the success callback instead.
                if (which != 1) {
                    fragment!!.arguments = bundle
                    val currentActivity = (FragmentComponentManager.findActivity(context) as AppCompatActivity)
                    val fragmentManager = currentActivity.supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.menuFragment, fragment)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commitAllowingStateLoss()
                }
            }.show()
        }
        return holder
    }



    override fun getItemCount(): Int {
        return appuntamentiList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getPreferences reads this activity's private preference file; if check_monete is
        // missing, the symbol is an empty string.
        val pref = mActivity.getPreferences(Context.MODE_PRIVATE)
        val symbolCoin = pref.getString("check_monete", "")
        val appuntamento = appuntamentiList[position]
        // categoria_appuntamento must be non-null here, or the !! throws during binding.
        holder.title.text = getLabelFromCategory(appuntamento.categoria_appuntamento!!)
        holder.oraApp.text = appuntamento.ora_appuntamento.toString()
        holder.nomeApp.text = "${appuntamento.nome_appuntamento} ${appuntamento.cognome_appuntamento}"
        holder.trattApp.text = appuntamento.trattamento_appuntamento
        // For prezzo 25 and a stored symbol S this shows "25 S"; with no symbol stored it shows
        // "25 " with a trailing space.
        holder.prezzoApp.text = "${appuntamento.prezzo_appuntamento} $symbolCoin"
        // The P check ignores case while getLabelFromCategory does not, so a lowercase "p" gets
        // the trattamento title but the raw duration. All other categories append minutes, so "30"
        // becomes "30 min".
        if (appuntamento.categoria_appuntamento.equals("P", ignoreCase = true)) {
            holder.durataApp.text = appuntamento.durata_appuntamento
        } else {
            holder.durataApp.text = "${appuntamento.durata_appuntamento} min"
        }
        holder.dipendenteApp.text = appuntamento.dipendente_appuntamento
        holder.noteApp.text = appuntamento.note_appuntamento
        // Both branches set visibility, so a rebound holder never keeps the state of an earlier
        // bind; null and empty strings both hide the bar.
        if (appuntamento.dipendente_appuntamento.isNullOrEmpty()) {
            holder.barraDip.visibility = View.GONE
        } else {
            holder.barraDip.visibility = View.VISIBLE
        }
        if (appuntamento.note_appuntamento.isNullOrEmpty()) {
            holder.barraNote.visibility = View.GONE
        } else {
            holder.barraNote.visibility = View.VISIBLE
        }
    }




    /**
     * Maps the stored category code to its label; any unknown code gets the same label as TR.
     */
    private fun getLabelFromCategory(category: String): String {
        return when (category) {
            "P" -> context.getString(R.string.prodotto)
            "PR" -> context.getString(R.string.pacchetto)
            "BR" -> context.getString(R.string.buonoregalo)
            "TR" -> context.getString(R.string.trattamento)
            else -> {
                // Default case
                context.getString(R.string.trattamento)
            }
        }
    }

    /**
     * The ids are just positions, so they change whenever items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for rows at the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
