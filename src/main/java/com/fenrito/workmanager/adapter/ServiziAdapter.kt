/*
 * Shows a list of work records (Lavoro) in a RecyclerView and picks one of four row layouts from
 * each record's category code. serviziList drives the item count, the view types and the binding,
 * and the filter rebuilds it from backupList. Tapping a row opens an action dialog that either
 * opens an edit screen in R.id.menuFragment or deletes the record from Firestore under the
 * signed-in user's document. Package and voucher rows also show a nested list of extras and a
 * button to add one. Voucher rows compute their remaining value from three asynchronous Firestore
 * reads. The snackbar is created in onCreateViewHolder, which must run before any delete callback
 * uses it.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Enums
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.view.Servizi
import com.fenrito.workmanager.view.ServizioExtraOperazioni
import com.fenrito.workmanager.view.ServizioOperazioni
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * serviziList is the list currently shown, and the filter replaces it. backupList is the full
 * source that the filter searches. mActivity supplies the preferences that hold the currency
 * suffix. context is used for strings, dialogs and nested adapters, and for finding the host
 * activity.
 */
class ServiziAdapter(
    var context: Context,
    private var serviziList: List<Lavoro>?,
    private val backupList: List<Lavoro>?,
    private val mActivity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Every Firestore path below is built from mAuth.currentUser?.uid!!, so deleting a record or
     * binding a voucher row with no signed-in user throws a NullPointerException.
     */
    private val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    private val dbFirestore = FirebaseFirestore.getInstance()
    /**
     * Reassigned on every onCreateViewHolder call, so the delete callbacks show their message on
     * the snackbar made for the most recently created holder. It is only read inside those
     * callbacks, which can only run after a holder exists.
     */
    private lateinit var snackbar: Snackbar

    /**
     * The view types returned by getItemViewType and handled by onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val TRATTAMENTO_VIEW = 0
        private const val PRODOTTO_VIEW = 1
        private const val PACCHETTO_VIEW = 2
        private const val BUONO_VIEW = 3
    }

    /**
     * Caches the view lookups of the treatment layout. isClickable is set so that taps reach the
     * listener attached in onCreateViewHolder.
     */
    class ViewHolderTrattamento(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title_servizio)
        var datalavoro: TextView = itemView.findViewById(R.id.datalavoro)
        var lavoro: TextView = itemView.findViewById(R.id.lavoro)
        var prezzo: TextView = itemView.findViewById(R.id.prezzo)
        var metodoPagamento: ImageView = itemView.findViewById(R.id.metodoPagamento)
        var dipendente: TextView = itemView.findViewById(R.id.dipendente)
        var note: TextView = itemView.findViewById(R.id.note)
        var fidelity: TextView = itemView.findViewById(R.id.valorefidelity)
        val barraNote: LinearLayout = itemView.findViewById(R.id.barra_persona3)
        init {
            itemView.isClickable = true
        }
    }

    /**
     * codice and peso are nullable, so onBindViewHolder writes to them with ?. and simply skips
     * them if the inflated layout has no view with those ids.
     */
    class ViewHolderProdotto(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title_servizio)
        var datalavoro: TextView = itemView.findViewById(R.id.datalavoro)
        var lavoro: TextView = itemView.findViewById(R.id.lavoro)
        var prezzo: TextView = itemView.findViewById(R.id.prezzo)
        var metodoPagamento: ImageView = itemView.findViewById(R.id.metodoPagamento)
        var dipendente: TextView = itemView.findViewById(R.id.dipendente)
        var codice: TextView? = itemView.findViewById(R.id.valorecodice)
        var peso: TextView? = itemView.findViewById(R.id.valorepeso)
        var note: TextView = itemView.findViewById(R.id.note)
        var fidelity: TextView = itemView.findViewById(R.id.valorefidelity)
        val barraNote: LinearLayout = itemView.findViewById(R.id.barra_persona3)
        init {
            itemView.isClickable = true
        }
    }

    /**
     * Beyond the shared fields, this holder adds a quantity text, a button that opens the
     * add-extra screen, and a nested RecyclerView that lists the package's extras.
     */
    class ViewHolderPacchetto(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title_servizio)
        var datalavoro: TextView = itemView.findViewById(R.id.datalavoro)
        var lavoro: TextView = itemView.findViewById(R.id.lavoro)
        var prezzo: TextView = itemView.findViewById(R.id.prezzo)
        var metodoPagamento: ImageView = itemView.findViewById(R.id.metodoPagamento)
        var quantita: TextView = itemView.findViewById(R.id.valorequantita)
        var note: TextView = itemView.findViewById(R.id.note)
        var fidelity: TextView = itemView.findViewById(R.id.valorefidelity)
        var addExtraBtn: ImageView = itemView.findViewById(R.id.add_extra_btn_pacchetto)
        var listaextra: RecyclerView = itemView.findViewById(R.id.listaExtraPacchetto)
        val barraNote: LinearLayout = itemView.findViewById(R.id.barra_persona3)
        init {
            itemView.isClickable = true
        }
    }

    /**
     * residuo is first set during binding and then rewritten by the Firestore callbacks. Its tag
     * records which item the row currently shows. barraNote uses a different layout id from the
     * other three holders.
     */
    class ViewHolderBuono(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title_servizio)
        var datalavoro: TextView = itemView.findViewById(R.id.datalavoro)
        var lavoro: TextView = itemView.findViewById(R.id.lavoro)
        var prezzo: TextView = itemView.findViewById(R.id.prezzo)
        var metodoPagamento: ImageView = itemView.findViewById(R.id.metodoPagamento)
        var note: TextView = itemView.findViewById(R.id.note)
        var fidelity: TextView = itemView.findViewById(R.id.valorefidelity)
        var dachi: TextView = itemView.findViewById(R.id.valoredachi)
        var scadenza: TextView = itemView.findViewById(R.id.valorescadenza)
        var achi: TextView = itemView.findViewById(R.id.valoreachi)
        var residuo: TextView = itemView.findViewById(R.id.residuovalore)
        var addExtraBtn: ImageView = itemView.findViewById(R.id.add_extra_btn_buono)
        var listaextra: RecyclerView = itemView.findViewById(R.id.listaExtraBuono)
        val barraNote: LinearLayout = itemView.findViewById(R.id.barra_persona4)
        init {
            itemView.isClickable = true
        }
    }

    /**
     * Inflates the layout that matches viewType, falling back to the treatment layout for any
     * unknown value. The click listener is attached once per holder here, not on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        val viewHolder: RecyclerView.ViewHolder
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
        when(viewType){
            TRATTAMENTO_VIEW -> {
                view = inflater.inflate(R.layout.riga_servizio_trattamento, parent, false)
                viewHolder = ViewHolderTrattamento(view)
            }
            PRODOTTO_VIEW -> {
                view = inflater.inflate(R.layout.riga_servizio_prodotto, parent, false)
                viewHolder = ViewHolderProdotto(view)
            }
            PACCHETTO_VIEW -> {
                view = inflater.inflate(R.layout.riga_servizio_pacchetto, parent, false)
                viewHolder = ViewHolderPacchetto(view)
            }
            BUONO_VIEW -> {
                view = inflater.inflate(R.layout.riga_servizio_buono, parent, false)
                viewHolder = ViewHolderBuono(view)
            }
            else -> {
                view = inflater.inflate(R.layout.riga_servizio_trattamento, parent, false)
                viewHolder = ViewHolderTrattamento(view)
            }
        }

        // The position is read when the tap happens, so the dialog acts on the record this
        // recycled holder shows now, not the one it held when it was created.
        view.setOnClickListener {
            val position = viewHolder.layoutPosition
            val dialog = AlertDialog.Builder(context)
            dialog.setTitle(serviziList?.get(position)?.nome_lavoro)
            // Item index 0 of R.array.common_action opens the edit screen and index 1 opens the
            // delete confirmation. The two cases handle the navigation differently: see the check
            // after the when.
            dialog.setItems(R.array.common_action
            ) { d, pos ->
                var fragment: Fragment? = null
                val bundle = Bundle()
                // The record is passed as a Serializable under "servizio". The bundle is only
                // attached to a fragment in the non-delete path.
                bundle.putSerializable("servizio", serviziList?.get(position))
                when (pos) {
                    0 -> {
                        fragment = ServizioOperazioni()
                        bundle.putString("mode", "EDIT")
                    }

                    1 -> {
                        // The confirmation dialog can't be dismissed by tapping outside it, so the
                        // user has to choose one of its two buttons.
                        val mDialog = AlertDialog.Builder(context).create()
                        mDialog.setCanceledOnTouchOutside(false)
                        mDialog.setTitle(context.getString(R.string.elimina))
                        // Packages (PR) and vouchers (BR) get a different warning text, because
                        // deleting them also deletes their extras, as the listener below does.
                        if(serviziList?.get(position)?.categoria_lavoro == "PR" ||
                            serviziList?.get(position)?.categoria_lavoro == "BR") {
                            mDialog.setMessage(context.getString(R.string.elimina_testo_extra))
                        }else{
                            mDialog.setMessage(context.getString(R.string.elimina_testo))
                        }
                        // The positive button carries the "no" label and only dismisses the
                        // dialog. The negative button carries the "si" label and runs the
                        // deletion.
                        mDialog.setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            context.getString(R.string.no),
                            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                        mDialog.setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            context.getString(R.string.si),
                            DialogInterface.OnClickListener { dialog, which ->

                                if((serviziList!![position].listaLavoriExtra?.size!!) > 0){
                                    // Each extra is its own document in the same "lavori"
                                    // collection, keyed by its id_lavoro. These deletes have no
                                    // listeners, so their outcome is never checked and they don't
                                    // hold back the parent delete below.
                                    val listaLavori = serviziList!![position].listaLavoriExtra
                                    if (listaLavori != null) {
                                        for(l in listaLavori.iterator()){
                                            dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!)
                                                .collection("lavori").document(l.id_lavoro!!)
                                                .delete()
                                        }
                                    }
                                }

                                // The adapter's own list is not edited. On success, a fresh
                                // Servizi fragment replaces menuFragment so the list is reloaded,
                                // and a confirmation appears. On failure, only an error snackbar
                                // is shown.
                                dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!)
                                    .collection("lavori").document(serviziList!![position].id_lavoro!!)
                                    .delete()
                                    .addOnSuccessListener {

                                        val fragment = Servizi()
                                        // findActivity unwraps the context wrapper that Hilt
                                        // places around fragment contexts, to reach the host
                                        // activity. The cast throws if that activity is not an
                                        // AppCompatActivity.
                                        val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                                        val fragmentTransaction: FragmentTransaction? = activity.supportFragmentManager.beginTransaction()
                                        fragmentTransaction?.replace(R.id.menuFragment, fragment)
                                        fragmentTransaction?.addToBackStack(null)
                                        // This commit runs inside an asynchronous callback.
                                        // Allowing state loss avoids an exception if the activity
                                        // has already saved its state, but the replacement can
                                        // then be lost.
                                        fragmentTransaction?.commitAllowingStateLoss()
                                        snackbar.setText(R.string.eliminazione_testo).show()

                                    }
                                    .addOnFailureListener {
                                        snackbar.setText(R.string.errore_elimina).show()
                                    }
                            })
                        mDialog.show()
                    }
                }
                // For every choice other than delete, the chosen fragment gets the bundle and
                // replaces menuFragment. The transaction is added to the back stack, so pressing
                // back returns to this list.
                if(pos != 1) {
                    fragment!!.arguments = bundle
                    val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                    val fragmentTransaction: FragmentTransaction? = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction?.replace(R.id.menuFragment, fragment)
                    fragmentTransaction?.addToBackStack(null)
                    fragmentTransaction?.commitAllowingStateLoss()
                }
            }
            dialog.show()
        }
        return viewHolder
    }


    override fun getItemCount(): Int {
        // Throws if the adapter was built with a null list and the filter has not replaced it yet.
        return serviziList!!.size
    }

    /**
     * Maps the category code to a view type: "P" gives 1, "PR" gives 2 and "BR" gives 3. For
     * example, a record with category "PR" gets value 2, so it is inflated with
     * riga_servizio_pacchetto and bound by the PACCHETTO_VIEW branch.
     */
    override fun getItemViewType(position: Int): Int {
        // A TR with a parent also ends up as TRATTAMENTO_VIEW through the else branch. Any
        // unknown category is drawn as a treatment.
        return if(serviziList?.get(position)?.categoria_lavoro == "TR" && serviziList?.get(position)?.id_lavoro_padre == null){
            TRATTAMENTO_VIEW
        } else if(serviziList?.get(position)?.categoria_lavoro == "P"){
            PRODOTTO_VIEW
        } else if(serviziList?.get(position)?.categoria_lavoro == "PR"){
            PACCHETTO_VIEW
        } else if(serviziList?.get(position)?.categoria_lavoro == "BR"){
            BUONO_VIEW
        } else{
            TRATTAMENTO_VIEW
        }
    }

    /**
     * Binds by holder.itemViewType, which matches getItemViewType for the same position. Each
     * branch sets both states of every conditional view, because recycled holders keep whatever
     * the previous record left behind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val prefs = mActivity.getPreferences(Context.MODE_PRIVATE)
        // The "check_monete" preference is appended to each price as a suffix. When it is unset,
        // only a trailing space follows the price.
        val prefvalue = prefs.getString("check_monete", "")

        val item = serviziList!![position]

        when(holder.itemViewType){
            TRATTAMENTO_VIEW ->{
                val holderTrattamento = holder as ViewHolderTrattamento

                holderTrattamento.title.text = getLabelFromCategory(item.categoria_lavoro!!)
                holderTrattamento.datalavoro.text = item.data_lavoro
                holderTrattamento.lavoro.text = item.nome_lavoro
                // A price of "12.50" with the preference set to "EUR" is shown as "12.50 EUR". The
                // price string is shown as stored, without any formatting.
                holderTrattamento.prezzo.text = item.prezzo_lavoro+" "+prefvalue

                // The payment icon is hidden when the method is null, empty or NONE. Otherwise it
                // shows the drawable chosen by setImagePaymentMethod.
                if(item.metodo_pagamento.isNullOrEmpty() || item.metodo_pagamento == Enums.MethodPayment.NONE.toString()){
                    holderTrattamento.metodoPagamento.visibility = View.GONE
                }else{
                    holderTrattamento.metodoPagamento.visibility = View.VISIBLE
                    holderTrattamento.metodoPagamento.setImageResource(setImagePaymentMethod(item.metodo_pagamento))
                }

                holderTrattamento.dipendente.text = item.dipendente_lavoro
                holderTrattamento.note.text = item.note_lavoro

                // A record with no fidelity points shows "0", not an empty field.
                if(item.fidelity_points_lavoro == null){
                    holderTrattamento.fidelity.text = "0"
                }else {
                    holderTrattamento.fidelity.text = item.fidelity_points_lavoro
                }

                // The note bar is shown only when the record has note text.
                if(item.note_lavoro.isNullOrEmpty()){
                    holderTrattamento.barraNote.visibility = View.GONE
                } else{
                    holderTrattamento.barraNote.visibility = View.VISIBLE
                }
            }
            PRODOTTO_VIEW ->{
                val holderProdotto = holder as ViewHolderProdotto

                holderProdotto.title.text = getLabelFromCategory(item.categoria_lavoro!!)
                holderProdotto.datalavoro.text = item.data_lavoro
                holderProdotto.lavoro.text = item.nome_lavoro
                holderProdotto.prezzo.text = item.prezzo_lavoro+" "+prefvalue

                if(item.metodo_pagamento.isNullOrEmpty() || item.metodo_pagamento == Enums.MethodPayment.NONE.toString()){
                    holderProdotto.metodoPagamento.visibility = View.GONE
                }else{
                    holderProdotto.metodoPagamento.visibility = View.VISIBLE
                    holderProdotto.metodoPagamento.setImageResource(setImagePaymentMethod(item.metodo_pagamento))
                }

                holderProdotto.dipendente.text = item.dipendente_lavoro
                // Null product fields are written as empty strings, so a recycled row doesn't keep
                // the previous record's weight or code.
                holderProdotto.peso?.text = item.peso_prodotto_lavoro ?: ""
                holderProdotto.codice?.text = item.codice_prodotto_lavoro ?: ""
                holderProdotto.note.text = item.note_lavoro

                if(item.fidelity_points_lavoro == null){
                    holderProdotto.fidelity.text = "0"
                }else {
                    holderProdotto.fidelity.text = item.fidelity_points_lavoro
                }

                if(item.note_lavoro.isNullOrEmpty()){
                    holderProdotto.barraNote.visibility = View.GONE
                } else{
                    holderProdotto.barraNote.visibility = View.VISIBLE
                }
            }
            PACCHETTO_VIEW ->{
                val holderPacchetto = holder as ViewHolderPacchetto

                holderPacchetto.title.text = getLabelFromCategory(item.categoria_lavoro!!)
                holderPacchetto.datalavoro.text = item.data_lavoro
                holderPacchetto.lavoro.text = item.nome_lavoro
                holderPacchetto.prezzo.text = item.prezzo_lavoro+" "+prefvalue

                if(item.metodo_pagamento.isNullOrEmpty() || item.metodo_pagamento == Enums.MethodPayment.NONE.toString()){
                    holderPacchetto.metodoPagamento.visibility = View.GONE
                }else{
                    holderPacchetto.metodoPagamento.visibility = View.VISIBLE
                    holderPacchetto.metodoPagamento.setImageResource(setImagePaymentMethod(item.metodo_pagamento))
                }

                // Packages show a quantity instead of the employee shown by treatments and
                // products.
                holderPacchetto.quantita.text = item.quantita_pacchetto_lavoro
                holderPacchetto.note.text = item.note_lavoro

                if(item.fidelity_points_lavoro == null){
                    holderPacchetto.fidelity.text = "0"
                }else {
                    holderPacchetto.fidelity.text = item.fidelity_points_lavoro
                }

                if(item.note_lavoro.isNullOrEmpty()){
                    holderPacchetto.barraNote.visibility = View.GONE
                } else{
                    holderPacchetto.barraNote.visibility = View.VISIBLE
                }

                // The extras list is sorted in place, by date ascending, and then reversed, so the
                // newest extra comes first. Because the sort edits the model's own list, the order
                // persists and is redone on every bind. For example, an extra dated the 3rd of a
                // month comes before one dated the 1st of the same month.
                if(item.listaLavoriExtra!!.size > 0) {
                    holderPacchetto.listaextra.layoutManager = LinearLayoutManager(context)
                    // A date that doesn't match dd/MM/yyyy makes parse throw a ParseException, and
                    // a null data_lavoro throws at !!. Either one aborts the bind.
                    val format = SimpleDateFormat("dd/MM/yyyy")
                    item.listaLavoriExtra!!.sortWith(Comparator { lavoro1, lavoro2 ->
                        format.parse(lavoro1.data_lavoro!!)
                            .compareTo(format.parse(lavoro2.data_lavoro!!))
                    })
                    item.listaLavoriExtra!!.reverse()
                    // The nested adapter receives the same list object that was just sorted.
                    val adapter = ServiziExtraAdapter(context, item.listaLavoriExtra, mActivity)

                    holderPacchetto.listaextra.adapter = adapter
                } else {
                    // Clearing the adapter stops a recycled row from showing the extras of the
                    // record it displayed before.
                    holderPacchetto.listaextra.adapter = null
                }

                // The listener is replaced on each bind and captures the current item, which is
                // passed as "lavoroPadre". A new, empty Lavoro is passed as the record to fill in,
                // with the mode set to "NEW".
                holderPacchetto.addExtraBtn.setOnClickListener{
                    val fragment = ServizioExtraOperazioni()
                    val bundle = Bundle()
                    bundle.putString("mode", "NEW")
                    bundle.putSerializable("servizio", Lavoro())
                    bundle.putSerializable("lavoroPadre", item)
                    fragment.arguments = bundle

                    val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                    val fragmentTransaction: FragmentTransaction? = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction?.replace(R.id.menuFragment, fragment)
                    fragmentTransaction?.addToBackStack(null)
                    fragmentTransaction?.commitAllowingStateLoss()
                }
            }
            BUONO_VIEW ->{
                val holderBuono = holder as ViewHolderBuono

                holderBuono.title.text = getLabelFromCategory(item.categoria_lavoro!!)
                holderBuono.datalavoro.text = item.data_lavoro
                holderBuono.lavoro.text = item.nome_lavoro
                holderBuono.prezzo.text = item.prezzo_lavoro+" "+prefvalue

                if(item.metodo_pagamento.isNullOrEmpty() || item.metodo_pagamento == Enums.MethodPayment.NONE.toString()){
                    holderBuono.metodoPagamento.visibility = View.GONE
                }else{
                    holderBuono.metodoPagamento.visibility = View.VISIBLE
                    holderBuono.metodoPagamento.setImageResource(setImagePaymentMethod(item.metodo_pagamento))
                }

                // Voucher rows show the giver, the recipient and the expiry date, instead of the
                // employee and quantity fields.
                holderBuono.dachi.text = item.da_chi_buono_lavoro
                holderBuono.achi.text = item.a_chi_buono_lavoro
                holderBuono.scadenza.text = item.scadenza_buono_lavoro
                holderBuono.note.text = item.note_lavoro

                if(item.fidelity_points_lavoro == null){
                    holderBuono.fidelity.text = "0"
                } else {
                    holderBuono.fidelity.text = item.fidelity_points_lavoro
                }

                if(item.note_lavoro.isNullOrEmpty()){
                    holderBuono.barraNote.visibility = View.GONE
                } else{
                    holderBuono.barraNote.visibility = View.VISIBLE
                }

                // The remaining value starts at the full price. It changes only if a Firestore
                // callback below finds extras that match a catalogue entry.
                holderBuono.residuo.text = item.prezzo_lavoro+" "+prefvalue

                // Remaining voucher value, reduced by the price of each extra service used
                var somma: String? = item.prezzo_lavoro
                // Tags the row with this exact item. Each callback compares by identity and drops
                // its result if the holder has since been rebound to another record, so a late
                // read can't overwrite another voucher's value.
                holderBuono.residuo.tag = item

                // Three independent reads, of treatments, products and promotions, each subtract
                // the price of every catalogue entry whose name equals an extra's nome_lavoro.
                // They all update the same somma captured here, so the deductions add up in
                // whatever order the callbacks arrive. For example, a price of 50 with one extra
                // matching a treatment priced 20 and another matching a product priced 10 ends at
                // 20. A name present in more than one collection is deducted once for each match.
                dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("trattamenti").get()
                    .addOnSuccessListener { queryDocumentSnapshots ->
                        if (holderBuono.residuo.tag !== item) return@addOnSuccessListener
                        val listTrattamenti = ArrayList<Trattamento>()

                        for (d in queryDocumentSnapshots) {
                            val trattamento = d.toObject(Trattamento::class.java)
                            listTrattamenti.add(trattamento)
                        }

                        if (item.listaLavoriExtra!!.size > 0) {
                            for (lavoro in item.listaLavoriExtra!!.iterator()) {
                                for(trattamento in listTrattamenti.iterator()){
                                    if (lavoro.nome_lavoro == trattamento.nome_trattamento) {
                                        // Float.toString gives values such as "30.0", so somma is
                                        // stored in that form between steps. The value shown is
                                        // formatted through CommonMethod.calcolaDecimali.
                                        somma = somma?.toFloat()?.minus(trattamento.prezzo_trattamento!!.toFloat()).toString()
                                        // Clamps at zero after each subtraction. For example, 15
                                        // minus 20 gives -5.0, which becomes "0.00". Any later
                                        // deductions then start from zero and are clamped again.
                                        somma = if (somma!!.toFloat() < 0) "0.00" else somma
                                    }
                                }
                            }
                            // Runs only when the voucher has extras. Without extras, the full
                            // price set above stays in place.
                            holderBuono.residuo.text = CommonMethod.calcolaDecimali(somma!!)+" "+prefvalue
                        }
                    }

                dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("prodotti").get()
                    .addOnSuccessListener { queryDocumentSnapshots ->
                        if (holderBuono.residuo.tag !== item) return@addOnSuccessListener
                        val listProdotti = ArrayList<Prodotto>()

                        for (d in queryDocumentSnapshots) {
                            val prodotto = d.toObject(Prodotto::class.java)
                            listProdotti.add(prodotto)
                        }

                        if (item.listaLavoriExtra!!.size > 0) {
                            for (lavoro in item.listaLavoriExtra!!.iterator()) {
                                for(prodotto in listProdotti.iterator()){
                                    if (lavoro.nome_lavoro == prodotto.nome_prodotto) {
                                        somma = somma?.toFloat()?.minus(prodotto.prezzo_prodotto!!.toFloat()).toString()
                                        somma = if (somma!!.toFloat() < 0) "0.00" else somma
                                    }
                                }
                            }
                            holderBuono.residuo.text = CommonMethod.calcolaDecimali(somma!!)+" "+prefvalue
                        }
                    }
                dbFirestore.collection("utenti").document(mAuth.currentUser?.uid!!).collection("promozioni").get()
                    .addOnSuccessListener { queryDocumentSnapshots ->
                        if (holderBuono.residuo.tag !== item) return@addOnSuccessListener
                        val listPromozioni = ArrayList<Promozione>()

                        for (d in queryDocumentSnapshots) {
                            val promozione = d.toObject(Promozione::class.java)
                            listPromozioni.add(promozione)
                        }

                        if (item.listaLavoriExtra!!.size > 0) {
                            for (lavoro in item.listaLavoriExtra!!.iterator()) {
                                for(promozione in listPromozioni.iterator()){
                                    if (lavoro.nome_lavoro == promozione.nome_promozione) {
                                        // Promotions deduct their nuovo_prezzo_promozione, not a
                                        // base price.
                                        somma = somma?.toFloat()?.minus(promozione.nuovo_prezzo_promozione!!.toFloat()).toString()
                                        somma = if (somma!!.toFloat() < 0) "0.00" else somma
                                    }
                                }
                            }
                            holderBuono.residuo.text = CommonMethod.calcolaDecimali(somma!!)+" "+prefvalue
                        }
                    }

                if(item.listaLavoriExtra!!.size > 0) {
                    holderBuono.listaextra.layoutManager = LinearLayoutManager(context)
                    val format = SimpleDateFormat("dd/MM/yyyy")
                    item.listaLavoriExtra!!.sortWith(Comparator { lavoro1, lavoro2 ->
                        format.parse(lavoro1.data_lavoro!!)
                            .compareTo(format.parse(lavoro2.data_lavoro!!))
                    })
                    item.listaLavoriExtra!!.reverse()
                    val adapter = ServiziExtraAdapter(context, item.listaLavoriExtra, mActivity)

                    holderBuono.listaextra.adapter = adapter
                } else {
                    holderBuono.listaextra.adapter = null
                }

                holderBuono.addExtraBtn.setOnClickListener{
                    val fragment = ServizioExtraOperazioni()
                    val bundle = Bundle()
                    bundle.putString("mode", "NEW")
                    bundle.putSerializable("servizio", Lavoro())
                    bundle.putSerializable("lavoroPadre", item)
                    fragment.arguments = bundle

                    val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                    val fragmentTransaction: FragmentTransaction? = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction?.replace(R.id.menuFragment, fragment)
                    fragmentTransaction?.addToBackStack(null)
                    fragmentTransaction?.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the row's position, so the same record gets a different id after filtering
        // changes its position.
        return position.toLong()
    }

    override fun getFilter(): Filter {
        // Returns the single filter instance held by this adapter.
        return filter
    }

    /**
     * Any category other than "P", "PR" or "BR" gets the treatment label, as "TR" does.
     */
    private fun getLabelFromCategory(category: String): String = when (category) {
        "P" -> context.getString(R.string.prodotto)
        "PR" -> context.getString(R.string.pacchetto)
        "BR" -> context.getString(R.string.buonoregalo)
        "TR" -> context.getString(R.string.trattamento)
        else -> context.getString(R.string.trattamento)
    }

    /**
     * Matches on the enum's toString. Any value that matches none of the six methods yields 0,
     * which the bind code passes to setImageResource.
     */
    private fun setImagePaymentMethod(metodo: String?) : Int = when(metodo){
        Enums.MethodPayment.CARD.toString() -> R.drawable.carta
        Enums.MethodPayment.CASH.toString() -> R.drawable.contanti
        Enums.MethodPayment.GIFT.toString() -> R.drawable.cartaregalo
        Enums.MethodPayment.CRYPTO.toString() -> R.drawable.crypto
        Enums.MethodPayment.OTHER_DIGITAL.toString() -> R.drawable.pagamentodigitale
        Enums.MethodPayment.OTHER_PAPER.toString() -> R.drawable.pagamentocartaceo
        else -> 0
    }

    /**
     * Filter runs performFiltering off the main thread and then calls publishResults on the main
     * thread. Only publishResults changes adapter state.
     */
    private val filter = object: Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            var charSequence = charSequence

            val itemList = ArrayList<Lavoro>()
            val results = FilterResults()

            // The emptiness check runs before trimming. So a query of only spaces is trimmed to an
            // empty string, which every name contains, and every item is kept. For example, " Cut
            // " becomes "cut" and matches a name or date containing that text, in any letter case.
            if (charSequence.isNotEmpty()) {

                charSequence = charSequence.toString().lowercase(Locale.getDefault())

                charSequence = charSequence.trim{ it <= ' ' }

                // Matches on a substring of the name or the date. A null name, or a null date when
                // the name doesn't match, throws at !!.
                backupList?.forEach { item ->
                    if (item.nome_lavoro!!.lowercase(Locale.getDefault()).contains(charSequence)
                        || item.data_lavoro!!.lowercase(Locale.getDefault()).contains(charSequence)) {
                        itemList.add(item)
                    }
                }

            } else {
                // With an empty query, the full backup list is restored. A null backupList gives
                // an empty result.
                backupList?.let { itemList.addAll(it) }
            }

            results.values = itemList
            results.count = itemList.size
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Replaces the displayed list with the filtered copy and rebinds every row. Later
            // taps, counts and binds all read this new list.
            serviziList = filterResults.values as ArrayList<Lavoro>
            notifyDataSetChanged()
        }
    }
}
