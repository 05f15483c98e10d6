/*
 * Shows and edits a morphological card for the client held in the shared view model, using
 * Firestore documents under utenti/{uid}/schedeMorfologiche. onViewCreated fills the client header
 * and starts an async read of all the user's cards, keeping the first whose id_cliente_esterno_sm
 * equals the client's id_cliente, and copies its answers into the text fields. The menu registered
 * by setMenu sends save to controlli, which copies the fields back into schedaMorfologica and
 * writes it with set() at a document keyed by its id. letturaInAttesa couples the two steps:
 * controlli refuses to save while the read is still pending.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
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
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.SchedamorfologicaOperazioniBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.SchedaMorfologica
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/**
 * Hilt entry point; the selected client comes from viewModel, and navigation goes through
 * goToFragment and controlloAnnulla, none of which are declared here.
 */
@AndroidEntryPoint
class SchedaMorfologicaOperazioni : BaseFragment() {
    /**
     * Assigned once in onViewCreated and dereferenced with !! in the header fill, the read
     * callback's match and controlli, so a client must be selected before a logged-in user reaches
     * this screen.
     */
    private var cliente: Cliente? = null
    /**
     * Inflated in onCreateView; the Firestore callbacks, controlli and the snackbar flow all read
     * views through it afterwards.
     */
    private lateinit var binding: SchedamorfologicaOperazioniBinding

    /**
     * Obtained only when a connection is found, and fetched again in controlli, so a save can
     * still reach Firestore after a load that took the offline branch.
     */
    private var dbFirestore: FirebaseFirestore? = null
    private var mAuth: FirebaseAuth? = null
    /**
     * Its body copies whether a user is signed in into the global Constants.isLOGGED.
     */
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    /**
     * One snackbar with empty text, reused for both save outcomes by calling setText before each
     * show.
     */
    private lateinit var snackbar: Snackbar

    /**
     * Starts empty with a null id; the read replaces it with the matched stored card. That id
     * later decides whether controlli overwrites the stored document or creates one under a new
     * UUID.
     */
    private var schedaMorfologica = SchedaMorfologica()

    // True while the stored card for this client has been requested but not yet received.
    private var letturaInAttesa = false

    /**
     * Registers the menu, creates the shared snackbar and inflates the layout; the data loading
     * waits for onViewCreated, when the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

      // The provider is bound to viewLifecycleOwner at RESUMED, so its items appear only while
      // this fragment is resumed and are removed with its view.
      setMenu()

        // The snackbar is anchored to the container view.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SchedamorfologicaOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    /**
     * Sets the action bar, then, only when online and logged in, shows the client header and loads
     * the stored card; otherwise it navigates to Welcome or shows the offline dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //recupero cliente dal viewModel
        cliente = viewModel.clienteSelezionato

        //titolo
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.sm_label)

        //torna indietro
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //impostazione tag-analytics
        Constants.TAG = "SchedaMorfologica"
        // Logs that this screen was opened, with the same name as the tag above.
        CommonMethod.setFirebaseAnalytics("SchedaMorfologica", "Fragment", context)

        // Offline, nothing is loaded and letturaInAttesa stays false, so the form starts empty and
        // the save button is not blocked.
        if (CommonMethod.getInternetConnection(requireContext())) {
            //inizializza Firebase autenticazione
            mAuth = FirebaseAuth.getInstance()

            // The listener's body reads the current user from a fresh FirebaseAuth instance rather
            // than from mAuth.
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }

            // The decision uses the global flag as it stands now, not the listener above.
            if (Constants.isLOGGED) {

                /*compilo i dati relativi allo sengnaposto dopo ave fatto il login ed essere approdati in questa activity*/
                binding.valorenome.text = cliente!!.nome
                binding.valorecognome.text = cliente!!.cognome
                binding.valoredatanascita.text = cliente!!.data_nasc

                //inizializza instanza cloud firestore
                dbFirestore = FirebaseFirestore.getInstance()

