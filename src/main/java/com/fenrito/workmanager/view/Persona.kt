/*
 * Shows the detail screen for one client, taken from viewModel.clienteSelezionato. When a
 * connection is present and the user is logged in, it runs three Firestore reads under
 * utenti/<uid>: the client's jobs, all rewards, and the fidelity records. The fidelity read also
 * fills the header with name, age, points and photo. A grid of twelve section tiles comes from
 * PersonaAdapter, and buttons open dialogs for outstanding payments, reachable rewards and photo
 * deletion, or launch dial, SMS, WhatsApp and email intents. listaLavori, listaPremi and fidelity
 * are filled asynchronously and read by the click handlers, so a tap before a query returns sees
 * the earlier, usually empty, values.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.PersonaAdapter
import com.fenrito.workmanager.constants.Constants.TAG
import com.fenrito.workmanager.constants.Constants.fromPersona
import com.fenrito.workmanager.constants.Constants.isLOGGED
import com.fenrito.workmanager.databinding.PersonaBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.utils.CommonMethod.Companion.calcoloEta
import com.fenrito.workmanager.utils.CommonMethod.Companion.getInternetConnection
import com.fenrito.workmanager.utils.CommonMethod.Companion.hideLoader
import com.fenrito.workmanager.utils.CommonMethod.Companion.isMan
import com.fenrito.workmanager.utils.CommonMethod.Companion.isWoman
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import com.fenrito.workmanager.utils.CommonMethod.Companion.showLoader
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@AndroidEntryPoint
class Persona: BaseFragment() {

    /**
     * Assigned only inside the connected branch of onViewCreated or on demand in the photo-delete
     * handler, so it can still be null elsewhere.
     */
    private var mAuth: FirebaseAuth? = null
    /**
     * Set once in onViewCreated and read by the call, SMS and WhatsApp buttons to choose between
     * acting and showing a no-phone message.
     */
    private var simPresent =false
    //FIREBASE
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Reassigned with getInstance before several reads and writes; every use goes through the same
     * shared instance.
     */
    private var dbFirestore = FirebaseFirestore.getInstance()
    private lateinit var personaAdapter: PersonaAdapter
    /**
     * Replaced wholesale by the jobs query result, so repeated successes never duplicate entries;
     * read only when the credits button is tapped.
     */
    private var listaLavori: ArrayList<Lavoro> = ArrayList()
    /**
     * Replaced wholesale by the rewards query; read only by the rewards button.
     */
    private var listaPremi: ArrayList<Premio> = ArrayList()
    /**
     * Overwritten in onViewCreated by the view model's selection, which may be null; every later
     * use goes through it.
     */
    private var cliente : Cliente? = Cliente()
    /**
     * Starts as a default Fidelity and is replaced only when a fidelity document matches the
     * client's id, so the points shown can fall back to this default.
     */
    private var fidelity : Fidelity? = Fidelity()
    /**
     * Built once in onCreateView and re-texted by every button handler, so only one message is
     * visible at a time.
     */
    private var snackbar: Snackbar? = null
    private lateinit var binding: PersonaBinding
    //CLOUD
    private var storageRef: StorageReference? = null


    /**
     * Registers the menu before inflating, then builds the shared snackbar on the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setMenu()
        // The container is force-unwrapped, so the fragment must be placed inside a view group or
        // this throws.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = PersonaBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Later branches check this for null and for a null id_cliente before querying.
        cliente = viewModel.clienteSelezionato
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.clienti)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // TAG is a shared mutable value; setting it here makes later code that reads it refer to
        // this screen.
        TAG =  "Persona"
        setFirebaseAnalytics("Persona","Fragment",context)
        val tm = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any SIM state other than absent counts as present, including locked or unknown states.
        simPresent = tm.simState != TelephonyManager.SIM_STATE_ABSENT
        // Without a connection, none of the Firestore reads, the header or the grid are set up;
        // only the no-internet dialog appears, though the button listeners below are still
        // attached.
        if(getInternetConnection(requireContext())){
            mAuth = FirebaseAuth.getInstance()
            // The listener mirrors into isLOGGED whether a Firebase user is signed in, each time
            // it runs.
            this.mAuthListener = FirebaseAuth.AuthStateListener {
                val mData = FirebaseAuth.getInstance().currentUser
                if (mData != null) {
                    isLOGGED = true

                } else {
                    isLOGGED = false
                }
            }

            // Reads isLOGGED as it stands at this moment; when false the user is sent to Welcome
            // and no grid is built.
            if (isLOGGED) {
                dbFirestore = FirebaseFirestore.getInstance()

                // All three reads need a signed-in uid and a client id; without them the data bar
                // is hidden and only the grid is built.
                if(mAuth?.currentUser != null && cliente != null && cliente?.id_cliente != null){
                    binding.barraDati.visibility = View.VISIBLE
                        // Jobs are filtered by id_cliente_esterno equal to the client's id; this
                        // listener does not touch views, so it has no isAdded guard.
                        dbFirestore.collection("utenti")
                        .document(mAuth?.currentUser!!.uid)
                        .collection("lavori")
                        .whereEqualTo("id_cliente_esterno", cliente?.id_cliente!!)
                        .get()
                        .addOnSuccessListener { documentSnapshots ->
                            listaLavori = ArrayList()
                            for (singoloLavoro in documentSnapshots) {
                                val mLavoro = singoloLavoro.toObject(
                                    Lavoro::class.java
                                )
                                listaLavori.add(mLavoro)


                            }

                        }
                    // Rewards are not filtered by client: every reward of the user is loaded, and
                    // matching against points happens later in the rewards button.
                    dbFirestore.collection("utenti")
                        .document(mAuth?.currentUser!!.uid)
                        .collection("premi")
                        .get()
                        .addOnSuccessListener { documentSnapshots ->
                            listaPremi = ArrayList()
                            for (singoloPremio in documentSnapshots) {
                                val mPremio = singoloPremio.toObject(
                                    Premio::class.java
                                )
                                listaPremi.add(mPremio)
                            }
                        }
                    // The header is filled only after this read succeeds; a failed read leaves
                    // name, age, points and photo unset.
                    dbFirestore.collection("utenti")
                        .document(mAuth?.currentUser!!.uid)
                        .collection("fidelity")
                        .get()
                        .addOnSuccessListener { documentSnapshots ->
                            if (!isAdded) return@addOnSuccessListener
                            // Takes the first document whose client id matches and stops; with no
                            // match, fidelity keeps its previous value.
                            for (document in documentSnapshots) {
                                val fid = document.toObject(
                                    Fidelity::class.java
                                )
                                if(fid.id_cliente_esterno_fidelity.equals(cliente!!.id_cliente)){
                                    fidelity = fid
                                    break
                                }
                            }
                            // An absent or empty points string is shown as "0"; otherwise the
                            // stored string is used unchanged, e.g. "12" gives "12
                            // <punti_fedelta>".
                            val punti = if(fidelity?.punti_fidelity != null){
                                if(fidelity?.punti_fidelity != ""){
                                    fidelity?.punti_fidelity
                                }else{
                                    "0"
                                }
                            }else{
                                "0"
                            }
                            // calcoloEta returns text: "N.D." hides the age line, and any other
                            // value must be numeric for toInt below. For example "34" shows
                            // "<data_nasc> - 34 <anni>", while "0" hides the line.
                            val anni = calcoloEta(cliente?.data_nasc)
                            binding.nomePersona.text = cliente?.nome + " " + cliente?.cognome
                            if (anni != "N.D."){
                                if (anni.toInt() > 0){
                                    binding.anniPersona.visibility = View.VISIBLE
                                    binding.anniPersona.text = cliente?.data_nasc + " - "+anni+" "+requireContext().getString(R.string.anni)
                                }else{
                                    binding.anniPersona.visibility = View.GONE
                                }
                            }else{
                                binding.anniPersona.visibility = View.GONE
                            }
                            binding.puntiPersona.text = punti + " "+ requireContext().getString(R.string.punti_fedelta)
                            // With a stored photo, download shows and hides the loader itself;
                            // otherwise a placeholder is chosen by sesso and the loader is hidden
                            // here.
                            if (cliente?.imageUri != null) {
                                download()
                            }else{
                                if( cliente!!.sesso != null){
                                    if (isMan(cliente?.sesso!!)) {
                                        binding.imgCliente.setImageResource(R.drawable.uomo)
                                    } else if( isWoman(cliente?.sesso!!)) {
                                        binding.imgCliente.setImageResource(R.drawable.donna)
                                    } else
                                        binding.imgCliente.setImageResource(R.drawable.uomodonna)
                                }else{
                                    binding.imgCliente.setImageResource(R.drawable.uomodonna)
                                }
                                hideLoader(activity as AppCompatActivity?)
                            }


                        }
                }else{
                    binding.barraDati.visibility = View.GONE
                }

                //RECYCLERVIEW
                val screenSize = requireActivity().resources.configuration.screenWidthDp
                // Columns grow with width in dp: below 300 gives 2, below 600 gives 3, below 900
                // gives 4, otherwise 5; e.g. a 412 dp screen gets 3 columns.
                val colonne = when {
                    screenSize < 300 -> 2
                    screenSize < 600 -> 3
                    screenSize < 900 -> 4
                    screenSize >= 900 -> 5
                    else -> 5
                }
                binding.listSezioni.layoutManager = GridLayoutManager(context, colonne)
                // The twelve drawables line up by position with the twelve labels below;
                // schedacorpo is reused for the second and third entries.
                val imagesSection = listOf(
                    R.drawable.trattamenti,
                    R.drawable.schedacorpo,
                    R.drawable.schedacorpo,
                    R.drawable.note,
                    R.drawable.fidelity,
                    R.drawable.premio,
                    R.drawable.statistiche,
                    R.drawable.documenti,
                    R.drawable.preferito,
                    R.drawable.modifica,
                    R.drawable.visualizza,
                    R.drawable.elimina
                )
                val labelSection = listOf(
                    R.string.servizi_cliente,
                    R.string.sc_label,
                    R.string.sm_label,
                    R.string.note,
                    R.string.fidelity,
                    R.string.premi,
                    R.string.statistiche_cliente,
                    R.string.documento_cliente,
                    R.string.preferiti_cliente,
                    R.string.modifica,
                    R.string.visualizza,
                    R.string.elimina
                )
                // The adapter also receives the client, which may still be null at this point.
                this.personaAdapter = PersonaAdapter(requireContext(), imagesSection, labelSection, cliente)
                binding.listSezioni.adapter = this.personaAdapter

            } else {
                goToFragment(Welcome())
            }
        }else{
            //NO CONNECTION
            showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }

        // The currency text comes from the activity's private preferences under check_monete, read
        // once here, and defaults to empty.
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        val checkEuro = sharedPref?.getString("check_monete","")

        // The list of unpaid jobs is rebuilt on each tap from listaLavori as it is then; before
        // the jobs query returns, the dialog reports no pending payments.
        binding.crediti.setOnClickListener{
            val mListaLavoriRimanenti = ArrayList<Lavoro>()
            for(i in listaLavori.indices){
                val mlavoro = listaLavori[i]
                // Both payment flags are force-unwrapped, so every loaded job must carry non-null
                // values for them or the tap throws.
                if(mlavoro.lavoroNonPagato!!  || mlavoro.lavoroPagatoParziale!!){
                    mListaLavoriRimanenti.add(mlavoro)
                }
            }
            val dialog = AlertDialog.Builder(context)
            dialog.setTitle(R.string.pagamentirimanenti)
            // Each pending job becomes one entry, e.g. "01/02/2024 - Taglio - <nonpagato>: 30 €",
            // with a blank line between entries.
            if(mListaLavoriRimanenti.size>0){
                var messaggio = ""
                for(k in mListaLavoriRimanenti){
                    // a partial payment replaces the unpaid status
                    var mstato = ""
                    if(k.lavoroNonPagato!!){
                        mstato = "${getString(R.string.nonpagato)}: ${k.prezzo_lavoro} $checkEuro"
                    }
                    if(k.lavoroPagatoParziale!!){
                        mstato = "${getString(R.string.pagatoparziale)}. ${getString(R.string.residuodapagare)}: ${k.rimanenteDaPagare} $checkEuro"
                    }
                    // Entries are appended in the order the jobs were returned by the query.
                    messaggio += "${k.data_lavoro} - ${k.nome_lavoro} - $mstato"+"\n\n"
                }
                dialog.setMessage(
                    messaggio
                )
            }else{
                dialog.setMessage(
                    getString(R.string.nopagamentirimanenti)
                )
            }
            dialog.setNeutralButton(getText(R.string.okricordo)) { interfaceDialog, _ ->
                interfaceDialog.dismiss()
            }.show()
        }
        // Visibility reflects the photo reference at view creation; after a successful delete the
        // success listener hides the button again.
        if(cliente?.imageUri != null){
            binding.eliminaFoto.visibility = View.VISIBLE
        }else
            binding.eliminaFoto.visibility = View.GONE
        binding.eliminaFoto.setOnClickListener{
            // Outside touches cannot dismiss the dialog, so the user must pick one of the two
            // buttons.
            val dialog = AlertDialog.Builder(context).create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setTitle(requireContext().getString(R.string.elimina))
            dialog.setMessage(requireContext().getString(R.string.elimina_foto_profilo))
            // The "no" label sits on the positive button and only closes the dialog.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE,requireContext().getString(R.string.no)) { interfaceDialog, _ ->
                interfaceDialog.dismiss()
            }
            // The "si" label sits on the negative button, and this is the path that deletes the
            // photo.
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE,requireContext().getString(R.string.si)) { _, _ ->
                    if (mAuth == null) mAuth = FirebaseAuth.getInstance()
                    showLoader(activity as AppCompatActivity?, requireContext())
                    // The storage delete is started first and not awaited; its outcome is only
                    // logged by deleteProfileImage.
                    if (cliente?.imageUri != null)
                        deleteProfileImage()
                    // Clearing the reference before the write below makes the stored client
                    // document lose its photo link, since set overwrites the whole document.
                    this.cliente?.imageUri = null
                    dbFirestore = FirebaseFirestore.getInstance()
                    // The whole client object is written back under clienti/<id_cliente>, so any
                    // other local changes to cliente are saved too.
                    dbFirestore.collection("utenti")
                        .document(mAuth?.currentUser!!.uid)
                        .collection("clienti")
                        .document(cliente?.id_cliente!!)
                        .set(cliente!!)
                        .addOnSuccessListener {
                            // On success the loader and delete button go away and the placeholder
                            // is chosen by sesso; on failure only the loader is hidden and the
                            // screen keeps the old picture.
                            hideLoader(requireActivity() as AppCompatActivity)
                            binding.eliminaFoto.visibility = View.GONE
                            if (cliente?.sesso != null && isMan(cliente?.sesso!!)) {
                                binding.imgCliente.setImageResource(R.drawable.uomo)
                            } else if (cliente?.sesso != null && isWoman(cliente?.sesso!!)) {
                                binding.imgCliente.setImageResource(R.drawable.donna)
                            } else binding.imgCliente.setImageResource(R.drawable.uomodonna)
                        }.addOnFailureListener{
                            hideLoader(requireActivity() as AppCompatActivity)
                        }
                }
            dialog.show()
        }
        // Lists every reward whose threshold is at or below the client's current points, read from
        // fidelity at tap time.
        binding.premi.setOnClickListener {
            var trovato = false
            // Same rule as the header: missing or empty points count as "0".
            val punti = if(fidelity?.punti_fidelity != null){
                if(fidelity?.punti_fidelity != ""){
                    fidelity?.punti_fidelity
                }else{
                    "0"
                }
            }else{
                "0"
            }
            var premiotrovato = ""
            if(listaPremi.isNotEmpty()){
                for(premio in listaPremi){
                    // Rewards without a threshold are skipped; thresholds and points must both be
                    // numeric strings for toInt. For example, with 50 points and thresholds 30 and
                    // 60, only the first reward is listed.
                    if(premio.punti_fidelity_da_raggiungere!= null){
                        if(premio.punti_fidelity_da_raggiungere!!.toInt()<= punti!!.toInt()){
                            premiotrovato+=premio.nome_premio + "\n\n"
                            trovato = true
                        }
                    }
                }
            }
            // Outside touches are disabled, so only the Ok button closes the dialog.
            val dialog = AlertDialog.Builder(context).create()
            dialog.setCanceledOnTouchOutside(false)
            if(trovato){
                dialog.setMessage(getString(R.string.premioassociato)+premiotrovato)
            }else{
                dialog.setMessage(getString(R.string.nessunpremioassociato))
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE,"Ok") { _, _ ->
                dialog.dismiss()
            }
            dialog.show()
        }

        // With a SIM and no number it shows a message; with a SIM and a number it opens the dialer
        // prefilled; with no SIM it reports that there is no phone.
        binding.chiama.setOnClickListener{
            if(simPresent && (cliente?.cellulare == null || cliente?.cellulare == "")){
                snackbar!!.setText(requireContext().getString(R.string.nonumerocellulare)).show()
            }else if(simPresent){
                val uri = "tel:" + cliente?.cellulare
                try {
                    // ACTION_DIAL only fills the number in the dialer, and the user still places
                    // the call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
                    ActivityCompat.startActivityForResult(requireActivity(),intent, 0,null)
                } catch (e: ActivityNotFoundException) {
                    // Each exception type maps to its own snackbar message.
                    snackbar!!.setText(requireContext().getString(R.string.chiamatafallita)).show()
                } catch (t: SecurityException){
                    snackbar!!.setText(requireContext().getString(R.string.erroredisservizio)).show()
                }
            }else{
                snackbar!!.setText(requireContext().getString(R.string.notelefono)).show()
            }
        }
        // SMS follows the same SIM check, then opens an sms: URI in a new task.
        binding.messaggio.setOnClickListener {
            if(simPresent){
                if( cliente?.cellulare != null && cliente?.cellulare != "") {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(Uri.parse("sms:" + cliente?.cellulare))
                        // A missing messaging app surfaces as ActivityNotFoundException and gets
                        // its own message.
                        ContextCompat.startActivity(requireContext(),intent,null)
                    } catch (e: ActivityNotFoundException) {
                        snackbar!!.setText(requireContext().getString(R.string.erroreAppMessaggiNonTrovata)).show()
                    }
                }else{
                    snackbar!!.setText(requireContext().getString(R.string.nonumerocellulare)).show()
                }

            }else{
                snackbar!!.setText(requireContext().getString(R.string.notelefono)).show()
            }

        }

        // Opens the WhatsApp web send link for the client's number; any exception, not only a
        // missing app, shows the same message.
        binding.whatsapp.setOnClickListener{
            if(simPresent){
                try{
                    if( cliente?.cellulare != null && cliente?.cellulare != "") {
                        // The number is appended to a fixed prefix and the text parameter is left
                        // empty.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=39" + cliente?.cellulare + "&text="))
                        ContextCompat.startActivity(requireContext(), intent, null)
                    }else{
                        snackbar!!.setText(requireContext().getString(R.string.nonumerocellulare)).show()
                    }

                }catch (e: Exception){
                    e.printStackTrace()
                    snackbar!!.setText(requireContext().getString(R.string.nowhatsapp)).show()
                }
            }else{
                snackbar!!.setText(requireContext().getString(R.string.notelefono)).show()
            }
        }

        // Email needs a non-empty address; ACTION_SEND with an RFC 822 type and a chooser lets the
        // user pick a mail app.
        binding.email.setOnClickListener{
            if(cliente?.email != ""  && cliente?.email!= null) {
                val emailIntent = Intent()
                emailIntent.action = Intent.ACTION_SEND
                emailIntent.type = "message/rfc822"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(cliente?.email))
                // mAuth is only assigned when a connection was present at view creation, so the
                // shared instance stands in. The subject is the signed-in user's display name.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, (mAuth ?: FirebaseAuth.getInstance()).currentUser?.displayName)
                // The body is left empty for the user to write.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "")
                try {
                    // A missing handler surfaces as ActivityNotFoundException and shows the
                    // email-error message.
                    ActivityCompat.startActivityForResult(requireActivity(), Intent.createChooser(emailIntent, requireContext().getString(R.string.informazioni_email)), 0,null)
                } catch (ex: ActivityNotFoundException) {
                    snackbar!!.setText(requireContext().getString(R.string.informazioni_err_email)).show()
                }
            } else {
                snackbar!!.setText(requireContext().getString(R.string.noemail)).show()
            }
        }

    }
    /**
     * Loads the client's profile photo from storage, resolving a download URL and passing it to
     * Picasso. It needs a signed-in user and a non-null cliente, because both are force-unwrapped
     * in the path.
     */
    fun download(){
        showLoader(activity as AppCompatActivity?, requireContext())
        storageRef = FirebaseStorage.getInstance().reference
        // The path immagini/<uid>/clienti/<id_cliente>/profilo is the same one deleteProfileImage
        // removes.
        val downloadFile1 = storageRef!!.child("immagini/"+mAuth?.currentUser?.uid!!+"/clienti/"+cliente!!.id_cliente+"/profilo")
        // Both callbacks return early if the fragment is no longer added, since they touch binding
        // and requireActivity.
        downloadFile1.downloadUrl.addOnSuccessListener { uri ->
            if (!isAdded) return@addOnSuccessListener
            val imageURL = uri.toString()
            Picasso.get()
                .load(imageURL)
                .transform(RoundedCornersTransformation(250, 0))
                .placeholder(R.mipmap.ic_launcher)
                .error(getFaceImage())
                .fit()
                .centerCrop().into(binding.imgCliente)
            // The loader is hidden as soon as the request is queued, without waiting for the image
            // to arrive.
            hideLoader(requireActivity() as AppCompatActivity)

        }.addOnFailureListener {
            if (!isAdded) return@addOnFailureListener
            // When no download URL can be resolved, the placeholder is chosen by sesso, with
            // uomodonna when sesso is missing or unmatched.
            if (cliente?.sesso != null && isMan(cliente?.sesso!!)) {
                binding.imgCliente.setImageResource(R.drawable.uomo)
            } else if (cliente?.sesso != null && isWoman(cliente?.sesso!!)) {
                binding.imgCliente.setImageResource(R.drawable.donna)
            } else
                binding.imgCliente.setImageResource(R.drawable.uomodonna)
            hideLoader(requireActivity() as AppCompatActivity)
        }
    }
    /**
     * The provider is tied to the view's lifecycle and is active only while it is at least
     * RESUMED, so it is removed when the view is destroyed.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_home,menu)
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // The up arrow hides the keyboard, clears fromPersona and returns to the
                    // client list.
                    android.R.id.home -> {
                        (this@Persona.requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(this@Persona.requireView().windowToken, 0)
                        fromPersona = false
                        this@Persona.goToFragment(Clienti())
                        true
                    }
                    // The menu's home item also clears fromPersona but goes to Home instead.
                    R.id.home -> {
                        fromPersona = false
                        this@Persona.goToFragment(Home())
                        true
                    }
                    else -> return true
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
    /**
     * Deletes the stored profile photo at the same path download reads; success and failure are
     * only logged, and callers do not wait.
     */
    private fun deleteProfileImage(){
        val storage = FirebaseStorage.getInstance()
        val storageReference = storage.reference
        val cloudFile1 = storageReference.child("immagini/"+mAuth?.currentUser?.uid!!+"/clienti/"+cliente!!.id_cliente!!+"/profilo")
        cloudFile1.delete().addOnSuccessListener {
            Log.e("PROFILE IMAGE DELETE","Profile image deleted correctly")
        }.addOnFailureListener {
            Log.e("PROFILE IMAGE DELETE","There is a problem, profile image not deleted")
        }
    }
    /**
     * Serves as Picasso's error drawable in download.
     */
    private fun getFaceImage(): Int{
        // A sesso of null maps to uomodonna. Every other value for which isMan is false maps to donna.
        return if(cliente?.sesso == null)
            R.drawable.uomodonna
        else if(isMan(cliente?.sesso!!))
            R.drawable.uomo
        else
            R.drawable.donna
    }



}
