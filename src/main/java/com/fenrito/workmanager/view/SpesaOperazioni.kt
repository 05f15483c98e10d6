/*
 * Creates or edits an expense record and writes it to Firestore under the signed-in user's
 * document. onViewCreated checks connectivity and the shared login flag, then reads the "spesa"
 * and "mode" arguments and, in EDIT mode, fills the fields from the passed record. Without a login
 * it redirects to Welcome, and without a connection it shows the no-internet dialog. The save menu
 * item runs controlli, which validates the fields, fills the Spesa, writes it and then returns to
 * the expense list. The snackbar, mode and spesa fields are shared across these steps, so
 * onCreateView must run before any save.
 */
package com.fenrito.workmanager.view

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
import androidx.lifecycle.Lifecycle
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.SpesaOperazioniBinding
import com.fenrito.workmanager.model.Spesa
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

@AndroidEntryPoint
class SpesaOperazioni : BaseFragment() {

    private var snackbar : Snackbar? = null
    private var dbFirestore: FirebaseFirestore? = null
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private lateinit var binding: SpesaOperazioniBinding
    /**
     * Read from the "mode" argument; controlli and the Firestore callbacks branch on "NEW" and
     * "EDIT".
     */
    private var mode: String? = null
    private var spesa: Spesa? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setMenu()
        // Snackbar.make needs a parent view, so the fragment must be attached inside a container.
        // This single snackbar is reused for every message through setText.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = SpesaOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.title = getString(R.string.spese)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Constants.TAG = "SpesaOperazioni"
        CommonMethod.setFirebaseAnalytics("SpesaOperazioni", "Fragment", context)

        val context = requireContext()
        if (CommonMethod.getInternetConnection(context)) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // The flag is read as it stands at this moment. Only a logged-in state loads the
            // arguments and wires the date field; otherwise the user is sent to Welcome.
            if (Constants.isLOGGED) {
                val arguments = arguments
                if (arguments != null) {
                    spesa = arguments.getSerializable("spesa") as Spesa?
                    mode = arguments.getString("mode")
                }

                binding.valoredata.setOnClickListener { showDatePicker() }
                if (mode == "EDIT") {
                    with(binding) {
                        // EDIT mode requires a "spesa" argument, because these non-null assertions
                        // throw if it is missing.
                        valorecategoria.setText(spesa!!.categoriaSpesa)
                        valoreimporto.setText(spesa!!.importoSpesa)
                        valorenote.setText(spesa!!.noteSpesa)
                        valoredata.setText(spesa!!.dataPagamentoSpesa)
                    }
                }
            } else {
                goToFragment(Welcome())
            }

        } else {
            CommonMethod.showDialogInternetAbsent(activity, context)
        }
    }

    /**
     * Checks run in order, and only the first failing one shows its message: empty category, empty
     * amount, empty date, then the placeholder category "---".
     */
    fun controlli() {

        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        val categoria = binding.valorecategoria.text.toString()
        val importo = binding.valoreimporto.text.toString()
        val note = binding.valorenote.text.toString()
        val data = binding.valoredata.text.toString()

        if (categoria == "" || categoria.equals(null)) {
            snackbar!!.setText(R.string.erroreCategoria).show()
        } else if (importo == "" || importo.equals(null)) {
            snackbar!!.setText(R.string.erroreImporto).show()
        } else if (data == "" || data.equals(null)) {
            snackbar!!.setText(R.string.erroreData).show()
        } else if (categoria == "---") {
            snackbar!!.setText(R.string.erroreCategoria).show()
        } else {
            // NEW builds a fresh record with a random UUID id, so each save in NEW mode creates a
            // new document. EDIT keeps the passed record's id, so the save overwrites that same
            // document.
            if (mode == "NEW") {
                spesa = Spesa()
                spesa?.id_spesa = UUID.randomUUID().toString()
            }
            if (mode == "EDIT") {
                spesa?.id_spesa = spesa!!.id_spesa
            }
            spesa?.categoriaSpesa = categoria
            spesa?.dataPagamentoSpesa = data
            // The amount is stored as the string returned by CommonMethod.calcolaDecimali, not as
            // the raw input text.
            spesa?.importoSpesa = CommonMethod.calcolaDecimali(importo)
            spesa?.noteSpesa = note
            // Seconds since the epoch, as text: 1700000000999 ms divided by 1000 gives 1700000000,
            // with the remainder dropped.
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            spesa?.timestampPagamentoSpesa = timestamp
            dbFirestore = FirebaseFirestore.getInstance()
            // The path is utenti/{uid}/spese/{id_spesa}, and set replaces the whole document with
            // the Spesa's fields. The uid assertion throws if no user is signed in at save time.
            dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
                .collection("spese")
                .document(spesa?.id_spesa!!)
                .set(spesa!!)
                    .addOnSuccessListener {
                        // Navigation happens first, then the snackbar created in onCreateView
                        // shows the result.
                        goToFragment(Spese())
                        if (mode == "NEW") {
                            snackbar!!.setText(R.string.inserimento_testo).show()
                        } else if (mode == "EDIT") {
                            snackbar!!.setText(R.string.aggiornamento_testo).show()
                        }
                    }.addOnFailureListener {
                        if (mode == "NEW") {
                            snackbar!!.setText(R.string.errore_inserimento).show()
                        } else if (mode == "EDIT") {
                            snackbar!!.setText(R.string.errore_modifica).show()
                        }
                    }
            }

    }

    private fun showDatePicker() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val picker = builder.build()
        picker.show(parentFragmentManager, picker.toString())
        // The date is formatted as dd/MM/yyyy in UTC. Formatting in the device zone would show the
        // previous day anywhere west of UTC.
        picker.addOnPositiveButtonClickListener { timestamp ->
            val simpleFormat = SimpleDateFormat("dd/MM/yyyy")
            // The picker returns midnight UTC of the chosen day
            simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
            val dateString = simpleFormat.format(Date(timestamp))
            binding.valoredata.setText(dateString)
        }
    }

    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_save_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                val id = menuItem.itemId
                // R.id.home is the app's own menu item and leads to Home. android.R.id.home is the
                // action bar up arrow, which goes through controlloAnnulla with Spese as the
                // destination. Every item returns true, so no selection passes on to other
                // handlers.
                when (id) {
                    R.id.home -> {
                        val fm = Home()
                        goToFragment(fm)
                    }
                    R.id.salva -> {
                        controlli()
                    }
                    android.R.id.home -> controlloAnnulla(requireContext(), Spese())
                }
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
