/*
 * Builds a PDF report for the client held in viewModel.clienteSelezionato and hands it to an
 * external PDF viewer. onViewCreated copies the client's personal fields, then starts three
 * Firestore reads under the signed-in user's document: lifestyle sheets, morphology sheets and the
 * client's jobs. Each success callback stores its data in fields, sets its own flag and calls
 * creaPdfCliente only if the other two flags are already set, so the report is written once, after
 * the last read returns. creaPdfCliente lays out four titled sections with iText tables, saves the
 * file in app-specific storage and opens it through an ACTION_VIEW intent.
 */
package com.fenrito.workmanager.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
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
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.model.SchedaCliente
import com.fenrito.workmanager.model.SchedaMorfologica
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Fragment that keeps every value printed in the report in its own nullable field. The fields are
 * filled in onViewCreated and its Firestore callbacks, and creaPdfCliente reads them while
 * building the document, so the callbacks must run before the PDF is assembled.
 */
@AndroidEntryPoint
class DocumentoCliente : BaseFragment() {
    /**
     * Label for the job row being written, overwritten on each pass of the jobs loop in
     * creaPdfCliente with the result of getLabelFromCategory.
     */
    private var categoriaLavoro: String? = null

    /**
     * Used to read the signed-in user's uid, which is the document id under "utenti" for all three
     * queries.
     */
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Firestore handle obtained in onViewCreated and dereferenced with !! for each query, so it
     * must be set before any read starts.
     */
    private var dbFirestore: FirebaseFirestore? = null
    /**
     * Personal fields copied one by one from cliente in onViewCreated. creaPdfCliente prints them
     * in the first table and builds the file name from nomecliente and cognomecliente.
     */
    private var nomecliente: String? = null
    private var cognomecliente: String? = null
    private var sessocliente: String? = null
    private var professionecliente: String? = null
    private var datacliente: String? = null
    private var nazionecliente: String? = null
    private var luogocliente: String? = null
    private var indirizzocliente: String? = null
    private var numerocliente: String? = null
    private var capcliente: String? = null
    private var cittacliente: String? = null
    private var provinciacliente: String? = null
    private var telefonocliente: String? = null
    private var cellularecliente: String? = null
    private var cellulare2cliente: String? = null
    private var emailcliente: String? = null
    /**
     * Per-job scratch values, reassigned for every Lavoro in creaPdfCliente's loop; after the loop
     * they still hold the last job's values.
     */
    private var datalavoro: String? = null
    private var nomelavoro: String? = null
    private var dipendenteLavoro:String? = null
    private var prezzolavoro: String? = null
    /**
     * Starts as an empty Cliente and is replaced by the view model's selection in onViewCreated;
     * its id_cliente is the key matched in all three Firestore lookups.
     */
    private var cliente: Cliente? = Cliente()
    /**
     * Answers copied from the matching lifestyle sheet in the schedeClienti callback. If no sheet
     * matches they keep their previous values, and creaPdfCliente decides from schedaCliente's id
     * whether to print them at all.
     */
    private var rispostaCromiaPelle: String? = null
    private var rispostaProblemiSalute: String? = null
    private var rispostaRecentiOperazioni: String? = null
    private var rispostaFuma: String? = null
    private var rispostaAllergieIntolleranze: String? = null
    private var rispostaFarmaciAssunzione: String? = null
    private var rispostaStileVita: String? = null
    private var rispostaLavoro: String? = null
    private var rispostaSport: String? = null
    private var rispostaIpertiroidismo: String? = null
    private var rispostaGravidanze: String? = null
    private var rispostaMenopausa: String? = null
    private var rispostaCicloRegolare: String? = null
    private var rispostaAnticoncezionale: String? = null
    private var rispostaPastiRegolari: String? = null
    private var rispostaAlimentazioneBilanciata: String? = null
    private var rispostaDolci: String? = null
    private var rispostaSalse: String? = null
    private var rispostaPastiFuoriOrario: String? = null
    private var rispostaCaffe: String? = null
    private var rispostaLitriAcqua: String? = null
    private var rispostaAlcolici: String? = null
    private var rispostaLampadeSolari: String? = null
    private var rispostaCosmetici: String? = null
    private var rispostaProblemiColonna: String? = null
    private var rispostaDoloriArticolari: String? = null
    private var rispostaOsservazioniSpalle: String? = null
    private var rispostaOsservazioniSchiena: String? = null
    private var rispostaTestaAvanti: String? = null
    private var rispostaPiediPiatti: String? = null
    private var rispostaStipsi: String? = null
    private var rispostaInsonnia: String? = null
    private var rispostaMalDiTesta: String? = null
    private var rispostaContratturaMuscolare: String? = null
    private var rispostaStruttura: String? = null
    private var rispostaAltezza: String? = null
    private var rispostaPeso: String? = null
    private var rispostaLenta: String? = null
    private var rispostaManiPiedi: String? = null
    private var rispostaGambeGonfie: String? = null
    private var rispostaVarici: String? = null
    private var rispostaCapillari: String? = null
    /**
     * Free-text notes from the lifestyle sheet, printed as the last row of that section's table.
     */
    private var noteParticolariSc: String? = null
    /**
     * Answers copied from the matching morphology sheet in the schedeMorfologiche callback,
     * printed row by row in the morphology table.
     */
    private var rispostaCapelli: String? = null
    private var rispostaFronte: String? = null
    private var rispostaSopracciglia: String? = null
    private var rispostaOcchi: String? = null
    private var rispostaNaso: String? = null
    private var rispostaGuance: String? = null
    private var rispostaLabbra: String? = null
    private var rispostaOrecchia: String? = null
    private var rispostaCollo: String? = null
    private var rispostaPetto: String? = null
    private var rispostaSeno: String? = null
    private var rispostaSpalla: String? = null
    private var rispostaBraccio: String? = null
    private var rispostaAvambraccio: String? = null
    private var rispostaMano: String? = null
    private var rispostaDitaMano: String? = null
    private var rispostaAddomeSuperiore: String? = null
    private var rispostaOmbelico: String? = null
    private var rispostaAddomeInferiore: String? = null
    private var rispostaInguine: String? = null
    private var rispostaSchienaSuperiore: String? = null
    private var rispostaSchienaInferiore: String? = null
    private var rispostaGluteo: String? = null
    private var rispostaGambaSuperiore: String? = null
    private var rispostaGambaInferiore: String? = null
    private var rispostaGinocchio: String? = null
    private var rispostaCaviglia: String? = null
    private var rispostaPiede: String? = null
    private var rispostaDitaPiede: String? = null
    private var rispostaMisurazione1: String? = null
    private var rispostaMisurazione2: String? = null
    private var rispostaMisurazione3: String? = null
    private var rispostaMisurazione4: String? = null
    private var rispostaMisurazione5: String? = null
    /**
     * Free-text notes from the morphology sheet, printed as the last row of the morphology table.
     */
    private var noteParticolariSm: String? = null
    /**
     * Default objects until a matching Firestore document replaces them. creaPdfCliente checks
     * id_scheda_cliente and id_scheda_morfologica on these objects to choose between a full table
     * and a single placeholder paragraph.
     */
    private var schedaCliente: SchedaCliente? = SchedaCliente()
    private var schedaMorfologica: SchedaMorfologica? = SchedaMorfologica()
    /**
     * Replaced with a fresh list in the jobs callback, so the report lists exactly the documents
     * returned by that query, in the order they were returned.
     */
    private var lavori: ArrayList<Lavoro> = ArrayList()
    /**
     * Completion flags for the three reads, each set only inside its own success listener. The PDF
     * is built by whichever listener finds the other two already true. A read that fails never
     * sets its flag, so in that case no PDF is produced.
     */
    private var successSc = false
    private var successSm = false
    private var successLav = false
    /**
     * Directory of the generated PDF, ending in a slash; set in creaPdfCliente and later joined
     * with the client's name to build the path that is checked before opening the viewer.
     */
    private var documentiPath: String? = null

