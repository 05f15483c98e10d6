/*
 * Drives the Notifiche screen and the app's start-up through an AppRobot. seed() stores clients,
 * works, products, promotions, reminders and rewards, some dated today and the rest forty days
 * ahead. Each test then starts MainActivity and reads what appears. The tabs test selects
 * ViewPager2 pages through tab(), which shows a page and returns its text. The notifications test
 * reads Robolectric's shadow NotificationManager. Both tests seed before starting, so the data is
 * already stored when the screens and notifications are built.
 */
package com.fenrito.workmanager.view

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenrito.workmanager.AppRobot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.activity.MainActivity
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.utils.CommonMethod
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What is due today (birthdays, unpaid works, products run out, promotions,
 * reminders, rewards) shows in the Notifiche tabs and as system notifications posted on start;
 * what is not due stays out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for the tab pages
class NotificheTest {
    /**
     * JUnit makes a fresh test instance for each test method, so each test gets its own robot and
     * no state carries over.
     */
    private val robot = AppRobot()

    /**
     * Runs after every test, whether it passes or fails, so whatever the robot opened is ended.
     */
    @After fun close() = robot.close()

    /** Two items due today and one not in each category (one due today for promotions, reminders, rewards; two owed works for Anna). */
    private fun seed() {
        robot.signUp()
        // Today in dd/MM/yyyy form. dropLast(4) below keeps only "dd/MM/", so a birth date built
        // from it shares today's day and month but has another year.
        val today = CommonMethod.getDDMMYYYY()
        // 40 × 86,400,000 ms is forty days ahead, formatted with the same dd/MM/yyyy pattern, so
        // neither the birthday nor any deadline built from it falls today.
        val other = SimpleDateFormat("dd/MM/yyyy").format(Date(System.currentTimeMillis() + 40 * 86_400_000L))
        // Bice and Anna have birthdays today and Carla does not, so the birthday tab expects only
        // Anna and Bice.
        robot.put("clienti", "c1", Cliente(id_cliente = "c1", nome = "Bice", cognome = "Verdi", sesso = "F", data_nasc = today.dropLast(4) + "1985"))
        robot.put("clienti", "c2", Cliente(id_cliente = "c2", nome = "Anna", cognome = "Rossi", sesso = "F", data_nasc = today.dropLast(4) + "1990"))
        robot.put("clienti", "c3", Cliente(id_cliente = "c3", nome = "Carla", cognome = "Neri", sesso = "F", data_nasc = other))
        // l1 and l4 are both unpaid works of Anna, so the works tab must list two lines for the
        // same client. l2 is partly paid with 5.00 left. l3 carries no payment flag and stays out.
        robot.put("lavori", "l1", Lavoro(id_lavoro = "l1", id_cliente_esterno = "c2", nome_lavoro = "Manicure", data_lavoro = today, prezzo_lavoro = "20.00", lavoroNonPagato = true))
        robot.put("lavori", "l2", Lavoro(id_lavoro = "l2", id_cliente_esterno = "c1", nome_lavoro = "Pedicure", data_lavoro = today, rimanenteDaPagare = "5.00", lavoroPagatoParziale = true))
        robot.put("lavori", "l3", Lavoro(id_lavoro = "l3", id_cliente_esterno = "c3", nome_lavoro = "Massaggio", data_lavoro = today))
        robot.put("lavori", "l4", Lavoro(id_lavoro = "l4", id_cliente_esterno = "c2", nome_lavoro = "Ceretta", data_lavoro = today, prezzo_lavoro = "15.00", lavoroNonPagato = true))
        // Quantities "0" and "-1" count as run out and "5" does not. The tab expects Smalto (-1)
        // before Crema (0).
        robot.put("prodotti", "p1", Prodotto(id_prodotto = "p1", nome_prodotto = "Crema", quantita_prodotto = "0"))
        robot.put("prodotti", "p2", Prodotto(id_prodotto = "p2", nome_prodotto = "Smalto", quantita_prodotto = "-1"))
        robot.put("prodotti", "p3", Prodotto(id_prodotto = "p3", nome_prodotto = "Olio", quantita_prodotto = "5"))
        // Promotions, reminders and rewards each get one item due today and one on the other date,
        // so each tab shows exactly one.
        robot.put("promozioni", "z1", Promozione(id_promozione = "z1", nome_promozione = "Estate", scadenza_promozione = today))
        robot.put("promozioni", "z2", Promozione(id_promozione = "z2", nome_promozione = "Inverno", scadenza_promozione = other))
        robot.put("promemorie", "m1", Promemoria(id_promemoria = "m1", titolo_promemoria = "Ordini", scadenza_promemoria = today))
        robot.put("promemorie", "m2", Promemoria(id_promemoria = "m2", titolo_promemoria = "Tasse", scadenza_promemoria = other))
        robot.put("premi", "r1", Premio(id_premio = "r1", nome_premio = "Borsa", scadenza_premio = today))
        robot.put("premi", "r2", Premio(id_premio = "r2", nome_premio = "Profumo", scadenza_premio = other))
    }

