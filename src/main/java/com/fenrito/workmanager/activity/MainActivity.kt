/*
 * Hosts every screen of the app in one container view and picks which fragment to show from the
 * shared TAG value and the Firebase sign-in state. onCreate sets up the layout, ads and Firebase.
 * It also builds an auth listener, which onStart attaches and onStop detaches, and registers
 * result launchers whose results are written to shared constants and passed on to MainViewModel.
 * When online it asks for storage and contacts permissions and, unless the user turned
 * notifications off, observes five view-model lists and posts one system notification for each
 * non-empty list. Back presses open an exit confirmation instead of leaving directly.
 */
package com.fenrito.workmanager.activity

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants.LANGUAGE
import com.fenrito.workmanager.constants.Constants.MY_PERMISSIONS_CONTACTS
import com.fenrito.workmanager.constants.Constants.MY_PERMISSIONS_STORAGE
import com.fenrito.workmanager.constants.Constants.TAG
import com.fenrito.workmanager.constants.Constants.callOnceTimeGetImage
import com.fenrito.workmanager.constants.Constants.fromCameraProdotti
import com.fenrito.workmanager.constants.Constants.isLOGGED
import com.fenrito.workmanager.constants.Constants.showAds
import com.fenrito.workmanager.constants.Constants.uriFilePath
import com.fenrito.workmanager.constants.Constants.valoreScan
import com.fenrito.workmanager.databinding.ActivityMainBinding
import com.fenrito.workmanager.utils.AdMobUtils.Companion.adMobBanner
import com.fenrito.workmanager.utils.AdMobUtils.Companion.adMobInterstitial
import com.fenrito.workmanager.utils.CommonMethod.Companion.getInternetConnection
import com.fenrito.workmanager.utils.CommonMethod.Companion.hideLoader
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import com.fenrito.workmanager.utils.CommonMethod.Companion.showLoader
import com.fenrito.workmanager.utils.State
import com.fenrito.workmanager.view.AccountUtente
import com.fenrito.workmanager.view.Amministratore
import com.fenrito.workmanager.view.Buoni
import com.fenrito.workmanager.view.Calcolatrice
import com.fenrito.workmanager.view.Calendario
import com.fenrito.workmanager.view.ClienteOperazioni
import com.fenrito.workmanager.view.Clienti
import com.fenrito.workmanager.view.DipendenteOperazioni
import com.fenrito.workmanager.view.Dipendenti
import com.fenrito.workmanager.view.Documenti
import com.fenrito.workmanager.view.Fatture
import com.fenrito.workmanager.view.Fidelity
import com.fenrito.workmanager.view.Fornitori
import com.fenrito.workmanager.view.Guida
import com.fenrito.workmanager.view.Home
import com.fenrito.workmanager.view.ImpostazioniOperazioni
import com.fenrito.workmanager.view.Incassi
import com.fenrito.workmanager.view.Informazioni
import com.fenrito.workmanager.view.Liste
import com.fenrito.workmanager.view.Negozi
import com.fenrito.workmanager.view.NegozioOperazioni
import com.fenrito.workmanager.view.Notifiche
import com.fenrito.workmanager.view.Persona
import com.fenrito.workmanager.view.Premi
import com.fenrito.workmanager.view.Prodotti
import com.fenrito.workmanager.view.ProdottoOperazioni
import com.fenrito.workmanager.view.Promemorie
import com.fenrito.workmanager.view.Promozioni
import com.fenrito.workmanager.view.Report
import com.fenrito.workmanager.view.Rubrica
import com.fenrito.workmanager.view.Spese
import com.fenrito.workmanager.view.Statistiche
import com.fenrito.workmanager.view.Trattamenti
import com.fenrito.workmanager.view.Turni
import com.fenrito.workmanager.view.Welcome
import com.fenrito.workmanager.viewmodel.MainViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

