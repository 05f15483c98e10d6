/*
 * Holds process-wide shared values in one singleton object. The const members are fixed strings
 * and ints: storage and table names, section names, mode strings, store entries, permission
 * numbers and subscription item ids. The var members are flags, nullable values and in-memory
 * lists that any class can read or overwrite. There is only one instance per process, so every var
 * is shared by all its readers until someone reassigns it. It is lost when the process ends.
 */
package com.fenrito.workmanager.constants

import android.net.Uri

import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Fornitore
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Negozio
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.model.Trattamento

import java.util.ArrayList

/**
 * Each var starts at the default shown here and keeps the last value any caller assigned. No
 * member of this object resets it.
 */
object Constants {
    ///CALLONCE SFONDO IMMAGINE
    var callOnceTimeGetImage = false
    var isLOGGED = false
    var newProduct = false
    /**
     * These three strings match the names of Enums.Mode.NEW, EDIT and VIEW, so modeEdit ==
     * Enums.Mode.EDIT.name is true. A stored mode string can be turned back into the enum with
     * Enums.Mode.valueOf.
     */
    const val modeNew = "NEW"
    const val modeEdit = "EDIT"
    const val modeView = "VIEW"
    /**
     * This starts as null, so a reader that runs before any assignment must handle null as well as
     * the three mode strings above.
     */
    var modeClienteOperazioni: String? = null
    var showAds = false

    //SALVARE LA POSIZIONE DIFRAGMENT MASETRDETAIL PER ATTIVARE EVENTUALMENTE BIOMETRIA
    var positionFragmentForBiometric = 0
    /**
     * This and uriFilePath are nullable and start as null. Anything that reads them before a
     * caller writes them sees null.
     */
    var valoreScan: String? = null
    var uriFilePath: Uri? = null

    var TAG: String? = null

    var biometricSuccess = false

    //FIREBASE
    const val pathFirebaseStorage = "gs://your-project-id.appspot.com/"
    /**
     * Table and storage names start with a lowercase letter, while the section names below are
     * capitalized. For example, tableFornitori is "fornitori" but sectionFornitori is "Fornitori".
     * String equality is case-sensitive, so the two never compare equal.
     */
    const val storageProfilo = "profilo"
    const val storageImmagini = "immagini"
    const val tableUtenti = "utenti"
    const val tableClienti = "clienti"
    const val tableAmministratore = "amministratore"
    const val tableTrattamenti = "trattamenti"
    const val tableDipendenti = "dipendenti"
    const val tableAppuntamenti = "appuntamenti"
    const val tableLavori = "lavori"
    const val tablePremiCliente = "premiCliente"
    const val tableFornitori = "fornitori"
    const val tableFatture = "fatture"
    const val tableBuoni = "buoni"
    const val tableSpese = "spese"
    const val tableInformazioni = "informazioni"
    const val tableTurni = "turni"
    const val tableAppVersion = "appVersion"
    const val tableNegozi = "negozi"
    const val tablePremi = "premi"
    const val tablePromemorie = "promemorie"
    const val tablePromozioni = "promozioni"
    const val tableFidelity = "fidelity"
    const val tableSchedeMorfologiche = "schedeMorfologiche"
    const val tableSchedeClienti = "schedeClienti"
    const val tableProdotti = "prodotti"

    /**
     * This array has exactly one element, so index 0 is its only valid index.
     */
    const val NOMEAPP = "EWork"
    val EMAIL = arrayOf("support@mail.example")
    /**
     * VOTA and PLAYSTORE hold identical strings, so code that compares them or uses them as keys
     * cannot tell them apart.
     */
    const val VOTA = "https://play.google.com/store/apps/details?id=com.fenrito.workmanager"
    const val PLAYSTORE = "https://play.google.com/store/apps/details?id=com.fenrito.workmanager"
    const val OTHER_APP =
        "https://play.google.com/store/apps/developer?id=Example+Dev&hl=en&gl=US"

    /**
     * This is a mutable string, not a const. No code here ties it to ITEM_MONTHLY_SUBSCRIPTION or
     * ITEM_YEARLY_SUBSCRIPTION.
     */
    var tipoAbbonamento = "annuale"


    //sectionWelcome
    const val sectionWelcome = "Welcome"
    /**
     * Every section constant in this object has a distinct value, so each section string matches
     * at most one constant.
     */
    const val sectionLogin = "Login"
    const val sectionResetPwd = "ResetPwd"
    const val sectionAmministratore = "Amministratore"
    const val sectionRegistrazione = "Registrazione"
    const val sectionAccount = "Account"
    const val sectionFornitori = "Fornitori"
    const val sectionDipendenti = "Dipendenti"
    const val sectionDipendenteOperazioni = "DipendenteOperazioni"


    //MainActivity
    const val sectionMainActivity = "MainActivity"

