/*
 * Shows a list of Cliente contacts in a RecyclerView and lets the user search them and contact
 * each one. The Filter searches backupList and swaps the matches into clientiList, which every
 * count, bind and click reads, then redraws the whole list. onCreateViewHolder inflates a row,
 * records whether a SIM is present, and attaches a click listener that opens a dialog to dial,
 * text, open a WhatsApp chat or email the tapped client. onBindViewHolder fills the texts and tags
 * the image view with its client, so download, which fetches a profile picture from Firebase
 * Storage under the signed-in user's folder, can drop a result meant for a row that has since been
 * rebound.
 */
package com.fenrito.workmanager.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import com.squareup.picasso.Picasso
import java.util.Locale
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * Holds two lists: clientiList is what is shown and is replaced on each search, while backupList
 * is never changed here and is the source for every search; mActivity is used to launch the dial
 * and email intents, context for strings, SMS and WhatsApp.
 */
class RubricaAdapter(
    var context: Context,
    private var clientiList: List<Cliente>?,
    private val backupList: List<Cliente>?,
    private val mActivity: Activity
) : RecyclerView.Adapter<RubricaAdapter.ViewHolder>(), Filterable {
    /**
     * Recreated on each onCreateViewHolder and anchored to that parent, so every row shows its
     * messages through the most recently made instance.
     */
    private lateinit var snackbar: Snackbar
    /**
     * Refreshed on each onCreateViewHolder and shared by all rows, so it reflects the SIM state at
     * the time the latest row was created.
     */
    private var simPresent = false
    private var mStorageRef = FirebaseStorage.getInstance().reference
    private var mAuth = FirebaseAuth.getInstance()

    private val filter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val resultList = ArrayList<Cliente>()
            val results = FilterResults()
            // An empty query copies all of backupList; a whitespace-only query is not empty here,
            // becomes an empty pattern after trimming, and then matches every client with at least
            // one of the four fields non-null.
            if (charSequence.isNotEmpty()) {
                // Lowercased in the default locale and stripped of any char up to a space, e.g. "
                // Ros " becomes "ros", which matches a cognome of "Rossi" or an email containing
                // "ros".
                val filterPattern =
                    charSequence.toString().lowercase(Locale.getDefault())
                        .trim { it <= ' ' }
                if (backupList != null) {
                    // Always searches backupList, not the current clientiList, so each query
                    // starts from the full set instead of narrowing the last result. A null
                    // nome, cognome, cellulare or email never matches.
                    for (cliente in backupList) {
                        if (cliente.nome?.lowercase(Locale.getDefault())?.contains(filterPattern) == true || cliente.cognome
                                ?.lowercase(Locale.getDefault())?.contains(filterPattern) == true || cliente.cellulare
                                ?.lowercase(Locale.getDefault())?.contains(filterPattern) == true || cliente.email
                                ?.lowercase(Locale.getDefault())?.contains(filterPattern) == true
                        ) {
                            resultList.add(cliente)
                        }
                    }
                }
            } else {
                backupList?.let { resultList.addAll(it) }
            }
            results.values = resultList
            results.count = resultList.size
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast holds because performFiltering always stores an ArrayList;
            // notifyDataSetChanged redraws every row since no diff is computed.
            clientiList = filterResults.values as ArrayList<Cliente>
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.riga_rubrica, parent, false)
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_SHORT)
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any state other than SIM_STATE_ABSENT, including unknown or locked, counts as present.
        simPresent = if (telephonyManager.simState == TelephonyManager.SIM_STATE_ABSENT) {
            false
        } else {
            true
        }
        val holder = ViewHolder(view)
        view.setOnClickListener {
            // Read at click time, not at creation, because the holder is rebound to other
            // positions as the list scrolls or is filtered.
            val position = holder.layoutPosition
            val cliente = clientiList?.get(position)
            val builder = AlertDialog.Builder(context)
            builder.setTitle(cliente?.nome.toString() + " " + cliente?.cognome.toString())
            // The indexes in the when must follow the order of entries in R.array.rubrica_action:
            // 0 opens the dialer, 1 opens SMS, 2 opens a WhatsApp link, 3 sends an email.
            builder.setItems(R.array.rubrica_action) { _, which ->
                when (which) {
                    0 -> {
                        if (simPresent) {
                            // A null or empty number stops here with a message, before any intent
                            // is built.
                            if (cliente?.cellulare == null || cliente.cellulare == "") {
                                snackbar.setText(context.getString(R.string.nonumerocellulare)).show()
                                return@setItems
                            }
                            val tel = "tel:" + cliente?.cellulare
                            try {
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(tel))
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // call itself is not placed.
                                ActivityCompat.startActivityForResult(
                                    mActivity,
                                    intent,
                                    0,
                                    null
                                )
                            } catch (e: ActivityNotFoundException) {
                                snackbar.setText(context.getString(R.string.chiamatafallita)).show()
                            } catch (e: SecurityException) {
                                snackbar.setText(context.getString(R.string.erroredisservizio)).show()
                            }
                        } else {
                            snackbar.setText(context.getString(R.string.notelefono)).show()
                        }
                    }
                    1 -> {
                        if (simPresent) {
                            if (cliente?.cellulare == null || cliente.cellulare == "") {
                                snackbar.setText(context.getString(R.string.nonumerocellulare)).show()
                                return@setItems
                            }
                            // NEW_TASK lets the SMS app start even when context is not an
                            // Activity.
                            val intent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.data = Uri.parse("sms:" + cliente.cellulare)
                            ContextCompat.startActivity(context, intent, null)
                        } else {
                            snackbar.setText(context.getString(R.string.notelefono)).show()
                        }
                    }
                    2 -> {
                        if (simPresent) {
                            try {
                                if (cliente?.cellulare == null || cliente.cellulare == "") {
                                    snackbar.setText(context.getString(R.string.nonumerocellulare)).show()
                                    return@setItems
                                }
                                // The stored number is appended after the fixed 39 as it is,
                                // without any cleanup, and the text parameter is left empty.
                                val url = ("https://api.whatsapp.com/send?phone=39"
                                        + cliente.cellulare + "&text=")
                                val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                ContextCompat.startActivity(context, intent2, null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                snackbar.setText(context.getString(R.string.nowhatsapp)).show()
                            }
                        } else {
                            snackbar.setText(context.getString(R.string.notelefono)).show()
                        }
                    }
                    3 -> {
                        // A null email also fails this test, because Kotlin's nullable equals
                        // returns true when null is compared with null.
                        if (!cliente?.email.equals("") && !cliente?.email.equals(null)) {
                            val email = Intent()
                            email.action = Intent.ACTION_SEND
                            email.type = "message/rfc822"
                            email.putExtra(Intent.EXTRA_EMAIL, arrayOf(cliente?.email))
                            // oggetto: nome visualizzato dell'utente corrente
                            email.putExtra(Intent.EXTRA_SUBJECT, mAuth.currentUser!!.displayName)
                            // Testo email settato vuoto
                            email.putExtra(Intent.EXTRA_TEXT, "")
                            try {
                                //prompt the user to select an app
                                ActivityCompat.startActivityForResult(
                                    mActivity,
                                    Intent.createChooser(
                                        email,
                                        context.getString(R.string.informazioni_email)
                                    ), 0, null
                                )
                            } catch (ex: ActivityNotFoundException) {
                                snackbar.setText(context.getString(R.string.informazioni_err_email))
                                    .show()
                            }
                        } else {
                            snackbar.setText(context.getString(R.string.noemail)).show()
                        }
                    }
                }
            }.show()
        }
        return holder
    }

    /**
     * clientiList must be non-null here, or the !! throws.
     */
    override fun getItemCount() = clientiList?.size!!

    /**
     * Ids are list positions, so the same client gets a different id after a search reorders or
     * shrinks the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, listPosition: Int) {
        val cliente = clientiList?.get(listPosition)
        holder.nomeCognomeTab.text = "${cliente?.nome} ${cliente?.cognome}"
        holder.cellTab.text = cliente?.cellulare
        holder.emailTab.text = cliente?.email
        holder.imgCliente.tag = cliente
        // Only a non-null imageUri triggers a storage lookup; the stored URI itself is not loaded,
        // since download builds its own path.
        if (cliente?.imageUri != null) {
            download(holder.imgCliente, cliente)

        } else {
            // sesso must be non-null; CommonMethod picks one of three default drawables, testing
            // man before woman, with the mixed one as fallback.
            if (CommonMethod.isMan(cliente?.sesso!!)) {
                holder.imgCliente.setImageResource(+R.drawable.uomo)
            } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                holder.imgCliente.setImageResource(+R.drawable.donna)
            } else {
                holder.imgCliente.setImageResource(+R.drawable.uomodonna)
            }
        }
    }

    /**
     * Looks up the client's profile image in Firebase Storage and loads it into imgCliente, or
     * sets the default drawable chosen by sesso when there is no imageUri, no URL or the lookup
     * fails.
     */
    fun download(imgCliente: ImageView, cliente: Cliente) {

        // The path uses the signed-in user's uid and the client's id_cliente, so currentUser must
        // be non-null; the file name is always profilo.
        val mStorage = mStorageRef.child("immagini/" + mAuth?.currentUser?.uid!! + "/clienti/"  + cliente.id_cliente + "/profilo")

        if (cliente?.imageUri !== null) {
            // downloadUrl resolves asynchronously, and by then the view may be bound to another
            // client, which the tag set in onBindViewHolder detects so the result is dropped.
            mStorage.downloadUrl.addOnSuccessListener { imageUri ->
                if (imgCliente.tag != cliente) return@addOnSuccessListener
                // Download Avvenuto con successo
                if (imageUri != null) {
                    // Loaded with a 250-pixel corner radius and no margin, scaled to fill the view
                    // with centerCrop and fit; the launcher icon shows while loading and on error.
                    Picasso.get()
                        .load(imageUri.toString())
                        .transform(RoundedCornersTransformation(250, 0))
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .centerCrop().fit()
                        .into(imgCliente);
                } else {
                    if (CommonMethod.isMan(cliente.sesso!!)) {
                        imgCliente.setImageResource(+R.drawable.uomo)
                    } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                        imgCliente.setImageResource(+R.drawable.donna)
                    } else {
                        imgCliente.setImageResource(+R.drawable.uomodonna)
                    }
                }


            }.addOnFailureListener {
                // Same stale-row check as on success; any failure, such as a missing file, falls
                // back to the default drawable.
                if (imgCliente.tag != cliente) return@addOnFailureListener
                if (CommonMethod.isMan(cliente.sesso!!)) {
                    imgCliente.setImageResource(+R.drawable.uomo)
                } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                    imgCliente.setImageResource(+R.drawable.donna)
                } else {
                    imgCliente.setImageResource(+R.drawable.uomodonna)
                }
            }
        } else {
            if (CommonMethod.isMan(cliente.sesso!!)) {
                imgCliente.setImageResource(+R.drawable.uomo)
            } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                imgCliente.setImageResource(+R.drawable.donna)
            } else {
                imgCliente.setImageResource(+R.drawable.uomodonna)
            }
        }
    }


    /**
     * Returns the one shared Filter; Android runs its performFiltering on a worker thread and its
     * publishResults on the main thread.
     */
    override fun getFilter(): Filter {
        return filter
    }


    /**
     * Looks up the four row views once per inflated row, so onBindViewHolder can set them
     * directly.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nomeCognomeTab: TextView = itemView.findViewById(R.id.nomeCognomeTab)
        var cellTab: TextView = itemView.findViewById(R.id.cellTab)
        var emailTab: TextView = itemView.findViewById(R.id.emailTab)
        var imgCliente: ImageView = itemView.findViewById(R.id.img_cliente)

        init {
            // Marks the row clickable for the listener attached in onCreateViewHolder.
            itemView.isClickable = true
        }
    }
}
