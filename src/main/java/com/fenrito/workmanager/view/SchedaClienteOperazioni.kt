/*
 * Shows and edits the questionnaire card of the client held in viewModel.clienteSelezionato, for
 * the signed-in user. When the view is created it checks connectivity and the shared isLOGGED
 * flag, shows the client's name fields, then reads every document under utenti/{uid}/schedeClienti
 * in Firestore and keeps the first one whose id_cliente_esterno_sc equals the client's id_cliente.
 * The 42 answer spinners are then filled either with the stored answer put in front of each preset
 * string array, or with the preset arrays alone. The save menu item runs controlli, which copies
 * every spinner selection and the notes text into the same schedaCliente field and writes it back
 * with set() under its existing id or a new UUID. The spinner adapters double as a readiness flag:
 * they exist only after the read has finished, and controlli returns early until then.
 */
package com.fenrito.workmanager.view

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants.TAG
import com.fenrito.workmanager.constants.Constants.isLOGGED
import com.fenrito.workmanager.databinding.SchedaclienteOperazioniBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.SchedaCliente
import com.fenrito.workmanager.utils.CommonMethod.Companion.getInternetConnection
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/**
 * Hilt entry point, so the fragment can take part in injection; viewModel, goToFragment and
 * controlloAnnulla are inherited rather than declared here.
 */
@AndroidEntryPoint
class SchedaClienteOperazioni : BaseFragment() {

    /* GESTIONE DEL BINDING */
    private lateinit var binding: SchedaclienteOperazioniBinding
    /**
     * Built in onCreateView on the container rather than on this fragment's view, and later given
     * the success or error text of the Firestore write.
     */
    private lateinit var snackbar: Snackbar
    /**
     * Shared between the load in onViewCreated and the save in controlli: it starts as an empty
     * SchedaCliente, is replaced by the matching stored card when one is found, and its
     * id_scheda_cliente decides whether saving updates that document or creates a new one.
     */
    private var schedaCliente : SchedaCliente = SchedaCliente()
    /**
     * Assigned only in onViewCreated when a connection is present; controlli reads currentUser
     * from it when building the document path.
     */
    private var mAuth: FirebaseAuth?=null
    /**
     * When invoked, this listener sets isLOGGED from whether FirebaseAuth has a current user.
     */
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Fetched again before each read and each write, so it holds whichever Firestore instance the
     * last of them used.
     */
    private var dbFirestore: FirebaseFirestore?=null
    /**
     * Taken from viewModel.clienteSelezionato in onViewCreated; both the match at load time and
     * the link written at save time dereference it with !!, so a selected client is a precondition
     * of this screen.
     */
    private var cliente: Cliente?=null

