/*
 * Holds typed references to the views of the premio_operazioni layout, so callers reach each view
 * through a final field instead of repeated id lookups. Both inflate methods build the view tree
 * and pass its root to bind, which callers can also use directly with a root they inflated
 * themselves. bind looks up nineteen ids below the root in a fixed order and stops at the first
 * one it does not find, throwing a NullPointerException that names it. Only when all nineteen are
 * found does it cast the root to ConstraintLayout and build the binding, and getRoot returns that
 * same view.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;

public final class PremioOperazioniBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the live view bind found, so a change made through a field shows in
   * the layout at once; every field is final and set only in the constructor.
   */
  @NonNull
  public final LinearLayout barraCodice;

  @NonNull
  public final LinearLayout barraDurata;

  @NonNull
  public final LinearLayout barraFidelity;

  @NonNull
  public final LinearLayout barraNome;

  /**
   * Each TextInputLayout here and each EditText field below is found by its own id; bind does not
   * check which EditText sits inside which wrapper.
   */
  @NonNull
  public final TextInputLayout codice;

  @NonNull
  public final TextInputLayout dataScadenza;

  @NonNull
  public final TextInputLayout fidelitynecessari;

  @NonNull
  public final TextInputLayout fidelitysottrarre;

  @NonNull
  public final LinearLayout linearNoteparticolari;

  @NonNull
  public final TextInputLayout nome;

  @NonNull
  public final TextInputLayout note;

  @NonNull
  public final TextInputLayout valore;

  @NonNull
  public final EditText valorecodice;

  @NonNull
  public final EditText valorefidelitynecessari;

  @NonNull
  public final EditText valorefidelitysottrarre;

  @NonNull
  public final EditText valorenome;

  @NonNull
  public final EditText valorenote;

  @NonNull
  public final EditText valorescadenza;

  @NonNull
  public final EditText valorevalore;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   * Many parameters share a type, so a swapped argument in bind's call would still compile and
   * bind the wrong view to a field.
   */
  private PremioOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraCodice, @NonNull LinearLayout barraDurata,
      @NonNull LinearLayout barraFidelity, @NonNull LinearLayout barraNome,
      @NonNull TextInputLayout codice, @NonNull TextInputLayout dataScadenza,
      @NonNull TextInputLayout fidelitynecessari, @NonNull TextInputLayout fidelitysottrarre,
      @NonNull LinearLayout linearNoteparticolari, @NonNull TextInputLayout nome,
      @NonNull TextInputLayout note, @NonNull TextInputLayout valore,
      @NonNull EditText valorecodice, @NonNull EditText valorefidelitynecessari,
      @NonNull EditText valorefidelitysottrarre, @NonNull EditText valorenome,
      @NonNull EditText valorenote, @NonNull EditText valorescadenza,
      @NonNull EditText valorevalore) {
    this.rootView = rootView;
    this.barraCodice = barraCodice;
    this.barraDurata = barraDurata;
    this.barraFidelity = barraFidelity;
    this.barraNome = barraNome;
    this.codice = codice;
    this.dataScadenza = dataScadenza;
    this.fidelitynecessari = fidelitynecessari;
    this.fidelitysottrarre = fidelitysottrarre;
    this.linearNoteparticolari = linearNoteparticolari;
    this.nome = nome;
    this.note = note;
    this.valore = valore;
    this.valorecodice = valorecodice;
    this.valorefidelitynecessari = valorefidelitynecessari;
    this.valorefidelitysottrarre = valorefidelitysottrarre;
    this.valorenome = valorenome;
    this.valorenote = valorenote;
    this.valorescadenza = valorescadenza;
    this.valorevalore = valorevalore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
   * turned into layout parameters for any container.
   */
  @NonNull
  public static PremioOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies the root's layout parameters; passing attachToParent as true with
   * a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static PremioOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, because inflate would otherwise return parent
    // instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.premio_operazioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root of this layout, including one inflated elsewhere; a root that is not a
   * ConstraintLayout fails with ClassCastException at the final cast, and only after all lookups
   * succeed.
   */
  @NonNull
  public static PremioOperazioniBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. A view
    // that exists under an id but has another class fails with ClassCastException at its
    // assignment, not with this message.
    missingId: {
      id = R.id.barra_codice;
      LinearLayout barraCodice = ViewBindings.findChildViewById(rootView, id);
      if (barraCodice == null) {
        break missingId;
      }

      id = R.id.barra_durata;
      LinearLayout barraDurata = ViewBindings.findChildViewById(rootView, id);
      if (barraDurata == null) {
        break missingId;
      }

      id = R.id.barra_fidelity;
      LinearLayout barraFidelity = ViewBindings.findChildViewById(rootView, id);
      if (barraFidelity == null) {
        break missingId;
      }

      id = R.id.barra_nome;
      LinearLayout barraNome = ViewBindings.findChildViewById(rootView, id);
      if (barraNome == null) {
        break missingId;
      }

      // ProdottoOperazioniBinding also looks up R.id.codice, since ids are shared across layouts;
      // the search stays inside rootView's tree, so each binding gets the view from its own
      // layout.
      id = R.id.codice;
      TextInputLayout codice = ViewBindings.findChildViewById(rootView, id);
      if (codice == null) {
        break missingId;
      }

      id = R.id.data_scadenza;
      TextInputLayout dataScadenza = ViewBindings.findChildViewById(rootView, id);
      if (dataScadenza == null) {
        break missingId;
      }

      id = R.id.fidelitynecessari;
      TextInputLayout fidelitynecessari = ViewBindings.findChildViewById(rootView, id);
      if (fidelitynecessari == null) {
        break missingId;
      }

      id = R.id.fidelitysottrarre;
      TextInputLayout fidelitysottrarre = ViewBindings.findChildViewById(rootView, id);
      if (fidelitysottrarre == null) {
        break missingId;
      }

      id = R.id.linearNoteparticolari;
      LinearLayout linearNoteparticolari = ViewBindings.findChildViewById(rootView, id);
      if (linearNoteparticolari == null) {
        break missingId;
      }

      id = R.id.nome;
      TextInputLayout nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.valore;
      TextInputLayout valore = ViewBindings.findChildViewById(rootView, id);
      if (valore == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, and that order decides what is reported: if
      // both barra_nome and valorenote are absent, the break at barra_nome comes first and only
      // barra_nome is named.
      id = R.id.valorecodice;
      EditText valorecodice = ViewBindings.findChildViewById(rootView, id);
      if (valorecodice == null) {
        break missingId;
      }

      id = R.id.valorefidelitynecessari;
      EditText valorefidelitynecessari = ViewBindings.findChildViewById(rootView, id);
      if (valorefidelitynecessari == null) {
        break missingId;
      }

      id = R.id.valorefidelitysottrarre;
      EditText valorefidelitysottrarre = ViewBindings.findChildViewById(rootView, id);
      if (valorefidelitysottrarre == null) {
        break missingId;
      }

      id = R.id.valorenome;
      EditText valorenome = ViewBindings.findChildViewById(rootView, id);
      if (valorenome == null) {
        break missingId;
      }

      id = R.id.valorenote;
      EditText valorenote = ViewBindings.findChildViewById(rootView, id);
      if (valorenote == null) {
        break missingId;
      }

      id = R.id.valorescadenza;
      EditText valorescadenza = ViewBindings.findChildViewById(rootView, id);
      if (valorescadenza == null) {
        break missingId;
      }

      id = R.id.valorevalore;
      EditText valorevalore = ViewBindings.findChildViewById(rootView, id);
      if (valorevalore == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found; the cast of rootView is the last check
      // before the binding exists.
      return new PremioOperazioniBinding((ConstraintLayout) rootView, barraCodice, barraDurata,
          barraFidelity, barraNome, codice, dataScadenza, fidelitynecessari, fidelitysottrarre,
          linearNoteparticolari, nome, note, valore, valorecodice, valorefidelitynecessari,
          valorefidelitysottrarre, valorenome, valorenote, valorescadenza, valorevalore);
    }
    // id still holds the value assigned just before the failed lookup. The name has the form
    // package:type/entry, e.g. com.fenrito.workmanager:id/barra_codice.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; if several are absent, each later one shows up only
    // on a run after the earlier ones exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
