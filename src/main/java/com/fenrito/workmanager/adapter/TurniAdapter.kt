/*
 * Shows each employee's weekly shift as a RecyclerView row and lets the user edit, delete or
 * filter those shifts. Binding reads a Turno from turniList and fills seven day cells, colouring
 * each one by whether that day is worked. Tapping a row opens an action dialog: editing opens
 * TurnoOperazioni with the shift in its arguments, while deleting removes the Firestore document
 * and then reloads the Turni fragment. The filter always searches backupList and swaps its result
 * into turniList, so backupList holds the full set and is never changed here.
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
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Turno
import com.fenrito.workmanager.view.Turni
import com.fenrito.workmanager.view.TurnoOperazioni
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.io.Serializable
import java.util.Locale

/**
 * turniList is the list currently shown, and the filter replaces it. backupList is the unfiltered
 * source the filter reads from. context is used for dialogs, strings and to find the hosting
 * activity.
 */
class TurniAdapter(
    var context: Context,
    private var turniList: List<Turno>?,
    private val backupList:List<Turno>?,
    private val mActivity: Activity
) : RecyclerView.Adapter<TurniAdapter.ViewHolder>(), Filterable {

    /**
     * Supplies the signed-in user's uid, which names the Firestore document that owns the shifts
     * to delete.
     */
    private var mAuth = FirebaseAuth.getInstance()
    private var dbFirestore = FirebaseFirestore.getInstance()
    /**
     * Shared by every row's delete callbacks. It is rebuilt each time a holder is created, so the
     * last created holder decides its anchor.
     */
    private var snackbar: Snackbar? = null

    /**
     * Attaches the click handler here, once per holder, rather than on every bind. The handler
     * therefore reads the position at click time instead of capturing it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.riga_turni, parent, false)
        // Anchored to the RecyclerView so the delete messages appear over the list. The empty text
        // is replaced before each show.
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
        val viewHolder: ViewHolder = ViewHolder(view)
        viewHolder.itemView.setOnClickListener {
            // Read when the row is tapped, so it reflects the row's current place in turniList,
            // including after filtering.
            val adapterPosition = viewHolder.layoutPosition
            val adb: AlertDialog.Builder = AlertDialog.Builder(context)
            adb.setTitle(turniList?.get(adapterPosition)?.dipendenteTurno)
            // Item indexes follow R.array.common_action: index 0 edits and index 1 deletes.
            adb.setItems(R.array.common_action) { dialog, position ->
                val bundle = Bundle()
                val turnoOperazioni: Fragment?
                bundle.putSerializable("turno", (turniList?.get(adapterPosition) as? Serializable))
                when (position) {
                    0 -> {
                        turnoOperazioni = TurnoOperazioni()
                        // TurnoOperazioni receives "EDIT" as its mode together with the shift, so
                        // it opens on an existing record.
                        bundle.putString("mode", "EDIT")
                    }
                    1 -> {
                        // Deletion is confirmed in a second dialog that cannot be dismissed by
                        // tapping outside it.
                        val eliminaDialog: AlertDialog = AlertDialog.Builder(context).create()
                        eliminaDialog.setCanceledOnTouchOutside(false)
                        eliminaDialog.setTitle(context.getString(R.string.elimina))
                        eliminaDialog.setMessage(context.getString(R.string.elimina_testo))
                        // The positive button only closes the dialog. Deletion is wired to the
                        // negative button below.
                        eliminaDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.no)) { dialog, which -> dialog.dismiss() }
                        // Deletes utenti/{uid}/turni/{id_turno}. Both the current user and the
                        // shift id must be non-null, or the forced unwrap throws before any
                        // request is sent.
                        eliminaDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.si)) { dialog, which ->
                            dbFirestore!!.collection("utenti")
                                .document(mAuth?.currentUser?.uid!!)
                                .collection("turni")
                                .document(turniList?.get(adapterPosition)?.id_turno!!)
                                .delete()
                                .addOnSuccessListener {
                                    // On success a fresh Turni fragment replaces the current one.
                                    // This reloads the list instead of removing the row from this
                                    // adapter.
                                    val turniFragment = Turni()
                                    // Resolves the hosting activity from the adapter's context,
                                    // which may be a wrapped context rather than the activity
                                    // itself.
                                    val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                                    val fm: FragmentManager = activity.supportFragmentManager
                                    val transaction: FragmentTransaction = fm.beginTransaction()
                                    transaction.replace(R.id.menuFragment, turniFragment)
                                    transaction.addToBackStack(null)
                                    // Commits even if the activity has already saved its state,
                                    // because the callback can arrive late. In that case the
                                    // change may be lost if the state is restored.
                                    transaction.commitAllowingStateLoss()
                                    snackbar!!.setText(R.string.eliminazione_testo).show()
                                }
                                .addOnFailureListener { snackbar!!.setText(R.string.errore_elimina).show() }
                        }
                        eliminaDialog.show()
                        // Returns early so the navigation code below never runs for deletion.
                        // Navigation then happens only from the Firestore callback.
                        return@setItems
                    }
                    else -> turnoOperazioni = null
                }
                // Only the edit branch reaches this line with a fragment.
                turnoOperazioni!!.arguments = bundle
                val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                val fm: FragmentManager = activity.supportFragmentManager
                val transaction: FragmentTransaction = fm.beginTransaction()
                // Replaces whatever is in R.id.menuFragment, and the back stack entry lets Back
                // return to the list.
                transaction.replace(R.id.menuFragment, turnoOperazioni)
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
                .show()
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        // turniList must be non-null for the list to be counted.
        return turniList!!.size
    }

    /**
     * The strings are built by concatenating stored times, so there is no localised formatting.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val turno: Turno? = turniList?.get(position)
        holder.dipendente.text = turno?.dipendenteTurno
        val negozioTurno: String? = turno?.negozioTurno
        // "---" is treated as no shop and shown as blank text, as is null.
        if (negozioTurno != null && negozioTurno != "---") {
            holder.negozio.text = negozioTurno
        } else {
            holder.negozio.text = ""
        }
        // Every day uses the same rule. A worked day gets a green background, and any other case,
        // including a null shift or a null flag, gets red and "-". For a continuous day the text
        // is the morning start and afternoon end, for example "09:00 - 18:00". Otherwise it shows
        // both spans, for example "09:00 - 13:00 / 15:00 - 19:00".
        if (turno != null && turno.isLavorativoLun == true) {
            holder.lun.setBackgroundResource(R.drawable.color_verde_opacity)
            if (turno.isContinuatoLun == true) {
                holder.orariolun.text = turno.lunediDalleAM + " - " + turno.lunediAllePM
            } else {
                holder.orariolun.text = turno.lunediDalleAM + " - " + turno.lunediAlleAM + " / " + turno.lunediDallePM + " - " + turno.lunediAllePM
            }
        } else {
            holder.lun.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariolun.text = "-"
        }
        if (turno != null && turno.isLavorativoMar == true) {
            holder.mar.setBackgroundResource(R.drawable.color_verde_opacity)
            if (turno.isContinuatoMar == true) {
                holder.orariomar.text = turno.martediDalleAM + " - " + turno.martediAllePM
            } else {
                holder.orariomar.text = turno.martediDalleAM + " - " + turno.martediAlleAM + " / " + turno.martediDallePM + " - " + turno.martediAllePM
            }
        } else {
            holder.mar.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariomar.text = "-"
        }
        if (turno != null && turno.isLavorativoMer == true) {
            holder.mer.setBackgroundResource(R.drawable.color_verde_opacity)
            if (turno.isContinuatoMer == true) {
                holder.orariomer.text = turno.mercolediDalleAM + " - " + turno.mercolediAllePM
            } else {
                holder.orariomer.text = turno.mercolediDalleAM + " - " + turno.mercolediAlleAM + " / " + turno.mercolediDallePM + " - " + turno.mercolediAllePM
            }
        } else {
            holder.mer.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariomer.text = "-"
        }
        if (turno != null && turno.isLavorativoGio == true) {
            holder.gio.setBackgroundResource(R.drawable.color_verde_opacity)
            if (turno.isContinuatoGio == true) {
                holder.orariogio.text = turno.giovediDalleAM + " - " + turno.giovediAllePM
            } else {
                holder.orariogio.text = turno.giovediDalleAM + " - " + turno.giovediAlleAM + " / " + turno.giovediDallePM + " - " + turno.giovediAllePM
            }
        } else {
            holder.gio.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariogio.text = "-"
        }
        if (turno != null && turno.isLavorativoVen == true) {
            holder.ven.setBackgroundResource(R.drawable.color_verde_opacity)
            if (turno.isContinuatoVen == true) {
                holder.orarioven.text = turno.venerdiDalleAM + " - " + turno.venerdiAllePM
            } else {
                holder.orarioven.text = turno.venerdiDalleAM + " - " + turno.venerdiAlleAM + " / " + turno.venerdiDallePM + " - " + turno.venerdiAllePM
            }
        } else {
            holder.ven.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orarioven.text = "-"
        }
        if (turno != null && turno.isLavorativoSab == true) {
            holder.sab.setBackgroundResource(R.drawable.color_verde_opacity)
            if (turno.isContinuatoSab == true) {
                holder.orariosab.text = turno.sabatoDalleAM + " - " + turno.sabatoAllePM
            } else {
                holder.orariosab.text = turno.sabatoDalleAM + " - " + turno.sabatoAlleAM + " / " + turno.sabatoDallePM + " - " + turno.sabatoAllePM
            }
        } else {
            holder.sab.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariosab.text = "-"
        }
        if (turno != null && turno.isLavorativoDom == true) {
            holder.dom.setBackgroundResource(R.drawable.color_verde_opacity)
            if (turno.isContinuatoDom == true) {
                holder.orariodom.text = turno.domenicaDalleAM + " - " + turno.domenicaAllePM
            } else {
                holder.orariodom.text = turno.domenicaDalleAM + " - " + turno.domenicaAlleAM + " / " + turno.domenicaDallePM + " - " + turno.domenicaAllePM
            }
        } else {
            holder.dom.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariodom.text = "-"
        }

        // A null shift or note leaves the field empty.
        holder.note.text = turno?.noteTurno

    }

    /**
     * Returns the single filter instance declared at the bottom of the class.
     */
    override fun getFilter(): Filter {
        return filter
    }

    /**
     * The id is only the position, so it identifies a slot rather than a particular shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Each position reports its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up every view once per holder. The seven day labels take the colour, and the matching
     * orario views take the hours text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dipendente: TextView
        var negozio: TextView
        var note: TextView
        val lun: TextView
        val mar: TextView
        val mer: TextView
        val gio: TextView
        val ven: TextView
        val sab: TextView
        val dom: TextView
        val orariolun: TextView
        val orariomar: TextView
        val orariomer: TextView
        val orariogio: TextView
        val orarioven: TextView
        val orariosab: TextView
        val orariodom: TextView

        init {
            dipendente = itemView.findViewById(R.id.dipendenteTurno)
            negozio = itemView.findViewById(R.id.negozioTurno)
            note = itemView.findViewById(R.id.noteTurno)
            lun = itemView.findViewById(R.id.lun)
            mar = itemView.findViewById(R.id.mar)
            mer = itemView.findViewById(R.id.mer)
            gio = itemView.findViewById(R.id.gio)
            ven = itemView.findViewById(R.id.ven)
            sab = itemView.findViewById(R.id.sab)
            dom = itemView.findViewById(R.id.dom)
            orariolun = itemView.findViewById(R.id.orariolun)
            orariomar = itemView.findViewById(R.id.orariomar)
            orariomer = itemView.findViewById(R.id.orariomer)
            orariogio = itemView.findViewById(R.id.orariogio)
            orarioven = itemView.findViewById(R.id.orarioven)
            orariosab = itemView.findViewById(R.id.orariosab)
            orariodom = itemView.findViewById(R.id.orariodom)
            itemView.isClickable = true
        }
    }

    // Filters the backup list by employee name, case-insensitively
    private val filter: Filter = object : Filter() {
        // An empty constraint restores all of backupList. Otherwise the query is lowercased and
        // trimmed, and it matches as a substring. For example, " ros " keeps "Rossi" and
        // "Ambrosio". Every entry in backupList must have a non-null dipendenteTurno, or the
        // forced unwrap throws.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val turniListFiltered: ArrayList<Turno> = ArrayList()
            val results = FilterResults()
            if (constraint.isEmpty()) {
                if (backupList != null) {
                    turniListFiltered.addAll(backupList)
                }
            } else {
                val Input: String = constraint.toString().lowercase(Locale.getDefault())
                if (backupList != null) {
                    for (turno in backupList) {
                        // Both sides use the default locale, so case folding follows the device
                        // language.
                        if (turno.dipendenteTurno!!.lowercase(Locale.getDefault()).contains(Input.trim { it <= ' ' })) {
                            turniListFiltered.add(turno)
                        }
                    }
                }
            }
            results.values = turniListFiltered
            results.count = turniListFiltered.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Replaces the displayed list with the new ArrayList and rebinds every row. backupList
            // is left untouched, so the next search starts again from the full set.
            turniList = results.values as ArrayList<Turno>
            notifyDataSetChanged()
        }
    }
}