    /**
     * The order matters: the menu provider is registered first, then the snackbar is created from
     * the container, which is force-unwrapped, so this fragment must be placed inside a parent
     * view or a NullPointerException is thrown here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?
    ): View {
        // The provider is tied to viewLifecycleOwner, which the Fragment class already has by the
        // time onCreateView runs, so the registration is removed when this view is destroyed.
        setMenu()
        // The empty text is a placeholder; the real message is set just before show() in
        // controlli's write callbacks.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        // The fragment's own layoutInflater is used rather than the inflater parameter, and
        // attachToRoot is false because the FragmentManager adds the returned root itself.
        binding = SchedaclienteOperazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The lint suppression covers text set directly from client data rather than from string
     * resources.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Everything that follows depends on binding, which onCreateView has already filled in,
        // and on the client chosen on the previous screen.
        super.onViewCreated(view, savedInstanceState)
        // CHIAMATA DEL VIEW MODEL
        cliente = viewModel.clienteSelezionato
        // ABILITA HOME NELLA ACTIONBAR CORRENTE
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.sc_label))
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // CREAZIONE DELL'ISTANZA PER CHIAMARE LE ANALYTICS
        TAG = "SchedaCliente"
        // Passes this screen's label and kind to setFirebaseAnalytics right after the shared TAG
        // has been set to the same label.
        setFirebaseAnalytics("SchedaCliente","Fragment",context)
        // Without a connection, neither the name fields nor the spinners are filled in; the
        // spinners then have no adapter, and a later save stops at the adapter check in controlli.
        if (getInternetConnection(requireContext())){
            // This must happen before the read below, because the document path is built from
            // mAuth's current user.
            this.mAuth = FirebaseAuth.getInstance()
            // The listener is only created here; the check below uses whatever isLOGGED already
            // holds.
            mAuthListener = FirebaseAuth.AuthStateListener {
                // A fresh getInstance call is used here rather than the mAuth field, so the flag
                // follows the app-wide auth state.
                isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // isLOGGED is a shared flag from Constants, so its value reflects whichever screen
            // last set it; when false, the user is sent to a new Welcome fragment instead.
            if(isLOGGED){
                // The three labels come straight from the client object; with a null cliente the
                // safe calls pass null, which a TextView shows as empty text.
                binding.valorenome.text = cliente?.nome
                binding.valorecognome.text = cliente?.cognome
                binding.valoredatanascita.text = cliente?.data_nasc
                // RECUPERO DI TUTTE LE SCHEDE CLIENTI DA FIREBASE PER VEDERE SE ESISTE GIA'
                // UNA SCHEDA CLIENTE PER IL CLIENTE SELEZIONATO, FILTRANDO PER ID_CLIENTE
                dbFirestore = FirebaseFirestore.getInstance()
                // The uid is force-unwrapped, so a signed-in Firebase user is required even when
                // isLOGGED is true. The whole schedeClienti subcollection is fetched and filtered
                // on the device, which means the cost grows with the number of cards the user has
                // stored. Only a success listener is attached, so a failed read leaves every
                // spinner without an adapter.
                dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
                    .collection("schedeClienti").get()
                    .addOnSuccessListener { documentSnapshot ->
                        if (!isAdded || this@SchedaClienteOperazioni.view == null) return@addOnSuccessListener
                        // An empty collection skips the loop, so schedaCliente keeps its current
                        // value and the preset-only branch below is used.
                        for (document in documentSnapshot) {
                            // Firestore maps each document's fields onto SchedaCliente properties
                            // by name.
                            val schedecliente = document.toObject(SchedaCliente::class.java)
                            // Comparison is by the client's id only, and cliente must be non-null
                            // here because of the !!.
                            if (schedecliente.id_cliente_esterno_sc.equals(cliente!!.id_cliente)) {
                                // Storing the match in the field is what lets controlli reuse its
                                // id_scheda_cliente, so that saving overwrites this same document
                                // instead of adding a second card for the client.
                                schedaCliente = schedecliente
                                // Only the first matching document is used; any later card for the
                                // same client is ignored.
                                break
                            }
                        }
                        // SE LA SCHEDA CLIENTE ESISTE, CARICO LE RISPOSTE SALVATE COME PRIMA
                        // VOCE DEGLI SPINNER, ALTRIMENTI LASCIO SOLO I VALORI PREIMPOSTATI
                        if (schedaCliente.id_scheda_cliente != null) {
                            // CROMIA PELLE - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val cromia_pelle_array: Array<String> =
                                requireContext().resources.getStringArray(R.array.array_rispCromiaPelle)
                            // Copying into a mutable list leaves the resource array unchanged; the
                            // element type is String? so that the stored answer field can be
                            // inserted without a cast.
                            val cromia_pelle_list: MutableList<String?> =
                                cromia_pelle_array.toMutableList<String?>()
                            // Inserting at index 0 moves every preset entry up by one. With
                            // presets [a, b, c] and a stored answer x, the rows become [x, a, b,
                            // c], and because a Spinner starts at position 0 the stored answer is
                            // what appears selected.
                            cromia_pelle_list.add(0, schedaCliente.rispostaCromiaPelle)
                            // The adapter below is built from this Array<String?>, so its row type
                            // stays nullable like the list.
                            val newArrayCromiaPelle = cromia_pelle_list.toTypedArray()
                            // An ArrayAdapter built from an array is backed by a fixed-size list,
                            // so calling add or remove on it later would throw
                            // UnsupportedOperationException; changing the rows means building a
                            // new adapter, as this code does.
                            var adapterCP = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayCromiaPelle
                            )
                            // The same platform layout serves both the closed spinner and its
                            // dropdown rows, so both show the plain text of each entry.
                            adapterCP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // controlli later reads this spinner's selectedItem into
                            // rispostaCromiaPelle, so leaving it untouched writes the loaded text
                            // straight back.
                            binding.rispostaCromiaPelle.adapter = adapterCP
                            // PROBLEMI SALUTE - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val probl_salute_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispProblemiSalute
                            )
                            // If the stored text equals one of the presets, say b in [a, b, c],
                            // the rows become [b, a, b, c], and either b row saves the same text
                            // through controlli.
                            val probl_salute_list: MutableList<String?> =
                                probl_salute_array.toMutableList<String?>()
                            // The stored rispostaProblemiSalute becomes row 0, the default
                            // selection of rispostaProblemiSalute.
                            probl_salute_list.add(0, schedaCliente.rispostaProblemiSalute)
                            val newArrayProblSalute = probl_salute_list.toTypedArray()
                            var adapterPS = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayProblSalute
                            )
                            adapterPS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Rows here are indexed one higher than in the preset array: preset
                            // index 2 is spinner position 3.
                            binding.rispostaProblemiSalute.adapter = adapterPS
                            // RECENTI OPERAZIONI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val recenti_operaz_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispRecentiOperazioni
                            )
                            // Same prepend pattern as above, applied to the recent operations
                            // question and its resource array.
                            val recenti_operaz_list: MutableList<String?> =
                                recenti_operaz_array.toMutableList<String?>()
                            // The call is spread over several lines but does the same as the
                            // one-line inserts: it puts the stored answer at position 0.
                            recenti_operaz_list.add(
                                0,
                                schedaCliente.rispostaRecentiOperazioni
                            )
                            val newArrayRecentiOperaz = recenti_operaz_list.toTypedArray()
                            var adapterRO = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayRecentiOperaz
                            )
                            adapterRO.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The spinner's row count is the preset array's length plus one, so a
                            // five-entry preset array gives six rows.
                            binding.rispostaRecentiOperazioni.adapter = adapterRO
                            // FUMA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val fuma_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispFuma
                            )
                            // A separate list is built for each question so that no spinner shares
                            // rows with another.
                            val fuma_list: MutableList<String?> = fuma_array.toMutableList<String?>()
                            // rispostaFuma from the loaded card is put ahead of the smoking
                            // presets.
                            fuma_list.add(0, schedaCliente.rispostaFuma)
                            val newArrayFuma = fuma_list.toTypedArray()
                            var adapterF = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayFuma
                            )
                            adapterF.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Saving copies whichever row is selected here into rispostaFuma,
                            // whether it is the prepended stored value or a preset.
                            binding.rispostaFuma.adapter = adapterF
                            // ALLERGIE E INTOLLERANZE - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val allergie_intoll_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispAllergieIntolleranze
                            )
                            // Allergies and intolerances follow the same pattern; only the
                            // resource array and the card field differ.
                            val allergie_intoll_list: MutableList<String?> =
                                allergie_intoll_array.toMutableList<String?>()
                            // The stored rispostaAllergieIntolleranze takes position 0 and each
                            // preset shifts up by one.
                            allergie_intoll_list.add(
                                0,
                                schedaCliente.rispostaAllergieIntolleranze
                            )
                            val newArrayAllergieIntoll = allergie_intoll_list.toTypedArray()
                            var adapterAI = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayAllergieIntoll
                            )
                            adapterAI.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Assigning a new adapter replaces the spinner's rows completely, so
                            // each visit to this screen rebuilds them from the resource and the
                            // loaded card.
                            binding.rispostaAllergieIntolleranze.adapter = adapterAI
                            // FARMACI ASSUNZIONE - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val farmaci_assunz_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispFarmaciAssunzione
                            )
                            // The medications question starts from its own preset array and the
                            // stored rispostaFarmaciAssunzione.
                            val farmaci_assunz_list: MutableList<String?> =
                                farmaci_assunz_array.toMutableList<String?>()
                            // Once the stored answer is first, a spinner that the user never opens
                            // still reports it as selectedItem when saving.
                            farmaci_assunz_list.add(
                                0,
                                schedaCliente.rispostaFarmaciAssunzione
                            )
                            val newArrayFarmaciAssunz = farmaci_assunz_list.toTypedArray()
                            var adapterFA = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayFarmaciAssunz
                            )
                            adapterFA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The pair here, rispostaFarmaciAssunzione in the layout and
                            // rispostaFarmaciAssunzione on the card, is the one controlli reads
                            // back.
                            binding.rispostaFarmaciAssunzione.adapter = adapterFA
                            // STILE DI VITA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val stile_vita_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispStileVita
                            )
                            // Lifestyle answers: resource array_rispStileVita plus the stored
                            // text.
                            val stile_vita_list: MutableList<String?> = stile_vita_array.toMutableList<String?>()
                            // With a two-entry preset array, the stored answer makes three rows,
                            // and row 0 is the one selected when the screen opens.
                            stile_vita_list.add(0, schedaCliente.rispostaStileVita)
                            val newArrayStileVita = stile_vita_list.toTypedArray()
                            var adapterSV = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayStileVita
                            )
                            adapterSV.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // This adapter is only set in this branch and in the preset branch
                            // below; before either runs, selectedItem on this spinner cannot be
                            // read.
                            binding.rispostaStileVita.adapter = adapterSV
                            // LAVORO - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val lavoro_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispLavoro
                            )
                            // Work question, again copied so that the resource array is not
                            // modified.
                            val lavoro_list: MutableList<String?> = lavoro_array.toMutableList<String?>()
                            // rispostaLavoro is placed first and becomes the initial selection.
                            lavoro_list.add(0, schedaCliente.rispostaLavoro)
                            val newArrayLavoro = lavoro_list.toTypedArray()
                            var adapterL = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayLavoro
                            )
                            adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Each spinner gets its own adapter instance, even where two questions
                            // might use identical preset lists.
                            binding.rispostaLavoro.adapter = adapterL
                            // SPORT - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val sport_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispSport
                            )
                            // Sport question, built from array_rispSport.
                            val sport_list: MutableList<String?> = sport_array.toMutableList<String?>()
                            // The stored rispostaSport is shown first; any other row the user
                            // picks replaces it on the next save.
                            sport_list.add(0, schedaCliente.rispostaSport)
                            val newArraySport = sport_list.toTypedArray()
                            var adapterSP = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArraySport
                            )
                            adapterSP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The same view id, rispostaSport, is read in controlli, so renaming
                            // it in the layout means changing both places.
                            binding.rispostaSport.adapter = adapterSP
                            // IPERTIROIDISMO - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val ipertiroid_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispIpertiroidismo
                            )
                            // Hyperthyroidism presets are copied into a nullable list before the
                            // stored answer is added.
                            val ipertiroid_list: MutableList<String?> =
                                ipertiroid_array.toMutableList<String?>()
                            // Row 0 shows rispostaIpertiroidismo and presets start at row 1.
                            ipertiroid_list.add(0, schedaCliente.rispostaIpertiroidismo)
                            val newArrayIpertiroid = ipertiroid_list.toTypedArray()
                            var adapterIP = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayIpertiroid
                            )
                            adapterIP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // After this assignment the spinner fires its normal selection
                            // callback for position 0, but no listener is set anywhere in this
                            // fragment.
                            binding.rispostaIpertiroidismo.adapter = adapterIP
                            // GRAVIDANZE - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val gravid_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispGravidanze
                            )
                            // Pregnancies question, built from array_rispGravidanze.
                            val gravid_list: MutableList<String?> = gravid_array.toMutableList<String?>()
                            // The stored rispostaGravidanze is put ahead of the presets.
                            gravid_list.add(0, schedaCliente.rispostaGravidanze)
                            val newArrayGravidanze = gravid_list.toTypedArray()
                            var adapterG = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayGravidanze
                            )
                            adapterG.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The selection made here is saved into rispostaGravidanze by
                            // controlli.
                            binding.rispostaGravidanze.adapter = adapterG
                            // MENOPAUSA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val menopausa_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispMenopausa
                            )
                            // Menopause answers use the same list, insert, array and adapter
                            // sequence.
                            val menopausa_list: MutableList<String?> =
                                menopausa_array.toMutableList<String?>()
                            // The stored rispostaMenopausa goes to index 0.
                            menopausa_list.add(0, schedaCliente.rispostaMenopausa)
                            val newArrayMenopausa = menopausa_list.toTypedArray()
                            var adapterM = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayMenopausa
                            )
                            adapterM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // As with every spinner in this branch, the visible default is the
                            // stored value rather than the first preset.
                            binding.rispostaMenopausa.adapter = adapterM
                            // CICLO REGOLARE - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val cicloreg_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispCicloRegolare
                            )
                            // Regular-cycle question, built from array_rispCicloRegolare.
                            val cicloreg_list: MutableList<String?> = cicloreg_array.toMutableList<String?>()
                            // rispostaCicloRegolare from the card is shown first.
                            cicloreg_list.add(0, schedaCliente.rispostaCicloRegolare)
                            val newArrayCicloReg = cicloreg_list.toTypedArray()
                            var adapterCR = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayCicloReg
                            )
                            adapterCR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // controlli reads this view back into rispostaCicloRegolare.
                            binding.rispostaCicloRegolare.adapter = adapterCR
                            // ANTI-CONCEZIONALE - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val anticoncez_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispAnticoncezionale
                            )
                            // Contraception question; the resource is array_rispAnticoncezionale.
                            val anticoncez_list: MutableList<String?> =
                                anticoncez_array.toMutableList<String?>()
                            // The stored answer comes first. In controlli the local variable for
                            // it is spelled antiConcezionale, but it feeds this same
                            // rispostaAnticoncezionale field.
                            anticoncez_list.add(0, schedaCliente.rispostaAnticoncezionale)
                            val newArrayAntiConc = anticoncez_list.toTypedArray()
                            var adapterAC = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayAntiConc
                            )
                            adapterAC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The selected row of rispostaAnticoncezionale is what gets saved.
                            binding.rispostaAnticoncezionale.adapter = adapterAC
                            // PASTI REGOLARI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val pastiregol_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispPastiRegolari
                            )
                            // Regular-meals question, built from array_rispPastiRegolari.
                            val pastiregol_list: MutableList<String?> =
                                pastiregol_array.toMutableList<String?>()
                            // rispostaPastiRegolari takes row 0.
                            pastiregol_list.add(0, schedaCliente.rispostaPastiRegolari)
                            val newArrayPastiRegol = pastiregol_list.toTypedArray()
                            var adapterPR = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayPastiRegol
                            )
                            adapterPR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The spinner keeps this adapter until the view is destroyed; nothing
                            // here swaps it afterwards.
                            binding.rispostaPastiRegolari.adapter = adapterPR
                            // ALIMENTAZIONE BILANCIATA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val alimentaz_bilanc_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispAlimentazioneBilanciata
                            )
                            // Balanced-diet question; the list starts from
                            // array_rispAlimentazioneBilanciata.
                            val alimentaz_bilanc_list: MutableList<String?> =
                                alimentaz_bilanc_array.toMutableList<String?>()
                            // The stored rispostaAlimentazioneBilanciata is inserted before the
                            // first preset.
                            alimentaz_bilanc_list.add(
                                0,
                                schedaCliente.rispostaAlimentazioneBilanciata
                            )
                            val newArrayAlimentazBilanc = alimentaz_bilanc_list.toTypedArray()
                            var adapterAB = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayAlimentazBilanc
                            )
                            adapterAB.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Saving maps this spinner back to rispostaAlimentazioneBilanciata.
                            binding.rispostaAlimentazioneBilanciata.adapter = adapterAB
                            // DOLCI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val dolci_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispDolci
                            )
                            // Sweets question, built from array_rispDolci.
                            val dolci_list: MutableList<String?> = dolci_array.toMutableList<String?>()
                            // rispostaDolci becomes the preselected row.
                            dolci_list.add(0, schedaCliente.rispostaDolci)
                            val newArrayDolci = dolci_list.toTypedArray()
                            var adapterD = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayDolci
                            )
                            adapterD.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // With four presets, this spinner shows five rows, with the stored
                            // answer at position 0.
                            binding.rispostaDolci.adapter = adapterD
                            // SALSE - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val salse_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispSalse
                            )
                            // Sauces question, built from array_rispSalse.
                            val salse_list: MutableList<String?> = salse_array.toMutableList<String?>()
                            // The stored rispostaSalse is prepended.
                            salse_list.add(0, schedaCliente.rispostaSalse)
                            val newArraySalse = salse_list.toTypedArray()
                            var adapterS = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArraySalse
                            )
                            adapterS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The selected row is saved into rispostaSalse.
                            binding.rispostaSalse.adapter = adapterS
                            // PASTI FUORI ORARIO - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val pastifuoriorario_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispPastiFuoriOrario
                            )
                            // Off-hours meals question, built from array_rispPastiFuoriOrario.
                            val pastifuoriorario_list: MutableList<String?> =
                                pastifuoriorario_array.toMutableList<String?>()
                            // The stored rispostaPastiFuoriOrario takes position 0.
                            pastifuoriorario_list.add(
                                0,
                                schedaCliente.rispostaPastiFuoriOrario
                            )
                            val newArrayPastiFuoriOrario = pastifuoriorario_list.toTypedArray()
                            var adapterPFO = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayPastiFuoriOrario
                            )
                            adapterPFO.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // controlli reads this spinner as pastiFuoriOrario.
                            binding.rispostaPastiFuoriOrario.adapter = adapterPFO
                            // CAFFE' - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val caffe_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispCaffe
                            )
                            // Coffee question, built from array_rispCaffe.
                            val caffe_list: MutableList<String?> = caffe_array.toMutableList<String?>()
                            // rispostaCaffe is shown first and preselected.
                            caffe_list.add(0, schedaCliente.rispostaCaffe)
                            val newArrayCaffe = caffe_list.toTypedArray()
                            var adapterC = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayCaffe
                            )
                            adapterC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The saved value here is the text of the selected row, not its
                            // position, so changing the preset strings does not remap answers
                            // already stored.
                            binding.rispostaCaffe.adapter = adapterC
                            // LITRI DI ACQUA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val litriacqua_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispLitriAcqua
                            )
                            // Water-intake question, built from array_rispLitriAcqua.
                            val litriacqua_list: MutableList<String?> =
                                litriacqua_array.toMutableList<String?>()
                            // The stored rispostaLitriAcqua is put in front.
                            litriacqua_list.add(0, schedaCliente.rispostaLitriAcqua)
                            val newArrayLitriAcq = litriacqua_list.toTypedArray()
                            var adapterLA = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayLitriAcq
                            )
                            adapterLA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The answer is kept as text, like every spinner answer, even where it
                            // describes an amount.
                            binding.rispostaLitriAcqua.adapter = adapterLA
                            // ALCOLICI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val alcolici_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispAlcolici
                            )
                            // Alcohol question, built from array_rispAlcolici.
                            val alcolici_list: MutableList<String?> = alcolici_array.toMutableList<String?>()
                            // rispostaAlcolici goes to row 0.
                            alcolici_list.add(0, schedaCliente.rispostaAlcolici)
                            val newArrayAlcolici = alcolici_list.toTypedArray()
                            var adapterA = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayAlcolici
                            )
                            adapterA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Read back into rispostaAlcolici on save.
                            binding.rispostaAlcolici.adapter = adapterA
                            // LAMPADE SOLARI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val lampsolari_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispLampadeSolari
                            )
                            // Sunbed question, built from array_rispLampadeSolari.
                            val lampsolari_list: MutableList<String?> =
                                lampsolari_array.toMutableList<String?>()
                            // The stored rispostaLampadeSolari is preselected.
                            lampsolari_list.add(0, schedaCliente.rispostaLampadeSolari)
                            val newArrayLampSolari = lampsolari_list.toTypedArray()
                            var adapterLS = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayLampSolari
                            )
                            adapterLS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // controlli copies this selection into rispostaLampadeSolari.
                            binding.rispostaLampadeSolari.adapter = adapterLS
                            // COSMETICI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val cosmetici_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispCosmetici
                            )
                            // Cosmetics question, built from array_rispCosmetici.
                            val cosmetici_list: MutableList<String?> =
                                cosmetici_array.toMutableList<String?>()
                            // rispostaCosmetici is inserted at index 0.
                            cosmetici_list.add(0, schedaCliente.rispostaCosmetici)
                            val newArrayCosmetici = cosmetici_list.toTypedArray()
                            var adapterCO = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayCosmetici
                            )
                            adapterCO.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The cosmetics spinner now shows the stored answer, followed by the
                            // presets shifted by one.
                            binding.rispostaCosmetici.adapter = adapterCO
                            // PROBLEMI COLONNA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val problemicolonna_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispProblemiColonna
                            )
                            // Spine problems question, built from array_rispProblemiColonna.
                            val problemicolonna_list: MutableList<String?> =
                                problemicolonna_array.toMutableList<String?>()
                            // The stored rispostaProblemiColonna is put in front of the presets.
                            problemicolonna_list.add(
                                0,
                                schedaCliente.rispostaProblemiColonna
                            )
                            val newArrayProblColonna = problemicolonna_list.toTypedArray()
                            var adapterPC = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayProblColonna
                            )
                            adapterPC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Saved back into rispostaProblemiColonna.
                            binding.rispostaProblemiColonna.adapter = adapterPC
                            // DOLORI ARTICOLARI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val dolori_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispDoloriArticolari
                            )
                            // Joint pain question, built from array_rispDoloriArticolari.
                            val dolori_list: MutableList<String?> = dolori_array.toMutableList<String?>()
                            // rispostaDoloriArticolari becomes row 0.
                            dolori_list.add(0, schedaCliente.rispostaDoloriArticolari)
                            val newArrayDolori = dolori_list.toTypedArray()
                            var adapterDA = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayDolori
                            )
                            adapterDA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The selected row is copied into rispostaDoloriArticolari on save.
                            binding.rispostaDoloriArticolari.adapter = adapterDA
                            // OSSERVAZIONI SCHIENA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val osservazioni_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispOsservazioniSchiena
                            )
                            // Back observations are filled here before the shoulder observations;
                            // controlli reads the shoulders first, and the order has no effect
                            // because each spinner maps to its own field.
                            val osservazioni_list: MutableList<String?> =
                                osservazioni_array.toMutableList<String?>()
                            // The stored rispostaOsservazioniSchiena is prepended.
                            osservazioni_list.add(
                                0,
                                schedaCliente.rispostaOsservazioniSchiena
                            )
                            val newArrayOsservaz = osservazioni_list.toTypedArray()
                            var adapterOS = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayOsservaz
                            )
                            adapterOS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Read back into rispostaOsservazioniSchiena.
                            binding.rispostaOsservazioniSchiena.adapter = adapterOS
                            // OSSERVAZIONI SPALLE - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val osservazioniSpalle_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispOsservazioniSpalle
                            )
                            // Shoulder observations, built from array_rispOsservazioniSpalle.
                            val osservazioniSpalle_list: MutableList<String?> =
                                osservazioniSpalle_array.toMutableList<String?>()
                            // The stored rispostaOsservazioniSpalle takes position 0.
                            osservazioniSpalle_list.add(
                                0,
                                schedaCliente.rispostaOsservazioniSpalle
                            )
                            val newArrayOsservazSpalle = osservazioniSpalle_list.toTypedArray()
                            var adapterOSS = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayOsservazSpalle
                            )
                            adapterOSS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Saved into rispostaOsservazioniSpalle.
                            binding.rispostaOsservazioniSpalle.adapter = adapterOSS
                            // TESTA AVANTI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val testa_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispTestaAvanti
                            )
                            // Forward head posture question, built from array_rispTestaAvanti.
                            val testa_list: MutableList<String?> = testa_array.toMutableList<String?>()
                            // rispostaTestaAvanti is shown first.
                            testa_list.add(0, schedaCliente.rispostaTestaAvanti)
                            val newArrayTesta = testa_list.toTypedArray()
                            var adapterTA = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayTesta
                            )
                            adapterTA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The selected row is saved into rispostaTestaAvanti.
                            binding.rispostaTestaAvanti.adapter = adapterTA
                            // PIEDI PIATTI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val piedi_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispPiediPiatti
                            )
                            // Flat feet question, built from array_rispPiediPiatti.
                            val piedi_list: MutableList<String?> = piedi_array.toMutableList<String?>()
                            // The stored rispostaPiediPiatti is preselected.
                            piedi_list.add(0, schedaCliente.rispostaPiediPiatti)
                            val newArrayPiedi = piedi_list.toTypedArray()
                            var adapterPP = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayPiedi
                            )
                            adapterPP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Read back into rispostaPiediPiatti.
                            binding.rispostaPiediPiatti.adapter = adapterPP
                            // STIPSI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val stipsi_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispStipsi
                            )
                            // Constipation question, built from array_rispStipsi.
                            val stipsi_list: MutableList<String?> = stipsi_array.toMutableList<String?>()
                            // rispostaStipsi goes to row 0.
                            stipsi_list.add(0, schedaCliente.rispostaStipsi)
                            val newArrayStipsi = stipsi_list.toTypedArray()
                            var adapterST = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayStipsi
                            )
                            adapterST.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Saved into rispostaStipsi.
                            binding.rispostaStipsi.adapter = adapterST
                            // INSONNIA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val insonnia_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispInsonnia
                            )
                            // Insomnia question, built from array_rispInsonnia.
                            val insonnia_list: MutableList<String?> = insonnia_array.toMutableList<String?>()
                            // The stored rispostaInsonnia is prepended.
                            insonnia_list.add(0, schedaCliente.rispostaInsonnia)
                            val newArrayInsonnia = insonnia_list.toTypedArray()
                            var adapterIN = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayInsonnia
                            )
                            adapterIN.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Read back into rispostaInsonnia.
                            binding.rispostaInsonnia.adapter = adapterIN
                            // MAL DI TESTA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val maldestesta_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispMalDiTesta
                            )
                            // Headache question, built from array_rispMalDiTesta.
                            val maldestesta_list: MutableList<String?> =
                                maldestesta_array.toMutableList<String?>()
                            // rispostaMalDiTesta becomes the default row.
                            maldestesta_list.add(0, schedaCliente.rispostaMalDiTesta)
                            val newArrayMalTesta = maldestesta_list.toTypedArray()
                            var adapterMT = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayMalTesta
                            )
                            adapterMT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Saved into rispostaMalDiTesta.
                            binding.rispostaMalDiTesta.adapter = adapterMT
                            // CONTRATURE MUSCOLARI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val contratture_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispContratturaMuscolare
                            )
                            // Muscle contracture question, built from
                            // array_rispContratturaMuscolare.
                            val contratture_list: MutableList<String?> =
                                contratture_array.toMutableList<String?>()
                            // The stored rispostaContratturaMuscolare is placed first.
                            contratture_list.add(
                                0,
                                schedaCliente.rispostaContratturaMuscolare
                            )
                            val newArrayContratture = contratture_list.toTypedArray()
                            var adapterCM = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayContratture
                            )
                            adapterCM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Read back into rispostaContratturaMuscolare.
                            binding.rispostaContratturaMuscolare.adapter = adapterCM
                            // STRUTTURA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val struttura_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispStruttura
                            )
                            // Build question, built from array_rispStruttura.
                            val struttura_list: MutableList<String?> = struttura_array.toMutableList<String?>()
                            // rispostaStruttura is inserted at index 0.
                            struttura_list.add(0, schedaCliente.rispostaStruttura)
                            val newArrayStruttura = struttura_list.toTypedArray()
                            var adapterS1 = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayStruttura
                            )
                            adapterS1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Saved into rispostaStruttura.
                            binding.rispostaStruttura.adapter = adapterS1
                            // ALTEZZA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val altezza_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispAltezza
                            )
                            // Height question, built from array_rispAltezza.
                            val altezza_list: MutableList<String?> = altezza_array.toMutableList<String?>()
                            // The stored rispostaAltezza is preselected.
                            altezza_list.add(0, schedaCliente.rispostaAltezza)
                            val newArrayAltezza = altezza_list.toTypedArray()
                            var adapterA1 = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayAltezza
                            )
                            adapterA1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The height is chosen from fixed rows and stored as the row's text.
                            binding.rispostaAltezza.adapter = adapterA1
                            // PESO - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val peso_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispPeso
                            )
                            // Weight question, built from array_rispPeso.
                            val peso_list: MutableList<String?> = peso_array.toMutableList<String?>()
                            // rispostaPeso goes first.
                            peso_list.add(0, schedaCliente.rispostaPeso)
                            val newArrayPeso = peso_list.toTypedArray()
                            var adapterP1 = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayPeso
                            )
                            adapterP1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Read back into rispostaPeso.
                            binding.rispostaPeso.adapter = adapterP1
                            // LENTA - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val lenta_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispLenta
                            )
                            // Question backed by array_rispLenta and the card field rispostaLenta.
                            val lenta_list: MutableList<String?> = lenta_array.toMutableList<String?>()
                            // The stored rispostaLenta is put at position 0.
                            lenta_list.add(0, schedaCliente.rispostaLenta)
                            val newArrayLenta = lenta_list.toTypedArray()
                            var adapterL1 = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayLenta
                            )
                            adapterL1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Saved into rispostaLenta.
                            binding.rispostaLenta.adapter = adapterL1
                            // MANI PIEDI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val maniPiedi_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispManiPiedi
                            )
                            // Hands and feet question, built from array_rispManiPiedi.
                            val maniPiedi_list: MutableList<String?> =
                                maniPiedi_array.toMutableList<String?>()
                            // rispostaManiPiedi becomes row 0.
                            maniPiedi_list.add(0, schedaCliente.rispostaManiPiedi)
                            val newArrayManiPiedi = maniPiedi_list.toTypedArray()
                            var adapterMP = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayManiPiedi
                            )
                            adapterMP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Read back into rispostaManiPiedi.
                            binding.rispostaManiPiedi.adapter = adapterMP
                            // GAMBE GONFIE - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val gambe_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispGambeGonfie
                            )
                            // Swollen legs question, built from array_rispGambeGonfie.
                            val gambe_list: MutableList<String?> = gambe_array.toMutableList<String?>()
                            // The stored rispostaGambeGonfie is prepended.
                            gambe_list.add(0, schedaCliente.rispostaGambeGonfie)
                            val newArrayGambe = gambe_list.toTypedArray()
                            var adapterG1 = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayGambe
                            )
                            adapterG1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Saved into rispostaGambeGonfie.
                            binding.rispostaGambeGonfie.adapter = adapterG1
                            // VARICI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val varici_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispVarici
                            )
                            // Varicose veins question, built from array_rispVarici.
                            val varici_list: MutableList<String?> = varici_array.toMutableList<String?>()
                            // rispostaVarici takes position 0.
                            varici_list.add(0, schedaCliente.rispostaVarici)
                            val newArrayVarici = varici_list.toTypedArray()
                            var adapterV = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayVarici
                            )
                            adapterV.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Read back into rispostaVarici.
                            binding.rispostaVarici.adapter = adapterV
                            // CAPILLARI - CARICO LA RISPOSTA SELEZIONATA PER PRIMA
                            val capillari_array: Array<String> = requireContext().resources.getStringArray(
                                R.array.array_rispCapillari
                            )
                            // Capillaries question, built from array_rispCapillari; it is filled
                            // last in both branches.
                            val capillari_list: MutableList<String?> = capillari_array.toMutableList<String?>()
                            // The stored rispostaCapillari is preselected.
                            capillari_list.add(0, schedaCliente.rispostaCapillari)
                            val newArrayCapillari = capillari_list.toTypedArray()
                            var adapterCA = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                newArrayCapillari
                            )
                            adapterCA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // This is the last adapter assigned in this branch, and in the same
                            // callback as all the others, so controlli takes a non-null adapter
                            // here to mean that every spinner is ready. The notes field is then
                            // filled with the stored text.
                            binding.rispostaCapillari.adapter = adapterCA
                            // NOTE PARTICOLARI
                            binding.noteparticolarivalore.setText(schedaCliente.noteParticolari)
                        } else {
                            // CROMIA PELLE - CREO UN ARRAY FISSO
                            var adapterCP = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispCromiaPelle)
                            )
                            // Without a stored card, the resource array is passed straight in, so
                            // the rows match the resource one to one and position 0 is the first
                            // preset.
                            adapterCP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // A save without touching this spinner therefore stores the first
                            // skin-tone preset as rispostaCromiaPelle.
                            binding.rispostaCromiaPelle.adapter = adapterCP
                            // PROBLEMI SALUTE - CREO UN ARRAY FISSO
                            var adapterPS = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispProblemiSalute)
                            )
                            adapterPS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Health problems spinner, shown without a prepended row.
                            binding.rispostaProblemiSalute.adapter = adapterPS
                            // RECENTI OPERAZIONI - CREO UN ARRAY FISSO
                            var adapterRO = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispRecentiOperazioni)
                            )
                            adapterRO.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Recent operations spinner, with preset rows only.
                            binding.rispostaRecentiOperazioni.adapter = adapterRO
                            // FUMA - CREO UN ARRAY FISSO
                            var adapterF = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispFuma)
                            )
                            adapterF.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Smoking spinner; with presets [a, b] it shows two rows and starts on
                            // a.
                            binding.rispostaFuma.adapter = adapterF
                            // ALLERGIE E INTOLLERANZE - CREO UN ARRAY FISSO
                            var adapterAI = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispAllergieIntolleranze)
                            )
                            adapterAI.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Allergies spinner, filled straight from its resource array.
                            binding.rispostaAllergieIntolleranze.adapter = adapterAI
                            // FARMACI ASSUNZIONE - CREO UN ARRAY FISSO
                            var adapterFA = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispFarmaciAssunzione)
                            )
                            adapterFA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Medications spinner, with presets only.
                            binding.rispostaFarmaciAssunzione.adapter = adapterFA
                            // STILE DI VITA - CREO UN ARRAY FISSO
                            var adapterSV = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispStileVita)
                            )
                            adapterSV.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Lifestyle spinner, where the first preset is the default.
                            binding.rispostaStileVita.adapter = adapterSV
                            // LAVORO - CREO UN ARRAY FISSO
                            var adapterL = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispLavoro)
                            )
                            adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Work spinner, with no stored value to show.
                            binding.rispostaLavoro.adapter = adapterL
                            // SPORT - CREO UN ARRAY FISSO
                            var adapterSP = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispSport)
                            )
                            adapterSP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Sport spinner, with its presets in resource order.
                            binding.rispostaSport.adapter = adapterSP
                            // IPERTIROIDISMO - CREO UN ARRAY FISSO
                            var adapterIP = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispIpertiroidismo)
                            )
                            adapterIP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Hyperthyroidism spinner, where row k is preset k.
                            binding.rispostaIpertiroidismo.adapter = adapterIP
                            // GRAVIDANZE - CREO UN ARRAY FISSO
                            var adapterG = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispGravidanze)
                            )
                            adapterG.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Pregnancies spinner, with presets only.
                            binding.rispostaGravidanze.adapter = adapterG
                            // MENOPAUSA - CREO UN ARRAY FISSO
                            var adapterM = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispMenopausa)
                            )
                            adapterM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Menopause spinner, filled from array_rispMenopausa.
                            binding.rispostaMenopausa.adapter = adapterM
                            // CICLO REGOLARE - CREO UN ARRAY FISSO
                            var adapterCR = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispCicloRegolare)
                            )
                            adapterCR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Regular-cycle spinner, with presets only.
                            binding.rispostaCicloRegolare.adapter = adapterCR
                            // ANTI-CONCEZIONALE - CREO UN ARRAY FISSO
                            var adapterAC = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispAnticoncezionale)
                            )
                            adapterAC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Contraception spinner, filled from array_rispAnticoncezionale.
                            binding.rispostaAnticoncezionale.adapter = adapterAC
                            // PASTI REGOLARI - CREO UN ARRAY FISSO
                            var adapterPR = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispPastiRegolari)
                            )
                            adapterPR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Regular-meals spinner, with presets only.
                            binding.rispostaPastiRegolari.adapter = adapterPR
                            // ALIMENTAZIONE BILANCIATA - CREO UN ARRAY FISSO
                            var adapterAB = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispAlimentazioneBilanciata)
                            )
                            adapterAB.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Balanced-diet spinner, where the first preset is the default.
                            binding.rispostaAlimentazioneBilanciata.adapter = adapterAB
                            // DOLCI - CREO UN ARRAY FISSO
                            var adapterD = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispDolci)
                            )
                            adapterD.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Sweets spinner, with presets only.
                            binding.rispostaDolci.adapter = adapterD
                            // SALSE - CREO UN ARRAY FISSO
                            var adapterS = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispSalse)
                            )
                            adapterS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Sauces spinner, filled from array_rispSalse.
                            binding.rispostaSalse.adapter = adapterS
                            // PASTI FUORI ORARIO - CREO UN ARRAY FISSO
                            var adapterPFO = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispPastiFuoriOrario)
                            )
                            adapterPFO.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Off-hours meals spinner, with presets only.
                            binding.rispostaPastiFuoriOrario.adapter = adapterPFO
                            // CAFFE' - CREO UN ARRAY FISSO
                            var adapterC = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispCaffe)
                            )
                            adapterC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Coffee spinner, filled from array_rispCaffe.
                            binding.rispostaCaffe.adapter = adapterC
                            // LITRI DI ACQUA - CREO UN ARRAY FISSO
                            var adapterLA = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispLitriAcqua)
                            )
                            adapterLA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Water spinner, with presets only.
                            binding.rispostaLitriAcqua.adapter = adapterLA
                            // ALCOLICI - CREO UN ARRAY FISSO
                            var adapterA = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispAlcolici)
                            )
                            adapterA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Alcohol spinner, filled from array_rispAlcolici.
                            binding.rispostaAlcolici.adapter = adapterA
                            // LAMPADE SOLARI - CREO UN ARRAY FISSO
                            var adapterLS = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispLampadeSolari)
                            )
                            adapterLS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Sunbed spinner, with presets only.
                            binding.rispostaLampadeSolari.adapter = adapterLS
                            // COSMETICI - CREO UN ARRAY FISSO
                            var adapterCO = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispCosmetici)
                            )
                            adapterCO.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Cosmetics spinner, filled from array_rispCosmetici.
                            binding.rispostaCosmetici.adapter = adapterCO
                            // PROBLEMI COLONNA - CREO UN ARRAY FISSO
                            var adapterPC = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispProblemiColonna)
                            )
                            adapterPC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Spine problems spinner, with presets only.
                            binding.rispostaProblemiColonna.adapter = adapterPC
                            // DOLORI ARTICOLARI - CREO UN ARRAY FISSO
                            var adapterDA = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispDoloriArticolari)
                            )
                            adapterDA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Joint pain spinner, filled from array_rispDoloriArticolari.
                            binding.rispostaDoloriArticolari.adapter = adapterDA
                            // OSSERVAZIONI SCHIENA - CREO UN ARRAY FISSO
                            var adapterOS = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispOsservazioniSchiena)
                            )
                            adapterOS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Back observations spinner, with presets only.
                            binding.rispostaOsservazioniSchiena.adapter = adapterOS
                            // OSSERVAZIONI SPALLE - CREO UN ARRAY FISSO
                            var adapterOSS = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispOsservazioniSpalle)
                            )
                            adapterOSS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Shoulder observations spinner, filled from
                            // array_rispOsservazioniSpalle.
                            binding.rispostaOsservazioniSpalle.adapter = adapterOSS
                            // TESTA AVANTI - CREO UN ARRAY FISSO
                            var adapterTA = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispTestaAvanti)
                            )
                            adapterTA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Forward head spinner, with presets only.
                            binding.rispostaTestaAvanti.adapter = adapterTA
                            // PIEDI PIATTI - CREO UN ARRAY FISSO
                            var adapterPP = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispPiediPiatti)
                            )
                            adapterPP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Flat feet spinner, filled from array_rispPiediPiatti.
                            binding.rispostaPiediPiatti.adapter = adapterPP
                            // STIPSI - CREO UN ARRAY FISSO
                            var adapterST = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispStipsi)
                            )
                            adapterST.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Constipation spinner, with presets only.
                            binding.rispostaStipsi.adapter = adapterST
                            // INSONNIA - CREO UN ARRAY FISSO
                            var adapterIN = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispInsonnia)
                            )
                            adapterIN.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Insomnia spinner, filled from array_rispInsonnia.
                            binding.rispostaInsonnia.adapter = adapterIN
                            // MAL DI TESTA - CREO UN ARRAY FISSO
                            var adapterMT = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispMalDiTesta)
                            )
                            adapterMT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Headache spinner, with presets only.
                            binding.rispostaMalDiTesta.adapter = adapterMT
                            // CONTRATTURE MUSCOLARI - CREO UN ARRAY FISSO
                            var adapterCM = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispContratturaMuscolare)
                            )
                            adapterCM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Contracture spinner, filled from array_rispContratturaMuscolare.
                            binding.rispostaContratturaMuscolare.adapter = adapterCM
                            // STRUTTURA - CREO UN ARRAY FISSO
                            var adapterS1 = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispStruttura)
                            )
                            adapterS1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Build spinner, with presets only.
                            binding.rispostaStruttura.adapter = adapterS1
                            // ALTEZZA - CREO UN ARRAY FISSO
                            var adapterA1 = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispAltezza)
                            )
                            adapterA1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Height spinner, filled from array_rispAltezza.
                            binding.rispostaAltezza.adapter = adapterA1
                            // PESO - CREO UN ARRAY FISSO
                            var adapterP1 = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispPeso)
                            )
                            adapterP1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Weight spinner, with presets only.
                            binding.rispostaPeso.adapter = adapterP1
                            // LENTA - CREO UN ARRAY FISSO
                            var adapterL1 = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispLenta)
                            )
                            adapterL1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Spinner for rispostaLenta, filled from array_rispLenta.
                            binding.rispostaLenta.adapter = adapterL1
                            // MANI PIEDI - CREO UN ARRAY FISSO
                            var adapterMP = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispManiPiedi)
                            )
                            adapterMP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Hands and feet spinner, with presets only.
                            binding.rispostaManiPiedi.adapter = adapterMP
                            // GAMBE GONFIE - CREO UN ARRAY FISSO
                            var adapterG1 = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispGambeGonfie)
                            )
                            adapterG1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Swollen legs spinner, filled from array_rispGambeGonfie.
                            binding.rispostaGambeGonfie.adapter = adapterG1
                            // VARICI - CREO UN ARRAY FISSO
                            var adapterV = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispVarici)
                            )
                            adapterV.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Varicose veins spinner, with presets only.
                            binding.rispostaVarici.adapter = adapterV
                            // CAPILLARI - CREO UN ARRAY FISSO
                            var adapterCA = ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                requireContext().resources.getStringArray(R.array.array_rispCapillari)
                            )
                            adapterCA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // As in the other branch, the capillaries adapter is set last, so it
                            // marks that all spinners are filled. The notes field is left with
                            // whatever the layout provides, because there is no stored text to
                            // load.
                            binding.rispostaCapillari.adapter = adapterCA
                        }
                    }
            }else
                goToFragment(Welcome())
        }else{
            // Without a connection, no Firestore read is started and the dialog from
            // showDialogInternetAbsent is shown using the hosting activity, which must be an
            // AppCompatActivity for this cast to succeed.
            val activity = activity as AppCompatActivity
            showDialogInternetAbsent(activity,requireContext())
        }
    }

    /**
     * Runs when the save menu item is chosen: it collects the form into schedaCliente and writes
     * it to Firestore.
     */
    @SuppressLint("ServiceCast")
    private fun controlli() {
        // Closes the soft keyboard, which may still be open from the notes field, before the form
        // is read and the screen possibly changes.
        val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // utilizzata per la chiusura della tastiera
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        // Until the Firestore read has succeeded, no spinner has an adapter and selectedItem could
        // not be read, so saving does nothing. This also covers the no-connection case at view
        // creation, which guarantees that mAuth is set whenever the code below runs.
        if (binding.rispostaCapillari.adapter == null) return
        // Each answer is the text of the selected row. Kotlin's toString on a null selection gives
        // the text "null" rather than throwing.
        val cromiaPelle = binding.rispostaCromiaPelle.selectedItem.toString()
        val problemiSalute = binding.rispostaProblemiSalute.selectedItem.toString()
        val recentiOperazioni = binding.rispostaRecentiOperazioni.selectedItem.toString()
        val fuma = binding.rispostaFuma.selectedItem.toString()
        val allergieIntolleranze = binding.rispostaAllergieIntolleranze.selectedItem.toString()
        val farmaciAssunzione = binding.rispostaFarmaciAssunzione.selectedItem.toString()
        val stileVita = binding.rispostaStileVita.selectedItem.toString()
        val lavoro = binding.rispostaLavoro.selectedItem.toString()
        val sport = binding.rispostaSport.selectedItem.toString()
        val ipertiroidismo = binding.rispostaIpertiroidismo.selectedItem.toString()
        val gravidanze = binding.rispostaGravidanze.selectedItem.toString()
        val menopausa = binding.rispostaMenopausa.selectedItem.toString()
        val cicloRegolare = binding.rispostaCicloRegolare.selectedItem.toString()
        val antiConcezionale = binding.rispostaAnticoncezionale.selectedItem.toString()
        val pastiRegolari = binding.rispostaPastiRegolari.selectedItem.toString()
        val alimentazioneBilanciata = binding.rispostaAlimentazioneBilanciata.selectedItem.toString()
        val dolci = binding.rispostaDolci.selectedItem.toString()
        val salse = binding.rispostaSalse.selectedItem.toString()
        val pastiFuoriOrario = binding.rispostaPastiFuoriOrario.selectedItem.toString()
        val caffe = binding.rispostaCaffe.selectedItem.toString()
        val litriAcqua = binding.rispostaLitriAcqua.selectedItem.toString()
        val alcolici = binding.rispostaAlcolici.selectedItem.toString()
        val lampadeSolari = binding.rispostaLampadeSolari.selectedItem.toString()
        val cosmetici = binding.rispostaCosmetici.selectedItem.toString()
        val problemiColonna = binding.rispostaProblemiColonna.selectedItem.toString()
        val doloriArticolari = binding.rispostaDoloriArticolari.selectedItem.toString()
        // Shoulders are read before back here, the reverse of the fill order; each value goes to
        // its own field, so the order has no effect.
        val osservazioniSpalle = binding.rispostaOsservazioniSpalle.selectedItem.toString()
        val osservazioniSchiena = binding.rispostaOsservazioniSchiena.selectedItem.toString()
        val testaAvanti = binding.rispostaTestaAvanti.selectedItem.toString()
        val piediPiatti = binding.rispostaPiediPiatti.selectedItem.toString()
        val stipsi = binding.rispostaStipsi.selectedItem.toString()
        val insonnia = binding.rispostaInsonnia.selectedItem.toString()
        val malDiTesta = binding.rispostaMalDiTesta.selectedItem.toString()
        val contratturaMuscolare = binding.rispostaContratturaMuscolare.selectedItem.toString()
        val struttura = binding.rispostaStruttura.selectedItem.toString()
        val altezza = binding.rispostaAltezza.selectedItem.toString()
        val peso = binding.rispostaPeso.selectedItem.toString()
        val lenta = binding.rispostaLenta.selectedItem.toString()
        val maniPiedi = binding.rispostaManiPiedi.selectedItem.toString()
        val gambeGonfie = binding.rispostaGambeGonfie.selectedItem.toString()
        val varici = binding.rispostaVarici.selectedItem.toString()
        // This is the last of the 42 spinner reads; every one of them is collected before any
        // field of schedaCliente is changed.
        val capillari = binding.rispostaCapillari.selectedItem.toString()
        // The notes are free text taken from the EditText and are the only answer not chosen from
        // a list.
        val noteParticolari = binding.noteparticolarivalore.text.toString()

        /*******   INSERIMENTO/AGGIORNAMENTO SCHEDA CLIENTE SU FIREBASE  *******/
        if (schedaCliente.id_scheda_cliente == null) {
            // No stored card was matched, so a fresh object replaces whatever the field held, and
            // it gets a new identity.
            schedaCliente = SchedaCliente()
            /****** CREAZIONE DI UN ID UNIVOCO PER LA SCHEDA CLIENTE ********/
            // CREAZIONE UNIQUE ID - SOLO LA PRIMA VOLTA
            val uniqueID = UUID.randomUUID().toString()
            // A random UUID string becomes both the card's id and its Firestore document id below.
            // It is assigned once, so repeated saves from this screen keep updating the same
            // document.
            schedaCliente.id_scheda_cliente = uniqueID
        } else
            schedaCliente.id_scheda_cliente = schedaCliente.id_scheda_cliente
        // Links the card to the client, which is the value that onViewCreated matches on the next
        // visit; cliente must be non-null because of the !!.
        schedaCliente.id_cliente_esterno_sc = cliente!!.id_cliente
        // From here on every answer field is overwritten with the current selection; any other
        // SchedaCliente property keeps the value loaded from Firestore, or the default of a new
        // object.
        schedaCliente.rispostaCromiaPelle = cromiaPelle
        schedaCliente.rispostaProblemiSalute = problemiSalute
        schedaCliente.rispostaRecentiOperazioni = recentiOperazioni
        schedaCliente.rispostaFuma = fuma
        schedaCliente.rispostaAllergieIntolleranze = allergieIntolleranze
        schedaCliente.rispostaFarmaciAssunzione = farmaciAssunzione
        schedaCliente.rispostaStileVita = stileVita
        schedaCliente.rispostaLavoro = lavoro
        schedaCliente.rispostaSport = sport
        schedaCliente.rispostaIpertiroidismo = ipertiroidismo
        schedaCliente.rispostaGravidanze = gravidanze
        schedaCliente.rispostaMenopausa = menopausa
        schedaCliente.rispostaCicloRegolare = cicloRegolare
        schedaCliente.rispostaAnticoncezionale = antiConcezionale
        schedaCliente.rispostaPastiRegolari = pastiRegolari
        // The field names line up one to one with the spinner ids read above, so adding a question
        // means adding a spinner, a read, an assignment and both fill blocks in onViewCreated.
        schedaCliente.rispostaAlimentazioneBilanciata = alimentazioneBilanciata
        schedaCliente.rispostaDolci = dolci
        schedaCliente.rispostaSalse = salse
        schedaCliente.rispostaPastiFuoriOrario = pastiFuoriOrario
        schedaCliente.rispostaCaffe = caffe
        schedaCliente.rispostaLitriAcqua = litriAcqua
        schedaCliente.rispostaAlcolici = alcolici
        schedaCliente.rispostaLampadeSolari = lampadeSolari
        schedaCliente.rispostaCosmetici = cosmetici
        schedaCliente.rispostaProblemiColonna = problemiColonna
        schedaCliente.rispostaDoloriArticolari = doloriArticolari
        schedaCliente.rispostaOsservazioniSpalle = osservazioniSpalle
        schedaCliente.rispostaOsservazioniSchiena = osservazioniSchiena
        schedaCliente.rispostaTestaAvanti = testaAvanti
        schedaCliente.rispostaPiediPiatti = piediPiatti
        schedaCliente.rispostaStipsi = stipsi
        schedaCliente.rispostaInsonnia = insonnia
        schedaCliente.rispostaMalDiTesta = malDiTesta
        schedaCliente.rispostaContratturaMuscolare = contratturaMuscolare
        schedaCliente.rispostaStruttura = struttura
        schedaCliente.rispostaAltezza = altezza
        schedaCliente.rispostaPeso = peso
        schedaCliente.rispostaLenta = lenta
        schedaCliente.rispostaManiPiedi = maniPiedi
        schedaCliente.rispostaGambeGonfie = gambeGonfie
        schedaCliente.rispostaVarici = varici
        // The capillaries answer is the last spinner value copied into the card.
        schedaCliente.rispostaCapillari = capillari
        // The notes text is stored exactly as typed, including an empty string.
        schedaCliente.noteParticolari = noteParticolari

        // Connectivity is checked again at save time, because it may have changed since the screen
        // was opened.
        if (getInternetConnection(requireContext())){
            // The shared login flag is checked again before writing; when it is false, the user is
            // sent to a new Welcome fragment and nothing is written.
            if(isLOGGED) {
                dbFirestore = FirebaseFirestore.getInstance()
                // The write goes to the same utenti/{uid}/schedeClienti path that was read, using
                // id_scheda_cliente as the document id. set() without merge options replaces the
                // whole document with the fields of schedaCliente.
                dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
                    .collection("schedeClienti").document(schedaCliente.id_scheda_cliente!!)
                    .set(schedaCliente)
                    .addOnSuccessListener {
                        // Write was successful!
                        // Scheda inserita correttamente
                        goToFragment(Persona())
                        // The navigation is started before the snackbar is shown; the snackbar was
                        // created on the container, not on this fragment's view.
                        snackbar.setText(R.string.inserimento_testo).show()
                    }
                    .addOnFailureListener {
                        // Write failed
                        // Errore Inserimento
                        snackbar.setText(R.string.errore_inserimento).show()
                    }
            }else
                goToFragment(Welcome())
        }else{
            // At save time, a missing connection shows the same dialog as at view creation, and
            // the card changes stay only in memory.
            val activity = activity as AppCompatActivity
            showDialogInternetAbsent(activity,requireContext())
        }
    }

