/*
 * Holds typed references to the views of the riga_appuntamento layout, whose root must be a
 * MaterialCardView. The two inflate overloads create the tree and delegate to bind. bind checks
 * fifteen required children in turn, four LinearLayouts, one ConstraintLayout and ten TextViews,
 * and throws on the first one not found. After that each child is read through a public final
 * field with no further lookups.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

/**
 * Final with a private constructor, so bind is the only way to obtain an instance.
 */
public final class RigaAppuntamentoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each field's declared type is enforced in bind: the generic lookup's result is cast on
   * assignment, so a view of another class under the same id raises ClassCastException rather than
   * yielding null.
   */
  @NonNull
  public final LinearLayout barraAppuntamento;

  @NonNull
  public final LinearLayout barraAppuntamento2;

  @NonNull
  public final LinearLayout barraAppuntamentoDip;

  @NonNull
  public final LinearLayout barraAppuntamentoNote;

  @NonNull
  public final TextView dipendente;

  @NonNull
  public final TextView dipendenteapp;

  @NonNull
  public final TextView durataapp;

  @NonNull
  public final TextView nomeapp;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView noteapp;

  @NonNull
  public final TextView oraapp;

  @NonNull
  public final TextView prezzoapp;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView titleServizio;

  @NonNull
  public final TextView trattapp;

  /**
   * Stores the root and the fifteen children exactly as bind found them; the argument order
   * matches the lookup order in bind.
   */
  private RigaAppuntamentoBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout barraAppuntamento, @NonNull LinearLayout barraAppuntamento2,
      @NonNull LinearLayout barraAppuntamentoDip, @NonNull LinearLayout barraAppuntamentoNote,
      @NonNull TextView dipendente, @NonNull TextView dipendenteapp, @NonNull TextView durataapp,
      @NonNull TextView nomeapp, @NonNull TextView note, @NonNull TextView noteapp,
      @NonNull TextView oraapp, @NonNull TextView prezzoapp, @NonNull ConstraintLayout title,
      @NonNull TextView titleServizio, @NonNull TextView trattapp) {
    this.rootView = rootView;
    this.barraAppuntamento = barraAppuntamento;
    this.barraAppuntamento2 = barraAppuntamento2;
    this.barraAppuntamentoDip = barraAppuntamentoDip;
    this.barraAppuntamentoNote = barraAppuntamentoNote;
    this.dipendente = dipendente;
    this.dipendenteapp = dipendenteapp;
    this.durataapp = durataapp;
    this.nomeapp = nomeapp;
    this.note = note;
    this.noteapp = noteapp;
    this.oraapp = oraapp;
    this.prezzoapp = prezzoapp;
    this.title = title;
    this.titleServizio = titleServizio;
    this.trattapp = trattapp;
  }

  /**
   * Returns the card root typed as MaterialCardView, so its card-specific methods are usable
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout attributes have no parent
   * to build params from.
   */
  @NonNull
  public static RigaAppuntamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaAppuntamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching through LayoutInflater would return parent, and
    // bind would then search under parent and cast parent to MaterialCardView.
    View root = inflater.inflate(R.layout.riga_appuntamento, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaAppuntamentoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The block ends in return, so the code after it runs only through a break, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.barra_appuntamento;
      LinearLayout barraAppuntamento = ViewBindings.findChildViewById(rootView, id);
      if (barraAppuntamento == null) {
        break missingId;
      }

      id = R.id.barra_appuntamento2;
      LinearLayout barraAppuntamento2 = ViewBindings.findChildViewById(rootView, id);
      if (barraAppuntamento2 == null) {
        break missingId;
      }

      id = R.id.barra_appuntamentoDip;
      LinearLayout barraAppuntamentoDip = ViewBindings.findChildViewById(rootView, id);
      if (barraAppuntamentoDip == null) {
        break missingId;
      }

      id = R.id.barra_appuntamentoNote;
      LinearLayout barraAppuntamentoNote = ViewBindings.findChildViewById(rootView, id);
      if (barraAppuntamentoNote == null) {
        break missingId;
      }

      id = R.id.dipendente;
      TextView dipendente = ViewBindings.findChildViewById(rootView, id);
      if (dipendente == null) {
        break missingId;
      }

      id = R.id.dipendenteapp;
      TextView dipendenteapp = ViewBindings.findChildViewById(rootView, id);
      if (dipendenteapp == null) {
        break missingId;
      }

      id = R.id.durataapp;
      TextView durataapp = ViewBindings.findChildViewById(rootView, id);
      if (durataapp == null) {
        break missingId;
      }

      id = R.id.nomeapp;
      TextView nomeapp = ViewBindings.findChildViewById(rootView, id);
      if (nomeapp == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.noteapp;
      TextView noteapp = ViewBindings.findChildViewById(rootView, id);
      if (noteapp == null) {
        break missingId;
      }

      id = R.id.oraapp;
      TextView oraapp = ViewBindings.findChildViewById(rootView, id);
      if (oraapp == null) {
        break missingId;
      }

      id = R.id.prezzoapp;
      TextView prezzoapp = ViewBindings.findChildViewById(rootView, id);
      if (prezzoapp == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_servizio;
      TextView titleServizio = ViewBindings.findChildViewById(rootView, id);
      if (titleServizio == null) {
        break missingId;
      }

      id = R.id.trattapp;
      TextView trattapp = ViewBindings.findChildViewById(rootView, id);
      if (trattapp == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The root cast is the final check and
      // fails with ClassCastException for any root that is not a MaterialCardView.
      return new RigaAppuntamentoBinding((MaterialCardView) rootView, barraAppuntamento,
          barraAppuntamento2, barraAppuntamentoDip, barraAppuntamentoNote, dipendente,
          dipendenteapp, durataapp, nomeapp, note, noteapp, oraapp, prezzoapp, title,
          titleServizio, trattapp);
    }
    // Reached only via break. id names the first missing view in lookup order, e.g.
    // "com.fenrito.workmanager:id/prezzoapp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