                //lettura dati per richiamare la scheda e renderla modificabile
                letturaInAttesa = true
                // Reads every card of the signed-in user and filters on the device, so the number
                // of documents fetched grows with the user's cards. Both the success and the
                // failure callback clear letturaInAttesa; after a failed read the id stays null,
                // so saving creates a new card.
                dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
                    .collection("schedeMorfologiche").get()
                    .addOnSuccessListener { value ->
                        letturaInAttesa = false
                        // The loop stops at the first match. If no card matches, schedaMorfologica
                        // keeps its previous value, which is the empty card with a null id on
                        // first load.
                        for (breve in value) {

                            // Firestore maps the document's fields onto SchedaMorfologica by
                            // property name.
                            val morfologica = breve.toObject(SchedaMorfologica::class.java)

                            // Example: for client id "c1" and stored cards linked to "c2" and then
                            // "c1", the second one is taken and the loop stops.
                            if (morfologica.id_cliente_esterno_sm == cliente!!.id_cliente) {
                                schedaMorfologica = morfologica
                                break
                            }
                        }
                        // A non-null id means a card was matched, so the form is filled only in
                        // that case; without a match every field keeps its layout default.
                        if (schedaMorfologica.id_scheda_morfologica != null) {
                            binding.rispostaCapelli.setText(schedaMorfologica.rispostaCapelli)
                            binding.rispostaFronte.setText(schedaMorfologica.rispostaFronte)
                            binding.rispostaSopracciglia.setText(schedaMorfologica.rispostaSopracciglia)
                            binding.rispostaOcchi.setText(schedaMorfologica.rispostaOcchi)
                            binding.rispostaNaso.setText(schedaMorfologica.rispostaNaso)
                            binding.rispostaGuance.setText(schedaMorfologica.rispostaGuance)
                            binding.rispostaLabbra.setText(schedaMorfologica.rispostaLabbra)
                            binding.rispostaOrecchia.setText(schedaMorfologica.rispostaOrecchia)
                            binding.rispostaCollo.setText(schedaMorfologica.rispostaCollo)
                            binding.rispostaPetto.setText(schedaMorfologica.rispostaPetto)
                            binding.rispostaSeno.setText(schedaMorfologica.rispostaSeno)
                            binding.rispostaSpalla.setText(schedaMorfologica.rispostaSpalla)
                            binding.rispostaBraccio.setText(schedaMorfologica.rispostaBraccio)
                            binding.rispostaAvambraccio.setText(schedaMorfologica.rispostaAvambraccio)
                            binding.rispostaMano.setText(schedaMorfologica.rispostaMano)
                            binding.rispostaDitaMano.setText(schedaMorfologica.rispostaDitaMano)
                            binding.rispostaAddomeSuperiore.setText(schedaMorfologica.rispostaAddomeSuperiore)
                            binding.rispostaOmbelico.setText(schedaMorfologica.rispostaOmbelico)
                            binding.rispostaAddomeInferiore.setText(schedaMorfologica.rispostaAddomeInferiore)
                            binding.rispostaInguine.setText(schedaMorfologica.rispostaInguine)
                            binding.rispostaSchienaSuperiore.setText(schedaMorfologica.rispostaSchienaSuperiore)
                            binding.rispostaSchienaInferiore.setText(schedaMorfologica.rispostaSchienaInferiore)
                            binding.rispostaGluteo.setText(schedaMorfologica.rispostaGluteo)
                            binding.rispostaGambaSuperiore.setText(schedaMorfologica.rispostaGambaSuperiore)
                            binding.rispostaGambaInferiore.setText(schedaMorfologica.rispostaGambaInferiore)
                            binding.rispostaGinocchio.setText(schedaMorfologica.rispostaGinocchio)
                            binding.rispostaCaviglia.setText(schedaMorfologica.rispostaCaviglia)
                            binding.rispostaPiede.setText(schedaMorfologica.rispostaPiede)
                            binding.rispostaDitaPiede.setText(schedaMorfologica.rispostaDitaPiede)
                            binding.rispostaMisurazione1.setText(schedaMorfologica.rispostaMisurazione1)
                            binding.rispostaMisurazione2.setText(schedaMorfologica.rispostaMisurazione2)
                            binding.rispostaMisurazione3.setText(schedaMorfologica.rispostaMisurazione3)
                            binding.rispostaMisurazione4.setText(schedaMorfologica.rispostaMisurazione4)
                            binding.rispostaMisurazione5.setText(schedaMorfologica.rispostaMisurazione5)
                            // The notes field goes in last, after the 29 body areas and the five
                            // measurements.
                            binding.noteparticolarivalore.setText(schedaMorfologica.noteParticolari)
                        }
                    }.addOnFailureListener { letturaInAttesa = false }

            } else {
                // A user who is not logged in is sent to the Welcome screen and no data is shown.
                goToFragment(Welcome())
            }
        } else {
            // Offline, the form stays empty and only the connectivity dialog is shown.
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    /**
     * Saves the form. It hides the keyboard, reads every field, refuses while the load is pending,
     * chooses the document id, copies the answers into schedaMorfologica and writes it, then
     * navigates to Persona on success.
     */
    private fun controlli() {
        //termina la tastiera dopo l'uso
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard using the fragment view's window token; flag 0 means no special hide
        // conditions.
        inputMethodManager.hideSoftInputFromWindow(
            requireView().windowToken,
            0
        )

        //lettura dei campi

        val rispostaCapelli: String = binding.rispostaCapelli.text.toString()
        // Every field is read as a string, so an emptied field is saved as an empty string and
        // replaces the stored answer.
        val rispostaFronte: String = binding.rispostaFronte.text.toString()
        val rispostaSopracciglia: String = binding.rispostaSopracciglia.text.toString()
        val rispostaOcchi: String = binding.rispostaOcchi.text.toString()
        val rispostaNaso: String = binding.rispostaNaso.text.toString()
        val rispostaGuance: String = binding.rispostaGuance.text.toString()
        val rispostaLabbra: String = binding.rispostaLabbra.text.toString()
        val rispostaOrecchia: String = binding.rispostaOrecchia.text.toString()
        val rispostaCollo: String = binding.rispostaCollo.text.toString()
        val rispostaPetto: String = binding.rispostaPetto.text.toString()
        val rispostaSeno: String = binding.rispostaSeno.text.toString()
        val rispostaSpalla: String = binding.rispostaSpalla.text.toString()
        val rispostaBraccio: String = binding.rispostaBraccio.text.toString()
        val rispostaAvambraccio: String = binding.rispostaAvambraccio.text.toString()
        val rispostaMano: String = binding.rispostaMano.text.toString()
        val rispostaDitaMano: String = binding.rispostaDitaMano.text.toString()
        val rispostaAddomeSuperiore: String = binding.rispostaAddomeSuperiore.text.toString()
        val rispostaOmbelico: String = binding.rispostaOmbelico.text.toString()
        val rispostaAddomeInferiore: String = binding.rispostaAddomeInferiore.text.toString()
        val rispostaInguine: String = binding.rispostaInguine.text.toString()
        val rispostaSchienaSuperiore: String = binding.rispostaSchienaSuperiore.text.toString()
        val rispostaSchienaInferiore: String = binding.rispostaSchienaInferiore.text.toString()
        val rispostaGluteo: String = binding.rispostaGluteo.text.toString()
        val rispostaGambaSuperiore: String = binding.rispostaGambaSuperiore.text.toString()
        val rispostaGambaInferiore: String = binding.rispostaGambaInferiore.text.toString()
        val rispostaGinocchio: String = binding.rispostaGinocchio.text.toString()
        val rispostaCaviglia: String = binding.rispostaCaviglia.text.toString()
        val rispostaPiede: String = binding.rispostaPiede.text.toString()
        val rispostaDitaPiede: String = binding.rispostaDitaPiede.text.toString()
        val rispostaMisurazione1: String = binding.rispostaMisurazione1.text.toString()
        val rispostaMisurazione2: String = binding.rispostaMisurazione2.text.toString()
        val rispostaMisurazione3: String = binding.rispostaMisurazione3.text.toString()
        val rispostaMisurazione4: String = binding.rispostaMisurazione4.text.toString()
        val rispostaMisurazione5: String = binding.rispostaMisurazione5.text.toString()
        val note_particolari: String = binding.noteparticolarivalore.text.toString()


        // Saving waits until the stored card has been read, so an existing card is not duplicated.
        if (letturaInAttesa) {
            // The snackbar shows the insertion error text and nothing is written; the user must
            // press save again once the read has finished.
            snackbar.setText(R.string.errore_inserimento).show()
            return
        }

        // The id is null when no card was found on load. In that case a fresh random UUID becomes
        // the document id.
        if (schedaMorfologica.id_scheda_morfologica == null) {
            /*se presenta un id di una scheda vuol dire che è già presente, quindi mantengo quello, è necessario fare questo controllo
            altrimenti compilando a posteriori il codice inserirebbe una nuova scheda, anche di clienti diversi anche se ha le stesse associazioni
            e processi di dipendenza*/
            schedaMorfologica = SchedaMorfologica()
            // The random UUID becomes both the card's id and its Firestore document id, so the
            // next save of this card overwrites the same document instead of adding one.
            val rndId: String = UUID.randomUUID().toString()
            schedaMorfologica.id_scheda_morfologica = rndId
        } else {
            schedaMorfologica.id_scheda_morfologica =  schedaMorfologica.id_scheda_morfologica
        }

        //associazione scheda morfologica al cliente perchè si devono collegare
        schedaMorfologica.id_cliente_esterno_sm = cliente!!.id_cliente

        //collegamento dei panieri descrittivi alla scheda morfologica
        schedaMorfologica.rispostaCapelli = rispostaCapelli
        schedaMorfologica.rispostaFronte = rispostaFronte
        schedaMorfologica.rispostaSopracciglia = rispostaSopracciglia
        schedaMorfologica.rispostaOcchi = rispostaOcchi
        schedaMorfologica.rispostaNaso = rispostaNaso
        schedaMorfologica.rispostaGuance = rispostaGuance
        schedaMorfologica.rispostaLabbra = rispostaLabbra
        schedaMorfologica.rispostaOrecchia = rispostaOrecchia
        schedaMorfologica.rispostaCollo = rispostaCollo
        schedaMorfologica.rispostaPetto = rispostaPetto
        schedaMorfologica.rispostaSeno = rispostaSeno
        schedaMorfologica.rispostaSpalla = rispostaSpalla
        schedaMorfologica.rispostaBraccio = rispostaBraccio
        schedaMorfologica.rispostaAvambraccio = rispostaAvambraccio
        schedaMorfologica.rispostaMano = rispostaMano
        schedaMorfologica.rispostaDitaMano = rispostaDitaMano
        schedaMorfologica.rispostaAddomeSuperiore = rispostaAddomeSuperiore
        schedaMorfologica.rispostaOmbelico = rispostaOmbelico
        schedaMorfologica.rispostaAddomeInferiore = rispostaAddomeInferiore
        schedaMorfologica.rispostaInguine = rispostaInguine
        schedaMorfologica.rispostaSchienaSuperiore = rispostaSchienaSuperiore
        schedaMorfologica.rispostaSchienaInferiore = rispostaSchienaInferiore
        schedaMorfologica.rispostaGluteo = rispostaGluteo
        schedaMorfologica.rispostaGambaSuperiore = rispostaGambaSuperiore
        schedaMorfologica.rispostaGambaInferiore = rispostaGambaInferiore
        schedaMorfologica.rispostaGinocchio = rispostaGinocchio
        schedaMorfologica.rispostaCaviglia = rispostaCaviglia
        schedaMorfologica.rispostaPiede = rispostaPiede
        schedaMorfologica.rispostaDitaPiede = rispostaDitaPiede
        schedaMorfologica.rispostaMisurazione1 = rispostaMisurazione1
        schedaMorfologica.rispostaMisurazione2 = rispostaMisurazione2
        schedaMorfologica.rispostaMisurazione3 = rispostaMisurazione3
        schedaMorfologica.rispostaMisurazione4 = rispostaMisurazione4
        schedaMorfologica.rispostaMisurazione5 = rispostaMisurazione5
        // All 34 answers and the notes are now in schedaMorfologica, with the client link set just
        // before.
        schedaMorfologica.noteParticolari = note_particolari

        // Connectivity is checked again because it may have changed since the screen was loaded.
        if (CommonMethod.getInternetConnection(requireContext())) {
            // A user who is no longer logged in is sent to Welcome and nothing is written.
            if (Constants.isLOGGED) {
                //inizializza instanza cloud firestore
                dbFirestore = FirebaseFirestore.getInstance()
                // Instances are fetched again here because onViewCreated sets them only when it
                // was online and logged in.
                mAuth = FirebaseAuth.getInstance()
                //scrittura dati
                dbFirestore?.collection("utenti")
                    ?.document(mAuth?.currentUser?.uid!!)
                    ?.collection("schedeMorfologiche")?.document(schedaMorfologica.id_scheda_morfologica!!)
                    ?.set(schedaMorfologica)?.addOnSuccessListener {
                        // The write succeeded; the app moves to Persona and shows the confirmation
                        // text.
                        goToFragment(Persona())
                        snackbar.setText(R.string.inserimento_testo).show()

                    }?.addOnFailureListener {
                        // On failure the user stays on this screen with the edits still in the
                        // fields.
                        snackbar.setText(R.string.errore_inserimento).show()

                    }

            } else {
                // Logged out at save time, the app navigates to Welcome and drops the edits.
                goToFragment(Welcome())
            }

        } else {
            // Offline at save time, the dialog is shown and nothing is written; the edits stay in
            // the form.
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }

    }


    /*Funzione per ottenere la legenda presente nel bottone in alto*/
    private fun apriLegenda() {
        // Builds the legend text by joining the string resources in order, first the face category
        // and its conditions, then tissue types, then body conditions. Nothing is put between
        // them, so any line breaks must already be inside the strings. The neutral button only
        // dismisses the dialog.
        AlertDialog.Builder(context)
            .setTitle(R.string.legendaTitolo)
            .setMessage(
                requireContext().getString(R.string.categoria_inetestismo_viso) +
                        requireContext().getString(R.string.ipertricosi) +
                        requireContext().getString(R.string.couperose) +
                        requireContext().getString(R.string.rughe) +
                        requireContext().getString(R.string.borse) +
                        requireContext().getString(R.string.disidratazione) +
                        requireContext().getString(R.string.acne) +
                        requireContext().getString(R.string.occhiaie) +
                        requireContext().getString(R.string.zoneinterdette) +

                        requireContext().getString(R.string.categoria_inetestismo_tessuto) +
                        requireContext().getString(R.string.normale) +
                        requireContext().getString(R.string.alipica) +
                        requireContext().getString(R.string.grassa) +
                        requireContext().getString(R.string.secca) +
                        requireContext().getString(R.string.asfittica) +

                        requireContext().getString(R.string.categoria_inetestismo_corpo) +
                        requireContext().getString(R.string.adipe) +
                        requireContext().getString(R.string.celluliteedematosa) +
                        requireContext().getString(R.string.cellulitedura) +
                        requireContext().getString(R.string.cellulitemolle) +
                        requireContext().getString(R.string.rilassamentocutaneo) +
                        requireContext().getString(R.string.cicatrici) +
                        requireContext().getString(R.string.varici) +
                        requireContext().getString(R.string.smagliature) +
                        requireContext().getString(R.string.zoneinterdette2)
            )

            .setNeutralButton(getText(R.string.okricordo),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
            .show()
    }

    /**
     * Routes the menu actions: save runs controlli, legend runs apriLegenda, the up arrow goes
     * through controlloAnnulla, and the home item opens Home.
     */
    private fun setMenu(){
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The menu resource supplies the save, legend and home items handled below.
                menuInflater.inflate(R.menu.main_menu_legend_save_home, menu)
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                // Each item id maps to one action.
                when (item.itemId) {
                    //EVENTO RIGUARDANTE IL FATTO DI USARE MENUBAR
                    R.id.salva -> {
                        controlli()
                    }
                    R.id.legenda -> {
                        apriLegenda()
                    }
                    android.R.id.home -> {
                      // The up arrow does not go back directly; it hands the context and a Persona
                      // fragment to controlloAnnulla.
                      controlloAnnulla(  requireContext(),Persona())
                    }
                    // The app's own R.id.home is a menu item separate from android.R.id.home,
                    // which is the up arrow above.
                    R.id.home -> {
                        goToFragment(Home())
                    }
                }
                // Returning true for every item, including ids not matched above, marks the event
                // as handled here.
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
