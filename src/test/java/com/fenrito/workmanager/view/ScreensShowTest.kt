/*
 * Opens each screen as a user reaches it and checks, through one helper, that every view shown on
 * it can be worked. check() asserts that faults() finds nothing; faults() walks the visible views
 * and records clicked or touched views with no size or nothing shown, text fields without a hint,
 * clicked fields that can still be typed into, touched fields without an end drawable, and
 * unlabelled switches, radio buttons and check boxes. The tests reach screens through
 * openFromHome, openCell and openSection, which tap a Home grid cell by position and wait until
 * the shown fragment is no longer Home. Every position is an index into Home's grid, so reordering
 * that grid moves what each test opens.
 */
package com.fenrito.workmanager.view

import android.Manifest
import android.provider.ContactsContract
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.activity.ScannerActivity
import com.fenrito.workmanager.customView.DayView
import com.fenrito.workmanager.model.Appuntamento
import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.model.Fidelity
import com.fenrito.workmanager.model.Fornitore
import com.fenrito.workmanager.model.Informazione
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Negozio
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Spesa
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.model.Turno
import com.fenrito.workmanager.utils.CommonMethod
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Each screen, opened from the app's start as a user does, can be worked by looking at it
 * (../shared/LAYOUTS.md). For every view shown: one that the code clicks or touches has a size and a
 * word or an image, a text field has a hint (a field the code clicks is not typed into, as a drop-down
 * list with inputType none is not; one whose touch listener reads compoundDrawables[2] has an end
 * drawable), a switch, radio button or check box a label.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensShowTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /** Welcome and the screens its buttons open, then Home and its Account, Amministratore and app sections. */
    @Test
    fun startAccountAndAppScreensCanBeWorked() {
        // Each pair holds a Welcome button and the back button of the screen it opens;
        // Registrazione's is indietro, the others' indietro_button. Each pass must end back on
        // Welcome for the next click to work.
        val start = robot.start() // no user: Welcome; each screen it opens leads back with its "Indietro"
        check("welcome", robot.screen(start)!!.requireView())
        for ((open, back) in listOf(R.id.btn_login to R.id.indietro_button, R.id.btn_register to R.id.indietro, R.id.btn_reset to R.id.indietro_button)) {
            start.findViewById<View>(open).performClick()
            robot.idle()
            val screen = robot.screen(start)!!
            check(screen.javaClass.simpleName, screen.requireView())
            screen.requireView().findViewById<View>(back).performClick()
            robot.idle()
        }

        robot.signUp() // a disabled account: Home shows the card that enables it again, then the grid
        // The informazioni document with disabledAccount true is stored before start, so Home must
        // show the accountDisabled card first.
        robot.put("informazioni", "i1", Informazione("i1", disabledAccount = true))
        val main = robot.start()
        var home = robot.waitFor { robot.screen(main) as? Home }.requireView()
        // The lambda gives null until the card is shown, so the check below runs only on the
        // laid-out card.
        robot.waitFor { home.findViewById<View>(R.id.accountDisabled).takeIf { it.isShown } }
        check("home, account disattivato", home)
        home.findViewById<View>(R.id.alertImage).performClick()
        robot.waitFor { home.findViewById<View>(R.id.listSezioni).takeIf { it.isShown } }
        check("home", home)
        // Each shown BottomSheetDialog is checked through design_bottom_sheet, the Material
        // library's view that holds the sheet's content.
        ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().forEach { check("bottom_sheet_update", it.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!) }
        // section() always goes back to Home first with the up button, so each position is read on
        // Home's grid and not on the previous screen.
        fun section(position: Int): View {
            robot.menu(main, android.R.id.home)
            return openCell(main, position).requireView()
        }
        // dialog() checks the latest dialog's whole window, then closes it with the given button
        // and idles.
        fun dialog(name: String, close: Int) = latestDialog().let {
            check(name, it)
            it.findViewById<View>(close).performClick()
            robot.idle()
        }

        var admin = section(22) // no PIN yet, then the sections to lock, then the PIN's actions and their dialogs
        robot.waitFor { admin.findViewById<View>(R.id.step1).takeIf { it.isShown } }
        check("amministratore, nuovo PIN", admin)
        // The same PIN is typed into both fields, so btnprocedi moves on to the choice of
        // sections.
        robot.type(main, R.id.valorepin to "1234", R.id.valorereinseriscipin to "1234")
        admin.findViewById<View>(R.id.btnprocedi).performClick()
        robot.idle()
        check("amministratore, sezioni", admin)
        admin.findViewById<View>(R.id.btnsalva).performClick()
        robot.idle()
        for ((button, name) in listOf(R.id.btnmodifica to "admin_edit_pin_dialog", R.id.btnsezioni to "admin_dialog")) {
            // The view is taken again from the current screen on each pass, and step2 must be
            // shown before the check.
            admin = robot.screen(main)!!.requireView()
            robot.waitFor { admin.findViewById<View>(R.id.step2).takeIf { it.isShown } }
            check("amministratore, PIN presente", admin)
            admin.findViewById<View>(button).performClick()
            robot.idle()
            dialog(name, R.id.annulla_btn)
        }

        val account = section(23) // the summary, then each card it opens and closes
        check("account", account)
        // Each card's own back link closes it; the delete card is closed by its no_button.
        for ((open, back) in listOf(R.id.updatename_btn to R.id.backupdatename_link, R.id.updateemail_btn to R.id.backupdateemail_link,
                R.id.updatepwd_btn to R.id.backupdatepwd_link, R.id.reset_btn to R.id.backreset_link, R.id.delete_btn to R.id.no_button)) {
            account.findViewById<View>(open).performClick()
            robot.idle()
            // getResourceEntryName turns the button's id into its resource name, which labels any
            // fault list.
            check("account, " + account.resources.getResourceEntryName(open), account)
            account.findViewById<View>(back).performClick()
            robot.idle()
        }

        for (position in listOf(20, 24, 25, 26, 27, 28)) { // Calcolatrice, Premium, Impostazioni, Sostienici, Guida, Informazioni
            val screen = section(position)
            // The safe call does nothing on screens without the list; where it exists, its first
            // group is expanded so those rows are checked too.
            screen.findViewById<ExpandableListView>(R.id.expandableListView)?.expandGroup(0)
            robot.idle()
            check(robot.screen(main)!!.javaClass.simpleName, screen)
        }
        // line_changelog is on the last screen opened, position 28; android.R.id.button3 is the
        // dialog's neutral button.
        robot.screen(main)!!.requireView().findViewById<View>(R.id.line_changelog).performClick()
        robot.idle()
        dialog("changelog", android.R.id.button3)
    }

    /** Clients and a client's card with its sections, agenda, phone book, reminders, notifications, documents, lists, statistics, report. */
    @Test
    fun clientsAgendaNotificationsAndDocumentsCanBeWorked() {
        robot.signUp()
        val oggi = CommonMethod.getDDMMYYYY()
        // dropLast(4) removes the last four characters of today's string and "1990" takes their
        // place, so if the string ends with the year, the birthday falls on today's day and month.
        robot.put("clienti", "c1", Cliente("c1", "Anna", "Rossi", "DONNA", oggi.dropLast(4) + "1990", cellulare = "333", email = "anna@example.com", imageUri = "gs://bucket.example/c1"))
        robot.put("lavori", "l1", Lavoro("l1", "c1", categoria_lavoro = "TR", data_lavoro = oggi, nome_lavoro = "Piega", prezzo_lavoro = "20.00",
            dipendente_lavoro = "Sara", note_lavoro = "Corti", lavoroNonPagato = true, metodo_pagamento = "CASH"))
        robot.put("lavori", "l2", Lavoro("l2", "c1", categoria_lavoro = "PR", data_lavoro = oggi, nome_lavoro = "Relax", prezzo_lavoro = "50.00", quantita_pacchetto_lavoro = "3"))
        // l3 refers to l2 through id_lavoro_padre; five jobs are stored, but the Servizi list
        // below waits for four rows.
        robot.put("lavori", "l3", Lavoro("l3", "c1", id_lavoro_padre = "l2", categoria_lavoro = "TR", data_lavoro = oggi, nome_lavoro = "Piega", prezzo_lavoro = "0.00",
            dipendente_lavoro = "Sara", note_lavoro = "Ok"))
        robot.put("lavori", "l4", Lavoro("l4", "c1", categoria_lavoro = "P", data_lavoro = oggi, nome_lavoro = "Crema", prezzo_lavoro = "9.00"))
        robot.put("lavori", "l5", Lavoro("l5", "c1", categoria_lavoro = "BR", data_lavoro = oggi, nome_lavoro = "Buono", prezzo_lavoro = "30.00", da_chi_buono_lavoro = "Bea"))
        robot.put("trattamenti", "t1", Trattamento("t1", "Piega", "20", "30"))
        robot.put("premi", "p1", Premio("p1", "Borsa", "30", "100", "100", oggi))
        robot.put("premiCliente", "r1", Premio("r1", "Borsa", "30", "100", "100", id_cliente_esterno = "c1", data_riscatto_premio = oggi, dipendente_premio = "Sara", note_premio = "Ok"))
        robot.put("fidelity", "f1", Fidelity("f1", "c1", punti_fidelity = "120"))
        robot.put("appuntamenti", "a1", Appuntamento("a1", "c1", oggi, "10:00", nome_appuntamento = "Anna", cognome_appuntamento = "Rossi", cellulare_appuntamento = "333",
            trattamento_appuntamento = "Piega", prezzo_appuntamento = "20", durata_appuntamento = "30", categoria_appuntamento = "TR", note_appuntamento = "Corti", dipendente_appuntamento = "Sara"))
        robot.put("promemorie", "m1", Promemoria("m1", "Ordini", "Negozio", oggi, "Smalti", "RED"))
        fun view(main: MainActivity) = robot.screen(main)!!.requireView()

        // openFromHome starts a new activity each time, so each block begins from Home with no
        // state left by the previous one.
        var main = openFromHome(0) // Clienti
        robot.rows(main, R.id.lista, 1)
        check("clienti", view(main))
        robot.menu(main, R.id.graphs)
        check("grafici_clienti", latestDialog())
        // the client's card and its sections: scheda cliente, scheda morfologica, note, statistiche
        for (section in listOf(-1, 1, 2, 3, 6)) {
            main = openFromHome(0)
            robot.item(main, R.id.lista, 0)
            if (section >= 0) robot.item(main, R.id.listSezioni, section)
            check("persona $section", view(main))
        }
        // The false pass checks the list, the new form and the form after br; the true pass clicks
        // a row's add_extra_btn_pacchetto and continue skips the rest.
        for (extra in listOf(false, true)) { // Servizi, its "nuovo" form, then a package's extra
            main = openFromHome(0)
            robot.item(main, R.id.lista, 0)
            robot.item(main, R.id.listSezioni, 0)
            val lavori = robot.rows(main, R.id.listaLavori, 4)
            if (extra) {
                lavori.findViewById<View>(R.id.add_extra_btn_pacchetto).performClick()
                robot.idle()
                check("servizio_extra_operazioni", view(main))
                continue
            }
            check("servizi", view(main))
            val servizio = robot.nuovo(main, ServizioOperazioni::class.java)
            check("servizio_operazioni", servizio)
            servizio.findViewById<View>(R.id.br).performClick()
            robot.idle()
            check("servizio_operazioni: buono", servizio)
        }

        main = openFromHome(1) // Calendario
        // The DayView is checked only once it has children; the first child holding an event_title
        // is then clicked to open the appointment dialog.
        val day = robot.waitFor { view(main).findViewById<DayView>(R.id.dayView).takeIf { it.childCount > 0 } }
        check("calendario", view(main))
        (0 until day.childCount).map { day.getChildAt(it) }.first { it.findViewById<View>(R.id.event_title) != null }.performClick()
        robot.idle()
        check("appuntamento_dialog", latestDialog())
        robot.menu(main, R.id.cambia_vista)
        check("calendario: elenco", view(main))
        val appuntamento = robot.nuovo(main, AppuntamentoOperazioni::class.java)
        check("appuntamento_operazioni", appuntamento)
        // No idle after newcustomercheck, so the check sees the form as soon as the click has been
        // handled.
        appuntamento.findViewById<View>(R.id.newcustomercheck).performClick()
        check("appuntamento_operazioni: nuovo cliente", appuntamento)
        appuntamento.findViewById<View>(R.id.coloreapp).performClick()
        robot.idle()
        check("colori_dialog", latestDialog())

        main = openFromHome(29) // Rubrica
        robot.rows(main, R.id.lista, 1)
        check("rubrica", view(main))

        // The content provider is registered under ContactsContract.AUTHORITY and READ_CONTACTS is
        // granted, so the importa action reads FakeContactsProvider and three rows are awaited.
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        main = openFromHome(0)
        robot.menu(main, R.id.importa)
        robot.rows(main, R.id.lista, 3)
        check("contatti", view(main))

        main = openFromHome(2) // Promemorie
        robot.rows(main, R.id.listPromemoria, 1)
        check("promemoria", view(main))
        val promemoria = robot.nuovo(main, PromemoriaOperazioni::class.java)
        check("promemoria_operazioni", promemoria)
        promemoria.findViewById<View>(R.id.colorepriorita).performClick()
        robot.idle()
        check("colori_promemoria_dialog", latestDialog())

        main = openFromHome(16) // Notifiche: its tabs, then each tab's page
        check("notifiche", view(main).findViewById(R.id.tabLayout))
        for (tab in 0..5) {
            // setCurrentItem with smoothScroll false jumps straight to the tab, and
            // FragmentStateAdapter tags each page "f" plus its item id, by default its position.
            view(main).findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab, false)
            robot.idle()
            check("notifiche $tab", robot.screen(main)!!.childFragmentManager.findFragmentByTag("f$tab")!!.requireView())
        }

        main = openFromHome(3) // Documenti; a blank document is written and the list shown again
        robot.rows(main, R.id.listClienti, 1)
        check("documenti", view(main))
        // sa writes a blank document; the list is awaited again and then checked.
        view(main).findViewById<View>(R.id.sa).performClick()
        robot.idle()
        robot.rows(main, R.id.listClienti, 1)
        check("documenti: dopo un documento vuoto", view(main))

        for ((name, cell) in listOf("liste" to 17, "statistiche" to 18, "report" to 19)) {
            main = openFromHome(cell)
            check(name, view(main))
        }

        main = openFromHome(0) // PremiCliente's "nuovo" form
        robot.item(main, R.id.lista, 0)
        // Section 5 of the client card is the prize list, reached twice: once for its new form,
        // once for its rows.
        robot.item(main, R.id.listSezioni, 5)
        check("premio_cliente_operazioni", robot.nuovo(main, PremioClienteOperazioni::class.java))

        main = openFromHome(0) // PremiCliente's list, then a new client's form
        robot.item(main, R.id.lista, 0)
        robot.item(main, R.id.listSezioni, 5)
        robot.rows(main, R.id.lista_premi, 1)
        check("premi_cliente", view(main))
        main = openFromHome(0)
        check("cliente_operazioni", robot.nuovo(main, ClienteOperazioni::class.java))
    }

    /** A new start of the app, from Home's grid cell [cell]. */
    private fun openFromHome(cell: Int): MainActivity {
        // A new activity on each call, tapped once Home's grid is there.
        val main = robot.start()
        openCell(main, cell)
        robot.idle()
        return main
    }

    /** The catalogue, supplier, takings, staff and shop screens, their rows and forms, from Home's grid. */
    @Test
    fun catalogueSuppliersAccountsStaffAndShopsCanBeWorked() {
        robot.signUp()
        // Today's date as dd/MM/yyyy in the default locale, so the job l1 below is dated today.
        val oggi = SimpleDateFormat("dd/MM/yyyy").format(Date())
        robot.put("clienti", "c1", Cliente("c1", "Anna", "Rossi", "DONNA", cellulare = "333", email = "anna@example.com", tessera_fidelity = "F-1"))
        robot.put("trattamenti", "t1", Trattamento("t1", "Manicure", "20.00", "30", "5", "T-1", "Mani"))
        robot.put("promozioni", "p1", Promozione("p1", "Mani e piedi", "39.00", "31/12/2030", "Manicure", "20.00", "1", "30",
            "Pedicure", "25.00", "1", "40", fidelity_points_promozione = "5", note_promozione = "Estate"))
        robot.put("prodotti", "pr1", Prodotto("pr1", "Shampoo", "111", "250", "8.50", "3", "Delicato", "4.00", "2"))
        robot.put("buoni", "b1", Buono("b1", "Buono relax", "50.00", "31/12/2030", "Regalo", "B-1"))
        robot.put("premi", "r1", Premio("r1", "Crema", "12.50", "100", "80", "31/12/2030", "Omaggio", "R-1"))
        robot.put("fornitori", "f1", Fornitore(id_fornitore = "f1", nomeAziendaFornitore = "Alfa spa", cellulareFornitore = "333", emailFornitore = "alfa@example.com"))
        robot.put("fatture", "fa1", Fattura("fa1", "Alfa spa", "10/01/2024", null, "120.00", "Gennaio"))
        robot.put("spese", "s1", Spesa("s1", "Affitto", "01/02/2024", null, "80.00", "Febbraio"))
        robot.put("lavori", "l1", Lavoro(id_lavoro = "l1", id_cliente_esterno = "c1", data_lavoro = oggi, nome_lavoro = "Taglio", prezzo_lavoro = "30.00"))
        robot.put("dipendenti", "d1", Dipendente(id_dipendente = "d1", nomeDipendente = "Sara", cognomeDipendente = "Neri", sessoDipendente = "DONNA",
            dataNascDipendente = "12/05/1990", dataAssunzioneDipendente = "01/09/2020", cellulareDipendente = "340", imageUri = "gs://storage-bucket.example/d1"))
        robot.put("turni", "tu1", Turno(id_turno = "tu1", id_dipendente_esterno_turno = "d1", dipendenteTurno = "Sara Neri", id_negozio_esterno_turno = "n1",
            negozioTurno = "Centro", isLavorativoLun = true, lunediDalleAM = "09:00", lunediAlleAM = "13:00", lunediDallePM = "14:00", lunediAllePM = "18:00", noteTurno = "Cassa"))
        robot.put("negozi", "n1", Negozio(id_negozio = "n1", nome_negozio = "Centro", indirizzo_negozio = "Via Roma", numero_negozio = "1", cap_negozio = "10100",
            citta_negozio = "Torino", provincia_negozio = "TO", telefono_mobile_negozio = "333", email_negozio = "centro@example.com", isNegozio_principale = true,
            imageUri = "gs://app-bucket.example/n1", isOpenLun = true, isContinuatoLun = true, lunediDalleAM = "09:00", lunediAllePM = "18:00"))
        val main = robot.start()
        val sections = listOf(
            Section("fidelity", 4, R.id.listClienti, null, -1),
            Section("trattamenti", 5, R.id.listTrattamenti, TrattamentoOperazioni::class.java, 0),
            Section("promozioni", 6, R.id.listPromozioni, PromozioneOperazioni::class.java, 0),
            Section("prodotti", 7, R.id.listProdotti, ProdottoOperazioni::class.java, 0),
            Section("buoni", 8, R.id.listaBuoni, BuonoOperazioni::class.java, 0),
            Section("premi", 9, R.id.lista_premi, PremioOperazioni::class.java, 0),
            Section("fornitori", 10, R.id.listaFornitori, FornitoreOperazioni::class.java, 0),
            Section("fatture", 11, R.id.listFatture, FatturaOperazioni::class.java, 0),
            Section("spese", 12, R.id.listSpese, SpesaOperazioni::class.java, 0),
            Section("incassi", 13, R.id.listaIncassi, null, null),
            Section("dipendenti", 14, R.id.listDipendenti, DipendenteOperazioni::class.java, 4), // "Modifica"
            Section("turni", 15, R.id.listTurni, TurnoOperazioni::class.java, 0),
            Section("negozi", 21, R.id.listNegozi, NegozioOperazioni::class.java, 0),
        )
        // For each section: check the list, then the new form if there is one, then the form that
        // a row opens, as Section sets out.
        for (s in sections) {
            var list = openSection(main, s)
            check(s.name, robot.screen(main)!!.requireView())
            if (s.form != null) {
                val form = robot.nuovo(main, s.form)
                // Selecting item 1 of elenco_trattamenti1 and then aggiungi makes the form show
                // the second treatment's row before the check.
                if (s.form == PromozioneOperazioni::class.java) { // "aggiungi" shows the second treatment's row
                    form.findViewById<Spinner>(R.id.elenco_trattamenti1).setSelection(1)
                    robot.idle()
                    robot.menu(main, R.id.aggiungi)
                }
                check("${s.name}: nuovo", form)
                // The app's R.id.home item leaves the form; openSection waits for Home before it
                // taps the cell again.
                robot.menu(main, R.id.home)
                list = openSection(main, s)
            }
            when (s.rowAction) {
                // No row form: the up button returns to Home and continue skips the row check.
                null -> { robot.menu(main, android.R.id.home); continue } // back to Home
                -1 -> list.findViewHolderForAdapterPosition(0)!!.itemView.performClick().also { robot.idle() }
                else -> robot.rowAction(list, 0, s.rowAction)
            }
            check("${s.name}: riga", robot.screen(main)!!.requireView())
            robot.menu(main, R.id.home)
        }
        // the barcode scanner of ProdottoOperazioni
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java).setup()
        robot.idle()
        check("scanner", scanner.get().window.decorView)
        scanner.pause().stop().destroy()
    }

    /** Opens [s] from Home's grid and returns its list, laid out with its one row. */
    private fun openSection(main: MainActivity, s: Section): RecyclerView {
        // Waits for Home first, so a tap that follows a menu press lands on the grid, not on the
        // screen being left.
        robot.waitFor { robot.screen(main) as? Home }
        openCell(main, s.position)
        return robot.rows(main, s.list, 1)
    }

    /** Taps Home's grid cell [position] and returns the screen it opens. */
    private fun openCell(main: MainActivity, position: Int): Fragment {
        robot.row(main, R.id.listSezioni, position).performClick()
        // Returns once the shown fragment is something other than Home, which is the screen the
        // cell opened.
        return robot.waitFor { robot.screen(main)?.takeIf { it !is Home } }
    }

    /**
     * The decor view covers the dialog's whole window, buttons and title included.
     */
    private fun latestDialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Fails with the list of what a user can't work among the views shown under [root] (of screen [screen]). */
    private fun check(screen: String, root: View) = assertEquals("$screen:", emptyList<String>(), faults(root))

    private fun faults(root: View): List<String> {
        val found = arrayListOf<String>()
        fun walk(v: View) {
            // A view that is not VISIBLE is skipped with all its children, so only views a user
            // can see are judged.
            if (v.visibility != View.VISIBLE) return
            val name = if (v.id == View.NO_ID) v.javaClass.simpleName
                else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName) // generated ids have no name
            val clicked = shadowOf(v).onClickListener != null
            val touched = shadowOf(v).onTouchListener != null
            // A view counts as worked when it has a click or touch listener; such a view needs a
            // size and something to see.
            if ((clicked || touched) && (v.width == 0 || v.height == 0)) found.add("$name has no size")
            if ((clicked || touched) && !showsSomething(v)) found.add("$name shows no word or image")
            if (v is EditText) {
                // The hint may come from the nearest enclosing TextInputLayout, found by walking
                // up the parents.
                val layoutHint = generateSequence(v.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint
                if (v.hint.isNullOrBlank() && layoutHint.isNullOrBlank()) found.add("$name has no hint")
                // A field that opens a picker on click passes only if it can't take focus or its
                // inputType is TYPE_NULL.
                if (clicked && v.isFocusable && v.inputType != InputType.TYPE_NULL) found.add("$name opens a picker but can be typed into")
                // compoundDrawables[2] is the right drawable, the end one in a left-to-right
                // layout.
                if (touched && v.compoundDrawables[2] == null) found.add("$name has no end drawable")
            } else if (v is CompoundButton && v.text.isNullOrBlank()) found.add("$name has no label")
            // Children are walked in order, so faults are listed from the top of the tree down.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** A word or an image shown on [v] or on a view shown inside it. */
    private fun showsSomething(v: View): Boolean = when {
        v.visibility != View.VISIBLE -> false
        // A TextView passes with text, a hint or any compound drawable.
        v is TextView -> !v.text.isNullOrBlank() || !v.hint.isNullOrBlank() || v.compoundDrawables.any { it != null }
        v is ImageView -> v.drawable != null
        // A group passes if any visible child shows something, checked with the same rules.
        v is ViewGroup -> (0 until v.childCount).any { showsSomething(v.getChildAt(it)) }
        else -> v.background != null
    }
}

/** A section of Home's grid: its [position] there, its [list], its "nuovo" [form] (null: none) and the row menu's
 *  [rowAction] that opens a row's form (-1: a tap on the row opens it, null: no form). */
private data class Section(val name: String, val position: Int, val list: Int, val form: Class<out Fragment>?, val rowAction: Int?)
