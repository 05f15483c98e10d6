/*
 * Shows an editable form for one Fornitore record and writes it to Firestore under the signed-in
 * user. onViewCreated reads a Fornitore object and a mode string ("NEW", "EDIT" or "VIEW") from
 * the fragment arguments, then clears or fills the eighteen text fields and, in VIEW, disables
 * them. The menu registered by setMenu reads the same mode field: VIEW offers only navigation, and
 * the other modes add a save item that runs controlli. controlli validates the fields, copies them
 * into fornitore, and sets the Firestore document, returning to the Fornitori list on success. A
 * connectivity check and Constants.isLOGGED gate both opening and saving.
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
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.FornitoreOperazioniBinding
import com.fenrito.workmanager.model.Fornitore
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class FornitoreOperazioni : BaseFragment() {

    /**
     * Fetched in controlli just before the write; it stays null until the first save attempt.
     */
    private var dbFirestore: FirebaseFirestore? = null
    /**
     * Created once in onCreateView and reused for every message, so a later setText(...).show()
     * replaces whatever message was showing.
     */
    private lateinit var snackbar: Snackbar

    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    /**
     * Comes from the "fornitore" argument in EDIT and VIEW. controlli creates a new one when mode
     * is NEW or when no argument was given, and this is the object sent to Firestore.
     */
    private var fornitore: Fornitore? = null
    /**
     * Read from the "mode" argument in onViewCreated and read again by the menu callbacks and by
     * controlli. Values other than "NEW", "EDIT" or "VIEW" (or null) fill no fields and leave them
     * enabled, and the menu then shows the save variant.
     */
    private var mode: String? = null

    private lateinit var binding: FornitoreOperazioniBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The menu provider is tied to the view lifecycle at RESUMED, so onCreateMenu runs after
        // onViewCreated has already set mode.
        setMenu()
        // container must be non-null; the !! throws otherwise. The snackbar is anchored to the
        // parent container rather than to this fragment's own root view.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = FornitoreOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.fornitori)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Constants.TAG is shared global state, overwritten by whichever screen ran last.
        Constants.TAG = "FornitoreOperazioni"
        CommonMethod.setFirebaseAnalytics("FornitoreOperazioni", "Fragment", context)

        var hayConexion: Boolean = false
        // Without a connection, none of the form setup below runs. The fields keep their layout
        // defaults, and only the no-internet dialog is shown.
        hayConexion = requireContext()?.let { CommonMethod.getInternetConnection(it) }!!
        if (hayConexion) {
            mAuth = FirebaseAuth.getInstance()

            // When invoked, this listener refreshes the shared Constants.isLOGGED flag from the
            // current Firebase user. The check below reads that flag as it stands now.
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }

            if (Constants.isLOGGED) {
                val bundle = arguments

                if (null != bundle) {
                    // Both values stay null when there are no arguments. In that case none of the
                    // mode branches match, and controlli later builds a fresh Fornitore.
                    fornitore = bundle.getSerializable("fornitore") as Fornitore?
                    mode = bundle.getString("mode")
                }

                // NEW blanks every field explicitly, so the form starts empty whatever text the
                // layout or a reused view held.
                if (mode == "NEW") {
                    binding.valorenomeazienda.setText("")
                    binding.valorepartitaiva.setText("")
                    binding.valorenome.setText("")
                    binding.valorecognome.setText("")
                    binding.valorecategoria.setText("")
                    binding.valorenote.setText("")
                    binding.valoreindirizzo.setText("")
                    binding.valorenumero.setText("")
                    binding.valorecap.setText("")
                    binding.valorecitta.setText("")
                    binding.valoreprovincia.setText("")
                    binding.valoretelefono.setText("")
                    binding.valorefax.setText("")
                    binding.valorecellulare.setText("")
                    binding.valorecellulare2.setText("")
                    binding.valoreemail.setText("")
                    binding.valorebanca.setText("")
                    binding.valoreiban.setText("")
                } else if (mode == "EDIT") {
                    // EDIT and VIEW both require the "fornitore" argument; each !! throws if it is
                    // missing.
                    binding.valorenomeazienda.setText(fornitore!!.nomeAziendaFornitore)
                    binding.valorepartitaiva.setText(fornitore!!.partitaIvaFornitore)
                    binding.valorenome.setText(fornitore!!.nomeFornitore)
                    binding.valorecognome.setText(fornitore!!.cognomeFornitore)
                    binding.valorecategoria.setText(fornitore!!.categoriaFornitore)
                    binding.valorenote.setText(fornitore!!.noteFornitore)
                    binding.valoreindirizzo.setText(fornitore!!.indirizzoFornitore)
                    binding.valorenumero.setText(fornitore!!.numeroFornitore)
                    binding.valorecap.setText(fornitore!!.capFornitore)
                    binding.valorecitta.setText(fornitore!!.cittaFornitore)
                    binding.valoreprovincia.setText(fornitore!!.provinciaFornitore)
                    binding.valoretelefono.setText(fornitore!!.telefonoFornitore)
                    binding.valorefax.setText(fornitore!!.faxFornitore)
                    binding.valorecellulare.setText(fornitore!!.cellulareFornitore)
                    binding.valorecellulare2.setText(fornitore!!.cellulare2Fornitore)
                    binding.valoreemail.setText(fornitore!!.emailFornitore)
                    binding.valorebanca.setText(fornitore!!.bancaFornitore)
                    binding.valoreiban.setText(fornitore!!.ibanFornitore)
                } else if (mode == "VIEW") {
                    binding.valorenomeazienda.setText(fornitore!!.nomeAziendaFornitore)
                    binding.valorepartitaiva.setText(fornitore!!.partitaIvaFornitore)
                    binding.valorenome.setText(fornitore!!.nomeFornitore)
                    binding.valorecognome.setText(fornitore!!.cognomeFornitore)
                    binding.valorecategoria.setText(fornitore!!.categoriaFornitore)
                    binding.valorenote.setText(fornitore!!.noteFornitore)
                    binding.valoreindirizzo.setText(fornitore!!.indirizzoFornitore)
                    binding.valorenumero.setText(fornitore!!.numeroFornitore)
                    binding.valorecap.setText(fornitore!!.capFornitore)
                    binding.valorecitta.setText(fornitore!!.cittaFornitore)
                    binding.valoreprovincia.setText(fornitore!!.provinciaFornitore)
                    binding.valoretelefono.setText(fornitore!!.telefonoFornitore)
                    binding.valorefax.setText(fornitore!!.faxFornitore)
                    binding.valorecellulare.setText(fornitore!!.cellulareFornitore)
                    binding.valorecellulare2.setText(fornitore!!.cellulare2Fornitore)
                    binding.valoreemail.setText(fornitore!!.emailFornitore)
                    binding.valorebanca.setText(fornitore!!.bancaFornitore)
                    binding.valoreiban.setText(fornitore!!.ibanFornitore)

                    // VIEW disables all eighteen inputs. Saving is also unavailable in this mode,
                    // because onCreateMenu inflates the menu without the save item.
                    binding.valorenomeazienda.isEnabled = false
                    binding.valorepartitaiva.isEnabled = false
                    binding.valorenome.isEnabled = false
                    binding.valorecognome.isEnabled = false
                    binding.valorecategoria.isEnabled = false
                    binding.valorenote.isEnabled = false
                    binding.valoreindirizzo.isEnabled = false
                    binding.valorenumero.isEnabled = false
                    binding.valorecap.isEnabled = false
                    binding.valorecitta.isEnabled = false
                    binding.valoreprovincia.isEnabled = false
                    binding.valoretelefono.isEnabled = false
                    binding.valorefax.isEnabled = false
                    binding.valorecellulare.isEnabled = false
                    binding.valorecellulare2.isEnabled = false
                    binding.valoreemail.isEnabled = false
                    binding.valorebanca.isEnabled = false
                    binding.valoreiban.isEnabled = false
                }

                // Focuses the company-name field and puts the cursor at its start, including when
                // it is already filled in EDIT.
                binding.valorenomeazienda.requestFocus()
                binding.valorenomeazienda.setSelection(0)
            } else {
                // A user who is not logged in is sent to Welcome instead of seeing the form.
                val welcomeFragment = Welcome()
                goToFragment(welcomeFragment)
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    /**
     * Runs from the save menu item. It hides the keyboard, reads all fields, validates them and,
     * if no error is found, writes fornitore to Firestore and navigates on success.
     */
    private fun controlli() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden first so it does not cover the snackbar messages that follow.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        val nomeazienda = binding.valorenomeazienda.text.toString()
        val partitaiva = binding.valorepartitaiva.text.toString()
        val nome = binding.valorenome.text.toString()
        val cognome = binding.valorecognome.text.toString()
        val categoria = binding.valorecategoria.text.toString()
        val note = binding.valorenote.text.toString()
        val indirizzo = binding.valoreindirizzo.text.toString()
        val numero = binding.valorenumero.text.toString()
        val cap = binding.valorecap.text.toString()
        val citta = binding.valorecitta.text.toString()
        val provincia = binding.valoreprovincia.text.toString()
        val telefono = binding.valoretelefono.text.toString()
        val fax = binding.valorefax.text.toString()
        val cellulare = binding.valorecellulare.text.toString()
        val cellulare2 = binding.valorecellulare2.text.toString()
        val email = binding.valoreemail.text.toString()
        val banca = binding.valorebanca.text.toString()
        val iban = binding.valoreiban.text.toString()

        // The three checks below run independently and share one snackbar, so only the last
        // failure stays visible. For example, an empty company name together with an empty mobile
        // number sets errore and shows the cellvuoto text.
        var errore = false
        if (nomeazienda == "" || nomeazienda.equals(null)) {
            errore = true
            snackbar.setText(R.string.nomevuoto).show()
        }
        if (cellulare == "" || cellulare.equals(null)) {
            errore = true
            snackbar.setText(R.string.cellvuoto).show()
        }
        // An empty email is allowed. A non-empty one only needs to contain "@" and "." somewhere,
        // in any order: "a@b" fails, while "a.b@c" passes.
        if (email != "" && !email.equals(null)) {
            if (!email.contains("@") || !email.contains(".")) {
                errore = true
                snackbar.setText(R.string.emailerrata).show()
            }
        }

        if (!errore) {
            // A new record gets a random UUID string as id_fornitore, which becomes its Firestore
            // document id. EDIT keeps the id from the argument, so set() overwrites the same
            // document.
            if (mode == "NEW" || fornitore == null) {
                fornitore = Fornitore()
                fornitore!!.id_fornitore = UUID.randomUUID().toString()
            }
            if (mode == "EDIT") {
                fornitore!!.id_fornitore = fornitore!!.id_fornitore
            }

            // Every field is copied back, including empty strings, so clearing a field in EDIT
            // stores an empty value rather than keeping the old one.
            fornitore!!.nomeAziendaFornitore = nomeazienda
            fornitore!!.partitaIvaFornitore = partitaiva
            fornitore!!.nomeFornitore = nome
            fornitore!!.cognomeFornitore = cognome
            fornitore!!.categoriaFornitore = categoria
            fornitore!!.noteFornitore = note

            fornitore!!.indirizzoFornitore = indirizzo
            fornitore!!.numeroFornitore = numero
            fornitore!!.capFornitore = cap
            fornitore!!.cittaFornitore = citta
            fornitore!!.provinciaFornitore = provincia
            fornitore!!.telefonoFornitore = telefono
            fornitore!!.faxFornitore = fax
            fornitore!!.cellulareFornitore = cellulare
            fornitore!!.cellulare2Fornitore = cellulare2
            fornitore!!.emailFornitore = email
            fornitore!!.bancaFornitore = banca
            fornitore!!.ibanFornitore = iban

            // Connectivity and the login flag are checked again at save time, since they may have
            // changed while the form was open.
            var hayConexion = false
            hayConexion = requireContext()?.let { CommonMethod.getInternetConnection(it) }!!
            if (hayConexion) {
                if (Constants.isLOGGED) {
                    // mAuth is only set in onViewCreated when a connection existed, so it is
                    // fetched here if still null.
                    if (mAuth == null) mAuth = FirebaseAuth.getInstance()
                    dbFirestore = FirebaseFirestore.getInstance()
                    // The document path is utenti/{uid}/fornitori/{id_fornitore}. set() replaces
                    // the whole document with every field of fornitore. currentUser must be
                    // non-null here.
                    dbFirestore!!.collection("utenti")
                        .document(mAuth!!.currentUser!!.uid)
                        .collection("fornitori")
                        .document(fornitore!!.id_fornitore!!)
                        .set(fornitore!!)
                        .addOnSuccessListener {
                            // Navigation happens before the confirmation message. The message
                            // still appears because the snackbar is attached to the container, not
                            // to this fragment's view.
                            val fornitoriFragment = Fornitori()
                            goToFragment(fornitoriFragment)

                            if (mode == "NEW") {
                                snackbar.setText(R.string.inserimento_testo).show()
                            } else if (mode == "EDIT") {
                                snackbar.setText(R.string.aggiornamento_testo).show()
                            }
                        }
                        .addOnFailureListener(OnFailureListener {
                            // On failure the form stays open with the user's input intact. A mode
                            // other than NEW or EDIT shows no message.
                            if (mode == "NEW") {
                                snackbar.setText(R.string.errore_inserimento).show()
                            } else if (mode == "EDIT") {
                                snackbar.setText(R.string.errore_modifica).show()
                            }
                        })
                } else {
                    // A user who is logged out by save time is sent to Welcome, and the edited
                    // values are not written.
                    val welcomeFragment = Welcome()
                    goToFragment(welcomeFragment)
                }
            } else {
                // Without a connection nothing is written, and the values copied into fornitore
                // stay only in memory.
                CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
            }
        }
    }

    /**
     * Registers an activity-level menu provider. Passing viewLifecycleOwner removes it when the
     * view is destroyed, so providers do not pile up when the fragment is shown again.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // VIEW mode inflates the menu without the save entry. Every other mode inflates
                // the one that includes R.id.salva.
                if (mode == "VIEW") {
                    menuInflater.inflate(R.menu.main_menu_home, menu)
                } else {
                    menuInflater.inflate(R.menu.main_menu_save_home, menu)
                }
            }

            // Every path ends in return true, so this provider consumes each menu item, including
            // the ones it does not handle.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (mode == "VIEW") {
                    when (menuItem.itemId) {
                        // In VIEW, the up arrow returns straight to the Fornitori list, since
                        // there are no edits that could be lost.
                        android.R.id.home -> {
                            goToFragment(Fornitori())
                            return true
                        }
                        R.id.home -> {
                            goToFragment(Home())
                            return true
                        }
                    }
                } else {
                    when (menuItem.itemId) {
                        android.R.id.home -> {
                            // In editable modes, the up arrow goes through controlloAnnulla with
                            // Fornitori as the target instead of navigating directly. This branch
                            // then falls through to the final return true.
                            controlloAnnulla(requireContext(), Fornitori())
                        }
                        R.id.home -> {
                            goToFragment(Home())
                            return true
                        }
                        // Saving is only reachable here, so controlli never runs in VIEW mode.
                        R.id.salva -> {
                            controlli()
                            return true
                        }
                    }
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
