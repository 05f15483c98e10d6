/*
 * Builds promotions from two stored treatments on Promozioni. A form without a treatment is
 * refused. One promotion bundles Manicure and Pedicure, another doubles Manicure, and the list
 * shows each full price next to the new one. An edit reopens a promotion with its treatments
 * selected and rewrites the same document. The second test cuts the network before the form opens
 * and expects a save to write nothing. pick() selects a dropdown entry, idles so the form reacts
 * to the selection, then types the quantity next to it.
 */
package com.fenrito.workmanager.view

import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Trattamento
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Promotions on treatments (Promozioni, PromozioneOperazioni). */
@RunWith(RobolectricTestRunner::class)
class PromozioniTest {
    private val robot = AppRobot()

    @After fun close() = robot.close()

    private fun type(form: View, id: Int, text: String) = form.findViewById<EditText>(id).setText(text)

    /** Picks entry [i] of treatment dropdown [spinner] (0 is "---", then the treatments by name). */
    private fun pick(form: View, spinner: Int, i: Int, qta: Int, quantita: String) {
        // Entry 0 is "---" and the treatments follow by name, so 1 is Manicure and 2 is Pedicure.
        form.findViewById<Spinner>(spinner).setSelection(i)
        robot.idle()
        type(form, qta, quantita)
    }

    @Test
    fun promotionsBundleTreatmentsAndShowTheirFullPrice() {
        robot.signUp()
        // Each treatment's price and duration (20.00 and 30, 25.00 and 40) are copied into the
        // promotion, as checked below.
        robot.put("trattamenti", "t1", Trattamento("t1", "Manicure", "20.00", "30"))
        robot.put("trattamenti", "t2", Trattamento("t2", "Pedicure", "25.00", "40"))
        val main = robot.start("Promozioni")

        var form = robot.nuovo(main, PromozioneOperazioni::class.java)
        type(form, R.id.nome_promozione, "Mani e piedi")
        type(form, R.id.nuovo_prezzo_promozione, "39")
        type(form, R.id.valorescadenza, "31/12/2030")
        // No treatment is picked yet, so the save is refused with erroreTrattamentoValido and
        // nothing is stored.
        robot.menu(main, R.id.salva) // no treatment picked yet
        assertEquals(main.getString(R.string.erroreTrattamentoValido), robot.snackbar(main))
        assertEquals(0, robot.stored("promozioni").count())
        pick(form, R.id.elenco_trattamenti1, 1, R.id.valoraquantita1, "1")
        // Aggiungi adds the second treatment row, which the next pick fills.
        robot.menu(main, R.id.aggiungi)
        pick(form, R.id.elenco_trattamenti2, 2, R.id.valoraquantita2, "1")
        robot.menu(main, R.id.salva)
        assertEquals(main.getString(R.string.inserimento_testo), robot.snackbar(main))

        form = robot.nuovo(main, PromozioneOperazioni::class.java)
        type(form, R.id.nome_promozione, "Doppia manicure")
        type(form, R.id.nuovo_prezzo_promozione, "35")
        pick(form, R.id.elenco_trattamenti1, 1, R.id.valoraquantita1, "2")
        robot.menu(main, R.id.salva)

        val stored = robot.stored("promozioni").toObjects(Promozione::class.java).associateBy { it.nome_promozione }
        assertEquals(2, stored.size)
        stored["Mani e piedi"]!!.run {
            // The price 39 is stored as 39.00. The fidelity points, never typed, are stored as 0.
            assertEquals(listOf("39.00", "31/12/2030", "0"), listOf(nuovo_prezzo_promozione, scadenza_promozione, fidelity_points_promozione))
            assertEquals(listOf("Manicure", "20.00", "1", "30"), listOf(nome_trattamento_promozione1, prezzo_trattamento_promozione1, quantita_trattamento_promozione1, durata_trattamento_promozione1))
            assertEquals(listOf("Pedicure", "25.00", "1", "40"), listOf(nome_trattamento_promozione2, prezzo_trattamento_promozione2, quantita_trattamento_promozione2, durata_trattamento_promozione2))
        }
        // The quantity typed for the single Manicure is stored as "2".
        assertEquals("2", stored["Doppia manicure"]!!.quantita_trattamento_promozione1)

        val list = robot.rows(main, R.id.listPromozioni, 2)
        // The full price is the sum of price × quantity: 20.00 × 2 = 40.00 here, and 20.00 + 25.00
        // = 45.00 for Mani e piedi. Both amounts end with a space.
        assertEquals(listOf("Doppia manicure", "40.00 ", "35.00 "), listOf(robot.shown(list, 0, R.id.nome), robot.shown(list, 0, R.id.prezzo), robot.shown(list, 0, R.id.nuovoprezzo)))
        assertEquals(listOf("Mani e piedi", "45.00 ", "Pedicure"), listOf(robot.shown(list, 1, R.id.nome), robot.shown(list, 1, R.id.prezzo), robot.shown(list, 1, R.id.nometratt2)))

        // Modifica: the form opens on the saved treatments; a new price rewrites the same document
        robot.rowAction(list, 1, 0)
        form = robot.screen(main)!!.requireView()
        // Modifica reopens the form with Pedicure selected in the second dropdown.
        assertEquals("Pedicure", form.findViewById<Spinner>(R.id.elenco_trattamenti2).selectedItem)
        type(form, R.id.nuovo_prezzo_promozione, "42")
        robot.menu(main, R.id.salva)
        assertEquals(main.getString(R.string.aggiornamento_testo), robot.snackbar(main))
        val edited = robot.stored("promozioni").toObjects(Promozione::class.java)
        // Still two documents, so the new price rewrote Mani e piedi.
        assertEquals(2, edited.size)
        edited.first { it.nome_promozione == "Mani e piedi" }.run {
            // The new price is stored as 42.00, and both treatments are kept.
            assertEquals(listOf("42.00", "Manicure", "Pedicure"), listOf(nuovo_prezzo_promozione, nome_trattamento_promozione1, nome_trattamento_promozione2))
        }
    }

    @Test
    fun saveOnAFormOpenedOfflineWritesNothing() {
        robot.signUp()
        val main = robot.start("Promozioni")
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        // Gives the active network empty capabilities, so the app sees no usable connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val form = robot.nuovo(main, PromozioneOperazioni::class.java)
        // Cancelling the no-connection dialog leaves the form open, which is the case this test
        // covers.
        ShadowAlertDialog.getLatestAlertDialog().cancel() // the user leaves the no-connection dialog with back
        type(form, R.id.nome_promozione, "Mani e piedi")
        type(form, R.id.nuovo_prezzo_promozione, "39")
        robot.menu(main, R.id.salva)
        // The form stays open and no promozioni document is written.
        assertTrue(robot.screen(main) is PromozioneOperazioni)
        assertEquals(0, robot.stored("promozioni").count())
    }
}
