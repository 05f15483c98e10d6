/*
 * Shows a list of clients in a RecyclerView, one row each with contact fields, a favourite marker,
 * a profile picture, a coloured activity dot and a credits icon. Rows come from clientiList, while
 * the Filter rebuilds clientiList from backupList and triggers a full refresh. Binding starts
 * asynchronous Firestore and Storage lookups, and their callbacks check that the row still shows
 * the same client before touching its views. A tap on a row passes the client at that position to
 * ClientiInterface.
 */
package com.fenrito.workmanager.adapter

import android.annotation.SuppressLint
import android.app.Activity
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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.utils.CommonMethod
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import java.sql.Timestamp
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * clientiList must be non-null whenever the RecyclerView asks for the count or a row is clicked,
 * because both dereference it with !!. backupList is only read by the filter. mActivity supplies
 * the preferences checked at each bind.
 */
class ClientiAdapter(
    var context: Context,
    private var clientiList: List<Cliente>?,
    private val backupList: List<Cliente>?,
    private val mActivity: Activity,
    private var clientiInterface: ClientiInterface
) : RecyclerView.Adapter<ClientiAdapter.ViewHolder>(), Filterable {

    private var snackbar: Snackbar? = null

    /**
     * Called with the element of clientiList at the clicked position, which after filtering is the
     * filtered list.
     */
    interface ClientiInterface{
        fun clienteSelected(cliente: Cliente)
    }

    /**
     * Looks up the views of one riga_ricerca row once, so binding does not search the hierarchy
     * again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nomeTab: TextView = itemView.findViewById(R.id.nomeTab)
        var cognomeTab: TextView = itemView.findViewById(R.id.cognomeTab)
        var cellTab: TextView = itemView.findViewById(R.id.cellTab)
        var fidelityTab: TextView = itemView.findViewById(R.id.fidelityTab)
        var emailTab: TextView = itemView.findViewById(R.id.emailTab)
        var preferito: ImageView = itemView.findViewById(R.id.preferito)
        var attivitaCliente:ImageView = itemView.findViewById(R.id.attivita_cliente)
        var imgCliente: ImageView = itemView.findViewById(R.id.img_cliente)
        var crediti: ImageView = itemView.findViewById(R.id.crediti)

        init {
            itemView.isClickable = true
        }
    }

    private var storageRef: StorageReference? = FirebaseStorage.getInstance().reference
    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()
    /**
     * Reassigned to the same singleton on every bind where activity dots are enabled.
     */
    private var dbFirestore = FirebaseFirestore.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.riga_ricerca, parent, false)
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
        val holder = ViewHolder(v)

        // The listener is attached once per holder and reads the position only when the tap
        // happens, so a recycled holder reports its current client. NO_POSITION, for example while
        // the item is being removed, is ignored.
        v.setOnClickListener {
            val pos = holder.absoluteAdapterPosition
            if (pos != RecyclerView.NO_POSITION) clientiInterface.clienteSelected(clientiList!![pos])
        }
        return holder
    }

    override fun getItemCount() = clientiList!!.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = clientiList?.get(position)

        holder.nomeTab.text = item?.nome
        holder.cognomeTab.text = item?.cognome
        holder.cellTab.text = item?.cellulare
        holder.fidelityTab.text = item?.tessera_fidelity
        holder.emailTab.text = item?.email

        // A null preferred is written back into the model as false, so the Cliente object is
        // changed by binding.
        if (item?.preferred != null) {
            if (item.preferred == true) {
                holder.preferito.visibility = View.VISIBLE
            } else {
                holder.preferito.visibility = View.INVISIBLE
            }
        }
        else {
            item?.preferred = false
            holder.preferito.visibility = View.INVISIBLE
        }

        // The tag stores the bound client so download callbacks can tell whether this ImageView
        // has since been rebound.
        holder.imgCliente.tag = item
        if (item?.imageUri != null) {
            download(holder.imgCliente, item)
        } else {
            // Without an image the gender decides the placeholder drawable, and sesso must be
            // non-null here or !! throws.
            if (CommonMethod.isMan(item?.sesso!!)) {
                holder.imgCliente.setImageResource(R.drawable.uomo)
            }else if (CommonMethod.isWoman(item.sesso!!)) {
                holder.imgCliente.setImageResource(R.drawable.donna)
            }else {
                holder.imgCliente.setImageResource(R.drawable.uomodonna)
            }
        }

        // Dots and credits are computed only when the "check_pallini" preference is true, which is
        // the default. Otherwise the two views are not touched by this bind.
        if (mActivity.getPreferences(Context.MODE_PRIVATE).getBoolean("check_pallini", true)) {
            dbFirestore = FirebaseFirestore.getInstance()

            // Fetches the jobs of the signed-in user whose id_cliente_esterno matches this client.
            // A null current user makes the !! throw.
            dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("lavori").whereEqualTo("id_cliente_esterno", item?.id_cliente).get().addOnSuccessListener { lavori ->
                if (clientiList?.getOrNull(holder.absoluteAdapterPosition) !== item) return@addOnSuccessListener

                val lista: ArrayList<Lavoro> = ArrayList()

                for (lavoro in lavori) {
                    val l = lavoro.toObject(Lavoro::class.java)
                    lista.add(l)
                }
                // Jobs are sorted by ascending timestamp and then reversed, so lista[0] is the
                // most recent job.
                if (lista.size > 1) {
                    lista.sortWith { l1, l2 ->
                        val s1 = CommonMethod.toTimestamp(l1?.data_lavoro)
                        val s2 = CommonMethod.toTimestamp(l2?.data_lavoro)
                        compareValues(s1, s2)
                    }
                }
                lista.reverse()

                if (lista.size > 0) {
                    val stringData = lista[0].data_lavoro
                    //DEFINISCO IL FORMATO DELLA DATA DA UTILIZZARE PER IL PARSE
                    val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy")
                    // If parsing fails, d stays null and the !! below throws.
                    var d: Date? = null
                    try {
                        d = sdf.parse(stringData)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    val millisData = d!!.time
                    val currentDate = Timestamp(System.currentTimeMillis()).time
                    val diff = currentDate - millisData
                    // Gives the elapsed days as a fraction. The parsed date is midnight, so a job
                    // dated 10 days ago gives about 864,000,000 ms / 86,400,000 = 10.x days, which
                    // is yellow.
                    val attivitaGiorni = diff.toDouble() / (1000.toLong() * 60 * 60 * 24)

                    // Under 8 days is green, 8 to under 15 is yellow and 15 or more is red. A
                    // future date gives a negative value, which is green.
                    if (attivitaGiorni < 8) {
                        holder.attivitaCliente.setImageResource(R.drawable.pallino_verde)
                    } else if (attivitaGiorni >= 8 && attivitaGiorni < 15) {
                        holder.attivitaCliente.setImageResource(R.drawable.pallino_giallo)
                    } else if (attivitaGiorni >= 15) {
                        holder.attivitaCliente.setImageResource(R.drawable.pallino_rosso)
                    }
                } else {
                    // A client with no jobs shows no dot.
                    holder.attivitaCliente.setImageDrawable(null)
                }

                // Hidden first so a recycled row does not keep the icon. It is shown if any job is
                // partly paid or unpaid, and both flags must be non-null.
                holder.crediti.visibility = View.GONE
                if (lista.isNotEmpty()) {
                    var creditsFound = false
                    // map is used only for its side effect of setting creditsFound.
                    lista.map { it ->
                        if (it.lavoroPagatoParziale!! || it.lavoroNonPagato!!) {
                            creditsFound = true
                        }
                    }
                    if (creditsFound) {
                        holder.crediti.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Resolves a download URL for the fixed path immagini/<uid>/clienti/<id_cliente>/profilo
     * rather than the imageUri value itself, then loads it with Picasso as a centre-cropped image
     * with rounded corners. A null URL or a failed lookup falls back to the gender drawable.
     */
    fun download(imgCliente: ImageView, cliente: Cliente) {

        val profiloRef = storageRef!!.child("immagini/${mAuth?.currentUser?.uid!!}/clienti/${cliente.id_cliente}/profilo")

        if (cliente.imageUri != null) {
            profiloRef.downloadUrl.addOnSuccessListener {
                // Skips the load if the ImageView has been rebound to another client in the
                // meantime.
                if (imgCliente.tag != cliente) return@addOnSuccessListener
                if(it != null){
                    Picasso.get().load(it.toString())
                        .transform(RoundedCornersTransformation(250, 0))
                        .placeholder(R.mipmap.ic_launcher) //this is optional the image to display while the url image is downloading
                        .error(R.mipmap.ic_launcher)         //this is also optional if some error has occurred in downloading the image this image would be displayed
                        .centerCrop()
                        .fit()
                        .into(imgCliente)
                }else {
                    if (CommonMethod.isMan(cliente.sesso!!)) {
                        imgCliente.setImageResource(R.drawable.uomo)
                    }else if (CommonMethod.isWoman(cliente.sesso!!)) {
                        imgCliente.setImageResource(R.drawable.donna)
                    }else{
                        imgCliente.setImageResource(R.drawable.uomodonna)
                    }
                }

            }.addOnFailureListener {
                // The same stale-view check applies on failure, so a late error cannot overwrite a
                // newer row's picture.
                if (imgCliente.tag != cliente) return@addOnFailureListener
                if (CommonMethod.isMan(cliente.sesso!!)) {
                    imgCliente.setImageResource(R.drawable.uomo)
                }else if (CommonMethod.isWoman(cliente.sesso!!)) {
                    imgCliente.setImageResource(R.drawable.donna)
                }else {
                    imgCliente.setImageResource(R.drawable.uomodonna)
                }
            }

        } else {
            if (CommonMethod.isMan(cliente.sesso!!)) {
                imgCliente.setImageResource(R.drawable.uomo)
            }else if (CommonMethod.isWoman(cliente.sesso!!)) {
                imgCliente.setImageResource(R.drawable.donna)
            }else {
                imgCliente.setImageResource(R.drawable.uomodonna)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val filter: Filter = object : Filter() {

        // Android runs this off the main thread. A non-empty constraint is lowercased and trimmed
        // of characters up to space, so " Ros " becomes "ros" and matches "Rossi".
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val arrayList: java.util.ArrayList<Cliente> = java.util.ArrayList()
            val results = FilterResults()

            if (constraint.isNotEmpty()) {
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }

                // Matching is a case-insensitive substring test. nome and cognome must be non-null,
                // while cellulare, email and tessera_fidelity may be null.
                backupList?.map { cliente ->
                    if (cliente.nome!!.lowercase(Locale.getDefault()).contains(filterPattern) ||
                        cliente.cognome!!.lowercase(Locale.getDefault()).contains(filterPattern) ||
                        cliente.cellulare?.lowercase(Locale.getDefault())?.contains(filterPattern) == true ||
                        cliente.email?.lowercase(Locale.getDefault())?.contains(filterPattern) == true ||
                        cliente.tessera_fidelity?.lowercase(Locale.getDefault())?.contains(filterPattern) == true
                    ) {
                        arrayList.add(cliente)
                    }
                }

            } else {
                // An empty constraint returns every client from backupList, in a new list.
                backupList?.let { arrayList.addAll(it) }
            }
            results.values = arrayList
            results.count = arrayList.size
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the main thread, replaces the displayed list with the filtered one and
            // redraws every row.
            clientiList = results.values as ArrayList<Cliente>
            notifyDataSetChanged()
        }
    }

    override fun getFilter() = filter

    /**
     * The id is the position, so after filtering the same id can refer to a different client.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position gets its own view type, and RecyclerView reuses a holder only for the same
     * view type, so holders are recycled only within one position.
     */
    override fun getItemViewType(position: Int) = position

}
