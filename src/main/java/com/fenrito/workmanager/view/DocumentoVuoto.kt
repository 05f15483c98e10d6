/*
 * Generates a blank PDF form of one of three kinds, chosen by the "tipoDocumento" fragment
 * argument ("sa", "sc" or "sm"), and then tries to open it in an external PDF viewer.
 * onViewCreated reads the kind and sets the matching group of answer fields to empty strings. It
 * then calls creaPdf synchronously and, once that returns, passes a new Documenti to goToFragment.
 * creaPdf writes the file with iText under the app's external files directory: a centred heading,
 * then a table of label and answer cells whose answers are those empty fields, so the printed form
 * has empty cells to fill in by hand. It then checks that some app can view PDFs and launches it
 * with a file or content URI depending on the Android version, reporting each outcome through the
 * one Snackbar created in onCreateView.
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
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@AndroidEntryPoint
class DocumentoVuoto : BaseFragment() {
    /**
     * Created in onCreateView and reused for every message in creaPdf; each setText replaces the
     * previous text, so only the latest status stays visible. The snackbar!! uses in creaPdf rely
     * on onCreateView having run first.
     */
    private var snackbar: Snackbar? = null
    /**
     * Form kind read from the "tipoDocumento" argument. It starts as "" and stays so when there
     * are no arguments, and getString stores null when the key is absent. Any value other than
     * "sa", "sc" or "sm" matches none of the branches in onViewCreated or creaPdf.
     */
    private var tipo: String? = ""
    /**
     * Fields from here down to emailcliente are the 16 values of the "sa" form, one per
     * label/value pair in its four-column table. They stay null until onViewCreated sets them to
     * "" for that kind.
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
     * Directory path ending in "/", set by creaPdf. Appending "<label>.pdf" to it gives the same
     * path as File(directory, "<label>.pdf"), and the viewer step relies on that match.
     */
    private var documentivuotipath: String? = null
    /**
     * Fields from here down to noteParticolariSc are the 43 answers of the "sc" form; each is
     * printed in the right-hand cell beside its question.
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
    private var rispostaOsservazioniSchiena: String? = null
    private var rispostaOsservazioniSpalle: String? = null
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
    private var noteParticolariSc: String? = null

    /**
     * Fields from here to noteParticolariSm, together with the block starting at
     * rispostaSopracciglia, are the 35 answers of the "sm" form: 25 here plus 10 below.
     */
    private var rispostaCapelli: String? = null
    private var rispostaFronte: String? = null
    private var rispostaOcchi: String? = null
    private var rispostaGuance: String? = null
    private var rispostaOrecchia: String? = null
    private var rispostaCollo: String? = null
    private var rispostaPetto: String? = null
    private var rispostaSpalla: String? = null
    private var rispostaBraccio: String? = null
    private var rispostaAvambraccio: String? = null
    private var rispostaMano: String? = null
    private var rispostaAddomeSuperiore: String? = null
    private var rispostaOmbelico: String? = null
    private var rispostaInguine: String? = null
    private var rispostaSchienaSuperiore: String? = null
    private var rispostaSchienaInferiore: String? = null
    private var rispostaGluteo: String? = null
    private var rispostaGambaInferiore: String? = null
    private var rispostaPiede: String? = null
    private var rispostaMisurazione1: String? = null
    private var rispostaMisurazione2: String? = null
    private var rispostaMisurazione3: String? = null
    private var rispostaMisurazione4: String? = null
    private var rispostaMisurazione5: String? = null
    private var noteParticolariSm: String? = null

    /**
     * Also "sm" answers. creaPdf interleaves them with the block above; for example
     * rispostaSopracciglia is the third row, between rispostaFronte and rispostaOcchi.
     */
    private var rispostaSopracciglia: String? = null
    private var rispostaNaso: String? = null
    private var rispostaLabbra: String? = null
    private var rispostaSeno: String? = null
    private var rispostaAddomeInferiore: String? = null
    private var rispostaGambaSuperiore: String? = null
    private var rispostaGinocchio: String? = null
    private var rispostaCaviglia: String? = null
    private var rispostaDitaMano: String? = null
    private var rispostaDitaPiede: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // container!! assumes the fragment is placed in a parent view, because Snackbar.make needs
        // a view from which to find a parent to show in. Creating it here, before onViewCreated,
        // is what lets creaPdf use snackbar!!.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.documenti, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Overwrites the shared Constants.TAG with this screen's name, so anything reading it
        // later sees the most recently created screen.
        Constants.TAG = "DocumentoVuoto"
        // Passes the screen name and the kind "Fragment" to CommonMethod.setFirebaseAnalytics;
        // context is available here because the fragment is attached while its view is being set
        // up.
        CommonMethod.setFirebaseAnalytics("DocumentoVuoto", "Fragment", context)
        val bundle = arguments
        // Without arguments tipo keeps its initial "", so no field group is set and creaPdf
        // matches no kind.
        if (bundle != null) {
            tipo = bundle.getString("tipoDocumento")
        }
        // Only the group read by the matching branch of creaPdf is set to "", so every answer cell
        // of the chosen form receives an empty string and prints empty. The other groups stay null
        // and are never read for that kind.
        if(tipo == "sa"){
            nomecliente = ""
            cognomecliente = ""
            sessocliente = ""
            professionecliente = ""
            datacliente = ""
            nazionecliente = ""
            luogocliente = ""
            indirizzocliente = ""
            numerocliente = ""
            capcliente = ""
            cittacliente = ""
            provinciacliente = ""
            telefonocliente = ""
            cellularecliente = ""
            cellulare2cliente = ""
            emailcliente = ""
        }else if(tipo == "sc"){
            rispostaCromiaPelle = ""
            rispostaProblemiSalute = ""
            rispostaRecentiOperazioni = ""
            rispostaFuma = ""
            rispostaAllergieIntolleranze = ""
            rispostaFarmaciAssunzione = ""
            rispostaStileVita = ""
            rispostaLavoro = ""
            rispostaSport = ""
            rispostaIpertiroidismo = ""
            rispostaGravidanze = ""
            rispostaMenopausa = ""
            rispostaCicloRegolare = ""
            rispostaAnticoncezionale = ""
            rispostaPastiRegolari = ""
            rispostaAlimentazioneBilanciata = ""
            rispostaDolci = ""
            rispostaSalse = ""
            rispostaPastiFuoriOrario = ""
            rispostaCaffe = ""
            rispostaLitriAcqua = ""
            rispostaAlcolici = ""
            rispostaLampadeSolari = ""
            rispostaCosmetici = ""
            rispostaProblemiColonna = ""
            rispostaDoloriArticolari = ""
            rispostaOsservazioniSchiena = ""
            rispostaOsservazioniSpalle = ""
            rispostaTestaAvanti = ""
            rispostaPiediPiatti = ""
            rispostaStipsi = ""
            rispostaInsonnia = ""
            rispostaMalDiTesta = ""
            rispostaContratturaMuscolare = ""
            rispostaStruttura = ""
            rispostaAltezza = ""
            rispostaPeso = ""
            rispostaLenta = ""
            rispostaManiPiedi = ""
            rispostaGambeGonfie = ""
            rispostaVarici = ""
            rispostaCapillari = ""
            noteParticolariSc = ""
        }else if(tipo == "sm"){
            rispostaCapelli = ""
            rispostaFronte = ""
            rispostaSopracciglia = ""
            rispostaOcchi = ""
            rispostaNaso = ""
            rispostaGuance = ""
            rispostaLabbra = ""
            rispostaOrecchia = ""
            rispostaCollo = ""
            rispostaPetto = ""
            rispostaSeno = ""
            rispostaSpalla = ""
            rispostaBraccio = ""
            rispostaAvambraccio = ""
            rispostaMano = ""
            rispostaDitaMano = ""
            rispostaAddomeSuperiore = ""
            rispostaOmbelico = ""
            rispostaAddomeInferiore = ""
            rispostaInguine = ""
            rispostaSchienaSuperiore = ""
            rispostaSchienaInferiore = ""
            rispostaGluteo = ""
            rispostaGambaSuperiore = ""
            rispostaGambaInferiore = ""
            rispostaGinocchio = ""
            rispostaCaviglia = ""
            rispostaPiede = ""
            rispostaDitaPiede = ""
            rispostaMisurazione1 = ""
            rispostaMisurazione2 = ""
            rispostaMisurazione3 = ""
            rispostaMisurazione4 = ""
            rispostaMisurazione5 = ""
            noteParticolariSm = ""
        }
        // Runs on the main thread and blocks until the PDF is written and the viewer intent, if
        // any, has been sent; the navigation on the next line happens only afterwards.
        creaPdf()
        // Runs after creaPdf returns, including when creaPdf has caught a document or I/O error
        // and shown docfallito, so this screen is left either way.
        goToFragment(Documenti())
    }

    /**
     * Builds the form for tipo and then offers it to a PDF viewer. It picks the file name from the
     * kind's label string and deletes any old copy, binds a PdfWriter to a new FileOutputStream,
     * opens the document, and adds the heading and the kind's table. Then it looks up viewers and
     * starts one. The outer handlers catch DocumentException and IOException from the writing
     * phase; the inner ones catch those from the viewer phase. Each handler shows docfallito and
     * logs under "PDFCreator".
     */
    private fun creaPdf(){
        val document = Document()
        try {
            // Files go under the app-specific external directory returned by
            // getExternalFilesDir(null), in EWork/Documenti Vuoti/. This location needs no storage
            // permission and is removed with the app. The trailing "/" matters for the string
            // concatenation used later to rebuild the file path.
            val path = context?.getExternalFilesDir(null)
                .toString() + "/EWork/" + "Documenti Vuoti/"
            // Kept in a field so the viewer step below can rebuild the same path by concatenation.
            documentivuotipath = path
            val directory = File(path)
            // mkdirs also creates the intermediate EWork directory when it is missing.
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // Assigned by one of the three branches when tipo is "sa", "sc" or "sm". It is the
            // file written below and the one whose URI is handed to the viewer.
            var documento: File? = null
            // Each kind writes to "<label>.pdf", with the label taken from the string resource
            // sa_label, sc_label or sm_label. Generating the same kind again therefore targets the
            // same name, and the delete removes the earlier copy first.
            if (tipo == "sa") {
                val deleteFile = File(directory, "${getString(R.string.sa_label)}.pdf")
                if (deleteFile.exists()) {
                    deleteFile.delete()
                }
                documento = File(directory, "${getString(R.string.sa_label)}.pdf")
            }else if(tipo == "sc"){
                val deleteFile = File(directory, "${getString(R.string.sc_label)}.pdf")
                if (deleteFile.exists()) {
                    deleteFile.delete()
                }
                documento = File(directory, "${getString(R.string.sc_label)}.pdf")
            }else if(tipo == "sm"){
                val deleteFile = File(directory, "${getString(R.string.sm_label)}.pdf")
                if (deleteFile.exists()) {
                    deleteFile.delete()
                }
                documento = File(directory, "${getString(R.string.sm_label)}.pdf")
            }

            // getInstance attaches a writer that streams into the FileOutputStream. The document
            // must be opened after this and before any add; adding content to a document that is
            // not open throws DocumentException.
            PdfWriter.getInstance(document, FileOutputStream(documento))
            document.open()
            // Four fonts: 14 pt bold for the heading, 12 pt bold for the section title, and 10 pt
            // bold and normal for table cells. Which of info1 and info2 serves as the label font
            // depends on the kind; see the branches below.
            val fontTitolo = FontFactory.getFont("Arial", 14f, Font.BOLD)
            val fontSottotitolo = FontFactory.getFont("Arial", 12f, Font.BOLD)
            val info1 = FontFactory.getFont("Arial", 10f, Font.BOLD)
            val info2 = FontFactory.getFont("Arial", 10f, Font.NORMAL)
            // Heading shared by all kinds: the docp0 text, then on a new line the doc_cliente
            // label followed by an underline where the client's name is written by hand.
            val intestazione = Paragraph(getString(R.string.docp0) + "\n" + getString(R.string.doc_cliente) + " " + "___________________________ ", fontTitolo)
            intestazione.alignment = Element.ALIGN_CENTER
            document.add(intestazione)
            // The same Paragraph of two line breaks is added after the heading and again after
            // each table, giving two empty lines each time.
            val spazio0 = Paragraph("\n\n")
            document.add(spazio0)
            // Client data form: the section title, then a four-column table in which each row
            // holds two label/value pairs.
            if(tipo == "sa") {
                // trimIndent drops the blank first and last lines of the raw string and strips the
                // common indent, leaving the subtitle followed by "\n\n", which puts two empty
                // lines before the table. The template is filled in before trimming, so if the
                // resource text contained lines with less indent, the common indent would shrink
                // and the leading spaces would stay.
                val sottotitolo1 = Paragraph(
                    """
                ${getString(R.string.docp2)}
                
                
                """.trimIndent(), fontSottotitolo)
                sottotitolo1.alignment = Element.ALIGN_CENTER
                document.add(sottotitolo1)
                // Here labels use the bold info1 and values the normal info2, the reverse of the
                // "sc" and "sm" tables. Every value is the empty string set in onViewCreated.
                val testo1 = Paragraph(getString(R.string.docnome), info1)
                val risposta1 = Paragraph(nomecliente, info2)
                val testo2 = Paragraph(getString(R.string.doccognome), info1)
                val risposta2 = Paragraph(cognomecliente, info2)
                val testo3 = Paragraph(getString(R.string.docsesso), info1)
                val risposta3 = Paragraph(sessocliente, info2)
                val testo4 = Paragraph(getString(R.string.docprofessione), info1)
                val risposta4 = Paragraph(professionecliente, info2)
                val testo5 = Paragraph(getString(R.string.docdatanascita), info1)
                val risposta5 = Paragraph(datacliente, info2)
                val testo6 = Paragraph(getString(R.string.docnazionenascita), info1)
                val risposta6 = Paragraph(nazionecliente, info2)
                val testo7 = Paragraph(getString(R.string.docluogonascita), info1)
                val risposta7 = Paragraph(luogocliente, info2)
                val testo8 = Paragraph(getString(R.string.docindirizzo), info1)
                val risposta8 = Paragraph(indirizzocliente, info2)
                val testo9 = Paragraph(getString(R.string.docnumero), info1)
                val risposta9 = Paragraph(numerocliente, info2)
                val testo10 = Paragraph(getString(R.string.doccap), info1)
                val risposta10 = Paragraph(capcliente, info2)
                val testo11 = Paragraph(getString(R.string.doccitta), info1)
                val risposta11 = Paragraph(cittacliente, info2)
                val testo12 = Paragraph(getString(R.string.docprovincia), info1)
                val risposta12 = Paragraph(provinciacliente, info2)
                val testo13 = Paragraph(getString(R.string.doctelefono), info1)
                val risposta13 = Paragraph(telefonocliente, info2)
                val testo14 = Paragraph(getString(R.string.doccellulare), info1)
                val risposta14 = Paragraph(cellularecliente, info2)
                val testo15 = Paragraph(getString(R.string.doccellulare2), info1)
                val risposta15 = Paragraph(cellulare2cliente, info2)
                val testo16 = Paragraph(getString(R.string.docemail), info1)
                val risposta16 = Paragraph(emailcliente, info2)
                // Four columns of equal width, since there is no setWidths call, filled left to
                // right: testo1, risposta1, testo2 and risposta2 make the first row. The 16 pairs
                // give 32 cells and 8 full rows. Keep the cell count a multiple of 4, because
                // iText does not render an incomplete final row unless completeRow is called.
                val table1 = PdfPTable(4)
                // Each Paragraph is wrapped in a Phrase and then a cell. The Phrase keeps the
                // paragraph's chunks and font, so the cell text shows the bold or normal font
                // chosen above.
                table1.addCell(PdfPCell(Phrase(testo1)))
                table1.addCell(PdfPCell(Phrase(risposta1)))
                table1.addCell(PdfPCell(Phrase(testo2)))
                table1.addCell(PdfPCell(Phrase(risposta2)))
                table1.addCell(PdfPCell(Phrase(testo3)))
                table1.addCell(PdfPCell(Phrase(risposta3)))
                table1.addCell(PdfPCell(Phrase(testo4)))
                table1.addCell(PdfPCell(Phrase(risposta4)))
                table1.addCell(PdfPCell(Phrase(testo5)))
                table1.addCell(PdfPCell(Phrase(risposta5)))
                table1.addCell(PdfPCell(Phrase(testo6)))
                table1.addCell(PdfPCell(Phrase(risposta6)))
                table1.addCell(PdfPCell(Phrase(testo7)))
                table1.addCell(PdfPCell(Phrase(risposta7)))
                table1.addCell(PdfPCell(Phrase(testo8)))
                table1.addCell(PdfPCell(Phrase(risposta8)))
                table1.addCell(PdfPCell(Phrase(testo9)))
                table1.addCell(PdfPCell(Phrase(risposta9)))
                table1.addCell(PdfPCell(Phrase(testo10)))
                table1.addCell(PdfPCell(Phrase(risposta10)))
                table1.addCell(PdfPCell(Phrase(testo11)))
                table1.addCell(PdfPCell(Phrase(risposta11)))
                table1.addCell(PdfPCell(Phrase(testo12)))
                table1.addCell(PdfPCell(Phrase(risposta12)))
                table1.addCell(PdfPCell(Phrase(testo13)))
                table1.addCell(PdfPCell(Phrase(risposta13)))
                table1.addCell(PdfPCell(Phrase(testo14)))
                table1.addCell(PdfPCell(Phrase(risposta14)))
                table1.addCell(PdfPCell(Phrase(testo15)))
                table1.addCell(PdfPCell(Phrase(risposta15)))
                table1.addCell(PdfPCell(Phrase(testo16)))
                table1.addCell(PdfPCell(Phrase(risposta16)))
                // Added as one element; iText continues the table on the next page when it does
                // not fit.
                document.add(table1)
                document.add(spazio0)
            }
            // Second form kind: a two-column question/answer table with 43 rows, the last being
            // the noteparticolari row.
            if(tipo == "sc") {
                val sottotitolo2 = Paragraph(
                    """
                ${getString(R.string.docp3)}
                
                
                """.trimIndent(), fontSottotitolo)
                sottotitolo2.alignment = Element.ALIGN_CENTER
                document.add(sottotitolo2)
                // Questions use the normal info2 and answers the bold info1. Row order follows
                // these numbered pairs, not the field declarations: domandaOsservazioniSpalle is
                // pair 27 and domandaOsservazioniSchiena is pair 28.
                val testo1 = Paragraph(getString(R.string.domandaCromiaPelle), info2)
                val risposta1 = Paragraph(rispostaCromiaPelle, info1)
                val testo2 = Paragraph(getString(R.string.domandaProblemiSalute), info2)
                val risposta2 = Paragraph(rispostaProblemiSalute, info1)
                val testo3 = Paragraph(getString(R.string.domandaRecentiOperazioni), info2)
                val risposta3 = Paragraph(rispostaRecentiOperazioni, info1)
                val testo4 = Paragraph(getString(R.string.domandaFuma), info2)
                val risposta4 = Paragraph(rispostaFuma, info1)
                val testo5 = Paragraph(getString(R.string.domandaAllergieIntolleranze), info2)
                val risposta5 = Paragraph(rispostaAllergieIntolleranze, info1)
                val testo6 = Paragraph(getString(R.string.domandaFarmaciAssunzione), info2)
                val risposta6 = Paragraph(rispostaFarmaciAssunzione, info1)
                val testo7 = Paragraph(getString(R.string.domandaStileVita), info2)
                val risposta7 = Paragraph(rispostaStileVita, info1)
                val testo8 = Paragraph(getString(R.string.domandaLavoro), info2)
                val risposta8 = Paragraph(rispostaLavoro, info1)
                val testo9 = Paragraph(getString(R.string.domandaSport), info2)
                val risposta9 = Paragraph(rispostaSport, info1)
                val testo10 = Paragraph(getString(R.string.domandaIpertiroidismo), info2)
                val risposta10 = Paragraph(rispostaIpertiroidismo, info1)
                val testo11 = Paragraph(getString(R.string.domandaGravidanze), info2)
                val risposta11 = Paragraph(rispostaGravidanze, info1)
                val testo12 = Paragraph(getString(R.string.domandaMenopausa), info2)
                val risposta12 = Paragraph(rispostaMenopausa, info1)
                val testo13 = Paragraph(getString(R.string.domandaCicloRegolare), info2)
                val risposta13 = Paragraph(rispostaCicloRegolare, info1)
                val testo14 = Paragraph(getString(R.string.domandaAnticoncezionale), info2)
                val risposta14 = Paragraph(rispostaAnticoncezionale, info1)
                val testo15 = Paragraph(getString(R.string.domandaPastiRegolari), info2)
                val risposta15 = Paragraph(rispostaPastiRegolari, info1)
                val testo16 = Paragraph(getString(R.string.domandaAlimentazioneBilanciata), info2)
                val risposta16 = Paragraph(rispostaAlimentazioneBilanciata, info1)
                val testo17 = Paragraph(getString(R.string.domandaDolci), info2)
                val risposta17 = Paragraph(rispostaDolci, info1)
                val testo18 = Paragraph(getString(R.string.domandaSalse), info2)
                val risposta18 = Paragraph(rispostaSalse, info1)
                val testo19 = Paragraph(getString(R.string.domandaPastiFuoriOrario), info2)
                val risposta19 = Paragraph(rispostaPastiFuoriOrario, info1)
                val testo20 = Paragraph(getString(R.string.domandaCaffe), info2)
                val risposta20 = Paragraph(rispostaCaffe, info1)
                val testo21 = Paragraph(getString(R.string.domandaLitriAcqua), info2)
                val risposta21 = Paragraph(rispostaLitriAcqua, info1)
                val testo22 = Paragraph(getString(R.string.domandaAlcolici), info2)
                val risposta22 = Paragraph(rispostaAlcolici, info1)
                val testo23 = Paragraph(getString(R.string.domandaLampadeSolari), info2)
                val risposta23 = Paragraph(rispostaLampadeSolari, info1)
                val testo24 = Paragraph(getString(R.string.domandaCosmetici), info2)
                val risposta24 = Paragraph(rispostaCosmetici, info1)
                val testo25 = Paragraph(getString(R.string.domandaProblemiColonna), info2)
                val risposta25 = Paragraph(rispostaProblemiColonna, info1)
                val testo26 = Paragraph(getString(R.string.domandaDoloriArticolari), info2)
                val risposta26 = Paragraph(rispostaDoloriArticolari, info1)
                val testo27 = Paragraph(getString(R.string.domandaOsservazioniSpalle), info2)
                val risposta27 = Paragraph(rispostaOsservazioniSpalle, info1)
                val testo28 = Paragraph(getString(R.string.domandaOsservazioniSchiena), info2)
                val risposta28 = Paragraph(rispostaOsservazioniSchiena, info1)
                val testo29 = Paragraph(getString(R.string.domandaTestaAvanti), info2)
                val risposta29 = Paragraph(rispostaTestaAvanti, info1)
                val testo30 = Paragraph(getString(R.string.domandaPiediPiatti), info2)
                val risposta30 = Paragraph(rispostaPiediPiatti, info1)
                val testo31 = Paragraph(getString(R.string.domandaStipsi), info2)
                val risposta31 = Paragraph(rispostaStipsi, info1)
                val testo32 = Paragraph(getString(R.string.domandaInsonnia), info2)
                val risposta32 = Paragraph(rispostaInsonnia, info1)
                val testo33 = Paragraph(getString(R.string.domandaMalDiTesta), info2)
                val risposta33 = Paragraph(rispostaMalDiTesta, info1)
                val testo34 = Paragraph(getString(R.string.domandaContratturaMuscolare), info2)
                val risposta34 = Paragraph(rispostaContratturaMuscolare, info1)
                val testo35 = Paragraph(getString(R.string.domandaStruttura), info2)
                val risposta35 = Paragraph(rispostaStruttura, info1)
                val testo36 = Paragraph(getString(R.string.domandaAltezza), info2)
                val risposta36 = Paragraph(rispostaAltezza, info1)
                val testo37 = Paragraph(getString(R.string.domandaPeso), info2)
                val risposta37 = Paragraph(rispostaPeso, info1)
                val testo38 = Paragraph(getString(R.string.domandaLenta), info2)
                val risposta38 = Paragraph(rispostaLenta, info1)
                val testo39 = Paragraph(getString(R.string.domandaManiPiedi), info2)
                val risposta39 = Paragraph(rispostaManiPiedi, info1)
                val testo40 = Paragraph(getString(R.string.domandaGambeGonfie), info2)
                val risposta40 = Paragraph(rispostaGambeGonfie, info1)
                val testo41 = Paragraph(getString(R.string.domandaVarici), info2)
                val risposta41 = Paragraph(rispostaVarici, info1)
                val testo42 = Paragraph(getString(R.string.domandaCapillari), info2)
                val risposta42 = Paragraph(rispostaCapillari, info1)
                val testo43 = Paragraph(getString(R.string.noteparticolari), info2)
                val risposta43 = Paragraph(noteParticolariSc, info1)
                // Two columns with relative widths 2:1, so the question column gets two thirds of
                // the table width and the answer column one third. The 43 pairs give 86 cells, so
                // every row is complete. setWidths throws DocumentException if the array length
                // differs from the column count.
                val table2 = PdfPTable(2)
                table2.setWidths(intArrayOf(2, 1))
                table2.addCell(PdfPCell(Phrase(testo1)))
                table2.addCell(PdfPCell(Phrase(risposta1)))
                table2.addCell(PdfPCell(Phrase(testo2)))
                table2.addCell(PdfPCell(Phrase(risposta2)))
                table2.addCell(PdfPCell(Phrase(testo3)))
                table2.addCell(PdfPCell(Phrase(risposta3)))
                table2.addCell(PdfPCell(Phrase(testo4)))
                table2.addCell(PdfPCell(Phrase(risposta4)))
                table2.addCell(PdfPCell(Phrase(testo5)))
                table2.addCell(PdfPCell(Phrase(risposta5)))
                table2.addCell(PdfPCell(Phrase(testo6)))
                table2.addCell(PdfPCell(Phrase(risposta6)))
                table2.addCell(PdfPCell(Phrase(testo7)))
                table2.addCell(PdfPCell(Phrase(risposta7)))
                table2.addCell(PdfPCell(Phrase(testo8)))
                table2.addCell(PdfPCell(Phrase(risposta8)))
                table2.addCell(PdfPCell(Phrase(testo9)))
                table2.addCell(PdfPCell(Phrase(risposta9)))
                table2.addCell(PdfPCell(Phrase(testo10)))
                table2.addCell(PdfPCell(Phrase(risposta10)))
                table2.addCell(PdfPCell(Phrase(testo11)))
                table2.addCell(PdfPCell(Phrase(risposta11)))
                table2.addCell(PdfPCell(Phrase(testo12)))
                table2.addCell(PdfPCell(Phrase(risposta12)))
                table2.addCell(PdfPCell(Phrase(testo13)))
                table2.addCell(PdfPCell(Phrase(risposta13)))
                table2.addCell(PdfPCell(Phrase(testo14)))
                table2.addCell(PdfPCell(Phrase(risposta14)))
                table2.addCell(PdfPCell(Phrase(testo15)))
                table2.addCell(PdfPCell(Phrase(risposta15)))
                table2.addCell(PdfPCell(Phrase(testo16)))
                table2.addCell(PdfPCell(Phrase(risposta16)))
                table2.addCell(PdfPCell(Phrase(testo17)))
                table2.addCell(PdfPCell(Phrase(risposta17)))
                table2.addCell(PdfPCell(Phrase(testo18)))
                table2.addCell(PdfPCell(Phrase(risposta18)))
                table2.addCell(PdfPCell(Phrase(testo19)))
                table2.addCell(PdfPCell(Phrase(risposta19)))
                table2.addCell(PdfPCell(Phrase(testo20)))
                table2.addCell(PdfPCell(Phrase(risposta20)))
                table2.addCell(PdfPCell(Phrase(testo21)))
                table2.addCell(PdfPCell(Phrase(risposta21)))
                table2.addCell(PdfPCell(Phrase(testo22)))
                table2.addCell(PdfPCell(Phrase(risposta22)))
                table2.addCell(PdfPCell(Phrase(testo23)))
                table2.addCell(PdfPCell(Phrase(risposta23)))
                table2.addCell(PdfPCell(Phrase(testo24)))
                table2.addCell(PdfPCell(Phrase(risposta24)))
                table2.addCell(PdfPCell(Phrase(testo25)))
                table2.addCell(PdfPCell(Phrase(risposta25)))
                table2.addCell(PdfPCell(Phrase(testo26)))
                table2.addCell(PdfPCell(Phrase(risposta26)))
                table2.addCell(PdfPCell(Phrase(testo27)))
                table2.addCell(PdfPCell(Phrase(risposta27)))
                table2.addCell(PdfPCell(Phrase(testo28)))
                table2.addCell(PdfPCell(Phrase(risposta28)))
                table2.addCell(PdfPCell(Phrase(testo29)))
                table2.addCell(PdfPCell(Phrase(risposta29)))
                table2.addCell(PdfPCell(Phrase(testo30)))
                table2.addCell(PdfPCell(Phrase(risposta30)))
                table2.addCell(PdfPCell(Phrase(testo31)))
                table2.addCell(PdfPCell(Phrase(risposta31)))
                table2.addCell(PdfPCell(Phrase(testo32)))
                table2.addCell(PdfPCell(Phrase(risposta32)))
                table2.addCell(PdfPCell(Phrase(testo33)))
                table2.addCell(PdfPCell(Phrase(risposta33)))
                table2.addCell(PdfPCell(Phrase(testo34)))
                table2.addCell(PdfPCell(Phrase(risposta34)))
                table2.addCell(PdfPCell(Phrase(testo35)))
                table2.addCell(PdfPCell(Phrase(risposta35)))
                table2.addCell(PdfPCell(Phrase(testo36)))
                table2.addCell(PdfPCell(Phrase(risposta36)))
                table2.addCell(PdfPCell(Phrase(testo37)))
                table2.addCell(PdfPCell(Phrase(risposta37)))
                table2.addCell(PdfPCell(Phrase(testo38)))
                table2.addCell(PdfPCell(Phrase(risposta38)))
                table2.addCell(PdfPCell(Phrase(testo39)))
                table2.addCell(PdfPCell(Phrase(risposta39)))
                table2.addCell(PdfPCell(Phrase(testo40)))
                table2.addCell(PdfPCell(Phrase(risposta40)))
                table2.addCell(PdfPCell(Phrase(testo41)))
                table2.addCell(PdfPCell(Phrase(risposta41)))
                table2.addCell(PdfPCell(Phrase(testo42)))
                table2.addCell(PdfPCell(Phrase(risposta42)))
                table2.addCell(PdfPCell(Phrase(testo43)))
                table2.addCell(PdfPCell(Phrase(risposta43)))
                document.add(table2)
                document.add(spazio0)
            }
            // Third form kind, with the same two-column layout as "sc" and 35 rows: 29 domanda
            // rows, the five domandaMisurazione rows and the noteparticolari row.
            if(tipo == "sm") {
                val sottotitolo3 = Paragraph(
                    """
                ${getString(R.string.docp4)}
                
                
                """.trimIndent(), fontSottotitolo)
                sottotitolo3.alignment = Element.ALIGN_CENTER
                document.add(sottotitolo3)
                // Same font roles as "sc". The pairs interleave both field blocks in the order
                // used in onViewCreated.
                val testo1 = Paragraph(getString(R.string.domandaCapelli), info2)
                val risposta1 = Paragraph(rispostaCapelli, info1)
                val testo2 = Paragraph(getString(R.string.domandaFronte), info2)
                val risposta2 = Paragraph(rispostaFronte, info1)
                val testo3 = Paragraph(getString(R.string.domandaSopracciglia), info2)
                val risposta3 = Paragraph(rispostaSopracciglia, info1)
                val testo4 = Paragraph(getString(R.string.domandaOcchi), info2)
                val risposta4 = Paragraph(rispostaOcchi, info1)
                val testo5 = Paragraph(getString(R.string.domandaNaso), info2)
                val risposta5 = Paragraph(rispostaNaso, info1)
                val testo6 = Paragraph(getString(R.string.domandaGuance), info2)
                val risposta6 = Paragraph(rispostaGuance, info1)
                val testo7 = Paragraph(getString(R.string.domandaLabbra), info2)
                val risposta7 = Paragraph(rispostaLabbra, info1)
                val testo8 = Paragraph(getString(R.string.domandaOrecchia), info2)
                val risposta8 = Paragraph(rispostaOrecchia, info1)
                val testo9 = Paragraph(getString(R.string.domandaCollo), info2)
                val risposta9 = Paragraph(rispostaCollo, info1)
                val testo10 = Paragraph(getString(R.string.domandaPetto), info2)
                val risposta10 = Paragraph(rispostaPetto, info1)
                val testo11 = Paragraph(getString(R.string.domandaSeno), info2)
                val risposta11 = Paragraph(rispostaSeno, info1)
                val testo12 = Paragraph(getString(R.string.domandaSpalla), info2)
                val risposta12 = Paragraph(rispostaSpalla, info1)
                val testo13 = Paragraph(getString(R.string.domandaBraccio), info2)
                val risposta13 = Paragraph(rispostaBraccio, info1)
                val testo14= Paragraph(getString(R.string.domandaAvambraccio), info2)
                val risposta14 = Paragraph(rispostaAvambraccio, info1)
                val testo15= Paragraph(getString(R.string.domandaMano), info2)
                val risposta15 = Paragraph(rispostaMano, info1)
                val testo16 = Paragraph(getString(R.string.domandaDitaMano), info2)
                val risposta16 = Paragraph(rispostaDitaMano, info1)
                val testo17 = Paragraph(getString(R.string.domandaAddomeSuperiore), info2)
                val risposta17 = Paragraph(rispostaAddomeSuperiore, info1)
                val testo18 = Paragraph(getString(R.string.domandaOmbelico), info2)
                val risposta18 = Paragraph(rispostaOmbelico, info1)
                val testo19 = Paragraph(getString(R.string.domandaAddomeInferiore), info2)
                val risposta19 = Paragraph(rispostaAddomeInferiore, info1)
                val testo20 = Paragraph(getString(R.string.domandaInguine), info2)
                val risposta20 = Paragraph(rispostaInguine, info1)
                val testo21 = Paragraph(getString(R.string.domandaSchienaSuperiore), info2)
                val risposta21 = Paragraph(rispostaSchienaSuperiore, info1)
                val testo22 = Paragraph(getString(R.string.domandaSchienaInferiore), info2)
                val risposta22 = Paragraph(rispostaSchienaInferiore, info1)
                val testo23 = Paragraph(getString(R.string.domandaGluteo), info2)
                val risposta23 = Paragraph(rispostaGluteo, info1)
                val testo24 = Paragraph(getString(R.string.domandaGambaSuperiore), info2)
                val risposta24 = Paragraph(rispostaGambaSuperiore, info1)
                val testo25 = Paragraph(getString(R.string.domandaGambaInferiore), info2)
                val risposta25 = Paragraph(rispostaGambaInferiore, info1)
                val testo26 = Paragraph(getString(R.string.domandaGinocchio), info2)
                val risposta26 = Paragraph(rispostaGinocchio, info1)
                val testo27 = Paragraph(getString(R.string.domandaCaviglia), info2)
                val risposta27 = Paragraph(rispostaCaviglia, info1)
                val testo28 = Paragraph(getString(R.string.domandaPiede), info2)
                val risposta28 = Paragraph(rispostaPiede, info1)
                val testo29 = Paragraph(getString(R.string.domandaDitaPiede), info2)
                val risposta29 = Paragraph(rispostaDitaPiede, info1)
                val testo30 = Paragraph(getString(R.string.domandaMisurazione1), info2)
                val risposta30 = Paragraph(rispostaMisurazione1, info1)
                val testo31 = Paragraph(getString(R.string.domandaMisurazione2), info2)
                val risposta31 = Paragraph(rispostaMisurazione2, info1)
                val testo32 = Paragraph(getString(R.string.domandaMisurazione3), info2)
                val risposta32 = Paragraph(rispostaMisurazione3, info1)
                val testo33 = Paragraph(getString(R.string.domandaMisurazione4), info2)
                val risposta33 = Paragraph(rispostaMisurazione4, info1)
                val testo34 = Paragraph(getString(R.string.domandaMisurazione5), info2)
                val risposta34 = Paragraph(rispostaMisurazione5, info1)
                val testo35 = Paragraph(getString(R.string.noteparticolari), info2)
                val risposta35 = Paragraph(noteParticolariSm, info1)
                // Same 2:1 widths as table2; the 35 pairs give 70 cells, so the last row is
                // complete.
                val table3 = PdfPTable(2)
                table3.setWidths(intArrayOf(2, 1))
                table3.addCell(PdfPCell(Phrase(testo1)))
                table3.addCell(PdfPCell(Phrase(risposta1)))
                table3.addCell(PdfPCell(Phrase(testo2)))
                table3.addCell(PdfPCell(Phrase(risposta2)))
                table3.addCell(PdfPCell(Phrase(testo3)))
                table3.addCell(PdfPCell(Phrase(risposta3)))
                table3.addCell(PdfPCell(Phrase(testo4)))
                table3.addCell(PdfPCell(Phrase(risposta4)))
                table3.addCell(PdfPCell(Phrase(testo5)))
                table3.addCell(PdfPCell(Phrase(risposta5)))
                table3.addCell(PdfPCell(Phrase(testo6)))
                table3.addCell(PdfPCell(Phrase(risposta6)))
                table3.addCell(PdfPCell(Phrase(testo7)))
                table3.addCell(PdfPCell(Phrase(risposta7)))
                table3.addCell(PdfPCell(Phrase(testo8)))
                table3.addCell(PdfPCell(Phrase(risposta8)))
                table3.addCell(PdfPCell(Phrase(testo9)))
                table3.addCell(PdfPCell(Phrase(risposta9)))
                table3.addCell(PdfPCell(Phrase(testo10)))
                table3.addCell(PdfPCell(Phrase(risposta10)))
                table3.addCell(PdfPCell(Phrase(testo11)))
                table3.addCell(PdfPCell(Phrase(risposta11)))
                table3.addCell(PdfPCell(Phrase(testo12)))
                table3.addCell(PdfPCell(Phrase(risposta12)))
                table3.addCell(PdfPCell(Phrase(testo13)))
                table3.addCell(PdfPCell(Phrase(risposta13)))
                table3.addCell(PdfPCell(Phrase(testo14)))
                table3.addCell(PdfPCell(Phrase(risposta14)))
                table3.addCell(PdfPCell(Phrase(testo15)))
                table3.addCell(PdfPCell(Phrase(risposta15)))
                table3.addCell(PdfPCell(Phrase(testo16)))
                table3.addCell(PdfPCell(Phrase(risposta16)))
                table3.addCell(PdfPCell(Phrase(testo17)))
                table3.addCell(PdfPCell(Phrase(risposta17)))
                table3.addCell(PdfPCell(Phrase(testo18)))
                table3.addCell(PdfPCell(Phrase(risposta18)))
                table3.addCell(PdfPCell(Phrase(testo19)))
                table3.addCell(PdfPCell(Phrase(risposta19)))
                table3.addCell(PdfPCell(Phrase(testo20)))
                table3.addCell(PdfPCell(Phrase(risposta20)))
                table3.addCell(PdfPCell(Phrase(testo21)))
                table3.addCell(PdfPCell(Phrase(risposta21)))
                table3.addCell(PdfPCell(Phrase(testo22)))
                table3.addCell(PdfPCell(Phrase(risposta22)))
                table3.addCell(PdfPCell(Phrase(testo23)))
                table3.addCell(PdfPCell(Phrase(risposta23)))
                table3.addCell(PdfPCell(Phrase(testo24)))
                table3.addCell(PdfPCell(Phrase(risposta24)))
                table3.addCell(PdfPCell(Phrase(testo25)))
                table3.addCell(PdfPCell(Phrase(risposta25)))
                table3.addCell(PdfPCell(Phrase(testo26)))
                table3.addCell(PdfPCell(Phrase(risposta26)))
                table3.addCell(PdfPCell(Phrase(testo27)))
                table3.addCell(PdfPCell(Phrase(risposta27)))
                table3.addCell(PdfPCell(Phrase(testo28)))
                table3.addCell(PdfPCell(Phrase(risposta28)))
                table3.addCell(PdfPCell(Phrase(testo29)))
                table3.addCell(PdfPCell(Phrase(risposta29)))
                table3.addCell(PdfPCell(Phrase(testo30)))
                table3.addCell(PdfPCell(Phrase(risposta30)))
                table3.addCell(PdfPCell(Phrase(testo31)))
                table3.addCell(PdfPCell(Phrase(risposta31)))
                table3.addCell(PdfPCell(Phrase(testo32)))
                table3.addCell(PdfPCell(Phrase(risposta32)))
                table3.addCell(PdfPCell(Phrase(testo33)))
                table3.addCell(PdfPCell(Phrase(risposta33)))
                table3.addCell(PdfPCell(Phrase(testo34)))
                table3.addCell(PdfPCell(Phrase(risposta34)))
                table3.addCell(PdfPCell(Phrase(testo35)))
                table3.addCell(PdfPCell(Phrase(risposta35)))
                document.add(table3)
                document.add(spazio0)
            }
            // Shown as soon as the content has been added, before the viewer lookup; later
            // messages in this method replace its text.
            snackbar!!.setText(R.string.doccreato).show()

            // Rebuilds the path of the file just written by concatenating documentivuotipath with
            // the same label. It is used only for the isFile check, while documento supplies the
            // URI.
            var file: File? = null
            if (tipo == "sa") {
                file = File(documentivuotipath + "${getString(R.string.sa_label)}.pdf")
            }else if(tipo == "sc"){
                file = File(documentivuotipath + "${getString(R.string.sc_label)}.pdf")
            }else if(tipo == "sm"){
                file = File(documentivuotipath + "${getString(R.string.sm_label)}.pdf")
            }
            // Second phase: find an app that can display PDFs and hand the file to it. Exceptions
            // from this phase are caught by the handlers attached here, not by the outer ones.
            try {
                val pacM = requireContext().packageManager
                // A type-only ACTION_VIEW intent used just for the lookup. With
                // MATCH_DEFAULT_ONLY, queryIntentActivities returns the activities that accept an
                // implicit view intent for "application/pdf".
                val intent2 = Intent(Intent.ACTION_VIEW).setType("application/pdf")
                val list = pacM.queryIntentActivities(intent2, PackageManager.MATCH_DEFAULT_ONLY)
                // An empty list means no viewer, reported with noapppdf; nothing is launched and
                // the file stays on disk.
                if (list.isEmpty()) {
                    snackbar!!.setText(R.string.noapppdf).show()
                } else {
                    // isFile is true only if the rebuilt path exists and is a regular file;
                    // otherwise noclientepdf is shown.
                    if (list.isNotEmpty() && file!!.isFile) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            intent.setDataAndType(Uri.fromFile(documento), "application/pdf")
                        } else {
                            // The authority is the package name plus ".provider". It must match a
                            // FileProvider declared by the app whose path configuration covers the
                            // Documenti Vuoti directory; otherwise getUriForFile throws
                            // IllegalArgumentException.
                            val uri = FileProvider.getUriForFile(
                                requireContext(),
                                requireContext().applicationContext.packageName + ".provider",
                                documento!!
                            )
                            intent.setDataAndType(uri, "application/pdf")
                            // Grants the receiving viewer temporary read access to the content
                            // URI; without it the viewer cannot open the file.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        // startActivity can still fail, for example with
                        // ActivityNotFoundException, so any exception here leads to docfallito and
                        // a log entry.
                        try {
                            // Shows doccreato again right before launching, replacing any earlier
                            // text.
                            snackbar!!.setText(R.string.doccreato).show()
                            // The viewer is launched before control returns to onViewCreated and
                            // goToFragment runs.
                            startActivity(intent)
                        } catch (ex: Exception) {
                            snackbar!!.setText(R.string.docfallito).show()
                            // Logged under the "PDFCreator" tag with the exception text appended.
                            Log.e("PDFCreator", "FileUriExposedException:$ex")
                        }
                    }else{
                        // Reached when a viewer exists but the rebuilt path is not a regular file.
                        snackbar!!.setText(R.string.noclientepdf).show()
                    }
                }
            } catch (de: DocumentException) {
                // Catches DocumentException and IOException from the viewer phase; both show
                // docfallito and log the exception under "PDFCreator".
                snackbar!!.setText(R.string.docfallito).show()
                Log.e("PDFCreator", "DocumentException:$de")
            } catch (ioE: IOException) {
                snackbar!!.setText(R.string.docfallito).show()
                Log.e("PDFCreator", "ioException:$ioE")
            }
        }catch (de: DocumentException) {
            // Errors while creating the file or adding content end here. The file may be missing
            // or incomplete; docfallito is shown and the exception is logged.
            snackbar!!.setText(R.string.docfallito).show()
            Log.e("PDFCreator", "DocumentException:$de")
        } catch (ioE: IOException) {
            snackbar!!.setText(R.string.docfallito).show()
            Log.e("PDFCreator", "ioException:$ioE")
        } finally {
            // Closing the Document completes the PDF and closes the FileOutputStream the PdfWriter
            // wraps. Being in finally, it runs after the viewer step above, on both the success
            // and the failure path.
            document.close()
        }
    }

}
