/*
 * Holds typed references to the views of the riga_buono layout, whose root must be a
 * MaterialCardView. inflate creates the tree and passes its root to bind. bind resolves eleven
 * required children, three LinearLayouts and eight TextViews, by id in a fixed order, and either
 * builds the object from all of them or throws naming the first id not found. The result keeps no
 * other state, so its public final fields and getRoot hand out the same views for its whole life.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class RigaBuonoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout barraTrattamenti;

  @NonNull
  public final LinearLayout barraTrattamenti2;

  @NonNull
  public final LinearLayout barraTrattamenti3;

  @NonNull
  public final TextView codice;

  @NonNull
  public final TextView nome;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView prezzo;

  @NonNull
  public final TextView testocodice;

  @NonNull
  public final TextView valorenote;

  @NonNull
  public final TextView valorevuoto;

  @NonNull
  public final TextView vuoto;

  /**
   * Only bind calls this, with arguments in the same order as its lookups, so every field is a
   * view already confirmed present.
   */
  private RigaBuonoBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout barraTrattamenti, @NonNull LinearLayout barraTrattamenti2,
      @NonNull LinearLayout barraTrattamenti3, @NonNull TextView codice, @NonNull TextView nome,
      @NonNull TextView note, @NonNull TextView prezzo, @NonNull TextView testocodice,
      @NonNull TextView valorenote, @NonNull TextView valorevuoto, @NonNull TextView vuoto) {
    this.rootView = rootView;
    this.barraTrattamenti = barraTrattamenti;
    this.barraTrattamenti2 = barraTrattamenti2;
    this.barraTrattamenti3 = barraTrattamenti3;
    this.codice = codice;
    this.nome = nome;
    this.note = note;
    this.prezzo = prezzo;
    this.testocodice = testocodice;
    this.valorenote = valorenote;
    this.valorevuoto = valorevuoto;
    this.vuoto = vuoto;
  }

  /**
   * Returns the root that was handed to bind, typed as MaterialCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static RigaBuonoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaBuonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the inflated card rather than
    // parent; attaching, when requested, happens just below with addView.
    View root = inflater.inflate(R.layout.riga_buono, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaBuonoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any lookup that returns null breaks out here and skips construction; the block ends in
    // return, so it cannot fall through.
    missingId: {
      id = R.id.barra_trattamenti;
      LinearLayout barraTrattamenti = ViewBindings.findChildViewById(rootView, id);
      if (barraTrattamenti == null) {
        break missingId;
      }

      id = R.id.barra_trattamenti2;
      LinearLayout barraTrattamenti2 = ViewBindings.findChildViewById(rootView, id);
      if (barraTrattamenti2 == null) {
        break missingId;
      }

      id = R.id.barra_trattamenti3;
      LinearLayout barraTrattamenti3 = ViewBindings.findChildViewById(rootView, id);
      if (barraTrattamenti3 == null) {
        break missingId;
      }

      id = R.id.codice;
      TextView codice = ViewBindings.findChildViewById(rootView, id);
      if (codice == null) {
        break missingId;
      }

      id = R.id.nome;
      TextView nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      // RigaAppuntamentoBinding looks up the same R.id.note constant, but each lookup searches
      // beneath its own root, so each binding finds its own child.
      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.prezzo;
      TextView prezzo = ViewBindings.findChildViewById(rootView, id);
      if (prezzo == null) {
        break missingId;
      }

      id = R.id.testocodice;
      TextView testocodice = ViewBindings.findChildViewById(rootView, id);
      if (testocodice == null) {
        break missingId;
      }

      id = R.id.valorenote;
      TextView valorenote = ViewBindings.findChildViewById(rootView, id);
      if (valorenote == null) {
        break missingId;
      }

      id = R.id.valorevuoto;
      TextView valorevuoto = ViewBindings.findChildViewById(rootView, id);
      if (valorevuoto == null) {
        break missingId;
      }

      id = R.id.vuoto;
      TextView vuoto = ViewBindings.findChildViewById(rootView, id);
      if (vuoto == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a MaterialCardView fails with ClassCastException
      // only after all eleven children have been found.
      return new RigaBuonoBinding((MaterialCardView) rootView, barraTrattamenti, barraTrattamenti2,
          barraTrattamenti3, codice, nome, note, prezzo, testocodice, valorenote, valorevuoto,
          vuoto);
    }
    // If both prezzo and vuoto are absent, the break at the prezzo lookup fires first, so the
    // message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
