/*
 * Shows a form for creating or editing a Prodotto and saves it to Firestore under the signed-in
 * user. When the view is created it checks connectivity and the shared Constants.isLOGGED flag,
 * takes the product from the shared view model and fills the fields, first applying a scanned code
 * when returning from the barcode scanner. The menu lets the user leave, open the scanner or save,
 * and saving runs controlli. State crosses the scanner round trip through Constants flags and
 * viewModel.prodottoSelezionato, so the scan item must store the form before launching and
 * onViewCreated must read and clear those flags afterwards.
 */
package com.fenrito.workmanager.view

import android.content.Context
import android.content.pm.PackageManager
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
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.journeyapps.barcodescanner.ScanOptions
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.activity.ScannerActivity
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.ProdottoOperazioniBinding
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.utils.CommonMethod.Companion.calcolaDecimali
import com.fenrito.workmanager.utils.CommonMethod.Companion.getInternetConnection
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import com.fenrito.workmanager.utils.CommonMethod.Companion.showLoader
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class ProdottoOperazioni : BaseFragment() {

    private var listaProdotti: MutableList<Prodotto>? = null
    private lateinit var binding: ProdottoOperazioniBinding
    /**
     * Normally the same object as viewModel.prodottoSelezionato, but controlli replaces it with a
     * new instance whenever mode is not "EDIT".
     */
    private var prodotto: Prodotto? = null
    /**
     * Compared case-sensitively against "NEW" and "EDIT" throughout; any other value, including
     * null, takes controlli's fallback branch and gets a fresh id.
     */
    private var mode: String? = ""

    private var dbFirestore: FirebaseFirestore? = null
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Registering here ties the provider to viewLifecycleOwner at RESUMED, so the menu items
        // exist only while the view is resumed.
        setMenu()

        // One Snackbar anchored to the container is reused for every message, each setText
        // replacing the last; a null container makes the !! throw.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)

        binding = ProdottoOperazioniBinding.inflate(layoutInflater, container, false)
        val root: View = binding.root

        return root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.prodotti)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Constants.TAG is global, so it names whichever screen set it last.
        Constants.TAG = "ProdottoOperazioni"
        setFirebaseAnalytics("ProdottoOperazioni", "Fragment", context)

        // The observer is bound to viewLifecycleOwner, so it stops delivering once the view is
        // destroyed.
        attachObserves()

        if (getInternetConnection(requireContext())) {

            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }

            // Signed-out users go to Welcome and the form is never filled.
            if (Constants.isLOGGED) {

                arguments?.let {
                    // Both values are read from the fragment arguments; the list cast is
                    // unchecked, so a different serializable type only fails later, when an
                    // element is used.
                    mode = it.getString("mode")
                    listaProdotti =
                        it.getSerializable("listaProdotti") as MutableList<Prodotto>?
                }

                // A blank Prodotto replaces the view model's product only for a new entry that is
                // not coming back from the scanner; on return, the view model still holds the
                // values stored before launch and must not be discarded.
                if (mode.equals("NEW", ignoreCase = false) && !Constants.fromCameraProdotti) {

                    viewModel.prodottoSelezionato = Prodotto()
                    prodotto = viewModel.prodottoSelezionato

                } else {

                    prodotto = viewModel.prodottoSelezionato
                }

                // Return path from the scanner: the scanned code goes into the product, valoreScan
                // and fromCameraProdotti are cleared so a later recreation does not reapply them,
                // and mode is rebuilt from newProduct; e.g. scanning while editing sets newProduct
                // false, so mode becomes "EDIT".
                if (Constants.fromCameraProdotti) {

                    binding.valorecodice.setText(Constants.valoreScan)
                    prodotto!!.codice_prodotto = Constants.valoreScan
                    Constants.valoreScan = ""
                    Constants.fromCameraProdotti = false

                    mode = if (Constants.newProduct) "NEW" else "EDIT"
                }

                // After a scan prodotto already holds the scanned code, so this overwrites the
                // earlier setText with the same text.
                binding.valorecodice.setText(prodotto!!.codice_prodotto)
                binding.valorenome.setText(prodotto!!.nome_prodotto)
                binding.valorepeso.setText(prodotto!!.peso_prodotto)
                binding.valoreprezzoacquisto.setText(prodotto!!.prezzo_acquisto_prodotto)
                binding.valoreprezzo.setText(prodotto!!.prezzo_prodotto)
                binding.valorequantita.setText(prodotto!!.quantita_prodotto)
                binding.valorenote.setText(prodotto!!.note_prodotto)
                binding.valorefidelity.setText(prodotto!!.fidelity_points_prodotto)

                // Focus starts on the name field with the cursor at position 0.
                binding.valorenome.requestFocus()
                binding.valorenome.setSelection(0)

            } else {

                goToFragment(Welcome())

            }
        } else {

            showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    /**
     * Each non-null scanned value is written into the code field and then reset in the view model,
     * so one scan is applied once.
     */
    private fun attachObserves() {

        viewModel.scanBarCodeLiveData.observe(viewLifecycleOwner)
        { valore ->
            valore?.let {
                binding.valorecodice.setText(valore)
                viewModel.resetScanBarCode()
            }
        }
    }

    /**
     * Hides the keyboard, validates, copies the fields into a product and writes it with set to
     * utenti/{uid}/prodotti/{id_prodotto}; set replaces the whole document. Only name and quantity
     * are required, and the name check comes first, so with both empty only the name error shows.
     */
    fun controlli() {

        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        val nome = binding.valorenome.text.toString()
        val codice = binding.valorecodice.text.toString()
        val peso = binding.valorepeso.text.toString()
        val pacquisto = binding.valoreprezzoacquisto.text.toString()
        val prezzo = binding.valoreprezzo.text.toString()
        val quantita = binding.valorequantita.text.toString()
        val note = binding.valorenote.text.toString()
        val fpoint = binding.valorefidelity.text.toString()

        if (nome == "" || nome.equals(null)) {

            snackbar!!.setText(R.string.erroreNome).show()

        } else if (quantita == "" || quantita.equals(null)) {

            snackbar!!.setText(R.string.erroreQuantita).show()

        } else {

            // NEW and unrecognised modes build a new Prodotto with a random UUID, creating a new
            // document; EDIT keeps the existing object and id, so the write lands on the same
            // document.
            if (mode.equals("NEW", ignoreCase = false)) {
                prodotto = Prodotto()
                prodotto!!.id_prodotto = UUID.randomUUID().toString()
            } else if (mode.equals("EDIT", ignoreCase = false)) {
                prodotto!!.id_prodotto = prodotto!!.id_prodotto
            } else {
                prodotto = Prodotto()
                prodotto!!.id_prodotto = UUID.randomUUID().toString()
            }

            prodotto!!.nome_prodotto = nome
            prodotto!!.codice_prodotto = codice
            prodotto!!.peso_prodotto = peso
            // Both prices go through calcolaDecimali, while peso and quantita are stored exactly
            // as typed.
            prodotto!!.prezzo_acquisto_prodotto = calcolaDecimali(pacquisto)
            prodotto!!.prezzo_prodotto = calcolaDecimali(prezzo)
            prodotto!!.quantita_prodotto = quantita
            prodotto!!.note_prodotto = note
            // Empty fidelity points are stored as "0"
            if (fpoint.isNotEmpty()) {
                prodotto?.fidelity_points_prodotto = fpoint
            } else {
                prodotto?.fidelity_points_prodotto = "0"
            }

            // The loader is shown before the connectivity and login checks run.
            showLoader(activity as AppCompatActivity?, requireContext())

            if (!getInternetConnection(requireContext())) {

                showDialogInternetAbsent(activity as AppCompatActivity, requireContext())

            } else {

                if (Constants.isLOGGED) {

                    dbFirestore = FirebaseFirestore.getInstance()

                    // The uid comes from mAuth when set, otherwise from a fresh FirebaseAuth
                    // instance, and both it and id_prodotto are asserted non-null for the document
                    // path.
                    dbFirestore?.collection("utenti")
                        ?.document((mAuth ?: FirebaseAuth.getInstance()).currentUser?.uid!!)
                        ?.collection("prodotti")?.document(
                            prodotto?.id_prodotto!!
                        )?.set(prodotto!!)?.addOnSuccessListener {

                            // On success the app moves to the product list first, then shows the
                            // insert or update message; any mode other than NEW or EDIT shows no
                            // message.
                            goToFragment(Prodotti())
                            if (mode.equals("NEW", ignoreCase = false)) {
                                snackbar!!.setText(R.string.inserimento_testo).show()
                            } else if (mode.equals("EDIT", ignoreCase = false)) {
                                snackbar!!.setText(R.string.aggiornamento_testo).show()
                            }

                        }?.addOnFailureListener {

                            // On failure the user stays on the form and sees the error for the
                            // current mode.
                            if (mode.equals("NEW", ignoreCase = false)) {
                                snackbar!!.setText(R.string.errore_inserimento).show()
                            } else if (mode.equals("EDIT", ignoreCase = false)) {
                                snackbar!!.setText(R.string.errore_modifica).show()
                            }
                        }
                } else {

                    goToFragment(Welcome())

                }
            }
        }
    }

    /**
     * Adds the scan, save and home items; every branch returns true, so each selection counts as
     * handled.
     */
    private fun setMenu() {

        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

                menuInflater.inflate(R.menu.main_menu_scan_save_home, menu)

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                when (menuItem.itemId) {

                    // The action-bar up arrow clears any pending scan value and lets
                    // controlloAnnulla decide how to leave towards Prodotti.
                    android.R.id.home -> {
                        Constants.valoreScan = ""

                        controlloAnnulla(requireContext(), Prodotti())

                        return true

                    }

                    // R.id.home is the app's own menu item, distinct from android.R.id.home above,
                    // and it jumps straight to Home without the cancel handling.
                    R.id.home -> {
                        Constants.valoreScan = ""

                        goToFragment(Home())

                        return true

                    }

                    R.id.scan -> {

                        try {

                            if (requireContext().packageManager
                                    .hasSystemFeature(PackageManager.FEATURE_CAMERA)
                            ) {

                                // Set before launch so the next onViewCreated recognises the
                                // return and restores the right mode; newProduct is true only when
                                // mode is exactly "NEW".
                                Constants.fromCameraProdotti = true
                                Constants.newProduct = mode.equals("NEW", ignoreCase = false)

                                val nome = binding.valorenome.text.toString()
                                val codice = binding.valorecodice.text.toString()
                                val peso = binding.valorepeso.text.toString()
                                val pacquisto = binding.valoreprezzoacquisto.text.toString()
                                val prezzo = binding.valoreprezzo.text.toString()
                                val quantita = binding.valorequantita.text.toString()
                                val note = binding.valorenote.text.toString()
                                val fpoint = binding.valorefidelity.text.toString()

                                // Keep the typed values in the view model while the scanner is open
                                if (mode.equals("EDIT", ignoreCase = false)) {

                                    // Copying the id keeps a later save pointed at the same
                                    // document; in NEW mode the view model product keeps whatever
                                    // id it already had.
                                    viewModel.prodottoSelezionato.id_prodotto =
                                        prodotto!!.id_prodotto
                                }

                                viewModel.prodottoSelezionato.nome_prodotto = nome
                                viewModel.prodottoSelezionato.codice_prodotto = codice
                                viewModel.prodottoSelezionato.peso_prodotto = peso
                                viewModel.prodottoSelezionato.prezzo_acquisto_prodotto =
                                    calcolaDecimali(pacquisto)
                                viewModel.prodottoSelezionato.prezzo_prodotto =
                                    calcolaDecimali(
                                        prezzo
                                    )
                                viewModel.prodottoSelezionato.quantita_prodotto = quantita
                                viewModel.prodottoSelezionato.note_prodotto = note
                                // Stored as typed here; the "0" default for empty points is
                                // applied only in controlli.
                                viewModel.prodottoSelezionato.fidelity_points_prodotto = fpoint

                                // The scanner runs in ScannerActivity through the launcher held by
                                // MainActivity, so the host activity must be a MainActivity; a
                                // null launcher skips the launch silently.
                                val scanOptions: ScanOptions =
                                    ScanOptions().setCaptureActivity(ScannerActivity::class.java)

                                (requireActivity() as MainActivity).resultScanBarCode?.launch(
                                    scanOptions
                                )

                            } else {

                                // Devices without a camera feature get a message and the form
                                // stays unchanged.
                                snackbar!!.setText(R.string.nocamera).show()

                            }

                        } catch (e: Exception) {

                        }

                        return true

                    }

                    R.id.salva -> {
                        // Save goes through the same validation and Firestore write as controlli
                        // everywhere else.
                        controlli()

                        return true
                    }
                }

                return true

            }


        }, viewLifecycleOwner, Lifecycle.State.RESUMED)


    }

}
