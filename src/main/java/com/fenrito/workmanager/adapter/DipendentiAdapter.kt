/*
 * Renders a searchable list of Dipendente records and turns a tap on a row into contact,
 * navigation or delete actions backed by Firebase. Rows come from dipendentiList, while backupList
 * is the full source that the Filter searches and restores on an empty query; publishResults swaps
 * dipendentiList and redraws everything. Profile pictures are fetched from Firebase Storage under
 * a path built from the signed-in user's uid and the employee id, with gender-based drawables as
 * the fallback, and the same path is used when a picture is removed. Firestore documents live
 * under utenti/{uid}/dipendenti/{id}, and every write or delete there asserts that a user is
 * signed in. Screen changes replace the R.id.menuFragment container of the hosting activity and
 * push the transaction on the back stack.
 */
package com.fenrito.workmanager.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.view.DipendenteOperazioni
import com.fenrito.workmanager.view.Dipendenti
import com.squareup.picasso.Picasso

import dagger.hilt.android.internal.managers.FragmentComponentManager

import java.util.Locale

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * The lint suppression covers publishResults, which redraws the whole list instead of notifying
 * changed ranges; the shown list and the full list are passed separately and may be the same
 * instance.
 */
@SuppressLint("NotifyDataSetChanged")
class DipendentiAdapter(
    var context: Context,
    dipendentiList: List<Dipendente>?,
    backupList: List<Dipendente>?,
    mActivity: Activity
) : RecyclerView.Adapter<DipendentiAdapter.ViewHolder>(),
    Filterable {

    /**
     * Current rows as read by getItemCount, onBindViewHolder and the click handler; it is replaced
     * wholesale in publishResults and never mutated in place here.
     */
    private var dipendentiList: List<Dipendente>?
    private val backupList: List<Dipendente>?
    private var simPresent = false
    /**
     * Shared snackbar, recreated in each onCreateViewHolder call and anchored on the RecyclerView;
     * every action branch asserts it non-null, which holds because it is set before any click
     * listener exists.
     */
    private var snackbar: Snackbar? = null
    /**
     * Launcher for startActivityForResult and, cast to AppCompatActivity, the host for the loader
     * shown while a photo is removed.
     */
    private val mActivity: Activity
    /**
     * Firebase singletons taken at construction; storageRef is the bucket root from which download
     * and deleteProfileImage build child paths.
     */
    private var storageRef: StorageReference? = FirebaseStorage.getInstance().reference
    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()
    /**
     * performFiltering runs off the main thread and only reads backupList; publishResults runs on
     * the main thread and is the only place that changes dipendentiList. Example: the query "Ros "
     * becomes "ros", so a row named Rossi ("rossi") is kept.
     */
    private val filter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val listaTemp: MutableList<Dipendente> = ArrayList()
            val filterResults = FilterResults()
            // An empty query copies all of backupList, so clearing the search restores the full
            // list; with a null backupList the result is empty.
            if (charSequence.isEmpty()) {
                backupList?.let { listaTemp.addAll(it) }
            } else {
                run {
                    // The pattern is lowercased with the default locale and trimmed of characters
                    // up to a space. A row matches when any of the four fields contains it as a
                    // substring. Name and surname are asserted non-null, and a missing mobile or
                    // email does not match.
                    val filteredPattern = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    // Results keep the order of backupList, and each employee is added at most
                    // once even when several fields match, because the checks are joined with ||
                    // inside one if.
                    backupList?.forEach { dipendenti ->
                        if (dipendenti.nomeDipendente!!.lowercase(Locale.getDefault())
                                .contains(filteredPattern) || dipendenti.cognomeDipendente!!.lowercase(Locale.getDefault())
                                .contains(filteredPattern) || dipendenti.cellulareDipendente?.lowercase(Locale.getDefault())
                                ?.contains(filteredPattern) == true || dipendenti.emailDipendente?.lowercase(Locale.getDefault())
                                ?.contains(filteredPattern) == true
                        ) {
                            listaTemp.add(dipendenti)
                        }
                    }
                }
            }
            // count mirrors the list size; publishResults reads only values.
            filterResults.values = listaTemp
            filterResults.count = listaTemp.size
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast holds because performFiltering stores an ArrayList in values in both
            // branches.
            this@DipendentiAdapter.dipendentiList = filterResults.values as ArrayList<Dipendente>
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgDipendente: ImageView
        var nomeTab: TextView
        var cognomeTab: TextView
        val etaTab: TextView
        val assunzioneTab: TextView
        val eliminaFoto: ImageView

        init {
            imgDipendente = itemView.findViewById(R.id.img_dipendente)
            nomeTab = itemView.findViewById(R.id.nomeTab)
            cognomeTab = itemView.findViewById(R.id.cognomeTab)
            etaTab = itemView.findViewById(R.id.etaTab)
            assunzioneTab = itemView.findViewById(R.id.assunzioneTab)
            eliminaFoto = itemView.findViewById(R.id.elimina_foto)
            // Makes the whole row receive the tap handled by the listener set in
            // onCreateViewHolder.
            itemView.isClickable = true
        }
    }

    /**
     * Copies the constructor arguments into the private fields declared above.
     */
    init {
        this.dipendentiList = dipendentiList
        this.backupList = backupList
        this.mActivity = mActivity
    }

    /**
     * Inflates a row and attaches, once per holder, the handler that opens the action dialog; the
     * same call refreshes the shared snackbar and the SIM flag.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.riga_dipendente,
            parent, false
        )
        // Created with empty text; each branch sets its own message before show.
        snackbar = Snackbar.make(parent, "", BaseTransientBottomBar.LENGTH_LONG)
        // Calls, SMS and WhatsApp are only offered when a SIM card is present
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Re-read on every holder creation; any state other than SIM_STATE_ABSENT, including
        // unknown or locked, counts as present.
        simPresent = tm.simState != TelephonyManager.SIM_STATE_ABSENT
        val holder = ViewHolder(v)
        v.setOnClickListener {
            // The position is read at tap time, not bind time, so the tap maps to the current
            // dipendentiList even after filtering has replaced it.
            val positions = holder.layoutPosition
            val dipendente = dipendentiList?.get(positions)
            val builder = AlertDialog.Builder(context)
            builder.setTitle(
                ("" + dipendentiList?.get(positions)?.nomeDipendente + " " +
                        dipendentiList?.get(positions)?.cognomeDipendente)
            )
            // The chosen index picks the action: 0 dials, 1 opens SMS, 2 opens a WhatsApp link, 3
            // sends email, 4 and 5 open DipendenteOperazioni in EDIT or VIEW mode, 6 asks to
            // delete.
            builder.setItems(R.array.dipendente_action) { dialog: DialogInterface?, whichActivity: Int ->
                val bundle = Bundle()
                // The employee travels as a Serializable under the key "dipendente"; the bundle is
                // attached only when a fragment is opened.
                bundle.putSerializable("dipendente", dipendentiList?.get(positions))
                var fragment: Fragment? = null
                when (whichActivity) {
                    0 -> {
                        if (simPresent) {
                            // The number is concatenated as is, so a null mobile yields the text
                            // "tel:null".
                            val chiamata = "tel:" + dipendente?.cellulareDipendente
                            try {
                                val callIntent = Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse(chiamata)
                                )
                                // ACTION_DIAL only fills in the dialer, with request code 0 and no
                                // options.
                                ActivityCompat.startActivityForResult(
                                    mActivity, callIntent, 0,
                                    null
                                )
                            } catch (activity: ActivityNotFoundException) {
                                // ActivityNotFoundException means no app can dial; a
                                // SecurityException is reported with a separate message.
                                snackbar!!.setText(context.getString(R.string.chiamatafallita))
                                    .show()
                            } catch (s: SecurityException) {
                                snackbar!!.setText(context.getString(R.string.erroredisservizio))
                                    .show()
                            }
                        } else {
                            snackbar!!.setText(context.getString(R.string.notelefono)).show()
                        }
                    }
                    1 -> {
                        if (simPresent) {
                            // An empty string is treated the same as a missing number.
                            if (dipendente?.cellulareDipendente != null && (dipendente.cellulareDipendente != "")) {
                                val sendIntent = Intent(Intent.ACTION_VIEW)
                                sendIntent.data =
                                    Uri.parse("sms:" + dipendente.cellulareDipendente)
                                ContextCompat.startActivity(
                                    context, sendIntent, null
                                )
                            } else {
                                snackbar!!.setText(context.getString(R.string.nonumerocellulare))
                                    .show()
                            }
                        } else {
                            snackbar!!.setText(context.getString(R.string.notelefono)).show()
                        }
                    }
                    2 -> {
                        if (simPresent) {
                            try {
                                // The mobile is appended after the fixed prefix with an empty text
                                // parameter; for mobile 3331234567 the link ends in
                                // phone=393331234567&text=.
                                if (dipendente?.cellulareDipendente != null && (dipendente.cellulareDipendente != "")) {
                                    val waIntent =
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(
                                                "https://api.whatsapp.com/send?phone=39"
                                                        + dipendente.cellulareDipendente + "&text="
                                            )
                                        )
                                    ContextCompat.startActivity(
                                        context, waIntent, null
                                    )
                                } else {
                                    snackbar!!.setText(context.getString(R.string.nonumerocellulare))
                                        .show()
                                }
                            } catch (e: Exception) {
                                // Any exception, including no app able to open the link, ends in
                                // the nowhatsapp message.
                                e.printStackTrace()
                                snackbar!!.setText(context.getString(R.string.nowhatsapp)).show()
                            }
                        } else {
                            snackbar!!.setText(context.getString(R.string.notelefono)).show()
                        }
                    }
                    3 -> {
                        // Unlike branches 0 to 2, email needs no SIM; a null or empty address
                        // shows noemail.
                        if (dipendente?.emailDipendente != "" && dipendente?.emailDipendente != null) {
                            val email = Intent()
                            email.action = Intent.ACTION_SEND
                            // The message/rfc822 type narrows the chooser to apps that handle
                            // email-style messages.
                            email.type = "message/rfc822"
                            email.putExtra(
                                Intent.EXTRA_EMAIL,
                                arrayOf(dipendente?.emailDipendente)
                            )
                            // The subject is the signed-in user's display name; user and name are
                            // both asserted, so a signed-out session throws here.
                            email.putExtra(
                                Intent.EXTRA_SUBJECT,
                                mAuth!!.currentUser!!.displayName
                            )
                            email.putExtra(Intent.EXTRA_TEXT, "")
                            try {
                                ActivityCompat.startActivityForResult(
                                    mActivity, Intent.createChooser(
                                        email,
                                        context.getString(R.string.informazioni_email)
                                    ), 0, null
                                )
                            } catch (ex: ActivityNotFoundException) {
                                snackbar!!.setText(context.getString(R.string.informazioni_err_email))
                                    .show()
                            }
                        } else {
                            snackbar!!.setText(context.getString(R.string.noemail)).show()
                        }
                    }
                    4 -> {
                        // Only branches 4 and 5 assign fragment; the navigation block after the
                        // when relies on that.
                        fragment = DipendenteOperazioni()
                        bundle.putString("mode", "EDIT")
                    }
                    5 -> {
                        fragment = DipendenteOperazioni()
                        bundle.putString("mode", "VIEW")
                    }
                    6 -> {
                        // Confirmation dialog that cannot be dismissed by tapping outside it.
                        val eliminaCliente = AlertDialog.Builder(this.context).create()
                        eliminaCliente.setCanceledOnTouchOutside(false)
                        eliminaCliente.setTitle(context.getString(R.string.elimina))
                        eliminaCliente.setMessage(context.getString(R.string.elimina_testo))
                        // The positive slot carries the "no" label and only dismisses; the
                        // negative slot, labelled "si", performs the deletion.
                        eliminaCliente.setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            context.getString(R.string.no)
                        ) { dialog1: DialogInterface, which1: Int -> dialog1.dismiss() }
                        eliminaCliente.setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            context.getString(R.string.si)
                        ) { dialog12: DialogInterface?, which12: Int ->
                            if (dipendente?.imageUri != null) {
                                // Image removal starts first and is not awaited; the Firestore
                                // delete proceeds whatever its outcome.
                                deleteProfileImage(dipendente)
                            }
                            // Deletes utenti/{uid}/dipendenti/{id}; both uid and id are asserted
                            // non-null.
                            dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
                                .collection("dipendenti")
                                .document(dipendente?.id_dipendente!!).delete()
                                .addOnSuccessListener {
                                    // On success the row is not removed from this adapter; instead
                                    // a new Dipendenti fragment replaces the menuFragment
                                    // container.
                                    val fragment1: Fragment = Dipendenti()
                                    // findActivity resolves the activity behind context, which
                                    // must be an AppCompatActivity for the cast to succeed.
                                    val supportFrag = FragmentComponentManager.findActivity(context) as AppCompatActivity
                                    val fragmentManager =
                                        supportFrag.supportFragmentManager
                                    val fragmentTransaction =
                                        fragmentManager.beginTransaction()
                                    fragmentTransaction.replace(
                                        R.id.menuFragment,
                                        fragment1
                                    )
                                    fragmentTransaction.addToBackStack(
                                        null
                                    )
                                    // commitAllowingStateLoss lets the commit run even if the
                                    // activity has already saved its state, which can happen
                                    // because this callback arrives asynchronously.
                                    fragmentTransaction.commitAllowingStateLoss()
                                    snackbar!!.setText(R.string.eliminazione_testo).show()
                                }.addOnFailureListener {
                                    snackbar!!.setText(R.string.errore_elimina)
                                        .show()
                                }
                        }
                        eliminaCliente.show()
                    }
                }
                // Navigation runs only for items that set a fragment; fragment!! relies on 4 and 5
                // being the only indices left after the exclusions.
                if (whichActivity != 0 && whichActivity != 1 && whichActivity != 2 && whichActivity != 3 && whichActivity != 6) {
                    fragment!!.arguments = bundle
                    val supportFrag = FragmentComponentManager.findActivity(context) as AppCompatActivity
                    val fragmentManager =
                        supportFrag.supportFragmentManager
                    val fragmentTransaction =
                        fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.menuFragment, fragment)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commitAllowingStateLoss()
                }
            }.show()
        }
        return holder
    }

    /**
     * The list is asserted non-null, so an adapter built with a null list throws as soon as
     * RecyclerView asks for the count.
     */
    override fun getItemCount(): Int {
        return dipendentiList?.size!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dipendente = dipendentiList?.get(position)
        holder.nomeTab.text = dipendente?.nomeDipendente
        holder.cognomeTab.text = dipendente?.cognomeDipendente
        // The result of calcoloEta is turned into text and joined with a space to the localized
        // anni label.
        val eta = CommonMethod.calcoloEta(dipendente?.dataNascDipendente).toString() + " " + context.getString(R.string.anni)
        holder.etaTab.text = eta
        holder.assunzioneTab.text = dipendente?.dataAssunzioneDipendente
        // The tag records which employee this view shows now; download compares it before applying
        // an asynchronous result.
        holder.imgDipendente.tag = dipendente
        if (dipendente?.imageUri != null) {
            download(holder.imgDipendente, dipendente)
        } else {
            // sessoDipendente is asserted non-null; isMan is checked first, then isWoman,
            // otherwise a neutral drawable is used.
            if (CommonMethod.isMan(dipendente?.sessoDipendente!!)) {
                holder.imgDipendente.setImageResource(R.drawable.uomo)
            } else if (CommonMethod.isWoman(dipendente.sessoDipendente!!)) {
                holder.imgDipendente.setImageResource(R.drawable.donna)
            } else {
                holder.imgDipendente.setImageResource(R.drawable.uomodonna)
            }
        }
        // dipendente is non-null here because both branches above already required it; !== against
        // null behaves as !=, so the delete icon shows only when an image is recorded.
        if (dipendente.imageUri !== null) {
            holder.eliminaFoto.visibility = View.VISIBLE
        } else {
            holder.eliminaFoto.visibility = View.GONE
        }
        // The listener is reset on each bind and captures this position's employee.
        holder.eliminaFoto.setOnClickListener {
            val eliminaImmagine = AlertDialog.Builder(context).create()
            eliminaImmagine.setCanceledOnTouchOutside(false)
            eliminaImmagine.setTitle(context.getString(R.string.elimina))
            eliminaImmagine.setMessage(context.getString(R.string.elimina_foto_profilo))
            eliminaImmagine.setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(R.string.no)
            ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            // The loader is shown before the asynchronous work, and both the success and failure
            // listeners hide it again.
            eliminaImmagine.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(R.string.si)
            ) { dialog: DialogInterface?, which: Int ->
                CommonMethod.showLoader(mActivity as AppCompatActivity, context)
                if (dipendente.imageUri !== null) {
                    // The Storage object is deleted without waiting; then imageUri is cleared in
                    // memory and the whole document is rewritten with set, so Firestore no longer
                    // references the picture.
                    deleteProfileImage(dipendente)
                }
                dipendente.imageUri = null
                // getInstance returns the default Firestore singleton again.
                dbFirestore = FirebaseFirestore.getInstance()
                dbFirestore?.collection("utenti")?.document(
                    mAuth?.currentUser?.uid!!
                )?.collection("dipendenti")
                    ?.document(
                        dipendente.id_dipendente!!
                    )
                    ?.set(dipendente)?.addOnSuccessListener {
                        // On success this holder is updated directly: the delete icon is hidden
                        // and the gender placeholder replaces the photo.
                        CommonMethod.hideLoader(mActivity as AppCompatActivity)
                        holder.eliminaFoto.visibility = View.GONE
                        if (CommonMethod.isMan(dipendente.sessoDipendente!!)) {
                            holder.imgDipendente.setImageResource(R.drawable.uomo)
                        } else if (CommonMethod.isWoman(dipendente.sessoDipendente!!)) {
                            holder.imgDipendente.setImageResource(R.drawable.donna)
                        } else {
                            holder.imgDipendente.setImageResource(R.drawable.uomodonna)
                        }
                    }?.addOnFailureListener {
                        // On failure only the loader is hidden and the row's views are left
                        // unchanged.
                        CommonMethod.hideLoader(
                            mActivity as AppCompatActivity
                        )
                    }
            }
            eliminaImmagine.show()
        }
    }

    /**
     * Called from onBindViewHolder only when imageUri is set, yet it checks again and falls back
     * to the placeholder itself.
     */
    fun download(imgCliente: ImageView, dipendente: Dipendente) {
        // This path must stay identical to the one in deleteProfileImage so that removal targets
        // the picture shown here.
        val ref = storageRef!!.child(
            "immagini/" + mAuth?.currentUser?.uid!! +
                    "/dipendenti/" + dipendente.id_dipendente + "/profilo"
        )
        if (dipendente.imageUri !== null) {
            // downloadUrl is resolved asynchronously on every bind; this class keeps no cache of
            // URLs.
            ref.downloadUrl.addOnSuccessListener { uri: Uri? ->
                if (imgCliente.tag != dipendente) return@addOnSuccessListener
                // If the view has been rebound to another employee while the URL loaded, the tag
                // no longer equals dipendente and the result is dropped instead of overwriting the
                // newer row.
                if (uri != null) {
                    // Picasso shows the launcher icon while loading and on error; fit with
                    // centerCrop scales to the view size, and the transformation rounds corners
                    // with radius 250 and margin 0.
                    Picasso.get().load(uri.toString())
                        .transform(RoundedCornersTransformation(250, 0))
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .centerCrop().fit().into(imgCliente)
                } else {
                    if (CommonMethod.isMan(dipendente.sessoDipendente!!)) {
                        imgCliente.setImageResource(R.drawable.uomo)
                    } else if (CommonMethod.isWoman(dipendente.sessoDipendente!!)) {
                        imgCliente.setImageResource(R.drawable.donna)
                    } else {
                        imgCliente.setImageResource(R.drawable.uomodonna)
                    }
                }
            }.addOnFailureListener {
                // The same stale-view check applies; a failed lookup, such as a missing object at
                // the path, shows the gender placeholder.
                if (imgCliente.tag != dipendente) return@addOnFailureListener
                if (CommonMethod.isMan(dipendente.sessoDipendente!!)) {
                    imgCliente.setImageResource(R.drawable.uomo)
                } else if (CommonMethod.isWoman(dipendente.sessoDipendente!!)) {
                    imgCliente.setImageResource(R.drawable.donna)
                } else {
                    imgCliente.setImageResource(R.drawable.uomodonna)
                }
            }
        } else {
            // Same fallback choice as in onBindViewHolder.
            if (CommonMethod.isMan(dipendente.sessoDipendente!!)) {
                imgCliente.setImageResource(R.drawable.uomo)
            } else if (CommonMethod.isWoman(dipendente.sessoDipendente!!)) {
                imgCliente.setImageResource(R.drawable.donna)
            } else {
                imgCliente.setImageResource(R.drawable.uomodonna)
            }
        }
    }

    /**
     * Removes the employee's profile object; the outcome is only logged and callers do not wait
     * for it.
     */
    private fun deleteProfileImage(dipendente: Dipendente) {
        val fotoCollegata = storageRef?.child(
            "immagini/" + mAuth?.currentUser?.uid!! +
                    "/dipendenti/" + dipendente.id_dipendente!! + "/profilo"
        )
        fotoCollegata?.delete()?.addOnSuccessListener {
            // Both outcomes are logged at error level under the same tag.
            Log.e(
                "PROFILE IMAGE DELETE",
                "Profile image deleted correctly"
            )
        }?.addOnFailureListener {
            Log.e(
                "PROFILE IMAGE DELETE",
                "There is a problem, profile image not deleted"
            )
        }
    }

    /**
     * Returns the single Filter instance, so successive searches share it.
     */
    override fun getFilter(): Filter {
        return filter
    }

    /**
     * The id equals the position, so it follows the row slot rather than the employee.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is reused only for the same position and
     * onCreateViewHolder runs for every distinct position shown.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
