/*
 * Holds typed references to the views of the servizio_extra_operazioni layout, so callers reach
 * them without repeated lookups. Callers either call inflate, which inflates the layout and passes
 * the result to bind, or call bind directly on a view tree that is already inflated. bind looks up
 * eighteen child views by id in a fixed order. It then either builds the instance from the root
 * and those children, or throws an exception naming the first id it could not find.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding so that getRoot returns the inflated ConstraintLayout. Every public field
 * is final and non-null after construction, and each stays tied to the single view tree passed to
 * bind.
 */
public final class ServizioExtraOperazioniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraDipendente;

  @NonNull
  public final LinearLayout barraNome;

  @NonNull
  public final LinearLayout barraRadiobutton;

  @NonNull
  public final EditText datalavoro;

  @NonNull
  public final TextInputLayout datlav;

  @NonNull
  public final TextView dipendente;

  @NonNull
  public final Spinner elencoDipendenti;

  @NonNull
  public final SearchableSpinner elencoLavoro;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final LinearLayout linearPrezzoData;

  @NonNull
  public final TextView nomelavoro;

  @NonNull
  public final TextInputLayout notelavoro;

  @NonNull
  public final RadioButton pr;

  @NonNull
  public final TextInputLayout prezzolavoro;

  @NonNull
  public final RadioButton prod;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton tr;

  @NonNull
  public final EditText valorenotelavoro;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private ServizioExtraOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraDipendente, @NonNull LinearLayout barraNome,
      @NonNull LinearLayout barraRadiobutton, @NonNull EditText datalavoro,
      @NonNull TextInputLayout datlav, @NonNull TextView dipendente,
      @NonNull Spinner elencoDipendenti, @NonNull SearchableSpinner elencoLavoro,
      @NonNull LinearLayout linearNote, @NonNull LinearLayout linearPrezzoData,
      @NonNull TextView nomelavoro, @NonNull TextInputLayout notelavoro, @NonNull RadioButton pr,
      @NonNull TextInputLayout prezzolavoro, @NonNull RadioButton prod,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton tr, @NonNull EditText valorenotelavoro) {
    this.rootView = rootView;
    this.barraDipendente = barraDipendente;
    this.barraNome = barraNome;
    this.barraRadiobutton = barraRadiobutton;
    this.datalavoro = datalavoro;
    this.datlav = datlav;
    this.dipendente = dipendente;
    this.elencoDipendenti = elencoDipendenti;
    this.elencoLavoro = elencoLavoro;
    this.linearNote = linearNote;
    this.linearPrezzoData = linearPrezzoData;
    this.nomelavoro = nomelavoro;
    this.notelavoro = notelavoro;
    this.pr = pr;
    this.prezzolavoro = prezzolavoro;
    this.prod = prod;
    this.radioGroup = radioGroup;
    this.tr = tr;
    this.valorenotelavoro = valorenotelavoro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServizioExtraOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServizioExtraOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. Attaching is done by the explicit addView below, so the caller's flag decides it.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.servizio_extra_operazioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attachment, so the fields refer to the same views that now sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ServizioExtraOperazioniBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup. Whichever lookup fails first leaves its id in this
    // variable, and only that single id is reported, even if later views are also missing.
    missingId: {
      id = R.id.barra_dipendente;
      // The search runs beneath rootView and returns null when no descendant has the id. Every
      // check that follows uses the same pattern.
      LinearLayout barraDipendente = ViewBindings.findChildViewById(rootView, id);
      if (barraDipendente == null) {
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

      id = R.id.elencoLavoro;
      SearchableSpinner elencoLavoro = ViewBindings.findChildViewById(rootView, id);
      if (elencoLavoro == null) {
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

      id = R.id.nomelavoro;
      TextView nomelavoro = ViewBindings.findChildViewById(rootView, id);
      if (nomelavoro == null) {
        break missingId;
      }

      id = R.id.notelavoro;
      TextInputLayout notelavoro = ViewBindings.findChildViewById(rootView, id);
      if (notelavoro == null) {
        break missingId;
      }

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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tr;
      RadioButton tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }

      id = R.id.valorenotelavoro;
      EditText valorenotelavoro = ViewBindings.findChildViewById(rootView, id);
      if (valorenotelavoro == null) {
        break missingId;
      }

      // The cast succeeds only if the root of the passed view is a ConstraintLayout; any other
      // root type throws a ClassCastException here instead of the missing-view error.
      return new ServizioExtraOperazioniBinding((ConstraintLayout) rootView, barraDipendente,
          barraNome, barraRadiobutton, datalavoro, datlav, dipendente, elencoDipendenti,
          elencoLavoro, linearNote, linearPrezzoData, nomelavoro, notelavoro, pr, prezzolavoro,
          prod, radioGroup, tr, valorenotelavoro);
    }
    // This is reached only through a break, and converts the numeric id into its full resource
    // name. For example, if linearNote is absent, the message ends with id/linearNote rather than
    // an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing immediately on the first missing view means a caller never receives an instance with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
