/*
 * Shows a filterable list of Cliente rows, each with a full name and a profile picture, and passes
 * row taps to a ClientiInterface. onCreateViewHolder attaches the click handler. onBindViewHolder
 * fills in the name, then either starts a Firebase Storage lookup through download or picks a
 * drawable from the client's sesso. The filter searches backupList by nome or cognome and replaces
 * clientiList, so getItemCount, binding and clicks all read the filtered list. Each image view's
 * tag holds its bound Cliente, so late download callbacks for a recycled row are ignored.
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
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import java.util.ArrayList
import java.util.Locale

/**
 * clientiList is the list on screen and must not be null, because getItemCount uses !!. backupList
 * is the full source for filtering; if it is null, every filter result is empty.
 */
class DocumentiAdapter(
    var context: Context,
    private var clientiList: List<Cliente>?,
    private val backupList: List<Cliente>?,
    private var clientiInterface: ClientiInterface

) : RecyclerView.Adapter<DocumentiAdapter.ViewHolder>(), Filterable {

    /**
     * Receives the Cliente of a tapped row.
     */
    interface ClientiInterface{
        fun clienteSelected(cliente: Cliente)
    }
    private var snackbar: com.google.android.material.snackbar.Snackbar? = null
    private var storageRef: StorageReference? = FirebaseStorage.getInstance().reference
    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(
            R.layout.riga_documenti, parent, false)
        snackbar = com.google.android.material.snackbar.Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
        val viewHolder = ViewHolder(v)
        v.setOnClickListener {
            // A row that was removed or is not laid out yet reports NO_POSITION (-1), and looking
            // it up in the list would throw.
            if (viewHolder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // The flag is set before the callback runs, so the receiver already sees it as true.
            Constants.fromDocumenti = true
            // click row item
            val cliente: Cliente? = clientiList?.get(viewHolder.absoluteAdapterPosition)
            clientiInterface.clienteSelected(cliente!!)

        }
        return viewHolder
    }

    override fun getItemCount(): Int = clientiList!!.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // get different items from the list
        val cliente: Cliente? = clientiList?.get(position)
        // Kotlin turns a null nome or cognome into the text "null". For example, nome "Anna" with
        // a null cognome shows "Anna null".
        holder.nomeCognomeTab.text = cliente?.nome.plus(" ").plus(cliente?.cognome)
        // The tag is set before download starts, so its callbacks can check whether this view
        // still shows the same client.
        holder.imgCliente.tag = cliente
        if (cliente?.imageUri != null) {
            download(holder.imgCliente, cliente)
        } else {
            // Without an imageUri, the fallback order is man, then woman, then the neutral
            // drawable. sesso must be non-null here.
            if (CommonMethod.isMan(cliente!!.sesso!!)) {
                holder.imgCliente.setImageResource(R.drawable.uomo)
            } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                holder.imgCliente.setImageResource(R.drawable.donna)
            } else {
                holder.imgCliente.setImageResource(R.drawable.uomodonna)
            }
        }
    }

    fun download(imgCliente: ImageView, cliente: Cliente) {
        // The path depends on the signed-in user's uid and the client id. If no user is signed in,
        // the !! throws.
        val photoReference = storageRef!!.child(
            "immagini/" + mAuth?.currentUser?.uid!! + "/clienti/" + cliente.id_cliente + "/profilo"
        )
        if (cliente.imageUri != null) {
            photoReference.downloadUrl.addOnSuccessListener { uri ->
                if (imgCliente.tag != cliente) return@addOnSuccessListener
                if (uri != null) {
                    Picasso.get()
                        .load(uri.toString())
                        .transform(
                            RoundedCornersTransformation(
                                250,
                                0
                            )
                        )
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .centerCrop()
                        .fit()
                        .into(imgCliente)
                } else {
                    // A null URL gets the same sesso-based drawable as a client without an
                    // imageUri.
                    if (CommonMethod.isMan(cliente!!.sesso!!)) {
                        imgCliente.setImageResource(R.drawable.uomo)
                    } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                        imgCliente.setImageResource(R.drawable.donna)
                    } else {
                        imgCliente.setImageResource(R.drawable.uomodonna)
                    }
                }
            }.addOnFailureListener {
                // If the lookup fails, for example because no file exists at the path, the same
                // stale-row check and sesso fallback apply.
                if (imgCliente.tag != cliente) return@addOnFailureListener
                if (CommonMethod.isMan(cliente!!.sesso!!)) {
                    imgCliente.setImageResource(R.drawable.uomo)
                } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                    imgCliente.setImageResource(R.drawable.donna)
                } else {
                    imgCliente.setImageResource(R.drawable.uomodonna)
                }
            }
        } else {
            if (CommonMethod.isMan(cliente!!.sesso!!)) {
                imgCliente.setImageResource(R.drawable.uomo)
            } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                imgCliente.setImageResource(R.drawable.donna)
            } else {
                imgCliente.setImageResource(R.drawable.uomodonna)
            }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemId(position: Int): Long {
        // The id is the position, so it changes whenever filtering reorders rows.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var nomeCognomeTab: TextView
        lateinit var imgCliente: ImageView
        init {
            nomeCognomeTab = itemView.findViewById<TextView>(R.id.nomeCognomeTab)
            imgCliente = itemView.findViewById(R.id.img_cliente)
            itemView.isClickable = true
        }
    }
    /**
     * The filtering runs off the main thread. publishResults then applies the result on the main
     * thread.
     */
    private val filter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filteredList = ArrayList<Cliente>()
            val filterResults = FilterResults()
            // An empty query restores every entry of backupList.
            if (charSequence.isEmpty()) {
                backupList?.let { filteredList.addAll(it) }
            } else {
                // The query is lowercased and trimmed; for example, "  Ros " becomes "ros", which
                // matches cognome "Rossi".
                val filterPattern = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                backupList?.forEach {
                    // A match in either nome or cognome is enough, and both must be non-null.
                    if (it.nome!!.lowercase(Locale.getDefault()).contains(filterPattern) ||
                        it.cognome!!.lowercase(Locale.getDefault()).contains(filterPattern)
                    ) {
                        filteredList.add(it)
                    }
                }
            }
            filterResults.values = filteredList
            filterResults.count = filteredList.size
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The list is replaced as a whole, so the full refresh below is needed to redraw every
            // row.
            clientiList = filterResults.values as ArrayList<Cliente>
            notifyDataSetChanged()
        }
    }
}
