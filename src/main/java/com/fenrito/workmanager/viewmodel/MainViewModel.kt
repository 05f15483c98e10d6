package com.fenrito.workmanager.viewmodel

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.constants.Enums
import com.fenrito.workmanager.model.Admin
import com.fenrito.workmanager.model.Appuntamento
import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.model.Informazione
import com.fenrito.workmanager.model.Negozio
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.repository.AdministratorCalls
import com.fenrito.workmanager.repository.AppointmentsCalls
import com.fenrito.workmanager.repository.CustomersCalls
import com.fenrito.workmanager.repository.EmployeesCalls
import com.fenrito.workmanager.repository.FidelityCalls
import com.fenrito.workmanager.repository.GiftsCalls
import com.fenrito.workmanager.repository.InformationsCalls
import com.fenrito.workmanager.repository.InvoicesCalls
import com.fenrito.workmanager.repository.NotificationsCalls
import com.fenrito.workmanager.repository.OtherCalls
import com.fenrito.workmanager.repository.ProductsCalls
import com.fenrito.workmanager.repository.PromotionsCalls
import com.fenrito.workmanager.repository.RemindersCalls
import com.fenrito.workmanager.repository.TreatmentsCalls
import com.fenrito.workmanager.utils.State

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Shared screen state. Each public get… property refers to the same MutableLiveData object as its
 * m… counterpart, so a value set on one is seen by observers of the other. Every loader launches
 * in viewModelScope and stops when the ViewModel is cleared.
 */