/**
 * Hilt generates the Hilt_MainActivity base class extended here, and that class performs the
 * injection this activity and its view models rely on.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned first thing in onCreate, and every other method reads it, so none of them may run
     * before the layout is inflated.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Left non-private so code holding this activity can launch it. It and the other two launchers
     * are assigned in onCreate, because the Activity Result API only accepts registrations made
     * before the activity reaches STARTED.
     */
    lateinit var resultCropImage: ActivityResultLauncher<Intent>
    lateinit var resultScanBarCode: ActivityResultLauncher<ScanOptions>
    lateinit var resultTakeImage: ActivityResultLauncher<Intent>
    /**
     * Created lazily on first access and kept across configuration changes. It starts the
     * Firebase, image, barcode and notification work whose results come back through its LiveData.
     */
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Stays null when onCreate found no internet connection. In that case no auth listener is ever
     * attached, and the sign-in state never picks a fragment.
     */
    private var mAuth: FirebaseAuth? = null
    /**
     * Built once in onCreate next to mAuth. The same instance is passed to both add and remove, so
     * onStop detaches exactly what onStart attached.
     */
    private var mAuthListener: AuthStateListener? = null

    /**
     * Attaches the auth listener each time the activity becomes visible, but only if a connection
     * exists at that moment. Firebase calls the listener once right after it is added, and that
     * call is what puts the first screen in place.
     */
    override fun onStart() {
        if (getInternetConnection(this@MainActivity)) {
            if (mAuth != null) mAuth!!.addAuthStateListener(mAuthListener!!)
        }
        super.onStart()
    }

    /**
     * Detaches the listener when the activity is hidden, so sign-in changes do not replace
     * fragments while it is stopped. The null checks skip the call when onCreate ran offline.
     */
    override fun onStop() {
        if (mAuth != null) {
            if (mAuthListener != null) {
                if (mAuth != null) mAuth!!.removeAuthStateListener(mAuthListener!!)
            }
        }
        super.onStop()
    }

    /**
     * Lets the superclass write its state first and then empties the bundle. A recreated activity
     * therefore gets an empty savedInstanceState, and its screen is chosen again by the auth
     * listener and TAG rather than restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * Runs only for configuration changes this activity handles itself without being recreated. It
     * rebuilds the current TAG screen as a new fragment, which also counts as an opening for the
     * interstitial counter in switchTagFragment.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        switchTagFragment()
    }

    /**
     * Order matters here. The binding must exist before the toolbar and ad views are touched,
     * FirebaseApp is initialised before FirebaseAuth is used, and the three launchers are
     * registered during creation, before the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        FirebaseApp.initializeApp(this)
        // Shows a loading indicator that only the online branch below hides again.
        showLoader(this, this)
        // Keeps the display awake for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setSupportActionBar(binding.toolbar)
        // Stores the device language code, for example "it" or "en", in the shared LANGUAGE
        // constant.
        LANGUAGE = Locale.getDefault().language
        mainViewModel.initFirebase()
        setFirebaseAnalytics("MainActivity", "Activity", this)
        showAdsBanner()
        // Auth setup, permission requests and notification checks all depend on being online when
        // the activity is created. Offline, only the no-connection dialog is shown.
        if (getInternetConnection(this)) {
            mAuth = FirebaseAuth.getInstance()
            // Sets the shared isLOGGED flag on each auth change. A signed-in user gets the screen
            // named by TAG and anyone else gets Welcome, both committed allowing state loss so a
            // late callback does not throw.
            mAuthListener = AuthStateListener { firebaseAuth: FirebaseAuth ->
                isLOGGED = FirebaseAuth.getInstance().currentUser != null
                when {
                    isLOGGED -> switchTagFragment()
                    else -> {
                        // Each signed-out callback pushes a fresh Welcome fragment onto the back
                        // stack of the same container that switchTagFragment uses.
                        supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.menuFragment, Welcome())
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    }
                }
            }
            hideLoader(this)
            checkPermission()
            checkNotification()
        } else showDialogInternetAbsent(this, this)
        // Handles the result of an external image pick. A missing result or URI is ignored;
        // otherwise the URI is copied to the shared uriFilePath, callOnceTimeGetImage is raised
        // and the view model loads the image.
        resultTakeImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult? ->
            if (result?.data?.data == null) return@registerForActivityResult
            uriFilePath = Uri.parse(result?.data?.data.toString())
            callOnceTimeGetImage = true
            // The !! cannot fail at this point, because uriFilePath was just assigned the non-null
            // Uri returned by Uri.parse.
            mainViewModel.getImage(uriFilePath!!)
        }
        // Follows the same flow as the image picker, except that callOnceTimeGetImage is left
        // unchanged and the view model crops the image instead of loading it.
        resultCropImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult? ->
            if (result?.data?.data == null) return@registerForActivityResult
            uriFilePath = Uri.parse(result?.data?.data.toString())
            mainViewModel.cropImage(uriFilePath!!)
        }
        // contents is null when the scan is cancelled. Only a real barcode sets
        // fromCameraProdotti, stores its text in valoreScan and passes that text to the view
        // model.
        resultScanBarCode = registerForActivityResult(ScanContract())
        { result: ScanIntentResult ->
            if (result.contents != null) {
                fromCameraProdotti = true
                valoreScan = result.contents.toString()
                mainViewModel.scanBarCode(valoreScan!!)
            }
        }

        // Enabled from the start and tied to this activity's lifecycle, so back presses are routed
        // here and open the exit confirmation in dialogClose.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dialogClose()
            }
        })
    }

    /**
     * Registers the channel whose ID matches the one used by every builder in checkNotification.
     * On Android O and later, a notification posted to a channel that does not exist is not shown.
     * Creating an existing channel again does not duplicate it; it only refreshes the name and
     * description.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val descriptionText = getString(R.string.app_name)
            val CHANNEL_ID = "CHANNEL_ID"
            // Default importance lets these notifications make sound but does not show them as
            // heads-up pop-ups.
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = descriptionText
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Skipped entirely when the preference check_notifiche is false. It defaults to true, so
     * notifications stay on until something stores false. The five requests start before the
     * observers are attached, and because LiveData hands its latest value to a new observer, a
     * result that arrives in between is not lost.
     */
    private fun checkNotification() {
        val CHANNEL_ID = "CHANNEL_ID"
        // getPreferences reads the preference file private to this activity, not the app-wide
        // default one, so whatever stores check_notifiche must write to this same file.
        val sharedPref = getPreferences(MODE_PRIVATE) ?: return
        val checkNotifiche = sharedPref.getBoolean("check_notifiche", true)
        if (checkNotifiche) {
            mainViewModel.getNotificheCompleanni()
            mainViewModel.getNotificheProdotti()
            mainViewModel.getNotifichePromozioni()
            mainViewModel.getNotifichePromemorie()
            mainViewModel.getNotifichePremi()
            // Each observer is bound to this activity's lifecycle and ignores Loading and Failed,
            // and a Success with at least one item posts a notification. The text is the item
            // count plus a singular or plural string; for example, three birthdays give "3 "
            // followed by the plural birthday message.
            mainViewModel.getNotificheCompleanniLiveData.observe(this) { state ->
                when (state) {
                    is State.Success -> {
                        if (state.data.size > 0) {
                            val dimensioneArray = state.data.size
                            @StringRes val message =
                                if (dimensioneArray > 1) R.string.notifica_compleanni_oggi else R.string.notifica_compleanno_oggi
                            val intent = intent
                            // Tapping the notification reopens this activity with its current
                            // intent. All five kinds use request code 0 with this same intent, so
                            // they resolve to one shared PendingIntent.
                            val pendingIntent = PendingIntent.getActivity(
                                this, 0, intent, PendingIntent.FLAG_IMMUTABLE
                            )
                            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                                .setSmallIcon(R.drawable.compleanno)
                                .setContentTitle(getString(R.string.compleanni))
                                .setContentText(dimensioneArray.toString() + " " + getString(message))
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setOngoing(false)
                            val notificationManager =
                                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                            // The channel is created right before posting, so on Android O and
                            // later it already exists even for the very first notification shown.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel()
                            val notificationCompatList = NotificationManagerCompat.from(this)
                            // Each kind has its own fixed ID: birthdays 1, products 2, promotions
                            // 3, reminders 4 and prizes 5. A new Success for the same kind
                            // replaces the earlier notification instead of adding another.
                            notificationManager.notify(1, builder.build())
                        }
                    }
                    is State.Loading -> {}
                    is State.Failed -> {}
                }
            }
            // Handles the reminder list with the same pattern as birthdays and posts it with ID 4.
            mainViewModel.getNotifichePromemorieLiveData.observe(this) { state ->
                when (state) {
                    is State.Success -> {
                        if (state.data.size > 0) {
                            val dimensioneArray = state.data.size
                            @StringRes val message =
                                if (dimensioneArray > 1) R.string.notifica_piupromemoria_inscadenza else R.string.notifica_promemoria_inscadenza
                            val intent = intent
                            val pendingIntent = PendingIntent.getActivity(
                                this, 0, intent, PendingIntent.FLAG_IMMUTABLE
                            )
                            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                                .setSmallIcon(R.drawable.promemoria)
                                .setContentTitle(getString(R.string.promemoria))
                                .setContentText(dimensioneArray.toString() + " " + getString(message))
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setOngoing(false)

                            val notificationManager =
                                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel()
                            val notificationCompatList = NotificationManagerCompat.from(this)
                            notificationManager.notify(4, builder.build())
                        }
                    }
                    is State.Loading -> {}
                    is State.Failed -> {}
                }
            }
            // Handles the promotions list the same way, with its own icon and title, and posts it
            // with ID 3.
            mainViewModel.getNotifichePromozioniLiveData.observe(this) { state ->
                when (state) {
                    is State.Success -> {
                        if (state.data.size > 0) {
                            val dimensioneArray = state.data.size
                            @StringRes val message =
                                if (dimensioneArray > 1) R.string.notifica_promozioni_inscadenza else R.string.notifica_promozione_inscadenza
                            val intent = intent
                            val pendingIntent = PendingIntent.getActivity(
                                this, 0, intent, PendingIntent.FLAG_IMMUTABLE
                            )
                            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                                .setSmallIcon(R.drawable.promozioni)
                                .setContentTitle(getString(R.string.promozioni))
                                .setContentText(dimensioneArray.toString() + " " + getString(message))
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setOngoing(false)
                            val notificationManager =
                                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel()
                            val notificationCompatList = NotificationManagerCompat.from(this)
                            notificationManager.notify(3, builder.build())
                        }
                    }
                    is State.Loading -> {}
                    is State.Failed -> {}
                }
            }
            // Unlike the other lists, product names are collected first, and each item must carry
            // a non-null nome_prodotto because of the !!. One name is added per item, so the count
            // shown equals the list size.
            mainViewModel.getNotificheProdottiLiveData.observe(this) { state ->
                when (state) {
                    is State.Success -> {
                        if (state.data.size > 0) {
                            val nome_prodotti = arrayListOf<String>()
                            for (prodotto in state.data) {
                                nome_prodotti.add(prodotto.nome_prodotto!!)
                            }
                            // Always equal to dimensioneArray below: the text uses this value,
                            // while the singular or plural string is chosen from the other.
                            val dimensioneProdotti = nome_prodotti.size
                            val dimensioneArray = state.data.size
                            @StringRes val message =
                                if (dimensioneArray > 1) R.string.notifica_prodotti_terminati else R.string.notifica_prodotto_terminato
                            val intent = intent
                            val pendingIntent = PendingIntent.getActivity(
                                this, 0, intent, PendingIntent.FLAG_IMMUTABLE
                            )
                            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                                .setSmallIcon(R.drawable.prodotti)
                                .setContentTitle(getString(R.string.prodotti))
                                .setContentText(dimensioneProdotti.toString() + " " + getString(message))
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setOngoing(false)
                            val notificationManager =
                                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel()
                            val notificationCompatList = NotificationManagerCompat.from(this)
                            notificationManager.notify(2, builder.build())
                        }
                    }
                    is State.Loading -> {}
                    is State.Failed -> {}
                }
            }
            // Handles the prizes list with the same pattern and posts it with ID 5.
            mainViewModel.getNotifichePremiLiveData.observe(this) { state ->
                when (state) {
                    is State.Success -> {
                        if (state.data.size > 0) {
                            val dimensioneArray = state.data.size
                            @StringRes val message =
                                if (dimensioneArray > 1) R.string.notifica_premi_inscadenza else R.string.notifica_premio_inscadenza
                            val intent = intent
                            val pendingIntent = PendingIntent.getActivity(
                                this, 0, intent, PendingIntent.FLAG_IMMUTABLE
                            )
                            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                                .setSmallIcon(R.drawable.premio)
                                .setContentTitle(getString(R.string.premi))
                                .setContentText(dimensioneArray.toString() + " " + getString(message))
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setOngoing(false)
                            val notificationManager =
                                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel()
                            val notificationCompatList = NotificationManagerCompat.from(this)
                            notificationManager.notify(5, builder.build())
                        }
                    }
                    is State.Loading -> {}
                    is State.Failed -> {}
                }
            }
        }
    }

    /**
     * Called only from the online branch of onCreate. Below Android 13, both storage permissions
     * are requested together when either is missing; from Android 13 on they are not requested at
     * all. Contacts are requested separately, under their own request code, whenever not yet
     * granted.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val PERMISSIONS = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                requestPermissions(PERMISSIONS, MY_PERMISSIONS_STORAGE)
            }
        }
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS),
                MY_PERMISSIONS_CONTACTS
            )
        }
    }

    /**
     * A storage denial blocks the app. A dialog that cannot be dismissed by touching outside
     * offers only OK, which finishes the activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        var isGranted: Boolean
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_STORAGE -> {
                isGranted = true
                // On API 33 and later isGranted stays true, and this code is never requested there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) isGranted =
                    grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_GRANTED
                // Only the first result, write storage, is checked. An empty result array, which
                // the system delivers when the request is interrupted, counts as granted.
                if (!isGranted) {
                    val dialog = AlertDialog.Builder(this).create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setTitle(getString(R.string.attenzione))
                    dialog.setMessage(getString(R.string.permessi_noabilitati))
                    dialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE, getString(
                            R.string.ok
                        )
                    ) { _: DialogInterface, _: Int -> finish() }
                    dialog.show()
                }
            }
            // The contacts outcome is not acted on. Any other request code ends the activity and
            // removes its task from the recent-tasks list.
            MY_PERMISSIONS_CONTACTS -> {}
            else -> finishAndRemoveTask()
        }
    }

    /**
     * Runs on every signed-in auth callback and on every handled configuration change. It first
     * advances a counter stored in the activity preferences, then maps TAG to a new fragment
     * instance and replaces the container's content with it.
     */
    private fun switchTagFragment() {
        val sharedPref = getPreferences(MODE_PRIVATE) ?: return
        val editor = sharedPref.edit()
        // Every second call shows an interstitial ad (when ads are enabled)
        var checkApertureAdMob = sharedPref.getInt("checkApertureAdMob", 0)
        // Trace: a stored 0 shows no ad and stores 1. The next call sees 1, shows an ad if showAds
        // is set, resets to -1 and stores 0. The counter advances even when ads are off.
        if (checkApertureAdMob >= 1) {
            if (showAds) adMobInterstitial(this)
            checkApertureAdMob = -1
        }
        editor.putInt("checkApertureAdMob", (checkApertureAdMob + 1))
        editor.apply()
        // Several detail tags, such as "ServizioOperazioni" or "PremiCliente", open their parent
        // screen rather than one of their own. A null or empty TAG yields Home without touching
        // TAG, while an unknown tag yields Home and rewrites TAG to "Home".
        val fragment = when {
            TAG?.isEmpty() == false -> {
                when (TAG) {
                    "Home" -> Home()
                    "Clienti" -> Clienti()
                    "ClienteOperazioni" -> ClienteOperazioni()
                    "Persona" -> Persona()
                    "Servizi" -> Persona()
                    "ServizioOperazioni" -> Persona()
                    "ServizioExtraOperazioni" -> Persona()
                    "NotaOperazioni" -> Persona()
                    "SchedaCliente" -> Persona()
                    "SchedaMorfologica" -> Persona()
                    "Calendario" -> Calendario()
                    "AppuntamentoOperazioni" -> Calendario()
                    "Rubrica" -> Rubrica()
                    "Promemorie" -> Promemorie()
                    "PromemoriaOperazioni" -> Promemorie()
                    "Documenti" -> Documenti()
                    "Fidelity" -> Fidelity()
                    "FidelityOperazioni" -> Fidelity()
                    "Trattamenti" -> Trattamenti()
                    "TrattamentoOperazioni" -> Trattamenti()
                    "Promozioni" -> Promozioni()
                    "PromozioneOperazioni" -> Promozioni()
                    "Prodotti" -> Prodotti()
                    "ProdottoOperazioni" -> ProdottoOperazioni()
                    "Buoni" -> Buoni()
                    "BuonoOperazioni" -> Buoni()
                    "Premi" -> Premi()
                    "PremioOperazioni" -> Premi()
                    "PremiCliente" -> Persona()
                    "PremioClienteOperazioni" -> Persona()
                    "Fornitori" -> Fornitori()
                    "FornitoreOperazioni" -> Fornitori()
                    "Fatture" -> Fatture()
                    "FatturaOperazioni" -> Fatture()
                    "Spese" -> Spese()
                    "SpesaOperazioni" -> Spese()
                    "Incassi" -> Incassi()
                    "Dipendenti" -> Dipendenti()
                    "DipendenteOperazioni" -> DipendenteOperazioni()
                    "Turni" -> Turni()
                    "TurnoOperazioni" -> Turni()
                    "Notifiche" -> Notifiche()
                    "Liste" -> Liste()
                    "Statistiche" -> Statistiche()
                    "Report" -> Report()
                    "Calcolatrice" -> Calcolatrice()
                    "Negozi" -> Negozi()
                    "NegozioOperazioni" -> NegozioOperazioni()
                    "Amministratore" -> Amministratore()
                    "Account" -> AccountUtente()
                    "Impostazioni" -> ImpostazioniOperazioni()
                    "Guida" -> Guida()
                    "Informazioni" -> Informazioni()
                    else -> {
                        TAG = "Home"
                        Home()
                    }
                }
            }
            else -> Home()
        }
        // Each call adds a back-stack entry. commitAllowingStateLoss lets the switch happen even
        // after state has been saved, but then this transaction is not kept in the saved state.
        supportFragmentManager.beginTransaction().replace(R.id.menuFragment, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * The positive button is labelled with R.string.no and only dismisses the dialog. The negative
     * button, labelled with R.string.si, leaves the activity.
     */
    private fun dialogClose() {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle(getString(R.string.esci))
        dialog.setMessage(getString(R.string.esci_testo))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.no))
        { d: DialogInterface, _: Int -> d.dismiss() }
        // Resetting TAG before finishing means a later switchTagFragment that reads the same
        // shared TAG opens Home.
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, getString(R.string.si)
        ) { _: DialogInterface?, _: Int -> TAG = "Home"; finish() }
        dialog.show()
    }

    /**
     * Reserves room for the banner. The fragment container gets a 58 dp bottom margin when ads
     * show and 10 dp otherwise, with a 55 dp top margin in both cases, and GONE keeps the hidden
     * banner from taking space. It runs only from onCreate, so a later change to showAds takes
     * effect only when the activity is created again.
     */
    private fun showAdsBanner() {
        if (showAds) {
            binding.adView.visibility = View.VISIBLE
            setMargins(binding.menuFragment, 0, getDp(55), 0, getDp(58))
            adMobBanner(this, this)
        } else {
            binding.adView.visibility = View.GONE
            setMargins(binding.menuFragment, 0, getDp(55), 0, getDp(10))
        }
    }

    /**
     * Changes nothing when the view's layout parameters do not support margins. Otherwise it sets
     * the margins in pixels on the existing parameters and requests a layout pass so they take
     * effect.
     */
    private fun setMargins(v: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (v.layoutParams is MarginLayoutParams) {
            val p = v.layoutParams as MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            v.requestLayout()
        }
    }

    /**
     * Converts density-independent pixels to pixels for the current display and truncates toward
     * zero. For example, at density 2.75 a value of 55 gives 151.25, which is returned as 151.
     */
    private fun getDp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
