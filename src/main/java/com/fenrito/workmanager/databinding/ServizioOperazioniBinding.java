/*
 * Gives typed, non-null references to the views of the servizio_operazioni layout so callers need
 * no id lookups of their own. Both inflate methods build the view tree and end in bind, while bind
 * alone can wrap a root that was inflated elsewhere. bind resolves 42 child views by id in field
 * order and builds the object only when all of them are found. At the first missing one it throws
 * a NullPointerException naming that id. The root must be a ConstraintLayout, which getRoot hands
 * back unchanged.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Instances come only from bind, through the private constructor, so every public field refers to
 * a view that was found under the same root. The fields are final, so a binding stays tied to that
 * one view tree.
 */
public final class ServizioOperazioniBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is not looked up by id like the other
   * fields, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout achi;

  /**
   * Found through R.id.barra_aggiungifidelity in bind; ids with underscores appear here in
   * camelCase, while ids such as linearNonPagato or radioGroup2 keep their spelling.
   */
  @NonNull
  public final LinearLayout barraAggiungifidelity;

  @NonNull
  public final LinearLayout barraDipendente;

  @NonNull
  public final LinearLayout barraMetodoPagamento;

  @NonNull
  public final LinearLayout barraNome;

  @NonNull
  public final LinearLayout barraRadiobutton;

  @NonNull
  public final LinearLayout barraRadiobutton2;

  @NonNull
  public final LinearLayout barraSopraradiobutton;

  @NonNull
  public final LinearLayout barradachiachi;

  @NonNull
  public final RadioButton br;

  @NonNull
  public final TextInputLayout dachi;

  @NonNull
  public final TextInputLayout dataScadenza;

  @NonNull
  public final EditText datalavoro;

  @NonNull
  public final TextInputLayout datlav;

  @NonNull
  public final TextView dipendente;

  @NonNull
  public final Spinner elencoDipendenti;

  /**
   * Declared as SearchableSpinner rather than Spinner, so the view under elencoLavoro must be of
   * that class: bind casts the lookup result on assignment, and any other class fails with
   * ClassCastException.
   */
  @NonNull
  public final SearchableSpinner elencoLavoro;

  @NonNull
  public final Spinner elencoMetodiPagamento;

  @NonNull
  public final LinearLayout linearNonPagato;

  @NonNull
  public final LinearLayout linearNonPagatoTutto;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final LinearLayout linearPrezzoData;

  @NonNull
  public final TextView metodo;

  @NonNull
  public final TextView nomelavoro;

  @NonNull
  public final CheckBox nonpagato;

  @NonNull
  public final TextInputLayout notelavoro;

  @NonNull
  public final CheckBox pagatoParziale;

  @NonNull
  public final RadioButton pr;

  @NonNull
  public final TextInputLayout prezzolavoro;

  @NonNull
  public final RadioButton prod;

  @NonNull
  public final EditText puntiFidelity;

  /**
   * radioGroup and radioGroup2 are held apart from the RadioButtons br, pr, prod and tr, and the
   * binding does not record which button sits in which group, so callers query the groups for
   * that.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final TextInputLayout residuoPagamento;

  @NonNull
  public final TextView sceglitra;

  @NonNull
  public final RadioButton tr;

  @NonNull
  public final EditText valoreResiduoPagamento;

  @NonNull
  public final EditText valoreachi;

  @NonNull
  public final EditText valoredachi;

  @NonNull
  public final EditText valorenotelavoro;

  @NonNull
  public final EditText valoreprezzolavoro;

  @NonNull
  public final EditText valorescadenza;

  /**
   * Only bind calls this, after testing each view for null, so the arguments are stored without
   * checks. Many parameters share a type, such as twelve LinearLayouts and eight EditTexts, so
   * swapping two of them in the call at the end of bind would still compile and bind the wrong
   * view.
   */
  private ServizioOperazioniBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout achi,
      @NonNull LinearLayout barraAggiungifidelity, @NonNull LinearLayout barraDipendente,
      @NonNull LinearLayout barraMetodoPagamento, @NonNull LinearLayout barraNome,
      @NonNull LinearLayout barraRadiobutton, @NonNull LinearLayout barraRadiobutton2,
      @NonNull LinearLayout barraSopraradiobutton, @NonNull LinearLayout barradachiachi,
      @NonNull RadioButton br, @NonNull TextInputLayout dachi, @NonNull TextInputLayout dataScadenza,
      @NonNull EditText datalavoro, @NonNull TextInputLayout datlav, @NonNull TextView dipendente,
      @NonNull Spinner elencoDipendenti, @NonNull SearchableSpinner elencoLavoro,
      @NonNull Spinner elencoMetodiPagamento, @NonNull LinearLayout linearNonPagato,
      @NonNull LinearLayout linearNonPagatoTutto, @NonNull LinearLayout linearNote,
      @NonNull LinearLayout linearPrezzoData, @NonNull TextView metodo, @NonNull TextView nomelavoro,
      @NonNull CheckBox nonpagato, @NonNull TextInputLayout notelavoro,
      @NonNull CheckBox pagatoParziale, @NonNull RadioButton pr, @NonNull TextInputLayout prezzolavoro,
      @NonNull RadioButton prod, @NonNull EditText puntiFidelity, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroup2, @NonNull TextInputLayout residuoPagamento,
      @NonNull TextView sceglitra, @NonNull RadioButton tr, @NonNull EditText valoreResiduoPagamento,
      @NonNull EditText valoreachi, @NonNull EditText valoredachi, @NonNull EditText valorenotelavoro,
      @NonNull EditText valoreprezzolavoro, @NonNull EditText valorescadenza) {
    this.rootView = rootView;
    this.achi = achi;
    this.barraAggiungifidelity = barraAggiungifidelity;
    this.barraDipendente = barraDipendente;
    this.barraMetodoPagamento = barraMetodoPagamento;
    this.barraNome = barraNome;
    this.barraRadiobutton = barraRadiobutton;
    this.barraRadiobutton2 = barraRadiobutton2;
    this.barraSopraradiobutton = barraSopraradiobutton;
    this.barradachiachi = barradachiachi;
    this.br = br;
    this.dachi = dachi;
    this.dataScadenza = dataScadenza;
    this.datalavoro = datalavoro;
    this.datlav = datlav;
    this.dipendente = dipendente;
    this.elencoDipendenti = elencoDipendenti;
    this.elencoLavoro = elencoLavoro;
    this.elencoMetodiPagamento = elencoMetodiPagamento;
    this.linearNonPagato = linearNonPagato;
    this.linearNonPagatoTutto = linearNonPagatoTutto;
    this.linearNote = linearNote;
    this.linearPrezzoData = linearPrezzoData;
    this.metodo = metodo;
    this.nomelavoro = nomelavoro;
    this.nonpagato = nonpagato;
    this.notelavoro = notelavoro;
    this.pagatoParziale = pagatoParziale;
    this.pr = pr;
    this.prezzolavoro = prezzolavoro;
    this.prod = prod;
    this.puntiFidelity = puntiFidelity;
    this.radioGroup = radioGroup;
    this.radioGroup2 = radioGroup2;
    this.residuoPagamento = residuoPagamento;
    this.sceglitra = sceglitra;
    this.tr = tr;
    this.valoreResiduoPagamento = valoreResiduoPagamento;
    this.valoreachi = valoreachi;
    this.valoredachi = valoredachi;
    this.valorenotelavoro = valorenotelavoro;
    this.valoreprezzolavoro = valoreprezzolavoro;
    this.valorescadenza = valorescadenza;
  }

  /**
   * Returns the root given to bind, already typed as ConstraintLayout, so callers that need
   * layout-specific methods need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching: the root gets no layout
   * parameters from a parent, and the caller decides where to add it.
   */
  @NonNull
  public static ServizioOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates servizio_operazioni, optionally adds the root to parent, then binds it. A non-null
   * parent with attachToParent false still shapes the root's layout parameters but leaves the root
   * detached.
   */
  @NonNull
  public static ServizioOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns parent instead
    // of the layout's root, and bind needs the root. Passing parent still lets the inflater build
    // layout parameters suited to it.
    View root = inflater.inflate(R.layout.servizio_operazioni, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing the exception is thrown
    // while the root already sits in parent.
    return bind(root);
  }

  /**
   * Looks up each child view of rootView by id, stopping at the first one that is not found. id
   * always holds the id of the current lookup, so the code after the block can name it. The method
   * never returns null: it either returns a complete binding or throws.
   */
  @NonNull
  public static ServizioOperazioniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.achi;
      // ViewBindings.findChildViewById searches beneath rootView, and its generic result is cast
      // to the declared type here, so a view of the wrong class under this id throws
      // ClassCastException instead of breaking out.
      TextInputLayout achi = ViewBindings.findChildViewById(rootView, id);
      if (achi == null) {
        // Leaves the labeled block with id still set to R.id.achi, skipping every remaining
        // lookup.
        break missingId;
      }

      id = R.id.barra_aggiungifidelity;
      LinearLayout barraAggiungifidelity = ViewBindings.findChildViewById(rootView, id);
      if (barraAggiungifidelity == null) {
        break missingId;
      }

      id = R.id.barra_dipendente;
      LinearLayout barraDipendente = ViewBindings.findChildViewById(rootView, id);
      if (barraDipendente == null) {
        break missingId;
      }

      id = R.id.barra_metodo_pagamento;
      LinearLayout barraMetodoPagamento = ViewBindings.findChildViewById(rootView, id);
      if (barraMetodoPagamento == null) {
        break missingId;
      }

      id = R.id.barra_nome;
      LinearLayout barraNome = ViewBindings.findChildViewById(rootView, id);
      if (barraNome == null) {
        break missingId;
      }

      id = R.id.barra_radiobutton;
      LinearLayout barraRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (barraRadiobutton == null) {
        break missingId;
      }

      id = R.id.barra_radiobutton2;
      LinearLayout barraRadiobutton2 = ViewBindings.findChildViewById(rootView, id);
      if (barraRadiobutton2 == null) {
        break missingId;
      }

      id = R.id.barra_sopraradiobutton;
      LinearLayout barraSopraradiobutton = ViewBindings.findChildViewById(rootView, id);
      if (barraSopraradiobutton == null) {
        break missingId;
      }

      id = R.id.barradachiachi;
      LinearLayout barradachiachi = ViewBindings.findChildViewById(rootView, id);
      if (barradachiachi == null) {
        break missingId;
      }

      id = R.id.br;
      RadioButton br = ViewBindings.findChildViewById(rootView, id);
      if (br == null) {
        break missingId;
      }

      id = R.id.dachi;
      TextInputLayout dachi = ViewBindings.findChildViewById(rootView, id);
      if (dachi == null) {
        break missingId;
      }

      id = R.id.data_scadenza;
      TextInputLayout dataScadenza = ViewBindings.findChildViewById(rootView, id);
      if (dataScadenza == null) {
        break missingId;
      }

      id = R.id.datalavoro;
      EditText datalavoro = ViewBindings.findChildViewById(rootView, id);
      if (datalavoro == null) {
        break missingId;
      }

      id = R.id.datlav;
      TextInputLayout datlav = ViewBindings.findChildViewById(rootView, id);
      if (datlav == null) {
        break missingId;
      }

      id = R.id.dipendente;
      TextView dipendente = ViewBindings.findChildViewById(rootView, id);
      if (dipendente == null) {
        break missingId;
      }

      id = R.id.elenco_dipendenti;
      Spinner elencoDipendenti = ViewBindings.findChildViewById(rootView, id);
      if (elencoDipendenti == null) {
        break missingId;
      }

      // elencoLavoro is the only elenco id without underscores, so its R.id name and its field
      // name are spelled alike.
      id = R.id.elencoLavoro;
      SearchableSpinner elencoLavoro = ViewBindings.findChildViewById(rootView, id);
      if (elencoLavoro == null) {
        break missingId;
      }

      id = R.id.elenco_metodi_pagamento;
      Spinner elencoMetodiPagamento = ViewBindings.findChildViewById(rootView, id);
      if (elencoMetodiPagamento == null) {
        break missingId;
      }

      id = R.id.linearNonPagato;
      LinearLayout linearNonPagato = ViewBindings.findChildViewById(rootView, id);
      if (linearNonPagato == null) {
        break missingId;
      }

      id = R.id.linearNonPagatoTutto;
      LinearLayout linearNonPagatoTutto = ViewBindings.findChildViewById(rootView, id);
      if (linearNonPagatoTutto == null) {
        break missingId;
      }

      id = R.id.linearNote;
      LinearLayout linearNote = ViewBindings.findChildViewById(rootView, id);
      if (linearNote == null) {
        break missingId;
      }

      id = R.id.linearPrezzoData;
      LinearLayout linearPrezzoData = ViewBindings.findChildViewById(rootView, id);
      if (linearPrezzoData == null) {
        break missingId;
      }

      id = R.id.metodo;
      TextView metodo = ViewBindings.findChildViewById(rootView, id);
      if (metodo == null) {
        break missingId;
      }

      id = R.id.nomelavoro;
      TextView nomelavoro = ViewBindings.findChildViewById(rootView, id);
      if (nomelavoro == null) {
        break missingId;
      }

      id = R.id.nonpagato;
      CheckBox nonpagato = ViewBindings.findChildViewById(rootView, id);
      if (nonpagato == null) {
        break missingId;
      }

      id = R.id.notelavoro;
      TextInputLayout notelavoro = ViewBindings.findChildViewById(rootView, id);
      if (notelavoro == null) {
        break missingId;
      }

      id = R.id.pagatoParziale;
      CheckBox pagatoParziale = ViewBindings.findChildViewById(rootView, id);
      if (pagatoParziale == null) {
        break missingId;
      }

      // Reached only when achi through pagatoParziale were all found; if pr is missing, the
      // exception message ends in :id/pr.
      id = R.id.pr;
      RadioButton pr = ViewBindings.findChildViewById(rootView, id);
      if (pr == null) {
        break missingId;
      }

      id = R.id.prezzolavoro;
      TextInputLayout prezzolavoro = ViewBindings.findChildViewById(rootView, id);
      if (prezzolavoro == null) {
        break missingId;
      }

      id = R.id.prod;
      RadioButton prod = ViewBindings.findChildViewById(rootView, id);
      if (prod == null) {
        break missingId;
      }

      id = R.id.puntiFidelity;
      EditText puntiFidelity = ViewBindings.findChildViewById(rootView, id);
      if (puntiFidelity == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.residuoPagamento;
      TextInputLayout residuoPagamento = ViewBindings.findChildViewById(rootView, id);
      if (residuoPagamento == null) {
        break missingId;
      }

      id = R.id.sceglitra;
      TextView sceglitra = ViewBindings.findChildViewById(rootView, id);
      if (sceglitra == null) {
        break missingId;
      }

      id = R.id.tr;
      RadioButton tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }

      id = R.id.valoreResiduoPagamento;
      EditText valoreResiduoPagamento = ViewBindings.findChildViewById(rootView, id);
      if (valoreResiduoPagamento == null) {
        break missingId;
      }

      id = R.id.valoreachi;
      EditText valoreachi = ViewBindings.findChildViewById(rootView, id);
      if (valoreachi == null) {
        break missingId;
      }

      id = R.id.valoredachi;
      EditText valoredachi = ViewBindings.findChildViewById(rootView, id);
      if (valoredachi == null) {
        break missingId;
      }

      id = R.id.valorenotelavoro;
      EditText valorenotelavoro = ViewBindings.findChildViewById(rootView, id);
      if (valorenotelavoro == null) {
        break missingId;
      }

      id = R.id.valoreprezzolavoro;
      EditText valoreprezzolavoro = ViewBindings.findChildViewById(rootView, id);
      if (valoreprezzolavoro == null) {
        break missingId;
      }

      // Last lookup. When only valorescadenza is missing, every earlier view has been found and
      // then discarded, and the message names valorescadenza.
      id = R.id.valorescadenza;
      EditText valorescadenza = ViewBindings.findChildViewById(rootView, id);
      if (valorescadenza == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, and the arguments must follow the constructor's parameter order
      // exactly.
      return new ServizioOperazioniBinding((ConstraintLayout) rootView, achi, barraAggiungifidelity,
          barraDipendente, barraMetodoPagamento, barraNome, barraRadiobutton, barraRadiobutton2,
          barraSopraradiobutton, barradachiachi, br, dachi, dataScadenza, datalavoro, datlav,
          dipendente, elencoDipendenti, elencoLavoro, elencoMetodiPagamento, linearNonPagato,
          linearNonPagatoTutto, linearNote, linearPrezzoData, metodo, nomelavoro, nonpagato,
          notelavoro, pagatoParziale, pr, prezzolavoro, prod, puntiFidelity, radioGroup, radioGroup2,
          residuoPagamento, sceglitra, tr, valoreResiduoPagamento, valoreachi, valoredachi,
          valorenotelavoro, valoreprezzolavoro, valorescadenza);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, e.g.
    // "com.fenrito.workmanager:id/achi" when achi is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: with both nonpagato and tr absent,
    // the message is "Missing required view with ID: com.fenrito.workmanager:id/nonpagato".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