    /** The text of tab [position] of Notifiche, once its page is shown. */
    private fun tab(main: MainActivity, position: Int): String {
        // Passing smoothScroll false jumps straight to the page so that idle() can settle it.
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which is the position
        // by default, so the page is found by tag f$position.
        robot.screen(main)!!.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
        robot.idle()
        // Pages 1 to 5 show their items as a single text in R.id.value, unlike page 0, which is a
        // list.
        return robot.screen(main)!!.childFragmentManager.findFragmentByTag("f$position")!!.requireView().findViewById<TextView>(R.id.value).text.toString()
    }

    @Test
    fun tabsShowWhatIsDueToday() {
        seed()
        val main = robot.start("Notifiche")
        // Page 0 is already created when Notifiche opens, so its fragment f0 is read directly
        // without going through tab().
        val page = robot.screen(main)!!.childFragmentManager.findFragmentByTag("f0")!!.requireView()
        val lista = page.findViewById<RecyclerView>(R.id.lista)
        // Expects Anna before Bice, even though Bice (c1) was stored first.
        assertEquals(listOf("Anna Rossi", "Bice Verdi"), (0 until lista.adapter!!.itemCount).map {
            lista.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.nomeCognomeTab).text.toString()
        })
        // Smalto (-1) comes before Crema (0).
        assertEquals("2 prodotti terminati\n\n- Smalto\n\n- Crema\n\n", tab(main, 1)) // by quantity
        assertEquals("1 promozione in scadenza\n\n- Estate\n\n", tab(main, 2))
        assertEquals("1 promemoria in scadenza\n\n- Ordini\n\n", tab(main, 3))
        val today = CommonMethod.getDDMMYYYY()
        // Compared as a set of non-empty lines, so the order of the works and the blank lines
        // between them do not matter. Each of Anna's two works carries its own residue.
        assertEquals(setOf("- Anna Rossi - $today - Manicure - Non pagato. Residuo da pagare: 20.00", // both of Anna's
            "- Anna Rossi - $today - Ceretta - Non pagato. Residuo da pagare: 15.00",
            "- Bice Verdi - $today - Pedicure - Pagato in parte. Residuo da pagare: 5.00"),
            tab(main, 4).split("\n").filter { it.isNotEmpty() }.toSet())
        assertEquals("1 premio in scadenza\n\n- Borsa\n\n", tab(main, 5))
    }

    @Test
    fun startPostsOneNotificationPerCategoryUnlessTurnedOff() {
        seed()
        val main = robot.start()
        val manager = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Notifications arrive asynchronously, so the test waits for five of them: birthdays,
        // products, promotions, reminders and rewards. No notification is expected for unpaid
        // works.
        robot.idleUntil { manager.allNotifications.size == 5 }
        // Each notification is turned into a title-to-text pair from its extras. The birthday text
        // counts 2 clients.
        assertEquals(setOf(
            "Compleanni" to "2 clienti compiono gli anni oggi", "Prodotti" to "2 prodotti terminati",
            "Promozioni" to "1 promozione in scadenza", "Promemoria" to "1 promemoria in scadenza",
            "Premi" to "1 premio in scadenza"),
            manager.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getString(Notification.EXTRA_TEXT) }.toSet())

        // the setting off: the next start posts none
        val system = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears the five notifications so that later counts only see what the following starts
        // post.
        system.cancelAll()
        val settings = robot.start("Impostazioni")
        // The setting is still on at this start, so it posts again. Waiting here keeps those posts
        // from landing after the next cancelAll.
        robot.idleUntil { manager.allNotifications.size == 5 } // this start still posts
        // Clicking the switch turns notifications off.
        robot.screen(settings)!!.requireView().findViewById<CompoundButton>(R.id.valorenotifiche).performClick()
        // Clears what the Impostazioni start posted.
        system.cancelAll()
        robot.start()
        // Idles without a condition, because zero notifications gives nothing to wait for.
        robot.idle(2)
        assertEquals(0, manager.allNotifications.size)
    }
}
