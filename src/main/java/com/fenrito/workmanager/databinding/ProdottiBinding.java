/*
 * Holds typed references to the views of the prodotti layout: a ConstraintLayout root with six
 * required views, one of them a RecyclerView. inflate passes the new root to bind, which finds
 * each id in turn. bind throws a NullPointerException naming the first id it does not find, or
 * builds the binding once all six exist.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class ProdottiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraRicerca;

  @NonNull
  public final MaterialCardView cardViewRicerca;

  @NonNull
  public final TextView emptyText;

  /**
   * The RecyclerView is returned as found; nothing here sets its adapter or layout manager, so the
   * caller has to supply them.
   */
  @NonNull
  public final RecyclerView listProdotti;

  @NonNull
  public final EditText nomeRicerca;

  @NonNull
  public final ImageView pulisciCliente;

  /**
   * Only bind calls this, and only with every view found, so no field is null.
   */
  private ProdottiBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout barraRicerca,
      @NonNull MaterialCardView cardViewRicerca, @NonNull TextView emptyText,
      @NonNull RecyclerView listProdotti, @NonNull EditText nomeRicerca,
      @NonNull ImageView pulisciCliente) {
    this.rootView = rootView;
    this.barraRicerca = barraRicerca;
    this.cardViewRicerca = cardViewRicerca;
    this.emptyText = emptyText;
    this.listProdotti = listProdotti;
    this.nomeRicerca = nomeRicerca;
    this.pulisciCliente = pulisciCliente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdottiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because the attach is parent.addView here.
   * The inflater itself is always told not to attach, so it returns the layout root that bind
   * needs.
   */
  @NonNull
  public static ProdottiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prodotti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout passes every lookup and then fails with
   * ClassCastException at the cast.
   */
  @NonNull
  public static ProdottiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // Lookups go in alphabetical order of id, so if both emptyText and pulisci_cliente are absent,
    // emptyText is the one named.
    missingId: {
      id = R.id.barra_ricerca;
      LinearLayout barraRicerca = ViewBindings.findChildViewById(rootView, id);
      if (barraRicerca == null) {
        break missingId;
      }

      id = R.id.card_view_ricerca;
      MaterialCardView cardViewRicerca = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRicerca == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listProdotti;
      RecyclerView listProdotti = ViewBindings.findChildViewById(rootView, id);
      if (listProdotti == null) {
        break missingId;
      }

      id = R.id.nome_ricerca;
      EditText nomeRicerca = ViewBindings.findChildViewById(rootView, id);
      if (nomeRicerca == null) {
        break missingId;
      }

      id = R.id.pulisci_cliente;
      ImageView pulisciCliente = ViewBindings.findChildViewById(rootView, id);
      if (pulisciCliente == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast is the last step that can fail.
      return new ProdottiBinding((ConstraintLayout) rootView, barraRicerca, cardViewRicerca,
          emptyText, listProdotti, nomeRicerca, pulisciCliente);
    }
    // Only the first missing id in lookup order is reported, e.g.
    // com.fenrito.workmanager:id/barra_ricerca.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
