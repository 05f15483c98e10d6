/*
 * Shows a list of Lavoro records as RecyclerView rows, and lets the user edit or delete each one
 * through a dialog. onCreateViewHolder inflates the single row layout and attaches a click
 * listener. At click time, that listener either opens ServizioExtraOperazioni in EDIT mode with
 * the item in a Bundle, or confirms and deletes the matching Firestore document of the signed-in
 * user. onBindViewHolder fills the text fields and hides the empty sections. Both actions swap the
 * fragment in R.id.menuFragment of the hosting AppCompatActivity, and the delete reports its
 * outcome through the shared snackbar field.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.view.Servizi
import com.fenrito.workmanager.view.ServizioExtraOperazioni
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.io.Serializable

/**
 * serviziList must be non-null before the RecyclerView asks for a count, since getItemCount
 * dereferences it with !!. mActivity is used only to read its preferences.
 */
class ServiziExtraAdapter(var context: Context, private var serviziList: List<Lavoro>?, private val mActivity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned in every onCreateViewHolder call, so the delete callbacks show whichever Snackbar
     * was created last, anchored to the parent RecyclerView.
     */
    private var snackbar: Snackbar? = null
    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var view: View?
        val v: View = parent
        // Created with empty text; the delete listeners set the real message just before show().
        snackbar = Snackbar.make(v, "", BaseTransientBottomBar.LENGTH_LONG)
        val holder: RecyclerView.ViewHolder
        if (viewType == TRATTAMENTO_EXTRA_VIEW) {
            view = inflater.inflate(R.layout.riga_servizio_trattamento_extra, parent, false)
            holder = ViewHolderTrattamentoExtra(view)
        } else {
            view = inflater.inflate(R.layout.riga_servizio_trattamento_extra, parent, false)
            holder =
                ViewHolderTrattamentoExtra(view)
        }

        if (view != null) {
            view.setOnClickListener {
                // Read when the row is clicked, not when the holder is created, so a recycled
                // holder opens the item now at that row.
                val position = holder.layoutPosition
                val builder = AlertDialog.Builder(context)
                builder.setTitle(serviziList?.get(position)?.nome_lavoro)
                builder.setItems(R.array.common_action) { dialog, which ->
                    val bundle = Bundle()
                    // Lavoro must be Serializable, otherwise this cast throws a
                    // ClassCastException.
                    bundle.putSerializable("servizio", serviziList?.get(position) as Serializable?)
                    var function: Fragment? = null
                    // The entries come from R.array.common_action: index 0 edits, and index 1
                    // starts the delete confirmation.
                    when (which) {
                        0 -> {
                            function = ServizioExtraOperazioni()
                            bundle.putString("mode", "EDIT")
                        }
                        1 -> {
                            val alertDialog = AlertDialog.Builder(context).create()
                            alertDialog.setCanceledOnTouchOutside(false)
                            alertDialog.setTitle(context.getString(R.string.elimina))
                            alertDialog.setMessage(context.getString(R.string.elimina_testo))
                            // The positive button carries the "no" label and only closes the
                            // dialog. The delete runs from the negative button, labelled "si".
                            alertDialog.setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                context.getString(R.string.no)
                            ) { dialog, which -> dialog.dismiss() }
                            alertDialog.setButton(
                                DialogInterface.BUTTON_NEGATIVE,
                                context.getString(R.string.si)
                            ) { dialog, which ->
                                dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
                                    .collection("lavori").document(serviziList?.get(position)?.id_lavoro!!)
                                    .delete()
                                    .addOnSuccessListener {
                                        // serviziList itself is never changed, so on success a new
                                        // Servizi fragment replaces the current screen to show the
                                        // updated list.
                                        val fragment: Fragment = Servizi()
                                        // Resolves the hosting Activity from context. The cast
                                        // below throws if that Activity is not an
                                        // AppCompatActivity.
                                        val activity = FragmentComponentManager.findActivity(context)
                                        val fragmentManager =
                                            (activity as AppCompatActivity).supportFragmentManager
                                        val fragmentTransaction = fragmentManager.beginTransaction()
                                        fragmentTransaction.replace(R.id.menuFragment, fragment)
                                        fragmentTransaction.addToBackStack(null)
                                        // commitAllowingStateLoss lets the swap happen even if the
                                        // Activity has already saved its state when the
                                        // asynchronous callback arrives.
                                        fragmentTransaction.commitAllowingStateLoss()
                                        snackbar!!.setText(R.string.eliminazione_testo).show()
                                    }.addOnFailureListener {
                                        snackbar!!.setText(R.string.errore_elimina).show()
                                    }
                            }
                            alertDialog.show()
                        }
                    }
                    // Delete handles its own navigation in the success listener, so only the edit
                    // choice navigates here.
                    if (which != 1) {
                        function?.arguments = bundle
                        val activity = FragmentComponentManager.findActivity(context)
                        val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
                        val fragmentTransaction = fragmentManager.beginTransaction()
                        fragmentTransaction.replace(R.id.menuFragment, function!!)
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commitAllowingStateLoss()
                    }
                }.show()
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        // Throws a NullPointerException when serviziList is null.
        return serviziList!!.size
    }

    // Every row uses the extra treatment layout
    override fun getItemViewType(position: Int): Int {
        if (serviziList?.get(position)?.categoria_lavoro == "TR") {
            serviziList?.get(position)?.id_lavoro_padre
        }
        // Only TRATTAMENTO_EXTRA_VIEW is returned, so onCreateViewHolder always takes its first
        // branch.
        return TRATTAMENTO_EXTRA_VIEW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        mActivity.getPreferences(Context.MODE_PRIVATE).getString("check_monete", "")
        val lavoro = serviziList?.get(position)
        val type = holder.itemViewType
        // Always true, given getItemViewType, so the cast below always succeeds.
        if (type == TRATTAMENTO_EXTRA_VIEW) {
            val trattamentoExtraViewHolder =
                holder as ViewHolderTrattamentoExtra
            trattamentoExtraViewHolder.dataextrapacchetto.text = lavoro?.data_lavoro
            trattamentoExtraViewHolder.lavoroextrapacchetto.text = lavoro?.nome_lavoro
            trattamentoExtraViewHolder.dipendenteextrapacchetto.text = lavoro?.dipendente_lavoro
            trattamentoExtraViewHolder.noteextrapacchetto.text = lavoro?.note_lavoro
            // Both branches set visibility because holders are recycled. Without the VISIBLE
            // branch, a row that once showed an item with no employee would keep the section
            // hidden for later items.
            if (lavoro?.dipendente_lavoro.isNullOrEmpty()) {
                trattamentoExtraViewHolder.linearDipendente.visibility = View.GONE
            } else {
                trattamentoExtraViewHolder.linearDipendente.visibility = View.VISIBLE
            }
            if (lavoro?.note_lavoro.isNullOrEmpty()) {
                trattamentoExtraViewHolder.linearNote.visibility = View.GONE
            } else {
                trattamentoExtraViewHolder.linearNote.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The id equals the position, for example 3L for the fourth row, so an item's id changes when
     * it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Looks up its six child views once per holder, so binding only assigns text and visibility.
     */
    class ViewHolderTrattamentoExtra(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dataextrapacchetto: TextView = itemView.findViewById(R.id.data_extra_pacchetto)
        var lavoroextrapacchetto: TextView = itemView.findViewById(R.id.lavoro_extra_pacchetto)
        var dipendenteextrapacchetto: TextView =
            itemView.findViewById(R.id.dipendente_extra_pacchetto)
        var noteextrapacchetto: TextView = itemView.findViewById(R.id.note_extra_pacchetto)
        var linearDipendente: LinearLayout =
            itemView.findViewById(R.id.barra_extra_pacchetto_dipendente)
        var linearNote: LinearLayout = itemView.findViewById(R.id.barra_extra_pacchetto_note)

        init {
            // Makes the row respond to the click listener set in onCreateViewHolder.
            itemView.isClickable = true
        }
    }

    companion object {
        private const val UNKNOWN_VIEW = -1
        /**
         * The only value getItemViewType returns and the one onBindViewHolder checks before
         * casting.
         */
        private const val TRATTAMENTO_EXTRA_VIEW = 0
    }
}