    // GESTIONE MENU: SALVA, HOME E ANNULLA
    private fun setMenu() {
        // The provider is attached to the activity but bound to viewLifecycleOwner and to the
        // RESUMED state, so its items show only while this view is resumed and are removed when
        // the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            // Inflates the save and home items into the activity's options menu.
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.main_menu_save_home, menu)
            }

            // Handles the items of this menu and the toolbar's Up arrow enabled in onViewCreated.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Items are matched by id; any other id falls through without action.
                when (menuItem.itemId) {
                    // Save reads and writes the card through controlli, which does nothing until
                    // the spinners have been filled.
                    R.id.salva -> {
                        controlli()
                    }
                    // Home leaves without saving and goes to a new Home fragment.
                    R.id.home -> {
                        // Unsaved changes to the form are dropped here.
                        goToFragment(Home())
                    }
                    // android.R.id.home is the Up arrow set up in onViewCreated, which is separate
                    // from the menu's own R.id.home item.
                    android.R.id.home -> {
                        // Up passes the context and a new Persona fragment to controlloAnnulla
                        // instead of navigating directly.
                        controlloAnnulla(requireContext(),Persona())
                    }
                }
                // Returning true for every item, including ids not handled above, marks the event
                // as consumed, so no other menu handler receives it.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
