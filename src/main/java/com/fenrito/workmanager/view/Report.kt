/*
 * Builds a PDF statistics report from the signed-in user's Firestore data and lets the user open
 * it afterwards. Choosing the report menu item runs generaReport. It checks the optional date
 * range and starts callServices' reads of the collections under utenti/{uid}. Then it opens a
 * file-name dialog whose OK button stays disabled until every read has finished. Each read's
 * success listener fills a list field and writes its figures as text into the valore fields, which
 * the OK handler lays out with iText as a two-column table in reportpath. The name and timestamp
 * used there stay in nomeFile and time, so the Show button can later open that same file in a PDF
 * viewer.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.FontFactory
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.ReportBinding
import com.fenrito.workmanager.model.Appuntamento
import com.fenrito.workmanager.model.Buono
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Fattura
import com.fenrito.workmanager.model.Fornitore
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.SchedaCliente
import com.fenrito.workmanager.model.SchedaMorfologica
import com.fenrito.workmanager.model.Spesa
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.TimeZone

/**
 * Fragment whose steps talk through fields rather than return values. callServices' listeners
 * write the list and valore fields, the OK handler in generaReport reads them, and the Show button
 * reads reportpath, nomeFile and time. A listener assigns only when its read succeeds, so after a
 * failed read the matching fields keep the text from the previous run, or null on the first run.
 */
@AndroidEntryPoint
class Report : BaseFragment() {

    private lateinit var binding: ReportBinding

    /**
     * Created in onCreateView and reused for every message in the fragment; each use calls setText
     * before show.
     */
    private lateinit var snackbar: Snackbar

    // Firebase
    private var mAuth: FirebaseAuth? = null
    /**
     * Assigned in callServices on each run, not when the view is set up.
     */
    private var dbFirestore: FirebaseFirestore? = null
    private var mAuthListener: AuthStateListener? = null

    // valori
    private var valoreutentitotali: String? = null
    private var valoresctotali: String? = null
    private var valoresmtotali: String? = null
    private var valoretrattamentitotali: String? = null
    private var valorepromozionitotali: String? = null
    private var valoreprodottitotali: String? = null
    private var valorebuonitotali: String? = null
    private var valoretrattamentitotalieffettuati: String? = null
    private var valorepromozionitotalieffettuati: String? = null
    private var valoreprodottitotalivenduti: String? = null
    private var valorebuonitotalivenduti: String? = null
    private var valorelavoritotali: String? = null
    /**
     * Each of these four holds CommonMethod.mostCommon of one category sublist of lavori, or ""
     * when that sublist is empty.
     */
    private var valoretrattamentopiuvenduto: String? = null
    private var valorepromozionepiuvenduto: String? = null
    private var valoreprodottopiuvenduto: String? = null
    private var valorebuonopiuvenduto: String? = null
    private var valorefatturetotali: String? = null
    private var valorespesefatturetotali: String? = null
    private var spesetotali: String? = null
    private var valorespesetotali: String? = null
    /**
     * Holds the client's name, surname and summed prices in parentheses, or "" when there are no
     * lavori or no client matches.
     */
    private var valoremigliorcliente: String? = null
    private var valoreincassitotali: String? = null
    private var valorefornitoritotali: String? = null
    private var valoredipendentitotali: String? = null
    private var valorefidelitytotali: String? = null
    private var valoreappuntamentitotali: String? = null
    /**
     * Hold the "dd/MM/yyyy" text of the two date fields, or "" when unset. callServices' listeners
     * read them when they run, not when the reads start.
     */
    private var dataInizio: String? = null
    private var dataFine: String? = null

    // settings
    private var reportpath: String? = null

    // variabili varie
    private var time: String? = null
    private var checkOK = false
    /**
     * Stays "" until the first OK press in the name dialog, and then keeps the last name entered.
     */
    private var nomeFile = ""

    // Lists
    private var listaClienti = ArrayList<Cliente>()
    private var listaTrattamenti = ArrayList<Trattamento>()
    private var listaPromozioni = ArrayList<Promozione>()
    private var listaProdotti = ArrayList<Prodotto>()
    private var listaBuoni = ArrayList<Buono>()
    private var listaSc = ArrayList<SchedaCliente>()
    private var listaSm = ArrayList<SchedaMorfologica>()
    private var listaAppuntamenti = ArrayList<Appuntamento>()
    private var listaFornitori = ArrayList<Fornitore>()
    private var listaDipendenti = ArrayList<Dipendente>()
    private var listaFidelity = ArrayList<com.fenrito.workmanager.model.Fidelity>()
    private var listaFatture = ArrayList<Fattura>()
    private var listaSpese = ArrayList<Spesa>()
    private var listaLavori = ArrayList<Lavoro>()
    /**
     * Subsets of listaLavori split by categoria_lavoro code: TR, PR, P and BR in that order.
     */
    private var listaLavoroTR = ArrayList<Lavoro>()
    private var listaLavoroPR = ArrayList<Lavoro>()
    private var listaLavoroP = ArrayList<Lavoro>()
    private var listaLavoroBR = ArrayList<Lavoro>()