class MainViewModel @Inject constructor(
    private val administratorCalls: AdministratorCalls,
    private val customersCalls: CustomersCalls,
    private val fidelityCalls: FidelityCalls,
    private val appointmentsCalls: AppointmentsCalls,
    private val remindersCalls: RemindersCalls,
    private val invoicesCalls: InvoicesCalls,
    private val treatmentsCalls: TreatmentsCalls,
    private val promotionsCalls: PromotionsCalls,
    private val productsCalls: ProductsCalls,
    private val employeesCalls: EmployeesCalls,
    private val giftsCalls: GiftsCalls,
    private val notificationsCalls: NotificationsCalls,
    private val otherCalls: OtherCalls,
    private val informationsCalls: InformationsCalls
) : ViewModel() {

    //Modalità principale dell'app
    lateinit var mode: Enums.Mode

    //Database Firebase
    private var mAuth: FirebaseAuth? = null
    /**
     * Stays null until initFirebase() runs; the listener is only created there.
     */
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Null until initFirebase() runs.
     */
    private var dbFirestore: FirebaseFirestore? = null

    //Lista clienti
    internal var mListaClientiLiveData = MutableLiveData<State<ArrayList<Cliente>>>()
    /**
     * Set once at construction. Reassigning either this or mListaClientiLiveData afterwards would
     * leave the two pointing at different objects, and observers would stop getting updates. The
     * same applies to every get… and m… pair below.
     */
    var getListaClientiLiveData = mListaClientiLiveData

    //Lista clienti fidelity
    internal var mListaFidelityLiveData = MutableLiveData<State<ArrayList<Fidelity>>>()
    var getListaFidelityLiveData = mListaFidelityLiveData

    //Inserimento cliente
    internal var mInsertClientiLiveData = MutableLiveData<State<Boolean>>()
    var insertClientiLiveData = mInsertClientiLiveData

    //Lista appuntamenti
    internal var mListaAppuntamentiLiveData = MutableLiveData<State<ArrayList<Appuntamento>>>()
    var getListaAppuntamentiLiveData = mListaAppuntamentiLiveData

    //Lista promemorie
    internal var mListaPromemorieLiveData = MutableLiveData<State<ArrayList<Promemoria>>>()
    var getListaPromemorieLiveData = mListaPromemorieLiveData

    //Lista trattamenti
    internal var mListaTrattamentiLiveData = MutableLiveData<State<ArrayList<Trattamento>>>()
    var getListaTrattamentiLiveData = mListaTrattamentiLiveData

    //Lista promozioni
    internal var mListaPromozioniLiveData = MutableLiveData<State<ArrayList<Promozione>>>()
    var getListaPromozioniLiveData = mListaPromozioniLiveData

    //Lista prodotti
    internal var mListaProdottiLiveData = MutableLiveData<State<ArrayList<Prodotto>>>()
    var getListaProdottiLiveData = mListaProdottiLiveData

    //Lista buoni
    internal var mListaBuoniLiveData = MutableLiveData<State<ArrayList<Buono>>>()
    var getListaBuoniLiveData = mListaBuoniLiveData

    //Lista fatture
    internal var mListaFattureLiveData = MutableLiveData<State<ArrayList<Fattura>>>()
    var getListaFattureLiveData = mListaFattureLiveData

    //Lista dipendenti
    internal var mListaDipendentiLiveData = MutableLiveData<State<ArrayList<Dipendente>>>()
    var getListaDipendentiLiveData = mListaDipendentiLiveData

    //Notifiche compleanni
    internal var mNotificheCompleanniLiveData = MutableLiveData<State<ArrayList<Cliente>>>()
    var getNotificheCompleanniLiveData = mNotificheCompleanniLiveData

    //Notifiche prodotti
    internal var mNotificheProdottiLiveData = MutableLiveData<State<ArrayList<Prodotto>>>()
    var getNotificheProdottiLiveData = mNotificheProdottiLiveData

    //Notifiche promozioni
    internal var mNotifichePromozioniLiveData = MutableLiveData<State<ArrayList<Promozione>>>()
    var getNotifichePromozioniLiveData = mNotifichePromozioniLiveData

    //Notifiche promemorie
    internal var mNotifichePromemorieLiveData = MutableLiveData<State<ArrayList<Promemoria>>>()
    var getNotifichePromemorieLiveData = mNotifichePromemorieLiveData

    //Notifiche premi
    internal var mNotifichePremiLiveData = MutableLiveData<State<ArrayList<Premio>>>()
    var getNotifichePremiLiveData = mNotifichePremiLiveData


    //Notifiche compleanni home
    internal var mNotificheCompleanniHomeLiveData = MutableLiveData<State<ArrayList<Cliente>>>()
    var getNotificheCompleanniHomeLiveData = mNotificheCompleanniHomeLiveData

    //Notifiche prodotti home
    internal var mNotificheProdottiHomeLiveData = MutableLiveData<State<ArrayList<Prodotto>>>()
    var getNotificheProdottiHomeLiveData = mNotificheProdottiHomeLiveData

    //Notifiche promozioni home
    internal var mNotifichePromozioniHomeLiveData = MutableLiveData<State<ArrayList<Promozione>>>()
    var getNotifichePromozioniHomeLiveData = mNotifichePromozioniHomeLiveData

    //Notifiche promemorie home
    internal var mNotifichePromemorieHomeLiveData = MutableLiveData<State<ArrayList<Promemoria>>>()
    var getNotifichePromemorieHomeLiveData = mNotifichePromemorieHomeLiveData

    //Notifiche premi home
    internal var mNotifichePremiHomeLiveData = MutableLiveData<State<ArrayList<Premio>>>()
    var getNotifichePremiHomeLiveData = mNotifichePremiHomeLiveData

    //Permission per amministratori
    internal var mPermissionAmministratoreLiveData = MutableLiveData<State<ArrayList<Admin>>>()
    var getPermissionAmministratoreLiveData = mPermissionAmministratoreLiveData

    //Informazioni
    internal var mInformationsLiveData = MutableLiveData<State<Informazione>>()
    var getInformationsLiveData = mInformationsLiveData

    //Versione app
    private var mAppVersionLiveData = MutableLiveData<State<String>>()
    var getAppVersionLiveData = mAppVersionLiveData

    //URI dell'immagine selezionata
    private var mGetImageLiveData = MutableLiveData<Uri?>()
    var getImageLiveData = mGetImageLiveData

    //Ritaglio immagine (Crop)
    private var mCropImageLiveData = MutableLiveData<Uri?>()
    var cropImageLiveData = mCropImageLiveData

    //LiveData lettura codice a barre
    private var mScanBarCodeLiveData = MutableLiveData<String?>()
    var scanBarCodeLiveData = mScanBarCodeLiveData

    //Variabili utilizzate per conservare la selezione di un oggetto con tutti i dati relativi
    var clienteSelezionato = Cliente()
    var dipendenteSelezionato = Dipendente()
    var negozioSelezionato = Negozio()
    var prodottoSelezionato = Prodotto()

    //Inizializza Firebase
    fun initFirebase() {

        //Ottiene un'istanza di Firebase
        mAuth = FirebaseAuth.getInstance()

        //Imposta la lingua
        mAuth?.setLanguageCode(Constants.LANGUAGE)
        // On every auth state change, Constants.isLOGGED is recomputed from the current user, so it
        // tracks sign-in and sign-out while the listener is attached.
        mAuthListener = FirebaseAuth.AuthStateListener {
            Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
        }
        dbFirestore = FirebaseFirestore.getInstance()

        //Imposta lo stato di accesso in base all'utente corrente
        Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
    }

    //Restituisce la lista dei clienti
    fun getAllCustomers() {
        // viewModelScope runs on the main dispatcher, so the collect block may use .value
        // (setValue), which requires the main thread. Each call starts a new collection, so
        // calling twice runs two collectors that write to the same LiveData.
        viewModelScope.launch {
            customersCalls.getAllCustomers().collect {
                mListaClientiLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle fidelity
    fun getAllFidelity() {
        viewModelScope.launch {
            fidelityCalls.getAllFidelity().collect {
                mListaFidelityLiveData.value = it
            }
        }
    }

    //Inserisce un nuovo cliente
    fun insertCustomer(cliente: Cliente) {
        viewModelScope.launch {
            // Each emitted State from the insert replaces the previous one. Observers see the
            // sequence of states, not just the final outcome.
            customersCalls.insertCustomer(cliente).collect {
                mInsertClientiLiveData.value = it
            }
        }
    }

    //Reset live data
    fun resetInsertCustomer() {
        // LiveData replays its last value to new observers. Clearing it stops a screen that
        // observes again from reacting to an earlier insert result. Observers must accept null.
        mInsertClientiLiveData.value = null
    }

    //Restituisce la lista degli appuntamenti
    fun getAllAppointments(data: String) {
        viewModelScope.launch {
            appointmentsCalls.getAllAppointments(data).collect {
                mListaAppuntamentiLiveData.value = it
            }
        }
    }

    //Restituisce la lista dei promemorie
    fun getAllReminders() {
        viewModelScope.launch {
            remindersCalls.getAllReminders().collect {
                mListaPromemorieLiveData.value = it
            }
        }
    }

    //Restituisce la lista dei trattamenti
    fun getAllTreatments() {
        viewModelScope.launch {
            treatmentsCalls.getAllTreatments().collect {
                mListaTrattamentiLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle promozioni
    fun getAllPromotions() {
        viewModelScope.launch {
            promotionsCalls.getAllPromotions().collect {
                mListaPromozioniLiveData.value = it
            }
        }
    }

    //Restituisce la lista dei prodotti
    fun getAllProducts() {
        viewModelScope.launch {
            productsCalls.getAllProducts().collect {
                mListaProdottiLiveData.value = it
            }
        }
    }

    //Restituisce la lista dei buoni
    fun getAllGifts() {
        viewModelScope.launch {
            giftsCalls.getAllGifts().collect {
                mListaBuoniLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle fatture
    fun getAllInvoiches() {
        viewModelScope.launch {
            invoicesCalls.getAllInvoiches().collect {
                mListaFattureLiveData.value = it
            }
        }
    }

    //Restituisce la lista dei dipendenti
    fun getAllEmployees() {
        viewModelScope.launch {
            employeesCalls.getAllEmployees().collect {
                mListaDipendentiLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle notifiche dei compleanni per il menu
    fun getNotificheCompleanni() {
        viewModelScope.launch {
            notificationsCalls.getNotificheCompleanni().collect {
                mNotificheCompleanniLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle notifiche dei promemorie per il menu
    fun getNotifichePromemorie() {
        viewModelScope.launch {
            notificationsCalls.getNotifichePromemorie().collect {
                mNotifichePromemorieLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle notifiche delle promozioni per il menu
    fun getNotifichePromozioni() {
        viewModelScope.launch {
            notificationsCalls.getNotifichePromozioni().collect {
                mNotifichePromozioniLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle notifiche dei prodotti per il menu
    fun getNotificheProdotti() {
        viewModelScope.launch {
            notificationsCalls.getNotificheProdotti().collect {
                mNotificheProdottiLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle notifiche dei premi per il menu
    fun getNotifichePremi() {
        viewModelScope.launch {
            notificationsCalls.getNotifichePremi().collect {
                mNotifichePremiLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle notifiche dei compleanni per la home
    fun getNotificheCompleanniHome() {
        viewModelScope.launch {
            // This uses the same repository call as getNotificheCompleanni() but writes to a
            // separate LiveData. The menu and the home screen can then load and observe without
            // overwriting each other's state. Each call runs its own request. The other …Home
            // methods follow the same rule.
            notificationsCalls.getNotificheCompleanni().collect {
                mNotificheCompleanniHomeLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle notifiche dei promemorie per la home
    fun getNotifichePromemorieHome() {
        viewModelScope.launch {
            // Kept separate from mNotifichePromemorieLiveData for the same reason as the birthday
            // notifications above.
            notificationsCalls.getNotifichePromemorie().collect {
                mNotifichePromemorieHomeLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle notifiche delle promozioni per la home
    fun getNotifichePromozioniHome() {
        viewModelScope.launch {
            // Kept separate from the menu promotions LiveData so the two screens do not clobber
            // each other.
            notificationsCalls.getNotifichePromozioni().collect {
                mNotifichePromozioniHomeLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle notifiche dei prodotti per la home
    fun getNotificheProdottiHome() {
        viewModelScope.launch {
            // Kept separate from the menu products LiveData so the two screens do not clobber each
            // other.
            notificationsCalls.getNotificheProdotti().collect {
                mNotificheProdottiHomeLiveData.value = it
            }
        }
    }

    //Restituisce la lista delle notifiche dei premi per la home
    fun getNotifichePremiHome() {
        viewModelScope.launch {
            // Kept separate from the menu prizes LiveData so the two screens do not clobber each
            // other.
            notificationsCalls.getNotifichePremi().collect {
                mNotifichePremiHomeLiveData.value = it
            }
        }
    }

    //Restituisce la versione dell'app
    fun getAppVersion() {
        viewModelScope.launch {
            otherCalls.getAppVersion().collect {
                mAppVersionLiveData.value = it
            }
        }
    }

    //Restituisce i permessi per l'amministratore
    fun getPermissionAdministrator() {
        viewModelScope.launch {
            administratorCalls.getPermissionAdministrator().collect {
                mPermissionAmministratoreLiveData.value = it
            }
        }
    }

    //Restituisce le informazioni
    fun getInformations() {
        viewModelScope.launch {
            informationsCalls.getInformations().collect {
                mInformationsLiveData.value = it
            }
        }
    }

    //Gestisce l'URI dell'immagine selezionata dal dispositivo
    fun getImage(uriFilePath: Uri) {
        viewModelScope.launch {
            // postValue hands the value to the main thread asynchronously. If several values are
            // posted before it runs, observers receive only the last one.
            mGetImageLiveData.postValue(uriFilePath)
        }
    }

    //Reset LiveData
    fun resetGetImage() {
        // Posted rather than set, so the null arrives after any value posted earlier and keeps the
        // order with getImage(). Until it is dispatched, .value still returns the old URI.
        mGetImageLiveData.postValue(null)
    }

    //Pubblica l'URI dell'immagine da ritagliare
    fun cropImage(filePath: Uri) {
        viewModelScope.launch {
            // Same delivery as getImage(): asynchronous, and only the last of several quick posts
            // reaches observers.
            mCropImageLiveData.postValue(filePath)
        }
    }

    //Reset LiveData
    fun resetCropImage() {
        // Posted, like cropImage(), so the null is ordered after a crop URI posted earlier.
        mCropImageLiveData.postValue(null)
    }

    //Pubblica il codice a barre letto
    fun scanBarCode(code: String) {
        viewModelScope.launch {
            // The code is delivered asynchronously. Two scans posted before dispatch reach
            // observers as only the second.
            mScanBarCodeLiveData.postValue(code)
        }
    }

    //Reset LiveData
    fun resetScanBarCode() {
        // Clears the last scan so an observer that attaches again does not receive the old code.
        // Observers must accept null.
        mScanBarCodeLiveData.postValue(null)
    }

}
