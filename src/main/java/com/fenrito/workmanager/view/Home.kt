/*
 * Shows the app's main menu as a grid of section tiles and controls navigation from it to every
 * section screen. When the device is online and the user is logged in, onViewCreated attaches
 * LiveData observers, asks the view model for account information, admin permissions and
 * per-section notifications, builds the grid, and then runs launch-counted prompts for what's new,
 * in-app review and interstitial ads. A tile tap flows through homeSelected, setFragment and
 * checkPermissionAdmin. Sections listed as disabled in the Admin record need biometric or PIN
 * confirmation before changeFragment swaps in the target fragment. Fragment names are written to
 * the global TAG, and biometric state goes through Constants.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.chaos.view.PinView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.HomeAdapter
import com.fenrito.workmanager.constants.Constants.TAG
import com.fenrito.workmanager.constants.Constants.biometricSuccess
import com.fenrito.workmanager.constants.Constants.fromPersona
import com.fenrito.workmanager.constants.Constants.isLOGGED
import com.fenrito.workmanager.constants.Constants.positionFragmentForBiometric
import com.fenrito.workmanager.constants.Constants.showAds
import com.fenrito.workmanager.databinding.HomeBinding
import com.fenrito.workmanager.model.Admin
import com.fenrito.workmanager.model.Informazione
import com.fenrito.workmanager.utils.AdMobUtils
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor

@AndroidEntryPoint
class Home : BaseFragment(), HomeAdapter.HomeInterface {

    /**
     * Inflated in onCreateView and used by every later method, so nothing may touch it before
     * onCreateView runs.
     */
    private lateinit var binding: HomeBinding

    /**
     * Assigned in authenticationCallbak during onViewCreated, which has to run before
     * checkPermissionAdmin can call biometricPrompt.authenticate(promptInfo).
     */
    lateinit var executor: Executor
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo

    private var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()
    private var mAuthListener: AuthStateListener? = null

    /**
     * Stays null until the logged-in path builds the grid, so observers that fire earlier reach it
     * only through safe calls.
     */
    private var homeAdapter: HomeAdapter? = null

    /**
     * Holds the first Admin record delivered by the permission LiveData. popupPin compares the
     * typed PIN against its pin, so it must be filled before the PIN dialog opens.
     */
    private var admin = Admin()

    /**
     * Grid positions whose tile should show a notification badge. They are the same indices
     * setFragment uses, such as 0 for clients and 9 for prizes.
     */
    private var sectionWithNotify = arrayListOf<Int>()

    /**
     * Created in onCreateView with empty text. Later error paths set the text and show it.
     */
    private var snackbar: Snackbar? = null

    /**
     * setMenu runs first so the exit menu is registered with the view lifecycle. The snackbar is
     * anchored to the non-null container, because the binding root does not exist yet.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setMenu()
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = HomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.app_name)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(false)
        // TAG is a shared global that records the current section. Here it is reset to Home, and
        // changeFragment overwrites it on navigation.
        TAG = "Home"
        setFirebaseAnalytics("Home", "Fragment", context)
        // Observers are attached before the view model requests below are started, so every result
        // reaches a registered observer.
        attachObserves()
        updateApp()
        // Fills the global biometricSuccess flag and builds the prompt now, so a later
        // locked-section tap can choose between biometrics and the PIN dialog.
        initializeFingerprint()
        authenticationCallbak()
        // When offline, only the no-internet dialog is shown: no data is requested, no grid is
        // built and the disabled-account button gets no listener.
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = AuthStateListener { isLOGGED = FirebaseAuth.getInstance().currentUser != null }
            // This branch reads the isLOGGED value already held in Constants. A false value sends
            // the user to Welcome instead of building the grid.
            if (isLOGGED) {
                // Each of these calls feeds one of the LiveData objects observed in
                // attachObserves, or the permission LiveData that checkPermissionAdmin later
                // observes.
                viewModel.getInformations()
                viewModel.getPermissionAdministrator()
                // Observe che notifica su quale ingresso del menu deve ricevere il segnale
                viewModel.getNotificheCompleanniHome()
                viewModel.getNotificheProdottiHome()
                viewModel.getNotifichePromozioniHome()
                viewModel.getNotifichePromemorieHome()
                viewModel.getNotifichePremiHome()
                // Picks the grid column count from the screen width in dp. For example, 412 gives
                // 3 columns, 700 gives 4 and 1000 gives 5.
                val screenWidthDp = requireActivity().resources.configuration.screenWidthDp
                val numSpanCount = when {
                    screenWidthDp < 300 -> 2
                    300 <= screenWidthDp && screenWidthDp < 600 -> 3
                    600 <= screenWidthDp && screenWidthDp < 900 -> 4
                    else -> 5
                }
                binding.listSezioni.layoutManager = GridLayoutManager(context, numSpanCount)
                // Index i in images, index i in titles and case i in setFragment and
                // changeFragment all describe the same section. There are 30 entries, at positions
                // 0 to 29, so adding or reordering a section means changing all four together.
                val images = listOf(
                    R.drawable.ricerca,
                    R.drawable.calendario,
                    R.drawable.promemoria,
                    R.drawable.documenti,
                    R.drawable.fidelity,
                    R.drawable.trattamenti,
                    R.drawable.promozioni,
                    R.drawable.prodotti,
                    R.drawable.cartaregalo,
                    R.drawable.premio,
                    R.drawable.fornitori,
                    R.drawable.fatture,
                    R.drawable.spese,
                    R.drawable.incassi,
                    R.drawable.dipendenti,
                    R.drawable.orologio,
                    R.drawable.notifiche,
                    R.drawable.lista,
                    R.drawable.statistiche,
                    R.drawable.report,
                    R.drawable.calcolatrice,
                    R.drawable.negozio,
                    R.drawable.lucchetto,
                    R.drawable.account,
                    R.drawable.premium,
                    R.drawable.impostazioni,
                    R.drawable.supporto,
                    R.drawable.guida,
                    R.drawable.informazioni,
                    R.drawable.rubrica
                )
                val titles =
                    listOf(
                        R.string.clienti,
                        R.string.calendario,
                        R.string.promemoria,
                        R.string.documenti,
                        R.string.fidelity,
                        R.string.trattamenti,
                        R.string.promozioni,
                        R.string.prodotti,
                        R.string.buoni,
                        R.string.premi,
                        R.string.fornitori,
                        R.string.fatture,
                        R.string.spese,
                        R.string.incassi,
                        R.string.dipendenti,
                        R.string.turni,
                        R.string.notifiche,
                        R.string.liste,
                        R.string.statistiche,
                        R.string.report,
                        R.string.calcolatrice,
                        R.string.datinegozio,
                        R.string.amministratore,
                        R.string.account,
                        R.string.premium,
                        R.string.impostazioni,
                        R.string.sostienici,
                        R.string.guida,
                        R.string.informazioni,
                        R.string.rubrica
                    )
                // The adapter is created after the observers are attached. Badge updates that
                // arrive before this line are applied to a null adapter and skipped, but they stay
                // stored in sectionWithNotify.
                homeAdapter = HomeAdapter(requireContext(), images, titles, this)
                binding.listSezioni.adapter = homeAdapter
                // All launch counters below live in the activity's private preferences and share
                // one editor.
                val share = requireActivity().getPreferences(Context.MODE_PRIVATE)
                val edit = share.edit()
                val pInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
                // The what's-new bottom sheet appears once for each distinct versionName. The
                // installed name is stored right away, so the next launch of the same version
                // skips it.
                if (share.getString("checkNomeVersione", "") != pInfo.versionName) {
                    val dialogSpec = BottomSheetDialog(requireContext(), R.style.MyBottomSheetDialogTheme)
                    dialogSpec.setContentView(R.layout.bottom_sheet_update)
                    val prosegui = dialogSpec.findViewById<Button>(R.id.prosegui)
                    prosegui?.setOnClickListener { dialogSpec.dismiss() }
                    dialogSpec.show()
                    edit.putString("checkNomeVersione", pInfo.versionName)
                    edit.apply()
                }
                // The counter is read before it is incremented. On the first launch it reads 0 and
                // stores 1, and on the eleventh launch it reads 10, asks for a review and stores
                // 11. After that the count never equals 10 again.
                if (share.getInt("checkAperture", 0) == 10) inAppReview()
                edit.putInt("checkAperture", share.getInt("checkAperture", 0).plus(1))
                edit.apply()
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                // Dopo 10 aperture mostra l'interstitial e riparte il conteggio
                if (share.getInt("checkApertureAbMobHome", 0) >= 10) {
                    if (showAds) AdMobUtils.adMobInterstitial(requireContext())
                    // Trace from a fresh install: launches read 0 to 9 and store 1 to 10. The
                    // eleventh launch reads 10, may show the ad and resets the counter to 1. After
                    // that every tenth launch shows it.
                    edit.putInt("checkApertureAbMobHome", 1)
                } else edit.putInt("checkApertureAbMobHome", share.getInt("checkApertureAbMobHome", 0) + 1)
                edit.apply()
            } else {
                goToFragment(Welcome())
            }
            // Re-enables a disabled account. It reads the user's informazioni subcollection, sets
            // disabledAccount to false, writes the record back under its id_info, and on success
            // hides the disabled panel and shows the grid again.
            binding.alertImage.setOnClickListener {
                CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                val db = FirebaseFirestore.getInstance()
                var informazioni: Informazione? = null
                db.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("informazioni").get()
                    .addOnSuccessListener { result ->
                        for (document in result) informazioni = document.toObject(Informazione::class.java)
                        informazioni?.disabledAccount = false
                        // On either failure, of the read or of this write, the loader is hidden
                        // and the generic error snackbar is shown. The panels are left as they
                        // were.
                        db.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("informazioni").document(informazioni?.id_info!!)
                            .set(informazioni!!).addOnSuccessListener {
                                CommonMethod.hideLoader(activity as AppCompatActivity?)
                                binding.accountDisabled.visibility = View.GONE
                                binding.listSezioni.visibility = View.VISIBLE
                            }.addOnFailureListener {
                                CommonMethod.hideLoader(activity as AppCompatActivity?)
                                snackbar!!.setText(R.string.erroregenerico).show()
                            }
                    }.addOnFailureListener {
                        CommonMethod.hideLoader(activity as AppCompatActivity?)
                        snackbar!!.setText(R.string.erroregenerico).show()
                    }
            }
        } else CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
    }

    /**
     * Asks Play's update manager whether an update is available. If so, it shows a dialog that
     * cannot be cancelled and whose only button opens the store listing through ACTION_VIEW.
     */
    private fun updateApp() {
        val appUpdateManager = AppUpdateManagerFactory.create(requireActivity())
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener{ appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.nuovoaggiornamento))
                    .setCancelable(false)
                    .setIcon(R.drawable.playstore)
                    .setPositiveButton(getText(R.string.aggiorna)) { dialog, _ ->
                        val viewIntent = Intent()
                        viewIntent.action = Intent.ACTION_VIEW
                        viewIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.fenrito.workmanager")
                        startActivity(viewIntent)
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Requests a review flow and launches it on this activity. The result is logged to Firebase
     * Analytics as a Page event with the key Review, set to KO when the request fails.
     */
    private fun inAppReview() {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        val manager = ReviewManagerFactory.create(requireContext())
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task: Task<ReviewInfo> ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                // OK is logged when the launched flow completes, whatever that completion reports.
                flow.addOnCompleteListener {
                    bundle.putString("Review", "OK")
                    mFirebaseAnalytics.logEvent("Page", bundle)
                }
            } else {
                bundle.putString("Review", "KO")
                mFirebaseAnalytics.logEvent("Page", bundle)
            }
        }
    }

    /**
     * The provider is tied to the view lifecycle and shown only while RESUMED, so it is removed
     * automatically when the view is destroyed.
     */
    private fun setMenu() { // Per abilitare il menù
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_exit, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                val id = menuItem.itemId
                if (id == R.id.esci) {
                    dialogClose()
                }
                // Returns true for every item, so this provider marks every menu selection as
                // handled, not only the exit item.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * The dialog ignores outside touches. Its positive button, labelled no, only closes the
     * dialog. Its negative button, labelled yes, resets TAG and finishes the activity.
     */
    private fun dialogClose() {
        val dialog = AlertDialog.Builder(context).create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle(getString(R.string.esci))
        dialog.setMessage(getString(R.string.esci_testo))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.no)) { alert, _ -> alert.dismiss() }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.si)) { _, _ ->
            TAG = "Home"
            activity?.finish()
        }
        dialog.show()
    }

    /**
     * Called by HomeAdapter when a tile is tapped, with the tile's grid position.
     */
    override fun homeSelected(position: Int) {
        setFragment(position)
    }

    /**
     * Maps the position to the section name that the Admin disabled list uses. Positions outside 0
     * to 29 map to Home, which no disabled list entry is shown to name here.
     */
    private fun setFragment(position: Int) {
        val section = when (position) {
            0 -> "Clienti"
            1 -> "Calendario"
            2 -> "Promemorie"
            3 -> "Documenti"
            4 -> "Fidelity"
            5 -> "Trattamenti"
            6 -> "Promozioni"
            7 -> "Prodotti"
            8 -> "Buoni"
            9 -> "Premi"
            10 -> "Fornitori"
            11 -> "Fatture"
            12 -> "Spese"
            13 -> "Incassi"
            14 -> "Dipendenti"
            15 -> "Turni"
            16 -> "Notifiche"
            17 -> "Liste"
            18 -> "Statistiche"
            19 -> "Report"
            20 -> "Calcolatrice"
            21 -> "Negozi"
            22 -> "Amministratore"
            23 -> "Account"
            24 -> "Premium"
            25 -> "Impostazioni"
            26 -> "Sostienici"
            27 -> "Guida"
            28 -> "Informazioni"
            29 -> "Rubrica"
            else -> "Home"
        }
        // Connectivity and login are checked again at tap time. A logged-out user is sent to
        // Welcome before any permission check.
        if (CommonMethod.getInternetConnection(requireContext())) {
            if (isLOGGED) {
                checkPermissionAdmin(section, position)
            } else {
                goToFragment(Welcome())
            }
        } else CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
    }

    /**
     * TAG is cleared first, then set to the chosen section's name inside each branch, so it always
     * names the fragment being shown.
     */
    private fun changeFragment(position: Int) {
        TAG = null
        val fragment: Fragment = when (position) {
            0 -> {
                TAG = "Clienti"
                Clienti()
            }
            1 -> {
                TAG = "Calendario"
                Calendario()
            }
            2 -> {
                TAG = "Promemorie"
                Promemorie()
            }
            3 -> {
                TAG = "Documenti"
                Documenti()
            }
            4 -> {
                TAG = "Fidelity"
                Fidelity()
            }
            5 -> {
                TAG = "Trattamenti"
                Trattamenti()
            }
            6 -> {
                TAG = "Promozioni"
                Promozioni()
            }
            7 -> {
                TAG = "Prodotti"
                Prodotti()
            }
            8 -> {
                TAG = "Buoni"
                Buoni()
            }
            9 -> {
                TAG = "Premi"
                // fromPersona is cleared before Premi is created, for this menu entry point.
                fromPersona = false
                Premi()
            }
            10 -> {
                TAG = "Fornitori"
                Fornitori()
            }
            11 -> {
                TAG = "Fatture"
                Fatture()
            }
            12 -> {
                TAG = "Spese"
                Spese()
            }
            13 -> {
                TAG = "Incassi"
                Incassi()
            }
            14 -> {
                TAG = "Dipendenti"
                Dipendenti()
            }
            15 -> {
                TAG = "Turni"
                Turni()
            }
            16 -> {
                TAG = "Notifiche"
                Notifiche()
            }
            17 -> {
                TAG = "Liste"
                Liste()
            }
            18 -> {
                TAG = "Statistiche"
                Statistiche()
            }
            19 -> {
                TAG = "Report"
                Report()
            }
            20 -> {
                TAG = "Calcolatrice"
                Calcolatrice()
            }
            21 -> {
                TAG = "Negozi"
                Negozi()
            }
            22 -> {
                TAG = "Amministratore"
                Amministratore()
            }
            23 -> {
                TAG = "Account"
                AccountUtente()
            }
            24 -> {
                TAG = "Premium"
                Premium()
            }
            25 -> {
                TAG = "Impostazioni"
                ImpostazioniOperazioni()
            }
            26 -> {
                TAG = "Sostienici"
                Sostienici()
            }
            27 -> {
                TAG = "Guida"
                Guida()
            }
            28 -> {
                TAG = "Informazioni"
                Informazioni()
            }
            29 -> {
                TAG = "Rubrica"
                Rubrica()
            }
            else -> {
                // Any unknown position reloads a new Home.
                TAG = "Home"
                Home()
            }
        }
        // The fragment replaces whatever is in menuFragment and is pushed on the back stack, so
        // Back returns to Home. commitAllowingStateLoss lets the commit run even after state is
        // saved, for example when a biometric callback arrives late.
        parentFragmentManager.beginTransaction().replace(R.id.menuFragment, fragment).addToBackStack(null).commitAllowingStateLoss()
    }

    /**
     * Decides whether the section needs confirmation, using the permission result already
     * requested in onViewCreated.
     */
    private fun checkPermissionAdmin(section: String, position: Int) {
        // Earlier observers are removed first, so only the latest tap's section and position
        // react. Otherwise every past tap would navigate again.
        viewModel.getPermissionAmministratoreLiveData.removeObservers(viewLifecycleOwner)
        viewModel.getPermissionAmministratoreLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success<*> -> {
                    // With no Admin record, every section opens directly.
                    if ((state.data as ArrayList<*>).size > 0) {
                        admin = (state.data as ArrayList<*>)[0] as Admin
                        // listaDisabilitati is split on commas and each part must match the
                        // section name exactly. With "Spese,Fatture", tapping Fatture needs
                        // confirmation, while an entry written " Fatture" with a space would not
                        // match.
                        val permission = admin.listaDisabilitati!!.split(",")
                        val listPermission: ArrayList<String> = arrayListOf()
                        for (i in permission) {
                            if (i == section) listPermission.add(i)
                        }
                        if (listPermission.isNotEmpty() == true) {
                            val preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
                            // Biometrics are used only when the device supports them and the
                            // check_impronta preference is on. Otherwise the PIN dialog is shown.
                            // The position is saved globally, because the biometric callback
                            // receives no position of its own.
                            if (biometricSuccess && preferences.getBoolean("check_impronta", false)) {
                                positionFragmentForBiometric = position
                                biometricPrompt.authenticate(promptInfo)
                            } else popupPin(position)
                        } else changeFragment(position)
                    } else changeFragment(position)
                }
                is State.Failed -> snackbar!!.setText(R.string.erroregenerico).show()
                is State.Loading -> {}
            }
        }
    }

    /**
     * Builds the admin PIN dialog with the entry field focused and masked. The eye icon toggles
     * masking.
     */
    private fun popupPin(position: Int) {
        val builder = AlertDialog.Builder(requireContext())
        val popupView = layoutInflater.inflate(R.layout.admin_dialog, null, false)
        val title = popupView.findViewById<TextView>(R.id.title)
        val pinText = popupView.findViewById<PinView>(R.id.pinView)
        val annullaBtn = popupView.findViewById<Button>(R.id.annulla_btn)
        val confermaBtn = popupView.findViewById<Button>(R.id.conferma_btn)
        val pinVisibility = popupView.findViewById<ImageView>(R.id.pin_visibility)
        pinText.requestFocus()
        pinText.setPasswordHidden(true)
        title.text = requireContext().getString(R.string.admin_titolo_popup_inserisci)
        builder.setCancelable(false)
        builder.setOnCancelListener {
            // Disabilito il tasto back per chiudere il popup
        }
        builder.setView(popupView)
        // The dialog is shown before the click listeners are set, because they need its reference
        // to dismiss it.
        val dialog = builder.show()
        pinVisibility.setOnClickListener {
            pinText.setPasswordHidden(!pinText.isPasswordHidden())
        }
        confermaBtn.setOnClickListener {
            // The typed text is compared with the admin's pin converted to a string. A match
            // closes the dialog and opens the section.
            if (pinText.getText().toString() == admin.pin.toString()) {
                dialog.dismiss()
                changeFragment(position)
            } else {
                snackbar!!.setText(R.string.errpin).show()
                // On a wrong PIN the dialog closes, so the user must tap the tile again to retry.
                dialog.dismiss()
            }
        }
        annullaBtn.setOnClickListener { dialog.dismiss() }
    }

    private fun checkAppVersion() {
        viewModel.getAppVersionLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success<*> -> {
                    val appVersion = Integer.parseInt(state.data as String)
                    val localVersion = 23
                    if (localVersion < appVersion) binding.appVersion.visibility = View.VISIBLE else binding.appVersion.visibility = View.GONE
                    binding.appVersion.setOnClickListener {
                        val viewIntent = Intent()
                        viewIntent.action = Intent.ACTION_VIEW
                        viewIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.fenrito.workmanager")
                        startActivity(viewIntent)
                    }
                }
                is State.Failed -> {}
                is State.Loading -> {}
            }
        }
    }

    /**
     * Resets the badge list and registers one observer for each notification type, plus one for
     * account information. Each non-empty successful result appends its section index.
     */
    private fun attachObserves() {
        // The list is cleared only here. Each later non-empty Success appends its index again,
        // even if that index is already present.
        sectionWithNotify = arrayListOf()
        homeAdapter?.updateData(sectionWithNotify)
        // Birthday notifications badge position 0, and the observers below badge 2, 6, 7 and 9,
        // matching the grid order.
        viewModel.getNotificheCompleanniHomeLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success<*> -> {
                    if ((state.data as ArrayList<*>).size > 0) {
                        sectionWithNotify.add(0)
                        homeAdapter?.updateData(sectionWithNotify)
                    }
                }
                is State.Failed -> {}
                is State.Loading -> {}
            }
        }
        viewModel.getNotifichePromemorieHomeLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success<*> -> {
                    if ((state.data as ArrayList<*>).size > 0) {
                        sectionWithNotify.add(2)
                        homeAdapter?.updateData(sectionWithNotify)
                    }
                }
                is State.Failed -> {}
                is State.Loading -> {}
            }
        }
        viewModel.getNotifichePromozioniHomeLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success<*> -> {
                    if ((state.data as ArrayList<*>).size > 0) {
                        sectionWithNotify.add(6)
                        homeAdapter?.updateData(sectionWithNotify)
                    }
                }
                is State.Failed -> {}
                is State.Loading -> {}
            }
        }
        viewModel.getNotificheProdottiHomeLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success<*> -> {
                    if ((state.data as ArrayList<*>).size > 0) {
                        sectionWithNotify.add(7)
                        homeAdapter?.updateData(sectionWithNotify)
                    }
                }
                is State.Failed -> {}
                is State.Loading -> {}
            }
        }
        viewModel.getNotifichePremiHomeLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success<*> -> {
                    if ((state.data as ArrayList<*>).size > 0) {
                        sectionWithNotify.add(9)
                        homeAdapter?.updateData(sectionWithNotify)
                    }
                }
                is State.Failed -> {}
                is State.Loading -> {}
            }
        }
        // A disabled account hides the grid and shows the account-disabled panel. Any other value
        // shows the grid.
        viewModel.getInformationsLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success<*> -> {
                    if (((state.data) as Informazione).disabledAccount == true) {
                        binding.accountDisabled.visibility = View.VISIBLE
                        binding.listSezioni.visibility = View.GONE
                    } else {
                        binding.accountDisabled.visibility = View.GONE
                        binding.listSezioni.visibility = View.VISIBLE
                    }
                }
                is State.Failed -> {}
                is State.Loading -> {}
            }
        }
    }

    /**
     * Writes whether weak biometrics can authenticate right now into the global biometricSuccess
     * flag. Any status other than success, such as no hardware or nothing enrolled, counts as
     * unavailable.
     */
    private fun initializeFingerprint() {
        val biometricManager = BiometricManager.from(requireContext())
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> { biometricSuccess = true }
            else -> { biometricSuccess = false }
        }
    }

    /**
     * The prompt's callbacks run on the main executor, so they can touch views and the fragment
     * manager directly.
     */
    private fun authenticationCallbak() {
        executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(this,
            executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Errors, including a tap on the negative button labelled for PIN access, fall
                    // back to the PIN dialog for the stored position.
                    if (errorCode > 0) popupPin(positionFragmentForBiometric)
                }
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Success opens the position that was saved in checkPermissionAdmin.
                    changeFragment(positionFragmentForBiometric)
                }
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // A single unrecognised attempt only shows a toast. The prompt stays open for
                    // another try.
                    Toast.makeText(requireContext(), requireContext().getString(R.string.biometric_auth_failed), Toast.LENGTH_SHORT).show()
                }
            })
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(requireContext().getString(R.string.biometric_title))
            .setSubtitle(requireContext().getString(R.string.biometric_description))
            .setNegativeButtonText(requireContext().getString(R.string.biometric_accedi_con_pin))
            .build()
    }

}