    /**
     * One shared Snackbar whose text is replaced before each show, used for every success and
     * failure message in creaPdfCliente.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Snackbar is anchored to the container, so container must be non-null when this
        // fragment is inflated; the !! throws otherwise.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        return inflater.inflate(R.layout.documenti, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selected client must already be set in the view model; every cliente!! below throws
        // if it is null.
        cliente = viewModel.clienteSelezionato
        //Analytics
        Constants.TAG = "DocumentoCliente"
        CommonMethod.setFirebaseAnalytics("DocumentoCliente", "Fragment", context)
        nomecliente = cliente!!.nome
        cognomecliente = cliente!!.cognome
        sessocliente = cliente!!.sesso
        professionecliente = cliente!!.professione
        datacliente = cliente!!.data_nasc
        nazionecliente = cliente!!.nazione_nasc
        luogocliente = cliente!!.luogo_nasc
        indirizzocliente = cliente!!.indirizzo
        numerocliente = cliente!!.numero
        capcliente = cliente!!.cap
        cittacliente = cliente!!.citta
        provinciacliente = cliente!!.provincia
        telefonocliente = cliente!!.telefono
        cellularecliente = cliente!!.cellulare
        cellulare2cliente = cliente!!.cellulare2
        emailcliente = cliente!!.email
        mAuth = FirebaseAuth.getInstance()
        // When this listener fires, it writes to Constants.isLOGGED whether FirebaseAuth currently
        // has a user.
        mAuthListener = FirebaseAuth.AuthStateListener {
            val user = FirebaseAuth.getInstance().currentUser
            Constants.isLOGGED = user != null
        }
        dbFirestore = FirebaseFirestore.getInstance()
        // Loads every document in the user's schedeClienti collection and filters on the device by
        // comparing each sheet's external id with id_cliente. The uid!! requires a signed-in user
        // when this line runs.
        dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
            .collection("schedeClienti").get()
            .addOnSuccessListener { queryDocumentSnapshots ->
                for (documentSnapshot in queryDocumentSnapshots) {
                    val sc = documentSnapshot.toObject(
                        SchedaCliente::class.java
                    )
                    // The first matching sheet wins: break stops the scan, so any later sheets
                    // stored for the same client are ignored.
                    if (sc.id_cliente_esterno_sc.equals(cliente!!.id_cliente)) {
                        schedaCliente = sc
                        rispostaCromiaPelle = schedaCliente?.rispostaCromiaPelle
                        rispostaProblemiSalute = schedaCliente?.rispostaProblemiSalute
                        rispostaRecentiOperazioni = schedaCliente?.rispostaRecentiOperazioni
                        rispostaFuma = schedaCliente?.rispostaFuma
                        rispostaAllergieIntolleranze = schedaCliente?.rispostaAllergieIntolleranze
                        rispostaFarmaciAssunzione = schedaCliente?.rispostaFarmaciAssunzione
                        rispostaStileVita = schedaCliente?.rispostaStileVita
                        rispostaLavoro = schedaCliente?.rispostaLavoro
                        rispostaSport = schedaCliente?.rispostaSport
                        rispostaIpertiroidismo = schedaCliente?.rispostaIpertiroidismo
                        rispostaGravidanze = schedaCliente?.rispostaGravidanze
                        rispostaMenopausa = schedaCliente?.rispostaMenopausa
                        rispostaCicloRegolare = schedaCliente?.rispostaCicloRegolare
                        rispostaAnticoncezionale = schedaCliente?.rispostaAnticoncezionale
                        rispostaPastiRegolari = schedaCliente?.rispostaPastiRegolari
                        rispostaAlimentazioneBilanciata = schedaCliente?.rispostaAlimentazioneBilanciata
                        rispostaDolci = schedaCliente?.rispostaDolci
                        rispostaSalse = schedaCliente?.rispostaSalse
                        rispostaPastiFuoriOrario = schedaCliente?.rispostaPastiFuoriOrario
                        rispostaCaffe = schedaCliente?.rispostaCaffe
                        rispostaLitriAcqua = schedaCliente?.rispostaLitriAcqua
                        rispostaAlcolici = schedaCliente?.rispostaAlcolici
                        rispostaLampadeSolari = schedaCliente?.rispostaLampadeSolari
                        rispostaCosmetici = schedaCliente?.rispostaCosmetici
                        rispostaProblemiColonna = schedaCliente?.rispostaProblemiColonna
                        rispostaDoloriArticolari = schedaCliente?.rispostaDoloriArticolari
                        rispostaOsservazioniSchiena= schedaCliente?.rispostaOsservazioniSchiena
                        rispostaOsservazioniSpalle = schedaCliente?.rispostaOsservazioniSpalle
                        rispostaTestaAvanti = schedaCliente?.rispostaTestaAvanti
                        rispostaPiediPiatti = schedaCliente?.rispostaPiediPiatti
                        rispostaStipsi = schedaCliente?.rispostaStipsi
                        rispostaInsonnia = schedaCliente?.rispostaInsonnia
                        rispostaMalDiTesta = schedaCliente?.rispostaMalDiTesta
                        rispostaContratturaMuscolare = schedaCliente?.rispostaContratturaMuscolare
                        rispostaStruttura = schedaCliente?.rispostaStruttura
                        rispostaAltezza = schedaCliente?.rispostaAltezza
                        rispostaPeso = schedaCliente?.rispostaPeso
                        rispostaLenta = schedaCliente?.rispostaLenta
                        rispostaManiPiedi = schedaCliente?.rispostaManiPiedi
                        rispostaGambeGonfie = schedaCliente?.rispostaGambeGonfie
                        rispostaVarici = schedaCliente?.rispostaVarici
                        rispostaCapillari = schedaCliente?.rispostaCapillari
                        noteParticolariSc = schedaCliente?.noteParticolari
                        break
                    }
                }
                // The flag is set even when no sheet matched, so a client without a lifestyle
                // sheet still gets a report with the placeholder text.
                successSc = true
                // Example order: jobs return first (successLav true, nothing built), lifestyle
                // second (successSm still false, nothing built), morphology last, and that
                // listener calls creaPdfCliente. Success listeners run on the main thread, so
                // these flag checks do not overlap.
                if(successSm && successLav) creaPdfCliente()
            }
        // Same pattern as the lifestyle read: all morphology sheets are fetched and filtered on
        // the device by id_cliente_esterno_sm.
        dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
            .collection("schedeMorfologiche").get()
            .addOnSuccessListener { queryDocumentSnapshots ->
                for (documentSnapshot in queryDocumentSnapshots) {
                    val sm = documentSnapshot.toObject(
                        SchedaMorfologica::class.java
                    )
                    // Only the first sheet whose external id equals the client's id is used; the
                    // break skips any later ones.
                    if (sm.id_cliente_esterno_sm.equals(cliente!!.id_cliente)) {
                        schedaMorfologica = sm
                        rispostaCapelli = schedaMorfologica?.rispostaCapelli
                        rispostaFronte = schedaMorfologica?.rispostaFronte
                        rispostaSopracciglia = schedaMorfologica?.rispostaSopracciglia
                        rispostaOcchi = schedaMorfologica?.rispostaOcchi
                        rispostaNaso = schedaMorfologica?.rispostaNaso
                        rispostaGuance = schedaMorfologica?.rispostaGuance
                        rispostaLabbra = schedaMorfologica?.rispostaLabbra
                        rispostaOrecchia = schedaMorfologica?.rispostaOrecchia
                        rispostaCollo = schedaMorfologica?.rispostaCollo
                        rispostaPetto = schedaMorfologica?.rispostaPetto
                        rispostaSeno = schedaMorfologica?.rispostaSeno
                        rispostaSpalla = schedaMorfologica?.rispostaSpalla
                        rispostaBraccio = schedaMorfologica?.rispostaBraccio
                        rispostaAvambraccio = schedaMorfologica?.rispostaAvambraccio
                        rispostaMano = schedaMorfologica?.rispostaMano
                        rispostaDitaMano = schedaMorfologica?.rispostaDitaMano
                        rispostaAddomeSuperiore = schedaMorfologica?.rispostaAddomeSuperiore
                        rispostaOmbelico = schedaMorfologica?.rispostaOmbelico
                        rispostaAddomeInferiore = schedaMorfologica?.rispostaAddomeInferiore
                        rispostaInguine = schedaMorfologica?.rispostaInguine
                        rispostaSchienaSuperiore = schedaMorfologica?.rispostaSchienaSuperiore
                        rispostaSchienaInferiore = schedaMorfologica?.rispostaSchienaInferiore
                        rispostaGluteo = schedaMorfologica?.rispostaGluteo
                        rispostaGambaSuperiore = schedaMorfologica?.rispostaGambaSuperiore
                        rispostaGambaInferiore = schedaMorfologica?.rispostaGambaInferiore
                        rispostaGinocchio = schedaMorfologica?.rispostaGinocchio
                        rispostaCaviglia = schedaMorfologica?.rispostaCaviglia
                        rispostaPiede = schedaMorfologica?.rispostaPiede
                        rispostaDitaPiede = schedaMorfologica?.rispostaDitaPiede
                        rispostaMisurazione1 = schedaMorfologica?.rispostaMisurazione1
                        rispostaMisurazione2 = schedaMorfologica?.rispostaMisurazione2
                        rispostaMisurazione3 = schedaMorfologica?.rispostaMisurazione3
                        rispostaMisurazione4 = schedaMorfologica?.rispostaMisurazione4
                        rispostaMisurazione5 = schedaMorfologica?.rispostaMisurazione5
                        noteParticolariSm = schedaMorfologica?.noteParticolari
                        break
                    }
                }
                // Set whether or not a sheet matched, so a missing morphology sheet leads to the
                // placeholder paragraph rather than blocking the report.
                successSm = true
                if(successSc && successLav) creaPdfCliente()
            }
        //Lavori
        dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
            .collection("lavori").whereEqualTo("id_cliente_esterno", cliente!!.id_cliente).get()
            .addOnSuccessListener { queryDocumentSnapshots ->
                lavori = ArrayList()
                // Unlike the two sheet reads, this query filters on the server with whereEqualTo
                // on id_cliente_esterno, so each returned document already belongs to this client
                // and is added without further checks.
                for (documentSnapshot in queryDocumentSnapshots) {
                    val l = documentSnapshot.toObject(Lavoro::class.java)
                    lavori.add(l)
                }
                // An empty result still sets the flag; the jobs table is then added with no rows.
                successLav = true
                if(successSc && successSm) creaPdfCliente()
            }
        //Gestione navigazione
        var fragment: Fragment
        // fromDocumenti is a global one-shot flag: it is reset here, so later openings go back to
        // Persona unless another screen sets it again.
        fragment = if (Constants.fromDocumenti) {
            Constants.fromDocumenti = false
            Documenti()
        } else {
            Persona()
        }
        // Navigation starts right after the three reads are issued and does not wait for them; the
        // PDF is built later, when the last success listener fires.
        goToFragment(fragment)


    }

    /**
     * Writes the whole report in a single pass: personal data, lifestyle sheet, morphology sheet,
     * then the job list. It saves the file and, if a PDF viewer exists and the saved file is
     * found, starts that viewer. DocumentException and IOException show the docfallito message,
     * and the finally block closes the document on every exit path.
     */
    private fun creaPdfCliente() {
        val document = Document()
        try {
            // Files go under the app-specific external files directory in EWork/Documenti/. The
            // trailing slash matters, because documentiPath is later joined directly with the file
            // name.
            documentiPath = context?.getExternalFilesDir(null)
                .toString() + "/EWork/Documenti/"
            val dirs = File(documentiPath)
            // mkdirs creates any missing parent folders, so the first report on a device builds
            // the whole EWork/Documenti chain.
            if (!dirs.exists()) dirs.mkdirs()
            // One file per client name. With nome "X" and cognome "Y" the file is "X Y.pdf". A
            // null part becomes the text "null" through the string template, and two clients with
            // the same name share one file.
            val pdfName = "$nomecliente $cognomecliente.pdf"
            val file = File(dirs, pdfName)
            // Any earlier report with the same name is deleted first, so the new document replaces
            // it rather than sitting beside it.
            if (file.exists()) file.delete()
            val pdfFile = File(dirs, pdfName)
            // PdfWriter ties the document to the output stream; open must be called before the
            // first add, or iText rejects the content.
            PdfWriter.getInstance(document, FileOutputStream(pdfFile))
            document.open()
            // Four fonts: 14 bold for the main title, 12 bold for section titles, and 10 bold and
            // 10 normal for table cells.
            val redFont = FontFactory.getFont("Arial", 14f, Font.BOLD)
            val redFont2 = FontFactory.getFont("Arial", 12f, Font.BOLD)
            val redFont3 = FontFactory.getFont("Arial", 10f, Font.BOLD)
            val redFont4 = FontFactory.getFont("Arial", 10f, Font.NORMAL)
            // The main title is docp0 and, on a second line, docp1 followed by the client's first
            // and last name.
            var title = Paragraph(
                getString(R.string.docp0) + '\n' + getString(R.string.docp1) + ' ' + nomecliente + ' ' + cognomecliente,
                redFont
            )
            title.alignment = Element.ALIGN_CENTER
            document.add(title)
            // Two empty lines as vertical space between blocks; the same spacer appears between
            // every section below.
            document.add(Paragraph("\n\n"))
            // trimIndent drops the blank first and last lines of the raw string and the common
            // indent, leaving "docp2\n\n": the section title followed by two line breaks that
            // space it from the table.
            title = Paragraph(
                """
                        ${getString(R.string.docp2)}
                        
                        
                        """.trimIndent(), redFont2
            )
            title.alignment = Element.ALIGN_CENTER
            document.add(title)
            // Four columns hold two label/value pairs per row: 16 pairs become 32 cells, or 8 full
            // rows. By default iText 5 skips a row left half filled, so adding a single field
            // would leave its pair out of the page.
            val table = PdfPTable(4)
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.docnome), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(nomecliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.doccognome), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(cognomecliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.docsesso), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(sessocliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.docprofessione), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(professionecliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.docdatanascita), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(datacliente, redFont4))))
            table.addCell(
                PdfPCell(
                    Phrase(
                        Paragraph(
                            getString(R.string.docnazionenascita),
                            redFont3
                        )
                    )
                )
            )
            table.addCell(PdfPCell(Phrase(Paragraph(nazionecliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.docluogonascita), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(luogocliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.docindirizzo), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(indirizzocliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.docnumero), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(numerocliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.doccap), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(capcliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.doccitta), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(cittacliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.docprovincia), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(provinciacliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.doctelefono), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(telefonocliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.doccellulare), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(cellularecliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.doccellulare2), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(cellulare2cliente, redFont4))))
            table.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.docemail), redFont3))))
            table.addCell(PdfPCell(Phrase(Paragraph(emailcliente, redFont4))))
            document.add(table)
            document.add(Paragraph("\n\n"))
            title = Paragraph(
                """
                        ${getString(R.string.docp3)}
                        
                        
                        """.trimIndent(), redFont2
            )
            title.alignment = Element.ALIGN_CENTER
            document.add(title)
            // The placeholder docp7 replaces the whole lifestyle table when schedaCliente's
            // id_scheda_cliente is null, which is the case that decides whether any of the
            // risposta fields are printed.
            if(schedaCliente!!.id_scheda_cliente == null) {
                title = Paragraph(
                    """
                        ${getString(R.string.docp7)}
                        
                        
                        """.trimIndent(), redFont2
                )
                title.alignment = Element.ALIGN_CENTER
                document.add(title)
            } else {
                //STILE DI VITA
                val tableSc = PdfPTable(2)
                // Two columns in a 2:1 ratio give the question two thirds of the width and the
                // answer one third. Here questions use the normal font and answers the bold one,
                // the reverse of the personal-data table.
                tableSc.setWidths(intArrayOf(2, 1))
                // Each pair of calls makes one row: the localized question text, then the answer
                // copied from the sheet. Row order in the PDF follows these calls, not the order
                // in which the fields are declared.
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaCromiaPelle), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaCromiaPelle, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaProblemiSalute), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaProblemiSalute, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaRecentiOperazioni), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaRecentiOperazioni, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaFuma), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaFuma, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaAllergieIntolleranze), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaAllergieIntolleranze, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaFarmaciAssunzione), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaFarmaciAssunzione, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaStileVita), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaStileVita, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaLavoro), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaLavoro, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaSport), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaSport, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaIpertiroidismo), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaIpertiroidismo, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaGravidanze), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaGravidanze, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaMenopausa), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaMenopausa, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaCicloRegolare), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaCicloRegolare, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaAnticoncezionale), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaAnticoncezionale, redFont3))))
                //STILE ALIMENTARE
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaPastiRegolari), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaPastiRegolari, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaAlimentazioneBilanciata), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaAlimentazioneBilanciata, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaDolci), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaDolci, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaSalse), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaSalse, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaPastiFuoriOrario), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaPastiFuoriOrario, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaCaffe), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaCaffe, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaLitriAcqua), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaLitriAcqua, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaAlcolici), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaAlcolici, redFont3))))
                //STILE AMBIENTALE
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaLampadeSolari), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaLampadeSolari, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaCosmetici), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaCosmetici, redFont3))))
                //FORMA FISICA
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaProblemiColonna), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaProblemiColonna, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaDoloriArticolari), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaDoloriArticolari, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaOsservazioniSpalle), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaOsservazioniSpalle, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaOsservazioniSchiena), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaOsservazioniSchiena, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaTestaAvanti), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaTestaAvanti, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaPiediPiatti), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaPiediPiatti, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaStipsi), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaStipsi, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaInsonnia), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaInsonnia, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaMalDiTesta), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaMalDiTesta, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaContratturaMuscolare), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaContratturaMuscolare, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaStruttura), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaStruttura, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaAltezza), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaAltezza, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaPeso), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaPeso, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaLenta), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaLenta, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaManiPiedi), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaManiPiedi, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaGambeGonfie), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaGambeGonfie, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaVarici), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaVarici, redFont3))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaCapillari), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(rispostaCapillari, redFont3))))
                //NOTE PARTICOLARI
                tableSc.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.noteparticolari), redFont4))))
                tableSc.addCell(PdfPCell(Phrase(Paragraph(noteParticolariSc, redFont3))))

                // The table is added to the document only once all of its rows are complete.
                document.add(tableSc)
            }
            document.add(Paragraph("\n\n"))
            title = Paragraph(
                """
                        ${getString(R.string.docp4)}
                        
                        
                        """.trimIndent(), redFont2
            )
            title.alignment = Element.ALIGN_CENTER
            document.add(title)
            // Same choice as for the lifestyle sheet: a null id_scheda_morfologica prints the
            // docp8 placeholder instead of the morphology table.
            if(schedaMorfologica!!.id_scheda_morfologica == null) {
                title = Paragraph(
                    """
                        ${getString(R.string.docp8)}
                        
                        
                        """.trimIndent(), redFont2
                )
                title.alignment = Element.ALIGN_CENTER
                document.add(title)
            } else {
                //SCHEDA MORFOLOGICA
                val tableSm = PdfPTable(2)
                // Same 2:1 layout and font choice as the lifestyle table, so the two sheet
                // sections line up on the page.
                tableSm.setWidths(intArrayOf(2, 1))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaCapelli), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaCapelli, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaFronte), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaFronte, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaSopracciglia), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaSopracciglia, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaOcchi), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaOcchi, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaNaso), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaNaso, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaGuance), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaGuance, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaLabbra), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaLabbra, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaOrecchia), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaOrecchia, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaCollo), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaCollo, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaPetto), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaPetto, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaSeno), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaSeno, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaSpalla), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaSpalla, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaBraccio), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaBraccio, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaAvambraccio), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaAvambraccio, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaMano), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaMano, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaDitaMano), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaDitaMano, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaAddomeSuperiore), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaAddomeSuperiore, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaOmbelico), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaOmbelico, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaAddomeInferiore), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaAddomeInferiore, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaInguine), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaInguine, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaSchienaSuperiore), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaSchienaSuperiore, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaSchienaInferiore), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaSchienaInferiore, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaGluteo), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaGluteo, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaGambaSuperiore), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaGambaSuperiore, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaGambaInferiore), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaGambaInferiore, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaGinocchio), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaGinocchio, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaCaviglia), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaCaviglia, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaPiede), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaPiede, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaDitaPiede), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaDitaPiede, redFont3))))
                // The five measurement rows come after the body-part rows and before the notes,
                // each labelled by its own question string.
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaMisurazione1), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaMisurazione1, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaMisurazione2), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaMisurazione2, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaMisurazione3), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaMisurazione3, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaMisurazione4), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaMisurazione4, redFont3))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.domandaMisurazione5), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(rispostaMisurazione5, redFont3))))
                // Last row of the morphology table holds that sheet's notes under the shared
                // noteparticolari label.
                tableSm.addCell(PdfPCell(Phrase(Paragraph(getString(R.string.noteparticolari), redFont4))))
                tableSm.addCell(PdfPCell(Phrase(Paragraph(noteParticolariSm, redFont3))))
                document.add(tableSm)
            }
            document.add(Paragraph("\n\n"))
            title = Paragraph(
                """
                        ${getString(R.string.docp5)}
                        
                        
                        """.trimIndent(), redFont2
            )
            title.alignment = Element.ALIGN_CENTER
            document.add(title)
            // Six columns: number, date, category, name, employee and price. The widths 0.5, 1.5,
            // 1.5, 3, 1.5 and 0.75 add up to 8.75, so the name gets 3/8.75, about 34% of the
            // width, and the number column about 6%.
            val tableLav = PdfPTable(6)
            tableLav.setWidths(floatArrayOf(0.5f, 1.5f, 1.5f, 3f, 1.5f, .75f))
            // Rows are numbered from 1: indice is incremented before its first use, so the first
            // job prints "1".
            var indice = 0
            for (l in lavori) {
                indice++
                datalavoro = l.data_lavoro
                // categoria_lavoro must be non-null for every job; the !! throws otherwise, and
                // that exception is not one of those caught below.
                categoriaLavoro = getLabelFromCategory(l.categoria_lavoro!!)
                nomelavoro = l.nome_lavoro
                // A job with no employee prints an empty cell instead of the text "null".
                dipendenteLavoro = if (l.dipendente_lavoro != null) l.dipendente_lavoro else ""
                prezzolavoro = l.prezzo_lavoro
                tableLav.addCell(PdfPCell(Phrase(Paragraph(indice.toString(), redFont3))))
                tableLav.addCell(PdfPCell(Phrase(Paragraph(datalavoro.toString(), redFont4))))
                tableLav.addCell(PdfPCell(Phrase(Paragraph(categoriaLavoro, redFont4))))
                tableLav.addCell(PdfPCell(Phrase(Paragraph(nomelavoro.toString(), redFont4))))
                tableLav.addCell(PdfPCell(Phrase(Paragraph("" + dipendenteLavoro, redFont4))))
                tableLav.addCell(PdfPCell(Phrase(Paragraph(prezzolavoro.toString(), redFont4))))
            }
            document.add(tableLav)
            document.add(Paragraph("\n\n"))
            // Closing the document flushes the content into the file; this must happen before the
            // viewer is launched, or it would read an incomplete PDF.
            document.close()


            //READ PDF AND OPEN OTHER APP
            val name = cliente!!.nome
            // This path is rebuilt from cliente instead of reusing pdfFile. It names the same
            // file only as long as nome and cognome match the values copied in onViewCreated.
            val savedFile = File(
                documentiPath + name + " " + cliente!!.cognome + ".pdf"
            )
            // The intent below has only a MIME type, so the query lists every activity that
            // declares it can view PDFs, whatever the file.
            val pm = requireContext().packageManager
            val intent = Intent(Intent.ACTION_VIEW)
            intent.type = "application/pdf"
            val canOpenPDF = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // With no PDF viewer installed, the user sees noapppdf and nothing is launched.
            // Otherwise noclientepdf is shown when savedFile is not a regular file at the rebuilt
            // path.
            if (canOpenPDF.isEmpty()) {
                snackbar!!.setText(R.string.noapppdf).show()
            } else if (canOpenPDF.isEmpty() || !savedFile.isFile) {
                // Reached when a viewer exists but the file at documentiPath plus the client's
                // current name is missing.
                snackbar!!.setText(R.string.noclientepdf).show()
            } else {
                val target = Intent()
                target.action = Intent.ACTION_VIEW
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority must be the package name plus ".provider" and match a provider
                    // declared in the manifest, and pdfFile must lie under one of its configured
                    // paths; FileProvider throws IllegalArgumentException otherwise.
                    val apkURI = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().applicationContext
                            .packageName + ".provider",
                        pdfFile
                    )
                    target.setDataAndType(apkURI, "application/pdf")
                    // Without this flag the receiving app could not read the content URI.
                    target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    // Before API 24 a plain file URI is allowed, since the file is outside any
                    // permission-checked URI scheme.
                    target.setDataAndType(Uri.fromFile(pdfFile), "application/pdf")
                }
                try {
                    // The success message is shown before the launch; if startActivity throws, the
                    // catch replaces it with docfallito and logs the exception.
                    snackbar!!.setText(R.string.doccreato).show()
                    startActivity(target)
                } catch (e: Exception) {
                    snackbar!!.setText(R.string.docfallito).show()
                    Log.e("PDFCreator", "FileUriExposedException:$e")
                }
            }
        } catch (e: DocumentException) {
            // Only DocumentException and IOException are caught here; any other exception
            // propagates after the finally block runs.
            snackbar!!.setText(R.string.docfallito).show()
            Log.e("PDFCreator", "DocumentException:$e")
        } catch (e: IOException) {
            snackbar!!.setText(R.string.docfallito).show()
            Log.e("PDFCreator", "ioException:$e")
        } finally {
            // Closes the document again on every path, including failures after open, so the
            // output stream is not left open when an exception interrupts the layout.
            document.close()
        }
    }

    /**
     * Maps a job's category code to a localized label: "P" gives prodotto, "PR" pacchetto and "BR"
     * buonoregalo. Any other code, including an empty one, falls through to trattamento. It uses
     * requireContext, so the fragment must be attached when this is called.
     */
    private fun getLabelFromCategory(category: String): String {
        val categoryLabel: String
        when (category) {
            "P" -> categoryLabel = requireContext().getString(R.string.prodotto)
            "PR" -> categoryLabel = requireContext().getString(R.string.pacchetto)
            "BR" -> categoryLabel = requireContext().getString(R.string.buonoregalo)
            else -> categoryLabel = requireContext().getString(R.string.trattamento)
        }

        return categoryLabel
    }
}
