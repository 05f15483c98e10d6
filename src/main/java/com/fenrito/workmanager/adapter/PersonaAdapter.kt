package com.fenrito.workmanager.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.view.ClienteOperazioni
import com.fenrito.workmanager.view.Clienti
import com.fenrito.workmanager.view.DocumentoCliente
import com.fenrito.workmanager.view.FidelityOperazioni
import com.fenrito.workmanager.view.NotaOperazioni
import com.fenrito.workmanager.view.Persona
import com.fenrito.workmanager.view.PremiCliente
import com.fenrito.workmanager.view.SchedaClienteOperazioni
import com.fenrito.workmanager.view.SchedaMorfologicaOperazioni
import com.fenrito.workmanager.view.Servizi
import com.fenrito.workmanager.view.StatisticheCliente
import com.fenrito.workmanager.view.Welcome
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * From context menu gridView this adapter we get page position and call method to open fragment
 */
class PersonaAdapter(var context: Context, private val iconList: List<Int>, private val textList: List<Int>,
                     private val cliente: Cliente?)
    : RecyclerView.Adapter<PersonaAdapter.ViewHolder>() {

    /**
     * Created in onCreateViewHolder from the RecyclerView parent. Every later message reuses it,
     * so it stays null until a holder has been created.
     */
    private var snackbar: Snackbar? = null
    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()

    /**
     * Both ids must exist in persona_gridview_item, or creating a holder throws.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image = itemView.findViewById<ImageView>(R.id.grid_image)!!
        var text = itemView.findViewById<TextView>(R.id.grid_text)!!
    }

    /**
     * Because getItemViewType returns the position, this runs once for each position, and each run
     * replaces the shared snackbar.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Retrieves parent view for snackbar
        snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
        // Inflate custom view with grid_item overview layout
        val view = LayoutInflater.from(parent.context).inflate(R.layout.persona_gridview_item, parent, false)
        val viewHolder = ViewHolder(view)

        // The position is read when the click happens, not when the holder is made, so it follows
        // the item's current place in the layout.
        view.setOnClickListener{
            // Retrieves position of view on which user clicked
            val position = viewHolder.layoutPosition

            changeFragment(position)

        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return iconList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Sets specific string on respective layout title
        holder.text.setText(textList[position])
        // Sets specific image on respective layout icon
        holder.image.setImageResource(iconList[position])
    }

    /* *********************************************************************************************
 *      - Purpose: detects position of user click on @iconList
 *      - Receive: layout position of clicked view
 *      - Return: nothing
 ***********************************************************************************************/
    private fun changeFragment(position: Int){

        // Creates new fragment
        var fragment: Fragment? = null

        // Creates bundle to send and receive data from and to fragment selected
        val bundle = Bundle()

        // Resets tag used to identify errors
        Constants.TAG = null

        // Switches on position of user tapped view
        when (position) {

            // Positions must match the order of iconList and textList supplied by the caller.
            // Constants.TAG is cleared before this switch, so no tag carries over from an earlier
            // tap.
            0 -> {
                // Sets tag used to identify errors
                Constants.TAG = "Persona"

                // Opens services fragment
                fragment = Servizi()
            }

            1 -> {
                // Sets tag used to identify errors
                Constants.TAG = "Persona"

                // Opens schedule card view fragment
                fragment = SchedaClienteOperazioni()
            }

            2 -> {
                // Sets tag used to identify errors
                Constants.TAG = "Persona"

                // Opens schedule card morphology view fragment
                fragment = SchedaMorfologicaOperazioni()
            }

            3 -> {
                // Opens notes view fragment
                fragment = NotaOperazioni()

                // Sets tag used to identify errors
                Constants.TAG = "Persona"
            }

            4 -> {
                // Sets tag used to identify errors
                Constants.TAG = "Persona"

                // Opens fidelity card view fragment
                fragment = FidelityOperazioni()
            }

            // Constants.fromPersona is set only here and at 9 and 10, and this method never resets
            // it.
            5 -> {
                // Sets tag used to identify errors
                Constants.TAG = "Persona"

                // Sets a flag used to start gift fragment from my profile view
                Constants.fromPersona = true

                // Opens client gifts view fragment
                fragment = PremiCliente()
            }

            6 -> {
                // Sets tag used to identify errors
                Constants.TAG = "Persona"

                // Opens client statistics view fragment
                fragment = StatisticheCliente()
            }

            // This case commits its own transaction without the shared bundle. The check after the
            // switch skips 7 so the fragment is not committed twice.
            7 -> {
                // Sets tag used to identify errors
                Constants.TAG = "Persona"

                // Opens client documents view fragment
                fragment = DocumentoCliente()

                // Retrieves app compatible Activity to get manager to cast DocCliente fragment
                var activity = FragmentComponentManager.findActivity(context) as AppCompatActivity

                // Retrieves support manager to cast fragments
                val sManager = activity.supportFragmentManager

                // Retrieves fragment transaction to cast fragments
                val transaction = sManager.beginTransaction()
                transaction.replace(R.id.menuFragment, fragment)
                transaction.addToBackStack(null)
                // Commits the transaction of the fragment
                transaction.commitAllowingStateLoss()

            }

            // No fragment is opened here. Navigation and messages happen inside gestionePreferito
            // once the save completes.
            8 -> {
                // Sets tag used to identify errors
                Constants.TAG = "Persona"

                // Retrieves current client from view and add or remove from preferred list
                cliente?.let { gestionePreferito(it) }
            }

            // Cases 9 and 10 open the same fragment and differ only in the "mode" value, EDIT or
            // VIEW, carried in the bundle.
            9 -> {
                // Sets tag used to identify errors
                Constants.TAG = "Persona"

                // Sets a flag used to start client fragment from my profile view
                Constants.fromPersona = true

                // Opens client view section to edit current client
                fragment = ClienteOperazioni()

                // Sets EDIT mode as keyword
                bundle.putString("mode", "EDIT")
            }

            10 -> {
                // Sets tag used to identify errors
                Constants.TAG = "Persona"

                // Sets a flag used to start client fragment from my profile view
                Constants.fromPersona = true

                // Opens client view section to view current client
                fragment = ClienteOperazioni()

                // Sets VIEW mode as keyword
                bundle.putString("mode", "VIEW")
            }

            // Case 11 is the only one that sets the tag to "Clienti" instead of "Persona".
            11 -> {
                // Sets tag used to identify errors
                Constants.TAG = "Clienti"

                // Presents dialog to allow user to confirm or cancel operation before deleting client definitively
                val actionDialogNo = AlertDialog.Builder(context).create()
                // Prevent dialog to dismiss touching outside
                actionDialogNo.setCanceledOnTouchOutside(false)
                // Sets dialog properties
                actionDialogNo.setTitle(context.getString(R.string.elimina))
                // Deletion runs from the BUTTON_NEGATIVE slot, which carries the yes label. The
                // BUTTON_POSITIVE slot, labelled no, only dismisses.
                actionDialogNo.setMessage(context.getString(R.string.elimina_testo))
                // Message to cancel current operation
                actionDialogNo.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.no)) { dialog, _ ->
                    dialog.dismiss()

                }
                // Start operation to delete client from database
                actionDialogNo.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.si))
                { _, _ ->

                    // References the clients collection of current user in Firebase
                    val collection = dbFirestore!!
                        .collection("utenti")
                        .document(mAuth?.currentUser?.uid!!)
                        .collection("clienti")

                    // Both the current user's uid and the client id are force-unwrapped. This path
                    // assumes a signed-in user and a client that has an id.
                    collection
                        .document(cliente?.id_cliente!!)
                        .delete()
                        .addOnSuccessListener {

                            // Deletes current client profile image
                            cliente?.let {
                                // The image delete starts only after the document delete has
                                // succeeded, and it is not awaited.
                                if (it.imageUri != null) {
                                    deleteProfileImage()
                                }
                            }

                            // Clears current cache user data list
                            Constants.cacheClienti = ArrayList()

                            // Retrieves app compatible Activity to get manager to cast Clienti fragment
                            var activity = FragmentComponentManager.findActivity(context) as AppCompatActivity

                            // Retrieves support manager to cast fragments
                            val sManager = activity.supportFragmentManager

                            // Retrieves fragment transaction to cast fragments
                            val transaction = sManager.beginTransaction()
                            transaction.replace(R.id.menuFragment, Clienti())
                            transaction.addToBackStack(null)
                            // Commits the transaction of the fragment
                            transaction.commitAllowingStateLoss()

                            // Shows explanatory message
                            snackbar!!.setText(R.string.eliminazione_testo).show()

                        }.addOnFailureListener {

                            // Shows error message
                            snackbar!!.setText(R.string.errore_elimina).show()
                        }

                }
                actionDialogNo.show()

            }
        }

        // Only cases that assign a fragment and have not already committed it reach this point.
        // Case 7 navigates on its own, and cases 8 and 11 open nothing here.
        if (position != 7 && position != 8 && position != 11) {

            // Retrieves bundle to add to fragment
            fragment!!.arguments = bundle

            // Retrieves app compatible Activity to get manager to cast fragments
            var activity = FragmentComponentManager.findActivity(context) as AppCompatActivity

            // Retrieves support manager to cast fragments
            val sManager = activity.supportFragmentManager

            // Retrieves fragment transaction to cast fragments
            val transaction = sManager.beginTransaction()
            transaction.replace(R.id.menuFragment, fragment)
            transaction.addToBackStack(null)
            // Commits the transaction of the fragment
            transaction.commitAllowingStateLoss()
        }

        // Checks for internet connection
        val isConnected: Boolean = CommonMethod.getInternetConnection(context)

        // This check runs after navigation has already been committed, so the warning appears over
        // the newly opened fragment rather than preventing it.
        if (!isConnected && position != 8) {
            // Presents dialog warning about missing internet connection
            val actionDialogNo = AlertDialog.Builder(context).create()
            // Prevent dialog to dismiss touching outside
            actionDialogNo.setCanceledOnTouchOutside(false)
            // Sets dialog properties
            actionDialogNo.setTitle(context.getString(R.string.checkinternet))
            actionDialogNo.setMessage(context.getString(R.string.checkinternettext))
            // Button to close dialog
            actionDialogNo.setButton(DialogInterface.BUTTON_NEGATIVE, "Ok")
            { _, _ ->
                actionDialogNo.dismiss()
            }
            actionDialogNo.show()

        }
    }

    /* *********************************************************************************************
        *      - Purpose: toggles preferred flag of client and saves it
        *      - Receive: client to update
        *      - Return: nothing
        ***********************************************************************************************/
    private fun gestionePreferito(cliente: Cliente){

        // Checks for internet connection
        val isConnected: Boolean = CommonMethod.getInternetConnection(context)
        if (isConnected) {
            // Checks if is logged and continue
            if (Constants.isLOGGED) {
                // Checks if there is correct preferred value recorded on selected user and change it
                if (cliente.preferred != null){
                    // The flag is flipped on the passed object only after the connectivity and
                    // login checks pass. A null value counts as not preferred and becomes true.
                    cliente.preferred = !cliente.preferred!!
                }else{
                    cliente.preferred = true
                }

                // Writes go through a fresh Firestore instance taken here, replacing the one
                // captured when the adapter was built.
                dbFirestore = FirebaseFirestore.getInstance()

                // References the current client document in Firebase
                val collection = dbFirestore!!.collection("utenti")
                    .document(mAuth?.currentUser?.uid!!)
                    .collection("clienti").document(cliente.id_cliente!!)

                // set() without merge options replaces the whole client document with the fields
                // of this object.
                collection.set(cliente)
                    .addOnSuccessListener {

                        // Retrieves app compatible Activity to get manager to cast fragments
                        var activity = FragmentComponentManager.findActivity(context) as AppCompatActivity

                        // Retrieves support manager to cast fragments
                        val sManager = activity.supportFragmentManager

                        // Retrieves fragment transaction to cast fragments
                        val transaction = sManager.beginTransaction()
                        // Reopening Persona redraws the menu after a successful save.
                        transaction.replace(R.id.menuFragment, Persona())
                        transaction.addToBackStack(null)
                        // Commits the transaction of the fragment
                        transaction.commitAllowingStateLoss()

                        // The message reflects the new value, so true means the client was just
                        // added to the preferred list.
                        if (cliente.preferred!!){
                            // Shows success message
                            snackbar!!.setText(R.string.aggiunto_preferiti_cliente).show()
                        }else {
                            // Shows success message
                            snackbar!!.setText(R.string.rimosso_preferiti_cliente).show()
                        }

                    }.addOnFailureListener {

                        // Shows error message
                        snackbar!!.setText(R.string.errore_modifica).show()

                    }

            } else {

                // Retrieves fragment Welcome()
                val fragment = Welcome()

                // Retrieves app compatible Activity to get manager to cast fragments
                var activity = FragmentComponentManager.findActivity(context) as AppCompatActivity

                // Retrieves support manager to cast fragments
                val sManager = activity.supportFragmentManager

                // Retrieves fragment transaction to cast fragments
                val transaction = sManager.beginTransaction()
                // When the user is not logged in, the Welcome screen opens instead and no save is
                // attempted.
                transaction.replace(R.id.menuFragment, fragment)
                transaction.addToBackStack(null)
                // Commits the transaction of the fragment
                transaction.commitAllowingStateLoss()

            }
        } else {
            // Presents dialog warning about missing internet connection
            val actionDialogNo = AlertDialog.Builder(context).create()
            // Prevent dialog to dismiss touching outside
            actionDialogNo.setCanceledOnTouchOutside(false)
            // Sets dialog properties
            actionDialogNo.setTitle(context.getString(R.string.checkinternet))
            actionDialogNo.setMessage(context.getString(R.string.checkinternettext))
            // Button to close dialog
            actionDialogNo.setButton(DialogInterface.BUTTON_NEGATIVE, "Ok")
            { _, _ ->
                actionDialogNo.dismiss()
            }
            actionDialogNo.show()

        }
    }

    /* *********************************************************************************************
    *  Purpose: deletes client profile image from storage.
    *  Return: nothing
    ***********************************************************************************************/
    private fun deleteProfileImage() {

        // Gets info to current profile image
        val storageRef = FirebaseStorage.getInstance().reference
            .child("immagini/" + mAuth?.currentUser?.uid!! + "/clienti/" + cliente?.id_cliente!! + "/profilo")
        // The path has the form immagini/<uid>/clienti/<id_cliente>/profilo and must match the
        // path used when the image was uploaded.
        storageRef
            .delete()
            .addOnSuccessListener {

                // The result is only logged. The client deletion does not depend on whether this
                // step succeeds.
                Log.e("PROFILE IMAGE DELETE", "Profile image deleted correctly")
            }
            .addOnFailureListener {

                Log.e("PROFILE IMAGE DELETE", "There is a problem, profile image not deleted")
            }
    }

    /**
     * Each item's id equals its position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is never rebound to a different menu
     * entry.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
