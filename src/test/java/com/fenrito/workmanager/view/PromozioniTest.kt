package com.fenrito.workmanager.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Trattamento
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** Job 25: promotions on treatments (Promozioni, PromozioneOperazioni). */
@RunWith(RobolectricTestRunner::class)
class PromozioniTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    /** Stores a treatment where TrattamentoOperazioni stores it. */
    private fun trattamento(t: Trattamento) {
        FirebaseFirestore.getInstance().collection("utenti").document(robot.auth.currentUser!!.uid)
            .collection("trattamenti").document(t.id_trattamento!!).set(t)
    }

    private fun snack(main: MainActivity): String {
        val found = arrayListOf<TextView>()
        fun walk(v: View) { if (v.id == com.google.android.material.R.id.snackbar_text) found.add(v as TextView); if (v is ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c)) }
        walk(main.window.decorView)
        return found.last().text.toString()
    }

    private fun form(main: MainActivity): View {
        main.onMenuItemSelected(0, RoboMenuItem(R.id.nuovo))
        robot.idle()
        assertTrue(robot.screen(main) is PromozioneOperazioni)
        return robot.screen(main)!!.requireView()
    }

    private fun type(form: View, id: Int, text: String) = form.findViewById<EditText>(id).setText(text)

    /** Picks entry [i] of treatment dropdown [spinner] (0 is "---", then the treatments by name). */
    private fun pick(form: View, spinner: Int, i: Int, qta: Int, quantita: String) {
        form.findViewById<Spinner>(spinner).setSelection(i)
        robot.idle()
        type(form, qta, quantita)
    }

    private fun save(main: MainActivity) {
        main.onMenuItemSelected(0, RoboMenuItem(R.id.salva))
        robot.idle()
    }

    @Test
    fun promotionsBundleTreatmentsAndShowTheirFullPrice() {
        robot.signUp()
        trattamento(Trattamento("t1", "Manicure", "20.00", "30"))
        trattamento(Trattamento("t2", "Pedicure", "25.00", "40"))
        val main = robot.start("Promozioni")

        var form = form(main)
        type(form, R.id.nome_promozione, "Mani e piedi")
        type(form, R.id.nuovo_prezzo_promozione, "39")
        type(form, R.id.valorescadenza, "31/12/2030")
        save(main) // no treatment picked yet
        assertEquals(main.getString(R.string.erroreTrattamentoValido), snack(main))
        assertEquals(0, robot.stored("promozioni").count())
        pick(form, R.id.elenco_trattamenti1, 1, R.id.valoraquantita1, "1")
        main.onMenuItemSelected(0, RoboMenuItem(R.id.aggiungi))
        robot.idle()
        pick(form, R.id.elenco_trattamenti2, 2, R.id.valoraquantita2, "1")
        save(main)
        assertEquals(main.getString(R.string.inserimento_testo), snack(main))

        form = form(main)
        type(form, R.id.nome_promozione, "Doppia manicure")
        type(form, R.id.nuovo_prezzo_promozione, "35")
        pick(form, R.id.elenco_trattamenti1, 1, R.id.valoraquantita1, "2")
        save(main)

        val stored = robot.stored("promozioni").toObjects(Promozione::class.java).associateBy { it.nome_promozione }
        assertEquals(2, stored.size)
        stored["Mani e piedi"]!!.run {
            assertEquals(listOf("39.00", "31/12/2030", "0"), listOf(nuovo_prezzo_promozione, scadenza_promozione, fidelity_points_promozione))
            assertEquals(listOf("Manicure", "20.00", "1", "30"), listOf(nome_trattamento_promozione1, prezzo_trattamento_promozione1, quantita_trattamento_promozione1, durata_trattamento_promozione1))
            assertEquals(listOf("Pedicure", "25.00", "1", "40"), listOf(nome_trattamento_promozione2, prezzo_trattamento_promozione2, quantita_trattamento_promozione2, durata_trattamento_promozione2))
        }
        assertEquals("2", stored["Doppia manicure"]!!.quantita_trattamento_promozione1)

        val list = robot.screen(main)!!.requireView().findViewById<RecyclerView>(R.id.listPromozioni)
        repeat(5) { if (list.adapter?.itemCount != 2) robot.idle() }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        fun shown(row: Int, id: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Doppia manicure", "40.00 ", "35.00 "), listOf(shown(0, R.id.nome), shown(0, R.id.prezzo), shown(0, R.id.nuovoprezzo)))
        assertEquals(listOf("Mani e piedi", "45.00 ", "Pedicure"), listOf(shown(1, R.id.nome), shown(1, R.id.prezzo), shown(1, R.id.nometratt2)))

        // Modifica: the form opens on the saved treatments; a new price rewrites the same document
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        robot.idle()
        form = robot.screen(main)!!.requireView()
        assertEquals("Pedicure", form.findViewById<Spinner>(R.id.elenco_trattamenti2).selectedItem)
        type(form, R.id.nuovo_prezzo_promozione, "42")
        save(main)
        assertEquals(main.getString(R.string.aggiornamento_testo), snack(main))
        val edited = robot.stored("promozioni").toObjects(Promozione::class.java)
        assertEquals(2, edited.size)
        edited.first { it.nome_promozione == "Mani e piedi" }.run {
            assertEquals(listOf("42.00", "Manicure", "Pedicure"), listOf(nuovo_prezzo_promozione, nome_trattamento_promozione1, nome_trattamento_promozione2))
        }
    }
}
