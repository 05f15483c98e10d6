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

/**
 * Binds buono_operazioni and twelve of its descendants. An instance exists only once all twelve
 * are found, so callers may use every public field without a null check.
 */
public final class BuonoOperazioniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraNome;

  @NonNull
  public final LinearLayout barraNote;

  @NonNull
  public final TextInputLayout codice;

  @NonNull
  public final TextInputLayout dataScadenza;

  @NonNull
  public final LinearLayout linearCodice;

  @NonNull
  public final TextInputLayout nome;

  @NonNull
  public final TextInputLayout note;

  @NonNull
  public final TextInputLayout prezzo;

  @NonNull
  public final EditText valorecodice;

  @NonNull
  public final EditText valorenome;

  @NonNull
  public final EditText valorenote;

  @NonNull
  public final EditText valoreprezzo;

  private BuonoOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraNome, @NonNull LinearLayout barraNote,
      @NonNull TextInputLayout codice, @NonNull TextInputLayout dataScadenza,
      @NonNull LinearLayout linearCodice, @NonNull TextInputLayout nome,
      @NonNull TextInputLayout note, @NonNull TextInputLayout prezzo,
      @NonNull EditText valorecodice, @NonNull EditText valorenome,
      @NonNull EditText valorenote, @NonNull EditText valoreprezzo) {
    this.rootView = rootView;
    this.barraNome = barraNome;
    this.barraNote = barraNote;
    this.codice = codice;
    this.dataScadenza = dataScadenza;
    this.linearCodice = linearCodice;
    this.nome = nome;
    this.note = note;
    this.prezzo = prezzo;
    this.valorecodice = valorecodice;
    this.valorenome = valorenome;
    this.valorenote = valorenote;
    this.valoreprezzo = valoreprezzo;
  }

  /**
   * Returns the root view of the bound layout.
   *
   * @return The {@link ConstraintLayout} root of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static BuonoOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to the given parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent {@link ViewGroup} to which the inflated layout will be attached.
   * @param attachToParent Whether to attach the inflated layout to the parent {@link ViewGroup}.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static BuonoOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root; letting the inflater
    // attach would return the parent and hand bind the wrong view. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.buono_operazioni, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of an already inflated layout.
   *
   * @param view The root {@link View} of the layout.
   * @return The binding for the layout.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static BuonoOperazioniBinding bind(@NonNull View view) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.barra_nome;
      LinearLayout barraNome = ViewBindings.findChildViewById(view, id);
      if (barraNome == null) {
        break missingId;
      }

      id = R.id.barra_note;
      LinearLayout barraNote = ViewBindings.findChildViewById(view, id);
      if (barraNote == null) {
        break missingId;
      }

      id = R.id.codice;
      // findChildViewById is generic, so the cast to the declared type happens on assignment. A
      // view with this id but a different class throws ClassCastException here instead of being
      // reported as missing.
      TextInputLayout codice = ViewBindings.findChildViewById(view, id);
      if (codice == null) {
        break missingId;
      }

      id = R.id.data_scadenza;
      TextInputLayout dataScadenza = ViewBindings.findChildViewById(view, id);
      if (dataScadenza == null) {
        break missingId;
      }

      id = R.id.linearCodice;
      LinearLayout linearCodice = ViewBindings.findChildViewById(view, id);
      if (linearCodice == null) {
        break missingId;
      }

      id = R.id.nome;
      TextInputLayout nome = ViewBindings.findChildViewById(view, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputLayout note = ViewBindings.findChildViewById(view, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.prezzo;
      TextInputLayout prezzo = ViewBindings.findChildViewById(view, id);
      if (prezzo == null) {
        break missingId;
      }

      id = R.id.valorecodice;
      EditText valorecodice = ViewBindings.findChildViewById(view, id);
      if (valorecodice == null) {
        break missingId;
      }

      id = R.id.valorenome;
      EditText valorenome = ViewBindings.findChildViewById(view, id);
      if (valorenome == null) {
        break missingId;
      }

      id = R.id.valorenote;
      EditText valorenote = ViewBindings.findChildViewById(view, id);
      if (valorenote == null) {
        break missingId;
      }

      id = R.id.valoreprezzo;
      EditText valoreprezzo = ViewBindings.findChildViewById(view, id);
      if (valoreprezzo == null) {
        break missingId;
      }

      // The argument order must match the constructor. Several neighbouring parameters share a
      // type, so a swap would still compile and bind the wrong view. The cast fails unless view is
      // the ConstraintLayout root.
      return new BuonoOperazioniBinding((ConstraintLayout) view, barraNome, barraNote, codice,
          dataScadenza, linearCodice, nome, note, prezzo, valorecodice, valorenome, valorenote,
          valoreprezzo);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