    //HomeActivity
    const val sectionHome = "Home"
    const val sectionRubrica = "Rubrica"
    const val sectionClienti = "Clienti"
    const val sectionGraficiClienti = "GraficiClienti"
    const val sectionSchedaCliente = "SchedaCliente"
    const val sectionClienteOperazioni = "ClienteOperazioni"
    const val sectionSchedaMorfologica = "SchedaMorfologica"
    const val sectionTrattamenti = "Trattamenti"
    const val sectionPromemorie = "Promemorie"
    const val sectionPromemoriaOperazioni = "PromemoriaOperazioni"
    const val sectionTrattamentoOperazioni = "TrattamentoOperazioni"
    const val sectionAppuntamentoOperazioni = "AppuntamentoOperazioni"
    const val sectionBuonoOperazioni = "BuonoOperazioni"
    const val sectionSpesaOperazioni = "SpesaOperazioni"
    const val sectionFatturaOperazioni = "FatturaOperazioni"
    const val sectionNotaOperazioni = "NotaOperazioni"
    const val sectionCalendario = "Calendario"
    const val sectionScannerActivity = "ScannerActivity"
    const val sectionTurni = "Turni"
    const val sectionTurnoOperazioni = "TurnoOperazioni"
    const val sectionBuoni = "Buoni"
    const val sectionSpese = "Spese"
    const val sectionProdotti = "Prodotti"
    const val sectionProdottoOperazioni = "ProdottoOperazioni"
    const val sectionFidelity = "Fidelity"
    const val sectionFidelityOperazioni = "FidelityOperazioni"
    const val sectionFatture = "Fatture"
    const val sectionCalcolatrice = "Calcolatrice"
    const val sectionStatistiche = "Statistiche"
    const val sectionGuida = "Guida"
    const val sectionSostienici = "Sostienici"
    const val sectionSostieniciEseguiti = "SostieniciEseguiti"
    const val sectionInformazioni = "Informazioni"
    const val sectionImpostazioni = "Impostazioni"
    const val sectionStatisticheCliente = "StatisticheCliente"
    const val sectionPremium = "Premium"

    //PREMI
    const val sectionPremi = "Premi"
    const val sectionPremioOperazioni = "PremioOperazioni"
    const val sectionPremiCliente = "PremiCliente"
    const val sectionPremioClienteOperazioni = "PremioClienteOperazioni"


    //NOTIFICHE
    const val sectionNotifiche = "Notifiche"
    const val sectionNotificheCrediti = "NotificheCrediti"
    const val sectionNotifichePremi = "NotifichePremi"
    const val sectionNotificheProdotti= "NotificheProdotti"

    const val sectionNotifichePromemorie = "NotifichePromemorie"

    const val sectionNotificheCompleanni = "NotificheCompleanni"

    //PROMOZIONI
    const val sectionPromozioni = "Promozioni"
    const val sectionPromozioneOperazioni = "PromozioneOperazioni"
    const val sectionNotifichePromozioni = "NotifichePromozioni"

    //SEZIONI-DOCUMENTI
    const val sectionDocumenti = "Documenti"
    const val sectionDocumentoCliente = "DocumentoCliente"
    const val sectionDocumentoVuoto = "DocumentoVuoto"


    //SEZIONI-NEGOZI
    const val sectionNegozi = "Negozi"
    const val sectionNegozioOperazioni = "NegozioOperazioni"
    const val sectionIncassi = "Incassi"
    const val sectionReport = "Report"

    //SEZIONI-LISTE
    const val sectionListe = "Liste"
    const val sectionContatti = "Contatti"
    const val sectionServizi = "Servizi"

    const val sectionServizioOperazioni = "ServizioOperazioni"
    const val sectionServizioExtraOperazioni = "ServizioExtraOperazioni"

    const val sectionPersona = "Persona"

    //ARRAYLIST CHECK AB TO DELETE MORE THEN ONE
    var arrCb = arrayListOf<Boolean>()

    //CHIAMANTE USATO NEL FRAGMENT PER TORNARE (CLIENTI..DASHBOARD..MEMO)
    var fromDocumenti = false
    /**
     * Like fromDocumenti, these flags start as false. Once a caller sets one, it stays set until
     * some caller clears it.
     */
    var fromCameraProdotti = false
    var fromPersona = false
    var fromFidelity = false

    //MODES
    const val REVIEW = "Review"
    /**
     * These mode words are capitalized, unlike the all-uppercase modeNew, modeEdit and modeView
     * values, so the two groups never compare equal.
     */
    const val ACTIVITY = "Activity"
    const val FRAGMENT = "Fragment"
    const val PAGE = "Page"

    var LANGUAGE: String = ""

    /**
     * The two permission constants are the distinct ints 100 and 101, so a comparison against them
     * can tell them apart.
     */
    const val MY_PERMISSIONS_STORAGE = 100
    const val MY_PERMISSIONS_CONTACTS = 101

    //ITEMS SUBSCRIPTIONS
    const val ITEM_MONTHLY_SUBSCRIPTION = "monthly_subscription"
    const val ITEM_YEARLY_SUBSCRIPTION = "yearly_subscription"


    //CACHE
    var cacheClienti = ArrayList<Cliente>()
    /**
     * Each cache list, including cacheClienti above, starts empty and is a var. A caller may
     * change the current list or assign a new one. Code that still holds the old reference keeps
     * seeing the old list after a new one is assigned.
     */
    var cacheTrattamenti = ArrayList<Trattamento>()
    var cacheDipendenti = ArrayList<Dipendente>()
    var cacheNegozi = ArrayList<Negozio>()
    var cachePremi = ArrayList<Premio>()
    var cacheLavori = ArrayList<Lavoro>()
    var cacheFornitori = ArrayList<Fornitore>()

}
