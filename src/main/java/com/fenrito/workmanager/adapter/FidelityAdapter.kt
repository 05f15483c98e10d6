/*
 * Shows a searchable list of clients with each one's fidelity card number, points and profile
 * picture, and passes a tapped client to a callback. RecyclerView creates rows in
 * onCreateViewHolder, which also sets the click handling, and fills them in onBindViewHolder.
 * Binding looks up the client's record in fidelityList and picks an image, which may be fetched
 * later from Firebase Storage. The filter searches backupList and replaces clientiList, so
 * clientiList is the state that binding, clicks and getItemCount all read. Because image loads
 * finish after binding, the ImageView's tag records which client a row shows, so a late result
 * cannot land on a reused row.
 */
package com.fenrito.workmanager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.utils.CommonMethod
import com.squareup.picasso.Picasso

import java.util.Locale

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * clientiList holds the rows on screen and is replaced by the filter; backupList is the full list
 * that every search starts from; fidelityList is matched to clients by id when binding.
 */
class FidelityAdapter(

    var context: Context,
    private var clientiList: List<Cliente>?,
    private val backupList: List<Cliente>?,
    private val fidelityList: List<Fidelity>?,
    clientiInterface: FidelityAdapter.ClientiInterface
) : RecyclerView.Adapter<FidelityAdapter.ViewHolder>(), Filterable {

    private var clientiInterface: FidelityAdapter.ClientiInterface
    /**
     * Root of Firebase Storage; download builds each client's image path from it.
     */
    private var storageRef: StorageReference? =
        FirebaseStorage.getInstance().getReference()
    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()
    private var snackbar: Snackbar? = null

    init {
        this.clientiInterface = clientiInterface
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.riga_fidelity, parent, false)
        snackbar = Snackbar.make(parent,"",Snackbar.LENGTH_LONG)
        val sh: ViewHolder = ViewHolder(view)
         view.setOnClickListener {
             // The position is read at tap time, not at bind time, so it still fits after the list
             // changes; NO_POSITION (for example while the row is being removed) is ignored so get
             // is never called with -1.
             val pos = sh.absoluteAdapterPosition
             if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
             val cliente = clientiList?.get(pos)
             clientiInterface.clienteSelected(cliente!!)
         }
        return sh

    }

    override fun getItemCount(): Int {
        // clientiList must not be null here, or the count throws.
        return clientiList!!.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cliente: Cliente? = clientiList?.get(position)

        holder.nomeTab.text = cliente?.nome
        holder.cognomeTab.text = cliente?.cognome
        // A null or empty card number is shown as a dash, so the row always has the card label.
        if (cliente?.tessera_fidelity != null && cliente.tessera_fidelity!!.isNotEmpty()) {
            holder.fidelityTab.text = context.getString(R.string.fidelity) + " n°: " + cliente.tessera_fidelity
        }
        else {
            holder.fidelityTab.text = context.getString(R.string.fidelity) + " n°: -"
        }

        holder.puntifidelityTab.text = ""
        // If no record matches, fidelitymod stays this new Fidelity, and the id_fidelity check
        // below decides whether a match was found.
        var fidelitymod = Fidelity()
        // the first fidelity card belonging to this client wins
        this.fidelityList?.let { list ->
            for (fidelity in list) {
                // Ids are compared ignoring case, so "ab12" on the card matches "AB12" on the
                // client.
                if (fidelity.id_cliente_esterno_fidelity.equals(cliente?.id_cliente, ignoreCase = true)){
                    fidelitymod = fidelity
                    break
                }
            }
        }
        // Example: a matched record with punti_fidelity "40" shows "40" plus the points label;
        // null or empty points, or no matching record, show "0" plus the label.
        if (fidelitymod.id_fidelity != null) {
            if (fidelitymod.punti_fidelity != null && fidelitymod.punti_fidelity!!.isNotEmpty()) {
                holder.puntifidelityTab.text = "${fidelitymod.punti_fidelity} ${context.getString(R.string.punti_fedelta)}"
            } else {
                holder.puntifidelityTab.text =  "0 ${context.getString(R.string.punti_fedelta)}"
            }
        } else {
            holder.puntifidelityTab.text =  "0 ${context.getString(R.string.punti_fedelta)}"
        }

        // The tag marks which client this reused view now shows; the async callbacks in download
        // check it before writing.
        holder.imgCliente.tag = cliente
        if(cliente?.imageUri != null) {
            download(holder.imgCliente,cliente)
        } else if (CommonMethod.isMan(cliente?.sesso!!)) {
            holder.imgCliente.setImageResource(R.drawable.uomo)
        } else if (CommonMethod.isWoman(cliente!!.sesso!!)) {
            holder.imgCliente.setImageResource(R.drawable.donna)
        } else {
            holder.imgCliente.setImageResource(R.drawable.uomodonna)
        }
    }

    /**
     * Asks Firebase Storage for the download URL of immagini/<uid>/clienti/<id_cliente>/profilo,
     * which needs a signed-in user. On success Picasso loads it with rounded corners (radius 250),
     * center-cropped to fit, with the launcher icon as placeholder and on error. On failure or a
     * missing URL it falls back to the gender image.
     */
    fun download(imgCliente:ImageView,cliente: Cliente){

                   val profiloRef: StorageReference = storageRef!!.child("immagini/" + mAuth?.currentUser?.uid!! + "/clienti/" + cliente.id_cliente + "/profilo")
                   imgCliente.tag = cliente
                if (cliente.imageUri != null) {
                    profiloRef.downloadUrl.addOnSuccessListener {
                        // If the view was rebound to another client before the URL came back, the
                        // result is dropped so the row keeps the right image.
                        if (imgCliente.tag != cliente) return@addOnSuccessListener
                        if (it != null) {

                            Picasso.get().load(it.toString())
                                .transform(RoundedCornersTransformation(250, 0))
                                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).centerCrop().fit()
                                .into(imgCliente)


                        } else if (CommonMethod.isMan(cliente.sesso!!)) {
                            imgCliente.setImageResource(R.drawable.uomo)
                        } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                            imgCliente.setImageResource(R.drawable.donna)
                        } else {
                            imgCliente.setImageResource(R.drawable.uomodonna)
                        }

                    }.addOnFailureListener {
                        // Same stale-row check as on success; a failed lookup shows the gender
                        // image instead.
                        if (imgCliente.tag != cliente) return@addOnFailureListener
                        if (CommonMethod.isMan(cliente.sesso!!)) {
                            imgCliente.setImageResource(R.drawable.uomo)
                        } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                            imgCliente.setImageResource(R.drawable.donna)
                        } else {
                            imgCliente.setImageResource(R.drawable.uomodonna)
                        }
                    }

                } else if (CommonMethod.isMan(cliente.sesso!!)) {
                    // Same gender fallback as in onBindViewHolder, for when no image was uploaded.
                    imgCliente.setImageResource(R.drawable.uomo)
                } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                    imgCliente.setImageResource(R.drawable.donna)
                } else {
                    imgCliente.setImageResource(R.drawable.uomodonna)
                }

    }


    /**
     * Looks up the five row views once per inflated row, so binding does no findViewById calls.
     */
    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nomeTab: TextView = itemView.findViewById<TextView>(R.id.nomeTab)
        var cognomeTab: TextView = itemView.findViewById<TextView>(R.id.cognomeTab)
        var fidelityTab: TextView = itemView.findViewById<TextView>(R.id.fidelityTab)
        var puntifidelityTab: TextView = itemView.findViewById<TextView>(R.id.puntifidelityTab)
        var imgCliente: ImageView = itemView.findViewById<ImageView>(R.id.img_cliente)
        init {
            itemView.isClickable=true
                    }
        }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * clientiList is only replaced on the main thread.
     */
    private val filter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
            var charSequence = charSequence
            val filteredList = ArrayList<Cliente>()
            val results = Filter.FilterResults()
            if (charSequence.isNotEmpty()) {

                // Example: "  Ros " becomes "ros" and matches "Rossi". A query of only spaces
                // trims to "", and contains("") is true, so every client matches.
                charSequence = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }

                // Case-insensitive substring match on name, surname, phone, email and card number.
                // Name and surname must be set on every client in backupList; phone, email and card
                // number may be null.
                backupList?.forEach { cliente ->
                    if (cliente.nome!!.lowercase(Locale.getDefault()).contains(charSequence) || (cliente.cognome!!.lowercase(Locale.getDefault()).contains(charSequence) || (cliente.cellulare?.lowercase(Locale.getDefault())?.contains(charSequence) == true || (cliente.email?.lowercase(Locale.getDefault())?.contains(charSequence) == true || (cliente.tessera_fidelity!=null && cliente.tessera_fidelity!!.lowercase(Locale.getDefault()).contains(charSequence))
                        )
                                )
                        )
                    ) {
                        filteredList.add(cliente)

                    }

                }

            } else {
                // An empty query restores the whole backupList.
                backupList?.let {
                    filteredList.addAll(it)
                }
            }

            results.values = filteredList
            results.count = filteredList.size

            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
            // The list is swapped whole and every row is redrawn, because no per-item change is
            // worked out.
            clientiList = filterResults.values as ArrayList<Cliente>
            notifyDataSetChanged()
        }
    }

    interface ClientiInterface {

         /**
          * Receives the client from the row that was tapped, as currently filtered.
          */
         fun clienteSelected(cliente: Cliente)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a row view is only reused for the same
        // position, and a new holder is created for each position shown.
        return position
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so a client's id changes whenever a search changes the
        // list.
        return position.toLong()
    }
}
