/*
 * Shows a list of Cliente rows with name, age and a profile image, and on tap opens a dialog of
 * contact actions: call, SMS, a web send link and email. Rows read from clientiList, which the
 * filter replaces with matches drawn from backupList, so the full set stays available for later
 * queries. onCreateViewHolder refreshes the shared simPresent flag and snackbar, which the tap
 * handlers read later. Profile images come from Firebase Storage through download, and the view's
 * tag lets late callbacks from a recycled row be ignored.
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
 * clientiList is what the RecyclerView displays and is swapped by the filter, while backupList
 * stays the unfiltered source. context serves dialogs, strings and system services, and mActivity
 * is the target for startActivityForResult.
 */
class NotificaCompleanniAdapter (
        var context: Context,
        private var clientiList: List<Cliente>?,
        private val backupList: List<Cliente>?,
        private val mActivity: Activity
) :
        RecyclerView.Adapter<NotificaCompleanniAdapter.ViewHolder>(), Filterable {

    /**
     * Assigned in init. Its current user supplies the uid in storage paths and the email subject.
     */
    private var mAuth: FirebaseAuth? = null
    /**
     * Recreated on each onCreateViewHolder call and anchored to that parent. Every tap handler
     * shows its text through whichever instance was created last.
     */
    private var snackbar: Snackbar? = null
    /**
     * Recomputed whenever a view holder is created and gates dialog options 0 to 2. Any SIM state
     * other than SIM_STATE_ABSENT counts as present.
     */
    private var simPresent = false
    private val storageRef = FirebaseStorage.getInstance().reference

    init {
        mAuth = FirebaseAuth.getInstance()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.riga_notifica_compleanni, parent, false)
        // Created with empty text because each handler calls setText before show.
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)

        // Controllo se la sim nel device è presente
        val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        simPresent = telManager.simState != TelephonyManager.SIM_STATE_ABSENT
        val vh = ViewHolder(v)

        // Reads the position at click time through layoutPosition, so the listener follows
        // whatever row the holder is bound to when tapped.
        v.setOnClickListener{
            val position = vh.layoutPosition
            val user = clientiList?.get(position)
            val cellulare = user?.cellulare
            val builder = AlertDialog.Builder(context)
            builder.setTitle(user?.nome + " " + user?.cognome)
            // The index which comes from R.array.rubrica_action, so the entry order in that array
            // must match branches 0 to 3.
            builder.setItems(R.array.rubrica_action) { _, which ->
                when (which) {
                    0 -> {
                        // Three cases: a SIM but no number shows nonumerocellulare; a SIM with a
                        // number opens the dialer; no SIM shows notelefono.
                        if (simPresent && (cellulare == null || cellulare == "")) {
                            snackbar!!.setText(context.getString(R.string.nonumerocellulare)).show()
                        } else if (simPresent) {
                            val uri = "tel:$cellulare"
                            try {
                                val i = Intent(android.content.Intent.ACTION_DIAL, Uri.parse(uri))
                                // ACTION_DIAL only prefills the dialer and does not place the
                                // call. Request code 0 is passed.
                                ActivityCompat.startActivityForResult(mActivity, i, 0, null)
                            } catch (e: ActivityNotFoundException) {
                                snackbar!!.setText(context.getString(R.string.chiamatafallita)).show()
                            } catch (e: SecurityException) {
                                snackbar!!.setText(context.getString(R.string.erroredisservizio)).show()
                            }
                        } else {
                            snackbar!!.setText(context.getString(R.string.notelefono)).show()
                        }
                    }
                    1 -> if (simPresent) {
                        if (cellulare == null || cellulare == "") {
                            snackbar!!.setText(context.getString(R.string.nonumerocellulare)).show()
                        } else {
                            // FLAG_ACTIVITY_NEW_TASK lets the activity start from context, which
                            // is only typed as a Context and may not be an Activity.
                            val intent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.data = Uri.parse("sms:" + cellulare)
                            ContextCompat.startActivity(context, intent, null)
                        }
                    } else {
                        snackbar!!.setText(context.getString(R.string.notelefono)).show()
                    }
                    2 ->
                        if (simPresent) {
                            // The try wraps the whole branch, so any exception, including a
                            // missing handler for the URL, ends in the nowhatsapp message.
                            try {
                                if (cellulare == null || cellulare == "") {
                                    snackbar!!.setText(context.getString(R.string.nonumerocellulare)).show()
                                } else {
                                    // The number is appended unchanged after the fixed 39 prefix.
                                    // For example, cellulare 3331234567 yields phone=393331234567
                                    // with an empty text parameter.
                                    val url = "https://api.whatsapp.com/send?phone=39$cellulare&text="
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    ContextCompat.startActivity(context, i, null)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                snackbar!!.setText(context.getString(R.string.nowhatsapp)).show()
                            }
                        } else {
                            snackbar!!.setText(context.getString(R.string.notelefono)).show()
                        }
                    // Email does not depend on simPresent, so it works on devices without a SIM.
                    3 -> {
                        val emailtxt = user?.email
                        if (emailtxt == null || emailtxt == "") {
                            snackbar!!.setText(context.getString(R.string.noemail)).show()
                        } else {
                            val emailSelectorIntent = Intent()
                            emailSelectorIntent.action = Intent.ACTION_SEND
                            // The message/rfc822 type narrows the chooser to apps that handle
                            // mail.
                            emailSelectorIntent.type = "message/rfc822"
                            emailSelectorIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailtxt))
                            // Requires a signed-in user, because both currentUser and displayName
                            // are read for the subject.
                            emailSelectorIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                mAuth!!.currentUser!!.displayName
                            )
                            emailSelectorIntent.putExtra(Intent.EXTRA_TEXT, "")
                            try {
                                ActivityCompat.startActivityForResult(
                                    mActivity, Intent.createChooser(
                                        emailSelectorIntent,
                                        context.getString(R.string.informazioni_email)
                                    ), 0, null
                                )
                            } catch (ex: ActivityNotFoundException) {
                                snackbar!!.setText(context.getString(R.string.informazioni_err_email)).show()
                            }
                        }
                    }
                }
            }.show()
        }

        return vh
    }

    override fun getItemCount(): Int {
        // clientiList must be non-null here, and the filter always sets it to a list.
        return clientiList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cliente = clientiList?.get(position)
        holder.nomeCognomeTab.text = cliente?.nome + " " + cliente?.cognome
        val eta = CommonMethod.calcoloEta(cliente?.data_nasc)

        // The N.D. marker is shown bare, while a computed age gets the unit appended. For example,
        // 34 becomes "34" followed by the R.string.anni text.
        holder.etaTab.text = if(eta == "N.D.")
        {
            "N.D."
        }
        else
        {
            "$eta ${context.getString(R.string.anni)}"
        }

        // Tagging the view with the bound cliente before loading lets download's callbacks drop
        // results meant for an earlier row.
        holder.imgCliente.tag = cliente
        if (cliente?.imageUri != null) {
            download(holder.imgCliente, cliente)
        } else {
            // Without imageUri the sex decides the placeholder: man, woman, or a neutral image for
            // anything else. sesso must be non-null on this path.
            if(CommonMethod.isMan(cliente?.sesso!!)) {
                holder.imgCliente.setImageResource(R.drawable.uomo)
            }
            else {
                if(CommonMethod.isWoman(cliente.sesso!!)) {
                    holder.imgCliente.setImageResource(R.drawable.donna)
                }
                else {
                    holder.imgCliente.setImageResource(R.drawable.uomodonna)
                }
            }
        }
    }


    /**
     * Builds the path immagini/<uid>/clienti/<id_cliente>/profilo and asks Storage for its
     * download URL asynchronously. It needs a signed-in user for the uid.
     */
    fun download(imgCliente: ImageView,cliente: Cliente) {
        var child = storageRef.child("immagini/"+mAuth?.currentUser?.uid!!+"/clienti/"+cliente.id_cliente+"/profilo")

        // The else branch applies the same sex-based placeholder as onBindViewHolder when the
        // cliente has no imageUri.
        if (cliente.imageUri != null) {
            child.downloadUrl
                    .addOnSuccessListener {
                        // Compares the tag with equals. If the holder was rebound to another
                        // cliente while the request ran, the result is discarded.
                        if (imgCliente.tag != cliente) return@addOnSuccessListener
                        if(it != null){
                            // Picasso loads the URL with rounded corners (radius 250, margin 0),
                            // shows the launcher icon while loading and on error, and centre-crops
                            // to the view's size.
                            Picasso
                                    .get()
                                    .load(it.toString())
                                    .transform(RoundedCornersTransformation(250,0))
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .centerCrop()
                                    .fit()
                                    .into(imgCliente)
                        }
                        else{
                            if(CommonMethod.isMan(cliente.sesso!!)) {
                                imgCliente.setImageResource(R.drawable.uomo)
                            }
                            else {
                                if(CommonMethod.isWoman(cliente.sesso!!)) {
                                    imgCliente.setImageResource(R.drawable.donna)
                                }
                                else {
                                    imgCliente.setImageResource(R.drawable.uomodonna)
                                }
                            }
                        }

                    }
                    .addOnFailureListener{
                        // Any failure, such as no file at the path, falls back to the sex-based
                        // placeholder, with the same stale-tag guard.
                        if (imgCliente.tag != cliente) return@addOnFailureListener

                        if(CommonMethod.isMan(cliente.sesso!!)) {
                            imgCliente.setImageResource(R.drawable.uomo)
                        }
                        else {
                            if(CommonMethod.isWoman(cliente.sesso!!)) {
                                imgCliente.setImageResource(R.drawable.donna)
                            }
                            else {
                                imgCliente.setImageResource(R.drawable.uomodonna)
                            }
                        }
                    }
        } else {
            if(CommonMethod.isMan(cliente.sesso!!)) {
                imgCliente.setImageResource(R.drawable.uomo)
            }
            else {
                if(CommonMethod.isWoman(cliente.sesso!!)) {
                    imgCliente.setImageResource(R.drawable.donna)
                }
                else {
                    imgCliente.setImageResource(R.drawable.uomodonna)
                }
            }
        }
    }

    /**
     * performFiltering runs on a worker thread and publishResults on the UI thread, following the
     * Filter contract. An empty query returns all of backupList.
     */
    private val filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filteredList = java.util.ArrayList<Cliente>()
            val results = FilterResults()

            if (charSequence.isEmpty()) {
                if (backupList != null) {
                    filteredList.addAll(backupList)
                }
            } else {
                // Lowercases with the default locale and trims characters up to the space. For
                // example, "  Ros " becomes "ros", which matches the cognome Rossi.
                val filterPattern = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }

                // A cliente matches if the pattern is a substring of nome, cognome, cellulare or
                // email. nome and cognome must be non-null, while a null cellulare or email simply
                // does not match.
                backupList?.forEach {
                    // Search for the matches.
                    if (it.nome!!.lowercase(Locale.getDefault()).contains(filterPattern) ||
                            it.cognome!!.lowercase(Locale.getDefault()).contains(filterPattern) ||
                            it.cellulare?.lowercase(Locale.getDefault())?.contains(filterPattern) == true ||
                            it.email?.lowercase(Locale.getDefault())?.contains(filterPattern) == true) {
                        filteredList.add(it)
                    }
                }
            }

            results.values = filteredList
            results.count = filteredList.size

            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Only clientiList is replaced, so the next query starts again from the full
            // backupList. notifyDataSetChanged then redraws every row.
            clientiList = filterResults.values as ArrayList<Cliente>
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Looks up the row's views once per holder so binding does not repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //TextView
        var nomeCognomeTab: TextView = itemView.findViewById(R.id.nomeCognomeTab)
        var etaTab: TextView = itemView.findViewById(R.id.etaTab)

        //ImageView
        var imgCliente: ImageView = itemView.findViewById(R.id.img_cliente)

        init {
            itemView.isClickable = true
        }

    }

    /**
     * Ids equal adapter positions, so a row's id changes when filtering moves it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Each position has its own view type, so a holder is only reused at the same position. A new
     * holder, with a fresh simPresent check and snackbar, is created for every other position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
