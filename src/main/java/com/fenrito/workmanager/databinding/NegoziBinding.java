/*
 * Binds R.layout.negozi to typed fields: a search row (barraRicerca, cardViewRicerca, nomeRicerca,
 * pulisciCliente), a RecyclerView and an emptyText view. inflate creates the tree and then calls
 * bind. bind checks the six children one at a time, and only if all are present builds an instance
 * around the ConstraintLayout root. Instances come only from bind, so holders can use every field
 * without null checks.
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

public final class NegoziBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraRicerca;

  @NonNull
  public final MaterialCardView cardViewRicerca;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listNegozi;

  @NonNull
  public final EditText nomeRicerca;

  @NonNull
  public final ImageView pulisciCliente;

  private NegoziBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout barraRicerca,
      @NonNull MaterialCardView cardViewRicerca, @NonNull TextView emptyText,
      @NonNull RecyclerView listNegozi, @NonNull EditText nomeRicerca,
      @NonNull ImageView pulisciCliente) {
    this.rootView = rootView;
    this.barraRicerca = barraRicerca;
    this.cardViewRicerca = cardViewRicerca;
    this.emptyText = emptyText;
    this.listNegozi = listNegozi;
    this.nomeRicerca = nomeRicerca;
    this.pulisciCliente = pulisciCliente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NegoziBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NegoziBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching is wanted, so that inflate returns the layout root
    // rather than parent. parent, when given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.negozi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NegoziBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed. The first null exits the labeled block with id still
    // holding that view's id. For instance, a missing listNegozi stops the checks before
    // nome_ricerca and pulisci_cliente are tried.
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

      id = R.id.listNegozi;
      RecyclerView listNegozi = ViewBindings.findChildViewById(rootView, id);
      if (listNegozi == null) {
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

      return new NegoziBinding((ConstraintLayout) rootView, barraRicerca, cardViewRicerca, emptyText,
          listNegozi, nomeRicerca, pulisciCliente);
    }
    // The exception message carries the full resource name of the view that stopped the lookups,
    // not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
