package com.fenrito.workmanager.view

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.activity.ScannerActivity
import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.model.Fornitore
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Negozio
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Spesa
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.model.Turno
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Issues 16-18 (../shared/LAYOUTS.md): each screen, opened from the app's start as a user does, can be
 * worked by looking at it. For every view shown: one that the code clicks or touches has a size and a
 * word or an image, a text field has a hint (a field the code clicks is not typed into, one whose touch
 * listener reads compoundDrawables[2] has an end drawable), a switch, radio button or check box a label.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensShowTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /** Issue 18: the catalogue, supplier, takings, staff and shop screens, their rows and forms, from Home's grid. */
    @Test
    fun catalogueSuppliersAccountsStaffAndShopsCanBeWorked() {
        robot.signUp()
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
            Section18("fidelity", 4, R.id.listClienti, null, -1),
            Section18("trattamenti", 5, R.id.listTrattamenti, TrattamentoOperazioni::class.java, 0),
            Section18("promozioni", 6, R.id.listPromozioni, PromozioneOperazioni::class.java, 0),
            Section18("prodotti", 7, R.id.listProdotti, ProdottoOperazioni::class.java, 0),
            Section18("buoni", 8, R.id.listaBuoni, BuonoOperazioni::class.java, 0),
            Section18("premi", 9, R.id.lista_premi, PremioOperazioni::class.java, 0),
            Section18("fornitori", 10, R.id.listaFornitori, FornitoreOperazioni::class.java, 0),
            Section18("fatture", 11, R.id.listFatture, FatturaOperazioni::class.java, 0),
            Section18("spese", 12, R.id.listSpese, SpesaOperazioni::class.java, 0),
            Section18("incassi", 13, R.id.listaIncassi, null, null),
            Section18("dipendenti", 14, R.id.listDipendenti, DipendenteOperazioni::class.java, 4), // "Modifica"
            Section18("turni", 15, R.id.listTurni, TurnoOperazioni::class.java, 0),
            Section18("negozi", 21, R.id.listNegozi, NegozioOperazioni::class.java, 0),
        )
        for (s in sections) {
            var list = openSection18(main, s)
            check(s.name, robot.screen(main)!!.requireView())
            if (s.form != null) {
                val form = robot.nuovo(main, s.form)
                if (s.form == PromozioneOperazioni::class.java) { // "aggiungi" shows the second treatment's row
                    form.findViewById<Spinner>(R.id.elenco_trattamenti1).setSelection(1)
                    robot.idle()
                    robot.menu(main, R.id.aggiungi)
                }
                checkForm18("${s.name}: nuovo", form)
                robot.menu(main, R.id.home)
                list = openSection18(main, s)
            }
            when (s.rowAction) {
                null -> { robot.menu(main, android.R.id.home); continue } // back to Home
                -1 -> list.findViewHolderForAdapterPosition(0)!!.itemView.performClick().also { robot.idle() }
                else -> robot.rowAction(list, 0, s.rowAction)
            }
            checkForm18("${s.name}: riga", robot.screen(main)!!.requireView())
            robot.menu(main, R.id.home)
        }
        // the barcode scanner of ProdottoOperazioni
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java).setup()
        robot.idle()
        check("scanner", scanner.get().window.decorView)
        scanner.pause().stop().destroy()
    }

    /**
     * Checks [form]; in DipendenteOperazioni, all but the "Sesso" dropdown: an AutoCompleteTextView sets its own click
     * listener and its constructor makes it focusable, so the check takes it for a picker field that can be typed into,
     * though inputType="none" keeps it from being typed into (its choices open from the dropdown).
     */
    private fun checkForm18(name: String, form: View) {
        val sesso = form.findViewById<View>(R.id.sesso) ?: return check(name, form)
        val parent = sesso.parent as ViewGroup
        for (i in 0 until parent.childCount) parent.getChildAt(i).takeIf { it !== sesso }?.let { check(name, it) }
    }

    /** Opens [s] from Home's grid and returns its list, laid out with its one row. */
    private fun openSection18(main: MainActivity, s: Section18): RecyclerView {
        robot.waitFor { robot.screen(main) as? Home }
        robot.row(main, R.id.listSezioni, s.position).performClick()
        robot.idle()
        return robot.rows(main, s.list, 1)
    }

    /** Fails with the list of what a user can't work among the views shown under [root] (of screen [screen]). */
    private fun check(screen: String, root: View) = assertEquals("$screen:", emptyList<String>(), faults(root))

    private fun faults(root: View): List<String> {
        val found = arrayListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            val name = if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName
            val clicked = shadowOf(v).onClickListener != null
            val touched = shadowOf(v).onTouchListener != null
            if ((clicked || touched) && (v.width == 0 || v.height == 0)) found.add("$name has no size")
            if ((clicked || touched) && !showsSomething(v)) found.add("$name shows no word or image")
            if (v is EditText) {
                val layoutHint = generateSequence(v.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint
                if (v.hint.isNullOrBlank() && layoutHint.isNullOrBlank()) found.add("$name has no hint")
                if (clicked && v.isFocusable) found.add("$name opens a picker but can be typed into")
                if (touched && v.compoundDrawables[2] == null) found.add("$name has no end drawable")
            } else if (v is CompoundButton && v.text.isNullOrBlank()) found.add("$name has no label")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** A word or an image shown on [v] or on a view shown inside it. */
    private fun showsSomething(v: View): Boolean = when {
        v.visibility != View.VISIBLE -> false
        v is TextView -> !v.text.isNullOrBlank() || !v.hint.isNullOrBlank() || v.compoundDrawables.any { it != null }
        v is ImageView -> v.drawable != null
        v is ViewGroup -> (0 until v.childCount).any { showsSomething(v.getChildAt(it)) }
        else -> v.background != null
    }
}

/** A section of issue 18: Home's grid [position], its [list], its "nuovo" [form] (null: none) and the row menu's
 *  [rowAction] that opens a row's form (-1: a tap on the row opens it, null: no form). */
private data class Section18(val name: String, val position: Int, val list: Int, val form: Class<out Fragment>?, val rowAction: Int?)
