/*
 * Gives typed fields for one EditText, 42 Spinners and 3 TextViews of
 * R.layout.schedacliente_operazioni. inflate() builds the layout and passes its root to bind(), or
 * bind() is called on a tree built elsewhere. bind() looks up the 46 ids one by one in a fixed
 * order, then calls the private constructor with all of them. Fields, constructor parameters and
 * lookups share that order: the EditText first, the Spinners alphabetically, the TextViews last. A
 * binding exists only when every lookup succeeded; otherwise bind() throws and nothing partial is
 * returned.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

/**
 * Holds the 46 child views of R.layout.schedacliente_operazioni. Instances come only from bind(), so every field
 * is non-null.
 */
public final class SchedaclienteOperazioniBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot(). It is the same object passed to bind(), cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only EditText and the first id bind() searches, so a layout lacking it fails before any
   * Spinner is looked up.
   */
  @NonNull
  public final EditText noteparticolarivalore;

  /**
   * First of the 42 Spinner fields, which run alphabetically down to rispostaVarici. Each field
   * name is its layout id in camel case; for example, risposta_alcolici becomes rispostaAlcolici.
   */
  @NonNull
  public final Spinner rispostaAlcolici;

  @NonNull
  public final Spinner rispostaAlimentazioneBilanciata;

  @NonNull
  public final Spinner rispostaAllergieIntolleranze;

  @NonNull
  public final Spinner rispostaAltezza;

  @NonNull
  public final Spinner rispostaAnticoncezionale;

  @NonNull
  public final Spinner rispostaCaffe;

  @NonNull
  public final Spinner rispostaCapillari;

  @NonNull
  public final Spinner rispostaCicloRegolare;

  @NonNull
  public final Spinner rispostaContratturaMuscolare;

  @NonNull
  public final Spinner rispostaCosmetici;

  @NonNull
  public final Spinner rispostaCromiaPelle;

  /**
   * All the Spinners share one type, so only the id used for it in bind() distinguishes
   * rispostaDolci from its neighbours. Code reading a field relies on that pairing.
   */
  @NonNull
  public final Spinner rispostaDolci;

  @NonNull
  public final Spinner rispostaDoloriArticolari;

  @NonNull
  public final Spinner rispostaFarmaciAssunzione;

  @NonNull
  public final Spinner rispostaFuma;

  @NonNull
  public final Spinner rispostaGambeGonfie;

  @NonNull
  public final Spinner rispostaGravidanze;

  @NonNull
  public final Spinner rispostaInsonnia;

  @NonNull
  public final Spinner rispostaIpertiroidismo;

  @NonNull
  public final Spinner rispostaLampadeSolari;

  @NonNull
  public final Spinner rispostaLavoro;

  @NonNull
  public final Spinner rispostaLenta;

  /**
   * A second bind() over the same tree finds the same Spinner objects, so two bindings of one view
   * tree share their views.
   */
  @NonNull
  public final Spinner rispostaLitriAcqua;

  @NonNull
  public final Spinner rispostaMalDiTesta;

  @NonNull
  public final Spinner rispostaManiPiedi;

  @NonNull
  public final Spinner rispostaMenopausa;

  @NonNull
  public final Spinner rispostaOsservazioniSchiena;

  @NonNull
  public final Spinner rispostaOsservazioniSpalle;

  @NonNull
  public final Spinner rispostaPastiFuoriOrario;

  @NonNull
  public final Spinner rispostaPastiRegolari;

  /**
   * Being public final, these fields cannot be pointed at other views after bind(). Callers can
   * configure the Spinners but cannot swap them.
   */
  @NonNull
  public final Spinner rispostaPeso;

  @NonNull
  public final Spinner rispostaPiediPiatti;

  @NonNull
  public final Spinner rispostaProblemiColonna;

  @NonNull
  public final Spinner rispostaProblemiSalute;

  @NonNull
  public final Spinner rispostaRecentiOperazioni;

  @NonNull
  public final Spinner rispostaSalse;

  @NonNull
  public final Spinner rispostaSport;

  @NonNull
  public final Spinner rispostaStileVita;

  @NonNull
  public final Spinner rispostaStipsi;

  @NonNull
  public final Spinner rispostaStruttura;

  @NonNull
  public final Spinner rispostaTestaAvanti;

  /**
   * The last Spinner. The three TextViews after it are looked up only once all 42 Spinners have
   * been found.
   */
  @NonNull
  public final Spinner rispostaVarici;

  /**
   * A TextView, unlike noteparticolarivalore. This class only types it; nothing here sets its
   * text.
   */
  @NonNull
  public final TextView valorecognome;

  @NonNull
  public final TextView valoredatanascita;

  @NonNull
  public final TextView valorenome;

  /**
   * Private, so only bind() can call it. Every Spinner parameter has the same type, so swapping
   * two arguments would still compile and would bind each field to the other's view. The argument
   * list in bind() must keep exactly this order.
   */
  private SchedaclienteOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText noteparticolarivalore, @NonNull Spinner rispostaAlcolici,
      @NonNull Spinner rispostaAlimentazioneBilanciata,
      @NonNull Spinner rispostaAllergieIntolleranze, @NonNull Spinner rispostaAltezza,
      @NonNull Spinner rispostaAnticoncezionale, @NonNull Spinner rispostaCaffe,
      @NonNull Spinner rispostaCapillari, @NonNull Spinner rispostaCicloRegolare,
      @NonNull Spinner rispostaContratturaMuscolare, @NonNull Spinner rispostaCosmetici,
      @NonNull Spinner rispostaCromiaPelle, @NonNull Spinner rispostaDolci,
      @NonNull Spinner rispostaDoloriArticolari, @NonNull Spinner rispostaFarmaciAssunzione,
      @NonNull Spinner rispostaFuma, @NonNull Spinner rispostaGambeGonfie,
      @NonNull Spinner rispostaGravidanze, @NonNull Spinner rispostaInsonnia,
      @NonNull Spinner rispostaIpertiroidismo, @NonNull Spinner rispostaLampadeSolari,
      @NonNull Spinner rispostaLavoro, @NonNull Spinner rispostaLenta,
      @NonNull Spinner rispostaLitriAcqua, @NonNull Spinner rispostaMalDiTesta,
      @NonNull Spinner rispostaManiPiedi, @NonNull Spinner rispostaMenopausa,
      @NonNull Spinner rispostaOsservazioniSchiena, @NonNull Spinner rispostaOsservazioniSpalle,
      @NonNull Spinner rispostaPastiFuoriOrario, @NonNull Spinner rispostaPastiRegolari,
      @NonNull Spinner rispostaPeso, @NonNull Spinner rispostaPiediPiatti,
      @NonNull Spinner rispostaProblemiColonna, @NonNull Spinner rispostaProblemiSalute,
      @NonNull Spinner rispostaRecentiOperazioni, @NonNull Spinner rispostaSalse,
      @NonNull Spinner rispostaSport, @NonNull Spinner rispostaStileVita,
      @NonNull Spinner rispostaStipsi, @NonNull Spinner rispostaStruttura,
      @NonNull Spinner rispostaTestaAvanti, @NonNull Spinner rispostaVarici,
      @NonNull TextView valorecognome, @NonNull TextView valoredatanascita,
      @NonNull TextView valorenome) {
    // Plain assignments with no checks. The non-null guarantee comes from bind() having tested
    // each value before the call.
    this.rootView = rootView;
    this.noteparticolarivalore = noteparticolarivalore;
    this.rispostaAlcolici = rispostaAlcolici;
    this.rispostaAlimentazioneBilanciata = rispostaAlimentazioneBilanciata;
    this.rispostaAllergieIntolleranze = rispostaAllergieIntolleranze;
    this.rispostaAltezza = rispostaAltezza;
    this.rispostaAnticoncezionale = rispostaAnticoncezionale;
    this.rispostaCaffe = rispostaCaffe;
    this.rispostaCapillari = rispostaCapillari;
    this.rispostaCicloRegolare = rispostaCicloRegolare;
    this.rispostaContratturaMuscolare = rispostaContratturaMuscolare;
    this.rispostaCosmetici = rispostaCosmetici;
    this.rispostaCromiaPelle = rispostaCromiaPelle;
    this.rispostaDolci = rispostaDolci;
    this.rispostaDoloriArticolari = rispostaDoloriArticolari;
    this.rispostaFarmaciAssunzione = rispostaFarmaciAssunzione;
    this.rispostaFuma = rispostaFuma;
    this.rispostaGambeGonfie = rispostaGambeGonfie;
    this.rispostaGravidanze = rispostaGravidanze;
    this.rispostaInsonnia = rispostaInsonnia;
    this.rispostaIpertiroidismo = rispostaIpertiroidismo;
    this.rispostaLampadeSolari = rispostaLampadeSolari;
    this.rispostaLavoro = rispostaLavoro;
    this.rispostaLenta = rispostaLenta;
    this.rispostaLitriAcqua = rispostaLitriAcqua;
    this.rispostaMalDiTesta = rispostaMalDiTesta;
    this.rispostaManiPiedi = rispostaManiPiedi;
    this.rispostaMenopausa = rispostaMenopausa;
    this.rispostaOsservazioniSchiena = rispostaOsservazioniSchiena;
    this.rispostaOsservazioniSpalle = rispostaOsservazioniSpalle;
    this.rispostaPastiFuoriOrario = rispostaPastiFuoriOrario;
    this.rispostaPastiRegolari = rispostaPastiRegolari;
    this.rispostaPeso = rispostaPeso;
    this.rispostaPiediPiatti = rispostaPiediPiatti;
    this.rispostaProblemiColonna = rispostaProblemiColonna;
    this.rispostaProblemiSalute = rispostaProblemiSalute;
    this.rispostaRecentiOperazioni = rispostaRecentiOperazioni;
    this.rispostaSalse = rispostaSalse;
    this.rispostaSport = rispostaSport;
    this.rispostaStileVita = rispostaStileVita;
    this.rispostaStipsi = rispostaStipsi;
    this.rispostaStruttura = rispostaStruttura;
    this.rispostaTestaAvanti = rispostaTestaAvanti;
    this.rispostaVarici = rispostaVarici;
    this.valorecognome = valorecognome;
    this.valoredatanascita = valoredatanascita;
    this.valorenome = valorenome;
  }

  /**
   * Returns the same root bind() received, typed as ConstraintLayout through the covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root is built detached and stays that way until the caller adds
   * it somewhere, for example as an activity's content.
   */
  @NonNull
  public static SchedaclienteOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedaclienteOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies LayoutParams for the
    // root, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.schedacliente_operazioni, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it. The view
    // is added before bind() runs, so a bind failure still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any of the 46 ids makes inflate() throw the
    // same exception that bind() does.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout. A different root type passes all 46 lookups
   * and then fails with ClassCastException at the cast in the return.
   */
  @NonNull
  public static SchedaclienteOperazioniBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      // From here on, id is rewritten before each lookup, so whichever lookup breaks leaves id
      // holding exactly the id that was not found.
      id = R.id.noteparticolarivalore;
      EditText noteparticolarivalore = ViewBindings.findChildViewById(rootView, id);
      if (noteparticolarivalore == null) {
        break missingId;
      }

      id = R.id.risposta_alcolici;
      // findChildViewById is generic, so the Spinner cast happens at this assignment. A view with
      // this id but another class throws ClassCastException here instead of breaking to the
      // message.
      Spinner rispostaAlcolici = ViewBindings.findChildViewById(rootView, id);
      if (rispostaAlcolici == null) {
        break missingId;
      }

      id = R.id.risposta_alimentazione_bilanciata;
      Spinner rispostaAlimentazioneBilanciata = ViewBindings.findChildViewById(rootView, id);
      if (rispostaAlimentazioneBilanciata == null) {
        break missingId;
      }

      id = R.id.risposta_allergie_intolleranze;
      Spinner rispostaAllergieIntolleranze = ViewBindings.findChildViewById(rootView, id);
      if (rispostaAllergieIntolleranze == null) {
        break missingId;
      }

      // Each view found is held only in a local. If a later lookup breaks, every view found so far
      // is dropped and nothing is returned.
      id = R.id.risposta_altezza;
      Spinner rispostaAltezza = ViewBindings.findChildViewById(rootView, id);
      if (rispostaAltezza == null) {
        break missingId;
      }

      id = R.id.risposta_anticoncezionale;
      Spinner rispostaAnticoncezionale = ViewBindings.findChildViewById(rootView, id);
      if (rispostaAnticoncezionale == null) {
        break missingId;
      }

      // The search runs over rootView's descendants by id. If the layout reuses an id, the first
      // match found is the one bound.
      id = R.id.risposta_caffe;
      Spinner rispostaCaffe = ViewBindings.findChildViewById(rootView, id);
      if (rispostaCaffe == null) {
        break missingId;
      }

      id = R.id.risposta_capillari;
      Spinner rispostaCapillari = ViewBindings.findChildViewById(rootView, id);
      if (rispostaCapillari == null) {
        break missingId;
      }

      id = R.id.risposta_ciclo_regolare;
      Spinner rispostaCicloRegolare = ViewBindings.findChildViewById(rootView, id);
      if (rispostaCicloRegolare == null) {
        break missingId;
      }

      id = R.id.risposta_contrattura_muscolare;
      Spinner rispostaContratturaMuscolare = ViewBindings.findChildViewById(rootView, id);
      if (rispostaContratturaMuscolare == null) {
        break missingId;
      }

      id = R.id.risposta_cosmetici;
      Spinner rispostaCosmetici = ViewBindings.findChildViewById(rootView, id);
      if (rispostaCosmetici == null) {
        break missingId;
      }

      id = R.id.risposta_cromia_pelle;
      Spinner rispostaCromiaPelle = ViewBindings.findChildViewById(rootView, id);
      if (rispostaCromiaPelle == null) {
        break missingId;
      }

      // Only the first failure in this order is reported. With both risposta_dolci and
      // risposta_varici absent, the message names risposta_dolci; risposta_varici is reported only
      // once risposta_dolci is present.
      id = R.id.risposta_dolci;
      Spinner rispostaDolci = ViewBindings.findChildViewById(rootView, id);
      if (rispostaDolci == null) {
        break missingId;
      }

      id = R.id.risposta_dolori_articolari;
      Spinner rispostaDoloriArticolari = ViewBindings.findChildViewById(rootView, id);
      if (rispostaDoloriArticolari == null) {
        break missingId;
      }

      id = R.id.risposta_farmaci_assunzione;
      Spinner rispostaFarmaciAssunzione = ViewBindings.findChildViewById(rootView, id);
      if (rispostaFarmaciAssunzione == null) {
        break missingId;
      }

      id = R.id.risposta_fuma;
      Spinner rispostaFuma = ViewBindings.findChildViewById(rootView, id);
      if (rispostaFuma == null) {
        break missingId;
      }

      id = R.id.risposta_gambe_gonfie;
      Spinner rispostaGambeGonfie = ViewBindings.findChildViewById(rootView, id);
      if (rispostaGambeGonfie == null) {
        break missingId;
      }

      id = R.id.risposta_gravidanze;
      Spinner rispostaGravidanze = ViewBindings.findChildViewById(rootView, id);
      if (rispostaGravidanze == null) {
        break missingId;
      }

      id = R.id.risposta_insonnia;
      Spinner rispostaInsonnia = ViewBindings.findChildViewById(rootView, id);
      if (rispostaInsonnia == null) {
        break missingId;
      }

      id = R.id.risposta_ipertiroidismo;
      Spinner rispostaIpertiroidismo = ViewBindings.findChildViewById(rootView, id);
      if (rispostaIpertiroidismo == null) {
        break missingId;
      }

      id = R.id.risposta_lampade_solari;
      Spinner rispostaLampadeSolari = ViewBindings.findChildViewById(rootView, id);
      if (rispostaLampadeSolari == null) {
        break missingId;
      }

      // risposta_lavoro is the 22nd lookup. Reaching it means the EditText and the first 20
      // Spinners were all found.
      id = R.id.risposta_lavoro;
      Spinner rispostaLavoro = ViewBindings.findChildViewById(rootView, id);
      if (rispostaLavoro == null) {
        break missingId;
      }

      id = R.id.risposta_lenta;
      Spinner rispostaLenta = ViewBindings.findChildViewById(rootView, id);
      if (rispostaLenta == null) {
        break missingId;
      }

      id = R.id.risposta_litri_acqua;
      Spinner rispostaLitriAcqua = ViewBindings.findChildViewById(rootView, id);
      if (rispostaLitriAcqua == null) {
        break missingId;
      }

      id = R.id.risposta_mal_di_testa;
      Spinner rispostaMalDiTesta = ViewBindings.findChildViewById(rootView, id);
      if (rispostaMalDiTesta == null) {
        break missingId;
      }

      id = R.id.risposta_mani_piedi;
      Spinner rispostaManiPiedi = ViewBindings.findChildViewById(rootView, id);
      if (rispostaManiPiedi == null) {
        break missingId;
      }

      id = R.id.risposta_menopausa;
      Spinner rispostaMenopausa = ViewBindings.findChildViewById(rootView, id);
      if (rispostaMenopausa == null) {
        break missingId;
      }

      // Every failure path leaves through the same two statements after the block, so each missing
      // id, first to last, yields the same exception type and message pattern.
      id = R.id.risposta_osservazioni_schiena;
      Spinner rispostaOsservazioniSchiena = ViewBindings.findChildViewById(rootView, id);
      if (rispostaOsservazioniSchiena == null) {
        break missingId;
      }

      id = R.id.risposta_osservazioni_spalle;
      Spinner rispostaOsservazioniSpalle = ViewBindings.findChildViewById(rootView, id);
      if (rispostaOsservazioniSpalle == null) {
        break missingId;
      }

      id = R.id.risposta_pasti_fuori_orario;
      Spinner rispostaPastiFuoriOrario = ViewBindings.findChildViewById(rootView, id);
      if (rispostaPastiFuoriOrario == null) {
        break missingId;
      }

      id = R.id.risposta_pasti_regolari;
      Spinner rispostaPastiRegolari = ViewBindings.findChildViewById(rootView, id);
      if (rispostaPastiRegolari == null) {
        break missingId;
      }

      // Spinner lookups keep alphabetical order by id, for example risposta_pasti_regolari, then
      // risposta_peso, then risposta_piedi_piatti. Keeping one order in the fields, the
      // constructor and here makes the final argument list easy to check against the parameters.
      id = R.id.risposta_peso;
      Spinner rispostaPeso = ViewBindings.findChildViewById(rootView, id);
      if (rispostaPeso == null) {
        break missingId;
      }

      id = R.id.risposta_piedi_piatti;
      Spinner rispostaPiediPiatti = ViewBindings.findChildViewById(rootView, id);
      if (rispostaPiediPiatti == null) {
        break missingId;
      }

      id = R.id.risposta_problemi_colonna;
      Spinner rispostaProblemiColonna = ViewBindings.findChildViewById(rootView, id);
      if (rispostaProblemiColonna == null) {
        break missingId;
      }

      id = R.id.risposta_problemi_salute;
      Spinner rispostaProblemiSalute = ViewBindings.findChildViewById(rootView, id);
      if (rispostaProblemiSalute == null) {
        break missingId;
      }

      id = R.id.risposta_recenti_operazioni;
      Spinner rispostaRecentiOperazioni = ViewBindings.findChildViewById(rootView, id);
      if (rispostaRecentiOperazioni == null) {
        break missingId;
      }

      id = R.id.risposta_salse;
      Spinner rispostaSalse = ViewBindings.findChildViewById(rootView, id);
      if (rispostaSalse == null) {
        break missingId;
      }

      // A Spinner subclass, such as the AppCompatSpinner that AppCompat inflation may create for a
      // Spinner tag, passes this cast as well.
      id = R.id.risposta_sport;
      Spinner rispostaSport = ViewBindings.findChildViewById(rootView, id);
      if (rispostaSport == null) {
        break missingId;
      }

      id = R.id.risposta_stile_vita;
      Spinner rispostaStileVita = ViewBindings.findChildViewById(rootView, id);
      if (rispostaStileVita == null) {
        break missingId;
      }

      id = R.id.risposta_stipsi;
      Spinner rispostaStipsi = ViewBindings.findChildViewById(rootView, id);
      if (rispostaStipsi == null) {
        break missingId;
      }

      id = R.id.risposta_struttura;
      Spinner rispostaStruttura = ViewBindings.findChildViewById(rootView, id);
      if (rispostaStruttura == null) {
        break missingId;
      }

      id = R.id.risposta_testa_avanti;
      Spinner rispostaTestaAvanti = ViewBindings.findChildViewById(rootView, id);
      if (rispostaTestaAvanti == null) {
        break missingId;
      }

      // The last Spinner and the 43rd lookup; after it only the three TextViews remain.
      id = R.id.risposta_varici;
      Spinner rispostaVarici = ViewBindings.findChildViewById(rootView, id);
      if (rispostaVarici == null) {
        break missingId;
      }

      // valorecognome is checked before valoredatanascita and valorenome, so when all three are
      // absent only valorecognome is named.
      id = R.id.valorecognome;
      TextView valorecognome = ViewBindings.findChildViewById(rootView, id);
      if (valorecognome == null) {
        break missingId;
      }

      // A layout that declares this view as an EditText still passes, since EditText is a TextView
      // subclass.
      id = R.id.valoredatanascita;
      TextView valoredatanascita = ViewBindings.findChildViewById(rootView, id);
      if (valoredatanascita == null) {
        break missingId;
      }

      // The 46th and final lookup; passing it means every required view exists.
      id = R.id.valorenome;
      TextView valorenome = ViewBindings.findChildViewById(rootView, id);
      if (valorenome == null) {
        break missingId;
      }

      // Reached only when all 46 locals are non-null. The argument order mirrors the constructor's
      // parameters, and the ConstraintLayout cast is the last point that can still fail.
      return new SchedaclienteOperazioniBinding((ConstraintLayout) rootView, noteparticolarivalore,
          rispostaAlcolici, rispostaAlimentazioneBilanciata, rispostaAllergieIntolleranze,
          rispostaAltezza, rispostaAnticoncezionale, rispostaCaffe, rispostaCapillari,
          rispostaCicloRegolare, rispostaContratturaMuscolare, rispostaCosmetici,
          rispostaCromiaPelle, rispostaDolci, rispostaDoloriArticolari, rispostaFarmaciAssunzione,
          rispostaFuma, rispostaGambeGonfie, rispostaGravidanze, rispostaInsonnia,
          rispostaIpertiroidismo, rispostaLampadeSolari, rispostaLavoro, rispostaLenta,
          rispostaLitriAcqua, rispostaMalDiTesta, rispostaManiPiedi, rispostaMenopausa,
          rispostaOsservazioniSchiena, rispostaOsservazioniSpalle, rispostaPastiFuoriOrario,
          rispostaPastiRegolari, rispostaPeso, rispostaPiediPiatti, rispostaProblemiColonna,
          rispostaProblemiSalute, rispostaRecentiOperazioni, rispostaSalse, rispostaSport,
          rispostaStileVita, rispostaStipsi, rispostaStruttura, rispostaTestaAvanti, rispostaVarici,
          valorecognome, valoredatanascita, valorenome);
    }
    // getResourceName returns the package:type/entry form. Example: a missing risposta_peso yields
    // a message ending in id/risposta_peso.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind() and both inflate() methods need no throws
    // clause. The exception reaches their caller unless it is caught there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