    /**
     * The menu provider is registered here, before the binding is inflated. The Snackbar is
     * anchored to container, so container must not be null; the !! throws otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //New instance of menu provider
        setMenu()
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        // ViewBinding
        binding = ReportBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    /**
     * Sets up the action bar with an up arrow. Only when the device is online and
     * Constants.isLOGGED is true does it prepare the report path, the date fields and the Show
     * button. Offline, only a dialog appears and none of these views gets a click listener; when
     * not logged in, the user is sent to Welcome.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting dell'actionBar
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.report)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // inserimento dell'analytics
        Constants.TAG = "Report"
        setFirebaseAnalytics(Constants.TAG, "Fragment", context)

        //Check della connessione ad Internet
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = AuthStateListener { Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null }
            if (Constants.isLOGGED) {
                // Report directory inside the app's external files area; the trailing slash is
                // part of the rule noted on reportpath.
                reportpath = context?.getExternalFilesDir(null).toString() + "/EWork/Report/"
                // azzero i campi data
                binding.dataAppStart.setText("")
                binding.dataAppEnd.setText("")
                // assegno i datepicker al click dei due campi
                binding.dataAppStart.setOnClickListener { showDatePickerDataStart() }
                binding.dataAppEnd.setOnClickListener { showDatePickerDataEnd() }
                // Visualizza report se presente
                binding.btnShowReport.setOnClickListener {
                    // Before any report exists, nomeFile is "" and time is null, so this path ends
                    // in "-null.pdf". Unless such a file happens to exist, isFile is false and the
                    // noreport message appears.
                    val file = File("$reportpath$nomeFile-$time.pdf")
                    val packageManager = requireContext().packageManager
                    val intent = Intent(Intent.ACTION_VIEW)
                    val mimeType = "application/pdf"
                    intent.type = mimeType
                    // The intent carries only the PDF MIME type here, so this lists the activities
                    // that can view PDFs.
                    val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    // Opening needs both a viewer and an existing file. With no viewer,
                    // noappreport shows whether or not the file exists; with a viewer but no file,
                    // noreport shows.
                    if (list.isNotEmpty() && file.isFile) {
                        intent.action = Intent.ACTION_VIEW
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            intent.setDataAndType(Uri.fromFile(file), mimeType)
                        } else {
                            intent.setDataAndType(
                                FileProvider.getUriForFile(
                                    requireContext(),
                                    requireContext().applicationContext.packageName + ".provider", file
                                ), mimeType
                            )
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        try {
                            // The success message is shown before startActivity; if the launch
                            // throws, the catch replaces it with docfallito.
                            snackbar.setText(R.string.doccreato).show()
                            startActivity(intent)
                        } catch (e: Exception) {
                            snackbar.setText(R.string.docfallito).show()
                            Log.e("PDFCreator", "FileUriExposedException:$e")
                        }
                    } else if (list.isEmpty()) {
                        snackbar.setText(R.string.noappreport).show()
                    } else {
                        snackbar.setText(R.string.noreport).show()
                    }
                }
            } else {
                goToFragment(Welcome())
            }
        } else {
            showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }

    }

    // Gestore del DatePicker per la data di inizio
    private fun showDatePickerDataStart() {
       val picker = MaterialDatePicker.Builder.datePicker().build()
        // Each click builds a new picker. The listener is added right after show, which is enough
        // because it only fires when the user confirms later.
        picker.show(parentFragmentManager, picker.toString())
        picker.addOnPositiveButtonClickListener {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val new_date = sdf.format(Date(it))
            binding.dataAppStart.setText(new_date)
        }
    }
    // Gestore del DatePicker per la data di fine
    private fun showDatePickerDataEnd() {
        val picker = MaterialDatePicker.Builder.datePicker().build()
        picker.show(parentFragmentManager, picker.toString())
        picker.addOnPositiveButtonClickListener {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val new_date = sdf.format(Date(it))
            binding.dataAppEnd.setText(new_date)
        }
    }

    /**
     * The reads start before the name dialog opens, so they run while the user types. The OK
     * handler later reads whatever the listeners have stored in the fields by then.
     */
    private fun generaReport() {
        // recupero le date se presenti
        dataInizio = binding.dataAppStart.text.toString()
        dataFine = binding.dataAppEnd.text.toString()

        // check della presenza delle date

        if (dataInizio.isNullOrEmpty() && !dataFine.isNullOrEmpty()) {
            snackbar.setText(R.string.erroreDateReport).show()
            return
        } else if (!dataInizio.isNullOrEmpty() && dataFine.isNullOrEmpty()) {
            snackbar.setText(R.string.erroreDateReport).show()
            return
        }

        // Variabile di check del filtro
        val filtroDate = !(dataInizio.isNullOrEmpty() && dataFine.isNullOrEmpty())

        // chiamata ai servizi
        val letture = callServices(filtroDate)


        // Scelta del nome del file pdf
        val builder = AlertDialog.Builder(activity)
        // Custom layout whose EditText valorenome supplies the file name; it is inflated without a
        // parent because the dialog hosts it.
        val view = requireActivity().layoutInflater.inflate(R.layout.alert_dialog_custom, null)
        builder.setView(view)
        val input_valore = view.findViewById<EditText>(R.id.valorenome)
        builder.setTitle(R.string.nomereport)
        builder.setNegativeButton(getText(R.string.annulla)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        // Runs only when OK is pressed, which the code below allows only after every read has
        // completed.
        builder.setPositiveButton(getText(R.string.ok)) { _: DialogInterface?, _: Int ->
            // assegno il valore della variabile
            nomeFile = input_valore.text.toString()
            // An empty name shows erroreNomeVuotoReport and writes no file.
            if (nomeFile != "" && nomeFile != null) {
                try {
                    val document = Document()
                    // Taken at the moment OK is pressed, so every report gets its own file, and
                    // the Show button opens the latest one.
                    time = DateFormat.format("dd-MM-yyyyy-HH:mm:ss", System.currentTimeMillis()).toString()
                    val storeTo = reportpath?.let { File(it) }
                    // mkdirs creates the whole EWork/Report chain on the first run.
                    if (storeTo != null && !storeTo.exists()) {
                        storeTo.mkdirs()
                    }
                    val file = File(storeTo, "$nomeFile-$time.pdf")
                    // The writer must be bound to the document before open, and every add must
                    // happen between open and close. close finishes writing the PDF to the file.
                    PdfWriter.getInstance(document, FileOutputStream(file))
                    document.open()

                    // titolo documento
                    val titolo: String = if (dataInizio != null && dataInizio != "" && dataFine != null && dataFine != "") {
                        //Dal giorno: xx/xx/xxxx - al giorno: xx/xx/xxxx
                        getString(R.string.stat_dal) + " " + dataInizio + " " + getString(R.string.stat_al) + " " +
                            dataFine
                    } else {
                        //Statistiche totali
                        getString(R.string.statistiche)
                    }

                    // set fonts
                    val fonttitle = FontFactory.getFont("Arial", 14F, Font.BOLD)
                    val fontname = FontFactory.getFont("Arial", 10F, Font.BOLD)
                    val fontDesc = FontFactory.getFont("Arial", 10F, Font.NORMAL)

                    // titolo documento
                    val doctitolo =
                        Paragraph(titolo, fonttitle)
                    doctitolo.alignment = Element.ALIGN_CENTER
                    document.add(doctitolo)
                    // Blank lines that separate the title from the table.
                    document.add(Paragraph("\n\n"))

                    // paragrafi nel documento
                    val ut_tot = Paragraph(getString(R.string.utentitotali), fontname)
                    val utt_tot = Paragraph(valoreutentitotali, fontDesc)
                    val sc_tot = Paragraph(getString(R.string.sctotali), fontname)
                    val sct_tot = Paragraph(valoresctotali, fontDesc)
                    val sm_tot = Paragraph(getString(R.string.smtotali), fontname)
                    val smt_tot = Paragraph(valoresmtotali, fontDesc)
                    val trat_tot = Paragraph(getString(R.string.trattamentitotali), fontname)
                    val trattot = Paragraph(valoretrattamentitotali, fontDesc)
                    val prom_tot = Paragraph(getString(R.string.promozionitotali), fontname)
                    val prot = Paragraph(valorepromozionitotali, fontDesc)
                    val prod_tot = Paragraph(getString(R.string.prodottitotali), fontname)
                    val prodT = Paragraph(valoreprodottitotali, fontDesc)
                    val buoni_tot = Paragraph(getString(R.string.buonitotali), fontname)
                    val buonT = Paragraph(valorebuonitotali, fontDesc)
                    val tratt_tot = Paragraph(getString(R.string.trattamentitotalieffettuati), fontname)
                    val trattoT = Paragraph(valoretrattamentitotalieffettuati, fontDesc)
                    val pr_tot = Paragraph(getString(R.string.promozionitotalieffettuati), fontname)
                    val rott = Paragraph(valorepromozionitotalieffettuati, fontDesc)
                    val prodV_tot = Paragraph(getString(R.string.prodottitotalivenduti), fontname)
                    val prodVt = Paragraph(valoreprodottitotalivenduti, fontDesc)
                    val buonV_tot = Paragraph(getString(R.string.buonitotalivenduti), fontname)
                    val buonVt = Paragraph(valorebuonitotalivenduti, fontDesc)
                    val lav_tot = Paragraph(getString(R.string.lavoritotali), fontname)
                    val lavt = Paragraph(valorelavoritotali, fontDesc)
                    val tratp_tot = Paragraph(getString(R.string.trattamentopiuvenduto), fontname)
                    val trattpv = Paragraph(valoretrattamentopiuvenduto, fontDesc)
                    val pronp_tot = Paragraph(getString(R.string.promozionepiuvenduto), fontname)
                    val rotv = Paragraph(valorepromozionepiuvenduto, fontDesc)
                    val prodp_tot = Paragraph(getString(R.string.prodottopiuvenduto), fontname)
                    val prodpv = Paragraph(valoreprodottopiuvenduto, fontDesc)
                    val buonp_tot = Paragraph(getString(R.string.buonopiuvenduto), fontname)
                    val buonpv = Paragraph(valorebuonopiuvenduto, fontDesc)
                    val invoice_tot = Paragraph(getString(R.string.fatturetotali), fontname)
                    val invoice_t = Paragraph(valorefatturetotali, fontDesc)
                    val valinvoice_tot = Paragraph(getString(R.string.valorefatture), fontname)
                    val invoiceT = Paragraph(valorespesefatturetotali, fontDesc)
                    val spesetot = Paragraph(getString(R.string.spesetotali), fontname)
                    val spesat = Paragraph(spesetotali, fontDesc)
                    val expenses_tot = Paragraph(getString(R.string.valorespese), fontname)
                    val expensesT = Paragraph(valorespesetotali, fontDesc)
                    val vip_tot = Paragraph(getString(R.string.incassimigliorcliente), fontname)
                    val vipT = Paragraph(valoremigliorcliente, fontDesc)
                    val cashT = Paragraph(getString(R.string.incassitotali), fontname)
                    val cash = Paragraph(valoreincassitotali, fontDesc)

                    // table
                    val table = PdfPTable(2)
                    table.setWidths(intArrayOf(2, 1))
                    // Cells fill the table left to right, so adding each label right before its
                    // value puts every pair on one row, 22 rows in all. Adding or removing a
                    // single cell would shift every later label into the value column.
                    table.addCell(PdfPCell(Phrase(ut_tot)))
                    table.addCell(PdfPCell(Phrase(utt_tot)))
                    table.addCell(PdfPCell(Phrase(sc_tot)))
                    table.addCell(PdfPCell(Phrase(sct_tot)))
                    table.addCell(PdfPCell(Phrase(sm_tot)))
                    table.addCell(PdfPCell(Phrase(smt_tot)))
                    table.addCell(PdfPCell(Phrase(trat_tot)))
                    table.addCell(PdfPCell(Phrase(trattot)))
                    table.addCell(PdfPCell(Phrase(prom_tot)))
                    table.addCell(PdfPCell(Phrase(prot)))
                    table.addCell(PdfPCell(Phrase(prod_tot)))
                    table.addCell(PdfPCell(Phrase(prodT)))
                    table.addCell(PdfPCell(Phrase(buoni_tot)))
                    table.addCell(PdfPCell(Phrase(buonT)))
                    table.addCell(PdfPCell(Phrase(tratt_tot)))
                    table.addCell(PdfPCell(Phrase(trattoT)))
                    table.addCell(PdfPCell(Phrase(pr_tot)))
                    table.addCell(PdfPCell(Phrase(rott)))
                    table.addCell(PdfPCell(Phrase(prodV_tot)))
                    table.addCell(PdfPCell(Phrase(prodVt)))
                    table.addCell(PdfPCell(Phrase(buonV_tot)))
                    table.addCell(PdfPCell(Phrase(buonVt)))
                    table.addCell(PdfPCell(Phrase(lav_tot)))
                    table.addCell(PdfPCell(Phrase(lavt)))
                    table.addCell(PdfPCell(Phrase(tratp_tot)))
                    table.addCell(PdfPCell(Phrase(trattpv)))
                    table.addCell(PdfPCell(Phrase(pronp_tot)))
                    table.addCell(PdfPCell(Phrase(rotv)))
                    table.addCell(PdfPCell(Phrase(prodp_tot)))
                    table.addCell(PdfPCell(Phrase(prodpv)))
                    table.addCell(PdfPCell(Phrase(buonp_tot)))
                    table.addCell(PdfPCell(Phrase(buonpv)))
                    table.addCell(PdfPCell(Phrase(invoice_tot)))
                    table.addCell(PdfPCell(Phrase(invoice_t)))
                    table.addCell(PdfPCell(Phrase(valinvoice_tot)))
                    table.addCell(PdfPCell(Phrase(invoiceT)))
                    table.addCell(PdfPCell(Phrase(spesetot)))
                    table.addCell(PdfPCell(Phrase(spesat)))
                    table.addCell(PdfPCell(Phrase(expenses_tot)))
                    table.addCell(PdfPCell(Phrase(expensesT)))
                    table.addCell(PdfPCell(Phrase(vip_tot)))
                    table.addCell(PdfPCell(Phrase(vipT)))
                    table.addCell(PdfPCell(Phrase(cashT)))
                    table.addCell(PdfPCell(Phrase(cash)))
                    document.add(table)
                    document.close()

                    // messaggi di completamento
                    val s = getString(R.string.report_frase1) + " " + nomeFile + "-" + time + ".pdf"
                    binding.result.text = s
                    binding.barraResult.visibility = View.VISIBLE
                    binding.barraBtn.visibility = View.VISIBLE
                    checkOK = false
                } catch (e: IOException) {
                    snackbar.setText(R.string.erroreGenerazioneReport).show()
                    e.printStackTrace()
                    binding.result.text = e.message
                }
            } else {
                snackbar.setText(R.string.erroreNomeVuotoReport).show()
            }
        }
        val alertDialog = builder.create()
        // getButton returns null until the dialog has been shown, so show must come before the
        // button lookup below.
        alertDialog.show()
        // OK is enabled once every read has answered, so the PDF holds this range's figures.
        val ok = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        ok.isEnabled = false
        // whenAllComplete completes once every task has finished, whether it succeeded or failed.
        // OK is therefore enabled after a failed read too, and the failed read's fields keep their
        // earlier text.
        Tasks.whenAllComplete(letture).addOnCompleteListener { ok.isEnabled = true }
    }

    /**
     * The provider is tied to viewLifecycleOwner with state RESUMED. Its items appear only while
     * the view is resumed, and it is removed when the view is destroyed, so recreating the view
     * does not add the menu twice.
     */
    private fun setMenu(){
        //Option menu
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_download_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                var isComplete = false
                when (menuItem.itemId) {
                    // Starts the reads and opens the name dialog; see generaReport.
                    R.id.report -> {
                        generaReport()
                        isComplete = true
                    }
                    R.id.help -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_report_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }.show()
                        isComplete = true
                    }
                    // Handles the up arrow set in onViewCreated by going to Home.
                    android.R.id.home -> {
                        goToFragment(Home())
                        isComplete = true
                    }
                    else -> isComplete = true
                }
                return isComplete
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Every read goes under utenti/{uid}/<collection> for the signed-in user. If there is no
     * current user, the !! on currentUser throws. The currency text comes from the activity's
     * "check_monete" preference and is appended after each amount. The reads' tasks are returned,
     * so that generaReport can enable OK once all of them have answered.
     */
    private fun callServices(filtroDate: Boolean): List<Task<QuerySnapshot>> {
        // addOnSuccessListener returns the same task it is called on, so each entry added below is
        // the get() task itself.
        val letture = ArrayList<Task<QuerySnapshot>>()
        // Preferences private to the activity. A missing check_monete gives "", and the amounts
        // then end in a trailing space.
        val preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
        val monete = preferences.getString("check_monete", "")
        dbFirestore = FirebaseFirestore.getInstance()

        // set listaClienti
        val refClient = dbFirestore!!.collection("utenti")
        val uidClienti = mAuth!!.currentUser!!.uid
        // Fetches the whole collection. Firestore runs success listeners on the main thread, so
        // the fields are written on the same thread that later reads them. The count is taken with
        // no date filter.
        letture += refClient.document(uidClienti).collection("clienti").get().addOnSuccessListener { queryDocumentSnapshots ->
            listaClienti = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val cliente = doc.toObject(Cliente::class.java)
                listaClienti.add(cliente)
            }
            valoreutentitotali = listaClienti.size.toString()
        }

