/*
 * Gives typed, final access to the views of the riga_promozione layout, a card holding nine
 * LinearLayout bars and twenty TextViews. Both inflate overloads build the view tree and hand it
 * to bind, so bind is the one place where every child is looked up by its resource ID and checked.
 * An instance exists only after all twenty-nine children have been found and the root has been
 * cast to MaterialCardView; otherwise bind throws and no binding is returned. The fields hold no
 * other state and are never reassigned after construction.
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

public final class RigaPromozioneBinding implements ViewBinding {
  /**
   * Root card of the inflated row, returned by getRoot; every child field below was found beneath
   * this view.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The nine bars are distinct views with IDs barra_promozioni and barra_promozioni2 through
   * barra_promozioni9; bind fails if any one of them is absent, so all nine are always set.
   */
  @NonNull
  public final LinearLayout barraPromozioni;

  @NonNull
  public final LinearLayout barraPromozioni2;

  @NonNull
  public final LinearLayout barraPromozioni3;

  @NonNull
  public final LinearLayout barraPromozioni4;

  @NonNull
  public final LinearLayout barraPromozioni5;

  @NonNull
  public final LinearLayout barraPromozioni6;

  @NonNull
  public final LinearLayout barraPromozioni7;

  @NonNull
  public final LinearLayout barraPromozioni8;

  @NonNull
  public final LinearLayout barraPromozioni9;

  @NonNull
  public final TextView fidelity;

  @NonNull
  public final TextView nome;

  @NonNull
  public final TextView nometratt1;

  @NonNull
  public final TextView nometratt2;

  @NonNull
  public final TextView nometratt3;

  @NonNull
  public final TextView nometratt4;

  @NonNull
  public final TextView nometratt5;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView notePromozioni;

  @NonNull
  public final TextView nuovo;

  @NonNull
  public final TextView nuovoprezzo;

  @NonNull
  public final TextView prezzo;

  @NonNull
  public final TextView quantita1;

  @NonNull
  public final TextView quantita2;

  @NonNull
  public final TextView quantita3;

  @NonNull
  public final TextView quantita4;

  @NonNull
  public final TextView quantita5;

  @NonNull
  public final TextView scadenza;

  @NonNull
  public final TextView valorefidelity;

  @NonNull
  public final TextView vecchio;

  /**
   * Private, so bind is the only way to get an instance; it passes views already checked for null,
   * and the constructor only stores them.
   */
  private RigaPromozioneBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout barraPromozioni, @NonNull LinearLayout barraPromozioni2,
      @NonNull LinearLayout barraPromozioni3, @NonNull LinearLayout barraPromozioni4,
      @NonNull LinearLayout barraPromozioni5, @NonNull LinearLayout barraPromozioni6,
      @NonNull LinearLayout barraPromozioni7, @NonNull LinearLayout barraPromozioni8,
      @NonNull LinearLayout barraPromozioni9, @NonNull TextView fidelity, @NonNull TextView nome,
      @NonNull TextView nometratt1, @NonNull TextView nometratt2, @NonNull TextView nometratt3,
      @NonNull TextView nometratt4, @NonNull TextView nometratt5, @NonNull TextView note,
      @NonNull TextView notePromozioni, @NonNull TextView nuovo, @NonNull TextView nuovoprezzo,
      @NonNull TextView prezzo, @NonNull TextView quantita1, @NonNull TextView quantita2,
      @NonNull TextView quantita3, @NonNull TextView quantita4, @NonNull TextView quantita5,
      @NonNull TextView scadenza, @NonNull TextView valorefidelity, @NonNull TextView vecchio) {
    this.rootView = rootView;
    this.barraPromozioni = barraPromozioni;
    this.barraPromozioni2 = barraPromozioni2;
    this.barraPromozioni3 = barraPromozioni3;
    this.barraPromozioni4 = barraPromozioni4;
    this.barraPromozioni5 = barraPromozioni5;
    this.barraPromozioni6 = barraPromozioni6;
    this.barraPromozioni7 = barraPromozioni7;
    this.barraPromozioni8 = barraPromozioni8;
    this.barraPromozioni9 = barraPromozioni9;
    this.fidelity = fidelity;
    this.nome = nome;
    this.nometratt1 = nometratt1;
    this.nometratt2 = nometratt2;
    this.nometratt3 = nometratt3;
    this.nometratt4 = nometratt4;
    this.nometratt5 = nometratt5;
    this.note = note;
    this.notePromozioni = notePromozioni;
    this.nuovo = nuovo;
    this.nuovoprezzo = nuovoprezzo;
    this.prezzo = prezzo;
    this.quantita1 = quantita1;
    this.quantita2 = quantita2;
    this.quantita3 = quantita3;
    this.quantita4 = quantita4;
    this.quantita5 = quantita5;
    this.scadenza = scadenza;
    this.valorefidelity = valorefidelity;
    this.vecchio = vecchio;
  }

  /**
   * Returns the same card for the whole life of the binding, whether it came from inflate or was
   * passed to bind.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the XML root's layout_ attributes produce no LayoutParams, and the row is
   * attached nowhere.
   */
  @NonNull
  public static RigaPromozioneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaPromozioneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit
    // parent, while the return value stays the card itself rather than parent; attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.riga_promozione, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child ID throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root already inflated from riga_promozione; it must be a MaterialCardView and every
   * listed ID must exist beneath it.
   */
  @NonNull
  public static RigaPromozioneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to the ID
    // that failed, so the code after the block knows which view was missing; lookups run in a
    // fixed order and stop at the first miss.
    missingId: {
      id = R.id.barra_promozioni;
      // findChildViewById searches only the root's descendants, not the root itself, and finds
      // nothing if the root is not a ViewGroup, which then fails at this first ID.
      LinearLayout barraPromozioni = ViewBindings.findChildViewById(rootView, id);
      if (barraPromozioni == null) {
        break missingId;
      }

      id = R.id.barra_promozioni2;
      LinearLayout barraPromozioni2 = ViewBindings.findChildViewById(rootView, id);
      if (barraPromozioni2 == null) {
        break missingId;
      }

      id = R.id.barra_promozioni3;
      LinearLayout barraPromozioni3 = ViewBindings.findChildViewById(rootView, id);
      if (barraPromozioni3 == null) {
        break missingId;
      }

      id = R.id.barra_promozioni4;
      LinearLayout barraPromozioni4 = ViewBindings.findChildViewById(rootView, id);
      if (barraPromozioni4 == null) {
        break missingId;
      }

      id = R.id.barra_promozioni5;
      LinearLayout barraPromozioni5 = ViewBindings.findChildViewById(rootView, id);
      if (barraPromozioni5 == null) {
        break missingId;
      }

      id = R.id.barra_promozioni6;
      LinearLayout barraPromozioni6 = ViewBindings.findChildViewById(rootView, id);
      if (barraPromozioni6 == null) {
        break missingId;
      }

      id = R.id.barra_promozioni7;
      LinearLayout barraPromozioni7 = ViewBindings.findChildViewById(rootView, id);
      if (barraPromozioni7 == null) {
        break missingId;
      }

      id = R.id.barra_promozioni8;
      LinearLayout barraPromozioni8 = ViewBindings.findChildViewById(rootView, id);
      if (barraPromozioni8 == null) {
        break missingId;
      }

      id = R.id.barra_promozioni9;
      LinearLayout barraPromozioni9 = ViewBindings.findChildViewById(rootView, id);
      if (barraPromozioni9 == null) {
        break missingId;
      }

      id = R.id.fidelity;
      TextView fidelity = ViewBindings.findChildViewById(rootView, id);
      if (fidelity == null) {
        break missingId;
      }

      id = R.id.nome;
      TextView nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.nometratt1;
      TextView nometratt1 = ViewBindings.findChildViewById(rootView, id);
      if (nometratt1 == null) {
        break missingId;
      }

      id = R.id.nometratt2;
      TextView nometratt2 = ViewBindings.findChildViewById(rootView, id);
      if (nometratt2 == null) {
        break missingId;
      }

      id = R.id.nometratt3;
      TextView nometratt3 = ViewBindings.findChildViewById(rootView, id);
      if (nometratt3 == null) {
        break missingId;
      }

      id = R.id.nometratt4;
      TextView nometratt4 = ViewBindings.findChildViewById(rootView, id);
      if (nometratt4 == null) {
        break missingId;
      }

      id = R.id.nometratt5;
      TextView nometratt5 = ViewBindings.findChildViewById(rootView, id);
      if (nometratt5 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_promozioni;
      TextView notePromozioni = ViewBindings.findChildViewById(rootView, id);
      if (notePromozioni == null) {
        break missingId;
      }

      id = R.id.nuovo;
      TextView nuovo = ViewBindings.findChildViewById(rootView, id);
      if (nuovo == null) {
        break missingId;
      }

      id = R.id.nuovoprezzo;
      TextView nuovoprezzo = ViewBindings.findChildViewById(rootView, id);
      if (nuovoprezzo == null) {
        break missingId;
      }

      id = R.id.prezzo;
      TextView prezzo = ViewBindings.findChildViewById(rootView, id);
      if (prezzo == null) {
        break missingId;
      }

      id = R.id.quantita1;
      TextView quantita1 = ViewBindings.findChildViewById(rootView, id);
      if (quantita1 == null) {
        break missingId;
      }

      id = R.id.quantita2;
      TextView quantita2 = ViewBindings.findChildViewById(rootView, id);
      if (quantita2 == null) {
        break missingId;
      }

      id = R.id.quantita3;
      TextView quantita3 = ViewBindings.findChildViewById(rootView, id);
      if (quantita3 == null) {
        break missingId;
      }

      id = R.id.quantita4;
      TextView quantita4 = ViewBindings.findChildViewById(rootView, id);
      if (quantita4 == null) {
        break missingId;
      }

      id = R.id.quantita5;
      TextView quantita5 = ViewBindings.findChildViewById(rootView, id);
      if (quantita5 == null) {
        break missingId;
      }

      id = R.id.scadenza;
      TextView scadenza = ViewBindings.findChildViewById(rootView, id);
      if (scadenza == null) {
        break missingId;
      }

      id = R.id.valorefidelity;
      TextView valorefidelity = ViewBindings.findChildViewById(rootView, id);
      if (valorefidelity == null) {
        break missingId;
      }

      id = R.id.vecchio;
      TextView vecchio = ViewBindings.findChildViewById(rootView, id);
      if (vecchio == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast still throws ClassCastException if
      // the root is not a MaterialCardView.
      return new RigaPromozioneBinding((MaterialCardView) rootView, barraPromozioni,
          barraPromozioni2, barraPromozioni3, barraPromozioni4, barraPromozioni5, barraPromozioni6,
          barraPromozioni7, barraPromozioni8, barraPromozioni9, fidelity, nome, nometratt1,
          nometratt2, nometratt3, nometratt4, nometratt5, note, notePromozioni, nuovo, nuovoprezzo,
          prezzo, quantita1, quantita2, quantita3, quantita4, quantita5, scadenza, valorefidelity,
          vecchio);
    }
    // Reached only through a break. Example: if barra_promozioni and barra_promozioni2 resolve but
    // barra_promozioni3 does not, id still holds R.id.barra_promozioni3 and getResourceName gives
    // its full name in package:type/entry form, ending in id/barra_promozioni3.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a binding with null fields, is what keeps every @NonNull
    // field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
