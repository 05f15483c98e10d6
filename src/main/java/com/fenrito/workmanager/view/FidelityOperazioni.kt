/*
 * Shows and edits the loyalty record of the client taken from viewModel.clienteSelezionato. When
 * the view is created, and the device is online and Constants.isLOGGED is set, it reads the
 * signed-in user's "fidelity" Firestore subcollection and keeps the record whose
 * id_cliente_esterno_fidelity matches the client's id_cliente. It then fills the card, points and
 * notes fields from it. The save item calls controlli, which writes the record back and then
 * replaces menuFragment with Fidelity or Persona, depending on Constants.fromFidelity. The up
 * arrow calls controlloAnnulla, which may ask for confirmation before the same navigation.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.FidelityOperazioniBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class FidelityOperazioni : BaseFragment() {

    private lateinit var binding: FidelityOperazioniBinding
    private var cliente: Cliente? = null
    /**
     * Starts as an empty record whose id_fidelity is null. It stays that way unless a matching
     * document is loaded, and controlli treats a null id as a new record.
     */
    private var fidelity = com.fenrito.workmanager.model.Fidelity()
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private var dbFirestore: FirebaseFirestore? = null
    private var snackbar: Snackbar? = null

    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setMenu()
        // Built once with empty text and reused by the save listeners in controlli, which set the
        // message before showing it.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = FidelityOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Later code dereferences this with !!, so it relies on a client having been selected
        // before this screen opens.
        cliente = viewModel.clienteSelezionato
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.fidelity))
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
            R.drawable.ic_action_back
        )
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "FidelityOperazioni"
        CommonMethod.setFirebaseAnalytics(
            "FidelityOperazioni",
            "Fragment",
            context
        )
        if (CommonMethod.getInternetConnection(requireContext())){
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // Reads the login flag as already stored in Constants rather than querying the current
            // user here.
            if (Constants.isLOGGED){
                // The card field is shown but cannot be edited, so the card value comes only from
                // the client record.
                binding.fidelityvalore.isEnabled = false
                // Resetting only changes the field; nothing reaches Firestore until the save item
                // runs controlli.
                binding.azzera.setOnClickListener {
                    binding.puntivalore.setText("0")
                }
                dbFirestore = FirebaseFirestore.getInstance()
                // Downloads the whole subcollection and filters it on the device, because the
                // query has no where clause.
                dbFirestore!!.collection("utenti")
                    .document(mAuth!!.currentUser!!.uid).collection("fidelity")
                    .get().addOnSuccessListener{
                        for (doc in it){
                            val fidelityTemp = doc.toObject(com.fenrito.workmanager.model.Fidelity::class.java)
                            // The first document whose external client id matches wins; any later
                            // duplicates are ignored.
                            if (fidelityTemp.id_cliente_esterno_fidelity == this.cliente!!.id_cliente){
                                fidelity = fidelityTemp
                                break
                            }
                        }
                        // A null id here means no document matched, so only the card field is set
                        // and points and notes keep their layout values.
                        if (fidelity.id_fidelity != null) {
                            // The card text comes from the client's tessera_fidelity, not the
                            // record's codice_fidelity. A null or empty value shows the
                            // placeholder string, which wraps over several lines.
                            if (this.cliente!!.tessera_fidelity != null && this.cliente!!.tessera_fidelity != ""){
                                binding.fidelityvalore.setText(this.cliente!!.tessera_fidelity)
                                binding.fidelityvalore.isSingleLine = true
                            } else {
                                binding.fidelityvalore.setText(getString(R.string.aggiungi_codice_fidelity))
                                binding.fidelityvalore.isSingleLine = false
                            }
                            binding.puntivalore.setText(fidelity.punti_fidelity)
                            binding.notevalore.setText(fidelity.note_fidelity)
                        }  else {
                            if (this.cliente!!.tessera_fidelity != null && this.cliente!!.tessera_fidelity != ""){
                                binding.fidelityvalore.setText(this.cliente!!.tessera_fidelity)
                                binding.fidelityvalore.isSingleLine = true
                            } else {
                                binding.fidelityvalore.setText(getString(R.string.aggiungi_codice_fidelity))
                                binding.fidelityvalore.isSingleLine = false
                            }
                        }
                    }
            } else goToFragment(Welcome())
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    /**
     * Reads the form into fidelity, creating an id if none was loaded, then saves it. Success
     * navigates back and shows a confirmation, and failure stays on the screen with an error
     * snackbar.
     */
    private fun controlli(){
        val manager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard before saving so it does not stay over the next screen.
        manager.hideSoftInputFromWindow(requireView().windowToken, 0)
        // A blank points field is stored as "0". For example, "" becomes "0", while "12" is kept
        // as "12".
        val punti = if (binding.puntivalore.text.toString().isEmpty()) {
            "0"
        } else {
            binding.puntivalore.text.toString()
        }
        val note = binding.notevalore.text.toString()
        // The placeholder text is mapped back to "" so it is never saved as a card code.
        val carta = if (binding.fidelityvalore.text.toString() == getString(R.string.aggiungi_codice_fidelity)) {
            ""
        } else {
            binding.fidelityvalore.text.toString()
        }
        if (fidelity.id_fidelity == null) {
            fidelity = com.fenrito.workmanager.model.Fidelity()
            // A random UUID gives a new record its document id, so set() below creates the
            // document instead of replacing one.
            fidelity.id_fidelity = UUID.randomUUID().toString()
        } else {
            fidelity.id_fidelity = fidelity.id_fidelity
        }
        fidelity.id_cliente_esterno_fidelity = cliente!!.id_cliente
        fidelity.punti_fidelity = punti
        fidelity.note_fidelity = note
        fidelity.codice_fidelity = carta

        if (CommonMethod.getInternetConnection(requireContext())){
            if (Constants.isLOGGED){
                if (mAuth == null) mAuth = FirebaseAuth.getInstance()
                dbFirestore = FirebaseFirestore.getInstance()
                dbFirestore!!.collection("utenti")
                    .document(mAuth!!.currentUser!!.uid)
                    .collection("fidelity")
                    .document(fidelity.id_fidelity!!).set(fidelity).addOnSuccessListener {
                        // The write can finish after the user has left this fragment, and using
                        // parentFragmentManager then would fail, so the callback exits early.
                        if (!isAdded) return@addOnSuccessListener
                        val transaction = parentFragmentManager.beginTransaction()
                        // The flag is cleared as soon as it is read, so only this one return goes
                        // to Fidelity; later saves go to Persona.
                        if (Constants.fromFidelity) {
                            Constants.fromFidelity = false
                            transaction.replace(R.id.menuFragment, Fidelity())
                        } else {
                            transaction.replace(R.id.menuFragment, Persona())
                        }
                        transaction.addToBackStack(null)
                        // Allows the commit even if the activity state has already been saved
                        // while the write was pending.
                        transaction.commitAllowingStateLoss()
                        snackbar!!.setText(R.string.inserimento_testo).show()
                    }.addOnFailureListener {
                        snackbar!!.setText(R.string.errore_inserimento).show()
                    }
            } else goToFragment(Welcome())
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    /**
     * Registers the toolbar menu against viewLifecycleOwner, so the provider is removed with the
     * view and is only active while RESUMED.
     */
    private fun setMenu(){
        // Make using of Menu simple in fragments
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.main_menu_save_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                when (menuItem.itemId) {
                    R.id.salva -> {
                        controlli()
                    }
                    // This is the app's own home item from the inflated menu, not the up arrow,
                    // which arrives as android.R.id.home below.
                    R.id.home ->
                        goToFragment(Home())
                    android.R.id.home -> {
                        controlloAnnulla()
                    }
                }
                // Every selected item is reported as handled, including ids not listed above.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Leaves the form without saving. When the "check_conferme" preference is true, which is the
     * default when it is unset, it asks first; otherwise it navigates straight away.
     */
    private fun controlloAnnulla(){
        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        val confermeECaratteriSpeciali = sharedPref.getBoolean("check_conferme", true)
        val alertDialog = AlertDialog.Builder(context).create()
        // Touching outside the dialog does not dismiss it, so the user must pick one of the two
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false)
        if (confermeECaratteriSpeciali){
            alertDialog.setTitle(getString(R.string.annulla))
            alertDialog.setMessage(getString(R.string.annulla_testo_inserimento))
            // The positive slot is labelled "no" and only closes the dialog. The negative slot
            // below is labelled "si" and performs the navigation.
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.no)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.si)
            ) { _, _ ->
                val fragmentTemp: Fragment = if (Constants.fromFidelity) {
                    Constants.fromFidelity = false
                    Fidelity()
                } else {
                    Persona()
                }
                goToFragment(fragmentTemp)
            }
            alertDialog.show()
        } else {
            // Same destination rule as the confirmed path: Fidelity once if fromFidelity was set,
            // otherwise Persona.
            val fragmentTemp: Fragment = if (Constants.fromFidelity) {
                Constants.fromFidelity = false
                Fidelity()
            } else {
                Persona()
            }
            goToFragment(fragmentTemp)
        }
    }

}
