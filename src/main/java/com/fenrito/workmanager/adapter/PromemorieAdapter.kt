/*
 * Shows a user's reminders in a RecyclerView, opens a tap menu that depends on whether the tapped
 * reminder is active, archived or deleted, and supports text search. Each move action sets the
 * archiviato/eliminato flags on the tapped Promemoria, writes it to Firestore under
 * utenti/{uid}/promemorie/{id}, and on success drops it from the shown list and records its id in
 * rimossi. The filter rebuilds the shown list from backupList and skips ids in rimossi, so moved
 * reminders stay out of search results. Permanent deletion is reported through PromemorieInterface
 * rather than applied to the list here.
 */
package com.fenrito.workmanager.adapter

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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Enums
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.view.PromemoriaOperazioni
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Locale

/**
 * promemorieList is what the rows show and is reassigned after each move and each filter pass;
 * backupList is the unfiltered source that the filter reads and this class never reassigns.
 */
class PromemorieAdapter(
    var context: Context,
    private var promemorieList:List<Promemoria>?,
    private val backupList:List<Promemoria>?,
    private var promemorieInterface:PromemorieInterface): RecyclerView.Adapter<PromemorieAdapter.ViewHolder>(), Filterable {

    /**
     * Created in onCreateViewHolder, so success and error messages can only be shown once at least
     * one row has been created.
     */
    private lateinit var snackbar: Snackbar
    private var dbFirestore: FirebaseFirestore
    private var mAuth: FirebaseAuth? = null
    // Ids of reminders moved out of this list, kept out of search results.
    private val rimossi = mutableSetOf<String?>()
    init {
        mAuth = FirebaseAuth.getInstance()
        dbFirestore = FirebaseFirestore.getInstance()
    }

    /**
     * Looks up the row's views once per holder so that binding a recycled row only sets text,
     * visibility and tint.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var titolo: TextView = itemView.findViewById(R.id.titolo_promemoria)
        var scadenza: TextView = itemView.findViewById(R.id.scadenza_promemoria)
        var categoria: TextView = itemView.findViewById(R.id.categoria_promemoria)
        var descrizione: TextView = itemView.findViewById(R.id.descrizione_promemoria)
        var priorita: MaterialCardView = itemView.findViewById(R.id.priorita_promemoria)

        init {
            itemView.isClickable = true

        }
    }

    /**
     * Called only after a Firestore delete succeeds, so the owner can drop the reminder from its
     * own data.
     */
    interface PromemorieInterface{
        fun updateDataDeleted(promemoria: Promemoria?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.riga_promemoria,parent,false)
        // Each new holder replaces the snackbar with one anchored on the parent RecyclerView.
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
        val holder = PromemorieAdapter.ViewHolder(view)

        // The position is read when the tap happens rather than when the holder is created, so the
        // tap still finds the right reminder after the list is filtered or shrunk.
        view.setOnClickListener {
            val promemoria = promemorieList?.get(holder.layoutPosition)
            // The deleted flag is checked before the archived flag, so a reminder that has both
            // flags set gets the deleted-items menu.
            if(promemoria?.promemoria_eliminato == true){
                setMenuDeleted(promemoria)
            }else{
                if(promemoria?.promemoria_archiviato == true){
                    setMenuArchived(promemoria)
                }else{
                    setMenuActive(promemoria)
                }
            }
        }

        return holder
    }

    private fun setMenuActive(promemoria: Promemoria?){
        val builder = AlertDialog.Builder(context)
        builder.setTitle(promemoria?.titolo_promemoria)
        // which is the index of the chosen entry in R.array.promemoria_action: 0 opens the editor,
        // 1 archives and 2 moves the reminder to the deleted items.
        builder.setItems(R.array.promemoria_action){
                dialog, which ->

            val bundle = Bundle()
            bundle.putSerializable("promemoria",promemoria)

            val promemoriaOperazioni: Fragment?
            when (which) {
                0 -> {
                    promemoriaOperazioni = PromemoriaOperazioni()
                    bundle.putString("mode", "EDIT")
                }
                1 -> {
                    // The flags are changed on the list's own object before set(), so the write
                    // carries the new state and the later filter sees it.
                    promemoria?.promemoria_archiviato = true
                    promemoria?.promemoria_eliminato = false
                    dbFirestore.collection("utenti")
                        .document(mAuth?.currentUser?.uid!!)
                        .collection("promemorie")
                        .document(promemoria?.id_promemoria!!)
                        .set(promemoria).addOnSuccessListener {
                            // Recording the id keeps the reminder out of searches, because
                            // backupList still holds it.
                            rimossi.add(promemoria?.id_promemoria)
                            // Keeps only items with neither flag set; the archived object now
                            // fails the test. Example: three active rows, one archived, leaves two
                            // rows.
                            promemorieList = promemorieList?.filter { it.promemoria_archiviato == false && it.promemoria_eliminato == false }
                            notifyDataSetChanged()
                        }.addOnFailureListener{
                            snackbar.setText(R.string.erroregenerico).show()
                        }
                    promemoriaOperazioni = null
                }
                2 -> {
                    promemoria?.promemoria_archiviato = false
                    promemoria?.promemoria_eliminato = true
                    dbFirestore.collection("utenti")
                        .document(mAuth?.currentUser?.uid!!)
                        .collection("promemorie")
                        .document(promemoria?.id_promemoria!!)
                        .set(promemoria).addOnSuccessListener {
                            rimossi.add(promemoria?.id_promemoria)
                            // Same filter as the archive case; the reminder now marked deleted
                            // drops out of the active list.
                            promemorieList = promemorieList?.filter { it.promemoria_archiviato == false && it.promemoria_eliminato == false }
                            notifyDataSetChanged()
                        }.addOnFailureListener{
                            snackbar.setText(R.string.erroregenerico).show()
                        }
                    promemoriaOperazioni = null
                }
                else -> promemoriaOperazioni = null
            }
            // Entries 1 and 2 finish on their own with a Firestore write, so only the remaining
            // choices reach the fragment swap below.
            if(which != 1 && which != 2){
                promemoriaOperazioni!!.arguments = bundle
                // Finds the activity behind context so its fragment manager can replace
                // R.id.menuFragment with the editor, which receives the reminder and mode EDIT in
                // its arguments.
                val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.replace(R.id.menuFragment, promemoriaOperazioni)
                // Adding to the back stack lets Back return to the list.
                transaction.addToBackStack(null)
                // commitAllowingStateLoss commits even when the activity state is already saved,
                // at the cost of losing the change if that state is restored.
                transaction.commitAllowingStateLoss()
            }
        }
        builder.show()
    }

    private fun setMenuArchived(promemoria: Promemoria?){
        val builder = AlertDialog.Builder(context)
        builder.setTitle(promemoria?.titolo_promemoria)
        builder.setItems(R.array.promemoria_archiviate_action){
                dialog, which ->

            when (which) {
                0 -> {
                    // Restoring clears both flags; the filter below keeps only archived items that
                    // are not deleted, so the restored reminder leaves the archive view.
                    promemoria?.promemoria_archiviato = false
                    promemoria?.promemoria_eliminato = false
                    dbFirestore.collection("utenti")
                        .document(mAuth?.currentUser?.uid!!)
                        .collection("promemorie")
                        .document(promemoria?.id_promemoria!!)
                        .set(promemoria).addOnSuccessListener {
                            rimossi.add(promemoria?.id_promemoria)
                            promemorieList = promemorieList?.filter { it.promemoria_archiviato == true && it.promemoria_eliminato == false }
                            notifyDataSetChanged()
                        }.addOnFailureListener{
                            snackbar.setText(R.string.erroregenerico).show()
                        }
                }
                1 -> {
                    // Moving to the deleted items clears the archived flag, so the same archive
                    // filter drops this reminder.
                    promemoria?.promemoria_archiviato = false
                    promemoria?.promemoria_eliminato = true
                    dbFirestore.collection("utenti")
                        .document(mAuth?.currentUser?.uid!!)
                        .collection("promemorie")
                        .document(promemoria?.id_promemoria!!)
                        .set(promemoria).addOnSuccessListener {
                            rimossi.add(promemoria?.id_promemoria)
                            promemorieList = promemorieList?.filter { it.promemoria_archiviato == true && it.promemoria_eliminato == false }
                            notifyDataSetChanged()
                        }.addOnFailureListener{
                            snackbar.setText(R.string.erroregenerico).show()
                        }
                }
            }
        }
        builder.show()
    }

    private fun setMenuDeleted(promemoria: Promemoria?){
        val builder = AlertDialog.Builder(context)
        builder.setTitle(promemoria?.titolo_promemoria)
        builder.setItems(R.array.promemoria_eliminate_action){
                dialog, which ->

            when (which) {
                0 -> {
                    // Restoring clears both flags; the filter below keeps only deleted items that
                    // are not archived, so the restored reminder leaves this view.
                    promemoria?.promemoria_archiviato = false
                    promemoria?.promemoria_eliminato = false
                    dbFirestore.collection("utenti")
                        .document(mAuth?.currentUser?.uid!!)
                        .collection("promemorie")
                        .document(promemoria?.id_promemoria!!)
                        .set(promemoria).addOnSuccessListener {
                            rimossi.add(promemoria?.id_promemoria)
                            promemorieList = promemorieList?.filter { it.promemoria_archiviato == false && it.promemoria_eliminato == true }
                            notifyDataSetChanged()
                        }.addOnFailureListener{
                            snackbar.setText(R.string.erroregenerico).show()
                        }
                }
                1 -> {
                    // Permanent deletion first asks for confirmation; touches outside the popup do
                    // not dismiss it.
                    val alertDialogBuilder: AlertDialog.Builder =
                        AlertDialog.Builder(context)
                    val popup: AlertDialog = alertDialogBuilder.create()
                    popup.setCanceledOnTouchOutside(false)
                    popup.setTitle(context.getString(R.string.elimina))
                    popup.setMessage(context.getString(R.string.elimina_testo))
                    // The positive button carries the no label and only closes the popup; the
                    // negative button carries the si label and runs the delete.
                    popup.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.no)
                    ) { dialog, which -> dialog.dismiss() }
                    popup.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.si)
                    ) { dialog, which ->
                        dbFirestore.collection("utenti")
                            .document(mAuth?.currentUser?.uid!!)
                            .collection("promemorie")
                            .document(promemoria?.id_promemoria!!)
                            .delete().addOnSuccessListener {
                                // Unlike the other actions, this one neither filters
                                // promemorieList nor adds to rimossi here; removing the row is
                                // left to the interface.
                                promemorieInterface.updateDataDeleted(promemoria)
                                snackbar.setText(R.string.eliminazione_testo).show()
                            }.addOnFailureListener{
                                snackbar.setText(R.string.errore_elimina).show()
                            }
                    }
                    popup.show()
                }
            }
        }
        builder.show()
    }

    override fun getItemCount(): Int {
        // The double-bang throws if the list is null.
        return promemorieList!!.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promemoria = promemorieList?.get(position)
        holder.titolo.text = promemoria?.titolo_promemoria

        holder.scadenza.text = promemoria?.scadenza_promemoria
        // Both branches are needed because holders are recycled: a row hidden for an empty due
        // date must be shown again when it is bound to a reminder that has one.
        if(promemoria?.scadenza_promemoria.isNullOrEmpty()){
            holder.scadenza.visibility = View.GONE
        }else{
            holder.scadenza.visibility = View.VISIBLE
        }

        holder.categoria.text = promemoria?.categoria_promemoria
        if(promemoria?.categoria_promemoria.isNullOrEmpty()){
            holder.categoria.visibility = View.GONE
        }else{
            holder.categoria.visibility = View.VISIBLE
        }

        holder.descrizione.text = promemoria?.descrizione_promemoria
        if(promemoria?.descrizione_promemoria.isNullOrEmpty()){
            holder.descrizione.visibility = View.GONE
        }else{
            holder.descrizione.visibility = View.VISIBLE
        }



        // The priority is stored as the enum's string form, so it is compared with toString(); for
        // example, a stored RED tints the card red, and null or an unknown value falls back to
        // white.
        when(promemoria?.priorita_promemoria){
            Enums.Priority.WHITE.toString() -> {
                holder.priorita.background.setTint(context.getColor(R.color.colorWhite))
            }
            Enums.Priority.GREEN.toString() -> {
                holder.priorita.background.setTint(context.getColor(R.color.colorGreen))
            }
            Enums.Priority.YELLOW.toString() -> {
                holder.priorita.background.setTint(context.getColor(R.color.colorYellow))
            }
            Enums.Priority.ORANGE.toString() -> {
                holder.priorita.background.setTint(context.getColor(R.color.colorOrange))
            }
            Enums.Priority.RED.toString() -> {
                holder.priorita.background.setTint(context.getColor(R.color.colorRed))
            }
            else -> {
                holder.priorita.background.setTint(context.getColor(R.color.colorWhite))
            }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    // Matches the query against title, due date and description of the full list
    private val filter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val listItem: MutableList<Promemoria> = ArrayList()
            val results = FilterResults()

            if (charSequence.isNotEmpty()) {
                // The query is lowercased with the default locale and stripped of leading and
                // trailing characters up to space, so typing " Riunione " becomes "riunione" and
                // matches a title such as "Riunione team".
                val query = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }

                // Each field is lowercased the same way and tested with contains, and a null field
                // counts as no match; a reminder is added once even if several of its fields
                // match.
                backupList?.forEachIndexed { index, promemoria ->
                    if (promemoria.id_promemoria in rimossi) return@forEachIndexed
                    if (promemoria.titolo_promemoria?.lowercase(Locale.getDefault())
                            ?.contains(query) == true || promemoria.scadenza_promemoria?.lowercase(Locale.getDefault())
                            ?.contains(query) == true || promemoria.descrizione_promemoria?.lowercase(Locale.getDefault())
                            ?.contains(query) == true
                    ) {
                        listItem.add(promemoria)
                    }
                }
            } else {
                // An empty query restores the whole backupList apart from reminders moved away in
                // this session; if backupList is null the result is an empty list.
                if (backupList != null) {
                    listItem.addAll(backupList.filter { it.id_promemoria !in rimossi })
                }
            }
            results.values = listItem
            results.count = listItem.size
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast holds because performFiltering always stores an ArrayList in values.
            promemorieList = filterResults.values as ArrayList<Promemoria>
            notifyDataSetChanged()
        }
    }

    /**
     * Ids follow the position, so they change whenever filtering or a move shifts the rows.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
