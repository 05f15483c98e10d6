/*
 * Shows one day's appointments, either as time blocks on a DayView inside a scroll view or as a
 * RecyclerView list, and remembers the chosen view in the activity's preferences. When the view is
 * created, and only if a connection is present and the user is logged in, it builds the hour
 * labels, shows today's date and asks viewModel for that date's appointments. Every later change
 * of date, from the calendar widget or the previous/next buttons, also calls getAllAppointments,
 * so the screen only redraws through the observer in attachObserves. The observer passes each
 * fetched list to the adapter and to createEvents, which builds the blocks that open a detail
 * dialog with edit and delete actions.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.LongSparseArray
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.CalendarioAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.constants.Enums
import com.fenrito.workmanager.customView.DayView
import com.fenrito.workmanager.databinding.CalendarioBinding
import com.fenrito.workmanager.model.Appuntamento
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

@AndroidEntryPoint
class Calendario : BaseFragment() {

    /**
     * Assigned in onViewCreated and used in the delete path to get the signed-in user's uid for
     * the Firestore document path.
     */
    private var mAuth: FirebaseAuth? = null
    private lateinit var mAuthListener: AuthStateListener
    /**
     * The last list delivered by the view model; the list adapter, createEvents and the delete
     * callback all work on this same instance.
     */
    private var lista: ArrayList<Appuntamento> = ArrayList()
    private var data: String? = null
    private lateinit var binding: CalendarioBinding
    /**
     * Buffer refilled by createEvents on every refresh; onEventsChange reads a copy of it, never
     * the buffer itself.
     */
    private val events = ArrayList<Appuntamento>()
    /**
     * Recreated on every refresh and holds a single entry, keyed by the current midnight timestamp
     * of day.
     */
    private var allEvents: LongSparseArray<List<Appuntamento>>? = null
    private var dayView: DayView? = null
    /**
     * Midnight of the day on screen, set in createCalendar. The date listener and the
     * previous/next buttons change it in place, and its timeInMillis is the key into allEvents.
     */
    private var day: Calendar? = null
    private var snackbar: Snackbar? = null
    private var calendarioAdapter: CalendarioAdapter? = null
    /**
     * True shows the block view (scrollView) and false shows the list; it is persisted under
     * "show_view_agenda".
     */
    private var showViewAgendaBlocchi: Boolean = true
    private var sharedPref: SharedPreferences? = null
    private var dbFirestore = FirebaseFirestore.getInstance()

    /**
     * Tied to viewLifecycleOwner with RESUMED, so the menu items exist only while this view is
     * resumed and leave with it. Every branch returns true.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_full_add_change_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.cambia_vista -> {
                        // The new choice is written to preferences at once, so onViewCreated
                        // restores it the next time the screen opens.
                        showViewAgendaBlocchi = !showViewAgendaBlocchi //toggle view
                        if (showViewAgendaBlocchi) {
                            binding.scrollView.visibility = View.VISIBLE
                            binding.listAppuntamenti.visibility = View.GONE
                        } else {
                            binding.scrollView.visibility = View.GONE
                            binding.listAppuntamenti.visibility = View.VISIBLE
                        }
                        val editor = sharedPref?.edit()
                        editor?.putBoolean("show_view_agenda", showViewAgendaBlocchi)
                        editor?.apply()
                    }
                    R.id.fullscreen -> {
                        // Shows or hides only the date picker; the day grid and the list stay as
                        // they are.
                        if (binding.calendarView.visibility == View.GONE) binding.calendarView.visibility =
                            View.VISIBLE else binding.calendarView.visibility = View.GONE
                        return true
                    }
                    R.id.help -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_calendario_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, _ -> dialog.dismiss() }
                            .show()
                        return true
                    }
                    R.id.nuovo -> {
                        // Opens the editor with an empty Appuntamento and mode "NEW"; the "EDIT"
                        // path in onEventsChange passes the tapped event instead.
                        val newApp = AppuntamentoOperazioni()
                        val args = Bundle()
                        args.putSerializable("appuntamento", Appuntamento())
                        args.putString("mode", "NEW")
                        newApp.arguments = args
                        goToFragment(newApp)
                        return true
                    }
                    android.R.id.home -> {
                        goToFragment(Home())
                        return true
                    }
                }
                return true
            }
        }, this.viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The menu callbacks read binding only when an item is chosen, and by then the assignment
        // below has run.
        setMenu()
        // The snackbar is built once here with empty text; the delete callbacks set the text just
        // before showing it.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = CalendarioBinding.inflate(getLayoutInflater(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.calendario)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Constants.TAG = "Calendario"
        CommonMethod.setFirebaseAnalytics("Calendario", "Fragment", context)

        // The observer is attached before any fetch, so the result of the first getAllAppointments
        // call below is received.
        attachObserves()

        // With no connection, nothing below runs: the dialog is shown and the view keeps no
        // listeners, no preferences read and no date.
        if (CommonMethod.getInternetConnection(requireContext())) {

            sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
            showViewAgendaBlocchi = sharedPref!!.getBoolean("show_view_agenda", true)
            if (showViewAgendaBlocchi) {
                binding.scrollView.visibility = View.VISIBLE
                binding.listAppuntamenti.visibility = View.GONE
            } else {
                binding.scrollView.visibility = View.GONE
                binding.listAppuntamenti.visibility = View.VISIBLE
            }

            mAuth = FirebaseAuth.getInstance()
            // When invoked, it refreshes Constants.isLOGGED from FirebaseAuth's current user; the
            // check below reads the flag as it already stands.
            mAuthListener = AuthStateListener {
                val login = FirebaseAuth.getInstance().currentUser
                Constants.isLOGGED = (login != null)
            }
            if (Constants.isLOGGED) {
                data = CommonMethod.getDDMMYYYY()
                binding.datadata.text = data
                binding.calendarView.visibility = View.GONE
                // The month is 0-based, so month 2 and dayOfMonth 5 give "05/03/" followed by the
                // year. day is moved as well, so createEvents keys the result under the chosen
                // date.
                binding.calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
                    this@Calendario.day?.set(year, month, dayOfMonth)
                    val day = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                    val month = if (month + 1 < 10) "0" + (month + 1).toString() else (month + 1).toString()
                    data = "$day/$month/$year"
                    binding.datadata.text = data
                    data?.let { viewModel.getAllAppointments(it) }
                }
                data?.let { viewModel.getAllAppointments(it) }
                // createCalendar assigns day, and the date listener and createEvents depend on it,
                // so this call must come before any user input or fetch result.
                createCalendar()
            } else {
                // A user who is not logged in is sent to the Welcome screen; no date is set and
                // nothing is fetched.
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(requireActivity() as AppCompatActivity, requireContext())
        }
    }

    private fun attachObserves() {
        viewModel.getListaAppuntamentiLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is State.Loading -> {
                    // Each fetch shows the loader, and both Success and Failed hide it again.
                    CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                }

                is State.Success -> {
                    lista = it.data
                    // This compares the time strings as text, so "10:00" sorts before "9:30". The
                    // list view uses this order, while the block view sorts its own copy by number
                    // in onEventsChange.
                    lista.sortWith { p0, p1 -> p0.ora_appuntamento!!.compareTo(p1.ora_appuntamento!!) }

                    if (showViewAgendaBlocchi) {
                        binding.scrollView.visibility = View.VISIBLE
                        binding.listAppuntamenti.visibility = View.GONE
                    } else {
                        binding.scrollView.visibility = View.GONE
                        binding.listAppuntamenti.visibility = View.VISIBLE
                    }
                    // Every result gets a fresh layout manager and adapter built on the same lista
                    // instance, and the delete path later notifies that adapter.
                    binding.listAppuntamenti.layoutManager = LinearLayoutManager(requireContext())
                    calendarioAdapter = CalendarioAdapter(requireContext(), lista, requireActivity())
                    binding.listAppuntamenti.adapter = calendarioAdapter
                    createEvents(lista)
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }

                is State.Failed -> {
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        })
    }

    /**
     * Sets day to today at 00:00:00.000 so its timeInMillis is a stable key for one date, then
     * builds one label for each hour from the DayView's startHour to endHour inclusive.
     */
    private fun createCalendar() {
        day = Calendar.getInstance()
        day!!.set(Calendar.HOUR_OF_DAY, 0)
        day!!.set(Calendar.MINUTE, 0)
        day!!.set(Calendar.SECOND, 0)
        day!!.set(Calendar.MILLISECOND, 0)
        val calendar = day!!.clone() as Calendar
        val hourLabelViews = ArrayList<TextView?>()

        val startHour = binding.dayView.startHour
        val endHour = binding.dayView.endHour
        for (i in startHour..endHour) {
            calendar[Calendar.HOUR_OF_DAY] = i
            val hourView = layoutInflater.inflate(R.layout.hour_label, binding.dayView, false) as TextView
            // formatHour pads the hour to two digits, so 9 becomes "09:00".
            hourView.text = calendar[Calendar.HOUR_OF_DAY].formatHour()
            hourLabelViews.add(hourView)
        }
        binding.dayView.hourLabelViews = hourLabelViews
        binding.previousDay.setOnClickListener {
            // The date moves first and onDayChange then fetches for it. The new list is stored
            // under the new day when the observer calls createEvents.
            day!!.add(Calendar.DAY_OF_YEAR, -1)
            onDayChange()
        }
        binding.nextDay.setOnClickListener {
            day!!.add(Calendar.DAY_OF_YEAR, 1)
            onDayChange()
        }
    }

    /**
     * Copies the fetched list into events, then stores a copy of that under the current day in a
     * new allEvents, dropping any other day. An empty list still stores an empty entry, so
     * onEventsChange clears the grid.
     */
    private fun createEvents(calendar: ArrayList<Appuntamento>) {
        events.clear()
        if (calendar.size > 0) {
            for (item in calendar) {
                events.add(item)
            }
        }
        //quando rigeneriamo il giorno (refresh) va inserita la lista degli appuntamenti
        allEvents = LongSparseArray()
        allEvents!!.put(day!!.timeInMillis, java.util.ArrayList(events)) //set the list of events by date
        onEventsChange()
    }

    /**
     * Sorts the current day's events by time, reuses or inflates one view per event, and pairs
     * each view with its start and end in minutes since midnight before passing both lists to the
     * DayView.
     */
    private fun onEventsChange() {
        var eventViews: List<View?>? = null
        var eventTimeRanges: List<DayView.EventTimeRange>? = null
        // The key is the same timestamp createEvents just used, so this lookup finds the entry it
        // stored.
        val events: List<Appuntamento>? = allEvents!![day!!.timeInMillis]
        if (events != null) {
            // The comparator sorts numerically by hour, then by minute, so "9:30" comes before
            // "10:00". This sorts the copy stored in allEvents, not lista.
            Collections.sort(events, Comparator<Appuntamento>() { o1, o2 ->
                var ora1: Int = o1.ora_appuntamento!!.split(":")[0].toInt()
                var ora2: Int = o2.ora_appuntamento!!.split(":")[0].toInt()
                return@Comparator if (ora1 < ora2) -1 else if (ora1 > ora2) 1 else if (ora1 == ora2) {
                    ora1 = o1.ora_appuntamento!!.split(":")[1].toInt()
                    ora2 = o2.ora_appuntamento!!.split(":")[1].toInt()
                    if (ora1 < ora2) -1 else if (ora1 == ora2) 0 else 1
                } else 0
            })
            val eventViewsTemp = ArrayList<View?>()
            val eventTimeRangesTemp = ArrayList<DayView.EventTimeRange>()
            // Views taken off the DayView are used again from the end of the list, and new ones
            // are inflated only when none are left.
            val removedViews = binding.dayView.removeEventViews()
            var countRemovedViews = removedViews.size
            for (event in events) {
                val eventView: View = when {
                    countRemovedViews > 0 -> {
                        removedViews[--countRemovedViews]!!
                    }
                    else -> {
                        layoutInflater.inflate(R.layout.event, dayView, false)
                    }
                }
                val eventTextView = eventView.findViewById<TextView>(R.id.event_title)
                eventTextView.text =
                    event.nome_appuntamento + " " + event.cognome_appuntamento + " - " + event.trattamento_appuntamento
                val cardEvento = (eventView.findViewById<MaterialCardView>(R.id.cardEvent))
                // Blue is set first, so an appointment with no color stays blue; a known color
                // name then replaces it, and an unknown one falls back to blue.
                cardEvento.background.setTint(context?.getColor(R.color.colorBlue)!!)
                if (event.colore_appuntamento != null) {
                    when (event.colore_appuntamento!!) {
                        Enums.Colors.BLUE.toString() -> {
                            cardEvento.background.setTint(context?.getColor(R.color.colorBlue)!!)
                        }
                        Enums.Colors.RED.toString() -> {
                            cardEvento.background.setTint(context?.getColor(R.color.colorRed)!!)
                        }
                        Enums.Colors.ORANGE.toString() -> {
                            cardEvento.background.setTint(context?.getColor(R.color.colorOrange)!!)
                        }
                        Enums.Colors.PURPLE.toString() -> {
                            cardEvento.background.setTint(context?.getColor(R.color.colorPurple)!!)
                        }
                        Enums.Colors.GREEN.toString() -> {
                            cardEvento.background.setTint(context?.getColor(R.color.colorGreen)!!)
                        }
                        else -> {
                            cardEvento.background.setTint(context?.getColor(R.color.colorBlue)!!)
                        }
                    }
                }
                // Each block opens a dialog filled from its own event, and the edit and delete
                // buttons act on that same event.
                eventView.setOnClickListener {
                    val builder = AlertDialog.Builder(requireContext())
                    val dialogView =
                        layoutInflater.inflate(R.layout.appuntamento_dialog, null, false)
                    val tipoApp =
                        dialogView.findViewById(R.id.title_servizio) as TextView
                    val oraApp = dialogView.findViewById(R.id.oraapp) as TextView
                    val nomeApp = dialogView.findViewById(R.id.clienteapp) as TextView
                    val cellulareApp = dialogView.findViewById(R.id.cellulareapp) as TextView
                    val trattamentoApp =
                        dialogView.findViewById(R.id.trattamentoapp) as TextView
                    val prezzoApp = dialogView.findViewById(R.id.prezzoapp) as TextView
                    val durataApp = dialogView.findViewById(R.id.durataapp) as TextView
                    val dipendenteApp = dialogView.findViewById(R.id.dipendenteapp) as TextView
                    val noteApp = dialogView.findViewById(R.id.noteapp) as TextView
                    val cellulare = dialogView.findViewById(R.id.barra_appuntamentoCell) as LinearLayout
                    val dipendente = dialogView.findViewById(R.id.barra_appuntamentoDip) as LinearLayout
                    val note = dialogView.findViewById(R.id.barra_appuntamentoNote) as LinearLayout
                    val moduApp = dialogView.findViewById(R.id.modifica_btn) as Button
                    val annullaApp = dialogView.findViewById(R.id.annulla_btn) as Button
                    val delApp = dialogView.findViewById(R.id.elimina_btn) as Button
                    val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
                    // The currency text from preferences is appended after the price; if it is not
                    // set, the default is an empty string.
                    val moneta = sharedPref.getString("check_monete", "")
                    val categoria = event.categoria_appuntamento!!
                    tipoApp.text = getLabelFromCategory(categoria)
                    oraApp.text = event.ora_appuntamento.toString()
                    nomeApp.text =
                        event.nome_appuntamento + " " + event.cognome_appuntamento
                    cellulareApp.text = event.cellulare_appuntamento
                    trattamentoApp.text = event.trattamento_appuntamento
                    prezzoApp.text = event.prezzo_appuntamento + " " + moneta
                    // The " min" suffix is added only for categories other than "P" and only when
                    // the duration is not empty; for "P" the raw value is shown.
                    if (!categoria.equals("P", true)) {
                        if (event.durata_appuntamento != null && event.durata_appuntamento!!.isNotEmpty()) durataApp.text =
                            event.durata_appuntamento + " min" else durataApp.text =
                            event.durata_appuntamento
                    } else {
                        durataApp.text = event.durata_appuntamento
                    }
                    dipendenteApp.text = event.dipendente_appuntamento
                    noteApp.text = event.note_appuntamento

                    // Rows for employee, notes and phone are hidden when their value is null or
                    // empty.
                    if (event.dipendente_appuntamento == null || event.dipendente_appuntamento!!.isEmpty()) dipendente.visibility =
                        View.GONE else dipendente.visibility = View.VISIBLE
                    if (event.note_appuntamento == null || event.note_appuntamento!!.isEmpty()) note.visibility =
                        View.GONE else note.visibility = View.VISIBLE
                    if (event.cellulare_appuntamento == null || event.cellulare_appuntamento!!.isEmpty()) cellulare.visibility =
                        View.GONE else cellulare.visibility = View.VISIBLE

                    builder.setOnCancelListener {
                    }
                    builder.setView(dialogView)
                    val dialog = builder.show()
                    moduApp.setOnClickListener { _ ->
                        dialog.dismiss()
                        val frg = AppuntamentoOperazioni()
                        val args = Bundle()
                        args.putString("mode", "EDIT")
                        // The event goes to the editor in "EDIT" mode, the same way the "NEW" menu
                        // item sends an empty Appuntamento.
                        args.putSerializable("appuntamento", event)
                        frg.arguments = args
                        goToFragment(frg)
                    }

                    annullaApp.setOnClickListener { _ -> dialog.dismiss() }

                    delApp.setOnClickListener { _ ->
                        dialog.dismiss()
                        // A second confirmation dialog follows. The "no" label is on the positive
                        // button and only closes it, while the "si" label on the negative button
                        // starts the delete.
                        val dialog1: AlertDialog = AlertDialog.Builder(context).create()
                        dialog1.setCanceledOnTouchOutside(false)
                        dialog1.setTitle(requireContext().getString(R.string.elimina))
                        dialog1.setMessage(requireContext().getString(R.string.elimina_testo))
                        dialog1.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            requireContext().getString(R.string.no)
                        ) { dialog_elimina: DialogInterface, _: Int ->
                            dialog_elimina.dismiss()
                        }
                        dialog1.setButton(
                            AlertDialog.BUTTON_NEGATIVE,
                            requireContext().getString(R.string.si)
                        ) { _: DialogInterface, _: Int ->
                            dbFirestore = FirebaseFirestore.getInstance()
                            // The document path is utenti/{uid}/appuntamenti/{id_appuntamento}.
                            // Both ids are asserted non-null, so the tap throws if either is
                            // missing.
                            dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!)
                                .collection("appuntamenti").document(event.id_appuntamento!!)
                                .delete().addOnSuccessListener {
                                    // Once the server confirms the delete, the event leaves lista,
                                    // the adapter is told, and createEvents redraws the grid from
                                    // the shorter list without a new fetch.
                                    lista.remove(event)
                                    calendarioAdapter?.notifyDataSetChanged()
                                    createEvents(lista)
                                    snackbar!!.setText(R.string.eliminazione_testo).show()
                                }
                                .addOnFailureListener { snackbar!!.setText(R.string.errore_elimina).show() }
                        }
                        dialog1.show()
                    }
                }
                eventViewsTemp.add(eventView)

                // Minutes since midnight: "14:30" gives 14*60+30 = 870.
                val startHour: Int = event.ora_appuntamento!!.split(":")[0].toInt() * 60 + event.ora_appuntamento!!.split(":")[1].toInt()
                // The duration defaults to 15 minutes when it is missing, empty or not a whole
                // number, so "45" after a start of 870 ends at 915, and "abc" ends at 885.
                var minutes = 15
                try {
                    minutes = when {
                        event.durata_appuntamento.isNullOrEmpty() -> {
                            15
                        }
                        else -> {
                            event.durata_appuntamento!!.toInt()
                        }
                    }
                }
                catch (e: NumberFormatException) {
                    // an unreadable duration keeps the default length
                }

                val endHour = startHour + minutes
                // Ranges are added in the same order as eventViewsTemp, so index i of both lists
                // describes the same appointment.
                eventTimeRangesTemp.add(DayView.EventTimeRange(startHour, endHour))
            }
            eventViews = eventViewsTemp
            eventTimeRanges = eventTimeRangesTemp
        }
        // Both lists are passed through as they are. When there is no entry for the day they stay
        // null, and updateDayView asserts them non-null.
        updateDayView(eventViews, eventTimeRanges)
    }

    private fun updateDayView(eventViews: List<View?>?, eventTimeRanges: List<DayView.EventTimeRange>?) {
        binding.dayView.setEventViews(eventViews!!, eventTimeRanges!!)
    }

    /**
     * Formats day as dd/MM/yyyy, the same pattern the date listener builds by hand, shows it, and
     * fetches; the grid redraws only when the observer receives the result.
     */
    private fun onDayChange() {
        val formatter = SimpleDateFormat("dd/MM/yyyy") // formato della data
        val dat = formatter.format(day!!.time)

        binding.datadata.text = dat

        viewModel.getAllAppointments(dat)
    }

    private fun Int.formatHour() = if (this < 10) {
        "0$this:00"
    } else {
        "$this:00"
    }

    /**
     * Maps "P", "BR" and "PR" to their own labels; any other code, such as an empty one, shows the
     * treatment label.
     */
    private fun getLabelFromCategory(category: String): String {
        return when (category) {
            "P" -> {
                requireContext().getString(R.string.prodotto)
            }
            "BR" -> {
                requireContext().getString(R.string.buonoregalo)
            }
            "PR" -> {
                requireContext().getString(R.string.pacchetto)
            }
            else -> {
                requireContext().getString(R.string.trattamento)
            }
        }
    }
}
