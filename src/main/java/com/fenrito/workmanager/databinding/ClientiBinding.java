/*
 * Connects the clienti layout, a search bar with a text field and a clear icon above a list with
 * an empty-state message, to typed fields. inflate builds the layout and hands its root to bind.
 * bind finds each required child by id in order and either returns an instance or throws, naming
 * the first missing id.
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

/**
 * Every field is set once by the private constructor, which is called only after all lookups in
 * bind succeed, so none of the fields is ever null.
 */
public final class ClientiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraRicerca;

  @NonNull
  public final MaterialCardView cardViewRicerca;

  @NonNull
  public final TextView emptyText;

  /**
   * Only a reference is kept. The adapter and layout manager for this list are not set here and
   * must be attached by the caller.
   */
  @NonNull
  public final RecyclerView lista;

  @NonNull
  public final EditText nomeRicerca;

  @NonNull
  public final ImageView pulisciCliente;

  private ClientiBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout barraRicerca,
      @NonNull MaterialCardView cardViewRicerca, @NonNull TextView emptyText,
      @NonNull RecyclerView lista, @NonNull EditText nomeRicerca, @NonNull ImageView pulisciCliente) {
    this.rootView = rootView;
    this.barraRicerca = barraRicerca;
    this.cardViewRicerca = cardViewRicerca;
    this.emptyText = emptyText;
    this.lista = lista;
    this.nomeRicerca = nomeRicerca;
    this.pulisciCliente = pulisciCliente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and adding the view afterwards means bind always receives this
   * layout's own root. If attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ClientiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.clienti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // A break skips the return at the end of the block, so the code after it runs only when some
    // lookup returned null.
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

      id = R.id.lista;
      RecyclerView lista = ViewBindings.findChildViewById(rootView, id);
      if (lista == null) {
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

      // Casting the root after the child lookups means a root that is not a ConstraintLayout
      // throws ClassCastException only once all six children have been found.
      return new ClientiBinding((ConstraintLayout) rootView, barraRicerca, cardViewRicerca,
          emptyText, lista, nomeRicerca, pulisciCliente);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
