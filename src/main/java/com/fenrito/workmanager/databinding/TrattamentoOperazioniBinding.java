/*
 * Binds the views of the trattamento_operazioni layout to typed final fields, so callers reach
 * each child without doing their own lookups. Both inflate overloads inflate the layout,
 * optionally add the root to a parent, and hand the root to bind. bind looks up sixteen children
 * by id in a fixed order and passes them with the root to the private constructor. It either
 * returns a fully filled instance or throws, so every public field is non-null once an instance
 * exists. The instance holds only references into the inflated hierarchy and keeps no other state.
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

public final class TrattamentoOperazioniBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraDurata;

  @NonNull
  public final LinearLayout barraFidelity;

  @NonNull
  public final LinearLayout barraNome;

  @NonNull
  public final TextInputLayout codice;

  @NonNull
  public final TextInputLayout durata;

  @NonNull
  public final TextInputLayout fidelity;

  @NonNull
  public final LinearLayout linearNoteparticolari;

  @NonNull
  public final TextInputLayout nome;

  @NonNull
  public final TextInputLayout note;

  @NonNull
  public final TextInputLayout prezzo;

  @NonNull
  public final EditText valorecodice;

  @NonNull
  public final EditText valoredurata;

  @NonNull
  public final EditText valorefidelity;

  @NonNull
  public final EditText valorenome;

  @NonNull
  public final EditText valorenote;

  @NonNull
  public final EditText valoreprezzo;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references.
   */
  private TrattamentoOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraDurata, @NonNull LinearLayout barraFidelity,
      @NonNull LinearLayout barraNome, @NonNull TextInputLayout codice,
      @NonNull TextInputLayout durata, @NonNull TextInputLayout fidelity,
      @NonNull LinearLayout linearNoteparticolari, @NonNull TextInputLayout nome,
      @NonNull TextInputLayout note, @NonNull TextInputLayout prezzo,
      @NonNull EditText valorecodice, @NonNull EditText valoredurata,
      @NonNull EditText valorefidelity, @NonNull EditText valorenome, @NonNull EditText valorenote,
      @NonNull EditText valoreprezzo) {
    this.rootView = rootView;
    this.barraDurata = barraDurata;
    this.barraFidelity = barraFidelity;
    this.barraNome = barraNome;
    this.codice = codice;
    this.durata = durata;
    this.fidelity = fidelity;
    this.linearNoteparticolari = linearNoteparticolari;
    this.nome = nome;
    this.note = note;
    this.prezzo = prezzo;
    this.valorecodice = valorecodice;
    this.valoredurata = valoredurata;
    this.valorefidelity = valorefidelity;
    this.valorenome = valorenome;
    this.valorenote = valorenote;
    this.valoreprezzo = valoreprezzo;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Suits callers that place the root themselves; with no parent, the root's layout_* attributes
   * are not turned into LayoutParams.
   */
  @NonNull
  public static TrattamentoOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrattamentoOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the parent build LayoutParams for
    // the root without adding it yet.
    View root = inflater.inflate(R.layout.trattamento_operazioni, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root keeps the LayoutParams made during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TrattamentoOperazioniBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // The lookups run in this fixed order, so only the first missing id is reported: if both
      // barra_nome and prezzo are absent, the message names barra_nome.
      id = R.id.barra_durata;
      // findChildViewById searches below rootView. The variable's type sets the expected class, so
      // a view with this id but of another class fails with ClassCastException rather than
      // yielding null.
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

      id = R.id.codice;
      TextInputLayout codice = ViewBindings.findChildViewById(rootView, id);
      if (codice == null) {
        break missingId;
      }

      id = R.id.durata;
      TextInputLayout durata = ViewBindings.findChildViewById(rootView, id);
      if (durata == null) {
        break missingId;
      }

      id = R.id.fidelity;
      TextInputLayout fidelity = ViewBindings.findChildViewById(rootView, id);
      if (fidelity == null) {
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

      id = R.id.prezzo;
      TextInputLayout prezzo = ViewBindings.findChildViewById(rootView, id);
      if (prezzo == null) {
        break missingId;
      }

      id = R.id.valorecodice;
      EditText valorecodice = ViewBindings.findChildViewById(rootView, id);
      if (valorecodice == null) {
        break missingId;
      }

      id = R.id.valoredurata;
      EditText valoredurata = ViewBindings.findChildViewById(rootView, id);
      if (valoredurata == null) {
        break missingId;
      }

      id = R.id.valorefidelity;
      EditText valorefidelity = ViewBindings.findChildViewById(rootView, id);
      if (valorefidelity == null) {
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

      id = R.id.valoreprezzo;
      EditText valoreprezzo = ViewBindings.findChildViewById(rootView, id);
      if (valoreprezzo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView must be the ConstraintLayout
      // root of this layout, or the cast throws ClassCastException.
      return new TrattamentoOperazioniBinding((ConstraintLayout) rootView, barraDurata,
          barraFidelity, barraNome, codice, durata, fidelity, linearNoteparticolari, nome, note,
          prezzo, valorecodice, valoredurata, valorefidelity, valorenome, valorenote,
          valoreprezzo);
    }
    // Turns the int id into its full resource name for the message, e.g.
    // "com.fenrito.workmanager:id/barra_durata". A missing child is always reported as a
    // NullPointerException, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only one view; a second missing view surfaces only after the first is
    // restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
