/*
 * Shows a list of shops in RecyclerView rows and lets the user act on each one. onCreateViewHolder
 * inflates a row and attaches a menu for editing the shop, switching its favourite flag or
 * deleting it. onBindViewHolder fills in the name, address, contacts, photo, favourite mark and
 * the opening hours for all seven days. Every write goes to the Firestore document
 * utenti/{uid}/negozi/{id}, and the shop photo is stored under the matching Storage path; both are
 * keyed by the signed-in user's uid. Successful changes reload the list by putting a new Negozi
 * fragment into the menuFragment container. A Filter searches backupList and replaces negoziList,
 * the list the rows are drawn from, with the matches.
 */
package com.fenrito.workmanager.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.model.Negozio
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.view.Negozi
import com.fenrito.workmanager.view.NegozioOperazioni
import com.fenrito.workmanager.view.Welcome
import com.squareup.picasso.Picasso
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.io.Serializable
import java.util.Locale
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * context is used to build every dialog and, through FragmentComponentManager.findActivity, to
 * reach the hosting activity's fragment manager. mActivity is used only for the loader shown while
 * a photo is removed. negoziList is what the rows display, and backupList is what the filter
 * searches.
 */
class NegoziAdapter(
    @field:SuppressLint("StaticFieldLeak") var context: Context,
    private var negoziList: List<Negozio?>?,
    private val backupList: List<Negozio>?,
    private val mActivity: Activity
) : RecyclerView.Adapter<NegoziAdapter.ViewHolder>(), Filterable {

    // storage
    private var storageRef: StorageReference? = FirebaseStorage.getInstance().reference
    /**
     * The current user's uid is the root of every Firestore and Storage path here, so these paths
     * need a signed-in user; the !! on uid throws when there is none.
     */
    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance();

    /**
     * This field is reassigned to a fresh instance before the photo save and the favourite save,
     * and used as it is for the delete.
     */
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()

    /**
     * Besides inflating the row, this sets up the click menu once per holder, so the menu reads
     * its shop at click time rather than capturing it here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.riga_negozio, parent, false)

        // The single snackbar field is replaced each time a holder is created, so messages appear
        // on the RecyclerView this adapter most recently inflated into. It must already exist
        // before any delete or favourite callback calls show, and it does, because a row has to
        // exist before it can be clicked.
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)

        val viewHolder = ViewHolder(v)

        // row click opens the actions menu
        viewHolder.itemView.setOnClickListener(View.OnClickListener {
            // The position is read when the user clicks, not when the holder is created, because
            // the holder is reused for different rows.
            val pos: Int = viewHolder.layoutPosition
            val opzioni: android.app.AlertDialog.Builder =  android.app.AlertDialog.Builder(context)
            opzioni.setTitle(negoziList?.get(pos)?.nome_negozio)
            // The menu entries come from R.array.negozio_action, and their indexes are the which
            // values handled below: 0 edits, 1 switches the favourite flag, 2 deletes.
            opzioni.setItems(R.array.negozio_action,
                DialogInterface.OnClickListener { dialog, which ->

                    val bundle = Bundle()
                    // The cast to Serializable needs Negozio to implement it; the bundle is used
                    // only by the edit screen.
                    bundle.putSerializable("negozio", negoziList?.get(pos) as Serializable?)

                    var fragment: Fragment? = null
                    when (which) {
                        // Only this branch sets fragment. The "mode" value EDIT tells
                        // NegozioOperazioni to open the existing shop instead of a blank one.
                        0 -> {
                            fragment = NegozioOperazioni()
                            bundle.putString("mode", "EDIT")
                        }
                        1 -> {
                            val negozio = negoziList?.get(pos)
                            // Switching the favourite flag does its own navigation and messages
                            // inside gestionePreferito, so it skips the shared navigation below.
                            gestionePreferito(negozio!!)
                        }
                        2 -> {
                            // CONFERMA ELIMINA
                            val confermaEliminaNegozio =  android.app.AlertDialog.Builder(
                                context
                            ).create()
                            // Touching outside is disabled so that only one of the two buttons can
                            // close the confirmation.
                            confermaEliminaNegozio.setCanceledOnTouchOutside(false)
                            confermaEliminaNegozio.setTitle(context.getString(R.string.elimina))
                            confermaEliminaNegozio.setMessage(context.getString(R.string.elimina_testo))

                            // The positive slot holds the "no" label and only dismisses the
                            // dialog; the delete is tied to the negative slot, which carries the
                            // "si" label.
                            confermaEliminaNegozio.setButton(
                                AlertDialog.BUTTON_POSITIVE, context.getString(R.string.no),
                                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

                            confermaEliminaNegozio.setButton(
                                AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.si)
                            ) { _, _ ->
                                //Rimuovi
                                dbFirestore!!.collection("utenti")
                                    .document(mAuth?.currentUser?.uid!!)
                                    .collection("negozi")
                                    .document(negoziList?.get(pos)!!.id_negozio!!)
                                    .delete()
                                    .addOnSuccessListener {

                                        // After a delete, a new Negozi fragment replaces the
                                        // container so the list is loaded again without the
                                        // removed shop. The transaction is added to the back
                                        // stack, and commitAllowingStateLoss lets it commit even
                                        // if the activity has already saved its state, which can
                                        // happen because this runs in an asynchronous callback.
                                        val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                                        val fm = activity.supportFragmentManager
                                        val ft = fm.beginTransaction()
                                        val frag = Negozi()
                                        ft.replace(R.id.menuFragment, frag)
                                        ft.addToBackStack(null)
                                        ft.commitAllowingStateLoss()

                                        // The snackbar text is switched before showing, so the one
                                        // shared instance serves every message.
                                        snackbar!!.setText(R.string.eliminazione_testo).show()
                                    }
                                    .addOnFailureListener {
                                        snackbar!!.setText(R.string.errore_elimina).show()
                                    }
                            }
                            confermaEliminaNegozio.show()
                        }
                    }
                    // Cases 1 and 2 handle their own navigation, so only the edit case (0) reaches
                    // this shared fragment swap.
                    if (which != 1 && which != 2) {
                        fragment!!.arguments = bundle
                        val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                        val fm = activity.supportFragmentManager
                        val ft = fm.beginTransaction()
                        ft.replace(R.id.menuFragment, fragment)
                        ft.addToBackStack(null)
                        ft.commitAllowingStateLoss()
                    }
                })
            opzioni.show()
        })
        return viewHolder
    }

    //Size
    override fun getItemCount(): Int {
        // This counts negoziList, which the filter replaces, so the count always matches the list
        // being drawn.
        return negoziList!!.size
    }

    //Contents
    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every field below reads from this one object. A null entry still binds: the name falls
        // back and all seven days show as closed.
        val negozio: Negozio? = negoziList?.get(position)
        if (negozio?.nome_negozio == null) {
            // A shop with no name shows the signed-in user's display name.
            holder.nome.text = this.mAuth!!.currentUser!!.displayName
        } else {
            holder.nome.text = negozio.nome_negozio
        }
        // Five address parts are joined with four spaces. If every part is an empty string, the
        // text is exactly 4 characters, so the threshold below hides the bar; any non-empty part
        // makes it longer.
        holder.indirizzo.text = negozio?.indirizzo_negozio + " " + negozio?.numero_negozio + " " + negozio?.cap_negozio + " " + negozio?.citta_negozio + " " + negozio?.provincia_negozio
        if (holder.indirizzo.text.toString().length > 4) {
            holder.barra2.visibility = View.VISIBLE
        } else {
            holder.barra2.visibility = View.GONE
        }
        holder.contatti.text = negozio?.telefono_mobile_negozio + " " + negozio?.telefono_fisso_negozio + " " + negozio?.email_negozio
        // Three contact parts are joined with two spaces, so a threshold of 2 hides the bar only
        // when all three are empty strings.
        if (holder.contatti.text.toString().length > 2) {
            holder.barra3.visibility = View.VISIBLE
        } else {
            holder.barra3.visibility = View.GONE
        }
        if (negozio != null && negozio.isNegozio_principale) {
            holder.preferito.visibility = View.VISIBLE
        } else {
            holder.preferito.visibility = View.GONE
        }

        if (negozio != null && negozio.imageUri != null) {
            // download only runs when imageUri is set. The else branch clears the view tag so that
            // a late result from an earlier shop shown in this recycled view is ignored.
            download(holder.imgNegozio, negozio)
        } else {
            holder.imgNegozio.tag = null
            holder.imgNegozio.setImageResource(R.drawable.negozio)
        }

        if (negozio?.imageUri != null) {
            // The delete-photo button appears only when there is a photo to remove.
            holder.eliminaFoto.visibility = View.VISIBLE
        } else {
            holder.eliminaFoto.visibility = View.GONE
        }

        // The listener is attached again on every bind, so it captures the shop and holder of the
        // current row and not a stale one.
        holder.eliminaFoto.setOnClickListener {
            // CONFERMA ELIMINA FOTO
            val confermaEliminaFoto =  android.app.AlertDialog.Builder(context).create()
            // The confirmation needs an explicit button press to close, just like the shop delete
            // dialog.
            confermaEliminaFoto.setCanceledOnTouchOutside(false)
            confermaEliminaFoto.setTitle(context.getString(R.string.elimina))
            confermaEliminaFoto.setMessage(context.getString(R.string.elimina_foto))

            // As in the shop delete dialog, the negative slot labelled "si" performs the removal
            // and the positive slot labelled "no" only closes the dialog.
            confermaEliminaFoto.setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(R.string.no),
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

            confermaEliminaFoto.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                context.getString(R.string.si)
            ) { _, _ ->
                //Rimuovi

                CommonMethod.showLoader(this.mActivity as AppCompatActivity?, context)
                // The Storage file is removed only when a photo is recorded. Then imageUri is
                // cleared on the shared object before saving, so the document written below no
                // longer points at a photo.
                val downloadURL = negozio?.imageUri
                if (downloadURL != null) {
                    deleteImage(negozio!!)
                }

                // This clears the field on the same object the row shows, so a later rebind of
                // this shop shows the default image.
                negozio?.imageUri = null

                dbFirestore = FirebaseFirestore.getInstance()

                dbFirestore?.let {
                    it.collection("utenti")?.let {
                        it.document(mAuth?.currentUser?.uid!!)?.let {
                            it.collection("negozi")?.let {
                                it.document(negozio?.id_negozio!!)?.let {
                                    // set replaces the whole document with this object, so every
                                    // field is written, not only imageUri. The loader is hidden on
                                    // both success and failure; the row's views change only on
                                    // success.
                                    it.set(negozio!!)?.let { it ->
                                        it.addOnSuccessListener {
                                            CommonMethod.hideLoader(this.mActivity as AppCompatActivity?)
                                            holder.eliminaFoto.visibility = View.GONE
                                            holder.imgNegozio.setImageResource(R.drawable.negozio)
                                        }?.let { it1 ->
                                            it1.addOnFailureListener {
                                                CommonMethod.hideLoader(this.mActivity as AppCompatActivity?)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            confermaEliminaFoto.show()
        }

        // LUNEDI
        if (negozio != null && negozio.isOpenLun == true) {
            holder.lun.setBackgroundResource(R.drawable.color_verde_opacity)
            // A continuous day shows one range from the morning start to the evening end. For
            // example, starting at 9 and ending at 19 gives "9 - 19".
            if (negozio.isContinuatoLun == true) {
                holder.orariolun.text =
                    (negozio.lunediDalleAM.toString() + " - "
                            + negozio.lunediAllePM)
            } else {
                // A split day shows two ranges. With the values 9, 13, 15 and 19, the text becomes
                // "9 - 13 / 15 - 19".
                holder.orariolun.text = (negozio.lunediDalleAM.toString() + " - "
                        + negozio.lunediAlleAM + " / "
                        + negozio.lunediDallePM + " - "
                        + negozio.lunediAllePM)
            }
        } else {
            holder.lun.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariolun.text =
                ("-")
        }

        //MARTEDI
        if (negozio != null && negozio.isOpenMar == true) {
            holder.mar.setBackgroundResource(R.drawable.color_verde_opacity)
            if (negozio.isContinuatoMar == true) {
                holder.orariomar.text =
                    (negozio.martediDalleAM.toString() + " - "
                            + negozio.martediAllePM)
            } else {
                holder.orariomar.text = (negozio.martediDalleAM.toString() + " - "
                        + negozio.martediAlleAM + " / "
                        + negozio.martediDallePM + " - "
                        + negozio.martediAllePM)
            }
        } else {
            holder.mar.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariomar.text =
                ("-")
        }

        //MERCOLEDI
        if (negozio != null && negozio.isOpenMer == true) {
            holder.mer.setBackgroundResource(R.drawable.color_verde_opacity)
            if (negozio.isContinuatoMer == true) {
                holder.orariomer.text =
                    (negozio.mercolediDalleAM.toString() + " - "
                            + negozio.mercolediAllePM)
            } else {
                holder.orariomer.text = (negozio.mercolediDalleAM.toString() + " - "
                        + negozio.mercolediAlleAM + " / "
                        + negozio.mercolediDallePM + " - "
                        + negozio.mercolediAllePM)
            }
        } else {
            holder.mer.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariomer.text =
                ("-")
        }

        //GIOVEDI
        if (negozio != null && negozio.isOpenGio == true) {
            holder.gio.setBackgroundResource(R.drawable.color_verde_opacity)
            if (negozio.isContinuatoGio == true) {
                holder.orariogio.text =
                    (negozio.giovediDalleAM.toString() + " - "
                            + negozio.giovediAllePM)
            } else {
                holder.orariogio.text = (negozio.giovediDalleAM.toString() + " - "
                        + negozio.giovediAlleAM + " / "
                        + negozio.giovediDallePM + " - "
                        + negozio.giovediAllePM)
            }
        } else {
            holder.gio.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariogio.text =
                ("-")
        }

        //VENERDI
        if (negozio != null && negozio.isOpenVen == true) {
            holder.ven.setBackgroundResource(R.drawable.color_verde_opacity)
            if (negozio.isContinuatoVen == true) {
                holder.orarioven.text =
                    (negozio.venerdiDalleAM.toString() + " - "
                            + negozio.venerdiAllePM)
            } else {
                holder.orarioven.text = (negozio.venerdiDalleAM.toString() + " - "
                        + negozio.venerdiAlleAM + " / "
                        + negozio.venerdiDallePM + " - "
                        + negozio.venerdiAllePM)
            }
        } else {
            holder.ven.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orarioven.text =
                ("-")
        }

        //SABATO
        if (negozio != null && negozio.isOpenSab == true) {
            holder.sab.setBackgroundResource(R.drawable.color_verde_opacity)
            if (negozio.isContinuatoSab == true) {
                holder.orariosab.text =
                    (negozio.sabatoDalleAM.toString() + " - "
                            + negozio.sabatoAllePM)
            } else {
                holder.orariosab.text = (negozio.sabatoDalleAM.toString() + " - "
                        + negozio.sabatoAlleAM + " / "
                        + negozio.sabatoDallePM + " - "
                        + negozio.sabatoAllePM)
            }
        } else {
            holder.sab.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariosab.text =
                ("-")
        }

        //DOMENICA
        if (negozio != null && negozio.isOpenDom == true) {
            holder.dom.setBackgroundResource(R.drawable.color_verde_opacity)
            if (negozio.isContinuatoDom == true) {
                holder.orariodom.text =
                    (negozio.domenicaDalleAM.toString() + " - "
                            + negozio.domenicaAllePM)
            } else {
                holder.orariodom.text = (negozio.domenicaDalleAM.toString() + " - "
                        + negozio.domenicaAlleAM + " / "
                        + negozio.domenicaDallePM + " - "
                        + negozio.domenicaAllePM)
            }
        } else {
            holder.dom.setBackgroundResource(R.drawable.color_rosso_opacity)
            holder.orariodom.text =
                ("-")
        }
    }

    // download image from firebase
    fun download(imgNegozio: ImageView, negozio: Negozio) {
        // The image is fetched from a fixed Storage path, immagini/{uid}/negozi/{id}/profilo,
        // which deleteImage also uses. imageUri is checked only for null; its value is not used as
        // the address.
        val profileRef = storageRef!!.child(
            "immagini/" + mAuth?.currentUser?.uid!! + "/negozi/"  + negozio.id_negozio + "/" + "profilo"
        )
        // The tag records which shop this view was last asked to show. The callbacks compare it
        // against the id so that results arriving after the view has been recycled for another
        // shop are dropped.
        imgNegozio.tag = negozio.id_negozio
        val downloadURL = negozio.imageUri
        if (downloadURL != null) {
            // The load is asynchronous. The result is applied only while the view still shows
            // the shop it was requested for.
            profileRef.downloadUrl.addOnSuccessListener { uri ->
                if (imgNegozio.tag != negozio.id_negozio) return@addOnSuccessListener
                if (uri != null) {
                    // The corners are rounded with radius 250 and no margin. fit makes Picasso
                    // wait until the view has been measured, and centerCrop fills the view. The
                    // launcher icon appears during loading and on error.
                    Picasso.get().load(uri.toString())
                        .transform(RoundedCornersTransformation(250, 0))
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .centerCrop()
                        .fit()
                        .into(imgNegozio)
                } else {
                    imgNegozio.setImageResource(R.drawable.negozio)
                }

            }.addOnFailureListener {
                // A failed lookup, for example when no file exists at the path, falls back to the
                // default shop image, but only if the view still belongs to this shop.
                if (imgNegozio.tag == negozio.id_negozio) imgNegozio.setImageResource(R.drawable.negozio)
            }
        } else {
            imgNegozio.setImageResource(R.drawable.negozio)
        }

    }

    // ViewHolder class
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view of a row is looked up once in init and kept here, so binding never searches
         * the layout again.
         */
        var imgNegozio: ImageView
        val nome: TextView
        val indirizzo: TextView
        val contatti: TextView
        val preferito: ImageView
        val barra2: LinearLayout
        val barra3: LinearLayout
        val eliminaFoto: ImageView
        //days
        val lun: TextView
        val mar: TextView
        val mer: TextView
        val gio: TextView
        val ven: TextView
        val sab: TextView
        val dom: TextView
        //times
        val orariolun: TextView
        val orariomar: TextView
        val orariomer: TextView
        val orariogio: TextView
        val orarioven: TextView
        val orariosab: TextView
        val orariodom: TextView

        init {
            imgNegozio = itemView.findViewById(R.id.img_negozio)
            nome = itemView.findViewById(R.id.nome)
            indirizzo = itemView.findViewById(R.id.indirizzo)
            contatti = itemView.findViewById(R.id.contatti)
            preferito = itemView.findViewById(R.id.preferito)
            barra2 = itemView.findViewById(R.id.barra_2)
            barra3 = itemView.findViewById(R.id.barra_3)
            eliminaFoto = itemView.findViewById(R.id.elimina_foto)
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
            // Marks the row as clickable so it receives the click listener set in
            // onCreateViewHolder.
            itemView.isClickable = true
        }
    }

    //Methods
    private fun deleteImage(negozio: Negozio) {
        // The path is the same one download reads from, so this removes the image that rows
        // display. Both outcomes are only logged, and the caller does not wait for the result.
        val profilePicRef = storageRef?.child(
            "immagini/" + mAuth?.currentUser?.uid!! + "/negozi/" + negozio.id_negozio!! + "/" + "profilo"
        )
        profilePicRef?.delete()?.addOnSuccessListener {
            Log.e(
                "IMAGE DELETE",
                "Profile image deleted correctly"
            )
        }?.addOnFailureListener {
            Log.e(
                "IMAGE DELETE",
                "There is a problem, profile image not deleted"
            )
        }
    }

    // comunication with firestore database
    private fun gestionePreferito(negozio: Negozio) {
        // The flag flips on the shared object before the checks. The offline, logged-out and
        // failure paths flip it back, since nothing is saved there.
        negozio.isNegozio_principale = !negozio.isNegozio_principale
        if (CommonMethod.getInternetConnection(context)) {
            // Only a logged-in state, read from Constants.isLOGGED, writes to Firestore; otherwise
            // the flag is restored and the user is sent to the Welcome screen.
            if (Constants.isLOGGED == true) {
                dbFirestore = FirebaseFirestore.getInstance()
                // set writes the whole shop object, including the flag just switched, over its
                // document.
                dbFirestore!!.collection("utenti")
                    .document(mAuth?.currentUser?.uid!!)
                    .collection("negozi")
                    .document(negozio.id_negozio!!)
                    .set(negozio)
                    .addOnSuccessListener {
                        // A new Negozi fragment replaces the container so the list is reloaded
                        // with the new favourite state.
                        val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                        val fm = activity.supportFragmentManager
                        val ft = fm.beginTransaction()
                        val frag = Negozi()
                        ft.replace(R.id.menuFragment, frag)
                        ft.addToBackStack(null)
                        ft.commitAllowingStateLoss()

                        // The flag has already been switched, so true here means the shop was just
                        // made a favourite.
                        if (negozio.isNegozio_principale) {
                            snackbar!!.setText(R.string.aggiunto_preferiti_negozio).show()
                        } else {
                            snackbar!!.setText(R.string.rimosso_preferiti_negozio).show()
                        }
                    }
                    .addOnFailureListener {
                        // Switching the flag again restores it to its value before the click.
                        negozio.isNegozio_principale = !negozio.isNegozio_principale
                        snackbar!!.setText(R.string.errore_modifica).show()
                    }
            } else {
                negozio.isNegozio_principale = !negozio.isNegozio_principale
                val welcome: Fragment = Welcome()
                val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                val fm = activity.supportFragmentManager
                val ft = fm.beginTransaction()
                ft.replace(R.id.menuFragment, welcome)
                ft.addToBackStack(null)
                ft.commitAllowingStateLoss()
            }
        } else {
            // When offline, nothing is saved, so the flag is switched back and the user is told to
            // check the connection.
            negozio.isNegozio_principale = !negozio.isNegozio_principale
            val alertDialog =  android.app.AlertDialog.Builder(
                context
            ).create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setTitle(context.getString(R.string.checkinternet))
            alertDialog.setMessage(context.getString(R.string.checkinternettext))
            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE, "Ok"
            ) { dialog, which -> dialog.dismiss() }
            alertDialog.show()
        }
    }

    //Snackbar
    private var snackbar: Snackbar? = null

    // METHODS TO FILTER THE LIST
    override fun getFilter(): Filter {
        // The same Filter instance is returned every time, so it is created once per adapter.
        return filter
    }

    private val filter:
            Filter = object : Filter() {
        // This searches backupList, never negoziList, so each query starts from the full list
        // instead of narrowing the previous result.
        override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
            var charSequence = charSequence
            val filteredList: MutableList<Negozio> = ArrayList()
            val filterResults = FilterResults()
            // The emptiness check happens before trimming. A query made only of spaces passes it,
            // trims to an empty string, and then matches every item that has at least one non-null
            // searched field.
            if (charSequence.isEmpty()) {
                //if no value
                if (backupList != null) {
                    // An empty query copies the whole backup into a new list, which brings back
                    // every shop.
                    filteredList.addAll(backupList)
                }
            } else {
                //else filtering
                charSequence = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                if (backupList != null) {
                    for (item in backupList) {
                        // A null field simply does not match. A query matches on name, mobile,
                        // landline or email; the address is not searched.
                        if (item.nome_negozio?.lowercase(Locale.getDefault())
                                ?.contains(charSequence) == true //nome
                            || item.telefono_mobile_negozio?.lowercase(Locale.getDefault())
                                ?.contains(charSequence) == true //mobile
                            || item.telefono_fisso_negozio?.lowercase(Locale.getDefault())
                                ?.contains(charSequence) == true //fisso
                            || item.email_negozio?.lowercase(Locale.getDefault())
                                ?.contains(charSequence) == true
                        ) { //email
                            filteredList.add(item)
                        }
                    }
                }
            }
            // values is set to a new ArrayList, which publishResults casts back to ArrayList.
            filterResults.values = filteredList
            filterResults.count = filteredList.size
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Once a query has run, the rows hold the same objects as backupList, so changes made
            // from a row, such as the favourite flag or a cleared photo, also show up in the
            // backup.
            negoziList = filterResults.values as ArrayList<Negozio?>
            // The whole list is redrawn, because any row may have changed after filtering.
            notifyDataSetChanged()
        }
    }

    // unique id of items in adapter
    override fun getItemId(position: Int): Long {
        // The id is simply the position, so the same shop gets a different id after filtering
        // moves it.
        return position.toLong()
    }

    // this method returns an integer value associated with the view type
    override fun getItemViewType(position: Int): Int {
        // Each position reports its own view type, so RecyclerView reuses a holder only for rows
        // at the same position and creates a new one for every other position.
        return position
    }
}