        // set listaTrattamenti
        val refTrat = dbFirestore!!.collection("utenti")
        val uidTrattamenti = mAuth!!.currentUser!!.uid
        letture += refTrat.document(uidTrattamenti).collection("trattamenti").get().addOnSuccessListener { queryDocumentSnapshots ->
            listaTrattamenti = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val trattamento = doc.toObject(Trattamento::class.java)
                listaTrattamenti.add(trattamento)
            }
            valoretrattamentitotali = listaTrattamenti.size.toString()
        }

        // set listaPromozioni
        val refProm = dbFirestore!!.collection("utenti")
        val pr = mAuth!!.currentUser!!.uid
        letture += refProm.document(pr).collection("promozioni").get().addOnSuccessListener { queryDocumentSnapshots ->
            listaPromozioni = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val promozione = doc.toObject(Promozione::class.java)
                listaPromozioni.add(promozione)
            }
            valorepromozionitotali = listaPromozioni.size.toString()
        }

        // set listaProdotti
        val refProd = dbFirestore!!.collection("utenti")
        val uidProdotti = mAuth!!.currentUser!!.uid
        letture += refProd.document(uidProdotti).collection("prodotti").get().addOnSuccessListener { queryDocumentSnapshots ->
            listaProdotti = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val prodotto = doc.toObject(Prodotto::class.java)
                listaProdotti.add(prodotto)
            }
            valoreprodottitotali = listaProdotti.size.toString()
        }

        // set listaBuoni
        val refBuoni = dbFirestore!!.collection("utenti")
        val uidBuoni = mAuth!!.currentUser!!.uid
        letture += refBuoni.document(uidBuoni).collection("buoni").get().addOnSuccessListener { queryDocumentSnapshots ->
            listaBuoni = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val buono = doc.toObject(Buono::class.java)
                listaBuoni.add(buono)
            }
            valorebuonitotali = listaBuoni.size.toString()
        }

        // set listaSc
        val refSc = dbFirestore!!.collection("utenti")
        val uidSc = mAuth!!.currentUser!!.uid
        // Client records stored under schedeClienti; their full count becomes valoresctotali.
        letture += refSc.document(uidSc).collection("schedeClienti").get().addOnSuccessListener { queryDocumentSnapshots ->
            listaSc = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val scliente = doc.toObject(SchedaCliente::class.java)
                listaSc.add(scliente)
            }
            valoresctotali = listaSc.size.toString()
        }

        // set listaSm
        val refSm = dbFirestore!!.collection("utenti")
        val uidSm = mAuth!!.currentUser!!.uid
        letture += refSm.document(uidSm).collection("schedeMorfologiche").get().addOnSuccessListener { queryDocumentSnapshots ->
            listaSm = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val schedaMorfologica = doc.toObject(SchedaMorfologica::class.java)
                listaSm.add(schedaMorfologica)
            }
            valoresmtotali = listaSm.size.toString()
        }

        // set listaFornitori
        val refForn = dbFirestore!!.collection("utenti")
        val uidFornitori = mAuth!!.currentUser!!.uid
        // Fornitori, dipendenti and fidelity follow the same full-count pattern, each into its own
        // valore field.
        letture += refForn.document(uidFornitori).collection("fornitori").get().addOnSuccessListener { queryDocumentSnapshots ->
            listaFornitori = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val fornitore = doc.toObject(Fornitore::class.java)
                listaFornitori.add(fornitore)
            }
            valorefornitoritotali = listaFornitori.size.toString()
        }

        // set listaDipendenti
        val refDip = dbFirestore!!.collection("utenti")
        val di = mAuth!!.currentUser!!.uid
        letture += refDip.document(di).collection("dipendenti").get().addOnSuccessListener { queryDocumentSnapshots ->
            listaDipendenti = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val dipendente = doc.toObject(Dipendente::class.java)
                listaDipendenti.add(dipendente)
            }
            valoredipendentitotali = listaDipendenti.size.toString()
        }

        // set listaFidelity
        val refFid = dbFirestore!!.collection("utenti")
        val fi = mAuth!!.currentUser!!.uid
        letture += refFid.document(fi).collection("fidelity").get().addOnSuccessListener { queryDocumentSnapshots ->
            listaFidelity = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val fidelity = doc.toObject(com.fenrito.workmanager.model.Fidelity::class.java)
                listaFidelity.add(fidelity)
            }
            valorefidelitytotali = listaFidelity.size.toString()
        }

        // set listaAppuntamenti
        val refApp = dbFirestore!!.collection("utenti")
        val uidAppuntamenti = mAuth!!.currentUser!!.uid
        // Appointments are kept only when data_appuntamento falls within the range, with both ends
        // inclusive. The comparison uses CommonMethod.toTimestamp on both sides.
        letture += refApp.document(uidAppuntamenti).collection("appuntamenti").get().addOnSuccessListener { queryDocumentSnapshots ->
            listaAppuntamenti = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val appuntamento = doc.toObject(Appuntamento::class.java)
                if (filtroDate) {
                    if (CommonMethod.toTimestamp(appuntamento.data_appuntamento)
                        >= CommonMethod.toTimestamp(dataInizio)
                        && CommonMethod.toTimestamp(appuntamento.data_appuntamento)
                        <= CommonMethod.toTimestamp(dataFine)
                    ) {
                        listaAppuntamenti.add(
                            appuntamento
                        )
                    }
                } else {
                    listaAppuntamenti.add(appuntamento)
                }
            }
            valoreappuntamentitotali = listaAppuntamenti.size.toString()
        }

        // set listaFatture
        val refFatt = dbFirestore!!.collection("utenti")
        val ft = mAuth!!.currentUser!!.uid
        // Invoices are filtered by dataPagamentoFattura. importoFattura is summed, and an invoice
        // with a null amount throws at the !!.
        letture += refFatt.document(ft).collection("fatture").get().addOnSuccessListener { queryDocumentSnapshots ->
                var somma: Double
                listaFatture = ArrayList()
                for (doc in queryDocumentSnapshots) {
                    val fatture = doc.toObject(Fattura::class.java)
                    if (filtroDate) {
                        if (CommonMethod.toTimestamp(fatture.dataPagamentoFattura)
                            >= CommonMethod.toTimestamp(dataInizio)
                            && CommonMethod.toTimestamp(fatture.dataPagamentoFattura)
                            <= CommonMethod.toTimestamp(dataFine)
                        ) {
                            listaFatture.add(fatture)
                        }
                    } else {
                        listaFatture.add(fatture)
                    }
                }
                valorefatturetotali = listaFatture.size.toString()
                somma = 0.0
                // For example, invoices of 10 and 2.5 sum to 12.5, which becomes
                // calcolaDecimali("12.5"), a space and the currency text. With no invoices in
                // range, the value is "0" plus the currency text.
                if (listaFatture.size > 0) {
                    for (n in listaFatture.indices) {
                        somma += listaFatture[n].importoFattura!!.toDouble()
                    }
                    valorespesefatturetotali =
                        CommonMethod.calcolaDecimali(somma.toString()) + " " + monete
                } else {
                    valorespesefatturetotali = "0 $monete"
                }
            }

        // set listaSpese
        val refsp = dbFirestore!!.collection("utenti")
        val sp = mAuth!!.currentUser!!.uid
        // Expenses are filtered by dataPagamentoSpesa, in the same way as invoices.
        letture += refsp.document(sp).collection("spese").get().addOnSuccessListener { queryDocumentSnapshots ->
            var somma: Double
            listaSpese = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val spese = doc.toObject(Spesa::class.java)
                if (filtroDate) {
                    if (CommonMethod.toTimestamp(spese.dataPagamentoSpesa)
                        >= CommonMethod.toTimestamp(dataInizio)
                        && CommonMethod.toTimestamp(spese.dataPagamentoSpesa)
                        <= CommonMethod.toTimestamp(dataFine)
                    ) {
                        listaSpese.add(spese)
                    }
                } else {
                    listaSpese.add(spese)
                }
            }
            spesetotali = listaSpese.size.toString()
            somma = 0.0
            if (listaSpese.size > 0) {
                for (n in listaSpese.indices) {
                    somma += listaSpese[n].importoSpesa!!.replace(" ", "").toDouble()
                }
                valorespesetotali =
                    CommonMethod.calcolaDecimali(somma.toString()) + " " + monete
            } else {
                valorespesetotali = "0 $monete"
            }
        }

        // set listaLavori
        val refLav = dbFirestore!!.collection("utenti")
        val uidLavori = mAuth!!.currentUser!!.uid
        // One listener derives every lavori-based figure: the total count, the income, the best
        // client and the four category counts with their most-sold names.
        letture += refLav.document(uidLavori).collection("lavori").get().addOnSuccessListener { queryDocumentSnapshots ->
            var somma: Double
            listaLavori = ArrayList()
            listaLavoroTR = ArrayList()
            listaLavoroPR = ArrayList()
            listaLavoroP = ArrayList()
            listaLavoroBR = ArrayList()
            for (doc in queryDocumentSnapshots) {
                val lavori = doc.toObject(Lavoro::class.java)
                // Both branches apply the same category split; the filter only decides whether a
                // lavoro takes part at all. The codes are matched exactly, so a null or different
                // categoria still counts in listaLavori, the total and the income, but in no
                // category.
                if (filtroDate) {
                    if (CommonMethod.toTimestamp(lavori.data_lavoro)
                        >= CommonMethod.toTimestamp(dataInizio)
                        && CommonMethod.toTimestamp(lavori.data_lavoro)
                        <= CommonMethod.toTimestamp(dataFine)
                    ) {
                        listaLavori.add(lavori)
                        if (lavori.categoria_lavoro.equals("TR")) {
                            listaLavoroTR.add(lavori)
                        } else if (lavori.categoria_lavoro.equals("PR")) {
                            listaLavoroPR.add(lavori)
                        } else if (lavori.categoria_lavoro.equals("P")) {
                            listaLavoroP.add(lavori)
                        } else if (lavori.categoria_lavoro.equals("BR")) {
                            listaLavoroBR.add(lavori)
                        }
                    }
                } else {
                    listaLavori.add(lavori)
                    if (lavori.categoria_lavoro.equals("TR")) {
                        listaLavoroTR.add(lavori)
                    } else if (lavori.categoria_lavoro.equals("PR")) {
                        listaLavoroPR.add(lavori)
                    } else if (lavori.categoria_lavoro.equals("P")) {
                        listaLavoroP.add(lavori)
                    } else if (lavori.categoria_lavoro.equals("BR")) {
                        listaLavoroBR.add(lavori)
                    }
                }
            }

            // calcolo valori lavori
            somma = 0.0
            // The income covers all lavori in range, whatever their category.
            for (n in listaLavori.indices) {
                // A lavoro with no price, or one that doesn't parse, counts as 0.
                somma += listaLavori[n].prezzo_lavoro?.toDoubleOrNull() ?: 0.0
            }
            if (listaLavori.size > 0) {
                val ft = listaLavori.size.toString()
                val fs = CommonMethod.calcolaDecimali(somma.toString())
                // Reads listaClienti as the clienti listener last left it. That read is a separate
                // task with no set order against this one, so this may be the previous run's list
                // or an empty one.
                val clientidb = listaClienti

                // raggruppo i prezzi dei lavori per cliente
                val clienti: MutableMap<String, ArrayList<String>> = HashMap()
                for (value in clientidb) {
                    val prezzi = ArrayList<String>()
                    for (v in listaLavori) {
                        if (v.id_cliente_esterno.equals(value.id_cliente)) {
                            if (v.prezzo_lavoro != null) prezzi.add(v.prezzo_lavoro!!)
                        }
                    }
                    clienti[value.id_cliente!!] = prezzi
                }

                // calcolo il cliente con l'incasso maggiore
                var valorepiu = 0.0
                var clientID = ""
                val valorideicliente = ArrayList<Double>()
                val idclienti = ArrayList<String>()
                try {
                    val it: MutableIterator<Map.Entry<String, ArrayList<String>>> =
                        clienti.entries.iterator()
                    while (it.hasNext()) {
                        val pairs = it.next()
                        val value = pairs.value
                        val key = pairs.key
                        // Prices that don't parse add 0. For example, client A with "50" and "abc"
                        // sums to 50.0, and client B with "30" and "30" sums to 60.0, so B is
                        // chosen below.
                        valorepiu = value.sumOf { v -> v.toDoubleOrNull() ?: 0.0 }
                        valorideicliente.add(valorepiu)
                        idclienti.add(key)
                    }
                } catch (e: ConcurrentModificationException) {
                }
                // On a tie, pos ends at the last matching index in HashMap iteration order, which
                // is not defined. If no client has any lavori, every sum is 0.0 and one of them is
                // still picked with 0.0.
                valorepiu = valorideicliente.maxOrNull() ?: 0.0
                var pos = 0
                for (c in valorideicliente.indices) {
                    if (valorideicliente[c].toString() == valorepiu.toString()) {
                        pos = c
                    }
                }
                // With no clients, idclienti is empty and index 0 throws. The catch leaves
                // clientID as "", so no client matches and the best client is "".
                try {
                    clientID = idclienti[pos]
                } catch (e: IndexOutOfBoundsException) {
                }
                // The amount is the raw Double followed directly by the currency text. For
                // example, a sum of 150.0 appears as "(150.0" with the currency text right after
                // it, with no space between.
                var nomit = ""
                for (cliente in clientidb) {
                    if (clientID == cliente.id_cliente) {
                        nomit = cliente.nome + " " + cliente.cognome + " (" + valorepiu + monete + ")"
                        break
                    }
                }
                valoremigliorcliente = nomit
                // The number of lavori in range, counted across all categories.
                valorelavoritotali = ft
                valoreincassitotali = "$fs $monete"
            } else {
                // When there are no lavori, income is written as "0" without the currency text,
                // and the best client is cleared.
                valoreincassitotali = "0"
                valorelavoritotali = "0"
                valoremigliorcliente = ""
            }
            // A category with no lavori gets a count of "0" and an empty most-sold value.
            if (listaLavoroTR.size > 0) {
                val ft = listaLavoroTR.size.toString()
                val fs = CommonMethod.mostCommon(listaLavoroTR)
                valoretrattamentitotalieffettuati = ft
                valoretrattamentopiuvenduto = fs
            } else {
                valoretrattamentitotalieffettuati = "0"
                valoretrattamentopiuvenduto = ""
            }
            if (listaLavoroPR.size > 0) {
                val ft = listaLavoroPR.size.toString()
                val fs = CommonMethod.mostCommon(listaLavoroPR)
                valorepromozionitotalieffettuati = ft
                valorepromozionepiuvenduto = fs
            } else {
                valorepromozionitotalieffettuati = "0"
                valorepromozionepiuvenduto = ""
            }
            if (listaLavoroP.size > 0) {
                val ft = listaLavoroP.size.toString()
                val fs = CommonMethod.mostCommon(listaLavoroP)
                valoreprodottitotalivenduti = ft
                valoreprodottopiuvenduto = fs
            } else {
                valoreprodottitotalivenduti = "0"
                valoreprodottopiuvenduto = ""
            }
            if (listaLavoroBR.size > 0) {
                val ft = listaLavoroBR.size.toString()
                val fs = CommonMethod.mostCommon(listaLavoroBR)
                valorebuonitotalivenduti = ft
                valorebuonopiuvenduto = fs
            } else {
                valorebuonitotalivenduti = "0"
                valorebuonopiuvenduto = ""
            }
        }
        // Every listener is already attached, so generaReport can wait on these tasks without
        // missing any result.
        return letture
    }
}
