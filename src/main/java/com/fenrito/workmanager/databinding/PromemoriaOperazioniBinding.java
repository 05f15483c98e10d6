/*
 * Wraps the promemoria_operazioni layout: its ConstraintLayout root and fourteen child views,
 * among them row containers, TextInputLayout fields, EditText inputs, a MaterialCardView and a
 * TextView. inflate creates the view tree, attaches it to a parent only on request, then calls
 * bind. bind checks the fourteen IDs one by one in a fixed order. It returns a fully populated
 * binding, or throws naming the first ID that was absent. Callers get the root from getRoot and
 * reach individual widgets through the public fields.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;

public final class PromemoriaOperazioniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraCategoria;

  @NonNull
  public final ConstraintLayout barraColori;

  @NonNull
  public final LinearLayout barraDescrizione;

  @NonNull
  public final LinearLayout barraTitolo;

  @NonNull
  public final TextInputLayout categoria;

  @NonNull
  public final MaterialCardView colorepriorita;

  @NonNull
  public final TextInputLayout dataScadenza;

  @NonNull
  public final TextInputLayout descrizione;

  @NonNull
  public final TextView priorita;

  @NonNull
  public final TextInputLayout titolo;

  @NonNull
  public final EditText valorecategoria;

  @NonNull
  public final EditText valoredescrizione;

  @NonNull
  public final EditText valorescadenza;

  @NonNull
  public final EditText valoretitolo;

  /**
   * Several parameters share a type: three LinearLayouts, four TextInputLayouts and four
   * EditTexts. Swapping two of the same type in a call would compile and silently bind the wrong
   * widget, so the argument order in bind must match this list.
   */
  private PromemoriaOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraCategoria, @NonNull ConstraintLayout barraColori,
      @NonNull LinearLayout barraDescrizione, @NonNull LinearLayout barraTitolo,
      @NonNull TextInputLayout categoria, @NonNull MaterialCardView colorepriorita,
      @NonNull TextInputLayout dataScadenza, @NonNull TextInputLayout descrizione,
      @NonNull TextView priorita, @NonNull TextInputLayout titolo,
      @NonNull EditText valorecategoria, @NonNull EditText valoredescrizione,
      @NonNull EditText valorescadenza, @NonNull EditText valoretitolo) {
    this.rootView = rootView;
    this.barraCategoria = barraCategoria;
    this.barraColori = barraColori;
    this.barraDescrizione = barraDescrizione;
    this.barraTitolo = barraTitolo;
    this.categoria = categoria;
    this.colorepriorita = colorepriorita;
    this.dataScadenza = dataScadenza;
    this.descrizione = descrizione;
    this.priorita = priorita;
    this.titolo = titolo;
    this.valorecategoria = valorecategoria;
    this.valoredescrizione = valoredescrizione;
    this.valorescadenza = valorescadenza;
    this.valoretitolo = valoretitolo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromemoriaOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root whose layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromemoriaOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call so that parent only provides LayoutParams;
    // attaching happens in the explicit addView, which needs a non-null parent whenever the flag
    // is true.
    View root = inflater.inflate(R.layout.promemoria_operazioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the binding always wraps the freshly inflated root, never the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PromemoriaOperazioniBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so when one comes back null the break carries that exact ID to
    // the error below. Views after it are never searched.
    missingId: {
      // Lookups follow the field order; with several views absent, only the earliest in this
      // sequence is reported, e.g. missing barra_colori and titolo reports barra_colori.
      id = R.id.barra_categoria;
      LinearLayout barraCategoria = ViewBindings.findChildViewById(rootView, id);
      if (barraCategoria == null) {
        break missingId;
      }

      id = R.id.barra_colori;
      ConstraintLayout barraColori = ViewBindings.findChildViewById(rootView, id);
      if (barraColori == null) {
        break missingId;
      }

      id = R.id.barra_descrizione;
      LinearLayout barraDescrizione = ViewBindings.findChildViewById(rootView, id);
      if (barraDescrizione == null) {
        break missingId;
      }

      id = R.id.barra_titolo;
      LinearLayout barraTitolo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitolo == null) {
        break missingId;
      }

      id = R.id.categoria;
      TextInputLayout categoria = ViewBindings.findChildViewById(rootView, id);
      if (categoria == null) {
        break missingId;
      }

      id = R.id.colorepriorita;
      MaterialCardView colorepriorita = ViewBindings.findChildViewById(rootView, id);
      if (colorepriorita == null) {
        break missingId;
      }

      id = R.id.data_scadenza;
      TextInputLayout dataScadenza = ViewBindings.findChildViewById(rootView, id);
      if (dataScadenza == null) {
        break missingId;
      }

      id = R.id.descrizione;
      TextInputLayout descrizione = ViewBindings.findChildViewById(rootView, id);
      if (descrizione == null) {
        break missingId;
      }

      id = R.id.priorita;
      TextView priorita = ViewBindings.findChildViewById(rootView, id);
      if (priorita == null) {
        break missingId;
      }

      id = R.id.titolo;
      TextInputLayout titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      id = R.id.valorecategoria;
      EditText valorecategoria = ViewBindings.findChildViewById(rootView, id);
      if (valorecategoria == null) {
        break missingId;
      }

      id = R.id.valoredescrizione;
      EditText valoredescrizione = ViewBindings.findChildViewById(rootView, id);
      if (valoredescrizione == null) {
        break missingId;
      }

      id = R.id.valorescadenza;
      EditText valorescadenza = ViewBindings.findChildViewById(rootView, id);
      if (valorescadenza == null) {
        break missingId;
      }

      id = R.id.valoretitolo;
      EditText valoretitolo = ViewBindings.findChildViewById(rootView, id);
      if (valoretitolo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast needs the layout's
      // top-level element to be a ConstraintLayout or it throws ClassCastException.
      return new PromemoriaOperazioniBinding((ConstraintLayout) rootView, barraCategoria,
          barraColori, barraDescrizione, barraTitolo, categoria, colorepriorita, dataScadenza,
          descrizione, priorita, titolo, valorecategoria, valoredescrizione, valorescadenza,
          valoretitolo);
    }
    // Turns the numeric ID into its package:type/entry name so the message identifies the view,
    // e.g. ":id/valoretitolo" at its end.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a non-null field would otherwise be left empty; there is
    // no partial binding to fall back on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
